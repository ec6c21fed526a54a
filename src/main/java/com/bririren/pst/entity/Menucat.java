/*
 * Holds one MENUCAT row as a bean whose getters and setters pass values through untouched: a
 * CAT_ID and NAME for an ORG_ID under a REC_KEY.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MENUCAT.
 */
@Table(name = "MENUCAT")
public class Menucat implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * setCatId stores a longer string unchanged; nothing in this class enforces the declared
     * length of 16.
     */
    @Column(name = "CAT_ID", length = 16)
    private String catId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    public Menucat() {
    }

    /**
     * Sets only REC_KEY; CAT_ID, NAME and ORG_ID start null.
     */
    public Menucat(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
