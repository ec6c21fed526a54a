/*
 * Stores a list-of-values name, LOV_NAME, for one CHARSET under a LOV_ID, matching the columns of
 * EpSysLov plus CHARSET; all accessors are plain field reads and writes.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpSysLovLang implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "LOV_ID", length = 32)
    private String lovId;
    @Column(name = "LOV_NAME", length = 256)
    private String lovName;
    /**
     * CHARSET is declared with length 16, but the setter accepts a longer value, since no length
     * check runs in Java.
     */
    @Column(name = "CHARSET", length = 16)
    private String charset;

    public EpSysLovLang() {
    }

    /**
     * Sets only REC_KEY; the other four fields stay null until their setters are called.
     */
    public EpSysLovLang(BigDecimal recKey) {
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

    public String getLovId() {
        return lovId;
    }

    public void setLovId(String lovId) {
        this.lovId = lovId;
    }

    public String getLovName() {
        return lovName;
    }

    public void setLovName(String lovName) {
        this.lovName = lovName;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }
}
