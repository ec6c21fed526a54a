/*
 * Holds one SALETYPE record as a serializable bean. Its fields map to columns through @Column, and
 * plain accessors read and write them with no validation or copying.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SALETYPE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SALETYPE")
public class Saletype implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * The lengths 512 and 2000 on NAME and REMARK are mapping metadata only. setName and setRemark
	 * accept longer strings.
	 */
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "SALETYPE_ID", length = 32)
	private String saletypeId;
	/**
	 * SORT_NUM is numeric, so use compareTo to order by it. For example, 2 sorts before 10,
	 * whereas comparing the same values as text would put "10" first.
	 */
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * This is a boxed Character, so it is null until set, and unboxing it into a char throws
	 * NullPointerException.
	 */
	@Column(name = "USERCONT_FLG")
	private Character usercontFlg;

	public Saletype() {
	}

	/**
	 * Sets only recKey and leaves the other six fields null.
	 */
	public Saletype(BigDecimal recKey) {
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSaletypeId() {
		return saletypeId;
	}

	public void setSaletypeId(String saletypeId) {
		this.saletypeId = saletypeId;
	}

	public BigDecimal getSortNum() {
		return sortNum;
	}

	public void setSortNum(BigDecimal sortNum) {
		this.sortNum = sortNum;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public Character getUsercontFlg() {
		return usercontFlg;
	}

	public void setUsercontFlg(Character usercontFlg) {
		this.usercontFlg = usercontFlg;
	}
}
