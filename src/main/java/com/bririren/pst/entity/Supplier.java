/*
 * Holds one SUPPLIER row as a flat mutable bean. It covers identity (SUPP_ID, NAME, NAME_LANG,
 * PARENT_SUPP_ID), contact and address text, bank details, account and tax codes, purchase
 * categories, numbered REF and REP_WEEK flag columns, numeric settings, and the audit columns.
 * Each field is mapped to a column by its annotation and exposed through a getter and setter that
 * store or return the given value unchanged. There is no validation, defaulting or cross-field
 * logic, so callers own every consistency rule, such as which flags go with which ids.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SUPPLIER.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SUPPLIER")
public class Supplier implements Serializable {

	/**
	 * Fixed at 1L. New fields stay compatible under default serialization and load as null from
	 * older streams, but changing a field's type breaks reading those streams.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Row key as a BigDecimal; it is the only field set by the one-argument constructor.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * Text of up to 64 characters, not a Date, so this bean never compares or orders it as a time.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * Single-character status held as Character; null is accepted and is distinct from any letter.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	/**
	 * ABA, IBAN and SWIFT each allow 256 characters and are stored as given, with no format check
	 * in this bean.
	 */
	@Column(name = "ABA", length = 256)
	private String aba;
	/**
	 * A BigDecimal rather than an integer type. Reading it as a day number with intValueExact
	 * returns 15 for 15.00 but throws ArithmeticException for 15.5.
	 */
	@Column(name = "ACC_CLOSE_DAY")
	private BigDecimal accCloseDay;
	/**
	 * ACC_ID5 to ACC_ID8 are four independent 32-character columns; no ordering or fallback links
	 * them.
	 */
	@Column(name = "ACC_ID5", length = 32)
	private String accId5;
	@Column(name = "ACC_ID6", length = 32)
	private String accId6;
	@Column(name = "ACC_ID7", length = 32)
	private String accId7;
	@Column(name = "ACC_ID8", length = 32)
	private String accId8;
	/**
	 * Four address lines of up to 512 characters each, all optional. Code that joins them for
	 * display must skip the nulls itself.
	 */
	@Column(name = "ADDRESS1", length = 512)
	private String address1;
	@Column(name = "ADDRESS2", length = 512)
	private String address2;
	@Column(name = "ADDRESS3", length = 512)
	private String address3;
	@Column(name = "ADDRESS4", length = 512)
	private String address4;
	/**
	 * A single Character set by callers; the bean does not derive it from any other field.
	 */
	@Column(name = "ATTACH")
	private Character attach;
	@Column(name = "ATTN_TO", length = 256)
	private String attnTo;
	/**
	 * BANK_ACC allows 32 characters, while BANK_ACC_NAME and BANK_NAME allow 512. Text longer than
	 * the column is not cut here and must be handled before saving.
	 */
	@Column(name = "BANK_ACC", length = 32)
	private String bankAcc;
	@Column(name = "BANK_ACC_NAME", length = 512)
	private String bankAccName;
	@Column(name = "BANK_ID", length = 16)
	private String bankId;
	@Column(name = "BANK_NAME", length = 512)
	private String bankName;
	@Column(name = "CITY_ID", length = 32)
	private String cityId;
	@Column(name = "CO_REG_NO", length = 64)
	private String coRegNo;
	/**
	 * Character flag with no default; a new instance holds null until the setter runs.
	 */
	@Column(name = "CONSIGNMENT_FLG")
	private Character consignmentFlg;
	/**
	 * CONT_ACC (16 characters) and CONT_ACC_ID (32 characters) are separate columns, and setting
	 * one never updates the other.
	 */
	@Column(name = "CONT_ACC", length = 16)
	private String contAcc;
	@Column(name = "CONT_ACC_ID", length = 32)
	private String contAccId;
	/**
	 * Another nullable Character flag, independent of the consignment flag above.
	 */
	@Column(name = "CONT_GEN_SINV")
	private Character contGenSinv;
	@Column(name = "COUNTRY_ID", length = 32)
	private String countryId;
	/**
	 * null means no value was set, which is different from a limit of zero. Compare limits with
	 * compareTo so that 100 and 100.00 count as equal.
	 */
	@Column(name = "CREDIT_LIMIT")
	private BigDecimal creditLimit;
	/**
	 * CURR_ID allows 8 characters, the same width as ORG_ID and TAX_ID.
	 */
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	/**
	 * CUST_ID allows 16 characters, the same width as SUPP_ID; nothing here checks that it refers
	 * to an existing row.
	 */
	@Column(name = "CUST_ID", length = 16)
	private String custId;
	/**
	 * DEF_DISC and DLY_RATIO are BigDecimal values, and the bean applies no range to them.
	 */
	@Column(name = "DEF_DISC")
	private BigDecimal defDisc;
	@Column(name = "DLY_RATIO")
	private BigDecimal dlyRatio;
	/**
	 * Up to 256 characters, stored and returned exactly as set. The field is not transient, so it
	 * is written out whenever an instance is serialized.
	 */
	@Column(name = "ECUSER_PWD", length = 256)
	private String ecuserPwd;
	/**
	 * Two separate email columns of 128 characters each; filling one leaves the other untouched.
	 */
	@Column(name = "EMAIL_ADDR", length = 128)
	private String emailAddr;
	@Column(name = "EMAIL_ADDR_ACC", length = 128)
	private String emailAddrAcc;
	/**
	 * EPB_ID is a 32-character text column kept as given.
	 */
	@Column(name = "EPB_ID", length = 32)
	private String epbId;
	@Column(name = "FAX", length = 64)
	private String fax;
	/**
	 * Set by callers rather than computed from any data in this bean.
	 */
	@Column(name = "HAVE_TRANSACTIONS")
	private Character haveTransactions;
	@Column(name = "IBAN", length = 256)
	private String iban;
	@Column(name = "INDUSTRY_ID", length = 32)
	private String industryId;
	/**
	 * NAME and NAME_LANG each allow 512 characters and are kept independently.
	 */
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "NAME_LANG", length = 512)
	private String nameLang;
	/**
	 * Allows 32 characters while SUPP_ID allows 16, so a parent id of 20 characters fits here but
	 * would not fit as a SUPP_ID.
	 */
	@Column(name = "PARENT_SUPP_ID", length = 32)
	private String parentSuppId;
	/**
	 * Nullable Character flag, stored as given.
	 */
	@Column(name = "PARTIAL_DLY_FLG")
	private Character partialDlyFlg;
	@Column(name = "PAY_ID", length = 32)
	private String payId;
	@Column(name = "PHONE", length = 64)
	private String phone;
	@Column(name = "POSTALCODE", length = 64)
	private String postalcode;
	/**
	 * PURCAT1_ID to PURCAT3_ID and PURTYPE_ID are 32-character codes with no relation enforced
	 * between them.
	 */
	@Column(name = "PURCAT1_ID", length = 32)
	private String purcat1Id;
	@Column(name = "PURCAT2_ID", length = 32)
	private String purcat2Id;
	@Column(name = "PURCAT3_ID", length = 32)
	private String purcat3Id;
	@Column(name = "PURTYPE_ID", length = 32)
	private String purtypeId;
	/**
	 * REF1 to REF8 allow 512 characters, while REF9 to REF16 further down allow 256. Text moved
	 * from the first group into the second can exceed its column.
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
	/**
	 * REMARK is the widest column here at 2000 characters.
	 */
	@Column(name = "REMARK", length = 2000)
	private String remark;
	/**
	 * Seven separate REP_WEEK flags, each a nullable Character; the bean sets none of them from
	 * the others.
	 */
	@Column(name = "REP_WEEK1_FLG")
	private Character repWeek1Flg;
	@Column(name = "REP_WEEK2_FLG")
	private Character repWeek2Flg;
	@Column(name = "REP_WEEK3_FLG")
	private Character repWeek3Flg;
	@Column(name = "REP_WEEK4_FLG")
	private Character repWeek4Flg;
	@Column(name = "REP_WEEK5_FLG")
	private Character repWeek5Flg;
	@Column(name = "REP_WEEK6_FLG")
	private Character repWeek6Flg;
	@Column(name = "REP_WEEK7_FLG")
	private Character repWeek7Flg;
	/**
	 * REVENUE is a BigDecimal stored without scale or sign rules.
	 */
	@Column(name = "REVENUE")
	private BigDecimal revenue;
	/**
	 * Same nullable Character type as the RPT_TYPE column in SuppStatementSum.
	 */
	@Column(name = "RPT_TYPE")
	private Character rptType;
	@Column(name = "STATE_ID", length = 32)
	private String stateId;
	@Column(name = "SUB_BANK_ID", length = 32)
	private String subBankId;
	/**
	 * SUPP_ID allows 16 characters, matching the SUPP_ID width in the statement beans, so values
	 * copy across without truncation.
	 */
	@Column(name = "SUPP_ID", length = 16)
	private String suppId;
	@Column(name = "SUPPLIERCAT_ID", length = 32)
	private String suppliercatId;
	/**
	 * SUPPLIERCAT_ID and SUPPLIERGROUP_ID are separate 32-character codes.
	 */
	@Column(name = "SUPPLIERGROUP_ID", length = 32)
	private String suppliergroupId;
	@Column(name = "SWIFT", length = 256)
	private String swift;
	/**
	 * TAX_FLG is a nullable Character, and TAX_ID allows only 8 characters.
	 */
	@Column(name = "TAX_FLG")
	private Character taxFlg;
	@Column(name = "TAX_ID", length = 8)
	private String taxId;
	@Column(name = "TAX_REF", length = 32)
	private String taxRef;
	@Column(name = "TERM_ID", length = 32)
	private String termId;
	/**
	 * Text of up to 256 characters, not a number, so numeric use needs parsing by the caller,
	 * which can fail on non-digit text.
	 */
	@Column(name = "TOTALEMPLOYEE", length = 256)
	private String totalemployee;
	@Column(name = "TRADE_ID", length = 32)
	private String tradeId;
	@Column(name = "TRANSPORT_ID", length = 32)
	private String transportId;
	/**
	 * TYPE is free text of up to 32 characters, as in SuppStatement.
	 */
	@Column(name = "TYPE", length = 32)
	private String type;
	@Column(name = "URL_ADDR", length = 128)
	private String urlAddr;
	@Column(name = "ZONE_ID", length = 32)
	private String zoneId;
	/**
	 * The audit fields are declared in a different order from the other beans here; that does not
	 * affect the mapping, because every column name is given explicitly.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE")
	private Date lastupdate;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;
	/**
	 * EMP_ID (32 characters) and DEPT_ID (16 characters) are stored independently of each other.
	 */
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	@Column(name = "DEPT_ID", length = 16)
	private String deptId;
	/**
	 * SMS_PHONE allows 256 characters and is separate from PHONE, which allows 64.
	 */
	@Column(name = "SMS_PHONE", length = 256)
	private String smsPhone;
	/**
	 * REF9 to REF16 each allow 256 characters.
	 */
	@Column(name = "REF9", length = 256)
	private String ref9;
	@Column(name = "REF10", length = 256)
	private String ref10;
	@Column(name = "REF11", length = 256)
	private String ref11;
	@Column(name = "REF12", length = 256)
	private String ref12;
	@Column(name = "REF13", length = 256)
	private String ref13;
	@Column(name = "REF14", length = 256)
	private String ref14;
	@Column(name = "REF15", length = 256)
	private String ref15;
	@Column(name = "REF16", length = 256)
	private String ref16;
	/**
	 * A BigDecimal, so a fractional value such as 1.5 is kept exactly rather than rounded.
	 */
	@Column(name = "REORDER_FREQUENCY")
	private BigDecimal reorderFrequency;
	/**
	 * SUB_BANK_NAME allows 256 characters; it is set independently of SUB_BANK_ID.
	 */
	@Column(name = "SUB_BANK_NAME", length = 256)
	private String subBankName;

	/**
	 * The public no-argument constructor lets a mapper build an empty instance and then fill it
	 * through the setters.
	 */
	public Supplier() {
	}

	/**
	 * Fills only recKey; every other column starts as null, including the numeric and flag fields.
	 */
	public Supplier(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public String getAba() {
		return aba;
	}

	public void setAba(String aba) {
		this.aba = aba;
	}

	public BigDecimal getAccCloseDay() {
		return accCloseDay;
	}

	public void setAccCloseDay(BigDecimal accCloseDay) {
		this.accCloseDay = accCloseDay;
	}

	public String getAccId5() {
		return accId5;
	}

	public void setAccId5(String accId5) {
		this.accId5 = accId5;
	}

	public String getAccId6() {
		return accId6;
	}

	public void setAccId6(String accId6) {
		this.accId6 = accId6;
	}

	public String getAccId7() {
		return accId7;
	}

	public void setAccId7(String accId7) {
		this.accId7 = accId7;
	}

	public String getAccId8() {
		return accId8;
	}

	public void setAccId8(String accId8) {
		this.accId8 = accId8;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getAddress3() {
		return address3;
	}

	public void setAddress3(String address3) {
		this.address3 = address3;
	}

	public String getAddress4() {
		return address4;
	}

	public void setAddress4(String address4) {
		this.address4 = address4;
	}

	public Character getAttach() {
		return attach;
	}

	public void setAttach(Character attach) {
		this.attach = attach;
	}

	public String getAttnTo() {
		return attnTo;
	}

	public void setAttnTo(String attnTo) {
		this.attnTo = attnTo;
	}

	public String getBankAcc() {
		return bankAcc;
	}

	public void setBankAcc(String bankAcc) {
		this.bankAcc = bankAcc;
	}

	public String getBankAccName() {
		return bankAccName;
	}

	public void setBankAccName(String bankAccName) {
		this.bankAccName = bankAccName;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCoRegNo() {
		return coRegNo;
	}

	public void setCoRegNo(String coRegNo) {
		this.coRegNo = coRegNo;
	}

	public Character getConsignmentFlg() {
		return consignmentFlg;
	}

	public void setConsignmentFlg(Character consignmentFlg) {
		this.consignmentFlg = consignmentFlg;
	}

	public String getContAcc() {
		return contAcc;
	}

	public void setContAcc(String contAcc) {
		this.contAcc = contAcc;
	}

	public String getContAccId() {
		return contAccId;
	}

	public void setContAccId(String contAccId) {
		this.contAccId = contAccId;
	}

	public Character getContGenSinv() {
		return contGenSinv;
	}

	public void setContGenSinv(Character contGenSinv) {
		this.contGenSinv = contGenSinv;
	}

	public String getCountryId() {
		return countryId;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public BigDecimal getCreditLimit() {
		return creditLimit;
	}

	public void setCreditLimit(BigDecimal creditLimit) {
		this.creditLimit = creditLimit;
	}

	public String getCurrId() {
		return currId;
	}

	public void setCurrId(String currId) {
		this.currId = currId;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public BigDecimal getDefDisc() {
		return defDisc;
	}

	public void setDefDisc(BigDecimal defDisc) {
		this.defDisc = defDisc;
	}

	public BigDecimal getDlyRatio() {
		return dlyRatio;
	}

	public void setDlyRatio(BigDecimal dlyRatio) {
		this.dlyRatio = dlyRatio;
	}

	/**
	 * Returns the stored string exactly as it was set, with no transformation.
	 */
	public String getEcuserPwd() {
		return ecuserPwd;
	}

	public void setEcuserPwd(String ecuserPwd) {
		this.ecuserPwd = ecuserPwd;
	}

	public String getEmailAddr() {
		return emailAddr;
	}

	public void setEmailAddr(String emailAddr) {
		this.emailAddr = emailAddr;
	}

	public String getEmailAddrAcc() {
		return emailAddrAcc;
	}

	public void setEmailAddrAcc(String emailAddrAcc) {
		this.emailAddrAcc = emailAddrAcc;
	}

	public String getEpbId() {
		return epbId;
	}

	public void setEpbId(String epbId) {
		this.epbId = epbId;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public Character getHaveTransactions() {
		return haveTransactions;
	}

	public void setHaveTransactions(Character haveTransactions) {
		this.haveTransactions = haveTransactions;
	}

	public String getIban() {
		return iban;
	}

	public void setIban(String iban) {
		this.iban = iban;
	}

	public String getIndustryId() {
		return industryId;
	}

	public void setIndustryId(String industryId) {
		this.industryId = industryId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNameLang() {
		return nameLang;
	}

	public void setNameLang(String nameLang) {
		this.nameLang = nameLang;
	}

	public String getParentSuppId() {
		return parentSuppId;
	}

	public void setParentSuppId(String parentSuppId) {
		this.parentSuppId = parentSuppId;
	}

	public Character getPartialDlyFlg() {
		return partialDlyFlg;
	}

	public void setPartialDlyFlg(Character partialDlyFlg) {
		this.partialDlyFlg = partialDlyFlg;
	}

	public String getPayId() {
		return payId;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPostalcode() {
		return postalcode;
	}

	public void setPostalcode(String postalcode) {
		this.postalcode = postalcode;
	}

	public String getPurcat1Id() {
		return purcat1Id;
	}

	public void setPurcat1Id(String purcat1Id) {
		this.purcat1Id = purcat1Id;
	}

	public String getPurcat2Id() {
		return purcat2Id;
	}

	public void setPurcat2Id(String purcat2Id) {
		this.purcat2Id = purcat2Id;
	}

	public String getPurcat3Id() {
		return purcat3Id;
	}

	public void setPurcat3Id(String purcat3Id) {
		this.purcat3Id = purcat3Id;
	}

	public String getPurtypeId() {
		return purtypeId;
	}

	public void setPurtypeId(String purtypeId) {
		this.purtypeId = purtypeId;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Character getRepWeek1Flg() {
		return repWeek1Flg;
	}

	public void setRepWeek1Flg(Character repWeek1Flg) {
		this.repWeek1Flg = repWeek1Flg;
	}

	public Character getRepWeek2Flg() {
		return repWeek2Flg;
	}

	public void setRepWeek2Flg(Character repWeek2Flg) {
		this.repWeek2Flg = repWeek2Flg;
	}

	public Character getRepWeek3Flg() {
		return repWeek3Flg;
	}

	public void setRepWeek3Flg(Character repWeek3Flg) {
		this.repWeek3Flg = repWeek3Flg;
	}

	public Character getRepWeek4Flg() {
		return repWeek4Flg;
	}

	public void setRepWeek4Flg(Character repWeek4Flg) {
		this.repWeek4Flg = repWeek4Flg;
	}

	public Character getRepWeek5Flg() {
		return repWeek5Flg;
	}

	public void setRepWeek5Flg(Character repWeek5Flg) {
		this.repWeek5Flg = repWeek5Flg;
	}

	public Character getRepWeek6Flg() {
		return repWeek6Flg;
	}

	public void setRepWeek6Flg(Character repWeek6Flg) {
		this.repWeek6Flg = repWeek6Flg;
	}

	public Character getRepWeek7Flg() {
		return repWeek7Flg;
	}

	public void setRepWeek7Flg(Character repWeek7Flg) {
		this.repWeek7Flg = repWeek7Flg;
	}

	public BigDecimal getRevenue() {
		return revenue;
	}

	public void setRevenue(BigDecimal revenue) {
		this.revenue = revenue;
	}

	public Character getRptType() {
		return rptType;
	}

	public void setRptType(Character rptType) {
		this.rptType = rptType;
	}

	public String getStateId() {
		return stateId;
	}

	public void setStateId(String stateId) {
		this.stateId = stateId;
	}

	public String getSubBankId() {
		return subBankId;
	}

	public void setSubBankId(String subBankId) {
		this.subBankId = subBankId;
	}

	public String getSuppId() {
		return suppId;
	}

	public void setSuppId(String suppId) {
		this.suppId = suppId;
	}

	public String getSuppliercatId() {
		return suppliercatId;
	}

	public void setSuppliercatId(String suppliercatId) {
		this.suppliercatId = suppliercatId;
	}

	public String getSuppliergroupId() {
		return suppliergroupId;
	}

	public void setSuppliergroupId(String suppliergroupId) {
		this.suppliergroupId = suppliergroupId;
	}

	public String getSwift() {
		return swift;
	}

	public void setSwift(String swift) {
		this.swift = swift;
	}

	public Character getTaxFlg() {
		return taxFlg;
	}

	public void setTaxFlg(Character taxFlg) {
		this.taxFlg = taxFlg;
	}

	public String getTaxId() {
		return taxId;
	}

	public void setTaxId(String taxId) {
		this.taxId = taxId;
	}

	public String getTaxRef() {
		return taxRef;
	}

	public void setTaxRef(String taxRef) {
		this.taxRef = taxRef;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

	public String getTotalemployee() {
		return totalemployee;
	}

	public void setTotalemployee(String totalemployee) {
		this.totalemployee = totalemployee;
	}

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public String getTransportId() {
		return transportId;
	}

	public void setTransportId(String transportId) {
		this.transportId = transportId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrlAddr() {
		return urlAddr;
	}

	public void setUrlAddr(String urlAddr) {
		this.urlAddr = urlAddr;
	}

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	/**
	 * Returns the stored Date reference itself, so mutating the result changes this bean.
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

	/**
	 * Stores the caller's Date object directly, without copying it.
	 */
	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}

	public String getLastupdateUserId() {
		return lastupdateUserId;
	}

	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getSmsPhone() {
		return smsPhone;
	}

	public void setSmsPhone(String smsPhone) {
		this.smsPhone = smsPhone;
	}

	public String getRef9() {
		return ref9;
	}

	public void setRef9(String ref9) {
		this.ref9 = ref9;
	}

	public String getRef10() {
		return ref10;
	}

	public void setRef10(String ref10) {
		this.ref10 = ref10;
	}

	public String getRef11() {
		return ref11;
	}

	public void setRef11(String ref11) {
		this.ref11 = ref11;
	}

	public String getRef12() {
		return ref12;
	}

	public void setRef12(String ref12) {
		this.ref12 = ref12;
	}

	public String getRef13() {
		return ref13;
	}

	public void setRef13(String ref13) {
		this.ref13 = ref13;
	}

	public String getRef14() {
		return ref14;
	}

	public void setRef14(String ref14) {
		this.ref14 = ref14;
	}

	public String getRef15() {
		return ref15;
	}

	public void setRef15(String ref15) {
		this.ref15 = ref15;
	}

	public String getRef16() {
		return ref16;
	}

	public void setRef16(String ref16) {
		this.ref16 = ref16;
	}

	public BigDecimal getReorderFrequency() {
		return reorderFrequency;
	}

	public void setReorderFrequency(BigDecimal reorderFrequency) {
		this.reorderFrequency = reorderFrequency;
	}

	public String getSubBankName() {
		return subBankName;
	}

	/**
	 * Like every setter here, this stores the value without trimming, length or null checks.
	 */
	public void setSubBankName(String subBankName) {
		this.subBankName = subBankName;
	}
}
