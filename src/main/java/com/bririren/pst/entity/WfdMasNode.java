/*
 * Carries one WFD_MAS_NODE row: REC_KEY, MAS_REC_KEY, NAME, NODE_ID and two integer positions
 * POS_X and POS_Y, each behind a plain accessor.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WFD_MAS_NODE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WFD_MAS_NODE")
public class WfdMasNode implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "NODE_ID", length = 32)
	private String nodeId;
	/**
	 * POS_X and POS_Y are boxed Integers, so an unset position is null and unboxing it, as in int
	 * x = node.getPosX(), throws NullPointerException; no range is enforced, so negative values
	 * are stored as given.
	 */
	@Column(name = "POS_X")
	private Integer posX;
	@Column(name = "POS_Y")
	private Integer posY;

	public WfdMasNode() {
	}

	/**
	 * Sets only recKey; the positions start as null, not 0.
	 */
	public WfdMasNode(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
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

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public Integer getPosX() {
		return posX;
	}

	public void setPosX(Integer posX) {
		this.posX = posX;
	}

	public Integer getPosY() {
		return posY;
	}

	public void setPosY(Integer posY) {
		this.posY = posY;
	}
}
