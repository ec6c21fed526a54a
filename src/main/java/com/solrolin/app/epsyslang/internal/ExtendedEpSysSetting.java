/*
 * Adds one string property, setNameLang, to EpSysSetting through a private field with a plain
 * getter and setter.
 */
package com.solrolin.app.epsyslang.internal;

import com.bririren.pst.entity.EpSysSetting;

public class ExtendedEpSysSetting extends EpSysSetting {
    
    private String setNameLang;

    public String getSetNameLang() {
        return setNameLang;
    }

    public void setSetNameLang(String setNameLang) {
        this.setNameLang = setNameLang;
    }
}
