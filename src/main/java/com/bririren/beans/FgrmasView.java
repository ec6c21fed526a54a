/*
 * Holds one flattened row of sixty mapped columns. These cover header identifiers, date and
 * status, D-prefixed address and contact strings, product and stock names, four free reference
 * strings, the keys of linked MPS, source and WO records, a planned quantity, and creation and
 * last-update fields. Each field has its own getter and setter pair that stores and returns the
 * value as it is, so the bean computes, converts and validates nothing. All fields are reference
 * types, so each is null until set and can carry a NULL column.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class FgrmasView implements Serializable {

    /**
     * Fixed at 1L, so adding a field still lets earlier serialized instances be read back, with
     * the new field left null. Changing an existing field's type makes reading them fail.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal while mpsRecKey, srcRecKey and woRecKey are BigInteger, so matching
     * this row against one of them needs a conversion. For example, compare new
     * BigDecimal(srcRecKey) with recKey using compareTo, since equals would also demand equal
     * scale.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TIMESTAMP keeps the time of day with the date, so two rows from the same day but different
     * hours hold different docDate values.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * A single boxed Character, as are specialPostFlg and woType. Their allowed values are neither
     * listed nor checked here, and unboxing a null one into char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "DCITY_ID", length = 32)
    private String dcityId;
    @Column(name = "DCOUNTRY_ID", length = 32)
    private String dcountryId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DSTATE_ID", length = 32)
    private String dstateId;
    @Column(name = "DZONE_ID", length = 32)
    private String dzoneId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "FGRTYPE_ID", length = 32)
    private String fgrtypeId;
    /**
     * INV_POST_KEY and STK_ID_PROD are declared at 256 characters against 32 for STK_ID, so they
     * are meant for much longer values than the plain identifiers. The setters still accept any
     * length.
     */
    @Column(name = "INV_POST_KEY", length = 256)
    private String invPostKey;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "OPT_ID", length = 32)
    private String optId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "SPECIAL_POST_FLG")
    private Character specialPostFlg;
    @Column(name = "SRC_APP_CODE", length = 32)
    private String srcAppCode;
    @Column(name = "SRC_CUST_ID", length = 32)
    private String srcCustId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_ID_PROD", length = 256)
    private String stkIdProd;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "WO_TYPE")
    private Character woType;
    @Column(name = "WOTYPE_ID", length = 32)
    private String wotypeId;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    /**
     * A BigDecimal rather than an integer type, so a fractional value such as 1.5 can be stored
     * and is kept unchanged. Nothing here rounds or rejects it.
     */
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;
    /**
     * A 64-character String, not a Date, so this class keeps it as text and never parses it or
     * compares it as a time.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * The D-prefixed name, address, fax, phone and postal-code fields are all 256-character
     * strings with no format check. A phone number or postal code is therefore stored as free
     * text, exactly as given.
     */
    @Column(name = "DADDR_NAME", length = 256)
    private String daddrName;
    @Column(name = "DADDRESS1", length = 256)
    private String daddress1;
    @Column(name = "DADDRESS2", length = 256)
    private String daddress2;
    @Column(name = "DADDRESS3", length = 256)
    private String daddress3;
    @Column(name = "DADDRESS4", length = 256)
    private String daddress4;
    @Column(name = "DFAX", length = 256)
    private String dfax;
    @Column(name = "DPHONE", length = 256)
    private String dphone;
    @Column(name = "DPOSTALCODE", length = 256)
    private String dpostalcode;
    @Column(name = "MPS_DOC_ID", length = 32)
    private String mpsDocId;
    /**
     * The linked item and record keys are BigInteger, whole numbers of any size with no fractional
     * part. They differ in type from this row's own BigDecimal recKey.
     */
    @Column(name = "MPS_ITEM_REC_KEY")
    private BigInteger mpsItemRecKey;
    @Column(name = "MPS_REC_KEY")
    private BigInteger mpsRecKey;
    /**
     * Exact decimal quantity: 2.50 stays 2.50 with scale 2. Use compareTo to test it, because
     * equals treats 2.5 and 2.50 as different.
     */
    @Column(name = "PLAN_QTY")
    private BigDecimal planQty;
    @Column(name = "PROD_MODEL", length = 256)
    private String prodModel;
    @Column(name = "PROD_NAME", length = 256)
    private String prodName;
    @Column(name = "PROD_NAME_LANG", length = 256)
    private String prodNameLang;
    /**
     * ref1 to ref4 are four 512-character strings handled identically. Nothing in this class gives
     * them separate meanings or ties one to another.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    /**
     * REMARK allows up to 2000 characters, the longest column declared in this class.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_ITEM_REC_KEY")
    private BigInteger srcItemRecKey;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STK_MODEL", length = 256)
    private String stkModel;
    @Column(name = "STK_NAME", length = 256)
    private String stkName;
    @Column(name = "STK_NAME_LANG", length = 256)
    private String stkNameLang;
    @Column(name = "SUPP_NAME", length = 128)
    private String suppName;
    @Column(name = "WO_DOC_ID", length = 32)
    private String woDocId;
    @Column(name = "WO_REC_KEY")
    private BigInteger woRecKey;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "CURR_ID", length = 8)
    private String currId;

    /**
     * The public no-argument constructor sets nothing, so every field of a fresh instance is null
     * until its setter runs.
     */
    public FgrmasView() {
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

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the held Date itself, not a copy, so a caller that changes it also changes this
     * bean's docDate. The same holds for getCreateDate and getLastupdate.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Stores the passed Date by reference, so later changes the caller makes to that object show
     * through this bean. Passing null clears the field.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getDcityId() {
        return dcityId;
    }

    public void setDcityId(String dcityId) {
        this.dcityId = dcityId;
    }

    public String getDcountryId() {
        return dcountryId;
    }

    public void setDcountryId(String dcountryId) {
        this.dcountryId = dcountryId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDstateId() {
        return dstateId;
    }

    public void setDstateId(String dstateId) {
        this.dstateId = dstateId;
    }

    public String getDzoneId() {
        return dzoneId;
    }

    public void setDzoneId(String dzoneId) {
        this.dzoneId = dzoneId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getFgrtypeId() {
        return fgrtypeId;
    }

    public void setFgrtypeId(String fgrtypeId) {
        this.fgrtypeId = fgrtypeId;
    }

    public String getInvPostKey() {
        return invPostKey;
    }

    public void setInvPostKey(String invPostKey) {
        this.invPostKey = invPostKey;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public Character getSpecialPostFlg() {
        return specialPostFlg;
    }

    public void setSpecialPostFlg(Character specialPostFlg) {
        this.specialPostFlg = specialPostFlg;
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
    }

    public String getSrcCustId() {
        return srcCustId;
    }

    public void setSrcCustId(String srcCustId) {
        this.srcCustId = srcCustId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkIdProd() {
        return stkIdProd;
    }

    public void setStkIdProd(String stkIdProd) {
        this.stkIdProd = stkIdProd;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Character getWoType() {
        return woType;
    }

    public void setWoType(Character woType) {
        this.woType = woType;
    }

    public String getWotypeId() {
        return wotypeId;
    }

    public void setWotypeId(String wotypeId) {
        this.wotypeId = wotypeId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getCopyCounts() {
        return copyCounts;
    }

    public void setCopyCounts(BigDecimal copyCounts) {
        this.copyCounts = copyCounts;
    }

    /**
     * Returns the stored text unchanged. Any ordering of rows by this value is string ordering,
     * not time ordering.
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getDaddrName() {
        return daddrName;
    }

    public void setDaddrName(String daddrName) {
        this.daddrName = daddrName;
    }

    public String getDaddress1() {
        return daddress1;
    }

    public void setDaddress1(String daddress1) {
        this.daddress1 = daddress1;
    }

    public String getDaddress2() {
        return daddress2;
    }

    public void setDaddress2(String daddress2) {
        this.daddress2 = daddress2;
    }

    public String getDaddress3() {
        return daddress3;
    }

    public void setDaddress3(String daddress3) {
        this.daddress3 = daddress3;
    }

    public String getDaddress4() {
        return daddress4;
    }

    public void setDaddress4(String daddress4) {
        this.daddress4 = daddress4;
    }

    public String getDfax() {
        return dfax;
    }

    public void setDfax(String dfax) {
        this.dfax = dfax;
    }

    public String getDphone() {
        return dphone;
    }

    public void setDphone(String dphone) {
        this.dphone = dphone;
    }

    public String getDpostalcode() {
        return dpostalcode;
    }

    public void setDpostalcode(String dpostalcode) {
        this.dpostalcode = dpostalcode;
    }

    public String getMpsDocId() {
        return mpsDocId;
    }

    public void setMpsDocId(String mpsDocId) {
        this.mpsDocId = mpsDocId;
    }

    public BigInteger getMpsItemRecKey() {
        return mpsItemRecKey;
    }

    public void setMpsItemRecKey(BigInteger mpsItemRecKey) {
        this.mpsItemRecKey = mpsItemRecKey;
    }

    /**
     * Returns the BigInteger as stored. Null means no linked key was set.
     */
    public BigInteger getMpsRecKey() {
        return mpsRecKey;
    }

    public void setMpsRecKey(BigInteger mpsRecKey) {
        this.mpsRecKey = mpsRecKey;
    }

    public BigDecimal getPlanQty() {
        return planQty;
    }

    public void setPlanQty(BigDecimal planQty) {
        this.planQty = planQty;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcItemRecKey() {
        return srcItemRecKey;
    }

    public void setSrcItemRecKey(BigInteger srcItemRecKey) {
        this.srcItemRecKey = srcItemRecKey;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getStkModel() {
        return stkModel;
    }

    public void setStkModel(String stkModel) {
        this.stkModel = stkModel;
    }

    public String getStkName() {
        return stkName;
    }

    public void setStkName(String stkName) {
        this.stkName = stkName;
    }

    public String getStkNameLang() {
        return stkNameLang;
    }

    public void setStkNameLang(String stkNameLang) {
        this.stkNameLang = stkNameLang;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    public String getWoDocId() {
        return woDocId;
    }

    public void setWoDocId(String woDocId) {
        this.woDocId = woDocId;
    }

    public BigInteger getWoRecKey() {
        return woRecKey;
    }

    public void setWoRecKey(BigInteger woRecKey) {
        this.woRecKey = woRecKey;
    }

    /**
     * Like getDocDate, returns the same Date instance the bean holds rather than a copy.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    /**
     * Returns the stored 8-character currency id unchanged. No amount in this class is converted
     * by it.
     */
    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }
}
