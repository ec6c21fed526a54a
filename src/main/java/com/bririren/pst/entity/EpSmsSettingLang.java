/*
 * Carries one language variant of a setting name as a serializable bean, with each field tied to a
 * column by @Column; accessors copy values in and out without checks, so the declared lengths are
 * schema hints only and are not enforced when a setter is called.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table EP_SMS_SETTING_LANG: the name of an SMS setting (EP_SMS_SETTING) in a language.
 */
@Table(name = "EP_SMS_SETTING_LANG")
public class EpSmsSettingLang implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "SET_ID", length = 32)
    private String setId;
    /**
     * CHARSET is declared with length 16 here, against 256 for the same column name in
     * EpSysSettingLang and EpSysConstant.
     */
    @Column(name = "CHARSET", length = 16)
    private String charset;
    @Column(name = "SET_NAME", length = 256)
    private String setName;

    public EpSmsSettingLang() {
    }

    public EpSmsSettingLang(BigDecimal recKey) {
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

    public String getSetId() {
        return setId;
    }

    public void setSetId(String setId) {
        this.setId = setId;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getSetName() {
        return setName;
    }

    public void setSetName(String setName) {
        this.setName = setName;
    }
}
