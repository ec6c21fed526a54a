/*
 * Holds one NSTKMAS_ATTR2 row: a STKATTR2 value with its four reference flags, the STK, PLU and
 * SKU identifiers, and the plain STKATTR1, STKATTR3, STKATTR4 and STKATTR5 values, each mapped to
 * a column through javax.persistence annotations. It mirrors NstkmasAttr1, with the flags moved
 * from STKATTR1 to STKATTR2. In both classes every STKATTRn is declared with length 16, so a value
 * fits either table's matching column. No method does more than read or write its field, and no
 * check ties the flags to the attribute beside them.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NSTKMAS_ATTR2.
 */
@Table(name = "NSTKMAS_ATTR2")
public class NstkmasAttr2 implements Serializable {

    /**
     * Kept as BigDecimal, unlike the BigInteger keys below. recKey.toBigInteger() silently drops
     * any fraction, so 7.9 becomes 7, while toBigIntegerExact() throws instead.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    /**
     * Each flag holds one Character or null; the four are independent, and nothing here requires
     * them to be set together.
     */
    @Column(name = "STKATTR2_REF_FLG1")
    private Character stkattr2RefFlg1;
    @Column(name = "STKATTR2_REF_FLG2")
    private Character stkattr2RefFlg2;
    @Column(name = "STKATTR2_REF_FLG3")
    private Character stkattr2RefFlg3;
    @Column(name = "STKATTR2_REF_FLG4")
    private Character stkattr2RefFlg4;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    @Column(name = "SKU_ID", length = 128)
    private String skuId;
    /**
     * STKATTR1 here is plain text with no flags, the reverse of NstkmasAttr1, where STKATTR1
     * carries the flags and STKATTR2 does not.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;

    /**
     * Used when fields are filled one by one; all of them start null.
     */
    public NstkmasAttr2() {
    }

    /**
     * Convenience form that fixes the key up front and leaves the rest null.
     */
    public NstkmasAttr2(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public Character getStkattr2RefFlg1() {
        return stkattr2RefFlg1;
    }

    public void setStkattr2RefFlg1(Character stkattr2RefFlg1) {
        this.stkattr2RefFlg1 = stkattr2RefFlg1;
    }

    public Character getStkattr2RefFlg2() {
        return stkattr2RefFlg2;
    }

    public void setStkattr2RefFlg2(Character stkattr2RefFlg2) {
        this.stkattr2RefFlg2 = stkattr2RefFlg2;
    }

    public Character getStkattr2RefFlg3() {
        return stkattr2RefFlg3;
    }

    public void setStkattr2RefFlg3(Character stkattr2RefFlg3) {
        this.stkattr2RefFlg3 = stkattr2RefFlg3;
    }

    public Character getStkattr2RefFlg4() {
        return stkattr2RefFlg4;
    }

    public void setStkattr2RefFlg4(Character stkattr2RefFlg4) {
        this.stkattr2RefFlg4 = stkattr2RefFlg4;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    /**
     * As elsewhere, a value over the declared 16 characters is accepted here, since the length
     * exists only in the annotation.
     */
    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }
}
