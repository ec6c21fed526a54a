/*
 * Holds the column values of one record as a serializable JavaBean. Each private field carries a
 * JPA @Column annotation with its column name and, for most strings, a maximum length. A public
 * getter and setter pair reads or replaces each field. No method computes, validates or converts
 * anything, and no field depends on another, so callers may fill the fields in any order. A getter
 * returns null until its setter has been called, and instances are mutable and unsynchronized, so
 * sharing one across threads needs outside coordination.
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
 * Default serialization covers every field, since BigDecimal, BigInteger, String, Date and
 * Character are all serializable; adding a field of a non-serializable type would make writing an
 * instance throw NotSerializableException.
 */
public class Enqiqc implements Serializable {

    /**
     * Deserialization compares this value, not the field list, so streams written while it stays
     * 1L still load after fields are added, with the new fields left null; changing it makes those
     * streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigDecimal keeps exact decimal digits with no floating-point rounding; SRC_REC_KEY below is
     * a BigInteger, so the two keys are not interchangeable without conversion.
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
     * TemporalType.TIMESTAMP maps the date plus the time of day; DATE would keep only the day and
     * TIME only the clock part.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * Character rather than char lets each flag be null for an empty column, which a primitive
     * char, defaulting to zero, cannot show.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "EXT_FLG")
    private Character extFlg;
    @Column(name = "FAULT_ID", length = 64)
    private String faultId;
    @Column(name = "INT_FLG")
    private Character intFlg;
    /**
     * PARA_RENK1, PARA_RENK2 and QC_STATUS give no length, so the JPA default of 255 applies
     * wherever a schema is generated or validated from these annotations.
     */
    @Column(name = "PARA_RENK1")
    private String paraRenk1;
    @Column(name = "PARA_RENK2")
    private String paraRenk2;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    @Column(name = "PROCESS_ID", length = 64)
    private String processId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "QC_ID", length = 64)
    private String qcId;
    @Column(name = "QC_STATUS")
    private String qcStatus;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * Moving a value from recKey into this field needs conversion: BigDecimal.toBigIntegerExact()
     * turns 12.0 into 12 but throws ArithmeticException for 12.5.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    /**
     * Leaves every field null; reflection-based frameworks such as JPA providers need a public
     * no-argument constructor to create the bean before calling setters.
     */
    public Enqiqc() {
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
     * Returns the stored Date itself, not a copy, so a caller that calls setTime on it changes
     * this bean; setDocDate likewise keeps the caller's own object.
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

    public Character getExtFlg() {
        return extFlg;
    }

    public void setExtFlg(Character extFlg) {
        this.extFlg = extFlg;
    }

    public String getFaultId() {
        return faultId;
    }

    public void setFaultId(String faultId) {
        this.faultId = faultId;
    }

    public Character getIntFlg() {
        return intFlg;
    }

    public void setIntFlg(Character intFlg) {
        this.intFlg = intFlg;
    }

    public String getParaRenk1() {
        return paraRenk1;
    }

    public void setParaRenk1(String paraRenk1) {
        this.paraRenk1 = paraRenk1;
    }

    public String getParaRenk2() {
        return paraRenk2;
    }

    public void setParaRenk2(String paraRenk2) {
        this.paraRenk2 = paraRenk2;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getQcId() {
        return qcId;
    }

    public void setQcId(String qcId) {
        this.qcId = qcId;
    }

    public String getQcStatus() {
        return qcStatus;
    }

    public void setQcStatus(String qcStatus) {
        this.qcStatus = qcStatus;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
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

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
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

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }
}
