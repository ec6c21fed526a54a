package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TMP_VIP_REDEEM.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TMP_VIP_REDEEM")
public class TmpVipRedeem implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "TOTAL_PTS")
	private BigDecimal totalPts;
	@Column(name = "VIP_ID", length = 32)
	private String vipId;

	public TmpVipRedeem() {
	}

	public TmpVipRedeem(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getTotalPts() {
		return totalPts;
	}

	public void setTotalPts(BigDecimal totalPts) {
		this.totalPts = totalPts;
	}

	public String getVipId() {
		return vipId;
	}

	public void setVipId(String vipId) {
		this.vipId = vipId;
	}
}
