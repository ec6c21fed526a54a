/*
 * Holds one row of column values moved to or from a table through JPA @Column mappings, with one
 * private field per column and a plain getter and setter pair for each. No method computes or
 * checks anything. Each setter stores its argument as given, including null, and each getter
 * returns the stored reference. Any rule on lengths, flag values or quantities must therefore be
 * kept by the code that fills or reads the bean. The public no-argument constructor and the
 * Serializable marker let reflection-based mappers create instances and let instances pass through
 * Java serialization.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class TrnSamplerFromWomat implements Serializable {

    /**
     * Java serialization compares this constant when reading an instance back. Changing it makes
     * instances serialized earlier fail with InvalidClassException, so keep it fixed unless that
     * break is wanted.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal while lineRecKey below is a BigInteger, so code that copies one key
     * into the other must convert. For example, toBigInteger turns 12.7 into 12 and silently drops
     * the fraction.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length values on String columns are mapping metadata only. Nothing in this class trims
     * or rejects a longer value, so the eight-character limit here holds only if callers respect
     * it.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * Flag columns use the Character wrapper rather than char so that a null column value can be
     * held. Null-check a getter result before unboxing it into a char, or a NullPointerException
     * follows.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "BULK_FLG")
    private Character bulkFlg;
    @Column(name = "CHK_FLG")
    private Character chkFlg;
    @Column(name = "COST_DIST")
    private BigDecimal costDist;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "LAST_GR_COST")
    private BigDecimal lastGrCost;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "OPT_ID", length = 32)
    private String optId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "ROUTE_ID", length = 32)
    private String routeId;
    @Column(name = "SRC_CUST_ID", length = 32)
    private String srcCustId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_ID_MAT", length = 256)
    private String stkIdMat;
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
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    /**
     * Compare quantities with compareTo rather than equals, because BigDecimal equals also
     * compares scale: 5.0 and 5.00 are unequal under equals, but compareTo returns 0.
     */
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "WO_TYPE")
    private Character woType;
    @Column(name = "WOTYPE_ID", length = 32)
    private String wotypeId;

    /**
     * Leaves every field null, so a new instance has no key, flags or quantity until setters or a
     * mapper fill them.
     */
    public TrnSamplerFromWomat() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * BigDecimal is immutable, so storing the caller's reference directly lets no later change by
     * the caller alter this bean.
     */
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getBulkFlg() {
        return bulkFlg;
    }

    public void setBulkFlg(Character bulkFlg) {
        this.bulkFlg = bulkFlg;
    }

    public Character getChkFlg() {
        return chkFlg;
    }

    public void setChkFlg(Character chkFlg) {
        this.chkFlg = chkFlg;
    }

    public BigDecimal getCostDist() {
        return costDist;
    }

    public void setCostDist(BigDecimal costDist) {
        this.costDist = costDist;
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

    public BigDecimal getLastGrCost() {
        return lastGrCost;
    }

    public void setLastGrCost(BigDecimal lastGrCost) {
        this.lastGrCost = lastGrCost;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getRemark() {
        return remark;
    }

    /**
     * Stores the string unchanged. A value longer than 2000 characters is still held in memory;
     * only the column metadata names that limit.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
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

    public String getStkIdMat() {
        return stkIdMat;
    }

    public void setStkIdMat(String stkIdMat) {
        this.stkIdMat = stkIdMat;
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

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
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

    /**
     * Any Character is accepted, including null; no check against a set of allowed codes is made
     * here.
     */
    public void setWoType(Character woType) {
        this.woType = woType;
    }

    public String getWotypeId() {
        return wotypeId;
    }

    public void setWotypeId(String wotypeId) {
        this.wotypeId = wotypeId;
    }
}
