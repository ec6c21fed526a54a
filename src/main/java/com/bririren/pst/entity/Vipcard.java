/*
 * Holds one VIPCARD row as nine nullable fields behind plain getters and setters. Nothing here
 * validates or derives a value, and equality is Object identity. CARD_NO, VIP_ID and CLASS_ID
 * share names with columns in VIPPOINT, though CLASS_ID is declared wider here.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table VIPCARD.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "VIPCARD")
public class Vipcard implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * A boxed Character, so it is null until set; unboxing a null flag to char throws
	 * NullPointerException.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "CARD_NO", length = 64)
	private String cardNo;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * Plain text of up to 32 characters; no set of allowed values is kept or checked here.
	 */
	@Column(name = "TYPE", length = 32)
	private String type;
	@Column(name = "USED_SHOP_ID", length = 32)
	private String usedShopId;
	@Column(name = "VIP_ID", length = 32)
	private String vipId;
	/**
	 * Declared at 64 characters against 32 for CLASS_ID in Vippoint, so a 40-character value fits
	 * this length but not that one.
	 */
	@Column(name = "CLASS_ID", length = 64)
	private String classId;

	public Vipcard() {
	}

	/**
	 * Sets recKey only.
	 */
	public Vipcard(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUsedShopId() {
		return usedShopId;
	}

	public void setUsedShopId(String usedShopId) {
		this.usedShopId = usedShopId;
	}

	public String getVipId() {
		return vipId;
	}

	public void setVipId(String vipId) {
		this.vipId = vipId;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}
}
