/*
 * Holds one serializable record identified by recKey, orgId, locId, storeId and stkId. It carries
 * descriptive text (name, model, uomId, brandId, two bar codes), eight category ids, three
 * single-character flags and fourteen BigDecimal quantities. Every accessor stores or returns its
 * value unchanged, so no quantity is computed from another; a caller that needs a combined figure
 * must read the fields and add them itself.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * equals and hashCode are not overridden, so two instances with identical field values are still
 * unequal and normally hash differently; sets and map keys built from these objects match by
 * identity only.
 */
public class Sastx  implements Serializable {
	
	private BigInteger recKey;
	private String orgId;
	private String locId;
	private String storeId;
	private String stkId;
	private String name;
	private String model;
	private String uomId;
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
	 * source, statusFlg and refFlg1 are boxed Character values and may be null; unboxing a null
	 * one, for example char c = getStatusFlg(), throws NullPointerException.
	 */
	private Character source;	
	private Character statusFlg;	
	private Character refFlg1;
	private String barCode1;
	private String barCode2;
	/**
	 * The quantities are BigDecimal, whose equals also compares scale: 5.0 and 5.00 are unequal
	 * under equals, while compareTo returns 0 for them.
	 */
	private BigDecimal stkQty;
	private BigDecimal atpQty;
	private BigDecimal atdQty;
	private BigDecimal poQty;
	private BigDecimal prQty;
	private BigDecimal woQty;
	private BigDecimal trnQty;
	private BigDecimal resQty;
	private BigDecimal resdoQty;
	private BigDecimal locateQty;
	private BigDecimal boQty;
	private BigDecimal iqcQty;
	private BigDecimal ssQty;
	/**
	 * qty is stored apart from stkQty and the other quantity fields, and nothing here keeps it in
	 * step with them.
	 */
	private BigDecimal qty;
	
	public BigInteger getRecKey() {
		return recKey;
	}
	public void setRecKey(BigInteger key) {
		this.recKey = key;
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
	
	public Character getStatusFlg() {
		return statusFlg;
	}
	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}	

	public Character getSource() {
		return source;
	}
	public void setSource(Character source) {
		this.source = source;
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
	
	public BigDecimal getStkQty() {
		return stkQty;
	}
	public void setStkQty(BigDecimal stkqty) {
		this.stkQty = stkqty;
	}    
	
	public String getStoreId() {
		return storeId;
	}
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
	
	public Character getRefFlg1() {
		return refFlg1;
	}
	/**
	 * The isZero argument is stored as refFlg1 unchanged, null included; no comparison with zero
	 * takes place here.
	 */
	public void setRefFlg1(Character isZero) {
		this.refFlg1 = isZero;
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

	public BigDecimal getAtpQty() {
		return atpQty;
	}
	public void setAtpQty(BigDecimal atpQty) {
		this.atpQty = atpQty;
	}

	public BigDecimal getAtdQty() {
		return atdQty;
	}
	public void setAtdQty(BigDecimal atdQty) {
		this.atdQty = atdQty;
	}

	public BigDecimal getPoQty() {
		return poQty;
	}
	public void setPoQty(BigDecimal poQty) {
		this.poQty = poQty;
	}

	public BigDecimal getPrQty() {
		return prQty;
	}
	public void setPrQty(BigDecimal prQty) {
		this.prQty = prQty;
	}

	public BigDecimal getWoQty() {
		return woQty;
	}
	public void setWoQty(BigDecimal woQty) {
		this.woQty = woQty;
	}

	public BigDecimal getTrnQty() {
		return trnQty;
	}
	public void setTrnQty(BigDecimal trnQty) {
		this.trnQty = trnQty;
	}

	public BigDecimal getResQty() {
		return resQty;
	}
	public void setResQty(BigDecimal resQty) {
		this.resQty = resQty;
	}

	public BigDecimal getResdoQty() {
		return resdoQty;
	}
	public void setResdoQty(BigDecimal resdoQty) {
		this.resdoQty = resdoQty;
	}

	public BigDecimal getLocateQty() {
		return locateQty;
	}
	public void setLocateQty(BigDecimal locateQty) {
		this.locateQty = locateQty;
	}

	public BigDecimal getBoQty() {
		return boQty;
	}
	public void setBoQty(BigDecimal boQty) {
		this.boQty = boQty;
	}

	public BigDecimal getIqcQty() {
		return iqcQty;
	}
	public void setIqcQty(BigDecimal iqcQty) {
		this.iqcQty = iqcQty;
	}

	public BigDecimal getSsQty() {
		return ssQty;
	}
	public void setSsQty(BigDecimal ssQty) {
		this.ssQty = ssQty;
	}

	public BigDecimal getQty() {
		return qty;
	}
	/**
	 * The argument reference is stored as given; because BigDecimal is immutable, sharing it with
	 * the caller cannot change this value later.
	 */
	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}	
	
}
