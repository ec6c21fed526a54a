/*
 * Carries one read tag as a serializable bean whose fields map to columns by their @Column names.
 * The getters and setters pass values through unchanged.
 */
package com.solrolin.app.rfid.beans;

import java.io.Serializable;

import javax.persistence.Column;

/**
 * One tag read by the RFID reader: the tag id, its reading count and sequence, and the stock item
 * (PLU, stock id, attributes, name and model) the tag stands for, with the error found for it.
 */
public class RfidCartReader implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * countNo, lineNo and seqNo are primitive ints, so a fresh bean reads 0 for each of them. A
     * missing value therefore cannot be told apart from a real zero.
     */
    @Column(name = "COUNT_NO")
    private int countNo;
    /**
     * Nothing in the bean fills errMsg. It holds whatever message a caller sets and stays null
     * until then.
     */
    @Column(name = "ERR_MSG")
    private String errMsg;
    @Column(name = "LINE_NO")
    private int lineNo;
    @Column(name = "PLU_ID")
    private String pluId;
    @Column(name = "SEQ_NO")
    private int seqNo;
    @Column(name = "STK_ID")
    private String stkId;
    /**
     * Name and model travel with the read as text. RectifyRfidDataDtl, which describes a tag of a
     * line being rectified, has neither of them.
     */
    @Column(name = "STK_MODEL")
    private String stkModel;
    @Column(name = "STK_NAME")
    private String stkName;
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;
    @Column(name = "TAG_ID")
    private String tagId;

    public int getCountNo() {
        return countNo;
    }

    public void setCountNo(int countNo) {
        this.countNo = countNo;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getLineNo() {
        return lineNo;
    }

    public void setLineNo(int lineNo) {
        this.lineNo = lineNo;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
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

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
