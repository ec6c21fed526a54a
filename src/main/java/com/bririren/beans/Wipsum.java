/*
 * Holds one row of descriptive and numeric values, with each instance field tied by a
 * javax.persistence @Column annotation to a named database column and given a plain getter and
 * setter. The class does no arithmetic and no checks. Every value is whatever the caller last set,
 * or null if it was never set, so any agreement between related fields must be kept by the code
 * that fills it. Fields fall into keys and names, per-row rates, and parallel value sets whose
 * names share the Mat, Lb, Foh, Voh, Opt and Os suffixes under the o, in, out and c prefixes.
 * Instances are Serializable and hold no shared state apart from the version constant.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * No equals or hashCode is declared, so two instances with identical field values compare unequal
 * under equals and hash by identity, and sets or map keys treat each object as distinct. No
 * constructor is declared either, so the implicit no-argument one leaves every field null until a
 * setter runs.
 */
public class Wipsum implements Serializable {
    /**
     * Fixed stream version for Java serialization. Changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException. Adding or removing fields under
     * the same value stays readable, and fields absent from the stream are left null.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * The column name in each annotation, not the field name, decides which column a value maps
     * to, so renaming a field keeps the mapping while editing the name string changes it. recKey
     * is a BigInteger, an integral type, so it cannot hold a fractional value.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    /**
     * fyear and fperiod are Short wrappers rather than short primitives, so they can hold null for
     * a missing value. Unboxing a null one into a short throws NullPointerException.
     */
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "FPERIOD")
    private Short fperiod;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "PROJ_NAME")
    private String projName;
    /**
     * Unlike recKey, woRecKey is a BigDecimal and so carries a scale. Two values such as 5 and 5.0
     * are unequal under BigDecimal.equals but equal under compareTo, which matters when matching
     * this key against another.
     */
    @Column(name = "WO_REC_KEY")
    private BigDecimal woRecKey;
    @Column(name = "WO_DOC_ID")
    private String woDocId;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "STORE_NAME")
    private String storeName;
    @Column(name = "VALAREA_ID")
    private String valareaId;
    @Column(name = "VALAREA_NAME")
    private String valareaName;
    @Column(name = "WO_STK_ID")
    private String woStkId;
    @Column(name = "STK_NAME")
    private String stkName;
    /**
     * Character rather than char, so a row with no value keeps null instead of the char default of
     * zero.
     */
    @Column(name = "STK_TYPE")
    private Character stkType;
    /**
     * The four rate fields cover only the Lb, Foh, Voh and Opt suffixes, with no Mat or Os rate,
     * unlike the value sets below.
     */
    @Column(name = "LB_RATE")
    private BigDecimal lbRate;
    @Column(name = "FOH_RATE")
    private BigDecimal fohRate;
    @Column(name = "VOH_RATE")
    private BigDecimal vohRate;
    @Column(name = "OPT_RATE")
    private BigDecimal optRate;
    /**
     * inWipQty and inHrs sit apart from the in-prefixed value set further down, which starts at
     * inWipMatValue.
     */
    @Column(name = "IN_WIP_QTY")
    private BigDecimal inWipQty;
    @Column(name = "IN_HRS")
    private BigDecimal inHrs;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "DEPT_NAME")
    private String deptName;
    /**
     * The o-prefixed set has one quantity plus six values, one per suffix, and the c-prefixed set
     * repeats this layout field for field.
     */
    @Column(name = "O_WIP_QTY")
    private BigDecimal oWipQty;
    @Column(name = "O_WIP_MAT_VALUE")
    private BigDecimal oWipMatValue;
    @Column(name = "O_WIP_LB_VALUE")
    private BigDecimal oWipLbValue;
    @Column(name = "O_WIP_FOH_VALUE")
    private BigDecimal oWipFohValue;
    @Column(name = "O_WIP_VOH_VALUE")
    private BigDecimal oWipVohValue;
    @Column(name = "O_WIP_OPT_VALUE")
    private BigDecimal oWipOptValue;
    @Column(name = "O_WIP_OS_VALUE")
    private BigDecimal oWipOsValue;
    /**
     * The in-prefixed values have the same six suffixes, and the only in-prefixed quantity is
     * inWipQty, declared with the rates above.
     */
    @Column(name = "IN_WIP_MAT_VALUE")
    private BigDecimal inWipMatValue;
    @Column(name = "IN_WIP_LB_VALUE")
    private BigDecimal inWipLbValue;
    @Column(name = "IN_WIP_FOH_VALUE")
    private BigDecimal inWipFohValue;
    @Column(name = "IN_WIP_VOH_VALUE")
    private BigDecimal inWipVohValue;
    @Column(name = "IN_WIP_OPT_VALUE")
    private BigDecimal inWipOptValue;
    @Column(name = "IN_WIP_OS_VALUE")
    private BigDecimal inWipOsValue;
    /**
     * The out-prefixed set has the same six suffixes but no out-prefixed quantity field at all.
     */
    @Column(name = "OUT_WIP_MAT_VALUE")
    private BigDecimal outWipMatValue;
    @Column(name = "OUT_WIP_LB_VALUE")
    private BigDecimal outWipLbValue;
    @Column(name = "OUT_WIP_FOH_VALUE")
    private BigDecimal outWipFohValue;
    @Column(name = "OUT_WIP_VOH_VALUE")
    private BigDecimal outWipVohValue;
    @Column(name = "OUT_WIP_OPT_VALUE")
    private BigDecimal outWipOptValue;
    @Column(name = "OUT_WIP_OS_VALUE")
    private BigDecimal outWipOsValue;
    /**
     * fgrQty and costadj stand alone, outside any suffix set.
     */
    @Column(name = "FGR_QTY")
    private BigDecimal fgrQty;
    @Column(name = "COSTADJ")
    private BigDecimal costadj;
    /**
     * The field starts with a lowercase c followed by an uppercase letter, while its accessors are
     * getCWipQty and setCWipQty. JavaBeans introspection derives the property name CWipQty from
     * these, not cWipQty, because a name whose first two letters are both capitals is kept as it
     * is.
     */
    @Column(name = "C_WIP_QTY")
    private BigDecimal cWipQty;
    @Column(name = "C_WIP_MAT_VALUE")
    private BigDecimal cWipMatValue;
    @Column(name = "C_WIP_LB_VALUE")
    private BigDecimal cWipLbValue;
    @Column(name = "C_WIP_FOH_VALUE")
    private BigDecimal cWipFohValue;
    @Column(name = "C_WIP_VOH_VALUE")
    private BigDecimal cWipVohValue;
    @Column(name = "C_WIP_OPT_VALUE")
    private BigDecimal cWipOptValue;
    @Column(name = "C_WIP_OS_VALUE")
    private BigDecimal cWipOsValue;
    /**
     * The unit cost set has five members, Lb, Foh, Voh, Opt and Os, and no Mat entry.
     */
    @Column(name = "UNIT_WIP_LB_COST")
    private BigDecimal unitWipLbCost;
    @Column(name = "UNIT_WIP_FOH_COST")
    private BigDecimal unitWipFohCost;
    @Column(name = "UNIT_WIP_VOH_COST")
    private BigDecimal unitWipVohCost;
    @Column(name = "UNIT_WIP_OPT_COST")
    private BigDecimal unitWipOptCost;
    @Column(name = "UNIT_WIP_OS_COST")
    private BigDecimal unitWipOsCost;
    /**
     * suppId is the last mapped column. A new column needs both an annotated field and a getter
     * and setter pair to be reachable from outside the class.
     */
    @Column(name = "SUPP_ID")
    private String suppId;

    /**
     * Each getter returns the stored reference directly. BigInteger, BigDecimal, String, Short and
     * Character are immutable, so a caller cannot change this object's state through a returned
     * value.
     */
    public BigInteger getRecKey() {
        return recKey;
    }

    /**
     * Each setter stores the argument as given, with no null check, range check or change of
     * scale. Passing null clears the value.
     */
    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public BigDecimal getWoRecKey() {
        return woRecKey;
    }

    public void setWoRecKey(BigDecimal woRecKey) {
        this.woRecKey = woRecKey;
    }

    public String getWoDocId() {
        return woDocId;
    }

    public void setWoDocId(String woDocId) {
        this.woDocId = woDocId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getValareaId() {
        return valareaId;
    }

    public void setValareaId(String valareaId) {
        this.valareaId = valareaId;
    }

    public String getValareaName() {
        return valareaName;
    }

    public void setValareaName(String valareaName) {
        this.valareaName = valareaName;
    }

    public String getWoStkId() {
        return woStkId;
    }

    public void setWoStkId(String woStkId) {
        this.woStkId = woStkId;
    }

    public String getStkName() {
        return stkName;
    }

    public void setStkName(String stkName) {
        this.stkName = stkName;
    }

    /**
     * Returns the boxed Character, and assigning a null result to a char primitive throws
     * NullPointerException at the call site.
     */
    public Character getStkType() {
        return stkType;
    }

    public void setStkType(Character stkType) {
        this.stkType = stkType;
    }

    public BigDecimal getLbRate() {
        return lbRate;
    }

    public void setLbRate(BigDecimal lbRate) {
        this.lbRate = lbRate;
    }

    public BigDecimal getFohRate() {
        return fohRate;
    }

    public void setFohRate(BigDecimal fohRate) {
        this.fohRate = fohRate;
    }

    public BigDecimal getVohRate() {
        return vohRate;
    }

    public void setVohRate(BigDecimal vohRate) {
        this.vohRate = vohRate;
    }

    public BigDecimal getOptRate() {
        return optRate;
    }

    public void setOptRate(BigDecimal optRate) {
        this.optRate = optRate;
    }

    public BigDecimal getInWipQty() {
        return inWipQty;
    }

    public void setInWipQty(BigDecimal inWipQty) {
        this.inWipQty = inWipQty;
    }

    public BigDecimal getInHrs() {
        return inHrs;
    }

    public void setInHrs(BigDecimal inHrs) {
        this.inHrs = inHrs;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
    
    /**
     * The same naming rule applies as for the c-prefixed accessors. getOWipQty yields the bean
     * property OWipQty, so binding by property name must use OWipQty, while the field itself is
     * oWipQty.
     */
    public BigDecimal getOWipQty() {
        return oWipQty;
    }

    public void setOWipQty(BigDecimal oWipQty) {
        this.oWipQty = oWipQty;
    }

    public BigDecimal getOWipMatValue() {
        return oWipMatValue;
    }

    public void setOWipMatValue(BigDecimal oWipMatValue) {
        this.oWipMatValue = oWipMatValue;
    }

    public BigDecimal getOWipLbValue() {
        return oWipLbValue;
    }

    public void setOWipLbValue(BigDecimal oWipLbValue) {
        this.oWipLbValue = oWipLbValue;
    }

    public BigDecimal getOWipFohValue() {
        return oWipFohValue;
    }

    public void setOWipFohValue(BigDecimal oWipFohValue) {
        this.oWipFohValue = oWipFohValue;
    }

    public BigDecimal getOWipVohValue() {
        return oWipVohValue;
    }

    public void setOWipVohValue(BigDecimal oWipVohValue) {
        this.oWipVohValue = oWipVohValue;
    }

    public BigDecimal getOWipOptValue() {
        return oWipOptValue;
    }

    public void setOWipOptValue(BigDecimal oWipOptValue) {
        this.oWipOptValue = oWipOptValue;
    }

    public BigDecimal getOWipOsValue() {
        return oWipOsValue;
    }

    public void setOWipOsValue(BigDecimal oWipOsValue) {
        this.oWipOsValue = oWipOsValue;
    }    

    public BigDecimal getInWipMatValue() {
        return inWipMatValue;
    }

    public void setInWipMatValue(BigDecimal inWipMatValue) {
        this.inWipMatValue = inWipMatValue;
    }

    public BigDecimal getInWipLbValue() {
        return inWipLbValue;
    }

    public void setInWipLbValue(BigDecimal inWipLbValue) {
        this.inWipLbValue = inWipLbValue;
    }

    public BigDecimal getInWipFohValue() {
        return inWipFohValue;
    }

    public void setInWipFohValue(BigDecimal inWipFohValue) {
        this.inWipFohValue = inWipFohValue;
    }

    public BigDecimal getInWipVohValue() {
        return inWipVohValue;
    }

    public void setInWipVohValue(BigDecimal inWipVohValue) {
        this.inWipVohValue = inWipVohValue;
    }

    public BigDecimal getInWipOptValue() {
        return inWipOptValue;
    }

    public void setInWipOptValue(BigDecimal inWipOptValue) {
        this.inWipOptValue = inWipOptValue;
    }

    public BigDecimal getInWipOsValue() {
        return inWipOsValue;
    }

    public void setInWipOsValue(BigDecimal inWipOsValue) {
        this.inWipOsValue = inWipOsValue;
    }

    public BigDecimal getOutWipMatValue() {
        return outWipMatValue;
    }

    public void setOutWipMatValue(BigDecimal outWipMatValue) {
        this.outWipMatValue = outWipMatValue;
    }

    public BigDecimal getOutWipLbValue() {
        return outWipLbValue;
    }

    public void setOutWipLbValue(BigDecimal outWipLbValue) {
        this.outWipLbValue = outWipLbValue;
    }

    public BigDecimal getOutWipFohValue() {
        return outWipFohValue;
    }

    public void setOutWipFohValue(BigDecimal outWipFohValue) {
        this.outWipFohValue = outWipFohValue;
    }

    public BigDecimal getOutWipVohValue() {
        return outWipVohValue;
    }

    public void setOutWipVohValue(BigDecimal outWipVohValue) {
        this.outWipVohValue = outWipVohValue;
    }

    public BigDecimal getOutWipOptValue() {
        return outWipOptValue;
    }

    public void setOutWipOptValue(BigDecimal outWipOptValue) {
        this.outWipOptValue = outWipOptValue;
    }

    public BigDecimal getOutWipOsValue() {
        return outWipOsValue;
    }

    public void setOutWipOsValue(BigDecimal outWipOsValue) {
        this.outWipOsValue = outWipOsValue;
    }

    public BigDecimal getFgrQty() {
        return fgrQty;
    }

    public void setFgrQty(BigDecimal fgrQty) {
        this.fgrQty = fgrQty;
    }

    public BigDecimal getCostadj() {
        return costadj;
    }

    public void setCostadj(BigDecimal costadj) {
        this.costadj = costadj;
    }

    public BigDecimal getCWipQty() {
        return cWipQty;
    }

    public void setCWipQty(BigDecimal cWipQty) {
        this.cWipQty = cWipQty;
    }

    public BigDecimal getCWipMatValue() {
        return cWipMatValue;
    }

    public void setCWipMatValue(BigDecimal cWipMatValue) {
        this.cWipMatValue = cWipMatValue;
    }

    public BigDecimal getCWipLbValue() {
        return cWipLbValue;
    }

    public void setCWipLbValue(BigDecimal cWipLbValue) {
        this.cWipLbValue = cWipLbValue;
    }

    public BigDecimal getCWipFohValue() {
        return cWipFohValue;
    }

    /**
     * The parameter name starts with a capital C, unlike the field. Because Java names are
     * case-sensitive, this.cWipFohValue and CWipFohValue are different names, and the parameter
     * does not shadow the field.
     */
    public void setCWipFohValue(BigDecimal CWipFohValue) {
        this.cWipFohValue = CWipFohValue;
    }

    public BigDecimal getCWipVohValue() {
        return cWipVohValue;
    }

    public void setCWipVohValue(BigDecimal CWipVohValue) {
        this.cWipVohValue = CWipVohValue;
    }

    public BigDecimal getCWipOptValue() {
        return cWipOptValue;
    }

    public void setCWipOptValue(BigDecimal CWipOptValue) {
        this.cWipOptValue = CWipOptValue;
    }

    public BigDecimal getCWipOsValue() {
        return cWipOsValue;
    }

    public void setCWipOsValue(BigDecimal CWipOsValue) {
        this.cWipOsValue = CWipOsValue;
    }
    
    /**
     * Unit cost values are stored, not computed from the c-prefixed values and a quantity. Setting
     * a total leaves the matching unit cost unchanged.
     */
    public BigDecimal getUnitWipLbCost() {
        return unitWipLbCost;
    }

    public void setUnitWipLbCost(BigDecimal unitWipLbCost) {
        this.unitWipLbCost = unitWipLbCost;
    }

    public BigDecimal getUnitWipFohCost() {
        return unitWipFohCost;
    }

    public void setUnitWipFohCost(BigDecimal unitWipFohCost) {
        this.unitWipFohCost = unitWipFohCost;
    }

    public BigDecimal getUnitWipVohCost() {
        return unitWipVohCost;
    }

    public void setUnitWipVohCost(BigDecimal unitWipVohCost) {
        this.unitWipVohCost = unitWipVohCost;
    }

    public BigDecimal getUnitWipOptCost() {
        return unitWipOptCost;
    }

    public void setUnitWipOptCost(BigDecimal unitWipOptCost) {
        this.unitWipOptCost = unitWipOptCost;
    }

    public BigDecimal getUnitWipOsCost() {
        return unitWipOsCost;
    }

    public void setUnitWipOsCost(BigDecimal unitWipOsCost) {
        this.unitWipOsCost = unitWipOsCost;
    }
    
    public String getSuppId() {
        return suppId;
    }

    /**
     * Like every setter here, this touches only its one field. Setters can therefore be called in
     * any order, and an object can be left partly filled.
     */
    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }
}
