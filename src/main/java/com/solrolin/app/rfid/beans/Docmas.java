/*
 * Holds one source-document header as a plain serializable bean. Each private field carries a JPA
 * @Column naming its database column and is exposed through a getter and setter pair, with no
 * logic or validation.
 */
package com.solrolin.app.rfid.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

/**
 * A source document offered to the RFID transfer: its record key, document id and date, location,
 * source code, account and stores.
 */
public class Docmas implements Serializable {

    /**
     * An explicit value, so adding or removing fields does not by itself change the serial
     * version.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "ACC_NAME")
    private String accName;
    /**
     * java.util.Date is mutable and the getter and setter pass the same instance, so a caller that
     * changes the returned date changes this bean.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "LOC_ID")
    private String locId;
    /**
     * recKey is a BigDecimal here, matching Docline.recKey but not the BigInteger
     * Docline.masRecKey that refers to it.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "STORE_ID1")
    private String storeId1;
    @Column(name = "STORE_ID2")
    private String storeId2;

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getStoreId1() {
        return storeId1;
    }

    public void setStoreId1(String storeId1) {
        this.storeId1 = storeId1;
    }

    public String getStoreId2() {
        return storeId2;
    }

    public void setStoreId2(String storeId2) {
        this.storeId2 = storeId2;
    }
}
