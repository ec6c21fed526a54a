/*
 * Serializable one-field bean carrying a SALETYPE_ID string with a length mark of 32. The value is
 * null until setSaletypeId is called, and the setter stores any value unchanged, including a
 * longer string.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

public class SaletypePur implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;

    public SaletypePur() {
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }
}
