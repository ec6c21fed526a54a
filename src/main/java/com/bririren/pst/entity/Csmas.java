/*
 * Serializable bean for one row of nine columns, from keys, ORG_ID, CS_ID and two name columns to
 * TERM_ID and two single-character columns; each field is bound to its column by @Column and
 * passes through its getter and setter unchanged, with null and over-long strings accepted.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Csmas implements Serializable {

    /**
     * Fixed at 1L so serialized forms stay readable when fields change.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * CS_FLG and CS_TYPE are boxed Character, so either may be null, and unboxing such a null to
     * char throws NullPointerException.
     */
    @Column(name = "CS_FLG")
    private Character csFlg;

    @Column(name = "CS_ID", length = 16)
    private String csId;

    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * NAME and NAME_LANG share the 512 length and are set independently; nothing here fills one
     * from the other.
     */
    @Column(name = "NAME_LANG", length = 512)
    private String nameLang;

    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "CS_TYPE")
    private Character csType;

    public Csmas() {
    }

    /**
     * Leaves every field but recKey null.
     */
    public Csmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getCsFlg() {
        return csFlg;
    }

    public void setCsFlg(Character csFlg) {
        this.csFlg = csFlg;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public Character getCsType() {
        return csType;
    }

    public void setCsType(Character csType) {
        this.csType = csType;
    }
}
