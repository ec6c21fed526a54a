/*
 * Holds one STKMAS_ORG row, the widest of these beans: keys orgId, locId and stkId, groups of
 * single-character flags, tax, department and currency ids, several sets of BigDecimal prices and
 * costs, and audit columns. Every field is mapped to its column by @Column and accessed through a
 * getter and setter that only read or assign it. Fields that look related, such as a flag and its
 * paired flag or a net price and a list price, are independent here. No method keeps them
 * consistent, so a caller that changes one must set the others itself.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKMAS_ORG.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKMAS_ORG")
public class StkmasOrg implements Serializable {

	/**
	 * Fixed at 1, so adding a field stays compatible with earlier serialized streams, with the new
	 * field read as null. Changing a field's type breaks reading them.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal equals also compares scale, so new BigDecimal("5") and new BigDecimal("5.0") are
	 * unequal while compareTo returns 0. Compare recKey values with compareTo.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * orgId and locId declare width 8, but the setters neither trim nor check length, so an
	 * over-long or padded value is held unchanged.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	/**
	 * The CONT and FIFO flags come in pairs for batch slots 1 to 4, the batch date and SRN, plus a
	 * single BO_CONT flag. Each is its own nullable Character, and setting one never touches its
	 * partner.
	 */
	@Column(name = "BATCH1_CONT_FLG")
	private Character batch1ContFlg;
	@Column(name = "BATCH1_FIFO_FLG")
	private Character batch1FifoFlg;
	@Column(name = "BATCH2_CONT_FLG")
	private Character batch2ContFlg;
	@Column(name = "BATCH2_FIFO_FLG")
	private Character batch2FifoFlg;
	@Column(name = "BATCH3_CONT_FLG")
	private Character batch3ContFlg;
	@Column(name = "BATCH3_FIFO_FLG")
	private Character batch3FifoFlg;
	@Column(name = "BATCH4_CONT_FLG")
	private Character batch4ContFlg;
	@Column(name = "BATCH4_FIFO_FLG")
	private Character batch4FifoFlg;
	@Column(name = "BATCH_DATE_CONT_FLG")
	private Character batchDateContFlg;
	@Column(name = "BATCH_DATE_FIFO_FLG")
	private Character batchDateFifoFlg;
	@Column(name = "BO_CONT_FLG")
	private Character boContFlg;
	/**
	 * Width 8 for currId and 16 for deptId are column declarations only; setCurrId and setDeptId
	 * accept any string.
	 */
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "DEPT_ID", length = 16)
	private String deptId;
	@Column(name = "DIS_TYPE")
	private Character disType;
	/**
	 * DISC_CHR is text of up to 32 characters and DISC_NUM is a number. Nothing here derives one
	 * from the other, so a caller changing one must update the other itself.
	 */
	@Column(name = "DISC_CHR", length = 32)
	private String discChr;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	/**
	 * Held as a Character rather than a Boolean, so any character or null is accepted and no value
	 * is checked against a fixed set.
	 */
	@Column(name = "HAVE_TRANSACTIONS")
	private Character haveTransactions;
	@Column(name = "HEAD_DISC_FLG")
	private Character headDiscFlg;
	@Column(name = "INPUT_TAX_ID", length = 32)
	private String inputTaxId;
	@Column(name = "INVMOVE_ID", length = 32)
	private String invmoveId;
	@Column(name = "IQC_ID", length = 32)
	private String iqcId;
	/**
	 * Prices and costs are stored exactly as passed, with no rounding, scale change or range
	 * check, so zero, negative and null values are all kept.
	 */
	@Column(name = "LAST_GR_COST")
	private BigDecimal lastGrCost;
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	/**
	 * margin is a stored column, not a computed one: changing listPrice or netPrice does not
	 * update it.
	 */
	@Column(name = "MARGIN")
	private BigDecimal margin;
	@Column(name = "MIN_PRICE")
	private BigDecimal minPrice;
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	@Column(name = "OUTPUT_TAX_ID", length = 32)
	private String outputTaxId;
	@Column(name = "POSTACC_FLG")
	private Character postaccFlg;
	@Column(name = "PPTYPE_ID", length = 32)
	private String pptypeId;
	@Column(name = "PUR_PRICE")
	private BigDecimal purPrice;
	/**
	 * Flags 1 to 4 and prices 1 to 4 below are separate fields per index; no code links refFlg1 to
	 * refPrice1.
	 */
	@Column(name = "REF_FLG1")
	private Character refFlg1;
	@Column(name = "REF_FLG2")
	private Character refFlg2;
	@Column(name = "REF_FLG3")
	private Character refFlg3;
	@Column(name = "REF_FLG4")
	private Character refFlg4;
	@Column(name = "REF_PRICE1")
	private BigDecimal refPrice1;
	@Column(name = "REF_PRICE2")
	private BigDecimal refPrice2;
	@Column(name = "REF_PRICE3")
	private BigDecimal refPrice3;
	@Column(name = "REF_PRICE4")
	private BigDecimal refPrice4;
	/**
	 * The retail fields parallel the discount and price fields above but are set independently;
	 * changing one set leaves the other as it was.
	 */
	@Column(name = "RETAIL_DISC_CHR", length = 32)
	private String retailDiscChr;
	@Column(name = "RETAIL_DISC_NUM")
	private BigDecimal retailDiscNum;
	@Column(name = "RETAIL_LIST_PRICE")
	private BigDecimal retailListPrice;
	@Column(name = "RETAIL_MARGIN")
	private BigDecimal retailMargin;
	@Column(name = "RETAIL_MIN_PRICE")
	private BigDecimal retailMinPrice;
	@Column(name = "RETAIL_NET_PRICE")
	private BigDecimal retailNetPrice;
	/**
	 * source and type are Character fields, so unboxing a null value into a char throws
	 * NullPointerException.
	 */
	@Column(name = "SOURCE")
	private Character source;
	@Column(name = "SRN_CONT_FLG")
	private Character srnContFlg;
	@Column(name = "SRN_FIFO_FLG")
	private Character srnFifoFlg;
	@Column(name = "STD_COST")
	private BigDecimal stdCost;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	@Column(name = "STKGL_ID", length = 32)
	private String stkglId;
	@Column(name = "TYPE")
	private Character type;
	@Column(name = "VIP_DISC_FLG")
	private Character vipDiscFlg;
	/**
	 * A BigDecimal coefficient kept exactly as set; no method in this class uses it in a
	 * calculation.
	 */
	@Column(name = "VIP_POINT_COEF")
	private BigDecimal vipPointCoef;

	/**
	 * TIME_STAMP is kept as text of up to 64 characters, not as a Date. Values therefore compare
	 * as strings, and nothing here sets or parses it.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	/**
	 * createDate and lastupdate hold the caller's Date instance itself. Because Date is mutable,
	 * changing it after setCreateDate or setLastupdate also changes this row.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	/**
	 * Leaves every field null, recKey included.
	 */
	public StkmasOrg() {
	}

	/**
	 * Only the key is set; all flags, prices and ids remain null until assigned.
	 */
	public StkmasOrg(BigDecimal recKey) {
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

	/**
	 * Compare returned flags with equals, or unbox after a null check. == on Character compares
	 * references, and boxing guarantees a cached instance only for characters 0 to 127.
	 */
	public Character getBatch1ContFlg() {
		return batch1ContFlg;
	}

	public void setBatch1ContFlg(Character batch1ContFlg) {
		this.batch1ContFlg = batch1ContFlg;
	}

	public Character getBatch1FifoFlg() {
		return batch1FifoFlg;
	}

	public void setBatch1FifoFlg(Character batch1FifoFlg) {
		this.batch1FifoFlg = batch1FifoFlg;
	}

	public Character getBatch2ContFlg() {
		return batch2ContFlg;
	}

	public void setBatch2ContFlg(Character batch2ContFlg) {
		this.batch2ContFlg = batch2ContFlg;
	}

	public Character getBatch2FifoFlg() {
		return batch2FifoFlg;
	}

	public void setBatch2FifoFlg(Character batch2FifoFlg) {
		this.batch2FifoFlg = batch2FifoFlg;
	}

	public Character getBatch3ContFlg() {
		return batch3ContFlg;
	}

	public void setBatch3ContFlg(Character batch3ContFlg) {
		this.batch3ContFlg = batch3ContFlg;
	}

	public Character getBatch3FifoFlg() {
		return batch3FifoFlg;
	}

	public void setBatch3FifoFlg(Character batch3FifoFlg) {
		this.batch3FifoFlg = batch3FifoFlg;
	}

	public Character getBatch4ContFlg() {
		return batch4ContFlg;
	}

	public void setBatch4ContFlg(Character batch4ContFlg) {
		this.batch4ContFlg = batch4ContFlg;
	}

	public Character getBatch4FifoFlg() {
		return batch4FifoFlg;
	}

	public void setBatch4FifoFlg(Character batch4FifoFlg) {
		this.batch4FifoFlg = batch4FifoFlg;
	}

	public Character getBatchDateContFlg() {
		return batchDateContFlg;
	}

	public void setBatchDateContFlg(Character batchDateContFlg) {
		this.batchDateContFlg = batchDateContFlg;
	}

	public Character getBatchDateFifoFlg() {
		return batchDateFifoFlg;
	}

	public void setBatchDateFifoFlg(Character batchDateFifoFlg) {
		this.batchDateFifoFlg = batchDateFifoFlg;
	}

	public Character getBoContFlg() {
		return boContFlg;
	}

	public void setBoContFlg(Character boContFlg) {
		this.boContFlg = boContFlg;
	}

	public String getCurrId() {
		return currId;
	}

	public void setCurrId(String currId) {
		this.currId = currId;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public Character getDisType() {
		return disType;
	}

	public void setDisType(Character disType) {
		this.disType = disType;
	}

	public String getDiscChr() {
		return discChr;
	}

	public void setDiscChr(String discChr) {
		this.discChr = discChr;
	}

	/**
	 * BigDecimal is immutable, so returning the held instance lets no caller change discNum
	 * through it.
	 */
	public BigDecimal getDiscNum() {
		return discNum;
	}

	public void setDiscNum(BigDecimal discNum) {
		this.discNum = discNum;
	}

	public Character getHaveTransactions() {
		return haveTransactions;
	}

	public void setHaveTransactions(Character haveTransactions) {
		this.haveTransactions = haveTransactions;
	}

	public Character getHeadDiscFlg() {
		return headDiscFlg;
	}

	public void setHeadDiscFlg(Character headDiscFlg) {
		this.headDiscFlg = headDiscFlg;
	}

	public String getInputTaxId() {
		return inputTaxId;
	}

	public void setInputTaxId(String inputTaxId) {
		this.inputTaxId = inputTaxId;
	}

	public String getInvmoveId() {
		return invmoveId;
	}

	public void setInvmoveId(String invmoveId) {
		this.invmoveId = invmoveId;
	}

	public String getIqcId() {
		return iqcId;
	}

	public void setIqcId(String iqcId) {
		this.iqcId = iqcId;
	}

	public BigDecimal getLastGrCost() {
		return lastGrCost;
	}

	public void setLastGrCost(BigDecimal lastGrCost) {
		this.lastGrCost = lastGrCost;
	}

	/**
	 * Any value is accepted, including null, zero or one below minPrice; no check ties listPrice
	 * to minPrice or netPrice.
	 */
	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public BigDecimal getMargin() {
		return margin;
	}

	public void setMargin(BigDecimal margin) {
		this.margin = margin;
	}

	public BigDecimal getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(BigDecimal minPrice) {
		this.minPrice = minPrice;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
	}

	public String getOutputTaxId() {
		return outputTaxId;
	}

	public void setOutputTaxId(String outputTaxId) {
		this.outputTaxId = outputTaxId;
	}

	public Character getPostaccFlg() {
		return postaccFlg;
	}

	public void setPostaccFlg(Character postaccFlg) {
		this.postaccFlg = postaccFlg;
	}

	public String getPptypeId() {
		return pptypeId;
	}

	public void setPptypeId(String pptypeId) {
		this.pptypeId = pptypeId;
	}

	public BigDecimal getPurPrice() {
		return purPrice;
	}

	public void setPurPrice(BigDecimal purPrice) {
		this.purPrice = purPrice;
	}

	public Character getRefFlg1() {
		return refFlg1;
	}

	public void setRefFlg1(Character refFlg1) {
		this.refFlg1 = refFlg1;
	}

	public Character getRefFlg2() {
		return refFlg2;
	}

	public void setRefFlg2(Character refFlg2) {
		this.refFlg2 = refFlg2;
	}

	public Character getRefFlg3() {
		return refFlg3;
	}

	public void setRefFlg3(Character refFlg3) {
		this.refFlg3 = refFlg3;
	}

	public Character getRefFlg4() {
		return refFlg4;
	}

	public void setRefFlg4(Character refFlg4) {
		this.refFlg4 = refFlg4;
	}

	public BigDecimal getRefPrice1() {
		return refPrice1;
	}

	public void setRefPrice1(BigDecimal refPrice1) {
		this.refPrice1 = refPrice1;
	}

	public BigDecimal getRefPrice2() {
		return refPrice2;
	}

	public void setRefPrice2(BigDecimal refPrice2) {
		this.refPrice2 = refPrice2;
	}

	public BigDecimal getRefPrice3() {
		return refPrice3;
	}

	public void setRefPrice3(BigDecimal refPrice3) {
		this.refPrice3 = refPrice3;
	}

	public BigDecimal getRefPrice4() {
		return refPrice4;
	}

	public void setRefPrice4(BigDecimal refPrice4) {
		this.refPrice4 = refPrice4;
	}

	public String getRetailDiscChr() {
		return retailDiscChr;
	}

	public void setRetailDiscChr(String retailDiscChr) {
		this.retailDiscChr = retailDiscChr;
	}

	public BigDecimal getRetailDiscNum() {
		return retailDiscNum;
	}

	public void setRetailDiscNum(BigDecimal retailDiscNum) {
		this.retailDiscNum = retailDiscNum;
	}

	public BigDecimal getRetailListPrice() {
		return retailListPrice;
	}

	public void setRetailListPrice(BigDecimal retailListPrice) {
		this.retailListPrice = retailListPrice;
	}

	public BigDecimal getRetailMargin() {
		return retailMargin;
	}

	public void setRetailMargin(BigDecimal retailMargin) {
		this.retailMargin = retailMargin;
	}

	public BigDecimal getRetailMinPrice() {
		return retailMinPrice;
	}

	public void setRetailMinPrice(BigDecimal retailMinPrice) {
		this.retailMinPrice = retailMinPrice;
	}

	public BigDecimal getRetailNetPrice() {
		return retailNetPrice;
	}

	public void setRetailNetPrice(BigDecimal retailNetPrice) {
		this.retailNetPrice = retailNetPrice;
	}

	public Character getSource() {
		return source;
	}

	public void setSource(Character source) {
		this.source = source;
	}

	public Character getSrnContFlg() {
		return srnContFlg;
	}

	public void setSrnContFlg(Character srnContFlg) {
		this.srnContFlg = srnContFlg;
	}

	public Character getSrnFifoFlg() {
		return srnFifoFlg;
	}

	public void setSrnFifoFlg(Character srnFifoFlg) {
		this.srnFifoFlg = srnFifoFlg;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public void setStdCost(BigDecimal stdCost) {
		this.stdCost = stdCost;
	}

	/**
	 * stkId, width 32, uses the same column name as the stkId fields in the other STKMAS beans.
	 * Nothing here checks that a matching row exists.
	 */
	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getStkglId() {
		return stkglId;
	}

	public void setStkglId(String stkglId) {
		this.stkglId = stkglId;
	}

	public Character getType() {
		return type;
	}

	public void setType(Character type) {
		this.type = type;
	}

	public Character getVipDiscFlg() {
		return vipDiscFlg;
	}

	public void setVipDiscFlg(Character vipDiscFlg) {
		this.vipDiscFlg = vipDiscFlg;
	}

	public BigDecimal getVipPointCoef() {
		return vipPointCoef;
	}

	public void setVipPointCoef(BigDecimal vipPointCoef) {
		this.vipPointCoef = vipPointCoef;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	/**
	 * Stores whatever string it is given; it does not generate a new stamp when other fields
	 * change.
	 */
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

	/**
	 * Returns the stored Date instance itself, so a caller that changes it changes this row's
	 * lastupdate.
	 */
	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}
