/*
 * Holds one SCRNREF row as a mutable JavaBean: each private field carries its column name in
 * @Column, and a public getter/setter pair is the only way in or out. The accessors store and
 * return values as given, with no checks and no derived values. The row's own recKey is a
 * BigDecimal, but the two keys that point elsewhere, mainRecKey and masRecKey, are BigInteger.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SCRNREF.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SCRNREF")
public class Scrnref implements Serializable {

	/**
	 * Because this stays at 1L, Java serialization keeps reading streams written before fields
	 * were added or removed. A field missing from an old stream comes back null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This key is a BigDecimal while the two key fields below are BigInteger, so matching them
	 * needs a conversion such as new BigDecimal(mainRecKey). BigDecimal.equals with a BigInteger
	 * argument is always false. BigDecimal.equals also counts 5 and 5.0 as different, so compareTo
	 * is the better test.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "DOCREF_ID", length = 32)
	private String docrefId;
	/**
	 * The length is only mapping metadata. setRemark keeps a longer string unchanged, and nothing
	 * in this class trims or rejects it.
	 */
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE")
	private Date lastupdate;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;
	@Column(name = "LINE_REF", length = 128)
	private String lineRef;
	@Column(name = "REF1", length = 512)
	private String ref1;
	@Column(name = "REF2", length = 512)
	private String ref2;
	@Column(name = "REF3", length = 512)
	private String ref3;
	@Column(name = "REF4", length = 512)
	private String ref4;
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	public Scrnref() {
	}

	/**
	 * Only recKey is set here; every other field, including lineNo and both dates, stays null
	 * until its setter runs.
	 */
	public Scrnref(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigInteger getMainRecKey() {
		return mainRecKey;
	}

	public void setMainRecKey(BigInteger mainRecKey) {
		this.mainRecKey = mainRecKey;
	}

	public BigInteger getMasRecKey() {
		return masRecKey;
	}

	public void setMasRecKey(BigInteger masRecKey) {
		this.masRecKey = masRecKey;
	}

	public String getDocrefId() {
		return docrefId;
	}

	public void setDocrefId(String docrefId) {
		this.docrefId = docrefId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	/**
	 * This returns the stored Date object itself, not a copy. Calling setTime on the result
	 * changes this row's createDate too.
	 */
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

	public String getLineRef() {
		return lineRef;
	}

	public void setLineRef(String lineRef) {
		this.lineRef = lineRef;
	}

	public String getRef1() {
		return ref1;
	}

	public void setRef1(String ref1) {
		this.ref1 = ref1;
	}

	public String getRef2() {
		return ref2;
	}

	public void setRef2(String ref2) {
		this.ref2 = ref2;
	}

	public String getRef3() {
		return ref3;
	}

	public void setRef3(String ref3) {
		this.ref3 = ref3;
	}

	public String getRef4() {
		return ref4;
	}

	public void setRef4(String ref4) {
		this.ref4 = ref4;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
}
