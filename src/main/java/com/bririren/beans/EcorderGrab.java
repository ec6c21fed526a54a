/*
 * Holds one record's values as a serializable bean: organisation, shop and source identifiers,
 * item, store, unit and user ids, and three single-character codes. It has no key field of its own
 * and no equals or hashCode. Two instances with identical values are therefore still distinct in
 * sets and maps. Values enter through setters or @Column mapping and leave unchanged through
 * getters.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class EcorderGrab implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * statusFlg, grabType and lineType are Character wrappers. Comparing one with a char literal
     * unboxes it, which throws NullPointerException while the field is still null; use
     * Objects.equals or check for null first.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "EC_ID", length = 32)
    private String ecId;
    @Column(name = "ECSHOP_ID", length = 32)
    private String ecshopId;
    @Column(name = "GRAB_TYPE")
    private Character grabType;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * Of the source fields only srcRecKey is numeric. srcCode and srcLocId are strings limited to
     * 32 and 8 characters in the mapped column, limits the setters do not check.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * stkId, storeId and uomId are independent strings, and nothing here checks that a unit
     * belongs to the item or the store.
     */
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;

    public EcorderGrab() {
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getEcId() {
        return ecId;
    }

    public void setEcId(String ecId) {
        this.ecId = ecId;
    }

    public String getEcshopId() {
        return ecshopId;
    }

    public void setEcshopId(String ecshopId) {
        this.ecshopId = ecshopId;
    }

    public Character getGrabType() {
        return grabType;
    }

    public void setGrabType(Character grabType) {
        this.grabType = grabType;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
