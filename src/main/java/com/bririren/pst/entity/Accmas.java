/*
 * Serializable bean for one record keyed by REC_KEY. It holds text columns (ACC_ID, ACC_NAME,
 * ACCINDEX, CURR_ID, GLACCGROUP_ID, REMARK) and a set of one-character flag columns, among them
 * GLANA1_FLG to GLANA10_FLG. Each field maps to the column named in its annotation, and each
 * string column has a declared length. The bean only stores values: no flag depends on another and
 * no setter updates a second field. A caller must set every field it needs on its own.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Accmas implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "ACC_ID", length = 16)
    private String accId;

    @Column(name = "ACC_NAME", length = 256)
    private String accName;

    /**
     * ACCINDEX is a column separate from ACC_NAME, with the same 256 length, and neither is copied
     * into the other.
     */
    @Column(name = "ACCINDEX", length = 256)
    private String accindex;

    /**
     * Every flag is a boxed Character that defaults to null. Comparing an unset flag with ==
     * against a char literal unboxes it and throws NullPointerException, while equals on the boxed
     * literal returns false instead.
     */
    @Column(name = "CS_FLG")
    private Character csFlg;

    @Column(name = "CTL_ACC_FLG")
    private Character ctlAccFlg;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    @Column(name = "DEPT_FLG")
    private Character deptFlg;

    @Column(name = "EMP_FLG")
    private Character empFlg;

    @Column(name = "GLACCGROUP_ID", length = 32)
    private String glaccgroupId;

    /**
     * GLANA10_FLG comes before GLANA1_FLG here and in the accessors. Field order does not affect
     * the column mapping, which follows the annotated names.
     */
    @Column(name = "GLANA10_FLG")
    private Character glana10Flg;

    @Column(name = "GLANA1_FLG")
    private Character glana1Flg;

    @Column(name = "GLANA2_FLG")
    private Character glana2Flg;

    @Column(name = "GLANA3_FLG")
    private Character glana3Flg;

    @Column(name = "GLANA4_FLG")
    private Character glana4Flg;

    @Column(name = "GLANA5_FLG")
    private Character glana5Flg;

    @Column(name = "GLANA6_FLG")
    private Character glana6Flg;

    @Column(name = "GLANA7_FLG")
    private Character glana7Flg;

    @Column(name = "GLANA8_FLG")
    private Character glana8Flg;

    @Column(name = "GLANA9_FLG")
    private Character glana9Flg;

    @Column(name = "MAIN_BANK_FLG")
    private Character mainBankFlg;

    @Column(name = "PROJ_FLG")
    private Character projFlg;

    /**
     * The class defines no allowed values for STATUS_FLG, so any char, or null, is stored.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "SUB_BANK_FLG")
    private Character subBankFlg;
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "OPEN_ACC_FLG")
    private Character openAccFlg;
    /**
     * REMARK declares length 2000, the longest string here, and, like the other lengths, setRemark
     * does not check it.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    /**
     * Leaves every field null, recKey included, so an object built this way has no key until
     * setRecKey is called.
     */
    public Accmas() {
    }

    /**
     * Sets only the key, and all flags and text fields stay null.
     */
    public Accmas(BigDecimal recKey) {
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

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public String getAccindex() {
        return accindex;
    }

    public void setAccindex(String accindex) {
        this.accindex = accindex;
    }

    public Character getCsFlg() {
        return csFlg;
    }

    public void setCsFlg(Character csFlg) {
        this.csFlg = csFlg;
    }

    public Character getCtlAccFlg() {
        return ctlAccFlg;
    }

    public void setCtlAccFlg(Character ctlAccFlg) {
        this.ctlAccFlg = ctlAccFlg;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public Character getDeptFlg() {
        return deptFlg;
    }

    public void setDeptFlg(Character deptFlg) {
        this.deptFlg = deptFlg;
    }

    public Character getEmpFlg() {
        return empFlg;
    }

    public void setEmpFlg(Character empFlg) {
        this.empFlg = empFlg;
    }

    /**
     * Ids are returned exactly as set, with no trimming or case folding, so they compare as the
     * caller stored them.
     */
    public String getGlaccgroupId() {
        return glaccgroupId;
    }

    public void setGlaccgroupId(String glaccgroupId) {
        this.glaccgroupId = glaccgroupId;
    }

    public Character getGlana10Flg() {
        return glana10Flg;
    }

    public void setGlana10Flg(Character glana10Flg) {
        this.glana10Flg = glana10Flg;
    }

    public Character getGlana1Flg() {
        return glana1Flg;
    }

    public void setGlana1Flg(Character glana1Flg) {
        this.glana1Flg = glana1Flg;
    }

    public Character getGlana2Flg() {
        return glana2Flg;
    }

    public void setGlana2Flg(Character glana2Flg) {
        this.glana2Flg = glana2Flg;
    }

    public Character getGlana3Flg() {
        return glana3Flg;
    }

    public void setGlana3Flg(Character glana3Flg) {
        this.glana3Flg = glana3Flg;
    }

    public Character getGlana4Flg() {
        return glana4Flg;
    }

    public void setGlana4Flg(Character glana4Flg) {
        this.glana4Flg = glana4Flg;
    }

    public Character getGlana5Flg() {
        return glana5Flg;
    }

    public void setGlana5Flg(Character glana5Flg) {
        this.glana5Flg = glana5Flg;
    }

    public Character getGlana6Flg() {
        return glana6Flg;
    }

    public void setGlana6Flg(Character glana6Flg) {
        this.glana6Flg = glana6Flg;
    }

    public Character getGlana7Flg() {
        return glana7Flg;
    }

    public void setGlana7Flg(Character glana7Flg) {
        this.glana7Flg = glana7Flg;
    }

    public Character getGlana8Flg() {
        return glana8Flg;
    }

    public void setGlana8Flg(Character glana8Flg) {
        this.glana8Flg = glana8Flg;
    }

    public Character getGlana9Flg() {
        return glana9Flg;
    }

    public void setGlana9Flg(Character glana9Flg) {
        this.glana9Flg = glana9Flg;
    }

    public Character getMainBankFlg() {
        return mainBankFlg;
    }

    public void setMainBankFlg(Character mainBankFlg) {
        this.mainBankFlg = mainBankFlg;
    }

    public Character getProjFlg() {
        return projFlg;
    }

    public void setProjFlg(Character projFlg) {
        this.projFlg = projFlg;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getSubBankFlg() {
        return subBankFlg;
    }

    public void setSubBankFlg(Character subBankFlg) {
        this.subBankFlg = subBankFlg;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public Character getOpenAccFlg() {
        return openAccFlg;
    }

    public void setOpenAccFlg(Character openAccFlg) {
        this.openAccFlg = openAccFlg;
    }

    /**
     * May return null, or text longer than 2000 characters if the caller set it that way.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
