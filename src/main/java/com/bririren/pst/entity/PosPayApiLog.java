/*
 * Holds one row of POS_PAY_API_LOG as a plain bean. Each private field carries a javax.persistence
 * @Column annotation giving its column name and, for text, its declared length. Each field has a
 * matching getter and setter that read or replace it with no checks or conversion. No method
 * touches more than one field, so fields can be set in any order, and a new instance has every
 * field null until it is set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_PAY_API_LOG.
 */
@Table(name = "POS_PAY_API_LOG")
public class PosPayApiLog implements Serializable {

    /**
     * Row key as a BigDecimal, so any numeric key keeps all its digits; the one-argument
     * constructor fills only this field.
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
     * The document date is kept as text in a 256-long column rather than as a Date. Nothing here
     * parses or checks its format, so the writer decides how the date is spelled.
     */
    @Column(name = "DOC_DATE", length = 256)
    private String docDate;
    /**
     * One-character codes use the Character wrapper, so null means unset; unboxing a null into a
     * char throws NullPointerException, while Character.valueOf(c).equals(field) just returns
     * false.
     */
    @Column(name = "API_METHOD")
    private Character apiMethod;
    @Column(name = "API_VENDOR_TYPE")
    private Character apiVendorType;
    /**
     * The getter and setter pass the same mutable Date object through, so changing it after a set
     * or get also changes this row's value.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "POS_NO", length = 256)
    private String posNo;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * Request and return payloads are declared 256 long, while remark and return message allow
     * 2000. Nothing here trims longer text to fit the declared length.
     */
    @Column(name = "REQUEST_DATA", length = 256)
    private String requestData;
    @Column(name = "RETURN_CODE", length = 256)
    private String returnCode;
    @Column(name = "RETURN_DATA", length = 256)
    private String returnData;
    @Column(name = "RETURN_MSG", length = 2000)
    private String returnMsg;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "STATUS")
    private Character status;
    /**
     * Amount as BigDecimal so the exact decimal digits are kept. Compare amounts with compareTo,
     * because equals also checks scale and treats 1.0 and 1.00 as unequal.
     */
    @Column(name = "TRANSACTION_AMT")
    private BigDecimal transactionAmt;
    @Column(name = "TRANS_TYPE")
    private Character transType;

    /**
     * Leaves every field null; reflection-based mappers create instances this way and then fill
     * them through the setters.
     */
    public PosPayApiLog() {
    }

    /**
     * Sets only REC_KEY; every other field stays null, so an instance built this way carries no
     * other column data.
     */
    public PosPayApiLog(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getDocDate() {
        return docDate;
    }

    public void setDocDate(String docDate) {
        this.docDate = docDate;
    }

    public Character getApiMethod() {
        return apiMethod;
    }

    public void setApiMethod(Character apiMethod) {
        this.apiMethod = apiMethod;
    }

    public Character getApiVendorType() {
        return apiVendorType;
    }

    public void setApiVendorType(Character apiVendorType) {
        this.apiVendorType = apiVendorType;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRequestData() {
        return requestData;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnData() {
        return returnData;
    }

    public void setReturnData(String returnData) {
        this.returnData = returnData;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Character getStatus() {
        return status;
    }

    public void setStatus(Character status) {
        this.status = status;
    }

    public BigDecimal getTransactionAmt() {
        return transactionAmt;
    }

    public void setTransactionAmt(BigDecimal transactionAmt) {
        this.transactionAmt = transactionAmt;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }
}
