/*
 * A serializable holder of one string, with a no-argument constructor and a single get/set pair.
 * stkId is null until set.
 */
package com.bririren.epbsgneapub.beans;

import java.io.Serializable;

/**
 * An item line of a sale handed to the voucher payment (its stock id).
 */
public class Skuline implements Serializable {

    private static final long serialVersionUID = 1L;

    private String stkId;

    public Skuline() {
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }
}
