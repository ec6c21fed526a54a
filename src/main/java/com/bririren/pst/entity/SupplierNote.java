package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SUPPLIER_NOTE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SUPPLIER_NOTE")
public class SupplierNote implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "PROMPT_ON_POST")
	private Character promptOnPost;
	@Column(name = "PROMPT_ON_PRINT")
	private Character promptOnPrint;
	@Column(name = "PROMPT_ON_VALIDATE")
	private Character promptOnValidate;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "SUPP_ID", length = 16)
	private String suppId;

	public SupplierNote() {
	}

	public SupplierNote(BigDecimal recKey) {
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

	public Character getPromptOnPost() {
		return promptOnPost;
	}

	public void setPromptOnPost(Character promptOnPost) {
		this.promptOnPost = promptOnPost;
	}

	public Character getPromptOnPrint() {
		return promptOnPrint;
	}

	public void setPromptOnPrint(Character promptOnPrint) {
		this.promptOnPrint = promptOnPrint;
	}

	public Character getPromptOnValidate() {
		return promptOnValidate;
	}

	public void setPromptOnValidate(Character promptOnValidate) {
		this.promptOnValidate = promptOnValidate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSuppId() {
		return suppId;
	}

	public void setSuppId(String suppId) {
		this.suppId = suppId;
	}
}
