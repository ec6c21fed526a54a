package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SUPPLIERGROUP_USER.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SUPPLIERGROUP_USER")
public class SuppliergroupUser implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "SUPPLIERGROUP_ID", length = 32)
	private String suppliergroupId;
	@Column(name = "USER_ID", length = 32)
	private String userId;

	public SuppliergroupUser() {
	}

	public SuppliergroupUser(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getSuppliergroupId() {
		return suppliergroupId;
	}

	public void setSuppliergroupId(String suppliergroupId) {
		this.suppliergroupId = suppliergroupId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
