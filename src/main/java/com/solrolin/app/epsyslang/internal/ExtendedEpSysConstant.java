/*
 * Adds one string property, valueNameLang, to EpSysConstantLang through a private field with a
 * plain getter and setter; it stays null until set.
 */
package com.solrolin.app.epsyslang.internal;

import com.bririren.pst.entity.EpSysConstantLang;

public class ExtendedEpSysConstant extends EpSysConstantLang {
    
    private String valueNameLang;

    public String getValueNameLang() {
        return valueNameLang;
    }

    public void setValueNameLang(String valueNameLang) {
        this.valueNameLang = valueNameLang;
    }
}
