/*
 * Carries one item record keyed by pluId: descriptive text, eight category ids, five stkattr id
 * and value pairs with their flags, units, weight and volumn, list, net, min and retail prices,
 * discounts and a set of flags. Defaults are applied in two steps, field initializers first and
 * then the constructor body, so a new instance returns an empty string, zero, one or N for nearly
 * every field before any setter runs. Ten fields get no default and stay null until set: refFlg1,
 * refFlg2, vipPointCoef, weighingFlg, unicodeFlg and the five retail price and discount fields.
 * Getters and setters only read and replace fields, so a setter given null overrides the default.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Every field is a String, BigDecimal, BigInteger or Character, each of which is itself
 * serializable, so an instance can be written whole; the static constants are not part of that
 * state.
 */
public class PluBean implements Serializable {

	/**
	 * Instance field initializers like this one refer to constants declared further down; that is
	 * legal because static fields are initialized when the class loads, before any instance
	 * initializer runs.
	 */
	private String pluId = EMPTY;
	private String name = EMPTY;
	private String model = EMPTY;
	private String uomId = EMPTY;
	private String cat1Id = EMPTY;
	private String cat2Id = EMPTY;
	private String cat3Id = EMPTY;
	private String cat4Id = EMPTY;
	private String cat5Id = EMPTY;
	private String cat6Id = EMPTY;
	private String cat7Id = EMPTY;
	private String cat8Id = EMPTY;
	private String brandId = EMPTY;
	private String stkId = EMPTY;
	private String stkattr1Id = EMPTY;
	private String stkattr1 = EMPTY;
	private String stkattr2Id = EMPTY;
	private String stkattr2 = EMPTY;
	private String stkattr3Id = EMPTY;
	private String stkattr3 = EMPTY;
	private String stkattr4Id = EMPTY;
	private String stkattr4 = EMPTY;
	private String stkattr5Id = EMPTY;
	private String stkattr5 = EMPTY;
	/**
	 * Quantity defaults to ONE, not zero, so an instance read before setStkQty reports a quantity
	 * of 1.
	 */
	private BigDecimal stkQty = ONE;
	/**
	 * lineType starts as the STOCKITEM constant, the String "S"; any other value comes only from
	 * setLineType.
	 */
	private String lineType = STOCKITEM;
	/**
	 * String flags default to the String "N" while the Character flags below default to 'N';
	 * "N".equals(Character.valueOf('N')) is false, so each flag must be compared in its own type.
	 */
	private String srnContFlg = STRING_NO;
	/**
	 * refFlg1 and refFlg2 have no initializer and the constructor skips them, so they stay null,
	 * unlike refFlg3 and refFlg4 which start as "N".
	 */
	private String refFlg1;
	private String refFlg2;
	private String refFlg3 = STRING_NO;
	private String refFlg4 = STRING_NO;
	private String unitWeightUom;
	private BigDecimal unitWeight;
	private BigDecimal volumn;
	private String ref1;
	private String ref2;
	private String ref3;
	private String ref4;
	private String suomId;
	private String puomId;
	private Character stkattr1Flg;
	private Character stkattr2Flg;
	private Character stkattr3Flg;
	private Character stkattr4Flg;
	private Character stkattr5Flg;
	/**
	 * vipPointCoef is neither initialized here nor set in the constructor, so it is null until
	 * setVipPointCoef runs.
	 */
	private BigDecimal vipPointCoef;
	private String vipDiscFlg;
	private String headDiscFlg;
	private BigInteger leadTime;
	private String newPluId;
	private Character raeFlg;
	/**
	 * Prices start at BigDecimal.ZERO, whose scale is 0; ZERO.equals(new BigDecimal("0.00")) is
	 * false while compareTo returns 0, so a zero test on a price set elsewhere needs compareTo or
	 * signum.
	 */
	private BigDecimal listPrice = ZERO;
	private BigDecimal netPrice = ZERO;
	private BigDecimal minPrice = ZERO;
	private BigDecimal discNum;
	private String discChr;
	/**
	 * The five retail fields get no default, so they stay null until set even though the matching
	 * non-retail price and discount fields start at zero or empty.
	 */
	private BigDecimal retailListPrice;
	private BigDecimal retailNetPrice;
	private BigDecimal retailMinPrice;
	private BigDecimal retailDiscNum;
	private String retailDiscChr;
	private Character b2bFlg;
	private String hsId;
	private String hsName;
    private BigDecimal roundQty;
    /**
     * weighingFlg and unicodeFlg are the only Character flags with no default, so unlike the
     * stkattr flags, raeFlg and b2bFlg they read as null on a new instance.
     */
    private Character weighingFlg;
    private Character unicodeFlg;
	private String batch1ContFlg = STRING_NO;
	private String batch2ContFlg = STRING_NO;
	private String batch3ContFlg = STRING_NO;
	private String batch4ContFlg = STRING_NO;
	private String remark = EMPTY;
	private String skuId = EMPTY;

	/**
	 * EMPTY, STRING_NO and STOCKITEM are compile-time constants that the compiler inlines at each
	 * use; ZERO and ONE are the shared BigDecimal instances, which every bean can hold because
	 * BigDecimal is immutable.
	 */
	private static final String EMPTY = "";
	private static final BigDecimal ZERO = BigDecimal.ZERO;
	private static final BigDecimal ONE = BigDecimal.ONE;
	private static final String STRING_NO = "N";
	/**
	 * Boxed from the char 'N'; Character.valueOf caches this value, so every Character flag
	 * defaulted from NO holds one shared object.
	 */
	private static final Character NO = 'N';
	private static final String STOCKITEM = "S";

	/**
	 * Runs after the field initializers above and fills in the remaining defaults; fields it does
	 * not touch and that have no initializer keep null.
	 */
	public PluBean() {
		discNum = ZERO;
		discChr = EMPTY;
		unitWeightUom = EMPTY;
		unitWeight = ZERO;
		volumn = ZERO;
		ref1 = EMPTY;
		ref2 = EMPTY;
		ref3 = EMPTY;
		ref4 = EMPTY;
		suomId = EMPTY;
		puomId = EMPTY;
		stkattr1Flg = NO;
		stkattr2Flg = NO;
		stkattr3Flg = NO;
		stkattr4Flg = NO;
		stkattr5Flg = NO;
		vipDiscFlg = STRING_NO;
		headDiscFlg = STRING_NO;
		// leadTime starts at BigInteger.ZERO, the only BigInteger default in this class.
		leadTime = BigInteger.ZERO;
		newPluId = EMPTY;
		raeFlg = NO;
		b2bFlg = NO;
		hsId = EMPTY;
		hsName = EMPTY;
		// roundQty starts at ONE rather than zero, the same default as stkQty.
		roundQty = ONE;
	}

	public String getRef1() {
		return ref1;
	}

	/**
	 * Stores the argument unchanged with no null, trim or length check.
	 */
	public void setRef1(String ref1) {
		this.ref1 = ref1;
	}

	public String getRef2() {
		return ref2;
	}

	public void setRef2(String ref2) {
		this.ref2 = ref2;
	}

	public String getRef3() {
		return ref3;
	}

	public void setRef3(String ref3) {
		this.ref3 = ref3;
	}

	public String getRef4() {
		return ref4;
	}

	public void setRef4(String ref4) {
		this.ref4 = ref4;
	}

	public String getPluId() {
		return pluId;
	}

	public void setPluId(String pluId) {
		this.pluId = pluId;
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

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getStkattr1Id() {
		return stkattr1Id;
	}

	public void setStkattr1Id(String stkattr1Id) {
		this.stkattr1Id = stkattr1Id;
	}

	public String getStkattr1() {
		return stkattr1;
	}

	public void setStkattr1(String stkattr1) {
		this.stkattr1 = stkattr1;
	}

	public String getStkattr2Id() {
		return stkattr2Id;
	}

	public void setStkattr2Id(String stkattr2Id) {
		this.stkattr2Id = stkattr2Id;
	}

	public String getStkattr2() {
		return stkattr2;
	}

	public void setStkattr2(String stkattr2) {
		this.stkattr2 = stkattr2;
	}

	public String getStkattr3Id() {
		return stkattr3Id;
	}

	public void setStkattr3Id(String stkattr3Id) {
		this.stkattr3Id = stkattr3Id;
	}

	public String getStkattr3() {
		return stkattr3;
	}

	public void setStkattr3(String stkattr3) {
		this.stkattr3 = stkattr3;
	}

	public String getStkattr4Id() {
		return stkattr4Id;
	}

	public void setStkattr4Id(String stkattr4Id) {
		this.stkattr4Id = stkattr4Id;
	}

	public String getStkattr4() {
		return stkattr4;
	}

	public void setStkattr4(String stkattr4) {
		this.stkattr4 = stkattr4;
	}

	public String getStkattr5Id() {
		return stkattr5Id;
	}

	public void setStkattr5Id(String stkattr5Id) {
		this.stkattr5Id = stkattr5Id;
	}

	public String getStkattr5() {
		return stkattr5;
	}

	public void setStkattr5(String stkattr5) {
		this.stkattr5 = stkattr5;
	}

	public BigDecimal getStkQty() {
		return stkQty;
	}

	/**
	 * Accepts zero or a negative quantity as given; nothing here enforces a positive value.
	 */
	public void setStkQty(BigDecimal stkQty) {
		this.stkQty = stkQty;
	}

	/**
	 * Returns "S" on a new instance; no method here restricts which strings lineType may hold.
	 */
	public String getLineType() {
		return lineType;
	}

	public void setLineType(String lineType) {
		this.lineType = lineType;
	}

	public String getSrnContFlg() {
		return srnContFlg;
	}

	public void setSrnContFlg(String srnContFlg) {
		this.srnContFlg = srnContFlg;
	}

	public String getRefFlg1() {
		return refFlg1;
	}

	public void setRefFlg1(String refFlg1) {
		this.refFlg1 = refFlg1;
	}

	public String getRefFlg2() {
		return refFlg2;
	}

	public void setRefFlg2(String refFlg2) {
		this.refFlg2 = refFlg2;
	}

	public String getRefFlg3() {
		return refFlg3;
	}

	public void setRefFlg3(String refFlg3) {
		this.refFlg3 = refFlg3;
	}

	public String getRefFlg4() {
		return refFlg4;
	}

	public void setRefFlg4(String refFlg4) {
		this.refFlg4 = refFlg4;
	}

	public String getUnitWeightUom() {
		return unitWeightUom;
	}

	public void setUnitWeightUom(String unitWeightUom) {
		this.unitWeightUom = unitWeightUom;
	}

	public BigDecimal getUnitWeight() {
		return unitWeight;
	}

	public void setUnitWeight(BigDecimal unitWeight) {
		this.unitWeight = unitWeight;
	}

	public BigDecimal getVolumn() {
		return volumn;
	}

	public void setVolumn(BigDecimal volumn) {
		this.volumn = volumn;
	}

	public String getSuomId() {
		return suomId;
	}

	public void setSuomId(String suomId) {
		this.suomId = suomId;
	}

	public String getPuomId() {
		return puomId;
	}

	public void setPuomId(String puomId) {
		this.puomId = puomId;
	}

	public Character getStkattr1Flg() {
		return stkattr1Flg;
	}

	public void setStkattr1Flg(Character stkattr1Flg) {
		this.stkattr1Flg = stkattr1Flg;
	}

	public Character getStkattr2Flg() {
		return stkattr2Flg;
	}

	public void setStkattr2Flg(Character stkattr2Flg) {
		this.stkattr2Flg = stkattr2Flg;
	}

	public Character getStkattr3Flg() {
		return stkattr3Flg;
	}

	public void setStkattr3Flg(Character stkattr3Flg) {
		this.stkattr3Flg = stkattr3Flg;
	}

	public Character getStkattr4Flg() {
		return stkattr4Flg;
	}

	public void setStkattr4Flg(Character stkattr4Flg) {
		this.stkattr4Flg = stkattr4Flg;
	}

	public Character getStkattr5Flg() {
		return stkattr5Flg;
	}

	public void setStkattr5Flg(Character stkattr5Flg) {
		this.stkattr5Flg = stkattr5Flg;
	}

	public BigDecimal getVipPointCoef() {
		return vipPointCoef;
	}

	public void setVipPointCoef(BigDecimal vipPointCoef) {
		this.vipPointCoef = vipPointCoef;
	}

	public String getVipDiscFlg() {
		return vipDiscFlg;
	}

	public void setVipDiscFlg(String vipDiscFlg) {
		this.vipDiscFlg = vipDiscFlg;
	}

	public String getHeadDiscFlg() {
		return headDiscFlg;
	}

	public void setHeadDiscFlg(String headDiscFlg) {
		this.headDiscFlg = headDiscFlg;
	}

	public BigInteger getLeadTime() {
		return leadTime;
	}

	public void setLeadTime(BigInteger leadTime) {
		this.leadTime = leadTime;
	}

	public String getNewPluId() {
		return newPluId;
	}

	public void setNewPluId(String newPluId) {
		this.newPluId = newPluId;
	}

	public Character getRaeFlg() {
		return raeFlg;
	}

	public void setRaeFlg(Character raeFlg) {
		this.raeFlg = raeFlg;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	/**
	 * Each price setter stores its value alone; setting listPrice does not update netPrice,
	 * minPrice or any discount field.
	 */
	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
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

	public BigDecimal getDiscNum() {
		return discNum;
	}

	/**
	 * discNum and discChr are separate fields, and this class keeps no link between them.
	 */
	public void setDiscNum(BigDecimal discNum) {
		this.discNum = discNum;
	}

	public String getDiscChr() {
		return discChr;
	}

	public void setDiscChr(String discChr) {
		this.discChr = discChr;
	}

	public BigDecimal getRetailListPrice() {
		return retailListPrice;
	}

	public void setRetailListPrice(BigDecimal retailListPrice) {
		this.retailListPrice = retailListPrice;
	}

	public BigDecimal getRetailNetPrice() {
		return retailNetPrice;
	}

	public void setRetailNetPrice(BigDecimal retailNetPrice) {
		this.retailNetPrice = retailNetPrice;
	}

	public BigDecimal getRetailMinPrice() {
		return retailMinPrice;
	}

	public void setRetailMinPrice(BigDecimal retailMinPrice) {
		this.retailMinPrice = retailMinPrice;
	}

	public BigDecimal getRetailDiscNum() {
		return retailDiscNum;
	}

	public void setRetailDiscNum(BigDecimal retailDiscNum) {
		this.retailDiscNum = retailDiscNum;
	}

	public String getRetailDiscChr() {
		return retailDiscChr;
	}

	public void setRetailDiscChr(String retailDiscChr) {
		this.retailDiscChr = retailDiscChr;
	}

	public Character getB2bFlg() {
		return b2bFlg;
	}

	public void setB2bFlg(Character b2bFlg) {
		this.b2bFlg = b2bFlg;
	}

	public String getHsId() {
		return hsId;
	}

	public void setHsId(String hsId) {
		this.hsId = hsId;
	}

	public String getHsName() {
		return hsName;
	}

	public void setHsName(String hsName) {
		this.hsName = hsName;
	}

    public BigDecimal getRoundQty() {
        return roundQty;
    }

    /**
     * Accepts any BigDecimal including zero or null; this class does not check it.
     */
    public void setRoundQty(BigDecimal roundQty) {
        this.roundQty = roundQty;
    }

    public Character getWeighingFlg() {
        return weighingFlg;
    }

    public void setWeighingFlg(Character weighingFlg) {
        this.weighingFlg = weighingFlg;
    }

    public Character getUnicodeFlg() {
        return unicodeFlg;
    }

    public void setUnicodeFlg(Character unicodeFlg) {
        this.unicodeFlg = unicodeFlg;
    }

	public String getBatch1ContFlg() {
		return batch1ContFlg;
	}

	/**
	 * batch1ContFlg through batch4ContFlg are String flags defaulting to "N", so they must be set
	 * with Strings, not chars.
	 */
	public void setBatch1ContFlg(String batch1ContFlg) {
		this.batch1ContFlg = batch1ContFlg;
	}

	public String getBatch2ContFlg() {
		return batch2ContFlg;
	}

	public void setBatch2ContFlg(String batch2ContFlg) {
		this.batch2ContFlg = batch2ContFlg;
	}

	public String getBatch3ContFlg() {
		return batch3ContFlg;
	}

	public void setBatch3ContFlg(String batch3ContFlg) {
		this.batch3ContFlg = batch3ContFlg;
	}

	public String getBatch4ContFlg() {
		return batch4ContFlg;
	}

	public void setBatch4ContFlg(String batch4ContFlg) {
		this.batch4ContFlg = batch4ContFlg;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSkuId() {
		return skuId;
	}

	/**
	 * skuId starts empty, not null, and is independent of pluId and stkId; no setter here copies
	 * one into another.
	 */
	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

}
