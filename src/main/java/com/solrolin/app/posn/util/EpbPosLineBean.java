/*
 * Holds the values of one line as a mutable bean: a no-argument constructor and a plain getter and
 * setter for every field, with no validation, defaults or derived values. Every field has a
 * reference type (String, BigDecimal, Integer or Character), so each one reads as null until
 * something assigns it. Related values such as quantity, prices and line totals must be kept in
 * step by the caller, because nothing here recomputes one from another. Thirteen fields are also
 * public, so code can write them directly without going through their setters.
 */
package com.solrolin.app.posn.util;

import java.math.BigDecimal;

public class EpbPosLineBean {

    /**
     * Boxed Character rather than char, so an unset value is null, and unboxing it into a char
     * throws NullPointerException.
     */
    private Character cashCarry;
    /**
     * Boxed Integer that starts null, so assigning getRowNo() to an int before setRowNo has run
     * throws NullPointerException.
     */
    private Integer rowNo;
    private String lineType;
    private String pluId;
    private String name;
    /**
     * The quantity and amount fields are BigDecimal, whose equals() also compares scale (2.0 is
     * not equal to 2.00), so value checks should use compareTo.
     */
    private BigDecimal stkQty;
    private BigDecimal listPrice;
    private String discChr;
    private BigDecimal discNum;
    private BigDecimal netPrice;
    /**
     * The three line totals are stored independently. Nothing here checks them against stkQty,
     * netPrice or each other, so setting one leaves the others as they were.
     */
    private BigDecimal lineTotalAftDisc;
    private BigDecimal lineTotalNet;
    private BigDecimal lineTotalTax;
    private String empId1;
    private String empId2;
    private String stkId;
    private String mcId;
    private String subMcId;
    private String subMcRemark;
    private String ref1;
    private String ref2;
    private String ref3;
    private String ref4;
    private String srnId;
    private String discType; 
    /**
     * These ten public attribute fields, and vipDisc, vipPointCoef and model below, can be
     * assigned directly. Their getters return whatever was last written, whether through a setter
     * or by direct assignment.
     */
    public String stkattr1Id;
    public String stkattr1;
    public String stkattr2Id;
    public String stkattr2;
    public String stkattr3Id;
    public String stkattr3;
    public String stkattr4Id;
    public String stkattr4;
    public String stkattr5Id;
    public String stkattr5;
    
    /**
     * Unlike the same-named fields in EpbPosMas, which epbPosMasInit sets to zero and one, these
     * start null because this bean has no initialiser.
     */
    public BigDecimal vipDisc;
    public BigDecimal vipPointCoef;
    public String model;
    private String headdiscMcId;
    private String secondStageCamId;
    private String headFlg;
    private String vipDiscFlg;
    /**
     * Only stored: no setter compares netPrice, listPrice or camPrice against it.
     */
    private BigDecimal minPrice;
    
    private String discId;
    private String discName;
    private String pbcamCode;
    private String pbcamLocId;
    private String pbcamDocId;
    /**
     * Held as BigDecimal rather than String, so matching a key read from here needs compareTo or a
     * conversion, not string equality.
     */
    private BigDecimal pbcamRecKey;
    private BigDecimal camPrice;

    /**
     * Another boxed Character flag, with the same null-unboxing rule as cashCarry.
     */
    private Character takeaway;
    private String refNo;

    /**
     * The SKU and four batch identifiers are independent strings; setting one neither clears nor
     * checks the others.
     */
    private String skuId;
    private String batchId1;
    private String batchId2;
    private String batchId3;
    private String batchId4;

    /**
     * Returns the stored reference unchanged. mcId is private, so it stays null until setMcId is
     * called.
     */
    public String getMcId() {
		return mcId;
	}

	public void setMcId(String mcId) {
		this.mcId = mcId;
	}
    /**
     * Assigns nothing, so a new line has every field null until its setters or public fields are
     * written.
     */
    public EpbPosLineBean() {
        super();
    }

    public BigDecimal getLineTotalNet() {
        return lineTotalNet;
    }

    /**
     * Stores the reference as given. BigDecimal is immutable, so sharing the caller's instance
     * cannot change this line's total afterwards.
     */
    public void setLineTotalNet(BigDecimal lineTotalNet) {
        this.lineTotalNet = lineTotalNet;
    }

    public BigDecimal getLineTotalTax() {
        return lineTotalTax;
    }

    public void setLineTotalTax(BigDecimal lineTotalTax) {
        this.lineTotalTax = lineTotalTax;
    }

    /**
     * Getter and setter for the public stkattr fields; they read and write the same field that a
     * direct assignment would.
     */
    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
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

    /**
     * May return null (see the field note), so check for null before comparing with a char
     * literal.
     */
    public Character getCashCarry() {
        return cashCarry;
    }

    public void setCashCarry(Character cashCarry) {
        this.cashCarry = cashCarry;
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

    /**
     * No scale or rounding is applied, so the value keeps whatever scale the caller passed.
     */
    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public String getEmpId1() {
        return empId1;
    }

    public void setEmpId1(String empId1) {
        this.empId1 = empId1;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    public BigDecimal getLineTotalAftDisc() {
        return lineTotalAftDisc;
    }

    public void setLineTotalAftDisc(BigDecimal lineTotalAftDisc) {
        this.lineTotalAftDisc = lineTotalAftDisc;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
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

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    /**
     * Returns null for a new line. This bean never assigns row numbers, so any ordering depends on
     * whoever calls setRowNo.
     */
    public Integer getRowNo() {
        return rowNo;
    }

    public void setRowNo(Integer rowNo) {
        this.rowNo = rowNo;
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

    /**
     * No sign or range check: zero, negative and null quantities are all stored as passed.
     */
    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getSubMcId() {
        return subMcId;
    }

    public void setSubMcId(String subMcId) {
        this.subMcId = subMcId;
    }

    public String getSubMcRemark() {
        return subMcRemark;
    }

    public void setSubMcRemark(String subMcRemark) {
        this.subMcRemark = subMcRemark;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    /**
     * @return the srnId
     */
    public String getSrnId() {
        return srnId;
    }

    /**
     * @param srnId the srnId to set
     */
    public void setSrnId(String srnId) {
        this.srnId = srnId;
    }

    /**
     * @return the discType
     */
    public String getDiscType() {
        return discType;
    }

    /**
     * @param discType the discType to set
     */
    public void setDiscType(String discType) {
        this.discType = discType;
    }

    /**
     * Reads the public field, so it returns values written by direct assignment as well as by
     * setVipDisc.
     */
    public BigDecimal getVipDisc() {
        return vipDisc;
    }

    public void setVipDisc(BigDecimal vipDisc) {
        this.vipDisc = vipDisc;
    }

    public BigDecimal getVipPointCoef() {
        return vipPointCoef;
    }

    public void setVipPointCoef(BigDecimal vipPointCoef) {
        this.vipPointCoef = vipPointCoef;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getHeaddiscMcId() {
        return headdiscMcId;
    }

    public void setHeaddiscMcId(String headdiscMcId) {
        this.headdiscMcId = headdiscMcId;
    }

    public String getSecondStageCamId() {
        return secondStageCamId;
    }

    public void setSecondStageCamId(String secondStageCamId) {
        this.secondStageCamId = secondStageCamId;
    }

    public String getHeadFlg() {
        return headFlg;
    }

    public void setHeadFlg(String headFlg) {
        this.headFlg = headFlg;
    }

    public String getVipDiscFlg() {
        return vipDiscFlg;
    }

    public void setVipDiscFlg(String vipDiscFlg) {
        this.vipDiscFlg = vipDiscFlg;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    /**
     * Held separately from netPrice and listPrice; setting it changes neither.
     */
    public BigDecimal getCamPrice() {
        return camPrice;
    }

    public void setCamPrice(BigDecimal camPrice) {
        this.camPrice = camPrice;
    }

    public String getDiscId() {
        return discId;
    }

    public void setDiscId(String discId) {
        this.discId = discId;
    }

    public String getDiscName() {
        return discName;
    }

    public void setDiscName(String discName) {
        this.discName = discName;
    }

    public String getPbcamCode() {
        return pbcamCode;
    }

    public void setPbcamCode(String pbcamCode) {
        this.pbcamCode = pbcamCode;
    }

    public String getPbcamLocId() {
        return pbcamLocId;
    }

    public void setPbcamLocId(String pbcamLocId) {
        this.pbcamLocId = pbcamLocId;
    }

    public String getPbcamDocId() {
        return pbcamDocId;
    }

    public void setPbcamDocId(String pbcamDocId) {
        this.pbcamDocId = pbcamDocId;
    }

    public BigDecimal getPbcamRecKey() {
        return pbcamRecKey;
    }

    public void setPbcamRecKey(BigDecimal pbcamRecKey) {
        this.pbcamRecKey = pbcamRecKey;
    }

    /**
     * Can return null until setTakeaway runs, so unboxing needs a null check first.
     */
    public Character getTakeaway() {
        return takeaway;
    }

    public void setTakeaway(Character takeaway) {
        this.takeaway = takeaway;
    }

    /**
     * @return the refNo
     */
    public String getRefNo() {
        return refNo;
    }

    /**
     * @param refNo the refNo to set
     */
    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * Each batch slot is returned exactly as it was set, including null.
     */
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

    /**
     * Last of the four batch setters; like the others, it overwrites only its own slot.
     */
    public void setBatchId4(String batchId4) {
        this.batchId4 = batchId4;
    }
    
    
}
