/*
 * Carries one TRUCKMAS row by binding recKey, name and truckId to their columns through @Column.
 * Plain getters and setters store values unchecked.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TRUCKMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TRUCKMAS")
public class Truckmas implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * The length of 32 only describes the column to schema tools. setTruckId accepts a longer
	 * string, and any limit is met only by the database on write.
	 */
	@Column(name = "TRUCK_ID", length = 32)
	private String truckId;

	public Truckmas() {
	}

	public Truckmas(BigDecimal recKey) {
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

	public String getTruckId() {
		return truckId;
	}

	public void setTruckId(String truckId) {
		this.truckId = truckId;
	}
}
