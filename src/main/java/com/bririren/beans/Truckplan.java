/*
 * Carries one row of driver and zone identifiers, customer, document and postal-code counts, and a
 * reference to a source record. Each field is mapped to a column by @Column. Values are only
 * stored and returned, and no count is computed here.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * No serialVersionUID is declared here, so Java serialization computes one from the class
 * structure. Adding, removing or retyping a member makes earlier serialized forms fail to
 * deserialize.
 */
public class Truckplan implements Serializable {

    @Column(name = "DRIVER_ID", length = 32)
    private String driverId;
    @Column(name = "DZONE_ID", length = 32)
    private String dzoneId;
    /**
     * The three counts are BigDecimal. intValueExact turns them into int and throws
     * ArithmeticException for a fraction such as 3.5.
     */
    @Column(name = "NO_OF_CUSTOMER_TO_DELIVER")
    private BigDecimal noOfCustomerToDeliver;
    @Column(name = "NO_OF_DOC")
    private BigDecimal noOfDoc;
    @Column(name = "NO_OF_POSTALCODE")
    private BigDecimal noOfPostalcode;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    /**
     * srcRecKey is a BigInteger while recKey is a BigDecimal. Matching them needs a conversion,
     * for example new BigDecimal(srcRecKey).compareTo(recKey) == 0.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "TRUCKNOTE_DOC_ID", length = 64)
    private String trucknoteDocId;
    /**
     * This is one string of up to 256 characters, separate from the numeric noOfPostalcode.
     * Nothing here checks that the count agrees with the text.
     */
    @Column(name = "DPOSTALCODE", length = 256)
    private String dpostalcode;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    public Truckplan() {
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDzoneId() {
        return dzoneId;
    }

    public void setDzoneId(String dzoneId) {
        this.dzoneId = dzoneId;
    }

    public BigDecimal getNoOfCustomerToDeliver() {
        return noOfCustomerToDeliver;
    }

    public void setNoOfCustomerToDeliver(BigDecimal noOfCustomerToDeliver) {
        this.noOfCustomerToDeliver = noOfCustomerToDeliver;
    }

    public BigDecimal getNoOfDoc() {
        return noOfDoc;
    }

    public void setNoOfDoc(BigDecimal noOfDoc) {
        this.noOfDoc = noOfDoc;
    }

    public BigDecimal getNoOfPostalcode() {
        return noOfPostalcode;
    }

    public void setNoOfPostalcode(BigDecimal noOfPostalcode) {
        this.noOfPostalcode = noOfPostalcode;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getTrucknoteDocId() {
        return trucknoteDocId;
    }

    public void setTrucknoteDocId(String trucknoteDocId) {
        this.trucknoteDocId = trucknoteDocId;
    }

    public String getDpostalcode() {
        return dpostalcode;
    }

    public void setDpostalcode(String dpostalcode) {
        this.dpostalcode = dpostalcode;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }
}
