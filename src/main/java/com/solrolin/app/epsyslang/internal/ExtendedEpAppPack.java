/*
 * Adds one string property, appNameLang, to EpAppPack through a private field with a plain getter
 * and setter.
 */
package com.solrolin.app.epsyslang.internal;

import com.bririren.pst.entity.EpAppPack;

public class ExtendedEpAppPack extends EpAppPack {

    private String appNameLang;

    public String getAppNameLang() {
        return appNameLang;
    }

    public void setAppNameLang(String appNameLang) {
        this.appNameLang = appNameLang;
    }
}
