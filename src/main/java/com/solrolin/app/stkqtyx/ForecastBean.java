/*
 * Holds one forecast row as a plain mutable bean: every field starts null, and each getter or
 * setter reads or writes one field with no check, conversion or copy. Quantities are BigDecimal
 * and flags are Character. Row keys mix types: recKey is a BigDecimal, while srcRecKey,
 * srcLineRecKey, oriRecKey and sortRecKey are BigInteger, so moving a value between them needs an
 * explicit conversion. No field is transient, so serializing a row writes every field.
 */
package com.solrolin.app.stkqtyx;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * One row of the stock quantity forecast: the balance after a pending stock movement (an opening row of type A holds the quantity on hand), with the movement's own fields.
 */
public class ForecastBean implements Serializable {

    /**
     * Fixed at 1L, so the serialized form keeps the same id even when fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Running balance of the row, with no link in this class to stkQty or any other field; it is
     * only set from outside.
     */
    private BigDecimal balQty;
    /**
     * Character, not a String; compare it with a Character such as 'A', not with "A".
     */
    private Character type;
    private String stkId;
    private String batchId1;
    private String batchId2;
    private String batchId3;
    private String batchId4;
    private String srnId;
    private String csId;
    /**
     * Dates are held by reference: the setter stores the caller's instance and the getter hands it
     * back, so changing it outside changes the row.
     */
    private Date dueDate;
    private String orgId;
    /**
     * The only row key held as a BigDecimal; the keys below are BigInteger.
     */
    private BigDecimal recKey;
    private String srcCode;
    private Date srcDocDate;
    private String srcDocId;
    /**
     * srcLineRecKey and srcRecKey are BigInteger, unlike recKey above.
     */
    private BigInteger srcLineRecKey;
    private String srcLocId;
    private BigInteger srcRecKey;
    /**
     * stkQty, uomQty and uomRatio are stored separately; no setter keeps them consistent with each
     * other.
     */
    private BigDecimal stkQty;
    /**
     * May be null like every other field; no default flag is set.
     */
    private Character statusFlg;
    private String stkattr1;
    private String stkattr2;
    private String stkattr3;
    private String stkattr4;
    private String stkattr5;
    private String storeId;
    private String uom;
    private BigDecimal uomQty;
    private String uomId;
    private BigDecimal uomRatio;
    private String userId;
    private String projId;
    private String vslId;
    private String marking;
    private String zoneId;
    private String ourRef;
    /**
     * eta, etd and ets are mutable Date references, shared with whoever set them, like dueDate.
     */
    private Date eta;
    private Date etd;
    private Date ets;
    private String saletypeId;
    private String toStoreId;
    private String remark;
    private String refStkId;
    /**
     * BigInteger like the source keys; only the getters and setters below touch oriRecKey and
     * sortRecKey.
     */
    private BigInteger oriRecKey;
    private BigInteger sortRecKey;

    public BigDecimal getBalQty() {
        return balQty;
    }

    /**
     * Accepts null and any value, negative included, without a check.
     */
    public void setBalQty(BigDecimal balQty) {
        this.balQty = balQty;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getBatchId1() {
        return batchId1;
    }

    public void setBatchId1(String batchId1) {
        this.batchId1 = batchId1;
    }

    public String getBatchId2() {
        return batchId2;
    }

    public void setBatchId2(String batchId2) {
        this.batchId2 = batchId2;
    }

    public String getBatchId3() {
        return batchId3;
    }

    public void setBatchId3(String batchId3) {
        this.batchId3 = batchId3;
    }

    public String getBatchId4() {
        return batchId4;
    }

    public void setBatchId4(String batchId4) {
        this.batchId4 = batchId4;
    }

    public String getSrnId() {
        return srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public Date getDueDate() {
        return dueDate;
    }

    /**
     * Keeps the given Date itself, not a copy, so later changes to that Date show up in this row.
     */
    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public Date getSrcDocDate() {
        return srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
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

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public Date getEta() {
        return eta;
    }

    public void setEta(Date eta) {
        this.eta = eta;
    }

    public Date getEtd() {
        return etd;
    }

    public void setEtd(Date etd) {
        this.etd = etd;
    }

    public Date getEts() {
        return ets;
    }

    public void setEts(Date ets) {
        this.ets = ets;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public String getToStoreId() {
        return toStoreId;
    }

    public void setToStoreId(String toStoreId) {
        this.toStoreId = toStoreId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public BigInteger getSortRecKey() {
        return sortRecKey;
    }

    public void setSortRecKey(BigInteger sortRecKey) {
        this.sortRecKey = sortRecKey;
    }
}
