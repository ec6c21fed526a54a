/*
 * Holds one POSLINEDIST row in mutable fields, and each field's @Column names the column its value
 * belongs to. An instance is created empty or with only its row key, then filled one field at a
 * time through the setters. Nothing is computed, checked or linked to anything else. Each getter
 * returns exactly what its setter last stored, or null if it was never set. The numbers come as
 * three amount-and-tax pairs of line distribution values, next to key, code and id columns of the
 * same row.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POSLINEDIST.
 */
@Table(name = "POSLINEDIST")
public class Poslinedist implements Serializable {

    /**
     * Row key held as BigDecimal, while mainRecKey and masRecKey below are BigInteger. Comparing
     * them needs a conversion such as new BigDecimal(getMainRecKey()) and then compareTo.
     * BigDecimal.equals also compares scale, so 5 and 5.0 are unequal under equals but give 0
     * under compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * BigInteger holds whole numbers only. The value stays null until setMainRecKey is called,
     * because nothing here derives it from recKey or from any other field.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * The length of 64 is mapping metadata only. setHeaddiscMcId does not check it, so a longer
     * string is kept unchanged in this object.
     */
    @Column(name = "HEADDISC_MC_ID", length = 64)
    private String headdiscMcId;
    /**
     * Each LINE_DIST amount is followed by a matching _TAX field. The two setters are independent,
     * so nothing here keeps an amount and its tax consistent, and either one may be null while the
     * other is set.
     */
    @Column(name = "LINE_DIST_BOUNDLEDISC")
    private BigDecimal lineDistBoundledisc;
    @Column(name = "LINE_DIST_BOUNDLEDISC_TAX")
    private BigDecimal lineDistBoundlediscTax;
    @Column(name = "LINE_DIST_HEADDISC")
    private BigDecimal lineDistHeaddisc;
    @Column(name = "LINE_DIST_HEADDISC_TAX")
    private BigDecimal lineDistHeaddiscTax;
    @Column(name = "LINE_DIST_VIPDISC")
    private BigDecimal lineDistVipdisc;
    @Column(name = "LINE_DIST_VIPDISC_TAX")
    private BigDecimal lineDistVipdiscTax;
    @Column(name = "MC_ID", length = 64)
    private String mcId;
    /**
     * The pbcam fields are set one at a time. Giving pbcamCode a value fills none of pbcamDocId,
     * pbcamLocId or pbcamRecKey, so a row can carry any mix of them.
     */
    @Column(name = "PBCAM_CODE", length = 256)
    private String pbcamCode;
    @Column(name = "PBCAM_DOC_ID", length = 64)
    private String pbcamDocId;
    @Column(name = "PBCAM_LOC_ID", length = 64)
    private String pbcamLocId;
    @Column(name = "PBCAM_REC_KEY")
    private BigInteger pbcamRecKey;
    /**
     * Same BigDecimal type as lineNo at the end of the class, so the two can be compared directly
     * with compareTo. No code here ties one to the other.
     */
    @Column(name = "REF_LINE_NO")
    private BigDecimal refLineNo;
    @Column(name = "REF_NAME", length = 256)
    private String refName;
    @Column(name = "REF_STK_ID", length = 64)
    private String refStkId;
    @Column(name = "SUB_MC_ID", length = 64)
    private String subMcId;
    /**
     * At length 2000, the widest text column in this class.
     */
    @Column(name = "SUB_MC_REMARK", length = 2000)
    private String subMcRemark;
    @Column(name = "SV_ID", length = 64)
    private String svId;
    @Column(name = "SVTYPE_ID", length = 64)
    private String svtypeId;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    /**
     * Leaves every field null. Code that creates instances reflectively can use it and then fill
     * the row through the setters.
     */
    public Poslinedist() {
    }

    /**
     * Sets only the row key. new Poslinedist(k).getLineNo() still returns null until setLineNo is
     * called.
     */
    public Poslinedist(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Like every setter here, it accepts any value including null, and null clears the field.
     */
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

    public String getHeaddiscMcId() {
        return headdiscMcId;
    }

    public void setHeaddiscMcId(String headdiscMcId) {
        this.headdiscMcId = headdiscMcId;
    }

    public BigDecimal getLineDistBoundledisc() {
        return lineDistBoundledisc;
    }

    public void setLineDistBoundledisc(BigDecimal lineDistBoundledisc) {
        this.lineDistBoundledisc = lineDistBoundledisc;
    }

    public BigDecimal getLineDistBoundlediscTax() {
        return lineDistBoundlediscTax;
    }

    public void setLineDistBoundlediscTax(BigDecimal lineDistBoundlediscTax) {
        this.lineDistBoundlediscTax = lineDistBoundlediscTax;
    }

    public BigDecimal getLineDistHeaddisc() {
        return lineDistHeaddisc;
    }

    public void setLineDistHeaddisc(BigDecimal lineDistHeaddisc) {
        this.lineDistHeaddisc = lineDistHeaddisc;
    }

    public BigDecimal getLineDistHeaddiscTax() {
        return lineDistHeaddiscTax;
    }

    public void setLineDistHeaddiscTax(BigDecimal lineDistHeaddiscTax) {
        this.lineDistHeaddiscTax = lineDistHeaddiscTax;
    }

    public BigDecimal getLineDistVipdisc() {
        return lineDistVipdisc;
    }

    public void setLineDistVipdisc(BigDecimal lineDistVipdisc) {
        this.lineDistVipdisc = lineDistVipdisc;
    }

    public BigDecimal getLineDistVipdiscTax() {
        return lineDistVipdiscTax;
    }

    public void setLineDistVipdiscTax(BigDecimal lineDistVipdiscTax) {
        this.lineDistVipdiscTax = lineDistVipdiscTax;
    }

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public String getPbcamCode() {
        return pbcamCode;
    }

    public void setPbcamCode(String pbcamCode) {
        this.pbcamCode = pbcamCode;
    }

    public String getPbcamDocId() {
        return pbcamDocId;
    }

    public void setPbcamDocId(String pbcamDocId) {
        this.pbcamDocId = pbcamDocId;
    }

    public String getPbcamLocId() {
        return pbcamLocId;
    }

    public void setPbcamLocId(String pbcamLocId) {
        this.pbcamLocId = pbcamLocId;
    }

    public BigInteger getPbcamRecKey() {
        return pbcamRecKey;
    }

    public void setPbcamRecKey(BigInteger pbcamRecKey) {
        this.pbcamRecKey = pbcamRecKey;
    }

    public BigDecimal getRefLineNo() {
        return refLineNo;
    }

    public void setRefLineNo(BigDecimal refLineNo) {
        this.refLineNo = refLineNo;
    }

    public String getRefName() {
        return refName;
    }

    public void setRefName(String refName) {
        this.refName = refName;
    }

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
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

    public String getSvId() {
        return svId;
    }

    public void setSvId(String svId) {
        this.svId = svId;
    }

    public String getSvtypeId() {
        return svtypeId;
    }

    public void setSvtypeId(String svtypeId) {
        this.svtypeId = svtypeId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }
}
