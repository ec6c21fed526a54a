/*
 * Holds one row of columns keyed by REC_KEY, with each column kept in a nullable field behind a
 * plain getter and setter. The javax.persistence @Column annotations only bind each field to a
 * column name and, for text, a declared length. The class has no @Entity or @Id annotation, so the
 * shown code gives it no persistence identity of its own. Nothing is computed, validated or
 * shared: each setter stores its argument as given and each getter returns it unchanged, so any
 * rule about the values must be enforced by the code that fills or reads the bean.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Whpostlineview implements Serializable {

    /**
     * Fixed at 1, so Java serialization treats streams from any build of this class as compatible.
     * Adding, removing or retyping a field does not change the value on its own.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Held as BigDecimal while srcRecKey is a BigInteger, so comparing them needs a conversion
     * such as new BigDecimal(srcRecKey).compareTo(recKey). BigDecimal.equals treats 5 and 5.0 as
     * different, while compareTo returns 0 for them.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length of 8 is column metadata only: setOrgId accepts a 9-character string without
     * complaint, so any limit must be checked by callers.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "MOVE_FLG")
    private Character moveFlg;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "SKU_ID", length = 128)
    private String skuId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    /**
     * BigInteger, so it holds whole numbers only, unlike recKey above, which can carry a scale.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "WH_ID", length = 32)
    private String whId;
    @Column(name = "WHBIN_ID", length = 32)
    private String whbinId;
    @Column(name = "WHOWNER_ID", length = 32)
    private String whownerId;
    @Column(name = "WHZONE_ID", length = 32)
    private String whzoneId;

    /**
     * The public no-argument constructor leaves every field null, which lets frameworks create the
     * bean reflectively and fill it through the setters.
     */
    public Whpostlineview() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Stores the reference as given, with no null or scale check. BigDecimal is immutable, so the
     * caller cannot alter the stored value through its own reference afterwards.
     */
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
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

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Character getMoveFlg() {
        return moveFlg;
    }

    public void setMoveFlg(Character moveFlg) {
        this.moveFlg = moveFlg;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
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

    /**
     * Accepts null, which unboxing or arithmetic by a reader would then have to handle.
     */
    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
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

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public String getWhbinId() {
        return whbinId;
    }

    public void setWhbinId(String whbinId) {
        this.whbinId = whbinId;
    }

    public String getWhownerId() {
        return whownerId;
    }

    public void setWhownerId(String whownerId) {
        this.whownerId = whownerId;
    }

    public String getWhzoneId() {
        return whzoneId;
    }

    /**
     * Like every setter here, it does no trimming and no check against the declared length of 32.
     */
    public void setWhzoneId(String whzoneId) {
        this.whzoneId = whzoneId;
    }
}
