/*
 * Holds one row of document header values (record key, organisation, location, document id and
 * date, status) and item values: account, change flag, currency, item number, line key, marking,
 * owner id, remark, transfer quantity and value, user and vsl id. It has no stock, unit or price
 * fields, and it numbers rows by ITEM_NO rather than LINE_NO. With no @Entity or @Id, its @Column
 * annotations only give column names and lengths. Values pass through plain getters and setters
 * that do no checking, and every field starts null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class TrnSinvFromMlsinv implements Serializable {

    /**
     * A fixed value of 1 means older serialized forms still load, with any newly added field null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigDecimal, while lineRecKey is BigInteger, so comparing the two needs a conversion.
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
     * TIMESTAMP keeps the time of day as well, so the same calendar day can give unequal values.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    /**
     * Boxed Character, like statusFlg. A null value unboxed in a char comparison throws
     * NullPointerException.
     */
    @Column(name = "CHG_FLG")
    private Character chgFlg;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * The row number here is itemNo, which is a BigDecimal. Compare item numbers with compareTo,
     * since BigDecimal.equals treats 1 and 1.0 as different.
     */
    @Column(name = "ITEM_NO")
    private BigDecimal itemNo;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    /**
     * trnValue is stored independently of trnQty. No unit price is derived from the two, and
     * neither is checked against the other.
     */
    @Column(name = "TRN_VALUE")
    private BigDecimal trnValue;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;

    /**
     * No-arg constructor, so reflection can build the bean. Every field starts null.
     */
    public TrnSinvFromMlsinv() {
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
     * Returns the stored Date rather than a copy, so changing the result changes this bean.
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

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public Character getChgFlg() {
        return chgFlg;
    }

    public void setChgFlg(Character chgFlg) {
        this.chgFlg = chgFlg;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getItemNo() {
        return itemNo;
    }

    public void setItemNo(BigDecimal itemNo) {
        this.itemNo = itemNo;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getMlownerId() {
        return mlownerId;
    }

    public void setMlownerId(String mlownerId) {
        this.mlownerId = mlownerId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public BigDecimal getTrnValue() {
        return trnValue;
    }

    public void setTrnValue(BigDecimal trnValue) {
        this.trnValue = trnValue;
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

    /**
     * Stores the value as given, with no check against the length of 32.
     */
    public void setVslId(String vslId) {
        this.vslId = vslId;
    }
}
