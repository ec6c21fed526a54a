/*
 * Holds one result row of nine mapped columns: header keys for organisation, location and
 * document, a currency id, a line key, a name, a supplier id and a transaction quantity, each set
 * and read through a plain getter and setter with no checks.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class TrnFromSpmasPo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal but lineRecKey is a BigInteger, so comparing them requires converting
     * one side first.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    /**
     * Compare quantities with compareTo: BigDecimal equals treats 5 and 5.00 as different because
     * their scales differ.
     */
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;

    /**
     * The only constructor; every field starts null.
     */
    public TrnFromSpmasPo() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    /**
     * Returns null until setTrnQty is called.
     */
    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }
}
