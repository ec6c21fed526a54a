/*
 * Holds a code and its name, two nullable Strings, in a serializable bean. The setters store
 * values as given, so a name longer than the 256 declared for APP_NAME is not refused here.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

public class BiAppCode implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
    @Column(name = "APP_NAME", length = 256)
    private String appName;

    public BiAppCode() {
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
}
