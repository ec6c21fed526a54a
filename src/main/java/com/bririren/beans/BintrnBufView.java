/*
 * Carries one serializable record whose values include identifiers (userId, orgId, locId, bufMode,
 * whId, whbinId, stkId, batch ids, srnId), a stkQty, two dates, item text such as name, model,
 * nameLang and uomId, and the keys oriRecKey and srcLineRecKey. Each setter stores its argument as
 * given and each getter returns it. Nothing is validated, derived or defaulted, so every field is
 * null until it is set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public class BintrnBufView  implements Serializable {
	
	private BigInteger recKey;
	private String userId;
	private String orgId;
	private String locId;	
	private String bufMode;
	private String whId;
	private String whbinId;
	private String stkId;
	private String batchId1;
	private String batchId2;
	private String batchId3;
	private String batchId4;
	private String srnId;
	/**
	 * stkQty is a BigDecimal, so a fractional quantity such as 2.5 is kept exactly rather than
	 * approximated as a double would be.
	 */
	private BigDecimal stkQty;
	private Date createDate;
	private Date modifyDate;
	private String whpackageId;
	private String name;
	private String model;
	private String nameLang;
	private String uomId;
	private BigInteger oriRecKey;
	/**
	 * dtlQty is a BigInteger, unlike stkQty, so it holds whole numbers only; a value such as 1.5
	 * has to be converted, dropping its fraction, before it fits here.
	 */
	private BigInteger dtlQty;
	/**
	 * batchId is a field of its own beside batchId1 to batchId4; no accessor fills it from them or
	 * them from it.
	 */
	private String batchId;
    private BigInteger srcLineRecKey;

	
	public BigInteger getRecKey() {
		return recKey;
	}
	public void setRecKey(BigInteger key) {
		this.recKey = key;
	}	
	
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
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
	
	public String getBufMode() {
		return bufMode;
	}
	public void setBufMode(String bufMode) {
		this.bufMode = bufMode;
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
	/**
	 * The parameter is spelled whBinId, but the field and accessors use whbinId, so tools that
	 * bind by bean property name see whbinId.
	 */
	public void setWhbinId(String whBinId) {
		this.whbinId = whBinId;
	}
	
	public String getStkId() {
		return stkId;
	}
	public void setStkId(String stkId) {
		this.stkId = stkId;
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
	
	public String getSrnId() {
		return srnId;
	}
	public void setSrnId(String srnId) {
		this.srnId = srnId;
	}
		
	public BigDecimal getStkQty() {
		return stkQty;
	}
	public void setStkQty(BigDecimal stkQty) {
		this.stkQty = stkQty;
	}

	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	
	public Date getModifyDate() {
		return modifyDate;
	}
	/**
	 * No other setter touches modifyDate, so a caller that changes the record must set it
	 * explicitly; the Date passed in is kept by reference, not copied.
	 */
	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}
	
	public String getWhpackageId() {
		return whpackageId;
	}
	public void setWhpackageId(String whpackageId) {
		this.whpackageId = whpackageId;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	
	public String getNameLang() {
		return nameLang;
	}
	public void setNameLang(String nameLang) {
		this.nameLang = nameLang;
	}
	
	public String getUomId() {
		return uomId;
	}
	public void setUomId(String uomId) {
		this.uomId = uomId;
	}
	
	public BigInteger getOriRecKey() {
		return oriRecKey;
	}
	public void setOriRecKey(BigInteger oriRecKey) {
		this.oriRecKey = oriRecKey;
	}
	
	
	public BigInteger getDtlQty() {
		return dtlQty;
	}
	public void setDtlQty(BigInteger dtlQty) {
		this.dtlQty = dtlQty;
	}
	
	public String getBatchId() {
		return batchId;
	}
	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}
	public BigInteger getSrcLineRecKey() {
		return srcLineRecKey;
	}
	public void setSrcLineRecKey(BigInteger srcLineRecKey) {
		this.srcLineRecKey = srcLineRecKey;
	}
}
