/*
 * Adds one string property, appNameLang, to EpApp through a private field with a plain getter and
 * setter.
 */
package com.solrolin.app.epsyslang.internal;

import com.bririren.pst.entity.EpApp;

public class ExtendedEpApp extends EpApp {

    private String appNameLang;

    public String getAppNameLang() {
        return appNameLang;
    }

    public void setAppNameLang(String appNameLang) {
        this.appNameLang = appNameLang;
    }
}
