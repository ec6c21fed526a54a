package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SALEPB_CUSTCAT_SCOPE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SALEPB_CUSTCAT_SCOPE")
public class SalepbCustcatScope implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "CUSTOMERCAT_ID", length = 32)
	private String customercatId;

	public SalepbCustcatScope() {
	}

	public SalepbCustcatScope(BigDecimal recKey) {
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

	public String getCustomercatId() {
		return customercatId;
	}

	public void setCustomercatId(String customercatId) {
		this.customercatId = customercatId;
	}
}
