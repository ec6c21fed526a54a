/*
 * Carries one row of a wide set of columns as a plain serializable bean whose getters and setters
 * store and return values as given, with no validation, defaults or rules between fields. Every
 * field is a reference type, so each column can be null. The @Column names and lengths record
 * which column each field pairs with. The class has no @Entity or @Table annotation, so those
 * annotations do not by themselves make it a managed JPA entity. Keys come in two types,
 * BigDecimal for REC_KEY and BigInteger for the other two key columns, so callers must convert
 * between them when comparing.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class ArdtlView implements Serializable {

    /**
     * Fixed at 1L, so Java serialization still reads older serialized copies after fields are
     * added, with the new fields read as null. Changing a field's type makes those copies fail to
     * read, and a renamed field reads as null.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * TIMESTAMP keeps both the date and the time of day, so getDocDate can return a time
     * component. The getter hands back the same mutable Date object, so changing that object
     * alters this bean.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * Flag columns use Character rather than char so a NULL column maps to null. Unboxing a null
     * flag into a char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "BLOCK_FLG")
    private Character blockFlg;
    @Column(name = "CON_ACC", length = 256)
    private String conAcc;
    @Column(name = "CONT_ACC", length = 16)
    private String contAcc;
    @Column(name = "CONT_ACC_ID", length = 32)
    private String contAccId;
    @Column(name = "COST_ID", length = 16)
    private String costId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * Short holds -32768 to 32767 and may be null. Unboxing a null value, for example in
     * arithmetic, throws NullPointerException.
     */
    @Column(name = "FPERIOD")
    private Short fperiod;
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "OPEN_FLG")
    private Character openFlg;
    @Column(name = "PAY_ID", length = 32)
    private String payId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_FLG")
    private Character srcFlg;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * This key is a BigInteger while recKey is a BigDecimal, so BigDecimal.equals between them is
     * always false. To test whether this points at a row's recKey, convert one side first, for
     * example new BigDecimal(srcRecKey).compareTo(recKey) == 0.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SYS_FLG")
    private Character sysFlg;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    /**
     * No length is given, so JPA's default of 255 applies to schema generation for this column,
     * unlike the explicit lengths on the other String columns.
     */
    @Column(name = "VOUTYPE_ID")
    private String voutypeId;
    /**
     * Integer may be null when the column is NULL.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    /**
     * Same BigInteger type as srcRecKey, so these two keys compare directly with equals or
     * compareTo.
     */
    @Column(name = "VOU_REC_KEY")
    private BigInteger vouRecKey;

    public ArdtlView() {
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

    public Date getDocDate() {
        return docDate;
    }

    /**
     * Stores the caller's Date reference without copying, so later changes the caller makes to
     * that Date show through this bean.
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

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public Character getBlockFlg() {
        return blockFlg;
    }

    public void setBlockFlg(Character blockFlg) {
        this.blockFlg = blockFlg;
    }

    public String getConAcc() {
        return conAcc;
    }

    public void setConAcc(String conAcc) {
        this.conAcc = conAcc;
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

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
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

    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public Character getOpenFlg() {
        return openFlg;
    }

    public void setOpenFlg(Character openFlg) {
        this.openFlg = openFlg;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public Character getSrcFlg() {
        return srcFlg;
    }

    public void setSrcFlg(Character srcFlg) {
        this.srcFlg = srcFlg;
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

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public Character getSysFlg() {
        return sysFlg;
    }

    public void setSysFlg(Character sysFlg) {
        this.sysFlg = sysFlg;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getVoutypeId() {
        return voutypeId;
    }

    public void setVoutypeId(String voutypeId) {
        this.voutypeId = voutypeId;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public BigInteger getVouRecKey() {
        return vouRecKey;
    }

    public void setVouRecKey(BigInteger vouRecKey) {
        this.vouRecKey = vouRecKey;
    }
}
