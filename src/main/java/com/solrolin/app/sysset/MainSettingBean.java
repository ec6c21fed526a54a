/*
 * Holds one setting row as a mutable bean. One translated name is fixed at construction, and every
 * other property has a plain getter and setter. equals and hashCode are not overridden, so two
 * beans with the same values still count as different entries in lists and sets.
 */
package com.solrolin.app.sysset;

import java.math.BigDecimal;

/**
 * One row of the main setting table. Filled by property copy from EP_SYS_SETTING or from
 * EP_APP_SETTING joined with EP_APP_SETTING_ORG, and copied back into EP_SYS_SETTING or
 * EP_APP_SETTING_ORG on save, so the property names and types follow those entities.
 * Equality is identity: the PM keeps beans in lists and a modified set.
 */
public class MainSettingBean {

    /**
     * The only final property. It has no setter, so it cannot be changed after construction and
     * stays whatever the constructor received.
     */
    private final String setNameLang;
    /**
     * Every other property uses a boxed or reference type (BigDecimal, String, Character, Short),
     * so each can be null and a bean can hold a row whose columns are empty.
     */
    private BigDecimal recKey;
    private String timeStamp;
    private String appCode;
    private String charset;
    /**
     * Flag properties are single Characters, not booleans, so they can hold any code value, or
     * null when a row leaves the flag unset.
     */
    private Character grpFlg;
    private Character adminFlg;
    private String refAppCode;
    /**
     * Read by the main table renderer: a null or empty refSetId marks the row as a group row.
     */
    private String refSetId;
    private Character setFlg;
    private String setId;
    private String setName;
    /**
     * Short, so values are limited to the range -32768 to 32767.
     */
    private Short setNo;
    private String setString;

    /**
     * Only the translated name is given here. All other properties start null until their setters
     * are called.
     */
    public MainSettingBean(String setNameLang) {
        this.setNameLang = setNameLang;
    }

    /** Translated name for the client charset; null when there is none. */
    public String getSetNameLang() {
        return setNameLang;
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

    public Character getAdminFlg() {
        return adminFlg;
    }

    public void setAdminFlg(Character adminFlg) {
        this.adminFlg = adminFlg;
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
}
