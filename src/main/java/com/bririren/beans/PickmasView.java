/*
 * Holds one record of thirty-nine columns. It shares the key, document, account and pick columns
 * with PickmasApp and adds account name, source-document links, totals, extra flags and audit
 * columns. It is a plain serializable holder with no logic: every field starts null, each setter
 * replaces exactly one value with no checks or conversions, and no field is derived from another.
 * Data goes in only through the setters and comes out through the getters as it was stored.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class PickmasView implements Serializable {

    /**
     * The serialization ID is fixed at 1, so adding a field keeps older serialized forms readable,
     * with the new field null; removing or retyping a field can break reading them.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Same column name and type as recKey in PickmasApp, so a key copies between the two beans
     * with no conversion.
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
     * Only DOC_DATE carries the TIMESTAMP mark in this class; DLY_DATE, PICK_COMPLETE_DATE,
     * CREATE_DATE and LASTUPDATE are Date fields with no temporal annotation.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * STATUS_FLG, PACK_FLG, PICK_FLG and PRINT_FLG are boxed and independent, so any of them may
     * be null, and setting one never changes another.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    /**
     * ACC_NAME is held next to ACC_ID with no link between them: setting accId does not look up or
     * clear accName, so a caller that changes one must keep the other in step itself.
     */
    @Column(name = "ACC_NAME", length = 256)
    private String accName;
    @Column(name = "BOOK_ID", length = 64)
    private String bookId;
    @Column(name = "CAMPAIGN_ID", length = 64)
    private String campaignId;
    /**
     * CARTON_KEY and SRC_REC_KEY are BigInteger, while REC_KEY is BigDecimal.
     */
    @Column(name = "CARTON_KEY")
    private BigInteger cartonKey;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DLY_DATE")
    private Date dlyDate;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * EMP_ID2 allows 64 characters and EMP_ID only 32, so a value moved from empId2 to empId can
     * exceed that column's declared length; neither setter checks this.
     */
    @Column(name = "EMP_ID2", length = 64)
    private String empId2;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "PACK_FLG")
    private Character packFlg;
    /**
     * PICK_COMPLETE_DATE and PICK_COMPLETE_TIME are separate fields, the second a String of up to
     * 256 characters. The bean derives neither from the other, so setting one leaves the other as
     * it was.
     */
    @Column(name = "PICK_COMPLETE_DATE")
    private Date pickCompleteDate;
    @Column(name = "PICK_COMPLETE_TIME", length = 256)
    private String pickCompleteTime;
    @Column(name = "PICK_FLG")
    private Character pickFlg;
    @Column(name = "PICK_USER_ID", length = 64)
    private String pickUserId;
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * REMARK has the largest declared length here, 2000 characters, but the setter still stores
     * longer text unchanged.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * SALETYPE_ID is declared at 64 characters here, twice the 32 that Pomaspayment declares for
     * the same column name.
     */
    @Column(name = "SALETYPE_ID", length = 64)
    private String saletypeId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * Comparing this BigInteger with a BigDecimal key needs a conversion first, for example new
     * BigDecimal(srcRecKey).compareTo(recKey) == 0; equals between the two types is always false.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * The totals are held exactly as given: the bean sums nothing, so they change only when a
     * caller sets them.
     */
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;
    @Column(name = "TOTAL_VOLUMN")
    private BigDecimal totalVolumn;
    @Column(name = "TOTAL_WEIGHT")
    private BigDecimal totalWeight;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    /**
     * The create and update audit fields are plain values with no lifecycle callbacks, so nothing
     * here fills them automatically; the caller sets them.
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
     * TIME_STAMP is a String of up to 64 characters, not a Date, so it is neither parsed nor
     * compared as a time.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * The no-argument constructor leaves every field null, so any getter can return null until its
     * setter has run.
     */
    public PickmasView() {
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

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public BigInteger getCartonKey() {
        return cartonKey;
    }

    public void setCartonKey(BigInteger cartonKey) {
        this.cartonKey = cartonKey;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public Date getDlyDate() {
        return dlyDate;
    }

    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public Character getPackFlg() {
        return packFlg;
    }

    public void setPackFlg(Character packFlg) {
        this.packFlg = packFlg;
    }

    public Date getPickCompleteDate() {
        return pickCompleteDate;
    }

    public void setPickCompleteDate(Date pickCompleteDate) {
        this.pickCompleteDate = pickCompleteDate;
    }

    public String getPickCompleteTime() {
        return pickCompleteTime;
    }

    public void setPickCompleteTime(String pickCompleteTime) {
        this.pickCompleteTime = pickCompleteTime;
    }

    public Character getPickFlg() {
        return pickFlg;
    }

    public void setPickFlg(Character pickFlg) {
        this.pickFlg = pickFlg;
    }

    public String getPickUserId() {
        return pickUserId;
    }

    public void setPickUserId(String pickUserId) {
        this.pickUserId = pickUserId;
    }

    public Character getPrintFlg() {
        return printFlg;
    }

    public void setPrintFlg(Character printFlg) {
        this.printFlg = printFlg;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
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

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }

    public BigDecimal getTotalVolumn() {
        return totalVolumn;
    }

    public void setTotalVolumn(BigDecimal totalVolumn) {
        this.totalVolumn = totalVolumn;
    }

    public BigDecimal getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(BigDecimal totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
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

    /**
     * Returns the stored Date object itself, not a copy, so changing it changes this bean's value.
     */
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

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
