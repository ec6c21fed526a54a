/*
 * Holds one PLU row offered for printing as a serializable bean, mapped to columns by its @Column
 * names. It only stores values: it checks no field and ties none to another.
 */
package com.solrolin.app.rfid.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

/**
 * A PLU offered for RFID printing: the PLU, the stock item, the quantity to print, the references
 * and the source code.
 */
public class RfidPlumas implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "PLU_ID")
    private String pluId;
    /**
     * qty is a boxed Integer and can be null, so unboxing it in arithmetic without a null check
     * throws a NullPointerException.
     */
    @Column(name = "QTY")
    private Integer qty;
    /**
     * recKey is a BigDecimal, while RectifyRfidDataDtl keeps its key as a BigInteger, so comparing
     * keys across the two needs a conversion. BigDecimal.equals also compares scale, so 1 and 1.0
     * are not equal.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * ref1 to ref4 are free text that the bean stores without interpreting it.
     */
    @Column(name = "REF1")
    private String ref1;
    @Column(name = "REF2")
    private String ref2;
    @Column(name = "REF3")
    private String ref3;
    @Column(name = "REF4")
    private String ref4;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "STK_MODEL")
    private String stkModel;
    @Column(name = "STK_NAME")
    private String stkName;
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;
    /**
     * checkFlg is a String, not a boolean, and the bean imposes no set of allowed values on it.
     */
    @Column(name = "CHECK_FLG")
    private String checkFlg;

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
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

    public String getCheckFlg() {
        return checkFlg;
    }

    public void setCheckFlg(String checkFlg) {
        this.checkFlg = checkFlg;
    }
}
