/*
 * Carries one WFD_MAS_COMMENT row: its own REC_KEY, a BigInteger MAS_REC_KEY, the COMMENTS text,
 * COMPLETE_FLG and the creation date and user. Only creation columns exist, with no last-update
 * pair, and every method simply reads or writes one field.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WFD_MAS_COMMENT.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WFD_MAS_COMMENT")
public class WfdMasComment implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * COMMENTS is declared with length 256; the setter does not trim or check, so longer text
	 * reaches the persistence layer unchanged.
	 */
	@Column(name = "COMMENTS", length = 256)
	private String comments;
	@Column(name = "COMPLETE_FLG")
	private Character completeFlg;
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	public WfdMasComment() {
	}

	public WfdMasComment(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigInteger getMasRecKey() {
		return masRecKey;
	}

	public void setMasRecKey(BigInteger masRecKey) {
		this.masRecKey = masRecKey;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public Character getCompleteFlg() {
		return completeFlg;
	}

	public void setCompleteFlg(Character completeFlg) {
		this.completeFlg = completeFlg;
	}

	/**
	 * Returns the stored Date itself rather than a copy, so mutating the result changes this row's
	 * CREATE_DATE.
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
}
