/*
 * Extends Bisetup with two extra string properties, dispNameLang and tooltipLang, each kept in a
 * private field with a plain getter and setter; both stay null until set.
 */
package com.solrolin.app.epsyslang.internal;

import com.bririren.pst.entity.Bisetup;

public class ExtendedBisetup extends Bisetup {

    private String dispNameLang;
    private String tooltipLang;

    public String getDispNameLang() {
        return dispNameLang;
    }

    public void setDispNameLang(String dispNameLang) {
        this.dispNameLang = dispNameLang;
    }

    public String getTooltipLang() {
        return tooltipLang;
    }

    public void setTooltipLang(String tooltipLang) {
        this.tooltipLang = tooltipLang;
    }
}
