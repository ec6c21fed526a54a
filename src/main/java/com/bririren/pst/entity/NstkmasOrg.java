/*
 * Holds one NSTKMAS_ORG row as a mutable bean. @Table binds the class to the table, and each
 * @Column binds one private field to one column. No method computes, validates or links anything:
 * getters return the field as stored and setters overwrite it. So the wholesale and retail prices,
 * the numeric and text discounts and the flags stay independent unless callers keep them
 * consistent. Every field is a wrapper or reference type, so a column that was never set reads as
 * null, not zero. All field types are Serializable, so a populated instance can be serialized
 * whole.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NSTKMAS_ORG.
 */
@Table(name = "NSTKMAS_ORG")
public class NstkmasOrg implements Serializable {

    /**
     * The only field the one-argument constructor fills. It is a BigDecimal, and BigDecimal.equals
     * also compares scale, so a key of 5.0 does not equal one of 5. compareTo returns 0 for that
     * pair and is the test to use when matching keys.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Unlike recKey this key is a BigInteger, so matching it against a recKey needs a conversion
     * first. new BigDecimal(mainRecKey).compareTo(recKey) == 0 holds for 12 against 12.00, whereas
     * BigInteger.equals given a BigDecimal is always false.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * The length of 8 is mapping metadata only. The setter stores a longer string unchanged, so
     * any limit is applied where the mapping or the database enforces it, not here.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * Single-character flags are held as Character so an unset column stays null. Unboxing a null
     * into a char throws NullPointerException, so compare with Character.valueOf(c).equals(flag)
     * or check for null first.
     */
    @Column(name = "BO_CONT_FLG")
    private Character boContFlg;
    /**
     * Held apart from discChr; setting one never updates the other.
     */
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "DIS_TYPE")
    private Character disType;
    @Column(name = "HEAD_DISC_FLG")
    private Character headDiscFlg;
    @Column(name = "INPUT_TAX_ID", length = 64)
    private String inputTaxId;
    @Column(name = "INVMOVE_ID", length = 64)
    private String invmoveId;
    @Column(name = "IQC_ID", length = 64)
    private String iqcId;
    @Column(name = "LAST_GR_COST")
    private BigDecimal lastGrCost;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    /**
     * minPrice, listPrice and netPrice carry no ordering rule here, so a net price below the
     * minimum price is stored as given.
     */
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "OUTPUT_TAX_ID", length = 64)
    private String outputTaxId;
    @Column(name = "POSTACC_FLG")
    private Character postaccFlg;
    @Column(name = "PPTYPE_ID", length = 64)
    private String pptypeId;
    /**
     * The four refFlg fields are separate nullable Characters; none is derived from another.
     */
    @Column(name = "REF_FLG1")
    private Character refFlg1;
    @Column(name = "REF_FLG2")
    private Character refFlg2;
    @Column(name = "REF_FLG3")
    private Character refFlg3;
    @Column(name = "REF_FLG4")
    private Character refFlg4;
    /**
     * At 2000 characters this is the widest text column in the row; nothing here truncates longer
     * text.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * The retail discount and price fields run parallel to discNum, listPrice, minPrice and
     * netPrice but are never copied from them, so each must be set on its own.
     */
    @Column(name = "RETAIL_DISC_NUM")
    private BigDecimal retailDiscNum;
    @Column(name = "RETAIL_LIST_PRICE")
    private BigDecimal retailListPrice;
    @Column(name = "RETAIL_MIN_PRICE")
    private BigDecimal retailMinPrice;
    @Column(name = "RETAIL_NET_PRICE")
    private BigDecimal retailNetPrice;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STD_COST")
    private BigDecimal stdCost;
    @Column(name = "STKGL_ID", length = 32)
    private String stkglId;
    @Column(name = "VIP_DISC_FLG")
    private Character vipDiscFlg;
    @Column(name = "VIP_POINT_COEF")
    private BigDecimal vipPointCoef;
    /**
     * With no length attribute, the JPA default length of 255 applies wherever the mapping sizes
     * this column, unlike retailDiscChr at 32.
     */
    @Column(name = "DISC_CHR")
    private String discChr;
    @Column(name = "RETAIL_DISC_CHR", length = 32)
    private String retailDiscChr;

    /**
     * Leaves every field null; callers fill the row through the setters.
     */
    public NstkmasOrg() {
    }

    /**
     * Sets only recKey; all other fields remain null until their setters run.
     */
    public NstkmasOrg(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * Returns the stored reference. BigDecimal and BigInteger are immutable, so callers cannot
     * alter the key through it.
     */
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

    public Character getBoContFlg() {
        return boContFlg;
    }

    public void setBoContFlg(Character boContFlg) {
        this.boContFlg = boContFlg;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public Character getDisType() {
        return disType;
    }

    public void setDisType(Character disType) {
        this.disType = disType;
    }

    public Character getHeadDiscFlg() {
        return headDiscFlg;
    }

    public void setHeadDiscFlg(Character headDiscFlg) {
        this.headDiscFlg = headDiscFlg;
    }

    public String getInputTaxId() {
        return inputTaxId;
    }

    public void setInputTaxId(String inputTaxId) {
        this.inputTaxId = inputTaxId;
    }

    public String getInvmoveId() {
        return invmoveId;
    }

    public void setInvmoveId(String invmoveId) {
        this.invmoveId = invmoveId;
    }

    public String getIqcId() {
        return iqcId;
    }

    public void setIqcId(String iqcId) {
        this.iqcId = iqcId;
    }

    public BigDecimal getLastGrCost() {
        return lastGrCost;
    }

    public void setLastGrCost(BigDecimal lastGrCost) {
        this.lastGrCost = lastGrCost;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    /**
     * Stores the value with the scale the caller gave. Values of 10 and 10.00 set here are unequal
     * under equals but compare equal under compareTo.
     */
    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public String getOutputTaxId() {
        return outputTaxId;
    }

    public void setOutputTaxId(String outputTaxId) {
        this.outputTaxId = outputTaxId;
    }

    public Character getPostaccFlg() {
        return postaccFlg;
    }

    public void setPostaccFlg(Character postaccFlg) {
        this.postaccFlg = postaccFlg;
    }

    public String getPptypeId() {
        return pptypeId;
    }

    public void setPptypeId(String pptypeId) {
        this.pptypeId = pptypeId;
    }

    public Character getRefFlg1() {
        return refFlg1;
    }

    public void setRefFlg1(Character refFlg1) {
        this.refFlg1 = refFlg1;
    }

    public Character getRefFlg2() {
        return refFlg2;
    }

    public void setRefFlg2(Character refFlg2) {
        this.refFlg2 = refFlg2;
    }

    public Character getRefFlg3() {
        return refFlg3;
    }

    public void setRefFlg3(Character refFlg3) {
        this.refFlg3 = refFlg3;
    }

    public Character getRefFlg4() {
        return refFlg4;
    }

    public void setRefFlg4(Character refFlg4) {
        this.refFlg4 = refFlg4;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getRetailDiscNum() {
        return retailDiscNum;
    }

    public void setRetailDiscNum(BigDecimal retailDiscNum) {
        this.retailDiscNum = retailDiscNum;
    }

    public BigDecimal getRetailListPrice() {
        return retailListPrice;
    }

    public void setRetailListPrice(BigDecimal retailListPrice) {
        this.retailListPrice = retailListPrice;
    }

    public BigDecimal getRetailMinPrice() {
        return retailMinPrice;
    }

    public void setRetailMinPrice(BigDecimal retailMinPrice) {
        this.retailMinPrice = retailMinPrice;
    }

    public BigDecimal getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(BigDecimal retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }

    /**
     * Mapped at 32 characters, narrower than inputTaxId, invmoveId, iqcId, outputTaxId and
     * pptypeId at 64; the setter checks none of these widths.
     */
    public String getStkglId() {
        return stkglId;
    }

    public void setStkglId(String stkglId) {
        this.stkglId = stkglId;
    }

    public Character getVipDiscFlg() {
        return vipDiscFlg;
    }

    public void setVipDiscFlg(Character vipDiscFlg) {
        this.vipDiscFlg = vipDiscFlg;
    }

    public BigDecimal getVipPointCoef() {
        return vipPointCoef;
    }

    public void setVipPointCoef(BigDecimal vipPointCoef) {
        this.vipPointCoef = vipPointCoef;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public String getRetailDiscChr() {
        return retailDiscChr;
    }

    public void setRetailDiscChr(String retailDiscChr) {
        this.retailDiscChr = retailDiscChr;
    }
}
