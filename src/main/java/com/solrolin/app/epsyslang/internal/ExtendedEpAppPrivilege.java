/*
 * Adds one string property, priNameLang, to EpAppPrivilege through a private field with a plain
 * getter and setter.
 */
package com.solrolin.app.epsyslang.internal;

import com.bririren.pst.entity.EpAppPrivilege;

public class ExtendedEpAppPrivilege extends EpAppPrivilege {

    private String priNameLang;

    public String getPriNameLang() {
        return priNameLang;
    }

    public void setPriNameLang(String priNameLang) {
        this.priNameLang = priNameLang;
    }
}
