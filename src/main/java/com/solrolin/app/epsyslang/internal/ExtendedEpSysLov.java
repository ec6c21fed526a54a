/*
 * Adds one string property, lovNameLang, to EpSysLovLang through a private field with a plain
 * getter and setter.
 */
package com.solrolin.app.epsyslang.internal;

import com.bririren.pst.entity.EpSysLovLang;

public class ExtendedEpSysLov extends EpSysLovLang {

    private String lovNameLang;

    public String getLovNameLang() {
        return lovNameLang;
    }

    public void setLovNameLang(String lovNameLang) {
        this.lovNameLang = lovNameLang;
    }
}
