/*
 * Holds one NSTKMAS_ATTR1 row: a STKATTR1 value with four single-character reference flags, the
 * stock identifiers, and the other four STKATTR values, each mapped to its column by
 * javax.persistence annotations. The layout matches NstkmasAttr2 column for column, except that
 * there the flags belong to STKATTR2. The two classes share no supertype, so code that moves data
 * between them must copy each field by hand. Every field is a nullable wrapper or reference type,
 * and every accessor just reads or writes its field.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NSTKMAS_ATTR1.
 */
@Table(name = "NSTKMAS_ATTR1")
public class NstkmasAttr1 implements Serializable {

    /**
     * recKey is BigDecimal while the other keys are BigInteger, so convert before matching, e.g.
     * new BigDecimal(mainRecKey).compareTo(recKey) == 0, because BigDecimal.equals also compares
     * scale.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    /**
     * Character, not char, so an unset flag stays null rather than being forced to a default
     * value; the four flags are set independently.
     */
    @Column(name = "STKATTR1_REF_FLG1")
    private Character stkattr1RefFlg1;
    @Column(name = "STKATTR1_REF_FLG2")
    private Character stkattr1RefFlg2;
    @Column(name = "STKATTR1_REF_FLG3")
    private Character stkattr1RefFlg3;
    @Column(name = "STKATTR1_REF_FLG4")
    private Character stkattr1RefFlg4;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    /**
     * SKU_ID allows 128 characters against 32 for STK_ID and PLU_ID. These lengths live only in
     * the annotations, and no setter checks them.
     */
    @Column(name = "SKU_ID", length = 128)
    private String skuId;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;

    /**
     * Leaves every field null; callers fill in columns afterwards through the setters.
     */
    public NstkmasAttr1() {
    }

    /**
     * Sets only the key; all other fields remain null until set.
     */
    public NstkmasAttr1(BigDecimal recKey) {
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

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public Character getStkattr1RefFlg1() {
        return stkattr1RefFlg1;
    }

    public void setStkattr1RefFlg1(Character stkattr1RefFlg1) {
        this.stkattr1RefFlg1 = stkattr1RefFlg1;
    }

    public Character getStkattr1RefFlg2() {
        return stkattr1RefFlg2;
    }

    public void setStkattr1RefFlg2(Character stkattr1RefFlg2) {
        this.stkattr1RefFlg2 = stkattr1RefFlg2;
    }

    public Character getStkattr1RefFlg3() {
        return stkattr1RefFlg3;
    }

    public void setStkattr1RefFlg3(Character stkattr1RefFlg3) {
        this.stkattr1RefFlg3 = stkattr1RefFlg3;
    }

    public Character getStkattr1RefFlg4() {
        return stkattr1RefFlg4;
    }

    public void setStkattr1RefFlg4(Character stkattr1RefFlg4) {
        this.stkattr1RefFlg4 = stkattr1RefFlg4;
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

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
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
     * Like every setter here, stores the reference as given; String is immutable, so later use by
     * the caller cannot change the stored value.
     */
    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }
}
