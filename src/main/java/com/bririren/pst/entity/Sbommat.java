/*
 * Mutable bean for SBOMMAT rows, each private field bound to its column by @Column name and
 * exposed through a getter and setter that only return or store it. Its numbers are recKey, four
 * BigDecimal line-number fields, price and qty; its text is a description, model, stock and unit
 * ids, a remark and eight free reference strings. Nothing links the line numbers to one another,
 * multiplies price by qty or checks a flag, and unset fields are null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SBOMMAT.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SBOMMAT")
public class Sbommat implements Serializable {

	/**
	 * Fixed at 1 so serialized forms stay readable after recompiles that keep the fields
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	/**
	 * attachLineNo, conflictLineNo and refLineNo hold line numbers as plain values; nothing here
	 * resolves them to another Sbommat object.
	 */
	@Column(name = "ATTACH_LINE_NO")
	private BigDecimal attachLineNo;
	@Column(name = "CONFLICT_LINE_NO")
	private BigDecimal conflictLineNo;
	@Column(name = "DESCRIPTION", length = 512)
	private String description;
	/**
	 * grpFlg, multiFlg and optionFlg are boxed Characters that may be null; unboxing a null one to
	 * char throws NullPointerException.
	 */
	@Column(name = "GRP_FLG")
	private Character grpFlg;
	@Column(name = "MODEL", length = 128)
	private String model;
	@Column(name = "MULTI_FLG")
	private Character multiFlg;
	@Column(name = "OPTION_FLG")
	private Character optionFlg;
	/**
	 * No line total is stored or derived: qty 4 times price 12.50 would give 50.00 with
	 * BigDecimal.multiply, scale 0 plus 2, but a caller has to compute it.
	 */
	@Column(name = "PRICE")
	private BigDecimal price;
	@Column(name = "QTY")
	private BigDecimal qty;
	/**
	 * ref1 to ref8 are eight separate 512-character strings with their own accessors; there is no
	 * indexed access, so code looping over them must name each getter.
	 */
	@Column(name = "REF1", length = 512)
	private String ref1;
	@Column(name = "REF2", length = 512)
	private String ref2;
	@Column(name = "REF3", length = 512)
	private String ref3;
	@Column(name = "REF4", length = 512)
	private String ref4;
	@Column(name = "REF5", length = 512)
	private String ref5;
	@Column(name = "REF6", length = 512)
	private String ref6;
	@Column(name = "REF7", length = 512)
	private String ref7;
	@Column(name = "REF8", length = 512)
	private String ref8;
	@Column(name = "REF_LINE_NO")
	private BigDecimal refLineNo;
	/**
	 * Up to 2000 characters per the mapping; the setter stores any length.
	 */
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	/**
	 * Declared with 256 characters against 32 for stkId; neither setter checks its length.
	 */
	@Column(name = "STK_ID_MAT", length = 256)
	private String stkIdMat;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE")
	private Date lastupdate;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	/**
	 * The no-argument form lets code that creates the bean by reflection build it before filling
	 * fields.
	 */
	public Sbommat() {
	}

	/**
	 * Sets only recKey; every other field stays null.
	 */
	public Sbommat(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public BigDecimal getAttachLineNo() {
		return attachLineNo;
	}

	public void setAttachLineNo(BigDecimal attachLineNo) {
		this.attachLineNo = attachLineNo;
	}

	public BigDecimal getConflictLineNo() {
		return conflictLineNo;
	}

	public void setConflictLineNo(BigDecimal conflictLineNo) {
		this.conflictLineNo = conflictLineNo;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Character getGrpFlg() {
		return grpFlg;
	}

	public void setGrpFlg(Character grpFlg) {
		this.grpFlg = grpFlg;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public Character getMultiFlg() {
		return multiFlg;
	}

	public void setMultiFlg(Character multiFlg) {
		this.multiFlg = multiFlg;
	}

	public Character getOptionFlg() {
		return optionFlg;
	}

	public void setOptionFlg(Character optionFlg) {
		this.optionFlg = optionFlg;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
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

	public String getRef5() {
		return ref5;
	}

	public void setRef5(String ref5) {
		this.ref5 = ref5;
	}

	public String getRef6() {
		return ref6;
	}

	public void setRef6(String ref6) {
		this.ref6 = ref6;
	}

	public String getRef7() {
		return ref7;
	}

	public void setRef7(String ref7) {
		this.ref7 = ref7;
	}

	public String getRef8() {
		return ref8;
	}

	public void setRef8(String ref8) {
		this.ref8 = ref8;
	}

	public BigDecimal getRefLineNo() {
		return refLineNo;
	}

	public void setRefLineNo(BigDecimal refLineNo) {
		this.refLineNo = refLineNo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getStkIdMat() {
		return stkIdMat;
	}

	public void setStkIdMat(String stkIdMat) {
		this.stkIdMat = stkIdMat;
	}

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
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
