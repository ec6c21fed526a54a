/*
 * Carries one SIP_MATCH_UOM row as a mutable bean whose fields map one-to-one onto columns through
 * @Column. The accessors only read or replace a field and compute nothing, so any rule tying
 * refUomId to uomId lies with the caller.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SIP_MATCH_UOM.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SIP_MATCH_UOM")
public class SipMatchUom implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "CUST_ID", length = 16)
	private String custId;
	/**
	 * Declared at 32 characters while UOM_ID below is 16, so a 20-character value fits here but
	 * not in uomId. Neither setter checks length, since JPA uses the length attribute only for
	 * schema generation.
	 */
	@Column(name = "REF_UOM_ID", length = 32)
	private String refUomId;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;

	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	/**
	 * No-argument constructor for frameworks that create instances reflectively; all fields,
	 * recKey included, start as null.
	 */
	public SipMatchUom() {
	}

	public SipMatchUom(BigDecimal recKey) {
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

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getRefUomId() {
		return refUomId;
	}

	public void setRefUomId(String refUomId) {
		this.refUomId = refUomId;
	}

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getLastupdateUserId() {
		return lastupdateUserId;
	}

	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}

	/**
	 * Returns the stored Date object itself, so calling setTime on the result changes this row's
	 * value too.
	 */
	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}
