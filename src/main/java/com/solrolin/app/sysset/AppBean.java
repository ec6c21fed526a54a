/*
 * Holds one application's key, id, code, names and description as a plain bean, and gives the tree
 * its label through toString.
 */
package com.solrolin.app.sysset;

import java.math.BigDecimal;

/**
 * One node of the application tree in SYSSET. Properties are copied from EP_APP by name; the
 * system-setting node has no app code.
 */
public class AppBean {

    private BigDecimal recKey;
    private String appId;
    private String appCode;
    private String appName;
    private String appNameLang;
    private String description;

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppNameLang() {
        return appNameLang;
    }

    public void setAppNameLang(String appNameLang) {
        this.appNameLang = appNameLang;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Prefers the description as the label. With no description it falls back to the app code; for
     * example, appCode "ABC" with a null description shows "ABC". String.valueOf turns a null app
     * code into the text "null", so the label is never null.
     */
    @Override
    public String toString() {
        return description == null ? String.valueOf(appCode) : description;
    }
}
