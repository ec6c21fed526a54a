/*
 * Holds one row of TRADE: a key, a name, a trade id and an organisation id, each bound to its
 * column through @Column and exposed through plain accessors.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TRADE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TRADE")
public class Trade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * The length of 32 is mapping metadata; setTradeId does not check it.
	 */
	@Column(name = "TRADE_ID", length = 32)
	private String tradeId;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Trade() {
	}

	/**
	 * Creates a row with only recKey set; name, tradeId and orgId stay null.
	 */
	public Trade(BigDecimal recKey) {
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

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}
