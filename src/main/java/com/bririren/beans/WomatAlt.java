/*
 * Holds one row of four nullable columns, a FIX_FLG character and three stock id texts, each bound
 * by @Column name and exposed through a plain getter and setter with no checks.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

public class WomatAlt implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "FIX_FLG")
    private Character fixFlg;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * STK_ID_ALT and STK_ID_MAT allow 256 characters against 32 for STK_ID, so a value fitting
     * them may exceed STK_ID's declared length.
     */
    @Column(name = "STK_ID_ALT", length = 256)
    private String stkIdAlt;
    @Column(name = "STK_ID_MAT", length = 256)
    private String stkIdMat;

    public WomatAlt() {
    }

    public Character getFixFlg() {
        return fixFlg;
    }

    public void setFixFlg(Character fixFlg) {
        this.fixFlg = fixFlg;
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

    public String getStkIdMat() {
        return stkIdMat;
    }

    public void setStkIdMat(String stkIdMat) {
        this.stkIdMat = stkIdMat;
    }
}
