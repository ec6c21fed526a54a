/*
 * Holds one record of the PR_POOL table, with each field mapped to its column through a JPA
 * @Column annotation and docDate additionally marked as a TIMESTAMP. An instance is made with
 * either constructor and filled through setters that store values exactly as passed; no getter
 * computes anything. Quantities, prices, rates and discounts sit side by side as independent
 * BigDecimal fields, so any relation between them is kept by calling code, not here. Keys use
 * mixed number types, so moving a key between fields often needs conversion.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A row of table PR_POOL.
 */
@Table(name = "PR_POOL")
public class PrPool implements Serializable {

    /**
     * A BigDecimal like advRecKey and prMasRecKey, while prRecKey is a BigInteger, so comparing
     * recKey with prRecKey needs something like new BigDecimal(prRecKey).compareTo(recKey) == 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    /**
     * The quantity fields confirmUomQty, stkQty, uomQty and uomRatio are stored separately;
     * setting uomQty to 3 and uomRatio to 12 leaves stkQty at whatever it held before, not 36.
     */
    @Column(name = "CONFIRM_UOM_QTY")
    private BigDecimal confirmUomQty;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * Only stored; no price in this class is converted or rescaled by this rate.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    /**
     * discChr and discNum are two separate columns; setting one never changes the other.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "EXP_DLY_DATE")
    private Date expDlyDate;
    @Column(name = "HANDLE_TYPE")
    private Character handleType;
    /**
     * listPrice, netPrice and pbPrice are independent, so netPrice is not derived from listPrice
     * and the discount here.
     */
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "PB_CODE", length = 256)
    private String pbCode;
    @Column(name = "PB_PRICE")
    private BigDecimal pbPrice;
    @Column(name = "PLU_ID", length = 64)
    private String pluId;
    @Column(name = "PR_REC_KEY")
    private BigInteger prRecKey;
    /**
     * An Integer wrapper, so it may be null; assigning getSiteNum() to an int when it is null
     * throws NullPointerException.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    /**
     * The five stkattr columns and the five stkattr*Id columns are ten separate fields, each up to
     * 16 characters, with nothing linking a value to its Id partner.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPP_NAME", length = 128)
    private String suppName;
    /**
     * uom and uomId are distinct columns of equal length; each has its own setter and neither
     * fills the other.
     */
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "ADV_REC_KEY")
    private BigDecimal advRecKey;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    /**
     * TemporalType.TIMESTAMP keeps both the date and the time of day, so the time part of the
     * stored Date survives a round trip.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * A BigDecimal, so ordering or matching lines should use compareTo, because equals treats 1
     * and 1.0 as different.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * Unlike prRecKey above, this key is a BigDecimal, so the two are not interchangeable without
     * conversion.
     */
    @Column(name = "PR_MAS_REC_KEY")
    private BigDecimal prMasRecKey;
    @Column(name = "PURTYPE_ID", length = 32)
    private String purtypeId;
    @Column(name = "REF_STK_ID", length = 32)
    private String refStkId;
    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;
    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;

    /**
     * Leaves all fields null; JPA and other reflective code need this form to create the object
     * before populating it.
     */
    public PrPool() {
    }

    /**
     * Sets only recKey, leaving every other column, docDate included, as null.
     */
    public PrPool(BigDecimal recKey) {
        this.recKey = recKey;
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

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public BigDecimal getConfirmUomQty() {
        return confirmUomQty;
    }

    public void setConfirmUomQty(BigDecimal confirmUomQty) {
        this.confirmUomQty = confirmUomQty;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public Date getExpDlyDate() {
        return expDlyDate;
    }

    public void setExpDlyDate(Date expDlyDate) {
        this.expDlyDate = expDlyDate;
    }

    public Character getHandleType() {
        return handleType;
    }

    public void setHandleType(Character handleType) {
        this.handleType = handleType;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public BigDecimal getPbPrice() {
        return pbPrice;
    }

    public void setPbPrice(BigDecimal pbPrice) {
        this.pbPrice = pbPrice;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public BigInteger getPrRecKey() {
        return prRecKey;
    }

    public void setPrRecKey(BigInteger prRecKey) {
        this.prRecKey = prRecKey;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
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

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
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

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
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

    public BigDecimal getAdvRecKey() {
        return advRecKey;
    }

    public void setAdvRecKey(BigDecimal advRecKey) {
        this.advRecKey = advRecKey;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    /**
     * Returns the held Date object itself, so changing it through the result also changes this
     * record's docDate.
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public BigDecimal getPrMasRecKey() {
        return prMasRecKey;
    }

    public void setPrMasRecKey(BigDecimal prMasRecKey) {
        this.prMasRecKey = prMasRecKey;
    }

    public String getPurtypeId() {
        return purtypeId;
    }

    public void setPurtypeId(String purtypeId) {
        this.purtypeId = purtypeId;
    }

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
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

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    /**
     * Returns null until setTransportId is called or the persistence provider fills the field,
     * since neither constructor sets it.
     */
    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }
}
