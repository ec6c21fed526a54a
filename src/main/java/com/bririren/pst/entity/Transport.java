/*
 * Holds one row of TRANSPORT: a key, a name, a sort number, a transport id and an organisation id.
 * Each is bound to its column through @Column and read or written through accessors that do no
 * checking.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TRANSPORT.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TRANSPORT")
public class Transport implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * When ordering rows by sortNum, use compareTo rather than equals, because 1.0 and 1.00
	 * compare as 0 but are not equal. compareTo throws NullPointerException if given null, so a
	 * comparator must place null sortNum values explicitly.
	 */
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;
	@Column(name = "TRANSPORT_ID", length = 32)
	private String transportId;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Transport() {
	}

	/**
	 * Only recKey is set; sortNum and the rest start as null.
	 */
	public Transport(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigDecimal getSortNum() {
		return sortNum;
	}

	public void setSortNum(BigDecimal sortNum) {
		this.sortNum = sortNum;
	}

	public String getTransportId() {
		return transportId;
	}

	public void setTransportId(String transportId) {
		this.transportId = transportId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}
