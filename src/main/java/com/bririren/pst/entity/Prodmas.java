/*
 * Holds one PRODMAS row as a mutable bean whose fields map through @Column to columns of the same
 * name, each read and replaced by a plain getter and setter with no checks. Only recKey and
 * netPrice are numbers; the rest are strings with declared lengths.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PRODMAS.
 */
@Table(name = "PRODMAS")
public class Prodmas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PROD_ID", length = 64)
    private String prodId;
    /**
     * UOM_ID is only a code string of length 16, and nothing here converts quantities by it.
     */
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * NAME and NAME_LANG are separate columns of length 512, so setting name leaves nameLang
     * untouched.
     */
    @Column(name = "NAME_LANG", length = 512)
    private String nameLang;
    /**
     * A BigDecimal at the caller's scale. Use compareTo for price checks, because equals sees 9.5
     * and 9.50 as different.
     */
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;

    public Prodmas() {
    }

    public Prodmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }
}
