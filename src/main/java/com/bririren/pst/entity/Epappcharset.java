/*
 * Holds one row with APP_CODE, APP_ID, APP_NAME and CHARSET, plus REC_KEY and TIME_STAMP. APP_CODE
 * and APP_ID are distinct fields of the same 32-character length, and nothing here derives one
 * from the other. The accessors store and return values unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Epappcharset implements Serializable {

    /**
     * Kept at 1L; a stream written by one build loads in another only while this value matches.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    @Column(name = "APP_ID", length = 32)
    private String appId;

    @Column(name = "APP_NAME", length = 256)
    private String appName;
    /**
     * 256 characters here, compared with 16 for CHARSET in EpWizardSettingLang, so a value valid
     * here may not fit there.
     */
    @Column(name = "CHARSET", length = 256)
    private String charset;

    public Epappcharset() {
    }

    /**
     * Sets recKey only; the four app and charset fields stay null.
     */
    public Epappcharset(BigDecimal recKey) {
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

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }
}
