/*
 * Holds four text columns with no numeric key as a serializable JavaBean. Each setter stores its
 * string unchanged and each getter returns it.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

/**
 * equals and hashCode are inherited from Object, so two instances holding the same four strings
 * are not equal.
 */
public class MrpAlt implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REF_STK_ID", length = 32)
    private String refStkId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * STK_ID_ALT is declared with length 256 against 32 for STK_ID, and no method here checks
     * either.
     */
    @Column(name = "STK_ID_ALT", length = 256)
    private String stkIdAlt;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    public MrpAlt() {
    }

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkIdAlt() {
        return stkIdAlt;
    }

    public void setStkIdAlt(String stkIdAlt) {
        this.stkIdAlt = stkIdAlt;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }
}
