/*
 * Adds one string property, setNameLang, to EpSmsSetting through a private field with a plain
 * getter and setter.
 */
package com.solrolin.app.epsyslang.internal;

import com.bririren.pst.entity.EpSmsSetting;

public class ExtendedEpSmsSetting extends EpSmsSetting {

    private String setNameLang;

    public String getSetNameLang() {
        return setNameLang;
    }

    public void setSetNameLang(String setNameLang) {
        this.setNameLang = setNameLang;
    }
}
