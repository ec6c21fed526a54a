/*
 * Holds one SYS_TRANS_QUEUE_DATA row, whose masRecKey points to a SysTransQueueMas object through
 * the MAS_REC_KEY join column, together with a creation time, a main flag, old and new record keys
 * and a record table name.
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
 * One row of table SYS_TRANS_QUEUE_DATA.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SYS_TRANS_QUEUE_DATA")
public class SysTransQueueData implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * masRecKey holds the referenced SysTransQueueMas object, not a number; the mapping writes
	 * that object's key into MAS_REC_KEY, and many rows here may share one such object.
	 */
	@ManyToOne
	@JoinColumn(name = "MAS_REC_KEY")
	private SysTransQueueMas masRecKey;
	@Column(name = "CREATE_TIME")
	private Date createTime;
	/**
	 * mainFlg is a single Character here, while SysTransQueueDelete maps MAIN_FLG as a String of
	 * up to 256 characters.
	 */
	@Column(name = "MAIN_FLG")
	private Character mainFlg;
	/**
	 * recKeyNew and recKeyOld are BigInteger, so they hold only whole numbers, unlike the
	 * BigDecimal recKey.
	 */
	@Column(name = "REC_KEY_NEW")
	private BigInteger recKeyNew;
	@Column(name = "REC_KEY_OLD")
	private BigInteger recKeyOld;
	@Column(name = "REC_TABLE", length = 256)
	private String recTable;

	public SysTransQueueData() {
	}

	public SysTransQueueData(BigDecimal recKey) {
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

	public Character getMainFlg() {
		return mainFlg;
	}

	public void setMainFlg(Character mainFlg) {
		this.mainFlg = mainFlg;
	}

	public BigInteger getRecKeyNew() {
		return recKeyNew;
	}

	public void setRecKeyNew(BigInteger recKeyNew) {
		this.recKeyNew = recKeyNew;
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
