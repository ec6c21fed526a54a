/*
 * Holds five values of one record as a serializable bean with plain accessors and no logic:
 * organisation, a completion flag, a type code, a store and a source key. Fields start null and
 * change only through the setters.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class EcorderGrabbed implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * completeFlg is a Character rather than a boolean. Any single character or null may be stored
     * and is returned unchanged, and nothing here maps it to true or false.
     */
    @Column(name = "COMPLETE_FLG")
    private Character completeFlg;
    @Column(name = "GRAB_TYPE")
    private Character grabType;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    public EcorderGrabbed() {
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getCompleteFlg() {
        return completeFlg;
    }

    public void setCompleteFlg(Character completeFlg) {
        this.completeFlg = completeFlg;
    }

    public Character getGrabType() {
        return grabType;
    }

    public void setGrabType(Character grabType) {
        this.grabType = grabType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }
}
