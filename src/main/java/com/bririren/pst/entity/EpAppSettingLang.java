/*
 * Serializable bean that holds a setting's name, number and tooltip under a given charset value,
 * keyed by app code and set id, with @Column bindings on each field. It only carries data through
 * getters and setters; it does no lookup, fallback or validation, so any field left unset stays
 * null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpAppSettingLang implements Serializable {

    /**
     * Kept at 1L so Java serialization still reads instances written before fields changed.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    /**
     * Arbitrary text of up to 256 characters, stored without checking that it is a charset Java
     * can load.
     */
    @Column(name = "CHARSET", length = 256)
    private String charset;

    @Column(name = "SET_ID", length = 32)
    private String setId;

    @Column(name = "SET_NAME", length = 256)
    private String setName;

    /**
     * Limited to the short range -32768 to 32767; an int cast into it wraps, so 40000 becomes
     * -25536.
     */
    @Column(name = "SET_NO")
    private Short setNo;
    /**
     * At 512 characters this is the longest column in the bean; the setter does not enforce the
     * limit.
     */
    @Column(name = "TOOLTIP", length = 512)
    private String tooltip;

    public EpAppSettingLang() {
    }

    /**
     * Only the key is set; all other fields remain null.
     */
    public EpAppSettingLang(BigDecimal recKey) {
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

    public String getSetId() {
        return setId;
    }

    public void setSetId(String setId) {
        this.setId = setId;
    }

    public String getSetName() {
        return setName;
    }

    public void setSetName(String setName) {
        this.setName = setName;
    }

    public Short getSetNo() {
        return setNo;
    }

    public void setSetNo(Short setNo) {
        this.setNo = setNo;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }
}
