/*
 * Holds one mail attachment record as a serializable bean: a BigDecimal key, a time stamp, three
 * BigInteger keys, an absolute path, a display and a stored file name, and a source application
 * code and document id. It only stores values; it never opens the path or checks that the keys
 * point at existing rows.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class EpMailAttach implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * masRecKey, attachRecKey and srcRecKey are BigInteger while recKey is BigDecimal, so a
     * BigInteger and a BigDecimal holding the same number are never equal; converting between them
     * needs new BigDecimal(value) one way and toBigInteger() the other.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "ABSOLUTE_PATH", length = 4000)
    private String absolutePath;

    @Column(name = "ATTACH_REC_KEY")
    private BigInteger attachRecKey;

    /**
     * dispFileName and fileName are separate strings; setting one never changes the other or
     * absolutePath.
     */
    @Column(name = "DISP_FILE_NAME", length = 256)
    private String dispFileName;

    @Column(name = "FILE_NAME", length = 256)
    private String fileName;

    @Column(name = "SRC_APP_CODE", length = 32)
    private String srcAppCode;

    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    public EpMailAttach() {
    }

    /**
     * Only recKey is set; the path and all other keys stay null.
     */
    public EpMailAttach(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public BigInteger getAttachRecKey() {
        return attachRecKey;
    }

    public void setAttachRecKey(BigInteger attachRecKey) {
        this.attachRecKey = attachRecKey;
    }

    public String getDispFileName() {
        return dispFileName;
    }

    public void setDispFileName(String dispFileName) {
        this.dispFileName = dispFileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

}
