/*
 * Holds one SUPPLIER3PL row as a mutable bean. Each field is tied by its @Column annotation to a
 * column name and, for strings, a maximum length, and is read and written only through its getter
 * and setter. No method checks, trims or converts a value, so every field is null after the
 * no-argument constructor until a setter runs.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SUPPLIER3PL.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SUPPLIER3PL")
public class Supplier3pl implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * SUPP3PL_ID and SUPPLIER3PL_ID are separate columns held in separate fields, and setting one
	 * never changes the other.
	 */
	@Column(name = "SUPP3PL_ID", length = 32)
	private String supp3plId;
	@Column(name = "SUPPLIER3PL_ID", length = 32)
	private String supplier3plId;
	@Column(name = "WHOWNER_ID", length = 32)
	private String whownerId;

	public Supplier3pl() {
	}

	public Supplier3pl(BigDecimal recKey) {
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

	public String getSupp3plId() {
		return supp3plId;
	}

	public void setSupp3plId(String supp3plId) {
		this.supp3plId = supp3plId;
	}

	public String getSupplier3plId() {
		return supplier3plId;
	}

	public void setSupplier3plId(String supplier3plId) {
		this.supplier3plId = supplier3plId;
	}

	public String getWhownerId() {
		return whownerId;
	}

	public void setWhownerId(String whownerId) {
		this.whownerId = whownerId;
	}
}
