/*
 * Extends EpAppSetting with two string properties, setNameLang and tooltipLang, each kept in a
 * private field with a plain getter and setter; both stay null until set.
 */
package com.solrolin.app.epsyslang.internal;

import com.bririren.pst.entity.EpAppSetting;

public class ExtendedEpAppSetting extends EpAppSetting {

    private String setNameLang;
    private String tooltipLang;

    public String getSetNameLang() {
        return setNameLang;
    }

    public void setSetNameLang(String setNameLang) {
        this.setNameLang = setNameLang;
    }

    public String getTooltipLang() {
        return tooltipLang;
    }

    public void setTooltipLang(String tooltipLang) {
        this.tooltipLang = tooltipLang;
    }
}
