/*
 * Describes one impexp type (appCode, fileName, impexpId, ioFlg and name) as a serializable bean
 * whose getters and setters read and replace fields without checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Docimpexptype implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * appCode allows 32 characters and fileName 256. Both are stored exactly as given, with no
     * path or extension handling.
     */
    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    @Column(name = "FILE_NAME", length = 256)
    private String fileName;

    @Column(name = "IMPEXP_ID", length = 32)
    private String impexpId;

    /**
     * A nullable single Character. This class defines no allowed values, so any character is
     * accepted.
     */
    @Column(name = "IO_FLG")
    private Character ioFlg;

    @Column(name = "NAME", length = 512)
    private String name;

    public Docimpexptype() {
    }

    /**
     * Sets only the key; the descriptive fields stay null.
     */
    public Docimpexptype(BigDecimal recKey) {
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getImpexpId() {
        return impexpId;
    }

    public void setImpexpId(String impexpId) {
        this.impexpId = impexpId;
    }

    public Character getIoFlg() {
        return ioFlg;
    }

    public void setIoFlg(Character ioFlg) {
        this.ioFlg = ioFlg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
