/*
 * Carries one WHPOSTLINE row as a serializable bean. It records where stock sits (warehouse, zone,
 * bin, owner), the stock item and quantity with its unit, the direction flag, the source
 * references and the department, project, employee and user codes. Every accessor only stores or
 * returns its field. Values such as the direction flag and the sign of the quantity are therefore
 * never checked against each other here.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * A row of table WHPOSTLINE: a move of stock into (MOVE_FLG I) or out of a warehouse bin (the application server posts it).
 */
public class Whpostline implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * STATUS_FLG is a boxed Character and may be null until it is set.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * ORI_REC_KEY and SRC_REC_KEY are BigInteger, while REC_KEY is BigDecimal. To test whether a
     * key equals this row's REC_KEY, convert first, for example new
     * BigDecimal(oriRecKey).compareTo(recKey) == 0, because equals across the two types is always
     * false.
     */
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    /**
     * MOVE_FLG is a boxed Character and may be null. A test like getMoveFlg() == 'I' unboxes the
     * value and throws NullPointerException when it is null, whereas
     * Character.valueOf('I').equals(getMoveFlg()) simply returns false.
     */
    @Column(name = "MOVE_FLG")
    private Character moveFlg;
    /**
     * WH_ID, WHZONE_ID and WHBIN_ID are independent strings; nothing here checks that the bin
     * belongs to the zone or the zone to the warehouse.
     */
    @Column(name = "WH_ID", length = 32)
    private String whId;
    @Column(name = "WHZONE_ID", length = 32)
    private String whzoneId;
    @Column(name = "WHBIN_ID", length = 32)
    private String whbinId;
    @Column(name = "WHOWNER_ID", length = 32)
    private String whownerId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * STK_QTY is a BigDecimal, so equals treats 2.0 and 2.00 as different values. Test quantities
     * with compareTo instead: new BigDecimal("2.0").compareTo(new BigDecimal("2.00")) is 0.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;

    /**
     * This class has only a no-argument constructor, so a new instance starts with a null REC_KEY
     * that must be set through setRecKey.
     */
    public Whpostline() {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public Character getMoveFlg() {
        return moveFlg;
    }

    public void setMoveFlg(Character moveFlg) {
        this.moveFlg = moveFlg;
    }

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public String getWhzoneId() {
        return whzoneId;
    }

    public void setWhzoneId(String whzoneId) {
        this.whzoneId = whzoneId;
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

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
}
