/*
 * Holds one row of table POS_VIP_PRESCRIPSION as a plain JavaBean: each private field is tied to a
 * column by @Column, and a public getter and setter pair reads and writes it. Data moves only
 * through those accessors, which copy values in and out directly with no checks, conversions or
 * derived values. Nothing is shared between instances, and setters can be called in any order.
 * Mapping rests on @Table and @Column alone. Every field type (BigDecimal, String, Date) is itself
 * Serializable, so the whole row can be serialized as the class declares.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_VIP_PRESCRIPSION.
 */
@Table(name = "POS_VIP_PRESCRIPSION")
public class PosVipPrescripsion implements Serializable {

    /**
     * Row key held as BigDecimal with no precision or scale given, so the column's scale is kept
     * as read. It is the only field the one-argument constructor sets.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Length 8 is the narrowest String column here. Like every length attribute in this class it
     * shapes the column definition only, and the setter accepts a longer string unchanged.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * From here through SRef4, every column is a String of length 64. Values are kept as text with
     * no parsing, so "+1.25" and "1.25" are two different stored values, and an empty string and
     * null also stay distinct.
     */
    @Column(name = "C_DIST", length = 64)
    private String CDist;
    /**
     * Each C_L_ field up to CLV has a C_R_ field further down with the same suffix: AXIS, BC, CYL,
     * DIA, H, HVID, RX, SPH and V. Keeping the two lists in step means adding a column to both
     * sides.
     */
    @Column(name = "C_L_AXIS", length = 64)
    private String CLAxis;
    @Column(name = "C_L_BC", length = 64)
    private String CLBc;
    @Column(name = "C_L_CYL", length = 64)
    private String CLCyl;
    @Column(name = "C_L_DIA", length = 64)
    private String CLDia;
    @Column(name = "C_L_H", length = 64)
    private String CLH;
    @Column(name = "C_L_HVID", length = 64)
    private String CLHvid;
    @Column(name = "C_L_RX", length = 64)
    private String CLRx;
    @Column(name = "C_L_SPH", length = 64)
    private String CLSph;
    @Column(name = "C_L_V", length = 64)
    private String CLV;
    /**
     * CNear, like CDist, has no L or R split, so it holds a single value for both sides.
     */
    @Column(name = "C_NEAR", length = 64)
    private String CNear;
    @Column(name = "C_R_AXIS", length = 64)
    private String CRAxis;
    @Column(name = "C_R_BC", length = 64)
    private String CRBc;
    @Column(name = "C_R_CYL", length = 64)
    private String CRCyl;
    @Column(name = "C_R_DIA", length = 64)
    private String CRDia;
    @Column(name = "C_R_H", length = 64)
    private String CRH;
    @Column(name = "C_R_HVID", length = 64)
    private String CRHvid;
    @Column(name = "C_R_RX", length = 64)
    private String CRRx;
    @Column(name = "C_R_SPH", length = 64)
    private String CRSph;
    @Column(name = "C_R_V", length = 64)
    private String CRV;
    /**
     * Four numbered reference columns close the C_ group; the S_ group ends with a matching set,
     * SRef1 to SRef4.
     */
    @Column(name = "C_REF1", length = 64)
    private String CRef1;
    @Column(name = "C_REF2", length = 64)
    private String CRef2;
    @Column(name = "C_REF3", length = 64)
    private String CRef3;
    @Column(name = "C_REF4", length = 64)
    private String CRef4;
    /**
     * The S_ group repeats the L/R pairing with its own suffixes: ADD, AXIS, BIF, CYL, DIST, MF,
     * NEAR, PRISM, SPH, SV and VA. Only AXIS and CYL also occur in the C_ group.
     */
    @Column(name = "S_L_ADD", length = 64)
    private String SLAdd;
    @Column(name = "S_L_AXIS", length = 64)
    private String SLAxis;
    @Column(name = "S_L_BIF", length = 64)
    private String SLBif;
    @Column(name = "S_L_CYL", length = 64)
    private String SLCyl;
    @Column(name = "S_L_DIST", length = 64)
    private String SLDist;
    @Column(name = "S_L_MF", length = 64)
    private String SLMf;
    @Column(name = "S_L_NEAR", length = 64)
    private String SLNear;
    @Column(name = "S_L_PRISM", length = 64)
    private String SLPrism;
    @Column(name = "S_L_SPH", length = 64)
    private String SLSph;
    @Column(name = "S_L_SV", length = 64)
    private String SLSv;
    @Column(name = "S_L_VA", length = 64)
    private String SLVa;
    @Column(name = "S_R_ADD", length = 64)
    private String SRAdd;
    @Column(name = "S_R_AXIS", length = 64)
    private String SRAxis;
    @Column(name = "S_R_BIF", length = 64)
    private String SRBif;
    @Column(name = "S_R_CYL", length = 64)
    private String SRCyl;
    @Column(name = "S_R_DIST", length = 64)
    private String SRDist;
    @Column(name = "S_R_MF", length = 64)
    private String SRMf;
    @Column(name = "S_R_NEAR", length = 64)
    private String SRNear;
    @Column(name = "S_R_PRISM", length = 64)
    private String SRPrism;
    @Column(name = "S_R_SPH", length = 64)
    private String SRSph;
    @Column(name = "S_R_SV", length = 64)
    private String SRSv;
    @Column(name = "S_R_VA", length = 64)
    private String SRVa;
    @Column(name = "S_REF1", length = 64)
    private String SRef1;
    @Column(name = "S_REF2", length = 64)
    private String SRef2;
    @Column(name = "S_REF3", length = 64)
    private String SRef3;
    @Column(name = "S_REF4", length = 64)
    private String SRef4;
    /**
     * Creation and last-update audit data. Nothing in this class fills these fields; they stay
     * null until a caller sets them.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * Although named like a time value, this column is a String of length 64, not a Date. It is
     * compared and stored as text.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * At 512 characters, this is much wider than the 32-character EMP_ID it sits beside.
     */
    @Column(name = "EMP_NAME", length = 512)
    private String empName;
    @Column(name = "REF_NO", length = 128)
    private String refNo;
    /**
     * REMARK allows 2000 characters, the widest column in the row.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * Held as java.util.Date. The mapping gives no temporal type, so this class does not say
     * whether any time-of-day part is kept.
     */
    @Column(name = "TREATMENT_DATE")
    private Date treatmentDate;
    /**
     * VIP_ID is a String of length 64, the same width as the C_ and S_ value columns.
     */
    @Column(name = "VIP_ID", length = 64)
    private String vipId;

    /**
     * Leaves every field null, recKey included, so a row built this way has no key until setRecKey
     * is called.
     */
    public PosVipPrescripsion() {
    }

    /**
     * Sets only recKey and leaves all other columns null.
     */
    public PosVipPrescripsion(BigDecimal recKey) {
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

    /**
     * Under java.beans.Introspector, a name whose first two letters are capitals keeps its case,
     * so getCDist/setCDist form the property "CDist", exactly the field name. The same holds for
     * CLAxis, SRef1 and the other capitalised fields.
     */
    public String getCDist() {
        return CDist;
    }

    public void setCDist(String CDist) {
        this.CDist = CDist;
    }

    public String getCLAxis() {
        return CLAxis;
    }

    public void setCLAxis(String CLAxis) {
        this.CLAxis = CLAxis;
    }

    public String getCLBc() {
        return CLBc;
    }

    public void setCLBc(String CLBc) {
        this.CLBc = CLBc;
    }

    public String getCLCyl() {
        return CLCyl;
    }

    public void setCLCyl(String CLCyl) {
        this.CLCyl = CLCyl;
    }

    public String getCLDia() {
        return CLDia;
    }

    public void setCLDia(String CLDia) {
        this.CLDia = CLDia;
    }

    public String getCLH() {
        return CLH;
    }

    public void setCLH(String CLH) {
        this.CLH = CLH;
    }

    public String getCLHvid() {
        return CLHvid;
    }

    public void setCLHvid(String CLHvid) {
        this.CLHvid = CLHvid;
    }

    public String getCLRx() {
        return CLRx;
    }

    public void setCLRx(String CLRx) {
        this.CLRx = CLRx;
    }

    public String getCLSph() {
        return CLSph;
    }

    public void setCLSph(String CLSph) {
        this.CLSph = CLSph;
    }

    public String getCLV() {
        return CLV;
    }

    public void setCLV(String CLV) {
        this.CLV = CLV;
    }

    public String getCNear() {
        return CNear;
    }

    public void setCNear(String CNear) {
        this.CNear = CNear;
    }

    public String getCRAxis() {
        return CRAxis;
    }

    public void setCRAxis(String CRAxis) {
        this.CRAxis = CRAxis;
    }

    public String getCRBc() {
        return CRBc;
    }

    public void setCRBc(String CRBc) {
        this.CRBc = CRBc;
    }

    public String getCRCyl() {
        return CRCyl;
    }

    public void setCRCyl(String CRCyl) {
        this.CRCyl = CRCyl;
    }

    public String getCRDia() {
        return CRDia;
    }

    public void setCRDia(String CRDia) {
        this.CRDia = CRDia;
    }

    public String getCRH() {
        return CRH;
    }

    public void setCRH(String CRH) {
        this.CRH = CRH;
    }

    public String getCRHvid() {
        return CRHvid;
    }

    public void setCRHvid(String CRHvid) {
        this.CRHvid = CRHvid;
    }

    public String getCRRx() {
        return CRRx;
    }

    public void setCRRx(String CRRx) {
        this.CRRx = CRRx;
    }

    public String getCRSph() {
        return CRSph;
    }

    public void setCRSph(String CRSph) {
        this.CRSph = CRSph;
    }

    public String getCRV() {
        return CRV;
    }

    public void setCRV(String CRV) {
        this.CRV = CRV;
    }

    public String getCRef1() {
        return CRef1;
    }

    public void setCRef1(String CRef1) {
        this.CRef1 = CRef1;
    }

    public String getCRef2() {
        return CRef2;
    }

    public void setCRef2(String CRef2) {
        this.CRef2 = CRef2;
    }

    public String getCRef3() {
        return CRef3;
    }

    public void setCRef3(String CRef3) {
        this.CRef3 = CRef3;
    }

    public String getCRef4() {
        return CRef4;
    }

    public void setCRef4(String CRef4) {
        this.CRef4 = CRef4;
    }

    /**
     * Plain accessor pairs like this one return or replace the field reference; no trimming or
     * null replacement happens on the way in or out.
     */
    public String getSLAdd() {
        return SLAdd;
    }

    public void setSLAdd(String SLAdd) {
        this.SLAdd = SLAdd;
    }

    public String getSLAxis() {
        return SLAxis;
    }

    public void setSLAxis(String SLAxis) {
        this.SLAxis = SLAxis;
    }

    public String getSLBif() {
        return SLBif;
    }

    public void setSLBif(String SLBif) {
        this.SLBif = SLBif;
    }

    public String getSLCyl() {
        return SLCyl;
    }

    public void setSLCyl(String SLCyl) {
        this.SLCyl = SLCyl;
    }

    public String getSLDist() {
        return SLDist;
    }

    public void setSLDist(String SLDist) {
        this.SLDist = SLDist;
    }

    public String getSLMf() {
        return SLMf;
    }

    public void setSLMf(String SLMf) {
        this.SLMf = SLMf;
    }

    public String getSLNear() {
        return SLNear;
    }

    public void setSLNear(String SLNear) {
        this.SLNear = SLNear;
    }

    public String getSLPrism() {
        return SLPrism;
    }

    public void setSLPrism(String SLPrism) {
        this.SLPrism = SLPrism;
    }

    public String getSLSph() {
        return SLSph;
    }

    public void setSLSph(String SLSph) {
        this.SLSph = SLSph;
    }

    public String getSLSv() {
        return SLSv;
    }

    public void setSLSv(String SLSv) {
        this.SLSv = SLSv;
    }

    public String getSLVa() {
        return SLVa;
    }

    public void setSLVa(String SLVa) {
        this.SLVa = SLVa;
    }

    public String getSRAdd() {
        return SRAdd;
    }

    public void setSRAdd(String SRAdd) {
        this.SRAdd = SRAdd;
    }

    public String getSRAxis() {
        return SRAxis;
    }

    public void setSRAxis(String SRAxis) {
        this.SRAxis = SRAxis;
    }

    public String getSRBif() {
        return SRBif;
    }

    public void setSRBif(String SRBif) {
        this.SRBif = SRBif;
    }

    public String getSRCyl() {
        return SRCyl;
    }

    public void setSRCyl(String SRCyl) {
        this.SRCyl = SRCyl;
    }

    public String getSRDist() {
        return SRDist;
    }

    public void setSRDist(String SRDist) {
        this.SRDist = SRDist;
    }

    public String getSRMf() {
        return SRMf;
    }

    public void setSRMf(String SRMf) {
        this.SRMf = SRMf;
    }

    public String getSRNear() {
        return SRNear;
    }

    public void setSRNear(String SRNear) {
        this.SRNear = SRNear;
    }

    public String getSRPrism() {
        return SRPrism;
    }

    public void setSRPrism(String SRPrism) {
        this.SRPrism = SRPrism;
    }

    public String getSRSph() {
        return SRSph;
    }

    public void setSRSph(String SRSph) {
        this.SRSph = SRSph;
    }

    public String getSRSv() {
        return SRSv;
    }

    public void setSRSv(String SRSv) {
        this.SRSv = SRSv;
    }

    public String getSRVa() {
        return SRVa;
    }

    public void setSRVa(String SRVa) {
        this.SRVa = SRVa;
    }

    public String getSRef1() {
        return SRef1;
    }

    public void setSRef1(String SRef1) {
        this.SRef1 = SRef1;
    }

    public String getSRef2() {
        return SRef2;
    }

    public void setSRef2(String SRef2) {
        this.SRef2 = SRef2;
    }

    public String getSRef3() {
        return SRef3;
    }

    public void setSRef3(String SRef3) {
        this.SRef3 = SRef3;
    }

    public String getSRef4() {
        return SRef4;
    }

    public void setSRef4(String SRef4) {
        this.SRef4 = SRef4;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this row's value
     * too.
     */
    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Stores the caller's Date reference as is. Later changes the caller makes to that object show
     * up here.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    /**
     * Returns the text exactly as set; no date parsing takes place.
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Like the other Date getters, this hands out the same mutable object the field holds.
     */
    public Date getTreatmentDate() {
        return treatmentDate;
    }

    public void setTreatmentDate(Date treatmentDate) {
        this.treatmentDate = treatmentDate;
    }

    public String getVipId() {
        return vipId;
    }

    /**
     * Accepts any string, including null or one over 64 characters. Nothing here enforces the
     * column length.
     */
    public void setVipId(String vipId) {
        this.vipId = vipId;
    }
}
