/*
 * Holds one assortment row for the first attribute: a record key, two parent keys, a line number,
 * eight numbered code and name pairs from STKATTR101 to STKATTR108, and a single STKATTR1 code.
 * Each field names its column, and the text fields give a size, through a javax.persistence
 * @Column annotation. The instance is a plain value holder: setters store what they get, getters
 * return it, and nothing ties the eight pairs to each other or to stkattr1. A maintainer adding a
 * ninth pair has to add the field, its annotation and both accessors by hand, since nothing in the
 * class is generated from the numbering.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * Serializable, with all field types serializable. Neither equals nor hashCode is overridden, so
 * instances compare by identity even when their recKey values match.
 */
public class GorderAttr1Assortment implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal key. It differs in type from the BigInteger parent keys below, and
     * BigDecimal.equals treats 7 and 7.0 as unequal, so compare keys with compareTo after
     * converting.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    /**
     * First of eight numbered code and name pairs. Here both the code and the name columns are
     * sized 256, whereas stkattr1 at the end allows only 16.
     */
    @Column(name = "STKATTR101", length = 256)
    private String stkattr101;

    @Column(name = "STKATTR101_NAME", length = 256)
    private String stkattr101Name;

    @Column(name = "STKATTR102", length = 256)
    private String stkattr102;

    @Column(name = "STKATTR102_NAME", length = 256)
    private String stkattr102Name;

    @Column(name = "STKATTR103", length = 256)
    private String stkattr103;

    @Column(name = "STKATTR103_NAME", length = 256)
    private String stkattr103Name;

    @Column(name = "STKATTR104", length = 256)
    private String stkattr104;

    @Column(name = "STKATTR104_NAME", length = 256)
    private String stkattr104Name;

    @Column(name = "STKATTR105", length = 256)
    private String stkattr105;

    @Column(name = "STKATTR105_NAME", length = 256)
    private String stkattr105Name;

    @Column(name = "STKATTR106", length = 256)
    private String stkattr106;

    @Column(name = "STKATTR106_NAME", length = 256)
    private String stkattr106Name;

    @Column(name = "STKATTR107", length = 256)
    private String stkattr107;

    @Column(name = "STKATTR107_NAME", length = 256)
    private String stkattr107Name;

    @Column(name = "STKATTR108", length = 256)
    private String stkattr108;

    /**
     * Eighth and last pair; the numbering stops at 108, so there is no field for a ninth value.
     */
    @Column(name = "STKATTR108_NAME", length = 256)
    private String stkattr108Name;

    /**
     * A single attribute code sized 16. Its value is independent of the eight numbered pairs, and
     * the class never checks that the numbered codes belong to it.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;

    public GorderAttr1Assortment() {
    }

    /**
     * Sets only recKey; all eight pairs and stkattr1 start as null.
     */
    public GorderAttr1Assortment(BigDecimal recKey) {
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    /**
     * Returns the stored code unchanged; the 256 size in the annotation is not enforced here, so a
     * longer value set earlier comes back whole.
     */
    public String getStkattr101() {
        return stkattr101;
    }

    public void setStkattr101(String stkattr101) {
        this.stkattr101 = stkattr101;
    }

    public String getStkattr101Name() {
        return stkattr101Name;
    }

    public void setStkattr101Name(String stkattr101Name) {
        this.stkattr101Name = stkattr101Name;
    }

    public String getStkattr102() {
        return stkattr102;
    }

    public void setStkattr102(String stkattr102) {
        this.stkattr102 = stkattr102;
    }

    public String getStkattr102Name() {
        return stkattr102Name;
    }

    public void setStkattr102Name(String stkattr102Name) {
        this.stkattr102Name = stkattr102Name;
    }

    public String getStkattr103() {
        return stkattr103;
    }

    public void setStkattr103(String stkattr103) {
        this.stkattr103 = stkattr103;
    }

    public String getStkattr103Name() {
        return stkattr103Name;
    }

    public void setStkattr103Name(String stkattr103Name) {
        this.stkattr103Name = stkattr103Name;
    }

    public String getStkattr104() {
        return stkattr104;
    }

    public void setStkattr104(String stkattr104) {
        this.stkattr104 = stkattr104;
    }

    public String getStkattr104Name() {
        return stkattr104Name;
    }

    public void setStkattr104Name(String stkattr104Name) {
        this.stkattr104Name = stkattr104Name;
    }

    public String getStkattr105() {
        return stkattr105;
    }

    public void setStkattr105(String stkattr105) {
        this.stkattr105 = stkattr105;
    }

    public String getStkattr105Name() {
        return stkattr105Name;
    }

    public void setStkattr105Name(String stkattr105Name) {
        this.stkattr105Name = stkattr105Name;
    }

    public String getStkattr106() {
        return stkattr106;
    }

    public void setStkattr106(String stkattr106) {
        this.stkattr106 = stkattr106;
    }

    public String getStkattr106Name() {
        return stkattr106Name;
    }

    public void setStkattr106Name(String stkattr106Name) {
        this.stkattr106Name = stkattr106Name;
    }

    public String getStkattr107() {
        return stkattr107;
    }

    public void setStkattr107(String stkattr107) {
        this.stkattr107 = stkattr107;
    }

    public String getStkattr107Name() {
        return stkattr107Name;
    }

    public void setStkattr107Name(String stkattr107Name) {
        this.stkattr107Name = stkattr107Name;
    }

    public String getStkattr108() {
        return stkattr108;
    }

    public void setStkattr108(String stkattr108) {
        this.stkattr108 = stkattr108;
    }

    public String getStkattr108Name() {
        return stkattr108Name;
    }

    public void setStkattr108Name(String stkattr108Name) {
        this.stkattr108Name = stkattr108Name;
    }

    /**
     * Returns the single code sized 16; it shares no state with getStkattr101 through
     * getStkattr108.
     */
    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }
}
