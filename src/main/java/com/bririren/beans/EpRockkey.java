/*
 * Serializable bean with two columns, a Character status flag and a string, each behind a plain
 * getter and setter. Both start null, and nothing checks them.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

public class EpRockkey implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ROCKEY")
    private String rockey;

    public EpRockkey() {
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getRockey() {
        return rockey;
    }

    public void setRockey(String rockey) {
        this.rockey = rockey;
    }
}
