/*
 * Carries one NSTKMAS_SUPP row as a mutable bean whose fields are bound to columns by @Column,
 * with getters and setters that pass values through unchanged. Nothing here relates the price
 * fields, the discount fields or the several lead-time fields to one another, and any field may be
 * null. Lead times are split across five BigDecimal columns plus a BigInteger LEAD_TIME, so
 * combining them takes a type conversion.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NSTKMAS_SUPP.
 */
@Table(name = "NSTKMAS_SUPP")
public class NstkmasSupp implements Serializable {

    /**
     * BigDecimal key, while the other three keys are BigInteger. Compare via new
     * BigDecimal(x).compareTo(recKey) == 0 rather than equals, which is false across the two
     * types.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * Nullable Character; unboxing it when unset throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * Mapped at 8 characters, like orgId and locId, and not checked by the setter.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * customLeadtime, iqcLeadtime, productionLeadtime, putawayLeadtime and transportLeadtime are
     * BigDecimal and may hold fractions.
     */
    @Column(name = "CUSTOM_LEADTIME")
    private BigDecimal customLeadtime;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "IQC_ID", length = 64)
    private String iqcId;
    @Column(name = "IQC_LEADTIME")
    private BigDecimal iqcLeadtime;
    /**
     * The only BigInteger lead time, so adding it to the BigDecimal ones needs new
     * BigDecimal(leadTime). For example, leadTime 3 plus transportLeadtime 1.5 gives 4.5 after
     * that conversion.
     */
    @Column(name = "LEAD_TIME")
    private BigInteger leadTime;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    /**
     * No lower bound or rounding is applied, so a zero or negative minimum quantity is stored as
     * given.
     */
    @Column(name = "MIN_ORDER_QTY")
    private BigDecimal minOrderQty;
    /**
     * netPrice is not computed from listPrice and discNum; each is set independently.
     */
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "PRODUCTION_LEADTIME")
    private BigDecimal productionLeadtime;
    @Column(name = "PUTAWAY_LEADTIME")
    private BigDecimal putawayLeadtime;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * suppId at 16 and suppliergroupId at 32 are mapping lengths only; the setters do not trim.
     */
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERGROUP_ID", length = 32)
    private String suppliergroupId;
    @Column(name = "TRANSPORT_LEADTIME")
    private BigDecimal transportLeadtime;
    /**
     * No length attribute, so the JPA default of 255 applies wherever the mapping sizes this
     * column.
     */
    @Column(name = "DISC_CHR")
    private String discChr;

    /**
     * Leaves all fields null.
     */
    public NstkmasSupp() {
    }

    /**
     * Fills only recKey; every other field stays null.
     */
    public NstkmasSupp(BigDecimal recKey) {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    /**
     * Returns null when the flag was never set.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCustomLeadtime() {
        return customLeadtime;
    }

    public void setCustomLeadtime(BigDecimal customLeadtime) {
        this.customLeadtime = customLeadtime;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public String getIqcId() {
        return iqcId;
    }

    public void setIqcId(String iqcId) {
        this.iqcId = iqcId;
    }

    public BigDecimal getIqcLeadtime() {
        return iqcLeadtime;
    }

    public void setIqcLeadtime(BigDecimal iqcLeadtime) {
        this.iqcLeadtime = iqcLeadtime;
    }

    public BigInteger getLeadTime() {
        return leadTime;
    }

    /**
     * Accepts null, which any later arithmetic on the value must handle.
     */
    public void setLeadTime(BigInteger leadTime) {
        this.leadTime = leadTime;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    /**
     * Returns null if never set, so callers comparing it with compareTo must check for null first.
     */
    public BigDecimal getMinOrderQty() {
        return minOrderQty;
    }

    public void setMinOrderQty(BigDecimal minOrderQty) {
        this.minOrderQty = minOrderQty;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getProductionLeadtime() {
        return productionLeadtime;
    }

    public void setProductionLeadtime(BigDecimal productionLeadtime) {
        this.productionLeadtime = productionLeadtime;
    }

    public BigDecimal getPutawayLeadtime() {
        return putawayLeadtime;
    }

    public void setPutawayLeadtime(BigDecimal putawayLeadtime) {
        this.putawayLeadtime = putawayLeadtime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppliergroupId() {
        return suppliergroupId;
    }

    public void setSuppliergroupId(String suppliergroupId) {
        this.suppliergroupId = suppliergroupId;
    }

    public BigDecimal getTransportLeadtime() {
        return transportLeadtime;
    }

    public void setTransportLeadtime(BigDecimal transportLeadtime) {
        this.transportLeadtime = transportLeadtime;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }
}
