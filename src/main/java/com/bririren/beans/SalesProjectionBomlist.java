/*
 * Holds one row's values for seventeen named columns in a plain serializable bean, mixing flags,
 * stock and route identifiers and three record keys. Each getter returns its field and each setter
 * stores its argument unchanged, so no relation between the keys or stock ids is checked, and
 * every field starts null. @Column gives names and lengths only; the class has no @Entity or @Id.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class SalesProjectionBomlist implements Serializable {

    /**
     * Fixed version id, so older serialized copies still read back after fields are added.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal while masRecKey and srcRecKey are BigInteger, so equals() between
     * them is always false; compare through new BigDecimal(masRecKey).compareTo(recKey) == 0
     * instead.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * The single-letter flags here are wrapper Characters, so unset ones are null, and unboxing
     * them into a char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "BOM_TYPE", length = 256)
    private String bomType;
    @Column(name = "FIX_FLG")
    private Character fixFlg;
    @Column(name = "LEAF_FLG")
    private Character leafFlg;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "MODEL", length = 128)
    private String model;
    /**
     * stkId, refStkId and rootStkId are three separate text fields; setting one never fills in the
     * others.
     */
    @Column(name = "REF_STK_ID", length = 32)
    private String refStkId;
    @Column(name = "ROOT_STK_ID", length = 32)
    private String rootStkId;
    @Column(name = "ROUTE_ID", length = 32)
    private String routeId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    /**
     * Declared at 8 characters, the same length as orgId, while srcCode allows 32; the setters
     * enforce neither length.
     */
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * A BigInteger like masRecKey, so the same conversion applies when comparing it with a
     * BigDecimal key.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;

    /**
     * Leaves every field null until its setter runs.
     */
    public SalesProjectionBomlist() {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getBomType() {
        return bomType;
    }

    public void setBomType(String bomType) {
        this.bomType = bomType;
    }

    public Character getFixFlg() {
        return fixFlg;
    }

    public void setFixFlg(Character fixFlg) {
        this.fixFlg = fixFlg;
    }

    public Character getLeafFlg() {
        return leafFlg;
    }

    public void setLeafFlg(Character leafFlg) {
        this.leafFlg = leafFlg;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
    }

    public String getRootStkId() {
        return rootStkId;
    }

    public void setRootStkId(String rootStkId) {
        this.rootStkId = rootStkId;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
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

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
    }
}
