/*
 * Carries the same identifying fields as WhSummaryView in a mutable JavaBean with only getters and
 * setters, no constructor logic and no checks, so every field is null until set. It differs in
 * typing stkQty as BigDecimal and in having no oriInDate. Copying between the two classes
 * therefore needs an explicit conversion of the quantity and has nowhere to put that date. It is
 * Serializable with no declared serialVersionUID, so the serialized form follows the field list
 * and changes whenever a field is added, removed or retyped.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public class WhSummarys implements Serializable {

	private BigInteger recKey;

	private String orgId;
	private String whId;
	private String whbinId;
	private String stkId;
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

	private String whownerId;
	/**
	 * BigDecimal lets stkQty carry fractions, and moving it into a BigInteger field truncates
	 * toward zero, so 3.9 becomes 3 and -1.5 becomes -1. BigDecimal.equals treats 1.0 and 1.00 as
	 * different, while compareTo treats them as equal.
	 */
	private BigDecimal stkQty;
	private String skuId;
	private BigDecimal uomQty;
	private String uom;
	private BigDecimal uomRatio;
	private Date batchDate;
	private String whzoneId;

	/**
	 * recKey is a BigInteger, so it has no fixed upper bound, and this getter returns null rather
	 * than zero when setRecKey was never called.
	 */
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

	public String getWhownerId() {
		return whownerId;
	}

	public void setWhownerId(String whownerId) {
		this.whownerId = whownerId;
	}

	public BigDecimal getStkQty() {
		return stkQty;
	}

	public void setStkQty(BigDecimal stkQty) {
		this.stkQty = stkQty;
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
	 * Hands back the same mutable Date instance that setBatchDate stored, with no defensive copy,
	 * so a change made through either reference shows up in both places.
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
