/*
 * Holds one row of category, stock, route, cost and quantity values as a serializable JavaBean.
 * Each field carries a javax.persistence @Column naming its column and, for strings, a length.
 * Getters and setters move values in and out unchanged, and no field is computed from another, so
 * any totals agree only as far as the calling code makes them. The class has no @Entity or @Id
 * annotation, so its table and key come from outside. A new bean holds null in every field and
 * needs no call order.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Enqbom implements Serializable {

    /**
     * Kept at 1L, so serialized beans from other builds of this class still load. A field added
     * later reads back as null, but a changed type fails with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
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
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    /**
     * CAT1_ID to CAT8_ID are eight separate columns of length 16. Setting one leaves the others
     * untouched, and nothing here requires a lower-numbered one to be filled first.
     */
    @Column(name = "CAT1_ID", length = 16)
    private String cat1Id;
    @Column(name = "CAT2_ID", length = 16)
    private String cat2Id;
    @Column(name = "CAT3_ID", length = 16)
    private String cat3Id;
    @Column(name = "CAT4_ID", length = 16)
    private String cat4Id;
    @Column(name = "CAT5_ID", length = 16)
    private String cat5Id;
    @Column(name = "CAT6_ID", length = 16)
    private String cat6Id;
    @Column(name = "CAT7_ID", length = 16)
    private String cat7Id;
    @Column(name = "CAT8_ID", length = 16)
    private String cat8Id;
    /**
     * LEAF_FLG, LINE_TYPE, RPT_TYPE, SOURCE, STK_TYPE and STATUS_FLG are nullable Characters. The
     * setters accept any character or null, and unboxing a null one into a char throws
     * NullPointerException.
     */
    @Column(name = "LEAF_FLG")
    private Character leafFlg;
    /**
     * LINE_STDCOST_TOTAL, LINE_TOTAL, STD_COST and QTY are stored as given. With STD_COST 2.50 and
     * QTY 4, LINE_STDCOST_TOTAL stays at its last set value; nothing here forms 10.00.
     */
    @Column(name = "LINE_STDCOST_TOTAL")
    private BigDecimal lineStdcostTotal;
    @Column(name = "LINE_TOTAL")
    private BigDecimal lineTotal;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "OPT_ID", length = 32)
    private String optId;
    @Column(name = "ROOT_STK_ID", length = 32)
    private String rootStkId;
    @Column(name = "ROUTE_ID", length = 32)
    private String routeId;
    @Column(name = "RPT_TYPE")
    private Character rptType;
    @Column(name = "SOURCE")
    private Character source;
    @Column(name = "STD_COST")
    private BigDecimal stdCost;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "STK_TYPE")
    private Character stkType;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    /**
     * The six TOTAL_*_PRICE amounts are not summed into LINE_TOTAL or any other field. Compare
     * them with compareTo, because 3.0 and 3.00 differ under equals.
     */
    @Column(name = "TOTAL_FOH_PRICE")
    private BigDecimal totalFohPrice;
    @Column(name = "TOTAL_LB_PRICE")
    private BigDecimal totalLbPrice;
    @Column(name = "TOTAL_MAT_PRICE")
    private BigDecimal totalMatPrice;
    @Column(name = "TOTAL_OPT_PRICE")
    private BigDecimal totalOptPrice;
    @Column(name = "TOTAL_OS_PRICE")
    private BigDecimal totalOsPrice;
    @Column(name = "TOTAL_VOH_PRICE")
    private BigDecimal totalVohPrice;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * QTY and STK_QTY are two independent BigDecimal quantities, and setting one never changes the
     * other.
     */
    @Column(name = "QTY")
    private BigDecimal qty;
    /**
     * An Integer rather than a BigDecimal, so it holds whole numbers only. It is null until set,
     * and unboxing it to an int then throws NullPointerException.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;

    /**
     * The public no-argument constructor lets frameworks create the bean reflectively. equals and
     * hashCode are not overridden, so beans with the same recKey are still distinct objects.
     */
    public Enqbom() {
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
     * Returns the stored mutable Date itself, so changes made through the result show up in this
     * bean's DOC_DATE.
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

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    public Character getLeafFlg() {
        return leafFlg;
    }

    public void setLeafFlg(Character leafFlg) {
        this.leafFlg = leafFlg;
    }

    public BigDecimal getLineStdcostTotal() {
        return lineStdcostTotal;
    }

    public void setLineStdcostTotal(BigDecimal lineStdcostTotal) {
        this.lineStdcostTotal = lineStdcostTotal;
    }

    public BigDecimal getLineTotal() {
        return lineTotal;
    }

    public void setLineTotal(BigDecimal lineTotal) {
        this.lineTotal = lineTotal;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getRootStkId() {
        return rootStkId;
    }

    public void setRootStkId(String rootStkId) {
        this.rootStkId = rootStkId;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public Character getRptType() {
        return rptType;
    }

    public void setRptType(Character rptType) {
        this.rptType = rptType;
    }

    public Character getSource() {
        return source;
    }

    public void setSource(Character source) {
        this.source = source;
    }

    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public Character getStkType() {
        return stkType;
    }

    public void setStkType(Character stkType) {
        this.stkType = stkType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getTotalFohPrice() {
        return totalFohPrice;
    }

    public void setTotalFohPrice(BigDecimal totalFohPrice) {
        this.totalFohPrice = totalFohPrice;
    }

    public BigDecimal getTotalLbPrice() {
        return totalLbPrice;
    }

    public void setTotalLbPrice(BigDecimal totalLbPrice) {
        this.totalLbPrice = totalLbPrice;
    }

    public BigDecimal getTotalMatPrice() {
        return totalMatPrice;
    }

    public void setTotalMatPrice(BigDecimal totalMatPrice) {
        this.totalMatPrice = totalMatPrice;
    }

    public BigDecimal getTotalOptPrice() {
        return totalOptPrice;
    }

    public void setTotalOptPrice(BigDecimal totalOptPrice) {
        this.totalOptPrice = totalOptPrice;
    }

    public BigDecimal getTotalOsPrice() {
        return totalOsPrice;
    }

    public void setTotalOsPrice(BigDecimal totalOsPrice) {
        this.totalOsPrice = totalOsPrice;
    }

    public BigDecimal getTotalVohPrice() {
        return totalVohPrice;
    }

    public void setTotalVohPrice(BigDecimal totalVohPrice) {
        this.totalVohPrice = totalVohPrice;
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

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    /**
     * No range check is made, so zero, negative values and null are all stored as given.
     */
    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }
}
