/*
 * Carries one row of item master data keyed by REC_KEY. Each field is tagged with its column name
 * and exposed through plain getters and setters that store values as given. Unlike Itemginput, the
 * list, net and minimum prices, the standard cost and the discount number are all BigDecimal,
 * while the discount text stays a string. Equality, hashing and toString depend on recKey alone,
 * so two objects with the same key count as the same item whatever else differs.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Id;

public class Itemmas implements Serializable {
    

	/**
	 * Fixed serial id. Serialized copies stay readable after compatible edits only while this
	 * value is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Sole identity field for equals and hashCode. Mutating it while the object sits in a
	 * hash-based collection strands the entry under its old hash.
	 */
	@Id
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "MODEL")
    private String model;
    @Column(name = "UOM_ID")
    private String uomId;
    /**
     * A nullable wrapper like lineType: an unset flag is null, not a default char, and unboxing it
     * throws NullPointerException.
     */
    @Column(name = "UOM_CONT_FLG")
    private Character uomContFlg;
    @Column(name = "BRAND_ID")
    private String brandId;
    @Column(name = "CAT1_ID")
    private String cat1Id;
    @Column(name = "CAT2_ID")
    private String cat2Id;
    @Column(name = "CAT3_ID")
    private String cat3Id;
    @Column(name = "CAT4_ID")
    private String cat4Id;
    @Column(name = "CAT5_ID")
    private String cat5Id;
    @Column(name = "CAT6_ID")
    private String cat6Id;
    @Column(name = "CAT7_ID")
    private String cat7Id;
    @Column(name = "CAT8_ID")
    private String cat8Id;
    @Column(name = "STKATTR1_ID")
    private String stkattr1Id;
    @Column(name = "STKATTR2_ID")
    private String stkattr2Id;
    @Column(name = "STKATTR3_ID")
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID")
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID")
    private String stkattr5Id;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    /**
     * A text discount paired with the numeric discNum. The full constructor sets discNum but never
     * this field, so it stays null unless setDiscChr is called.
     */
    @Column(name = "DISC_CHR")
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    /**
     * Stored exactly as given. Nothing here derives it from listPrice and discNum, so the three
     * values can disagree unless the caller keeps them consistent.
     */
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    @Column(name = "STD_COST")
    private BigDecimal stdCost;
	/**
	 * The only field with an explicit length. Other string columns fall back to the JPA default of
	 * 255.
	 */
	@Column(name = "NAME_LANG", length = 512)
	private String nameLang;
     
    /**
     * Leaves every field null, for reflective creation by bean and persistence tooling.
     */
    public Itemmas() {
    }

    /**
     * A key-only instance. Because equality is key-based, it equals any loaded Itemmas with the
     * same recKey value and scale.
     */
    public Itemmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * Sets ten fields. orgId, model, uomContFlg, brandId, cat1Id to cat8Id, the five stock
     * attribute ids, discChr and nameLang remain null.
     */
    public Itemmas(BigDecimal recKey, Character lineType, String stkId, String name, String uomId, BigDecimal listPrice, BigDecimal discNum, BigDecimal netPrice, BigDecimal minPrice, BigDecimal stdCost) {
        this.recKey = recKey;
        this.lineType = lineType;
        this.stkId = stkId;
        this.name = name;
        this.uomId = uomId;
        this.listPrice = listPrice;
        this.discNum = discNum;
        this.netPrice = netPrice;
        this.minPrice = minPrice;
        this.stdCost = stdCost;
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

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public Character getUomContFlg() {
        return uomContFlg;
    }

    public void setUomContFlg(Character uomContFlg) {
        this.uomContFlg = uomContFlg;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }

    @Override
    public int hashCode() {
        // A null key gives 0; otherwise the result is the BigDecimal hash, which differs for 3 and
        // 3.00 just as equals does.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Itemmas)) {
            // Covers null and foreign types; subclasses of Itemmas pass the instanceof test.
            return false;
        }
        Itemmas other = (Itemmas) object;
        // Unequal when one key is null or the BigDecimal values differ in value or scale, e.g. 10
        // versus 10.0.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        // Also reached when both keys are null, so two unsaved new Itemmas() objects are equal and
        // share hash 0.
        return true;
    }

    @Override
    public String toString() {
        // Shows only the key, e.g. recKey 7 prints com.bririren.beans.Itemmas[ recKey=7 ]. The
        // class name is a fixed literal.
        return "com.bririren.beans.Itemmas[ recKey=" + recKey + " ]";
    }

	/**
	 * Returns the stored text unchanged. Nothing in this class trims it to the 512 length declared
	 * on the column.
	 */
	public String getNameLang() {
		return nameLang;
	}

	public void setNameLang(String nameLang) {
		this.nameLang = nameLang;
	}
}
