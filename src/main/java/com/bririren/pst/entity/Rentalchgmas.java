/*
 * Carries the four RENTALCHGMAS columns as a plain mutable bean: setters only assign and getters
 * only return, so there are no checks, defaults or derived values. The @Table and @Column values
 * are metadata; nothing in the class reads them or enforces the string lengths.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table RENTALCHGMAS.
 */
@Table(name = "RENTALCHGMAS")
public class Rentalchgmas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "CHG_ID", length = 64)
    private String chgId;
    /**
     * Boxed so it can be null for an unset column; unboxing a null into a char throws
     * NullPointerException.
     */
    @Column(name = "CHG_TYPE")
    private Character chgType;
    @Column(name = "NAME", length = 512)
    private String name;

    public Rentalchgmas() {
    }

    public Rentalchgmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getChgId() {
        return chgId;
    }

    public void setChgId(String chgId) {
        this.chgId = chgId;
    }

    public Character getChgType() {
        return chgType;
    }

    public void setChgType(Character chgType) {
        this.chgType = chgType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
