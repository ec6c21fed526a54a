/*
 * Carries one STKMAS_WH row as a serializable bean holding, for an STK_ID, the DEF_WH_ID,
 * DEF_STORE_ID, DEF_ZONE_ID and DEF_BIN_ID values plus create and last-update fields. Each field
 * maps by @Column to a like-named column, and the accessors store values verbatim. The four DEF
 * ids are independent strings: nothing here checks that they belong together or fills one from
 * another.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKMAS_WH.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKMAS_WH")
public class StkmasWh implements Serializable {

	/**
	 * 1L stays fixed when fields change, so Java serialization still reads older streams and
	 * leaves new fields null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal key: equals also compares scale, so compare with compareTo, where 4 and 4.0 are
	 * equal.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * All four DEF ids have length 32, which is only schema metadata; the setters do not enforce
	 * it.
	 */
	@Column(name = "DEF_BIN_ID", length = 32)
	private String defBinId;
	@Column(name = "DEF_STORE_ID", length = 32)
	private String defStoreId;
	@Column(name = "DEF_WH_ID", length = 32)
	private String defWhId;
	@Column(name = "DEF_ZONE_ID", length = 32)
	private String defZoneId;
	@Column(name = "STK_ID", length = 32)
	private String stkId;

	/**
	 * Text rather than a Date; no parsing happens here.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	/**
	 * getCreateDate and getLastupdate hand out the stored mutable Date objects, not copies.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	public StkmasWh() {
	}

	/**
	 * Fills only the key; the remaining fields stay null.
	 */
	public StkmasWh(BigDecimal recKey) {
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

	public String getDefBinId() {
		return defBinId;
	}

	public void setDefBinId(String defBinId) {
		this.defBinId = defBinId;
	}

	public String getDefStoreId() {
		return defStoreId;
	}

	public void setDefStoreId(String defStoreId) {
		this.defStoreId = defStoreId;
	}

	public String getDefWhId() {
		return defWhId;
	}

	public void setDefWhId(String defWhId) {
		this.defWhId = defWhId;
	}

	public String getDefZoneId() {
		return defZoneId;
	}

	public void setDefZoneId(String defZoneId) {
		this.defZoneId = defZoneId;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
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

	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}
