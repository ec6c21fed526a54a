/*
 * Carries one row of a wide column set keyed by REC_KEY and labelled by DOC_ID and DOC_DATE. The
 * columns cover status, customer and supplier ids, delivery address parts, stock attributes,
 * quantities, dates and several cross-reference keys. Each column is a nullable field paired with
 * a plain getter and setter, and the javax.persistence @Column annotations only bind a field to a
 * column name and, for most text, a declared length. No field is derived from another and no
 * method reads more than its own field. The class therefore enforces no invariant, and any
 * consistency between, say, planQty, finishQty and badQty is left to the code that fills it.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class WomasView implements Serializable {

    /**
     * Fixed at 1, so serialized instances stay readable across builds regardless of field changes.
     * Changing this value makes older streams fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The only key held as BigDecimal. srcRecKey, oriRecKey, mpsRecKey, mpsItemRecKey, prRecKey,
     * srcItemRecKey and dismantleKey are all BigInteger, so linking this key to any of them needs
     * a conversion, e.g. new BigDecimal(srcRecKey).compareTo(recKey) == 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * TIME_STAMP is kept as a String of up to 64 characters rather than a Date. It is neither
     * parsed nor checked here, and sorting by it compares characters, not instants.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * Flags are Character objects, so null means unset and is distinct from any character value.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
    /**
     * Free text of up to 256 characters. Nothing in the class parses or interprets it.
     */
    @Column(name = "CONDITION", length = 256)
    private String condition;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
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
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "ROLE_ID", length = 32)
    private String roleId;
    @Column(name = "ROUTE_ID", length = 32)
    private String routeId;
    @Column(name = "SRC_APP_CODE", length = 32)
    private String srcAppCode;
    @Column(name = "SRC_CUST_ID", length = 32)
    private String srcCustId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_ID_PROD", length = 256)
    private String stkIdProd;
    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;
    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "SUB_STATUS", length = 256)
    private String subStatus;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * woType (one Character) and wotypeId (text up to 32) are separate columns. Setting one never
     * fills or checks the other.
     */
    @Column(name = "WO_TYPE")
    private Character woType;
    @Column(name = "WOTYPE_ID", length = 32)
    private String wotypeId;
    /**
     * The type is BigDecimal, so a fractional count can be stored; nothing here rounds it or
     * rejects a negative value.
     */
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;
    @Column(name = "MATERIAL_STATUS")
    private String materialStatus;
    /**
     * Quantities are BigDecimal, so sums such as finishQty.add(badQty) go through method calls
     * rather than operators. compareTo treats 100 and 100.00 as equal, where equals does not.
     */
    @Column(name = "BAD_QTY")
    private BigDecimal badQty;
    @Column(name = "CHK_FLG")
    private Character chkFlg;
    /**
     * java.util.Date is mutable, and getCompleteDate returns the stored object itself. A caller
     * that calls setTime on the returned value therefore changes this bean too, and the same holds
     * for every Date field here.
     */
    @Column(name = "COMPLETE_DATE")
    private Date completeDate;
    @Column(name = "CUST_NAME", length = 256)
    private String custName;
    /**
     * The delivery address is a name plus four separate lines of up to 512 characters each.
     * Nothing joins or orders them, so code that builds one address string decides how null lines
     * are treated.
     */
    @Column(name = "DADDR_NAME", length = 512)
    private String daddrName;
    @Column(name = "DADDRESS1", length = 512)
    private String daddress1;
    @Column(name = "DADDRESS2", length = 512)
    private String daddress2;
    @Column(name = "DADDRESS3", length = 512)
    private String daddress3;
    @Column(name = "DADDRESS4", length = 512)
    private String daddress4;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "DFAX", length = 64)
    private String dfax;
    /**
     * BigInteger key, whole numbers only, and independent of recKey.
     */
    @Column(name = "DISMANTLE_KEY")
    private BigInteger dismantleKey;
    @Column(name = "DPHONE", length = 64)
    private String dphone;
    @Column(name = "DPOSTALCODE", length = 64)
    private String dpostalcode;
    @Column(name = "DUE_DATE")
    private Date dueDate;
    @Column(name = "FINISH_QTY")
    private BigDecimal finishQty;
    /**
     * Whole numbers only. The class fixes no unit, so readers must agree on one elsewhere.
     */
    @Column(name = "LEAD_TIME")
    private BigInteger leadTime;
    @Column(name = "MAT_READY_DATE")
    private Date matReadyDate;
    /**
     * mpsDocId is text while mpsRecKey and mpsItemRecKey are numeric. The three are independent
     * fields, so setting one never fills the others.
     */
    @Column(name = "MPS_DOC_ID", length = 64)
    private String mpsDocId;
    @Column(name = "MPS_ITEM_REC_KEY")
    private BigInteger mpsItemRecKey;
    @Column(name = "MPS_REC_KEY")
    private BigInteger mpsRecKey;
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "PLAN_QTY")
    private BigDecimal planQty;
    @Column(name = "PR_DOC_ID", length = 64)
    private String prDocId;
    @Column(name = "PR_REC_KEY")
    private BigInteger prRecKey;
    @Column(name = "PROD_MODEL", length = 256)
    private String prodModel;
    @Column(name = "PROD_NAME", length = 512)
    private String prodName;
    @Column(name = "PROD_NAME_LANG", length = 256)
    private String prodNameLang;
    /**
     * ref1 to ref4 are four independent free-text columns of up to 512 characters, with no order
     * or meaning imposed here.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "REF_STK_ID", length = 32)
    private String refStkId;
    /**
     * The longest text column, at 2000 characters. The setter still stores longer strings
     * untouched.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_DOC_DATE")
    private Date srcDocDate;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_ITEM_REC_KEY")
    private BigInteger srcItemRecKey;
    /**
     * Declared with the same length of 8 as locId, so a locId value always fits here by
     * declaration. Nothing copies one into the other.
     */
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "START_DATE")
    private Date startDate;
    @Column(name = "STK_MODEL", length = 256)
    private String stkModel;
    @Column(name = "STK_NAME", length = 512)
    private String stkName;
    @Column(name = "STK_NAME_LANG", length = 256)
    private String stkNameLang;
    @Column(name = "SUPP_NAME", length = 128)
    private String suppName;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    /**
     * Creation and last-update times are plain fields. No code here stamps them on set, so they
     * hold only what a caller or loader puts in.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Leaves every field null, and lets frameworks instantiate the bean reflectively before
     * calling the setters.
     */
    public WomasView() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Stores the reference with no null or scale check. A recKey of 7 and one of 7.00 are kept
     * exactly as given.
     */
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

    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date object rather than a copy, so later changes the caller makes to it
     * show through getDocDate.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    /**
     * Accepts any Character, including null. No set of allowed flag values is checked here.
     */
    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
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

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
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

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(String subStatus) {
        this.subStatus = subStatus;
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

    public BigDecimal getCopyCounts() {
        return copyCounts;
    }

    public void setCopyCounts(BigDecimal copyCounts) {
        this.copyCounts = copyCounts;
    }

    public String getMaterialStatus() {
        return materialStatus;
    }

    public void setMaterialStatus(String materialStatus) {
        this.materialStatus = materialStatus;
    }

    public BigDecimal getBadQty() {
        return badQty;
    }

    public void setBadQty(BigDecimal badQty) {
        this.badQty = badQty;
    }

    public Character getChkFlg() {
        return chkFlg;
    }

    public void setChkFlg(Character chkFlg) {
        this.chkFlg = chkFlg;
    }

    public Date getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(Date completeDate) {
        this.completeDate = completeDate;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDfax() {
        return dfax;
    }

    public void setDfax(String dfax) {
        this.dfax = dfax;
    }

    public BigInteger getDismantleKey() {
        return dismantleKey;
    }

    public void setDismantleKey(BigInteger dismantleKey) {
        this.dismantleKey = dismantleKey;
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

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public BigDecimal getFinishQty() {
        return finishQty;
    }

    public void setFinishQty(BigDecimal finishQty) {
        this.finishQty = finishQty;
    }

    public BigInteger getLeadTime() {
        return leadTime;
    }

    public void setLeadTime(BigInteger leadTime) {
        this.leadTime = leadTime;
    }

    public Date getMatReadyDate() {
        return matReadyDate;
    }

    public void setMatReadyDate(Date matReadyDate) {
        this.matReadyDate = matReadyDate;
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

    public BigInteger getMpsRecKey() {
        return mpsRecKey;
    }

    public void setMpsRecKey(BigInteger mpsRecKey) {
        this.mpsRecKey = mpsRecKey;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public BigDecimal getPlanQty() {
        return planQty;
    }

    /**
     * Stores the value as given. Nothing compares it with finishQty or badQty, so a finishQty
     * above planQty is accepted.
     */
    public void setPlanQty(BigDecimal planQty) {
        this.planQty = planQty;
    }

    public String getPrDocId() {
        return prDocId;
    }

    public void setPrDocId(String prDocId) {
        this.prDocId = prDocId;
    }

    public BigInteger getPrRecKey() {
        return prRecKey;
    }

    public void setPrRecKey(BigInteger prRecKey) {
        this.prRecKey = prRecKey;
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

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * No truncation to the declared 2000 characters happens here.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getSrcDocDate() {
        return srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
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

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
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

    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * Overwrites the previous value without comparing it with createDate, so a lastupdate earlier
     * than createDate is accepted.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}
