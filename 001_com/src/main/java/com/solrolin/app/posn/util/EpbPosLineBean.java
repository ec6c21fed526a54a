/*
 * Holds the values of one sale line as a plain mutable bean: quantity, list, net, minimum and
 * campaign prices, discount and tax amounts, staff, stock attribute and reference fields. It does
 * no arithmetic, validation or defaulting, so every field starts as null and keeps whatever the
 * caller last set. Most fields are private behind a getter and setter pair. The five stock
 * attribute pairs, vipDisc, vipPointCoef and model are public and also have accessors, so code may
 * read or write them either way with the same effect.
 */
package com.solrolin.app.posn.util;

import java.math.BigDecimal;

/**
 *
 * <p>
 * 储存需单个处理插单信息.<BR/>
 */
public class EpbPosLineBean {

    /**
     * The mcId accessors sit ahead of the field list but behave like every other pair: the getter
     * returns the stored reference and the setter replaces it, with no copy and no check.
     */
    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }
    /**
     * Boxed Character rather than char, so an unset flag reads as null. Unboxing it into a char,
     * or comparing it with == against a char literal, throws NullPointerException until a value
     * has been set.
     */
    private Character cashCarry; //CASH_CARRY
    /**
     * Integer rather than int, so a line that was never numbered returns null instead of 0.
     */
    private Integer rowNo; //ROW_NO
    private String pluId; //PLU_ID
    private String name; //NAME
    /**
     * The amount fields are BigDecimal and start null, so arithmetic on a line that has not been
     * filled in throws NullPointerException; callers must set or null-check them first. Because
     * BigDecimal is immutable, lines that share one instance cannot change one another's values.
     */
    private BigDecimal stkQty; //STK_QTY
    private BigDecimal listPrice; //LIST_PRICE
    private BigDecimal discNum;//DISC_NUM
    private BigDecimal netPrice; //NET_PRICE 
    private BigDecimal lineTotalAftDisc; //LINE_TOTAL_AFT_DISC
    private BigDecimal lineTotalTax; //LINE_TOTAL_TAX 
    private String empId1; //EMP_ID1
    private String empId2; //EMP_ID2
    private String stkId; //STK_ID
    private String mcId; //MC_ID
    private String subMcId; //SUB_MC_ID
    private String subMcRemark; //SUB_MC_REMARK
    private String ref2; //	REF_2
    private String ref4; //REF_4
    private String srnId; //SRN_ID
    private String discType; //DISC_TYPE
    /**
     * These public fields can be written directly or through setStkattrN, and the setters add
     * nothing, so the two paths are interchangeable. Nothing keeps an attribute id and its text in
     * step; the caller must set both.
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
     * The same names also exist on EpbPosMas for the whole transaction, but nothing here copies
     * between the two. For example, vipPointCoef is ONE on a fresh EpbPosMas but null on a fresh
     * line until the caller sets it.
     */
    public BigDecimal vipDisc;
    public BigDecimal vipPointCoef;
    public String model;
    /**
     * headFlg and vipDiscFlg are Strings, unlike the Character flags cashCarry and takeaway.
     * Checks must match the type: use String equals for these and a char comparison for those.
     */
    private String headdiscMcId; //HEADDISC_MC_ID
    private String headFlg;
    private String vipDiscFlg;
    private BigDecimal minPrice; //MIN_PRICE
    private String discId; //DISC_ID
    private String discName; //DISC_NAME
    private String pbcamCode; //PBCAMCODE
    private String pbcamLocId; //PBCAMLOCID
    private String pbcamDocId; //PBCAMDOCID
    /**
     * pbcamRecKey is a BigDecimal, unlike its three neighbouring String values, and it also starts
     * null.
     */
    private BigDecimal pbcamRecKey;
    private BigDecimal camPrice;//CAM_PRICE
    /**
     * Handled like cashCarry: a boxed Character that stays null until set, so unboxing it early
     * throws.
     */
    private Character takeaway; //TAKE_AWAY

    public BigDecimal getLineTotalTax() {
        return lineTotalTax;
    }

    public void setLineTotalTax(BigDecimal lineTotalTax) {
        this.lineTotalTax = lineTotalTax;
    }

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

    public Character getCashCarry() {
        return cashCarry;
    }

    public void setCashCarry(Character cashCarry) {
        this.cashCarry = cashCarry;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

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

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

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

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getSrnId() {
        return srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
    }

    public String getDiscType() {
        return discType;
    }

    /**
     * Stores the reference as given. Nothing ties discType to discId, discName or discNum, so
     * callers must set them together to keep a line consistent.
     */
    public void setDiscType(String discType) {
        this.discType = discType;

    }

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

    public Character getTakeaway() {
        return takeaway;
    }

    public void setTakeaway(Character takeaway) {
        this.takeaway = takeaway;
    }
}
