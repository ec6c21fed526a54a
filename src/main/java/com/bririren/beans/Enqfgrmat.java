/*
 * Holds one row's values as a flat bean: document identity and status, stock and category codes,
 * work-order references, and a long run of BigDecimal cost amounts, each tied to a column by its
 * @Column name. Everything flows through plain getter/setter pairs that store and return exactly
 * what they receive. No cost is derived from another, and no value is checked against its declared
 * length. A new instance has all fields null, so every reader must allow for missing values.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Persistence annotations appear only on fields; the class itself declares no table and marks no
 * identifier.
 */
public class Enqfgrmat implements Serializable {

    /**
     * Kept at 1L, so serialized instances stay readable across field changes, with fields missing
     * from an older stream restored as null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigDecimal equals also compares scale, so a key of 7 and one of 7.00 are unequal under
     * equals but return 0 from compareTo.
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
     * TIMESTAMP keeps both date and time. The Date object is stored and returned by reference, so
     * outside mutation of it shows up in this bean.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * Wrapper Character, so an unset status is null rather than a default character; unboxing it
     * into a char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    /**
     * Eight category columns, cat1Id to cat8Id, all of length 16. Each is set on its own, and the
     * bean keeps no rule that a lower number must be filled before a higher one.
     */
    @Column(name = "CAT1_ID", length = 16)
    private String cat1Id;
    @Column(name = "CAT2_ID", length = 16)
    private String cat2Id;
    @Column(name = "CAT3_ID", length = 16)
    private String cat3Id;
    @Column(name = "CAT4_ID", length = 16)
    private String cat4Id;
    @Column(name = "CAT5_ID", length = 16)
    private String cat5Id;
    @Column(name = "CAT6_ID", length = 16)
    private String cat6Id;
    @Column(name = "CAT7_ID", length = 16)
    private String cat7Id;
    @Column(name = "CAT8_ID", length = 16)
    private String cat8Id;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * No length is declared, so JPA's default of 255 applies here, unlike the 32 declared for
     * STORE_ID further down.
     */
    @Column(name = "FG_STORE_ID")
    private String fgStoreId;
    /**
     * Also left at the default length of 255; it is not linked to any other unit field in this
     * bean.
     */
    @Column(name = "FG_UOM_ID")
    private String fgUomId;
    /**
     * BigInteger, while recKey is BigDecimal, so matching the two needs a conversion. new
     * BigDecimal(fgrRecKey) keeps the exact value, whereas recKey.toBigInteger() drops any
     * fraction, turning 40.5 into 40.
     */
    @Column(name = "FGR_REC_KEY")
    private BigInteger fgrRecKey;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    /**
     * matStkId and mpsStkId take the default length 255, while stkId is declared at 32, so a value
     * held in these may not fit STK_ID.
     */
    @Column(name = "MAT_STK_ID")
    private String matStkId;
    @Column(name = "MPS_STK_ID")
    private String mpsStkId;
    @Column(name = "OPT_ID", length = 32)
    private String optId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * Integer rather than int, so an unset siteNum is null. Values are bounded by the int range,
     * from -2147483648 to 2147483647.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_TYPE")
    private Character stkType;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * woDocId shares length 64 with docId, so a document id copied from docId fits without
     * truncation.
     */
    @Column(name = "WO_DOC_ID", length = 64)
    private String woDocId;
    /**
     * Another BigInteger key, handled the same way as fgrRecKey when compared with the BigDecimal
     * recKey.
     */
    @Column(name = "WO_REC_KEY")
    private BigInteger woRecKey;
    @Column(name = "WO_TYPE")
    private Character woType;
    /**
     * The cost fields from here to the end are BigDecimal with no precision or scale declared, so
     * a generated schema uses provider defaults, and each setter keeps the caller's scale
     * unchanged.
     */
    @Column(name = "ACT_MAT_COST")
    private BigDecimal actMatCost;
    @Column(name = "FG_STK_COST")
    private BigDecimal fgStkCost;
    @Column(name = "FOH_COST")
    private BigDecimal fohCost;
    @Column(name = "LB_COST")
    private BigDecimal lbCost;
    @Column(name = "MAT_COST")
    private BigDecimal matCost;
    /**
     * matStdCost and stdMatCost are different fields mapped to different columns, MAT_STD_COST and
     * STD_MAT_COST, so calling one setter in place of the other writes to the wrong column.
     */
    @Column(name = "MAT_MTH_COST")
    private BigDecimal matMthCost;
    @Column(name = "MAT_STD_COST")
    private BigDecimal matStdCost;
    @Column(name = "OPT_COST")
    private BigDecimal optCost;
    @Column(name = "OS_COST")
    private BigDecimal osCost;
    /**
     * Each cost kind appears up to three ways, as plain (fohCost), standard (stdFohCost) and total
     * standard (totalStdFohCost), and the bean relates none of them. Setting stdFohCost leaves
     * totalStdFohCost as it was.
     */
    @Column(name = "STD_FOH_COST")
    private BigDecimal stdFohCost;
    @Column(name = "STD_LB_COST")
    private BigDecimal stdLbCost;
    @Column(name = "STD_MAT_COST")
    private BigDecimal stdMatCost;
    @Column(name = "STD_OPT_COST")
    private BigDecimal stdOptCost;
    @Column(name = "STD_OS_COST")
    private BigDecimal stdOsCost;
    @Column(name = "STD_VOH_COST")
    private BigDecimal stdVohCost;
    @Column(name = "STK_MTH_COST")
    private BigDecimal stkMthCost;
    /**
     * totalStdFohCost and the other total fields hold only what a setter last received; they are
     * never summed from the std fields.
     */
    @Column(name = "TOTAL_STD_FOH_COST")
    private BigDecimal totalStdFohCost;
    @Column(name = "TOTAL_STD_LB_COST")
    private BigDecimal totalStdLbCost;
    @Column(name = "TOTAL_STD_MAT_COST")
    private BigDecimal totalStdMatCost;
    @Column(name = "TOTAL_STD_OPT_COST")
    private BigDecimal totalStdOptCost;
    @Column(name = "TOTAL_STD_OS_COST")
    private BigDecimal totalStdOsCost;
    @Column(name = "TOTAL_STD_VOH_COST")
    private BigDecimal totalStdVohCost;
    @Column(name = "VOH_COST")
    private BigDecimal vohCost;

    /**
     * The no-argument constructor lets reflective mappers create an empty instance before calling
     * setters; all fields start null.
     */
    public Enqfgrmat() {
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
     * Returns the stored Date itself, not a copy, so setTime on the result alters this bean's
     * docDate.
     */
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

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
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

    public String getFgStoreId() {
        return fgStoreId;
    }

    public void setFgStoreId(String fgStoreId) {
        this.fgStoreId = fgStoreId;
    }

    public String getFgUomId() {
        return fgUomId;
    }

    public void setFgUomId(String fgUomId) {
        this.fgUomId = fgUomId;
    }

    /**
     * Returns null until set. Convert with new BigDecimal(...) before comparing it to getRecKey.
     */
    public BigInteger getFgrRecKey() {
        return fgrRecKey;
    }

    public void setFgrRecKey(BigInteger fgrRecKey) {
        this.fgrRecKey = fgrRecKey;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getMatStkId() {
        return matStkId;
    }

    public void setMatStkId(String matStkId) {
        this.matStkId = matStkId;
    }

    public String getMpsStkId() {
        return mpsStkId;
    }

    public void setMpsStkId(String mpsStkId) {
        this.mpsStkId = mpsStkId;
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

    /**
     * Returns an Integer, so int n = getSiteNum() throws NullPointerException when the field is
     * unset.
     */
    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public Character getStkType() {
        return stkType;
    }

    public void setStkType(Character stkType) {
        this.stkType = stkType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public Character getWoType() {
        return woType;
    }

    public void setWoType(Character woType) {
        this.woType = woType;
    }

    /**
     * BigDecimal is immutable, so handing out the stored reference cannot let a caller change this
     * field's value in place.
     */
    public BigDecimal getActMatCost() {
        return actMatCost;
    }

    public void setActMatCost(BigDecimal actMatCost) {
        this.actMatCost = actMatCost;
    }

    public BigDecimal getFgStkCost() {
        return fgStkCost;
    }

    public void setFgStkCost(BigDecimal fgStkCost) {
        this.fgStkCost = fgStkCost;
    }

    public BigDecimal getFohCost() {
        return fohCost;
    }

    public void setFohCost(BigDecimal fohCost) {
        this.fohCost = fohCost;
    }

    public BigDecimal getLbCost() {
        return lbCost;
    }

    public void setLbCost(BigDecimal lbCost) {
        this.lbCost = lbCost;
    }

    public BigDecimal getMatCost() {
        return matCost;
    }

    public void setMatCost(BigDecimal matCost) {
        this.matCost = matCost;
    }

    public BigDecimal getMatMthCost() {
        return matMthCost;
    }

    public void setMatMthCost(BigDecimal matMthCost) {
        this.matMthCost = matMthCost;
    }

    public BigDecimal getMatStdCost() {
        return matStdCost;
    }

    public void setMatStdCost(BigDecimal matStdCost) {
        this.matStdCost = matStdCost;
    }

    public BigDecimal getOptCost() {
        return optCost;
    }

    public void setOptCost(BigDecimal optCost) {
        this.optCost = optCost;
    }

    public BigDecimal getOsCost() {
        return osCost;
    }

    public void setOsCost(BigDecimal osCost) {
        this.osCost = osCost;
    }

    public BigDecimal getStdFohCost() {
        return stdFohCost;
    }

    public void setStdFohCost(BigDecimal stdFohCost) {
        this.stdFohCost = stdFohCost;
    }

    public BigDecimal getStdLbCost() {
        return stdLbCost;
    }

    public void setStdLbCost(BigDecimal stdLbCost) {
        this.stdLbCost = stdLbCost;
    }

    public BigDecimal getStdMatCost() {
        return stdMatCost;
    }

    public void setStdMatCost(BigDecimal stdMatCost) {
        this.stdMatCost = stdMatCost;
    }

    public BigDecimal getStdOptCost() {
        return stdOptCost;
    }

    public void setStdOptCost(BigDecimal stdOptCost) {
        this.stdOptCost = stdOptCost;
    }

    public BigDecimal getStdOsCost() {
        return stdOsCost;
    }

    public void setStdOsCost(BigDecimal stdOsCost) {
        this.stdOsCost = stdOsCost;
    }

    public BigDecimal getStdVohCost() {
        return stdVohCost;
    }

    public void setStdVohCost(BigDecimal stdVohCost) {
        this.stdVohCost = stdVohCost;
    }

    public BigDecimal getStkMthCost() {
        return stkMthCost;
    }

    public void setStkMthCost(BigDecimal stkMthCost) {
        this.stkMthCost = stkMthCost;
    }

    public BigDecimal getTotalStdFohCost() {
        return totalStdFohCost;
    }

    public void setTotalStdFohCost(BigDecimal totalStdFohCost) {
        this.totalStdFohCost = totalStdFohCost;
    }

    public BigDecimal getTotalStdLbCost() {
        return totalStdLbCost;
    }

    public void setTotalStdLbCost(BigDecimal totalStdLbCost) {
        this.totalStdLbCost = totalStdLbCost;
    }

    public BigDecimal getTotalStdMatCost() {
        return totalStdMatCost;
    }

    public void setTotalStdMatCost(BigDecimal totalStdMatCost) {
        this.totalStdMatCost = totalStdMatCost;
    }

    public BigDecimal getTotalStdOptCost() {
        return totalStdOptCost;
    }

    public void setTotalStdOptCost(BigDecimal totalStdOptCost) {
        this.totalStdOptCost = totalStdOptCost;
    }

    public BigDecimal getTotalStdOsCost() {
        return totalStdOsCost;
    }

    public void setTotalStdOsCost(BigDecimal totalStdOsCost) {
        this.totalStdOsCost = totalStdOsCost;
    }

    public BigDecimal getTotalStdVohCost() {
        return totalStdVohCost;
    }

    public void setTotalStdVohCost(BigDecimal totalStdVohCost) {
        this.totalStdVohCost = totalStdVohCost;
    }

    public BigDecimal getVohCost() {
        return vohCost;
    }

    /**
     * Stores null, zero or negative amounts unchanged; no cost setter in the bean enforces a
     * range.
     */
    public void setVohCost(BigDecimal vohCost) {
        this.vohCost = vohCost;
    }
}
