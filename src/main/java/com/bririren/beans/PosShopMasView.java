/*
 * Carries one shop with its shop type and up to eight category levels, each level stored as an ID
 * and a name, as a serializable JavaBean whose @Column annotations name the source columns. The
 * setters store values exactly as given. Nothing ties a level's name to its ID, requires level 2
 * to be set only when level 1 is, or checks one level against another. All fields start null and
 * are filled independently, so a reader must treat any level as possibly absent.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

public class PosShopMasView implements Serializable {

    /**
     * An explicit serialVersionUID keeps the serialized class identity fixed rather than computed
     * from the class layout.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * Category IDs are declared with length 16 while their names carry no length. Without one,
     * JPA's default of 255 applies where a schema is generated from these annotations, and in no
     * case does this class shorten a value.
     */
    @Column(name = "CAT1_ID", length = 16)
    private String cat1Id;
    @Column(name = "CAT1_NAME")
    private String cat1Name;
    @Column(name = "CAT2_ID", length = 16)
    private String cat2Id;
    @Column(name = "CAT2_NAME")
    private String cat2Name;
    @Column(name = "CAT3_ID", length = 16)
    private String cat3Id;
    @Column(name = "CAT3_NAME")
    private String cat3Name;
    @Column(name = "CAT4_ID", length = 16)
    private String cat4Id;
    @Column(name = "CAT4_NAME")
    private String cat4Name;
    @Column(name = "CAT5_ID", length = 16)
    private String cat5Id;
    @Column(name = "CAT5_NAME")
    private String cat5Name;
    @Column(name = "CAT6_ID", length = 16)
    private String cat6Id;
    @Column(name = "CAT6_NAME")
    private String cat6Name;
    @Column(name = "CAT7_ID", length = 16)
    private String cat7Id;
    @Column(name = "CAT7_NAME")
    private String cat7Name;
    @Column(name = "CAT8_ID", length = 16)
    private String cat8Id;
    @Column(name = "CAT8_NAME")
    private String cat8Name;
    /**
     * SHOP_ID allows 64 characters, four times a category ID's 16, and SHOP_NAME allows 256. These
     * lengths are metadata, and setShopId stores longer input unchanged.
     */
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SHOP_NAME", length = 256)
    private String shopName;
    @Column(name = "SHOPTYPE_ID", length = 32)
    private String shoptypeId;
    /**
     * SHOPTYPE_NAME, like the category names, declares no length, so the 255 default applies to it
     * as well.
     */
    @Column(name = "SHOPTYPE_NAME")
    private String shoptypeName;

    /**
     * Public no-argument constructor for reflective creation; every field, including all sixteen
     * category fields, begins null.
     */
    public PosShopMasView() {
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Each getter returns the field as last set, or null. There is no fallback from a missing ID
     * to its name, or from a lower category level to a higher one.
     */
    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat1Name() {
        return cat1Name;
    }

    public void setCat1Name(String cat1Name) {
        this.cat1Name = cat1Name;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat2Name() {
        return cat2Name;
    }

    public void setCat2Name(String cat2Name) {
        this.cat2Name = cat2Name;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getCat3Name() {
        return cat3Name;
    }

    public void setCat3Name(String cat3Name) {
        this.cat3Name = cat3Name;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat4Name() {
        return cat4Name;
    }

    public void setCat4Name(String cat4Name) {
        this.cat4Name = cat4Name;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getCat5Name() {
        return cat5Name;
    }

    public void setCat5Name(String cat5Name) {
        this.cat5Name = cat5Name;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getCat6Name() {
        return cat6Name;
    }

    public void setCat6Name(String cat6Name) {
        this.cat6Name = cat6Name;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getCat7Name() {
        return cat7Name;
    }

    public void setCat7Name(String cat7Name) {
        this.cat7Name = cat7Name;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    public String getCat8Name() {
        return cat8Name;
    }

    public void setCat8Name(String cat8Name) {
        this.cat8Name = cat8Name;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShoptypeId() {
        return shoptypeId;
    }

    public void setShoptypeId(String shoptypeId) {
        this.shoptypeId = shoptypeId;
    }

    public String getShoptypeName() {
        return shoptypeName;
    }

    public void setShoptypeName(String shoptypeName) {
        this.shoptypeName = shoptypeName;
    }
}
