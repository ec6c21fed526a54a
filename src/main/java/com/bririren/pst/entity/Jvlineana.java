package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Holds the EMP_ID, PROJ_ID, DEPT_ID, COST_ID and ANA_ID1 to ANA_ID10 columns of Jvline, without
 * CS_ID, plus currAmt, amt and distRate. Every field starts null, and the accessors store and
 * return values as given, with no check or conversion.
 */
public class Jvlineana implements Serializable {

    /**
     * mainRecKey and masRecKey are BigInteger while recKey is BigDecimal, so matching them needs a
     * conversion. BigDecimal.equals treats 7 and 7.00 as different, so compare with compareTo.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * JPA applies these lengths only when generating the schema. The setters accept strings of any
     * length.
     */
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "COST_ID", length = 16)
    private String costId;
    @Column(name = "ANA_ID1", length = 32)
    private String anaId1;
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
    @Column(name = "ANA_ID10", length = 32)
    private String anaId10;
    /**
     * currAmt, amt and distRate are independent nullable values. Nothing here derives one from the
     * others or requires them to be set together, so handle null before arithmetic; a null passed
     * to BigDecimal.add or multiply throws NullPointerException.
     */
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;
    @Column(name = "AMT")
    private BigDecimal amt;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "DIST_RATE")
    private BigDecimal distRate;

    @Column(name = "XAMT")
    private BigDecimal xamt;

    public Jvlineana() {
    }

    /**
     * Sets only recKey; all other fields stay null.
     */
    public Jvlineana(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * @return the empId
     */
    public String getEmpId() {
        return empId;
    }

    /**
     * @param empId the empId to set
     */
    public void setEmpId(String empId) {
        this.empId = empId;
    }

    /**
     * @return the projId
     */
    public String getProjId() {
        return projId;
    }

    /**
     * @param projId the projId to set
     */
    public void setProjId(String projId) {
        this.projId = projId;
    }

    /**
     * @return the deptId
     */
    public String getDeptId() {
        return deptId;
    }

    /**
     * @param deptId the deptId to set
     */
    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    /**
     * @return the costId
     */
    public String getCostId() {
        return costId;
    }

    /**
     * @param costId the costId to set
     */
    public void setCostId(String costId) {
        this.costId = costId;
    }

    /**
     * @return the anaId1
     */
    public String getAnaId1() {
        return anaId1;
    }

    /**
     * @param anaId1 the anaId1 to set
     */
    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    /**
     * @return the anaId2
     */
    public String getAnaId2() {
        return anaId2;
    }

    /**
     * @param anaId2 the anaId2 to set
     */
    public void setAnaId2(String anaId2) {
        this.anaId2 = anaId2;
    }

    /**
     * @return the anaId3
     */
    public String getAnaId3() {
        return anaId3;
    }

    /**
     * @param anaId3 the anaId3 to set
     */
    public void setAnaId3(String anaId3) {
        this.anaId3 = anaId3;
    }

    /**
     * @return the anaId4
     */
    public String getAnaId4() {
        return anaId4;
    }

    /**
     * @param anaId4 the anaId4 to set
     */
    public void setAnaId4(String anaId4) {
        this.anaId4 = anaId4;
    }

    /**
     * @return the anaId5
     */
    public String getAnaId5() {
        return anaId5;
    }

    /**
     * @param anaId5 the anaId5 to set
     */
    public void setAnaId5(String anaId5) {
        this.anaId5 = anaId5;
    }

    /**
     * @return the anaId6
     */
    public String getAnaId6() {
        return anaId6;
    }

    /**
     * @param anaId6 the anaId6 to set
     */
    public void setAnaId6(String anaId6) {
        this.anaId6 = anaId6;
    }

    /**
     * @return the anaId7
     */
    public String getAnaId7() {
        return anaId7;
    }

    /**
     * @param anaId7 the anaId7 to set
     */
    public void setAnaId7(String anaId7) {
        this.anaId7 = anaId7;
    }

    /**
     * @return the anaId8
     */
    public String getAnaId8() {
        return anaId8;
    }

    /**
     * @param anaId8 the anaId8 to set
     */
    public void setAnaId8(String anaId8) {
        this.anaId8 = anaId8;
    }

    /**
     * @return the anaId9
     */
    public String getAnaId9() {
        return anaId9;
    }

    /**
     * @param anaId9 the anaId9 to set
     */
    public void setAnaId9(String anaId9) {
        this.anaId9 = anaId9;
    }

    /**
     * @return the anaId10
     */
    public String getAnaId10() {
        return anaId10;
    }

    /**
     * @param anaId10 the anaId10 to set
     */
    public void setAnaId10(String anaId10) {
        this.anaId10 = anaId10;
    }

    /**
     * @return the currAmt
     */
    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    /**
     * @param currAmt the currAmt to set
     */
    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
    }

    /**
     * @return the amt
     */
    public BigDecimal getAmt() {
        return amt;
    }

    /**
     * @param amt the amt to set
     */
    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    /**
     * @return the remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * @param remark the remark to set
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * @return the createDate
     */
    public Date getCreateDate() {
        // Returns the stored Date instance, not a copy, so changing it changes this object's
        // value.
        return createDate;
    }

    /**
     * @param createDate the createDate to set
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * @return the createUserId
     */
    public String getCreateUserId() {
        return createUserId;
    }

    /**
     * @param createUserId the createUserId to set
     */
    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * @return the lastupdate
     */
    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * @param lastupdate the lastupdate to set
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    /**
     * @return the lastupdateUserId
     */
    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    /**
     * @param lastupdateUserId the lastupdateUserId to set
     */
    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    /**
     * @return the distRate
     */
    public BigDecimal getDistRate() {
        return distRate;
    }

    /**
     * @param distRate the distRate to set
     */
    public void setDistRate(BigDecimal distRate) {
        this.distRate = distRate;
    }

    public BigDecimal getXamt() {
        return xamt;
    }

    public void setXamt(BigDecimal xamt) {
        this.xamt = xamt;
    }
}
