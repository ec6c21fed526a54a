/*
 * Holds one document header row with the same key, organisation, location, document, status, print
 * flag, ANA_ID, department, employee, INVTRNTYPE_ID, store, total, remark and audit columns as
 * InvtrnimasView, but without TOTAL_QTY and TOTAL_VOLUMN and with INV_POST_KEY plus four REF text
 * columns added. Each getter/setter pair reads or writes one field with no checks, derived values
 * or shared state, so fields may be set in any order. The class declares no @Entity or @Id, so its
 * @Column annotations only name the matching result column and its allowed length.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class InvtrnpmasView implements Serializable {

    /**
     * serialVersionUID stays at 1L, so serialized headers from before a field change still load,
     * leaving added fields null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY is BigDecimal; compare keys with compareTo, since equals treats 7 and 7.00 as
     * different because of scale.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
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
     * statusFlg and printFlg are boxed Character fields that start null; unboxing either before it
     * is set throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * ANA_ID10 is declared between ANA_ID1 and ANA_ID2 because the fields follow sorted column
     * names; all ten hold up to 32 characters and are set independently.
     */
    @Column(name = "ANA_ID1", length = 32)
    private String anaId1;
    @Column(name = "ANA_ID10", length = 32)
    private String anaId10;
    @Column(name = "ANA_ID2", length = 32)
    private String anaId2;
    @Column(name = "ANA_ID3", length = 32)
    private String anaId3;
    @Column(name = "ANA_ID4", length = 32)
    private String anaId4;
    @Column(name = "ANA_ID5", length = 32)
    private String anaId5;
    @Column(name = "ANA_ID6", length = 32)
    private String anaId6;
    @Column(name = "ANA_ID7", length = 32)
    private String anaId7;
    @Column(name = "ANA_ID8", length = 32)
    private String anaId8;
    @Column(name = "ANA_ID9", length = 32)
    private String anaId9;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * grantTotal and totalRetail are held as given; the class does not compute them from lines or
     * check them against each other.
     */
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    @Column(name = "INVTRNTYPE_ID", length = 32)
    private String invtrntypeId;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "REF_LOC_ID", length = 32)
    private String refLocId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    /**
     * STORE_ID1 is declared with 32 characters and STORE_ID2 with 256; the setters accept any
     * length for both.
     */
    @Column(name = "STORE_ID1", length = 32)
    private String storeId1;
    @Column(name = "STORE_ID2", length = 256)
    private String storeId2;
    @Column(name = "TOTAL_RETAIL")
    private BigDecimal totalRetail;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "DLY_DATE")
    private Date dlyDate;
    /**
     * INV_POST_KEY is a string of up to 256 characters, not a number like REC_KEY, so it is not
     * comparable to the record key without conversion.
     */
    @Column(name = "INV_POST_KEY", length = 256)
    private String invPostKey;
    /**
     * REF1 to REF4 each allow up to 512 characters and are stored independently; the class never
     * combines or checks them.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * The constructor sets nothing, so every field, including grantTotal and totalRetail, starts
     * null rather than zero.
     */
    public InvtrnpmasView() {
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
        // The stored Date is the caller's own object, not a copy, so mutating it afterwards, or
        // mutating what getDocDate returns, alters this header.
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAnaId1() {
        return anaId1;
    }

    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    public String getAnaId10() {
        return anaId10;
    }

    public void setAnaId10(String anaId10) {
        this.anaId10 = anaId10;
    }

    public String getAnaId2() {
        return anaId2;
    }

    public void setAnaId2(String anaId2) {
        this.anaId2 = anaId2;
    }

    public String getAnaId3() {
        return anaId3;
    }

    public void setAnaId3(String anaId3) {
        this.anaId3 = anaId3;
    }

    public String getAnaId4() {
        return anaId4;
    }

    public void setAnaId4(String anaId4) {
        this.anaId4 = anaId4;
    }

    public String getAnaId5() {
        return anaId5;
    }

    public void setAnaId5(String anaId5) {
        this.anaId5 = anaId5;
    }

    public String getAnaId6() {
        return anaId6;
    }

    public void setAnaId6(String anaId6) {
        this.anaId6 = anaId6;
    }

    public String getAnaId7() {
        return anaId7;
    }

    public void setAnaId7(String anaId7) {
        this.anaId7 = anaId7;
    }

    public String getAnaId8() {
        return anaId8;
    }

    public void setAnaId8(String anaId8) {
        this.anaId8 = anaId8;
    }

    public String getAnaId9() {
        return anaId9;
    }

    public void setAnaId9(String anaId9) {
        this.anaId9 = anaId9;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public String getInvtrntypeId() {
        return invtrntypeId;
    }

    public void setInvtrntypeId(String invtrntypeId) {
        this.invtrntypeId = invtrntypeId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getMlownerId() {
        return mlownerId;
    }

    public void setMlownerId(String mlownerId) {
        this.mlownerId = mlownerId;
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

    public String getRefLocId() {
        return refLocId;
    }

    public void setRefLocId(String refLocId) {
        this.refLocId = refLocId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getStoreId1() {
        return storeId1;
    }

    public void setStoreId1(String storeId1) {
        this.storeId1 = storeId1;
    }

    public String getStoreId2() {
        return storeId2;
    }

    public void setStoreId2(String storeId2) {
        this.storeId2 = storeId2;
    }

    public BigDecimal getTotalRetail() {
        return totalRetail;
    }

    public void setTotalRetail(BigDecimal totalRetail) {
        this.totalRetail = totalRetail;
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

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getCopyCounts() {
        return copyCounts;
    }

    public void setCopyCounts(BigDecimal copyCounts) {
        this.copyCounts = copyCounts;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Date getDlyDate() {
        return dlyDate;
    }

    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
    }

    public String getInvPostKey() {
        return invPostKey;
    }

    public void setInvPostKey(String invPostKey) {
        this.invPostKey = invPostKey;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        // Like the other REF setters, this keeps the string as passed; the 512-character limit in
        // the annotation is not enforced here.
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
        // The four audit fields are ordinary properties; nothing in this class fills the create or
        // last-update values automatically, so the caller must set them.
        this.lastupdateUserId = lastupdateUserId;
    }
}
