/*
 * Holds one WHBINMAS row: its whbinId and warehouse id, zone, owner, pack-type and bin-type ids,
 * the bcolumn, blevel and brow text, status and staging flags, a remark and audit columns. Each
 * field maps to a column through @Column and is read or replaced by a plain accessor. No accessor
 * checks or derives a value, so a new bean is all null apart from any recKey passed in.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WHBINMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WHBINMAS")
public class Whbinmas implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	/**
	 * bcolumn, blevel and brow are Strings of up to 256 characters rather than numbers, so sorting
	 * them orders them as text: "10" comes before "9".
	 */
	@Column(name = "BCOLUMN", length = 256)
	private String bcolumn;
	@Column(name = "BINTYPE_ID", length = 32)
	private String bintypeId;
	@Column(name = "BLEVEL", length = 256)
	private String blevel;
	@Column(name = "BROW", length = 256)
	private String brow;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	/**
	 * stagingFlg and statusFlg are boxed Characters; null means unset, and each accepts any
	 * character because the setters check nothing.
	 */
	@Column(name = "STAGING_FLG")
	private Character stagingFlg;
	@Column(name = "WH_ID", length = 32)
	private String whId;
	/**
	 * whbinId and the other id fields are each 32 characters wide, a width declared only in the
	 * annotation.
	 */
	@Column(name = "WHBIN_ID", length = 32)
	private String whbinId;
	@Column(name = "WHOWNER_ID", length = 32)
	private String whownerId;
	@Column(name = "WHPACKTYPE_ID", length = 32)
	private String whpacktypeId;
	@Column(name = "WHZONE_ID", length = 32)
	private String whzoneId;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	/**
	 * timeStamp is text of up to 64 characters and changes only through setTimeStamp, never when
	 * other setters run.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	public Whbinmas() {
	}

	/**
	 * Sets recKey alone; the ids and flags remain null.
	 */
	public Whbinmas(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public String getBcolumn() {
		return bcolumn;
	}

	public void setBcolumn(String bcolumn) {
		this.bcolumn = bcolumn;
	}

	public String getBintypeId() {
		return bintypeId;
	}

	public void setBintypeId(String bintypeId) {
		this.bintypeId = bintypeId;
	}

	public String getBlevel() {
		return blevel;
	}

	public void setBlevel(String blevel) {
		this.blevel = blevel;
	}

	public String getBrow() {
		return brow;
	}

	public void setBrow(String brow) {
		this.brow = brow;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Character getStagingFlg() {
		return stagingFlg;
	}

	public void setStagingFlg(Character stagingFlg) {
		this.stagingFlg = stagingFlg;
	}

	public String getWhId() {
		return whId;
	}

	public void setWhId(String whId) {
		this.whId = whId;
	}

	public String getWhbinId() {
		return whbinId;
	}

	public void setWhbinId(String whbinId) {
		this.whbinId = whbinId;
	}

	public String getWhownerId() {
		return whownerId;
	}

	public void setWhownerId(String whownerId) {
		this.whownerId = whownerId;
	}

	public String getWhpacktypeId() {
		return whpacktypeId;
	}

	public void setWhpacktypeId(String whpacktypeId) {
		this.whpacktypeId = whpacktypeId;
	}

	public String getWhzoneId() {
		return whzoneId;
	}

	public void setWhzoneId(String whzoneId) {
		this.whzoneId = whzoneId;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getLastupdateUserId() {
		return lastupdateUserId;
	}

	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getLastupdate() {
		return lastupdate;
	}

	/**
	 * setLastupdate stores the given Date itself, so a caller that later changes that Date also
	 * changes this bean's lastupdate.
	 */
	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}
