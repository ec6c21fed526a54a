/*
 * Holds one row of twelve columns, REC_KEY through USER_ID, as private fields with a getter and
 * setter each and no other logic. Setters store arguments unchanged, null included, and getters
 * return the stored references. It is the smallest bean in this package and has no ORG_ID, DOC_ID,
 * DOC_DATE or STATUS_FLG column.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class TrnFromRfidCart implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY is a BigDecimal and LINE_REC_KEY a BigInteger, so comparing them needs a conversion.
     * BigDecimal.equals also weighs scale, making 3 and 3.0 unequal.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    /**
     * SUPP_ID appears in this bean and in none of the other beans in the package. It is declared
     * 16 wide, a limit setSuppId does not enforce.
     */
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;

    /**
     * Leaves every field null. Frameworks that instantiate through a no-arg constructor and then
     * call setters rely on it.
     */
    public TrnFromRfidCart() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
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

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
