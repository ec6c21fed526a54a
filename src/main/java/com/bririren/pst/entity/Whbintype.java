/*
 * Holds one WHBINTYPE row, a key plus a bin type code and a name, as a serializable bean whose
 * accessors store and return the fields unchanged. The @Column lengths, 32 for the code and 512
 * for the name, are annotation metadata that the setters do not enforce.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WHBINTYPE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WHBINTYPE")
public class Whbintype implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "BINTYPE_ID", length = 32)
	private String bintypeId;
	@Column(name = "NAME", length = 512)
	private String name;

	public Whbintype() {
	}

	public Whbintype(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getBintypeId() {
		return bintypeId;
	}

	public void setBintypeId(String bintypeId) {
		this.bintypeId = bintypeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
