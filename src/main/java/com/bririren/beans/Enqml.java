/*
 * Holds one record's column values as a serializable JavaBean. Each private field carries a JPA
 * @Column name, several with a maximum length, and is exposed through plain getter and setter
 * pairs. The methods only store and return references. None validates, converts or links one field
 * to another, so fields may be set in any order and read back null until set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Default serialization handles every field because String, BigDecimal, Date and Character are
 * serializable; a new field of another type must be serializable too, or writing an instance
 * fails.
 */
public class Enqml implements Serializable {

    /**
     * Deserialization compares only this value, so keeping it at 1L lets streams written before a
     * field change still load, with the new fields left null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigDecimal holds the key exactly, with no floating-point rounding of large or fractional
     * values.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TIMESTAMP keeps both the date and the time of day of docDate when mapped to the column.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * Each flag is a Character so that null can stand for an empty column, which a primitive char
     * cannot represent.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ARR_COL_FLG")
    private Character arrColFlg;
    /**
     * CUST_CITY_ID, CUST_COUNTRY_ID, CUST_STATE_ID, IN_USER_ID, MLLOC_ID and OUT_USER_ID give no
     * length, so the JPA default of 255 applies if a schema is generated or validated from these
     * annotations.
     */
    @Column(name = "CUST_CITY_ID")
    private String custCityId;
    @Column(name = "CUST_COUNTRY_ID")
    private String custCountryId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUST_STATE_ID")
    private String custStateId;
    @Column(name = "EXPECTED_EMAIL_FLG")
    private Character expectedEmailFlg;
    @Column(name = "IN_USER_ID")
    private String inUserId;
    @Column(name = "ITEM_STATUS_FLG")
    private Character itemStatusFlg;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MLLOC_ID")
    private String mllocId;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "OUT_USER_ID")
    private String outUserId;
    @Column(name = "STOCK_EMAIL_FLG")
    private Character stockEmailFlg;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    @Column(name = "WH_ID", length = 32)
    private String whId;

    /**
     * The public no-argument constructor leaves every field null, and reflection-based frameworks
     * such as JPA providers need it to instantiate the class.
     */
    public Enqml() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it through setTime also changes this
     * bean; setDocDate likewise keeps the caller's object.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getArrColFlg() {
        return arrColFlg;
    }

    /**
     * Accepts null, which clears the flag, and any character; no set of allowed flag values is
     * checked here.
     */
    public void setArrColFlg(Character arrColFlg) {
        this.arrColFlg = arrColFlg;
    }

    public String getCustCityId() {
        return custCityId;
    }

    public void setCustCityId(String custCityId) {
        this.custCityId = custCityId;
    }

    public String getCustCountryId() {
        return custCountryId;
    }

    public void setCustCountryId(String custCountryId) {
        this.custCountryId = custCountryId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustStateId() {
        return custStateId;
    }

    public void setCustStateId(String custStateId) {
        this.custStateId = custStateId;
    }

    public Character getExpectedEmailFlg() {
        return expectedEmailFlg;
    }

    public void setExpectedEmailFlg(Character expectedEmailFlg) {
        this.expectedEmailFlg = expectedEmailFlg;
    }

    public String getInUserId() {
        return inUserId;
    }

    public void setInUserId(String inUserId) {
        this.inUserId = inUserId;
    }

    public Character getItemStatusFlg() {
        return itemStatusFlg;
    }

    public void setItemStatusFlg(Character itemStatusFlg) {
        this.itemStatusFlg = itemStatusFlg;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getMllocId() {
        return mllocId;
    }

    public void setMllocId(String mllocId) {
        this.mllocId = mllocId;
    }

    public String getMlownerId() {
        return mlownerId;
    }

    public void setMlownerId(String mlownerId) {
        this.mlownerId = mlownerId;
    }

    public String getOutUserId() {
        return outUserId;
    }

    public void setOutUserId(String outUserId) {
        this.outUserId = outUserId;
    }

    public Character getStockEmailFlg() {
        return stockEmailFlg;
    }

    public void setStockEmailFlg(Character stockEmailFlg) {
        this.stockEmailFlg = stockEmailFlg;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }
}
