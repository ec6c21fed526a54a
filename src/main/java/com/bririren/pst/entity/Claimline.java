/*
 * Holds one line record as a serializable bean. It links to other records through two whole-number
 * keys and a decimal line number. It carries an account and a credit account, ten analysis codes,
 * and budget, approving and balance figures. It also has source, invoice, tax and total amounts in
 * both a transaction and a home currency, a tax code, rate and tax-only flag, and descriptive
 * text. Every field maps to its column by name, and accessors only store and return values.
 * Relations among the amounts, such as tax against rate or home against currency figures, hold
 * only if the calling code sets them consistently.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Claimline implements Serializable {

    /**
     * The fixed version id lets serialized lines be read back after fields change; added fields
     * arrive null.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * mainRecKey and masRecKey are BigInteger while recKey is BigDecimal. new
     * BigDecimal(BigInteger.valueOf(42)).compareTo(new BigDecimal("42.0")) is 0, but equals is
     * false because the scales 0 and 1 differ.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    /**
     * lineNo is a BigDecimal, so it can hold fractional values such as 1.5. Nothing here keeps
     * numbers unique or consecutive among lines that share a parent key.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "ACC_ID", length = 16)
    private String accId;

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

    /**
     * approvingAmt, balanceAmt and budgetAmt are independent fields. Setting budgetAmt to 1000 and
     * approvingAmt to 200 leaves balanceAmt at whatever was last stored.
     */
    @Column(name = "APPROVING_AMT")
    private BigDecimal approvingAmt;

    @Column(name = "BALANCE_AMT")
    private BigDecimal balanceAmt;

    @Column(name = "BUDGET_AMT")
    private BigDecimal budgetAmt;

    @Column(name = "BUDGET_DEPT_ID", length = 32)
    private String budgetDeptId;

    @Column(name = "CLAIM_ID", length = 32)
    private String claimId;

    /**
     * crAccId has the same width as accId, and neither is checked against the other, so both may
     * hold the same code.
     */
    @Column(name = "CR_ACC_ID", length = 16)
    private String crAccId;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    /**
     * The transaction-currency amounts are stored exactly as passed: no rounding, no scale and no
     * sum across invoice, tax and total is applied.
     */
    @Column(name = "CURR_INV_AMT")
    private BigDecimal currInvAmt;

    /**
     * Changing the rate recalculates nothing; the home amounts below keep their previous values
     * until set again.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    @Column(name = "CURR_SRC_AMT")
    private BigDecimal currSrcAmt;

    @Column(name = "CURR_TAX_AMT")
    private BigDecimal currTaxAmt;

    @Column(name = "CURR_TOT_AMT")
    private BigDecimal currTotAmt;

    @Column(name = "CUST_ID", length = 16)
    private String custId;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    @Column(name = "DESCRIPTION", length = 512)
    private String description;

    @Column(name = "EXPENSES_AMT")
    private BigDecimal expensesAmt;

    @Column(name = "HOME_INV_AMT")
    private BigDecimal homeInvAmt;

    @Column(name = "HOME_TAX_AMT")
    private BigDecimal homeTaxAmt;

    @Column(name = "HOME_TOT_AMT")
    private BigDecimal homeTotAmt;

    /**
     * itemDate is a mutable Date whose getter returns the stored instance, not a copy.
     */
    @Column(name = "ITEM_DATE")
    private Date itemDate;

    /**
     * myeventRecKey is a BigInteger and stays null until set; nothing here looks up or validates
     * the record it names.
     */
    @Column(name = "MYEVENT_REC_KEY")
    private BigInteger myeventRecKey;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "PAY_ID", length = 32)
    private String payId;

    @Column(name = "PROJ_ID", length = 16)
    private String projId;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    /**
     * srcAmt and currSrcAmt are separate fields; setting one never touches the other.
     */
    @Column(name = "SRC_AMT")
    private BigDecimal srcAmt;

    @Column(name = "SUPP_ID", length = 16)
    private String suppId;

    @Column(name = "TAX_ID", length = 8)
    private String taxId;

    /**
     * taxOnlyFlg is a boxed Character and is null until set. Comparing it with
     * Character.valueOf(...).equals(flag) avoids the NullPointerException that unboxing a null
     * flag would throw.
     */
    @Column(name = "TAX_ONLY_FLG")
    private Character taxOnlyFlg;

    /**
     * taxRate is stored with whatever scale the caller gives it, and no range is enforced, so 0.05
     * and 0.050 are both kept as passed.
     */
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;

    /**
     * No-argument constructor for bean tooling; every field starts null.
     */
    public Claimline() {
    }

    /**
     * Sets only recKey; all other fields stay null.
     */
    public Claimline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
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

    public BigDecimal getApprovingAmt() {
        return approvingAmt;
    }

    public void setApprovingAmt(BigDecimal approvingAmt) {
        this.approvingAmt = approvingAmt;
    }

    public BigDecimal getBalanceAmt() {
        return balanceAmt;
    }

    public void setBalanceAmt(BigDecimal balanceAmt) {
        this.balanceAmt = balanceAmt;
    }

    public BigDecimal getBudgetAmt() {
        return budgetAmt;
    }

    public void setBudgetAmt(BigDecimal budgetAmt) {
        this.budgetAmt = budgetAmt;
    }

    public String getBudgetDeptId() {
        return budgetDeptId;
    }

    public void setBudgetDeptId(String budgetDeptId) {
        this.budgetDeptId = budgetDeptId;
    }

    public String getClaimId() {
        return claimId;
    }

    public void setClaimId(String claimId) {
        this.claimId = claimId;
    }

    public String getCrAccId() {
        return crAccId;
    }

    public void setCrAccId(String crAccId) {
        this.crAccId = crAccId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrInvAmt() {
        return currInvAmt;
    }

    public void setCurrInvAmt(BigDecimal currInvAmt) {
        this.currInvAmt = currInvAmt;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public BigDecimal getCurrSrcAmt() {
        return currSrcAmt;
    }

    public void setCurrSrcAmt(BigDecimal currSrcAmt) {
        this.currSrcAmt = currSrcAmt;
    }

    public BigDecimal getCurrTaxAmt() {
        return currTaxAmt;
    }

    public void setCurrTaxAmt(BigDecimal currTaxAmt) {
        this.currTaxAmt = currTaxAmt;
    }

    public BigDecimal getCurrTotAmt() {
        return currTotAmt;
    }

    public void setCurrTotAmt(BigDecimal currTotAmt) {
        this.currTotAmt = currTotAmt;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getExpensesAmt() {
        return expensesAmt;
    }

    public void setExpensesAmt(BigDecimal expensesAmt) {
        this.expensesAmt = expensesAmt;
    }

    public BigDecimal getHomeInvAmt() {
        return homeInvAmt;
    }

    public void setHomeInvAmt(BigDecimal homeInvAmt) {
        this.homeInvAmt = homeInvAmt;
    }

    public BigDecimal getHomeTaxAmt() {
        return homeTaxAmt;
    }

    public void setHomeTaxAmt(BigDecimal homeTaxAmt) {
        this.homeTaxAmt = homeTaxAmt;
    }

    public BigDecimal getHomeTotAmt() {
        return homeTotAmt;
    }

    public void setHomeTotAmt(BigDecimal homeTotAmt) {
        this.homeTotAmt = homeTotAmt;
    }

    /**
     * Returns the stored Date itself, so changes made through the result also change this line.
     */
    public Date getItemDate() {
        return itemDate;
    }

    public void setItemDate(Date itemDate) {
        this.itemDate = itemDate;
    }

    public BigInteger getMyeventRecKey() {
        return myeventRecKey;
    }

    public void setMyeventRecKey(BigInteger myeventRecKey) {
        this.myeventRecKey = myeventRecKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getSrcAmt() {
        return srcAmt;
    }

    public void setSrcAmt(BigDecimal srcAmt) {
        this.srcAmt = srcAmt;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public Character getTaxOnlyFlg() {
        return taxOnlyFlg;
    }

    public void setTaxOnlyFlg(Character taxOnlyFlg) {
        this.taxOnlyFlg = taxOnlyFlg;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * Accepts null or any value; nothing downstream in this class is recomputed.
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

}
