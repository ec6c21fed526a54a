/*
 * Serializable bean describing one application setting, with each field bound to a column by
 * @Column. A setting carries both a numeric value (setNo) and a text value (setString), two
 * one-character flags, a pair of reference fields, and a tooltip. The class only stores values
 * through getters and setters; it never chooses between the numeric and text value or resolves the
 * references.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpAppSetting implements Serializable {

    /**
     * Fixed at 1L so streams written before field additions or removals still deserialize.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    @Column(name = "CHARSET", length = 256)
    private String charset;

    /**
     * Both flags, grpFlg and the later setFlg, are Character wrappers and may be null; comparing
     * one with a char literal unboxes it and throws NullPointerException when it is null.
     */
    @Column(name = "GRP_FLG")
    private Character grpFlg;

    /**
     * refAppCode and refSetId are kept as plain strings. This class never checks that the setting
     * they name exists.
     */
    @Column(name = "REF_APP_CODE", length = 32)
    private String refAppCode;

    @Column(name = "REF_SET_ID", length = 32)
    private String refSetId;

    @Column(name = "SET_FLG")
    private Character setFlg;

    @Column(name = "SET_ID", length = 32)
    private String setId;

    @Column(name = "SET_NAME", length = 256)
    private String setName;

    /**
     * Short holds only -32768 to 32767. Casting a larger int on the way in wraps around, for
     * example (short) 40000 gives -25536.
     */
    @Column(name = "SET_NO")
    private Short setNo;

    /**
     * Text form of the setting, up to 256 characters, stored independently of setNo.
     */
    @Column(name = "SET_STRING", length = 256)
    private String setString;
    /**
     * Widest string column in this bean, at 512 characters.
     */
    @Column(name = "TOOLTIP", length = 512)
    private String tooltip;

    public EpAppSetting() {
    }

    /**
     * Sets only the key; flags, values and references stay null.
     */
    public EpAppSetting(BigDecimal recKey) {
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

    public Character getGrpFlg() {
        return grpFlg;
    }

    public void setGrpFlg(Character grpFlg) {
        this.grpFlg = grpFlg;
    }

    public String getRefAppCode() {
        return refAppCode;
    }

    public void setRefAppCode(String refAppCode) {
        this.refAppCode = refAppCode;
    }

    public String getRefSetId() {
        return refSetId;
    }

    public void setRefSetId(String refSetId) {
        this.refSetId = refSetId;
    }

    public Character getSetFlg() {
        return setFlg;
    }

    public void setSetFlg(Character setFlg) {
        this.setFlg = setFlg;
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

    public String getSetString() {
        return setString;
    }

    public void setSetString(String setString) {
        this.setString = setString;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }
}
