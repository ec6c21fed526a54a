/*
 * Holds one source-document line as a plain serializable bean. Each private field carries a JPA
 * @Column naming its database column and is exposed through a getter and setter pair. There is no
 * logic or validation, so any field may be null.
 */
package com.solrolin.app.rfid.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * A line of a source document offered to the RFID transfer: its record key and line number, the
 * stock item and its stock quantity.
 */
public class Docline implements Serializable {

    /**
     * An explicit value, so adding or removing fields does not by itself change the serial
     * version.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "PLU_ID")
    private String pluId;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "STK_MODEL")
    private String stkModel;
    @Column(name = "STK_NAME")
    private String stkName;
    /**
     * The quantity is a BigDecimal, so it can be fractional or null, unlike the long quantities of
     * the print and rectify beans.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkModel() {
        return stkModel;
    }

    public void setStkModel(String stkModel) {
        this.stkModel = stkModel;
    }

    public String getStkName() {
        return stkName;
    }

    public void setStkName(String stkName) {
        this.stkName = stkName;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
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

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }
}
