package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SUPP_STATEMENT.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SUPP_STATEMENT")
public class SuppStatement implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "OPEN_FLG")
	private Character openFlg;
	@Column(name = "SUM_FLG")
	private Character sumFlg;
	@Column(name = "TYPE", length = 32)
	private String type;
	@Column(name = "SUPP_ID", length = 16)
	private String suppId;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "SITE_NUM")
	private Integer siteNum;

	public SuppStatement() {
	}

	public SuppStatement(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Character getOpenFlg() {
		return openFlg;
	}

	public void setOpenFlg(Character openFlg) {
		this.openFlg = openFlg;
	}

	public Character getSumFlg() {
		return sumFlg;
	}

	public void setSumFlg(Character sumFlg) {
		this.sumFlg = sumFlg;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSuppId() {
		return suppId;
	}

	public void setSuppId(String suppId) {
		this.suppId = suppId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public Integer getSiteNum() {
		return siteNum;
	}

	public void setSiteNum(Integer siteNum) {
		this.siteNum = siteNum;
	}
}
