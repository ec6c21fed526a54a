/*
 * Holds one row of TRNPB_MAS: a document id and date, a status flag, a start and end date, a pb
 * priority string, a trn type, organisation and location ids, and create and last-update audit
 * fields. Each field is bound to its column through @Column and read or replaced by a plain getter
 * and setter. No method checks the date range, sets the audit fields or changes one field when
 * another is set. The Date getters hand out the stored objects themselves.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TRNPB_MAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TRNPB_MAS")
public class TrnpbMas implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "DOC_ID", length = 64)
	private String docId;
	@Column(name = "DOC_DATE")
	private Date docDate;
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	/**
	 * setStartDate and setEndDate accept any pair of values, including an end before the start or
	 * either one null, so a caller must check the range itself.
	 */
	@Column(name = "END_DATE")
	private Date endDate;
	/**
	 * pbPriority is a String of up to 256 characters in the mapping, not a number. Sorting on it
	 * is therefore by text, so "10" comes before "9".
	 */
	@Column(name = "PB_PRIORITY", length = 256)
	private String pbPriority;
	@Column(name = "START_DATE")
	private Date startDate;
	@Column(name = "TRN_TYPE")
	private Character trnType;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	/**
	 * Neither createDate nor createUserId is filled by the constructors; both remain null until
	 * set.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	/**
	 * lastupdate is not refreshed when another setter runs; the caller must set it together with
	 * lastupdateUserId.
	 */
	@Column(name = "LASTUPDATE")
	private Date lastupdate;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	public TrnpbMas() {
	}

	/**
	 * Only recKey is given; every date, flag and id starts as null.
	 */
	public TrnpbMas(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public Date getDocDate() {
		return docDate;
	}

	public void setDocDate(Date docDate) {
		this.docDate = docDate;
	}

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	/**
	 * The returned Date is the stored object. Changing it with setTime moves this record's endDate
	 * without calling setEndDate.
	 */
	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getPbPriority() {
		return pbPriority;
	}

	public void setPbPriority(String pbPriority) {
		this.pbPriority = pbPriority;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Character getTrnType() {
		return trnType;
	}

	public void setTrnType(Character trnType) {
		this.trnType = trnType;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getLocId() {
		return locId;
	}

	public void setLocId(String locId) {
		this.locId = locId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}

	public String getLastupdateUserId() {
		return lastupdateUserId;
	}

	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}
}
