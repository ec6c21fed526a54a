/*
 * Holds one row of balance-report column values as a mutable bean, with each field mapped to a
 * column by @Column. Its accessors only read or replace single fields, so no value is ever
 * computed from another: closing amounts are not derived from opening amounts plus CR and DR.
 * Period and year bounds are kept as strings, and flags are mostly Character. Every field starts
 * null, and no equals is declared, so equality is by identity.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class TempGlBal implements Serializable {

    /**
     * Left at 1, so older serialized instances load after compatible changes. New fields read back
     * as null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A BigDecimal key. Matching it with equals fails when scales differ, for example 5 versus
     * 5.0, while compareTo treats them as equal.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "ACC_LEVEL")
    private BigDecimal accLevel;
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "ANA_ID1", length = 32)
    private String anaId1;
    /**
     * Declared in column-name string order, so ANA_ID10 sits between ANA_ID1 and ANA_ID2.
     * Reflection order from getDeclaredFields is not guaranteed anyway, so code should not rely on
     * field position.
     */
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
    /**
     * Independent BigDecimal values. Calling setOpenDrBal and setDr leaves closeDrBal unchanged
     * until setCloseDrBal itself is called.
     */
    @Column(name = "CLOSE_CR_BAL")
    private BigDecimal closeCrBal;
    @Column(name = "CLOSE_DR_BAL")
    private BigDecimal closeDrBal;
    @Column(name = "CR")
    private BigDecimal cr;
    @Column(name = "CS_ID", length = 16)
    private String csId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DR")
    private BigDecimal dr;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * A String with no declared length, for which JPA's default length is 255. String comparison
     * is lexical, so "9".compareTo("10") is positive; period ranges compared as strings only order
     * numerically when zero-padded, such as "09" against "10".
     */
    @Column(name = "FROM_PERIOD")
    private String fromPeriod;
    @Column(name = "FROM_YEAR")
    private String fromYear;
    /**
     * A String, unlike the Character flags around it, so test it with equals against a String, not
     * with == against a char.
     */
    @Column(name = "INCL_MTHCLOSE")
    private String inclMthclose;
    /**
     * May be null. Unboxing it to a char without a null check throws NullPointerException.
     */
    @Column(name = "LOW_LEVEL_FLG")
    private Character lowLevelFlg;
    @Column(name = "OPEN_CR_BAL")
    private BigDecimal openCrBal;
    @Column(name = "OPEN_DR_BAL")
    private BigDecimal openDrBal;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "RPT_TYPE")
    private Character rptType;
    @Column(name = "TO_PERIOD")
    private String toPeriod;
    @Column(name = "TO_YEAR")
    private String toYear;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * A boxed Integer, so an unset site reads as null rather than 0. Unboxing it into an int
     * throws NullPointerException.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;

    /**
     * Keeps a public no-argument constructor even if another constructor is declared later.
     */
    public TempGlBal() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Stores the reference as given. BigDecimal is immutable, so the caller cannot alter the
     * stored key afterwards.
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

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public BigDecimal getAccLevel() {
        return accLevel;
    }

    public void setAccLevel(BigDecimal accLevel) {
        this.accLevel = accLevel;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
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

    public BigDecimal getCloseCrBal() {
        return closeCrBal;
    }

    public void setCloseCrBal(BigDecimal closeCrBal) {
        this.closeCrBal = closeCrBal;
    }

    public BigDecimal getCloseDrBal() {
        return closeDrBal;
    }

    public void setCloseDrBal(BigDecimal closeDrBal) {
        this.closeDrBal = closeDrBal;
    }

    public BigDecimal getCr() {
        return cr;
    }

    public void setCr(BigDecimal cr) {
        this.cr = cr;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public BigDecimal getDr() {
        return dr;
    }

    public void setDr(BigDecimal dr) {
        this.dr = dr;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getFromPeriod() {
        return fromPeriod;
    }

    public void setFromPeriod(String fromPeriod) {
        this.fromPeriod = fromPeriod;
    }

    public String getFromYear() {
        return fromYear;
    }

    public void setFromYear(String fromYear) {
        this.fromYear = fromYear;
    }

    public String getInclMthclose() {
        return inclMthclose;
    }

    public void setInclMthclose(String inclMthclose) {
        this.inclMthclose = inclMthclose;
    }

    public Character getLowLevelFlg() {
        return lowLevelFlg;
    }

    public void setLowLevelFlg(Character lowLevelFlg) {
        this.lowLevelFlg = lowLevelFlg;
    }

    public BigDecimal getOpenCrBal() {
        return openCrBal;
    }

    public void setOpenCrBal(BigDecimal openCrBal) {
        this.openCrBal = openCrBal;
    }

    public BigDecimal getOpenDrBal() {
        return openDrBal;
    }

    public void setOpenDrBal(BigDecimal openDrBal) {
        this.openDrBal = openDrBal;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public Character getRptType() {
        return rptType;
    }

    public void setRptType(Character rptType) {
        this.rptType = rptType;
    }

    public String getToPeriod() {
        return toPeriod;
    }

    public void setToPeriod(String toPeriod) {
        this.toPeriod = toPeriod;
    }

    public String getToYear() {
        return toYear;
    }

    public void setToYear(String toYear) {
        this.toYear = toYear;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }
}
