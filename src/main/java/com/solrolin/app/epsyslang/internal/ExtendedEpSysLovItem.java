/*
 * Adds one string property, itemNameLang, to EpSysLovItemLang through a private field with a plain
 * getter and setter; it stays null until set.
 */
package com.solrolin.app.epsyslang.internal;

import com.bririren.pst.entity.EpSysLovItemLang;

public class ExtendedEpSysLovItem extends EpSysLovItemLang {

    private String itemNameLang;

    public String getItemNameLang() {
        return itemNameLang;
    }

    public void setItemNameLang(String itemNameLang) {
        this.itemNameLang = itemNameLang;
    }
}
