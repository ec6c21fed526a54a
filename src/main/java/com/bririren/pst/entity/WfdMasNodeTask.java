/*
 * Carries one WFD_MAS_NODE_TASK row: REC_KEY, the two BigInteger keys MAIN_REC_KEY and
 * MAS_REC_KEY, NAME and TASK_ID, read and written through plain accessors with no checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WFD_MAS_NODE_TASK.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WFD_MAS_NODE_TASK")
public class WfdMasNodeTask implements Serializable {

	/**
	 * Keep this value unchanged while previously serialized instances must still load; a different
	 * value makes their deserialization fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * MAIN_REC_KEY and MAS_REC_KEY are independent fields; neither setter checks or updates the
	 * other, so keeping them consistent is up to the caller.
	 */
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "TASK_ID", length = 32)
	private String taskId;

	public WfdMasNodeTask() {
	}

	/**
	 * Sets only recKey; the other four fields stay null.
	 */
	public WfdMasNodeTask(BigDecimal recKey) {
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
}
