package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Holds one row as plain fields with no validation or derived values, so unset values are null.
 * Equality is object identity because equals and hashCode are not overridden. Every field type is
 * Serializable.
 */
public class Nrencashline implements Serializable {

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * recKey and lineNo are BigDecimal, while the other keys (mainRecKey, masRecKey, dtlRecKey,
     * srcRecKey) are BigInteger. BigDecimal.toBigInteger drops a fraction, so 12.7 becomes 12.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "DTL_REC_KEY")
    private BigInteger dtlRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * itemDate and baselineDate are mutable java.util.Date values. Their getters return the stored
     * instance, and their setters keep the caller's reference.
     */
    @Column(name = "ITEM_DATE")
    private Date itemDate;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "ITEM_REF", length = 128)
    private String itemRef;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    /**
     * currDr, currCr, dr and cr are set independently. Nothing here applies currRate to turn one
     * pair into the other.
     */
    @Column(name = "CURR_DR")
    private BigDecimal currDr;
    @Column(name = "CURR_CR")
    private BigDecimal currCr;
    @Column(name = "DR")
    private BigDecimal dr;
    @Column(name = "CR")
    private BigDecimal cr;
    /**
     * currOpenAmt and openAmt are not reduced by dr or cr in this class. Each stays at whatever
     * value was last set.
     */
    @Column(name = "CURR_OPEN_AMT")
    private BigDecimal currOpenAmt;
    @Column(name = "OPEN_AMT")
    private BigDecimal openAmt;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "REF_ID", length = 32)
    private String refId;
    @Column(name = "CONT_ACC", length = 16)
    private String contAcc;
    /**
     * REF1 to REF4 are declared 512 long here, twice the 256 declared in Npoutrother. Copying a
     * 300-character value from here to there exceeds that column.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    /**
     * srcCode, srcLocId, srcRecKey and srcDocId are separate fields. Nothing keeps them
     * consistent, and any of them may be null.
     */
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "BASELINE_DATE")
    private Date baselineDate;

    /**
     * Creates a new instance of Nrencashline
     */
    public Nrencashline() {
    }

    /**
     * Creates a new instance of Nrencashline with the specified values.
     *
     * @param recKey the recKey of the Nrencashline
     */
    public Nrencashline(BigDecimal recKey) {
        // Only recKey is set here. Every other field, including all the other keys, stays null.
        this.recKey = recKey;
    }

    /**
     * Gets the mainRecKey of this Nrencashline.
     *
     * @return the mainRecKey
     */
    public BigInteger getMainRecKey() {
        return this.mainRecKey;
    }

    /**
     * Sets the mainRecKey of this Nrencashline to the specified value.
     *
     * @param mainRecKey the new mainRecKey
     */
    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    /**
     * Gets the masRecKey of this Nrencashline.
     *
     * @return the masRecKey
     */
    public BigInteger getMasRecKey() {
        return this.masRecKey;
    }

    /**
     * Sets the masRecKey of this Nrencashline to the specified value.
     *
     * @param masRecKey the new masRecKey
     */
    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    /**
     * Gets the recKey of this Nrencashline.
     *
     * @return the recKey
     */
    public BigDecimal getRecKey() {
        return this.recKey;
    }

    /**
     * Sets the recKey of this Nrencashline to the specified value.
     *
     * @param recKey the new recKey
     */
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * Gets the dtlRecKey of this Nrencashline.
     *
     * @return the dtlRecKey
     */
    public BigInteger getDtlRecKey() {
        return this.dtlRecKey;
    }

    /**
     * Sets the dtlRecKey of this Nrencashline to the specified value.
     *
     * @param dtlRecKey the new dtlRecKey
     */
    public void setDtlRecKey(BigInteger dtlRecKey) {
        this.dtlRecKey = dtlRecKey;
    }

    /**
     * Gets the lineNo of this Nrencashline.
     *
     * @return the lineNo
     */
    public BigDecimal getLineNo() {
        return this.lineNo;
    }

    /**
     * Sets the lineNo of this Nrencashline to the specified value.
     *
     * @param lineNo the new lineNo
     */
    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    /**
     * Gets the itemDate of this Nrencashline.
     *
     * @return the itemDate
     */
    public Date getItemDate() {
        // Returns the stored Date, so calling setTime on the result changes this row.
        return this.itemDate;
    }

    /**
     * Sets the itemDate of this Nrencashline to the specified value.
     *
     * @param itemDate the new itemDate
     */
    public void setItemDate(Date itemDate) {
        // Keeps the caller's Date reference rather than a copy.
        this.itemDate = itemDate;
    }

    /**
     * Gets the accId of this Nrencashline.
     *
     * @return the accId
     */
    public String getAccId() {
        return this.accId;
    }

    /**
     * Sets the accId of this Nrencashline to the specified value.
     *
     * @param accId the new accId
     */
    public void setAccId(String accId) {
        this.accId = accId;
    }

    /**
     * Gets the description of this Nrencashline.
     *
     * @return the description
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Sets the description of this Nrencashline to the specified value.
     *
     * @param description the new description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Gets the itemRef of this Nrencashline.
     *
     * @return the itemRef
     */
    public String getItemRef() {
        return this.itemRef;
    }

    /**
     * Sets the itemRef of this Nrencashline to the specified value.
     *
     * @param itemRef the new itemRef
     */
    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    /**
     * Gets the currId of this Nrencashline.
     *
     * @return the currId
     */
    public String getCurrId() {
        return this.currId;
    }

    /**
     * Sets the currId of this Nrencashline to the specified value.
     *
     * @param currId the new currId
     */
    public void setCurrId(String currId) {
        this.currId = currId;
    }

    /**
     * Gets the currRate of this Nrencashline.
     *
     * @return the currRate
     */
    public BigDecimal getCurrRate() {
        return this.currRate;
    }

    /**
     * Sets the currRate of this Nrencashline to the specified value.
     *
     * @param currRate the new currRate
     */
    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    /**
     * Gets the currDr of this Nrencashline.
     *
     * @return the currDr
     */
    public BigDecimal getCurrDr() {
        return this.currDr;
    }

    /**
     * Sets the currDr of this Nrencashline to the specified value.
     *
     * @param currDr the new currDr
     */
    public void setCurrDr(BigDecimal currDr) {
        this.currDr = currDr;
    }

    /**
     * Gets the currCr of this Nrencashline.
     *
     * @return the currCr
     */
    public BigDecimal getCurrCr() {
        return this.currCr;
    }

    /**
     * Sets the currCr of this Nrencashline to the specified value.
     *
     * @param currCr the new currCr
     */
    public void setCurrCr(BigDecimal currCr) {
        this.currCr = currCr;
    }

    /**
     * Gets the dr of this Nrencashline.
     *
     * @return the dr
     */
    public BigDecimal getDr() {
        return this.dr;
    }

    /**
     * Sets the dr of this Nrencashline to the specified value.
     *
     * @param dr the new dr
     */
    public void setDr(BigDecimal dr) {
        this.dr = dr;
    }

    /**
     * Gets the cr of this Nrencashline.
     *
     * @return the cr
     */
    public BigDecimal getCr() {
        return this.cr;
    }

    /**
     * Sets the cr of this Nrencashline to the specified value.
     *
     * @param cr the new cr
     */
    public void setCr(BigDecimal cr) {
        this.cr = cr;
    }

    /**
     * Gets the currOpenAmt of this Nrencashline.
     *
     * @return the currOpenAmt
     */
    public BigDecimal getCurrOpenAmt() {
        return this.currOpenAmt;
    }

    /**
     * Sets the currOpenAmt of this Nrencashline to the specified value.
     *
     * @param currOpenAmt the new currOpenAmt
     */
    public void setCurrOpenAmt(BigDecimal currOpenAmt) {
        this.currOpenAmt = currOpenAmt;
    }

    /**
     * Gets the openAmt of this Nrencashline.
     *
     * @return the openAmt
     */
    public BigDecimal getOpenAmt() {
        return this.openAmt;
    }

    /**
     * Sets the openAmt of this Nrencashline to the specified value.
     *
     * @param openAmt the new openAmt
     */
    public void setOpenAmt(BigDecimal openAmt) {
        this.openAmt = openAmt;
    }

    /**
     * Gets the remark of this Nrencashline.
     *
     * @return the remark
     */
    public String getRemark() {
        return this.remark;
    }

    /**
     * Sets the remark of this Nrencashline to the specified value.
     *
     * @param remark the new remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Gets the refId of this Nrencashline.
     *
     * @return the refId
     */
    public String getRefId() {
        return this.refId;
    }

    /**
     * Sets the refId of this Nrencashline to the specified value.
     *
     * @param refId the new refId
     */
    public void setRefId(String refId) {
        this.refId = refId;
    }

    /**
     * Gets the contAcc of this Nrencashline.
     *
     * @return the contAcc
     */
    public String getContAcc() {
        return this.contAcc;
    }

    /**
     * Sets the contAcc of this Nrencashline to the specified value.
     *
     * @param contAcc the new contAcc
     */
    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

    /**
     * Gets the ref1 of this Nrencashline.
     *
     * @return the ref1
     */
    public String getRef1() {
        return this.ref1;
    }

    /**
     * Sets the ref1 of this Nrencashline to the specified value.
     *
     * @param ref1 the new ref1
     */
    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    /**
     * Gets the ref2 of this Nrencashline.
     *
     * @return the ref2
     */
    public String getRef2() {
        return this.ref2;
    }

    /**
     * Sets the ref2 of this Nrencashline to the specified value.
     *
     * @param ref2 the new ref2
     */
    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    /**
     * Gets the ref3 of this Nrencashline.
     *
     * @return the ref3
     */
    public String getRef3() {
        return this.ref3;
    }

    /**
     * Sets the ref3 of this Nrencashline to the specified value.
     *
     * @param ref3 the new ref3
     */
    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    /**
     * Gets the ref4 of this Nrencashline.
     *
     * @return the ref4
     */
    public String getRef4() {
        return this.ref4;
    }

    /**
     * Sets the ref4 of this Nrencashline to the specified value.
     *
     * @param ref4 the new ref4
     */
    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    /**
     * Gets the srcCode of this Nrencashline.
     *
     * @return the srcCode
     */
    public String getSrcCode() {
        return this.srcCode;
    }

    /**
     * Sets the srcCode of this Nrencashline to the specified value.
     *
     * @param srcCode the new srcCode
     */
    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    /**
     * Gets the srcLocId of this Nrencashline.
     *
     * @return the srcLocId
     */
    public String getSrcLocId() {
        return this.srcLocId;
    }

    /**
     * Sets the srcLocId of this Nrencashline to the specified value.
     *
     * @param srcLocId the new srcLocId
     */
    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    /**
     * Gets the srcRecKey of this Nrencashline.
     *
     * @return the srcRecKey
     */
    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    /**
     * Sets the srcRecKey of this Nrencashline to the specified value.
     *
     * @param srcRecKey the new srcRecKey
     */
    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    /**
     * Gets the srcDocId of this Nrencashline.
     *
     * @return the srcDocId
     */
    public String getSrcDocId() {
        return this.srcDocId;
    }

    /**
     * Sets the srcDocId of this Nrencashline to the specified value.
     *
     * @param srcDocId the new srcDocId
     */
    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    /**
     * Gets the baselineDate of this Nrencashline.
     *
     * @return the baselineDate
     */
    public Date getBaselineDate() {
        return this.baselineDate;
    }

    /**
     * Sets the baselineDate of this Nrencashline to the specified value.
     *
     * @param baselineDate the new baselineDate
     */
    public void setBaselineDate(Date baselineDate) {
        this.baselineDate = baselineDate;
    }

}
