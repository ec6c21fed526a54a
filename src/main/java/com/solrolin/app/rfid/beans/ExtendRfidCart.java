/*
 * Holds one RFID print line as a serializable bean, mapped column by column through JPA @Column on
 * its fields. Each field has one getter and setter, and there is no other logic. The quantities
 * are primitive longs, so they default to 0 and can never be null. The source keys, source date
 * and text fields are objects and may be null.
 */
package com.solrolin.app.rfid.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * A line of the RFID print list: the stock item to tag, where it comes from (source document and
 * line), the requested, original, printed and good quantities and the tag references.
 */
public class ExtendRfidCart implements Serializable {

    /**
     * An explicit value, so adding or removing fields does not by itself change the serial
     * version.
     */
    private static final long serialVersionUID = 1L;
    /**
     * goodQty, oriQty, prnQty and reqQty are all primitive long. An unset quantity reads 0, and a
     * SQL NULL cannot be held in any of them.
     */
    @Column(name = "GOOD_QTY")
    private long goodQty;
    @Column(name = "ORI_QTY")
    private long oriQty;
    @Column(name = "PLU_ID")
    private String pluId;
    @Column(name = "PRN_QTY")
    private long prnQty;
    /**
     * ref1, ref2 and ref4 are declared here and ref3 further down; all four are plain strings.
     */
    @Column(name = "REF1")
    private String ref1;
    @Column(name = "REF2")
    private String ref2;
    @Column(name = "REF4")
    private String ref4;
    @Column(name = "REQ_QTY")
    private long reqQty;
    @Column(name = "SRC_CODE")
    private String srcCode;
    /**
     * The getter and setter share the Date instance, as no copy is taken, so changes made by a
     * caller show up here.
     */
    @Column(name = "SRC_DOC_DATE")
    private Date srcDocDate;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    /**
     * srcLineRecKey and srcRecKey are BigInteger, while Docline.recKey and Docmas.recKey are
     * BigDecimal, so filling these from those beans needs a conversion.
     */
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "STK_MODEL")
    private String stkModel;
    @Column(name = "STK_NAME")
    private String stkName;
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;
    @Column(name = "REF3")
    private String ref3;
    @Column(name = "SEQ_NO")
    private String seqNo;
    @Column(name = "TAG_ID")
    private String tagId;

    public long getGoodQty() {
        return goodQty;
    }

    /**
     * Any long is stored as given, negatives included; no range check is made.
     */
    public void setGoodQty(long goodQty) {
        this.goodQty = goodQty;
    }

    public long getOriQty() {
        return oriQty;
    }

    public void setOriQty(long oriQty) {
        this.oriQty = oriQty;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public long getPrnQty() {
        return prnQty;
    }

    public void setPrnQty(long prnQty) {
        // Any long is stored as given, so a printed quantity above the requested one is not
        // rejected here.
        this.prnQty = prnQty;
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

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public long getReqQty() {
        return reqQty;
    }

    public void setReqQty(long reqQty) {
        this.reqQty = reqQty;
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

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkModel() {
        return stkModel;
    }

    public void setStkModel(String stkModel) {
        this.stkModel = stkModel;
    }

    public String getStkName() {
        return stkName;
    }

    public void setStkName(String stkName) {
        this.stkName = stkName;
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

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
