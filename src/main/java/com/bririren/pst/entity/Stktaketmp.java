/*
 * Holds one STKTAKETMP row as a serializable bean carrying STORE_ID and ZONE_ID, STK_ID and
 * PLU_ID, four batch ids, STKATTR1 to STKATTR5, STK_QTY beside TAKE_QTY, and create and
 * last-update fields. Every field maps by @Column to a like-named column, and the accessors store
 * values verbatim. No quantity difference, lookup or validation happens in this class, and every
 * field is null until set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKTAKETMP.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKTAKETMP")
public class Stktaketmp implements Serializable {

	/**
	 * Kept at 1L, so older serialized forms still read after fields change, with absent fields
	 * left null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Comparing keys by value needs compareTo, since BigDecimal equals separates 8 from 8.0.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * The four batch ids are separate columns with no shared array, so code covering all of them
	 * must call each accessor by name.
	 */
	@Column(name = "BATCH_ID1", length = 32)
	private String batchId1;
	@Column(name = "BATCH_ID2", length = 32)
	private String batchId2;
	@Column(name = "BATCH_ID3", length = 32)
	private String batchId3;
	@Column(name = "BATCH_ID4", length = 32)
	private String batchId4;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	@Column(name = "PLU_ID", length = 32)
	private String pluId;
	/**
	 * BigInteger while recKey is BigDecimal: comparing this value with any recKey needs a
	 * conversion such as new BigDecimal(recKeyRef) followed by compareTo, because a BigInteger and
	 * a BigDecimal are never equal to each other.
	 */
	@Column(name = "REC_KEY_REF")
	private BigInteger recKeyRef;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "SRN_ID", length = 32)
	private String srnId;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	/**
	 * STK_QTY and TAKE_QTY are kept side by side but never compared here. Both may be null, so a
	 * caller subtracting them, for example 12 minus 10 to get 2, must check for null first.
	 */
	@Column(name = "STK_QTY")
	private BigDecimal stkQty;
	/**
	 * STKATTR1 to STKATTR5 each have length 16 and are stored as independent strings with no
	 * validation.
	 */
	@Column(name = "STKATTR1", length = 16)
	private String stkattr1;
	@Column(name = "STKATTR2", length = 16)
	private String stkattr2;
	@Column(name = "STKATTR3", length = 16)
	private String stkattr3;
	@Column(name = "STKATTR4", length = 16)
	private String stkattr4;
	@Column(name = "STKATTR5", length = 16)
	private String stkattr5;
	@Column(name = "STORE_ID", length = 32)
	private String storeId;
	@Column(name = "TAKE_ID", length = 32)
	private String takeId;
	/**
	 * BigDecimal subtract keeps the larger scale, so 5.0 minus 3 yields 2.0, which equals 2 only
	 * under compareTo.
	 */
	@Column(name = "TAKE_QTY")
	private BigDecimal takeQty;
	@Column(name = "ZONE_ID", length = 32)
	private String zoneId;
	/**
	 * getCreateDate returns the stored Date itself, so mutating the result alters this row.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	/**
	 * Text rather than a Date; no parsing or formatting occurs in this class.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	/**
	 * The no-arg constructor serves reflective instantiation; every field starts null.
	 */
	public Stktaketmp() {
	}

	/**
	 * Sets only the key; the rest stay null until set.
	 */
	public Stktaketmp(BigDecimal recKey) {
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

	public String getBatchId1() {
		return batchId1;
	}

	public void setBatchId1(String batchId1) {
		this.batchId1 = batchId1;
	}

	public String getBatchId2() {
		return batchId2;
	}

	public void setBatchId2(String batchId2) {
		this.batchId2 = batchId2;
	}

	public String getBatchId3() {
		return batchId3;
	}

	public void setBatchId3(String batchId3) {
		this.batchId3 = batchId3;
	}

	public String getBatchId4() {
		return batchId4;
	}

	public void setBatchId4(String batchId4) {
		this.batchId4 = batchId4;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getPluId() {
		return pluId;
	}

	public void setPluId(String pluId) {
		this.pluId = pluId;
	}

	public BigInteger getRecKeyRef() {
		return recKeyRef;
	}

	public void setRecKeyRef(BigInteger recKeyRef) {
		this.recKeyRef = recKeyRef;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSrnId() {
		return srnId;
	}

	public void setSrnId(String srnId) {
		this.srnId = srnId;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public BigDecimal getStkQty() {
		return stkQty;
	}

	public void setStkQty(BigDecimal stkQty) {
		this.stkQty = stkQty;
	}

	public String getStkattr1() {
		return stkattr1;
	}

	public void setStkattr1(String stkattr1) {
		this.stkattr1 = stkattr1;
	}

	public String getStkattr2() {
		return stkattr2;
	}

	public void setStkattr2(String stkattr2) {
		this.stkattr2 = stkattr2;
	}

	public String getStkattr3() {
		return stkattr3;
	}

	public void setStkattr3(String stkattr3) {
		this.stkattr3 = stkattr3;
	}

	public String getStkattr4() {
		return stkattr4;
	}

	public void setStkattr4(String stkattr4) {
		this.stkattr4 = stkattr4;
	}

	public String getStkattr5() {
		return stkattr5;
	}

	public void setStkattr5(String stkattr5) {
		this.stkattr5 = stkattr5;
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

	public BigDecimal getTakeQty() {
		return takeQty;
	}

	public void setTakeQty(BigDecimal takeQty) {
		this.takeQty = takeQty;
	}

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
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

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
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
