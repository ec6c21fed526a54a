/*
 * Holds one row of column values as a serializable bean with plain accessors, built the same way
 * as Enqconsignment but with a different field set that includes stkQty, totalValue, several
 * source keys and extra dates. Every field starts null, and each setter only stores its argument,
 * so nothing keeps stkQty, netPrice and totalValue consistent with one another; a caller that
 * changes one must set the others itself. Keys come in two numeric types: recKey is a BigDecimal,
 * while refRecKey, sinvRecKey and srcRecKey are BigInteger. Like the other beans in this package,
 * it relies on Object's identity-based equals and hashCode.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Enqconsignmentdtl implements Serializable {

    /**
     * Fixed at 1, so adding fields keeps older serialized instances readable with the new fields
     * null, while a changed field type makes them fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * When matching this against one of the BigInteger keys, convert one side first.
     * BigDecimal.toBigInteger drops any fraction, so 7.9 would become 7 and match a key of 7.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    /**
     * Stored as given. No setter recomputes it from stkQty or totalValue, or the reverse.
     */
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    @Column(name = "REF_REC_KEY")
    private BigInteger refRecKey;
    /**
     * Has no length attribute, so the JPA default of 255 applies where the annotation drives
     * schema generation, unlike the explicit 8 on srcLocId.
     */
    @Column(name = "SINV_LOC_ID")
    private String sinvLocId;
    @Column(name = "SINV_REC_KEY")
    private BigInteger sinvRecKey;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * A BigDecimal, so fractional and negative quantities can both be represented. No sign or
     * range check is made here.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    /**
     * Holds whatever was last set or loaded. It is not derived from stkQty or netPrice inside this
     * bean.
     */
    @Column(name = "TOTAL_VALUE")
    private BigDecimal totalValue;
    /**
     * uom and uomId are two separate strings, and setting one does not update the other.
     */
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "CLR_DATE")
    private Date clrDate;
    @Column(name = "SRC_DATE")
    private Date srcDate;

    /**
     * Needed for reflective creation; all fields stay null until their setters run.
     */
    public Enqconsignmentdtl() {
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

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    /**
     * Returns null until set, so a caller converting it to compare with the BigDecimal recKey must
     * check for null first, or new BigDecimal(null) throws NullPointerException.
     */
    public BigInteger getRefRecKey() {
        return refRecKey;
    }

    public void setRefRecKey(BigInteger refRecKey) {
        this.refRecKey = refRecKey;
    }

    public String getSinvLocId() {
        return sinvLocId;
    }

    public void setSinvLocId(String sinvLocId) {
        this.sinvLocId = sinvLocId;
    }

    public BigInteger getSinvRecKey() {
        return sinvRecKey;
    }

    public void setSinvRecKey(BigInteger sinvRecKey) {
        this.sinvRecKey = sinvRecKey;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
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

    /**
     * Arithmetic on the result throws NullPointerException when the column was never loaded,
     * because the field starts null.
     */
    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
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

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(BigDecimal totalValue) {
        this.totalValue = totalValue;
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

    /**
     * Returns the stored Date object itself; calling setTime on it also changes this bean.
     */
    public Date getClrDate() {
        return clrDate;
    }

    public void setClrDate(Date clrDate) {
        this.clrDate = clrDate;
    }

    public Date getSrcDate() {
        return srcDate;
    }

    /**
     * Stores the caller's instance rather than a copy, so the caller and this bean share one Date.
     */
    public void setSrcDate(Date srcDate) {
        this.srcDate = srcDate;
    }
}
