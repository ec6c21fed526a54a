package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SIP_MATCH_UOM.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SIP_MATCH_UOM")
public class SipMatchUom implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "CUST_ID", length = 16)
	private String custId;
	@Column(name = "REF_UOM_ID", length = 32)
	private String refUomId;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;

	public SipMatchUom() {
	}

	public SipMatchUom(BigDecimal recKey) {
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

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getRefUomId() {
		return refUomId;
	}

	public void setRefUomId(String refUomId) {
		this.refUomId = refUomId;
	}

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
	}
}
