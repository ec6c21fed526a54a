/*
 * Holds one WGRMAS row as a mutable bean: document identity (docId, docDate), product description
 * fields, supplier, organisation and location ids, a one-character status and audit columns. Each
 * field maps to a column through @Column and moves in and out through a plain getter and setter.
 * Nothing here validates, defaults or derives a value, so a bean made with the no-argument
 * constructor has every field null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WGRMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WGRMAS")
public class Wgrmas implements Serializable {

	/**
	 * With the UID pinned at 1, serialized copies stay loadable after fields change; fields
	 * missing from an older stream read as null.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "DOC_ID", length = 64)
	private String docId;
	/**
	 * docDate, createDate and lastupdate are java.util.Date objects stored and returned as is, not
	 * copied, so changing a Date obtained from a getter changes the bean's value too.
	 */
	@Column(name = "DOC_DATE")
	private Date docDate;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * prodModel, stkIdProd and prodNameLang allow 256 characters and prodName 512; these limits
	 * live only in the annotations and the setters do not enforce them.
	 */
	@Column(name = "PROD_MODEL", length = 256)
	private String prodModel;
	@Column(name = "PROD_NAME", length = 512)
	private String prodName;
	@Column(name = "PROD_NAME_LANG", length = 256)
	private String prodNameLang;
	@Column(name = "STK_ID_PROD", length = 256)
	private String stkIdProd;
	@Column(name = "SUPP_ID", length = 16)
	private String suppId;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	/**
	 * statusFlg is a boxed Character; null means no status was set, and unboxing it then throws
	 * NullPointerException.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE")
	private Date lastupdate;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	public Wgrmas() {
	}

	public Wgrmas(BigDecimal recKey) {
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProdModel() {
		return prodModel;
	}

	public void setProdModel(String prodModel) {
		this.prodModel = prodModel;
	}

	public String getProdName() {
		return prodName;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public String getProdNameLang() {
		return prodNameLang;
	}

	public void setProdNameLang(String prodNameLang) {
		this.prodNameLang = prodNameLang;
	}

	public String getStkIdProd() {
		return stkIdProd;
	}

	public void setStkIdProd(String stkIdProd) {
		this.stkIdProd = stkIdProd;
	}

	public String getSuppId() {
		return suppId;
	}

	public void setSuppId(String suppId) {
		this.suppId = suppId;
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

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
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
