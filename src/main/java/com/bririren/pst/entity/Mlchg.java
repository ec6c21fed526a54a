/*
 * Holds one row of MLCHG as a plain mutable bean. @Column gives each field its column name and,
 * for text, a declared length, while the getters and setters only read and write the fields.
 * Nothing here checks lengths or nulls, and equality is inherited object identity.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MLCHG.
 */
@Table(name = "MLCHG")
public class Mlchg implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Boxed, so an unset flag stays null, and unboxing it to char then throws
     * NullPointerException.
     */
    @Column(name = "CHG_FLG")
    private Character chgFlg;
    @Column(name = "CHG_ID", length = 64)
    private String chgId;
    @Column(name = "CHG_NO", length = 256)
    private String chgNo;
    @Column(name = "NAME", length = 512)
    private String name;

    public Mlchg() {
    }

    /**
     * Sets only recKey; every other field starts null.
     */
    public Mlchg(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getChgFlg() {
        return chgFlg;
    }

    public void setChgFlg(Character chgFlg) {
        this.chgFlg = chgFlg;
    }

    public String getChgId() {
        return chgId;
    }

    public void setChgId(String chgId) {
        this.chgId = chgId;
    }

    public String getChgNo() {
        return chgNo;
    }

    public void setChgNo(String chgNo) {
        this.chgNo = chgNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
