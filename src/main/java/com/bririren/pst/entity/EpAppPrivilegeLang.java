/*
 * Serializable bean linking an app code and privilege id to a privilege name under a charset
 * value, each field bound to a column by @Column. It holds data only, with getters and setters
 * that neither check nor convert values.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpAppPrivilegeLang implements Serializable {

    /**
     * Fixed at 1L so serialized instances still read back after fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    /**
     * Stored as any text of up to 256 characters. Nothing here checks that it names a charset Java
     * can load.
     */
    @Column(name = "CHARSET", length = 256)
    private String charset;

    /**
     * The id is limited to 32 characters by its column, but the setter does not enforce that
     * limit.
     */
    @Column(name = "PRI_ID", length = 32)
    private String priId;

    @Column(name = "PRI_NAME", length = 256)
    private String priName;

    public EpAppPrivilegeLang() {
    }

    /**
     * Sets only the key; the remaining fields start null.
     */
    public EpAppPrivilegeLang(BigDecimal recKey) {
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

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getPriId() {
        return priId;
    }

    public void setPriId(String priId) {
        this.priId = priId;
    }

    public String getPriName() {
        return priName;
    }

    public void setPriName(String priName) {
        this.priName = priName;
    }

}
