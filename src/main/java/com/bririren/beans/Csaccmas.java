/*
 * Holds six column values, each bound to a column by @Column, with accessors that store and return
 * them unchanged. No @Entity or @Id is declared here, and nothing checks lengths or nulls on set.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

public class Csaccmas implements Serializable {

    /**
     * Fixed at 1L, so adding a field keeps older serialized copies readable, and the new field is
     * left null after deserialization.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "CS_FLG", length = 256)
    private String csFlg;
    @Column(name = "CS_ID", length = 16)
    private String csId;
    /**
     * A Character wrapper, so it may be null. Unboxing it into a char, for example in a switch,
     * throws NullPointerException.
     */
    @Column(name = "CTL_ACC_FLG")
    private Character ctlAccFlg;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "NAME_LANG", length = 512)
    private String nameLang;

    public Csaccmas() {
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCsFlg() {
        return csFlg;
    }

    public void setCsFlg(String csFlg) {
        this.csFlg = csFlg;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public Character getCtlAccFlg() {
        return ctlAccFlg;
    }

    public void setCtlAccFlg(Character ctlAccFlg) {
        this.ctlAccFlg = ctlAccFlg;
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
}
