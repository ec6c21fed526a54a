/*
 * Adds one string property, setNameLang, to EpWizardSetting through a private field with a plain
 * getter and setter.
 */
package com.solrolin.app.epsyslang.internal;

import com.bririren.pst.entity.EpWizardSetting;

public class ExtendedEpWizardSetting extends EpWizardSetting {

    private String setNameLang;

    public String getSetNameLang() {
        return setNameLang;
    }

    public void setSetNameLang(String setNameLang) {
        this.setNameLang = setNameLang;
    }
}
