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
    @Column(name = "STKATTR1_REF_FLG1")
    private Character stkattr1RefFlg1;
    @Column(name = "STKATTR1_REF_FLG2")
    private Character stkattr1RefFlg2;
    @Column(name = "STKATTR1_REF_FLG3")
    private Character stkattr1RefFlg3;
    @Column(name = "STKATTR1_REF_FLG4")
    private Character stkattr1RefFlg4;

    public NstkmasAttr1() {
    }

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
}
