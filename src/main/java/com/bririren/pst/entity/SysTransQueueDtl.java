/*
 * Carries the column values of a queue detail row as a plain bean that callers fill with setters
 * and read with getters, with no checks or derived values. Its link to the master row is held as a
 * whole SysTransQueueMas object. That master's detail list is declared as mapped by this field, so
 * this side is the one that decides the MAS_REC_KEY value.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * One row of table SYS_TRANS_QUEUE_DTL.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SYS_TRANS_QUEUE_DTL")
public class SysTransQueueDtl implements Serializable {

	/**
	 * Fixed at 1 so serialized copies stay readable after compatible field changes; Java
	 * serialization rejects a stream whose serialVersionUID differs from the class.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * Only this field writes MAS_REC_KEY, because it is the owning side of the relation. Adding a
	 * detail to the master's list without calling setMasRecKey leaves the column unset when saved.
	 */
	@ManyToOne
	@JoinColumn(name = "MAS_REC_KEY")
	private SysTransQueueMas masRecKey;
	@Column(name = "CREATE_TIME")
	private Date createTime;
	/**
	 * The three *_OLD keys are BigInteger while recKey is BigDecimal, so comparing them needs a
	 * conversion such as new BigDecimal(mainRecKeyOld).
	 */
	@Column(name = "MAIN_REC_KEY_OLD")
	private BigInteger mainRecKeyOld;
	@Column(name = "MAS_REC_KEY_OLD")
	private BigInteger masRecKeyOld;
	@Column(name = "REC_KEY_OLD")
	private BigInteger recKeyOld;
	@Column(name = "REC_TABLE", length = 256)
	private String recTable;

	public SysTransQueueDtl() {
	}

	public SysTransQueueDtl(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public SysTransQueueMas getMasRecKey() {
		return masRecKey;
	}

	public void setMasRecKey(SysTransQueueMas masRecKey) {
		this.masRecKey = masRecKey;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public BigInteger getMainRecKeyOld() {
		return mainRecKeyOld;
	}

	public void setMainRecKeyOld(BigInteger mainRecKeyOld) {
		this.mainRecKeyOld = mainRecKeyOld;
	}

	public BigInteger getMasRecKeyOld() {
		return masRecKeyOld;
	}

	public void setMasRecKeyOld(BigInteger masRecKeyOld) {
		this.masRecKeyOld = masRecKeyOld;
	}

	public BigInteger getRecKeyOld() {
		return recKeyOld;
	}

	public void setRecKeyOld(BigInteger recKeyOld) {
		this.recKeyOld = recKeyOld;
	}

	public String getRecTable() {
		return recTable;
	}

	public void setRecTable(String recTable) {
		this.recTable = recTable;
	}
}
