/*
 * Groups one row's identifying fields with descriptive ones (name, model, brandId, cat1Id to
 * cat8Id, barCode1, barCode2, nameLang), four Character codes, and the numeric stkQty and stkValue
 * in a mutable JavaBean. Each private field has one getter and one setter that read or write it
 * directly, with no validation, defaults or derived values. No constructor is declared, so a fresh
 * instance has every field null. It is Serializable with no declared serialVersionUID, so changing
 * the field list changes the serialized form. equals and hashCode are inherited from Object, so
 * two instances holding the same values are still unequal.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public class Whsumdtl implements Serializable {

	private BigInteger recKey;
	
	private String orgId;
	private String whId;
	private String whbinId;
	private String stkId;
	private String name;
	private String model;
	private String uomId;
	private String stkattr1;
	private String stkattr2;
	private String stkattr3;
	private String stkattr4;
	private String stkattr5;
	private String batchId1;
	private String batchId2;
	private String batchId3;
	private String batchId4;
	private String srnId;
	/**
	 * statusFlg, type, source and costType are boxed Character values, so each may be null, and
	 * assigning an unset one to a char throws NullPointerException. Compare them with equals,
	 * since == compares references and Character.valueOf only guarantees caching for codes 0 to
	 * 127.
	 */
	private Character statusFlg;
	private Character type;
	private Character source;
	private Character costType;
	private String brandId;
	private String cat1Id;
	private String cat2Id;
	private String cat3Id;
	private String cat4Id;
	private String cat5Id;
	private String cat6Id;
	private String cat7Id;
	private String cat8Id;
	/**
	 * stkQty and stkValue are BigInteger, so neither can hold a fractional part, while uomQty and
	 * uomRatio below are BigDecimal. Mixing them in arithmetic needs new BigDecimal(stkQty) first:
	 * a stkQty of 12 times a uomRatio of 0.5 gives 6.0 only after that conversion.
	 */
	private BigInteger stkQty;
	private BigInteger stkValue;
	private String barCode1;
	private String barCode2;
	private String nameLang;
	
	private String skuId;
	private BigDecimal uomQty;
	private String uom;
	private BigDecimal uomRatio;
	private Date batchDate;
	private String whzoneId;

	public BigInteger getRecKey() {
		return recKey;
	}
	public void setRecKey(BigInteger recKey) {
		this.recKey = recKey;
	}
	public String getOrgId() {
		return orgId;
	}
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
	public String getWhId() {
		return whId;
	}
	public void setWhId(String whId) {
		this.whId = whId;
	}
	public String getWhbinId() {
		return whbinId;
	}
	public void setWhbinId(String whbinId) {
		this.whbinId = whbinId;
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
	public String getStkattr1() {
		return stkattr1;
	}
	public void setStkattr1(String stkattr1) {
		this.stkattr1 = stkattr1;
	}
	public String getStkattr2() {
		return stkattr2;
	}
	public void setStkattr2(String stkattr2) {
		this.stkattr2 = stkattr2;
	}
	public String getStkattr3() {
		return stkattr3;
	}
	public void setStkattr3(String stkattr3) {
		this.stkattr3 = stkattr3;
	}
	public String getStkattr4() {
		return stkattr4;
	}
	public void setStkattr4(String stkattr4) {
		this.stkattr4 = stkattr4;
	}
	public String getStkattr5() {
		return stkattr5;
	}
	public void setStkattr5(String stkattr5) {
		this.stkattr5 = stkattr5;
	}
	public String getBatchId1() {
		return batchId1;
	}
	public void setBatchId1(String batchId1) {
		this.batchId1 = batchId1;
	}
	public String getBatchId2() {
		return batchId2;
	}
	public void setBatchId2(String batchId2) {
		this.batchId2 = batchId2;
	}
	public String getBatchId3() {
		return batchId3;
	}
	public void setBatchId3(String batchId3) {
		this.batchId3 = batchId3;
	}
	public String getBatchId4() {
		return batchId4;
	}
	public void setBatchId4(String batchId4) {
		this.batchId4 = batchId4;
	}
	public String getSrnId() {
		return srnId;
	}
	public void setSrnId(String srnId) {
		this.srnId = srnId;
	}
	/**
	 * JavaBeans introspection derives property names from the accessor names, so getStatusFlg and
	 * setStatusFlg form the statusFlg property. Renaming a field without its accessors, or the
	 * reverse, breaks that pairing for any code that looks properties up by name.
	 */
	public Character getStatusFlg() {
		return statusFlg;
	}
	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}
	public Character getType() {
		return type;
	}
	public void setType(Character type) {
		this.type = type;
	}
	public Character getSource() {
		return source;
	}
	public void setSource(Character source) {
		this.source = source;
	}
	public Character getCostType() {
		return costType;
	}
	public void setCostType(Character costType) {
		this.costType = costType;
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
	public BigInteger getStkQty() {
		return stkQty;
	}
	public void setStkQty(BigInteger stkQty) {
		this.stkQty = stkQty;
	}
	/**
	 * getStkValue returns null, not zero, when setStkValue was never called, so summing over many
	 * rows must skip or replace nulls before calling add.
	 */
	public BigInteger getStkValue() {
		return stkValue;
	}
	public void setStkValue(BigInteger stkValue) {
		this.stkValue = stkValue;
	}
	public String getBarCode1() {
		return barCode1;
	}
	public void setBarCode1(String barCode1) {
		this.barCode1 = barCode1;
	}
	public String getBarCode2() {
		return barCode2;
	}
	public void setBarCode2(String barCode2) {
		this.barCode2 = barCode2;
	}
	public String getNameLang() {
		return nameLang;
	}
	public void setNameLang(String nameLang) {
		this.nameLang = nameLang;
	}
	public String getSkuId() {
		return skuId;
	}
	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}
	public BigDecimal getUomQty() {
		return uomQty;
	}
	public void setUomQty(BigDecimal uomQty) {
		this.uomQty = uomQty;
	}
	public String getUom() {
		return uom;
	}
	public void setUom(String uom) {
		this.uom = uom;
	}
	public BigDecimal getUomRatio() {
		return uomRatio;
	}
	public void setUomRatio(BigDecimal uomRatio) {
		this.uomRatio = uomRatio;
	}
	/**
	 * Returns the stored Date reference itself, and setBatchDate keeps the caller's instance, so
	 * mutating either object after the call changes this bean's batchDate.
	 */
	public Date getBatchDate() {
		return batchDate;
	}
	public void setBatchDate(Date batchDate) {
		this.batchDate = batchDate;
	}
	public String getWhzoneId() {
		return whzoneId;
	}
	public void setWhzoneId(String whzoneId) {
		this.whzoneId = whzoneId;
	}
	
}
