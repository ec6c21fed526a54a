/*
 * Carries the column values of a queue master row as a plain bean with unchecked getters and
 * setters, plus three lists of the rows that point back to it. The lists of SysTransQueueData,
 * SysTransQueueDelete and SysTransQueueDtl are each declared mappedBy "masRecKey". That means the
 * child objects' own masRecKey fields, not these lists, hold the link. A caller building a master
 * with children should set both sides so the objects in memory agree.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * One row of table SYS_TRANS_QUEUE_MAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SYS_TRANS_QUEUE_MAS")
public class SysTransQueueMas implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * REC_KEY is held as BigDecimal while REC_KEY_NEW and REC_KEY_OLD are BigInteger.
	 * BigDecimal.equals also compares scale, so 5 and 5.0 are unequal, and compareTo is the way to
	 * match keys.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * The string lengths here (8 for ORG_ID and LOC_ID, then 32, 64 and 256) are JPA column
	 * lengths. The setters do not enforce them, so a longer value reaches the database unchanged.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	@Column(name = "APP_CODE", length = 32)
	private String appCode;
	@Column(name = "CHARSET", length = 256)
	private String charset;
	@Column(name = "CREATE_TIME")
	private Date createTime;
	/**
	 * DEL_AFT_TRANS and STATUS are boxed Character, so they can be null; unboxing a null into a
	 * char throws NullPointerException.
	 */
	@Column(name = "DEL_AFT_TRANS")
	private Character delAftTrans;
	@Column(name = "POS_NO", length = 64)
	private String posNo;
	@Column(name = "REC_KEY_NEW")
	private BigInteger recKeyNew;
	@Column(name = "REC_KEY_OLD")
	private BigInteger recKeyOld;
	@Column(name = "REC_TABLE", length = 256)
	private String recTable;
	@Column(name = "SHOP_ID", length = 32)
	private String shopId;
	@Column(name = "STATUS")
	private Character status;
	/**
	 * Null until set or filled in. The getters return the stored list itself, so adding to a
	 * returned list changes this object's collection.
	 */
	@OneToMany(mappedBy = "masRecKey")
	private List<SysTransQueueData> sysTransQueueDataCollection;
	@OneToMany(mappedBy = "masRecKey")
	private List<SysTransQueueDelete> sysTransQueueDeleteCollection;
	@OneToMany(mappedBy = "masRecKey")
	private List<SysTransQueueDtl> sysTransQueueDtlCollection;
	@Column(name = "USER_ID", length = 32)
	private String userId;

	public SysTransQueueMas() {
	}

	public SysTransQueueMas(BigDecimal recKey) {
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

	public String getLocId() {
		return locId;
	}

	public void setLocId(String locId) {
		this.locId = locId;
	}

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Character getDelAftTrans() {
		return delAftTrans;
	}

	public void setDelAftTrans(Character delAftTrans) {
		this.delAftTrans = delAftTrans;
	}

	public String getPosNo() {
		return posNo;
	}

	public void setPosNo(String posNo) {
		this.posNo = posNo;
	}

	public BigInteger getRecKeyNew() {
		return recKeyNew;
	}

	public void setRecKeyNew(BigInteger recKeyNew) {
		this.recKeyNew = recKeyNew;
	}

	public BigInteger getRecKeyOld() {
		return recKeyOld;
	}

	public void setRecKeyOld(BigInteger recKeyOld) {
		this.recKeyOld = recKeyOld;
	}

	public String getRecTable() {
		return recTable;
	}

	public void setRecTable(String recTable) {
		this.recTable = recTable;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public Character getStatus() {
		return status;
	}

	public void setStatus(Character status) {
		this.status = status;
	}

	public List<SysTransQueueData> getSysTransQueueDataCollection() {
		return sysTransQueueDataCollection;
	}

	public void setSysTransQueueDataCollection(List<SysTransQueueData> sysTransQueueDataCollection) {
		this.sysTransQueueDataCollection = sysTransQueueDataCollection;
	}

	public List<SysTransQueueDelete> getSysTransQueueDeleteCollection() {
		return sysTransQueueDeleteCollection;
	}

	public void setSysTransQueueDeleteCollection(List<SysTransQueueDelete> sysTransQueueDeleteCollection) {
		this.sysTransQueueDeleteCollection = sysTransQueueDeleteCollection;
	}

	public List<SysTransQueueDtl> getSysTransQueueDtlCollection() {
		return sysTransQueueDtlCollection;
	}

	public void setSysTransQueueDtlCollection(List<SysTransQueueDtl> sysTransQueueDtlCollection) {
		this.sysTransQueueDtlCollection = sysTransQueueDtlCollection;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
