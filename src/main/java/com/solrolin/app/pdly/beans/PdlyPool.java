/*
 * Holds one pool line as a plain serialisable bean. It has the customer fields of PdlyMas except
 * its totals, every field of DpPoolBean, and also uomRatio, uomQty, netPrice and onhandQty. The
 * class only stores values and computes or checks nothing. Any relation between its quantities and
 * price must be kept by the code that fills it. The accessors follow JavaBean naming, so each
 * field is a property of the same name.
 */
package com.solrolin.app.pdly.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * One open delivery-plan line in the planned-delivery pool: the customer, the item and its attributes, the store, the quantities (planned, in units, committed), the net price and the store's quantity on hand.
 */
public class PdlyPool implements Serializable {

	private String orgId;

	private String custId;

	private String custName;

	private String currId;

	/**
	 * Both keys are BigInteger, so compare them with equals rather than ==.
	 */
	private BigInteger dpRecKey;

	private BigInteger dpMasRecKey;

	private String stkId;

	private String stkattr1;

	private String stkattr2;

	private String stkattr3;

	private String stkattr4;

	private String stkattr5;

	private String storeId;

	private String uom;

	/**
	 * uomRatio, like every BigDecimal here, is null in a new bean, so arithmetic on it before it
	 * is set throws NullPointerException.
	 */
	private BigDecimal uomRatio;

	private BigDecimal uomQty;

	private BigDecimal stkQty;

	private BigDecimal comUomQty;

	/**
	 * netPrice has no currency of its own; currId on the same row is the only currency field.
	 */
	private BigDecimal netPrice;

	/**
	 * Each line holds its own onhandQty, so changing it on one line leaves the other lines of the
	 * same store and item as they were.
	 */
	private BigDecimal onhandQty;

	public PdlyPool() {
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getCurrId() {
		return currId;
	}

	public void setCurrId(String currId) {
		this.currId = currId;
	}

	public BigInteger getDpRecKey() {
		return dpRecKey;
	}

	public void setDpRecKey(BigInteger dpRecKey) {
		this.dpRecKey = dpRecKey;
	}

	public BigInteger getDpMasRecKey() {
		return dpMasRecKey;
	}

	public void setDpMasRecKey(BigInteger dpMasRecKey) {
		this.dpMasRecKey = dpMasRecKey;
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

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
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

	public BigDecimal getUomQty() {
		return uomQty;
	}

	public void setUomQty(BigDecimal uomQty) {
		this.uomQty = uomQty;
	}

	public BigDecimal getStkQty() {
		return stkQty;
	}

	public void setStkQty(BigDecimal stkQty) {
		this.stkQty = stkQty;
	}

	public BigDecimal getComUomQty() {
		return comUomQty;
	}

	public void setComUomQty(BigDecimal comUomQty) {
		this.comUomQty = comUomQty;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
	}

	public BigDecimal getOnhandQty() {
		return onhandQty;
	}

	public void setOnhandQty(BigDecimal onhandQty) {
		this.onhandQty = onhandQty;
	}
}
