/*
 * Holds one row of values as a serializable bean whose fields are tied to column names by @Column
 * annotations, with string lengths where given. Every getter returns its field and every setter
 * assigns it, with no checks, conversions or links between fields. So values can be set in any
 * order, and unset ones read as null. Unlike the document-based beans here, it has no docId field,
 * so rows are told apart by recKey and lineRecKey.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class TrnPrFromPosmas implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY is a BigDecimal, so equal keys written with different scales (7 and 7.00) are not
     * equal under equals. Use compareTo to match them.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * TIMESTAMP keeps the time of day along with the date.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    /**
     * This annotation has no length, so the JPA default of 255 applies to this column.
     */
    @Column(name = "COLLECTION_SHOP_ID")
    private String collectionShopId;
    /**
     * This field maps to a column separate from COLLECTION_SHOP_ID. Setting collectionShopId
     * leaves collectionshopId unchanged, and each getter returns only its own field.
     */
    @Column(name = "COLLECTIONSHOP_ID")
    private String collectionshopId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * empId1 and empId2 are stored independently. Nothing here stops them from holding the same
     * value or leaves one filled when the other is null.
     */
    @Column(name = "EMP_ID1", length = 64)
    private String empId1;
    @Column(name = "EMP_ID2", length = 64)
    private String empId2;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "PAY_GROUP_ID", length = 64)
    private String payGroupId;
    @Column(name = "RETURN_ID", length = 64)
    private String returnId;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    /**
     * transType is a nullable Character, so unboxing an unset value into a char throws
     * NullPointerException.
     */
    @Column(name = "TRANS_TYPE")
    private Character transType;
    /**
     * trnQty and trnValue are not derived from each other. A caller changing the quantity must
     * update the value separately if the two should agree.
     */
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "TRN_VALUE")
    private BigDecimal trnValue;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;

    public TrnPrFromPosmas() {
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

    /**
     * Returns the stored Date object itself, so mutating the result changes this bean.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Stores the caller's Date reference unchanged.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * Reads only COLLECTION_SHOP_ID's field. Use getCollectionshopId for the other column.
     */
    public String getCollectionShopId() {
        return collectionShopId;
    }

    public void setCollectionShopId(String collectionShopId) {
        this.collectionShopId = collectionShopId;
    }

    public String getCollectionshopId() {
        return collectionshopId;
    }

    public void setCollectionshopId(String collectionshopId) {
        this.collectionshopId = collectionshopId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getEmpId1() {
        return empId1;
    }

    public void setEmpId1(String empId1) {
        this.empId1 = empId1;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public String getPayGroupId() {
        return payGroupId;
    }

    public void setPayGroupId(String payGroupId) {
        this.payGroupId = payGroupId;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * May return null, since the field starts unset and the setter accepts null.
     */
    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    /**
     * Returns trnValue exactly as stored, with no rounding or scale change.
     */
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

    public String getVipId() {
        return vipId;
    }

    /**
     * Any string is accepted, including ones longer than the 64 declared for VIP_ID.
     */
    public void setVipId(String vipId) {
        this.vipId = vipId;
    }
}
