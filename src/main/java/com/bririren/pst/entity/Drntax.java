/*
 * Holds one tax-related record as a plain mutable bean, with fields mapped to columns by @Column.
 * It keeps its own BigDecimal key and two BigInteger key fields, alongside a few flags and text
 * values. Getters and setters read and overwrite the fields without checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Drntax implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * masRecKey and mainRecKey are BigInteger while recKey is a BigDecimal, so comparing them
     * needs a conversion such as new BigDecimal(masRecKey).
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "ACC_NAME", length = 256)
    private String accName;

    /**
     * printFlg is a nullable Character; unboxing it while unset throws NullPointerException.
     */
    @Column(name = "PRINT_FLG")
    private Character printFlg;

    /**
     * qrRandom is limited to 4 characters by the column, but the setter stores longer text
     * unchanged.
     */
    @Column(name = "QR_RANDOM", length = 4)
    private String qrRandom;
    /**
     * lineNo is a BigDecimal, so ordering should use compareTo.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "TAX_ID", length = 8)
    private String taxId;

    public Drntax() {
    }

    /**
     * Sets only recKey; the rest stays null.
     */
    public Drntax(BigDecimal recKey) {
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

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public Character getPrintFlg() {
        return printFlg;
    }

    public void setPrintFlg(Character printFlg) {
        this.printFlg = printFlg;
    }

    public String getQrRandom() {
        return qrRandom;
    }

    public void setQrRandom(String qrRandom) {
        this.qrRandom = qrRandom;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }
}
