/*
 * Holds one STKTAKESTORE_EMP row as a serializable bean pairing a TAKE_ID and STORE_ID with an
 * EMP_ID, STATUS_FLG, SITE_NUM and a remark. Each field maps by @Column to a like-named column,
 * and the accessors pass values through with no checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKTAKESTORE_EMP.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKTAKESTORE_EMP")
public class StktakestoreEmp implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * An Integer wrapper, so it can be null; auto-unboxing a null into an int throws
	 * NullPointerException.
	 */
	@Column(name = "SITE_NUM")
	private Integer siteNum;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * Nullable Character flag; the class assigns no default and accepts any character.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	/**
	 * Length 2000 is only schema metadata; setRemark keeps longer text unchanged.
	 */
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "STORE_ID", length = 32)
	private String storeId;
	@Column(name = "TAKE_ID", length = 32)
	private String takeId;

	/**
	 * The no-arg constructor serves reflective instantiation; fields start null.
	 */
	public StktakestoreEmp() {
	}

	public StktakestoreEmp(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Integer getSiteNum() {
		return siteNum;
	}

	public void setSiteNum(Integer siteNum) {
		this.siteNum = siteNum;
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

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getTakeId() {
		return takeId;
	}

	public void setTakeId(String takeId) {
		this.takeId = takeId;
	}
}
