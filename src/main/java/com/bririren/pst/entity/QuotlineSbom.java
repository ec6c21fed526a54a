/*
 * Holds one row of QUOTLINE_SBOM as a plain bean, binding each field through @Column to a column
 * name and, for strings, a declared length. The class only stores and returns values: the twenty
 * otherCost amounts are separate fields that are never summed or checked here. All fields are
 * object types and start null, so callers must handle null before doing arithmetic or comparing
 * flags.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table QUOTLINE_SBOM.
 */
@Table(name = "QUOTLINE_SBOM")
public class QuotlineSbom implements Serializable {

    /**
     * recKey is BigDecimal while masRecKey and mainRecKey at the end are BigInteger; moving a
     * value between them needs toBigInteger(), which drops any fraction, so 5.9 becomes 5.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * lineType and optionFlg are nullable Characters; comparing either with == against a char
     * literal unboxes it and throws NullPointerException when null.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "OPTION_FLG")
    private Character optionFlg;
    /**
     * The twenty otherCost columns are declared in text order (1, 10 to 19, 2, 20, 3 to 9); a
     * total must call each getter explicitly and replace nulls, since BigDecimal.add throws
     * NullPointerException on a null argument, so 2.5 plus a null otherCost10 fails unless the
     * null is treated as zero.
     */
    @Column(name = "OTHER_COST1")
    private BigDecimal otherCost1;
    @Column(name = "OTHER_COST10")
    private BigDecimal otherCost10;
    @Column(name = "OTHER_COST11")
    private BigDecimal otherCost11;
    @Column(name = "OTHER_COST12")
    private BigDecimal otherCost12;
    @Column(name = "OTHER_COST13")
    private BigDecimal otherCost13;
    @Column(name = "OTHER_COST14")
    private BigDecimal otherCost14;
    @Column(name = "OTHER_COST15")
    private BigDecimal otherCost15;
    @Column(name = "OTHER_COST16")
    private BigDecimal otherCost16;
    @Column(name = "OTHER_COST17")
    private BigDecimal otherCost17;
    @Column(name = "OTHER_COST18")
    private BigDecimal otherCost18;
    @Column(name = "OTHER_COST19")
    private BigDecimal otherCost19;
    @Column(name = "OTHER_COST2")
    private BigDecimal otherCost2;
    @Column(name = "OTHER_COST20")
    private BigDecimal otherCost20;
    @Column(name = "OTHER_COST3")
    private BigDecimal otherCost3;
    @Column(name = "OTHER_COST4")
    private BigDecimal otherCost4;
    @Column(name = "OTHER_COST5")
    private BigDecimal otherCost5;
    @Column(name = "OTHER_COST6")
    private BigDecimal otherCost6;
    @Column(name = "OTHER_COST7")
    private BigDecimal otherCost7;
    @Column(name = "OTHER_COST8")
    private BigDecimal otherCost8;
    @Column(name = "OTHER_COST9")
    private BigDecimal otherCost9;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * stkIdMat allows 256 characters, wider than the 32 declared for STK_ID in QuotlineKit and
     * QuotlineBatch, so copying it into either of those can exceed their declared length.
     */
    @Column(name = "STK_ID_MAT", length = 256)
    private String stkIdMat;
    /**
     * Unlike the other two quotline classes, this row has a uomId column but no uom text column.
     */
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    /**
     * lineNo is BigDecimal, so it can hold values such as 1.5; ordering rows needs compareTo,
     * which puts 2 before 10 and treats 1.0 and 1.00 as equal.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * Field order does not affect the mapping; the name attribute alone picks the column, so
     * masRecKey and mainRecKey map the same way wherever they are declared.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    /**
     * Lets a framework build the bean reflectively and fill it through the setters; every field
     * starts null.
     */
    public QuotlineSbom() {
    }

    /**
     * Sets only recKey; the otherCost amounts and both BigInteger keys stay null until set.
     */
    public QuotlineSbom(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public Character getOptionFlg() {
        return optionFlg;
    }

    public void setOptionFlg(Character optionFlg) {
        this.optionFlg = optionFlg;
    }

    public BigDecimal getOtherCost1() {
        return otherCost1;
    }

    /**
     * Accepts null or any scale unchanged; a sum over all twenty fields must handle both.
     */
    public void setOtherCost1(BigDecimal otherCost1) {
        this.otherCost1 = otherCost1;
    }

    public BigDecimal getOtherCost10() {
        return otherCost10;
    }

    public void setOtherCost10(BigDecimal otherCost10) {
        this.otherCost10 = otherCost10;
    }

    public BigDecimal getOtherCost11() {
        return otherCost11;
    }

    public void setOtherCost11(BigDecimal otherCost11) {
        this.otherCost11 = otherCost11;
    }

    public BigDecimal getOtherCost12() {
        return otherCost12;
    }

    public void setOtherCost12(BigDecimal otherCost12) {
        this.otherCost12 = otherCost12;
    }

    public BigDecimal getOtherCost13() {
        return otherCost13;
    }

    public void setOtherCost13(BigDecimal otherCost13) {
        this.otherCost13 = otherCost13;
    }

    public BigDecimal getOtherCost14() {
        return otherCost14;
    }

    public void setOtherCost14(BigDecimal otherCost14) {
        this.otherCost14 = otherCost14;
    }

    public BigDecimal getOtherCost15() {
        return otherCost15;
    }

    public void setOtherCost15(BigDecimal otherCost15) {
        this.otherCost15 = otherCost15;
    }

    public BigDecimal getOtherCost16() {
        return otherCost16;
    }

    public void setOtherCost16(BigDecimal otherCost16) {
        this.otherCost16 = otherCost16;
    }

    public BigDecimal getOtherCost17() {
        return otherCost17;
    }

    public void setOtherCost17(BigDecimal otherCost17) {
        this.otherCost17 = otherCost17;
    }

    public BigDecimal getOtherCost18() {
        return otherCost18;
    }

    public void setOtherCost18(BigDecimal otherCost18) {
        this.otherCost18 = otherCost18;
    }

    public BigDecimal getOtherCost19() {
        return otherCost19;
    }

    public void setOtherCost19(BigDecimal otherCost19) {
        this.otherCost19 = otherCost19;
    }

    public BigDecimal getOtherCost2() {
        return otherCost2;
    }

    public void setOtherCost2(BigDecimal otherCost2) {
        this.otherCost2 = otherCost2;
    }

    public BigDecimal getOtherCost20() {
        return otherCost20;
    }

    public void setOtherCost20(BigDecimal otherCost20) {
        this.otherCost20 = otherCost20;
    }

    public BigDecimal getOtherCost3() {
        return otherCost3;
    }

    public void setOtherCost3(BigDecimal otherCost3) {
        this.otherCost3 = otherCost3;
    }

    public BigDecimal getOtherCost4() {
        return otherCost4;
    }

    public void setOtherCost4(BigDecimal otherCost4) {
        this.otherCost4 = otherCost4;
    }

    public BigDecimal getOtherCost5() {
        return otherCost5;
    }

    public void setOtherCost5(BigDecimal otherCost5) {
        this.otherCost5 = otherCost5;
    }

    public BigDecimal getOtherCost6() {
        return otherCost6;
    }

    public void setOtherCost6(BigDecimal otherCost6) {
        this.otherCost6 = otherCost6;
    }

    public BigDecimal getOtherCost7() {
        return otherCost7;
    }

    public void setOtherCost7(BigDecimal otherCost7) {
        this.otherCost7 = otherCost7;
    }

    public BigDecimal getOtherCost8() {
        return otherCost8;
    }

    public void setOtherCost8(BigDecimal otherCost8) {
        this.otherCost8 = otherCost8;
    }

    public BigDecimal getOtherCost9() {
        return otherCost9;
    }

    public void setOtherCost9(BigDecimal otherCost9) {
        this.otherCost9 = otherCost9;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStkIdMat() {
        return stkIdMat;
    }

    /**
     * The 256 limit is declarative only; any String is stored as given.
     */
    public void setStkIdMat(String stkIdMat) {
        this.stkIdMat = stkIdMat;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    /**
     * Stores the key without checking that any row has it; the same holds for setMainRecKey below.
     */
    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }
}
