/*
 * Holds one row of POS_MC_ITEM as a mutable bean mapped by @Table and @Column. Besides the
 * BigDecimal REC_KEY and the BigInteger MAIN_REC_KEY, MAS_REC_KEY and REF_REC_KEY, it carries
 * ORG_ID, LINE_NO, NET_PRICE, PRIORITY_NO and SUB_MC_ID. It also has several one-character flag
 * and type columns, and the audit columns. Each accessor only stores or returns one field. Any
 * ordering by PRIORITY_NO, choice by type or use of NET_PRICE therefore happens outside this
 * class.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_MC_ITEM.
 */
@Table(name = "POS_MC_ITEM")
public class PosMcItem implements Serializable {

    /**
     * REC_KEY is a BigDecimal, while the three link keys are BigInteger, so comparisons between
     * them need a conversion.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * LINE_NO is a nullable BigDecimal, so sorting rows by it must use compareTo and handle null.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * ADDITIONAL_CAM_FLG, HEAD_FLG, PTS_FLG and VIP_DISC_FLG are boxed Character values that read
     * back as null when unset.
     */
    @Column(name = "ADDITIONAL_CAM_FLG")
    private Character additionalCamFlg;
    @Column(name = "HEAD_FLG")
    private Character headFlg;
    /**
     * NET_PRICE keeps the scale it was set with: 10.5 and 10.50 are unequal under equals but
     * compareTo returns 0.
     */
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    /**
     * PRIORITY_NO is a BigInteger with no fixed range, so ordering must use compareTo rather than
     * the == or < operators.
     */
    @Column(name = "PRIORITY_NO")
    private BigInteger priorityNo;
    @Column(name = "PTS_FLG")
    private Character ptsFlg;
    @Column(name = "REF_REC_KEY")
    private BigInteger refRecKey;
    /**
     * REMARK allows up to 2000 characters and appears here among the item columns rather than
     * after the audit columns.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * SUB_MC_ID allows 64 characters.
     */
    @Column(name = "SUB_MC_ID", length = 64)
    private String subMcId;
    /**
     * SUB_TYPE, SUB_TYPE1 and TOTAL_TYPE each hold a single boxed Character. Reading one that was
     * never set gives null, and unboxing that null throws NullPointerException.
     */
    @Column(name = "SUB_TYPE")
    private Character subType;
    @Column(name = "SUB_TYPE1")
    private Character subType1;
    @Column(name = "TOTAL_TYPE")
    private Character totalType;
    @Column(name = "VIP_DISC_FLG")
    private Character vipDiscFlg;
    /**
     * CREATE_DATE and LASTUPDATE keep the Date object passed in, and the getters return that same
     * object, not a copy.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * TIME_STAMP is a 64-character string, independent of the Date audit fields.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Leaves every field null. A persistence layer needs this constructor to create the object
     * before filling it.
     */
    public PosMcItem() {
    }

    /**
     * Sets only REC_KEY, and the price, priority, flags and links stay null.
     */
    public PosMcItem(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public Character getAdditionalCamFlg() {
        return additionalCamFlg;
    }

    public void setAdditionalCamFlg(Character additionalCamFlg) {
        this.additionalCamFlg = additionalCamFlg;
    }

    public Character getHeadFlg() {
        return headFlg;
    }

    public void setHeadFlg(Character headFlg) {
        this.headFlg = headFlg;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigInteger getPriorityNo() {
        return priorityNo;
    }

    public void setPriorityNo(BigInteger priorityNo) {
        this.priorityNo = priorityNo;
    }

    public Character getPtsFlg() {
        return ptsFlg;
    }

    public void setPtsFlg(Character ptsFlg) {
        this.ptsFlg = ptsFlg;
    }

    public BigInteger getRefRecKey() {
        return refRecKey;
    }

    public void setRefRecKey(BigInteger refRecKey) {
        this.refRecKey = refRecKey;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubMcId() {
        return subMcId;
    }

    public void setSubMcId(String subMcId) {
        this.subMcId = subMcId;
    }

    public Character getSubType() {
        return subType;
    }

    public void setSubType(Character subType) {
        this.subType = subType;
    }

    public Character getSubType1() {
        return subType1;
    }

    public void setSubType1(Character subType1) {
        this.subType1 = subType1;
    }

    public Character getTotalType() {
        return totalType;
    }

    public void setTotalType(Character totalType) {
        this.totalType = totalType;
    }

    public Character getVipDiscFlg() {
        return vipDiscFlg;
    }

    public void setVipDiscFlg(Character vipDiscFlg) {
        this.vipDiscFlg = vipDiscFlg;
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
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
