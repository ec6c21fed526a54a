/*
 * Adds a Character check flag, with getter and setter, to the Plumassale entity.
 */
package com.solrolin.app.barcodeprn.internal;

import com.bririren.pst.entity.Plumassale;

public class ExtendedPlumassale extends Plumassale {
    private Character chkFlg;

    public Character getChkFlg() {
        return chkFlg;
    }

    public void setChkFlg(Character chkFlg) {
        this.chkFlg = chkFlg;
    }
}
