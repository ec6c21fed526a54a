/*
 * Holds one record of twenty-seven columns that joins document identity and date with three
 * separate status flags, a payment method, and the category, type and reference IDs of a document.
 * Like the other beans in this package it has no logic, and unlike them it has no REC_KEY field.
 * Every field starts null, each setter stores its argument unchecked, and each getter returns the
 * stored reference.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;

public class Pomaspayment implements Serializable {

    /**
     * Fixed at 1 for Java serialization, so adding a field keeps older serialized forms readable,
     * with the new field null; removing or retyping a field can break reading them.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The declared lengths are metadata only; no setter here rejects or trims a longer value.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * STATUS_FLG, LINE_STATUS_FLG and PAY_STATUS_FLG are independent boxed Characters, so setting
     * one never changes another, and any of them may be null.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * CAMPAIGN_ID is declared at 32 characters here but at 64 in PickmasView, so a value copied
     * from there may exceed this declared length, and nothing here checks it.
     */
    @Column(name = "CAMPAIGN_ID", length = 32)
    private String campaignId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "LINE_STATUS_FLG")
    private Character lineStatusFlg;
    /**
     * PAY_METHOD is a String of up to 256 characters, so this class enforces no fixed set of
     * methods.
     */
    @Column(name = "PAY_METHOD", length = 256)
    private String payMethod;
    @Column(name = "PAY_STATUS_FLG")
    private Character payStatusFlg;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * The purchase categories and the sales categories are held side by side as separate strings,
     * and nothing relates one group to the other.
     */
    @Column(name = "PURCAT1_ID", length = 32)
    private String purcat1Id;
    @Column(name = "PURCAT2_ID", length = 32)
    private String purcat2Id;
    @Column(name = "PURCAT3_ID", length = 32)
    private String purcat3Id;
    @Column(name = "PURTYPE_ID", length = 32)
    private String purtypeId;
    @Column(name = "SALESCAT1_ID", length = 32)
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID", length = 32)
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID", length = 32)
    private String salescat3Id;
    /**
     * SALETYPE_ID is declared at 32 characters here but at 64 in PickmasView, and the setter does
     * not check the length.
     */
    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;
    /**
     * SUPP_ID allows 16 characters, as it does in Pomasline, so the value copies between the two
     * beans unchanged.
     */
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * REMARK is declared at 2000 characters, the same as in PickmasView.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    /**
     * The no-argument constructor sets nothing, so every getter returns null until its setter has
     * run.
     */
    public Pomaspayment() {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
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

    public Character getLineStatusFlg() {
        return lineStatusFlg;
    }

    public void setLineStatusFlg(Character lineStatusFlg) {
        this.lineStatusFlg = lineStatusFlg;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public Character getPayStatusFlg() {
        return payStatusFlg;
    }

    public void setPayStatusFlg(Character payStatusFlg) {
        this.payStatusFlg = payStatusFlg;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getPurcat1Id() {
        return purcat1Id;
    }

    public void setPurcat1Id(String purcat1Id) {
        this.purcat1Id = purcat1Id;
    }

    public String getPurcat2Id() {
        return purcat2Id;
    }

    public void setPurcat2Id(String purcat2Id) {
        this.purcat2Id = purcat2Id;
    }

    public String getPurcat3Id() {
        return purcat3Id;
    }

    public void setPurcat3Id(String purcat3Id) {
        this.purcat3Id = purcat3Id;
    }

    public String getPurtypeId() {
        return purtypeId;
    }

    public void setPurtypeId(String purtypeId) {
        this.purtypeId = purtypeId;
    }

    public String getSalescat1Id() {
        return salescat1Id;
    }

    public void setSalescat1Id(String salescat1Id) {
        this.salescat1Id = salescat1Id;
    }

    public String getSalescat2Id() {
        return salescat2Id;
    }

    public void setSalescat2Id(String salescat2Id) {
        this.salescat2Id = salescat2Id;
    }

    public String getSalescat3Id() {
        return salescat3Id;
    }

    public void setSalescat3Id(String salescat3Id) {
        this.salescat3Id = salescat3Id;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored Date itself rather than a copy, so changes a caller makes to it also
     * change this record.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Stores the text as given, whether it is empty, null or longer than 2000 characters.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
