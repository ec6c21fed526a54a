package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SALEPB_CUSTGROUP_SCOPE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SALEPB_CUSTGROUP_SCOPE")
public class SalepbCustgroupScope implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "CUSTOMERGROUP_ID", length = 32)
	private String customergroupId;

	public SalepbCustgroupScope() {
	}

	public SalepbCustgroupScope(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigInteger getMainRecKey() {
		return mainRecKey;
	}

	public void setMainRecKey(BigInteger mainRecKey) {
		this.mainRecKey = mainRecKey;
	}

	public BigInteger getMasRecKey() {
		return masRecKey;
	}

	public void setMasRecKey(BigInteger masRecKey) {
		this.masRecKey = masRecKey;
	}

	public String getCustomergroupId() {
		return customergroupId;
	}

	public void setCustomergroupId(String customergroupId) {
		this.customergroupId = customergroupId;
	}
}
