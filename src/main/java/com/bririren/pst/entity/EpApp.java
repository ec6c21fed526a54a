/*
 * Holds the columns of one application record as a serializable bean, with @Column annotations
 * giving each field's column name and, for strings, a maximum length. Every getter and setter
 * reads or writes one field directly, with no validation or conversion.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpApp implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable after changes that leave the field
     * layout compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal holds the numeric key without the rounding a double could introduce.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    /**
     * The single-character flags use the Character wrapper, so an unset flag stays null rather
     * than becoming '\0'.
     */
    @Column(name = "APP_ENABLE")
    private Character appEnable;

    @Column(name = "APP_ID", length = 32)
    private String appId;

    @Column(name = "APP_NAME", length = 256)
    private String appName;

    @Column(name = "APP_TYPE")
    private Character appType;

    /**
     * Length 4000 is the declared column limit; nothing in this class enforces it.
     */
    @Column(name = "APP_URL", length = 4000)
    private String appUrl;

    @Column(name = "EPB_TYPE", length = 256)
    private String epbType;

    @Column(name = "IMG_URL", length = 4000)
    private String imgUrl;

    @Column(name = "INTERNAL")
    private Character internal;

    @Column(name = "REF_APP_ID", length = 32)
    private String refAppId;

    @Column(name = "SINGLE_FLG")
    private Character singleFlg;

    /**
     * Leaves every field null, including the key.
     */
    public EpApp() {
    }

    /**
     * Sets only the key; all other fields stay null until their setters are called.
     */
    public EpApp(BigDecimal recKey) {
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
        // Stored as given; no format is checked here, even though the column declares a length of
        // 64.
        this.timeStamp = timeStamp;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public Character getAppEnable() {
        return appEnable;
    }

    public void setAppEnable(Character appEnable) {
        this.appEnable = appEnable;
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

    public Character getAppType() {
        return appType;
    }

    public void setAppType(Character appType) {
        this.appType = appType;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getEpbType() {
        return epbType;
    }

    public void setEpbType(String epbType) {
        this.epbType = epbType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Character getInternal() {
        return internal;
    }

    public void setInternal(Character internal) {
        this.internal = internal;
    }

    public String getRefAppId() {
        return refAppId;
    }

    public void setRefAppId(String refAppId) {
        // Kept as a plain string; no link to another record is resolved or checked here.
        this.refAppId = refAppId;
    }

    public Character getSingleFlg() {
        return singleFlg;
    }

    public void setSingleFlg(Character singleFlg) {
        // Null is accepted and stored as is.
        this.singleFlg = singleFlg;
    }

}
