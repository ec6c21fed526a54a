/*
 * Keeps one POS_VIP_OPTOMETRY record as a plain mutable bean. Each private field is bound by an
 * explicit @Column name to one column, and a getter and setter per field pass the value straight
 * through. Most measurement columns are Strings of up to 256 characters, grouped by prefix (C_,
 * S_, X_) and, within a prefix, by matching L_ and R_ columns. The class stores these as text and
 * never parses them as numbers. Identifiers, audit users, dates, a remark and a type flag sit
 * among them. All fields are nullable reference types, and the one-argument constructor sets
 * recKey alone.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_VIP_OPTOMETRY.
 */
@Table(name = "POS_VIP_OPTOMETRY")
public class PosVipOptometry implements Serializable {

    /**
     * BigDecimal lets the key hold any numeric precision the column has; compare keys with
     * compareTo, since equals also compares scale.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * This timestamp is text of up to 64 characters, not a Date, so ordering two values compares
     * strings character by character: "9" sorts after "10". Its format is whatever the caller
     * writes.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * Length 8 is mapping metadata only; the setter accepts longer text without checking it.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * Field names in these groups begin with two capital letters, so under the JavaBeans naming
     * rule the property name is the field name unchanged. For example, getCAfLCenter exposes
     * property CAfLCenter, not cAfLCenter. Expression languages or bean-copy code that look
     * properties up by name must use that spelling.
     */
    @Column(name = "C_AF_L_CENTER", length = 256)
    private String CAfLCenter;
    @Column(name = "C_AF_L_COMFORT", length = 256)
    private String CAfLComfort;
    @Column(name = "C_AF_L_COMPACTNESS", length = 256)
    private String CAfLCompactness;
    @Column(name = "C_AF_L_COVERDEGREE", length = 256)
    private String CAfLCoverdegree;
    @Column(name = "C_AF_L_DIOPTER", length = 256)
    private String CAfLDiopter;
    @Column(name = "C_AF_L_PUSHCONDITION", length = 256)
    private String CAfLPushcondition;
    @Column(name = "C_AF_L_WLSF", length = 256)
    private String CAfLWlsf;
    @Column(name = "C_AF_L_WLSS", length = 256)
    private String CAfLWlss;
    /**
     * The R columns mirror the L columns suffix for suffix (CENTER, COMFORT, COMPACTNESS,
     * COVERDEGREE, DIOPTER, PUSHCONDITION, WLSF, WLSS); nothing in the class keeps a left value
     * consistent with its right partner.
     */
    @Column(name = "C_AF_R_CENTER", length = 256)
    private String CAfRCenter;
    @Column(name = "C_AF_R_COMFORT", length = 256)
    private String CAfRComfort;
    @Column(name = "C_AF_R_COMPACTNESS", length = 256)
    private String CAfRCompactness;
    @Column(name = "C_AF_R_COVERDEGREE", length = 256)
    private String CAfRCoverdegree;
    @Column(name = "C_AF_R_DIOPTER", length = 256)
    private String CAfRDiopter;
    @Column(name = "C_AF_R_PUSHCONDITION", length = 256)
    private String CAfRPushcondition;
    @Column(name = "C_AF_R_WLSF", length = 256)
    private String CAfRWlsf;
    @Column(name = "C_AF_R_WLSS", length = 256)
    private String CAfRWlss;
    /**
     * The C_BF_ group has seven columns per side (CONJUNCTIVA, CORNEA, DIA, EYELID, H, LACRIMAL,
     * V), repeated for L and R. Like the C_AF_ group, each is free text with no checks.
     */
    @Column(name = "C_BF_L_CONJUNCTIVA", length = 256)
    private String CBfLConjunctiva;
    @Column(name = "C_BF_L_CORNEA", length = 256)
    private String CBfLCornea;
    @Column(name = "C_BF_L_DIA", length = 256)
    private String CBfLDia;
    @Column(name = "C_BF_L_EYELID", length = 256)
    private String CBfLEyelid;
    @Column(name = "C_BF_L_H", length = 256)
    private String CBfLH;
    @Column(name = "C_BF_L_LACRIMAL", length = 256)
    private String CBfLLacrimal;
    @Column(name = "C_BF_L_V", length = 256)
    private String CBfLV;
    @Column(name = "C_BF_R_CONJUNCTIVA", length = 256)
    private String CBfRConjunctiva;
    @Column(name = "C_BF_R_CORNEA", length = 256)
    private String CBfRCornea;
    @Column(name = "C_BF_R_DIA", length = 256)
    private String CBfRDia;
    @Column(name = "C_BF_R_EYELID", length = 256)
    private String CBfREyelid;
    @Column(name = "C_BF_R_H", length = 256)
    private String CBfRH;
    @Column(name = "C_BF_R_LACRIMAL", length = 256)
    private String CBfRLacrimal;
    @Column(name = "C_BF_R_V", length = 256)
    private String CBfRV;
    /**
     * Axis, cylinder and sphere values are Strings, so "90", "+1.25" and an empty string are all
     * accepted and stored as written; any numeric range check has to happen before the setter is
     * called.
     */
    @Column(name = "C_L_AXIS", length = 256)
    private String CLAxis;
    @Column(name = "C_L_CV", length = 256)
    private String CLCv;
    @Column(name = "C_L_CYL", length = 256)
    private String CLCyl;
    @Column(name = "C_L_SPH", length = 256)
    private String CLSph;
    @Column(name = "C_R_AXIS", length = 256)
    private String CRAxis;
    @Column(name = "C_R_CV", length = 256)
    private String CRCv;
    @Column(name = "C_R_CYL", length = 256)
    private String CRCyl;
    /**
     * java.util.Date is mutable and is stored without copying, so the getter hands out this same
     * object; changing it through that reference changes the record's create date too.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * The four C_REFn columns allow 128 characters, half the 256 of the measurement columns beside
     * them.
     */
    @Column(name = "C_REF1", length = 128)
    private String CRef1;
    @Column(name = "C_REF2", length = 128)
    private String CRef2;
    @Column(name = "C_REF3", length = 128)
    private String CRef3;
    @Column(name = "C_REF4", length = 128)
    private String CRef4;
    /**
     * Declared after the C_REFn fields rather than next to CRCyl; because every column name is
     * explicit, declaration order has no effect on the mapping.
     */
    @Column(name = "C_R_SPH", length = 256)
    private String CRSph;
    /**
     * empId and empName are separate columns. Setting an id does not look up or fill the name, so
     * the two can disagree.
     */
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "EMP_NAME", length = 256)
    private String empName;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * No rule ties this to treatmentDate; a next date earlier than the treatment date, or a null,
     * is accepted as is.
     */
    @Column(name = "NEXT_TREATMENT_DATE")
    private Date nextTreatmentDate;
    /**
     * posRefNo and refNo are two independent reference columns of 256 characters each; neither is
     * derived from the other.
     */
    @Column(name = "POS_REF_NO", length = 256)
    private String posRefNo;
    @Column(name = "REF_NO", length = 256)
    private String refNo;
    /**
     * At 2000 characters this is the widest text column in the record; the limit is metadata only
     * and is not checked in the setter.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * The standalone S_ columns here and below (S_CSHIFT, S_H_C, S_OLDCD, S_V_C) have no L/R pair,
     * unlike the rest of the S_ group.
     */
    @Column(name = "S_CSHIFT", length = 256)
    private String SCshift;
    /**
     * The property name stays SHC because the first two letters are capitals, so bean lookups must
     * use SHC.
     */
    @Column(name = "S_H_C", length = 256)
    private String SHC;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    /**
     * The S_L_ group has fourteen suffixes (ADD, AR, AXIS, BASE, CV, CYL, FPD, HET, NV, OL, PH,
     * PRISM, SPD, SPH). S_R_ and both X_ groups below repeat the same fourteen.
     */
    @Column(name = "S_L_ADD", length = 256)
    private String SLAdd;
    @Column(name = "S_L_AR", length = 256)
    private String SLAr;
    @Column(name = "S_L_AXIS", length = 256)
    private String SLAxis;
    @Column(name = "S_L_BASE", length = 256)
    private String SLBase;
    @Column(name = "S_L_CV", length = 256)
    private String SLCv;
    @Column(name = "S_L_CYL", length = 256)
    private String SLCyl;
    @Column(name = "S_L_FPD", length = 256)
    private String SLFpd;
    @Column(name = "S_L_HET", length = 256)
    private String SLHet;
    @Column(name = "S_L_NV", length = 256)
    private String SLNv;
    @Column(name = "S_L_OL", length = 256)
    private String SLOl;
    @Column(name = "S_L_PH", length = 256)
    private String SLPh;
    @Column(name = "S_L_PRISM", length = 256)
    private String SLPrism;
    @Column(name = "S_L_SPD", length = 256)
    private String SLSpd;
    @Column(name = "S_L_SPH", length = 256)
    private String SLSph;
    @Column(name = "S_OLDCD", length = 256)
    private String SOldcd;
    /**
     * Right-side S_ values are independent of the left-side ones above; setting SLAdd does not
     * touch SRAdd.
     */
    @Column(name = "S_R_ADD", length = 256)
    private String SRAdd;
    @Column(name = "S_R_AR", length = 256)
    private String SRAr;
    @Column(name = "S_R_AXIS", length = 256)
    private String SRAxis;
    @Column(name = "S_R_BASE", length = 256)
    private String SRBase;
    @Column(name = "S_R_CV", length = 256)
    private String SRCv;
    @Column(name = "S_R_CYL", length = 256)
    private String SRCyl;
    /**
     * The S_REFn columns, like C_REFn, are limited to 128 characters. They are declared inside the
     * S_R_ run but are not right-side measurements.
     */
    @Column(name = "S_REF1", length = 128)
    private String SRef1;
    @Column(name = "S_REF2", length = 128)
    private String SRef2;
    @Column(name = "S_REF3", length = 128)
    private String SRef3;
    @Column(name = "S_REF4", length = 128)
    private String SRef4;
    @Column(name = "S_R_FPD", length = 256)
    private String SRFpd;
    @Column(name = "S_R_HET", length = 256)
    private String SRHet;
    @Column(name = "S_R_NV", length = 256)
    private String SRNv;
    @Column(name = "S_R_OL", length = 256)
    private String SROl;
    @Column(name = "S_R_PH", length = 256)
    private String SRPh;
    @Column(name = "S_R_PRISM", length = 256)
    private String SRPrism;
    @Column(name = "S_R_SPD", length = 256)
    private String SRSpd;
    @Column(name = "S_R_SPH", length = 256)
    private String SRSph;
    @Column(name = "S_V_C", length = 256)
    private String SVC;
    /**
     * Same mutable-Date behaviour as createDate: the stored instance is shared with whoever set it
     * and whoever reads it.
     */
    @Column(name = "TREATMENT_DATE")
    private Date treatmentDate;
    /**
     * A single Character with no length attribute; null stands for an empty TYPE column, and the
     * class attaches no meaning to particular characters.
     */
    @Column(name = "TYPE")
    private Character type;
    /**
     * Up to 64 characters of plain text; the setter does not check that the id refers to an
     * existing record.
     */
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    /**
     * The X_ group repeats the S_ suffixes but has no REF columns of its own. Copying values
     * between the S_ and X_ groups needs a separate setter call for each column.
     */
    @Column(name = "X_L_ADD", length = 256)
    private String XLAdd;
    @Column(name = "X_L_AR", length = 256)
    private String XLAr;
    @Column(name = "X_L_AXIS", length = 256)
    private String XLAxis;
    @Column(name = "X_L_BASE", length = 256)
    private String XLBase;
    @Column(name = "X_L_CV", length = 256)
    private String XLCv;
    @Column(name = "X_L_CYL", length = 256)
    private String XLCyl;
    @Column(name = "X_L_FPD", length = 256)
    private String XLFpd;
    @Column(name = "X_L_HET", length = 256)
    private String XLHet;
    @Column(name = "X_L_NV", length = 256)
    private String XLNv;
    @Column(name = "X_L_OL", length = 256)
    private String XLOl;
    @Column(name = "X_L_PH", length = 256)
    private String XLPh;
    @Column(name = "X_L_PRISM", length = 256)
    private String XLPrism;
    @Column(name = "X_L_SPD", length = 256)
    private String XLSpd;
    @Column(name = "X_L_SPH", length = 256)
    private String XLSph;
    /**
     * As with the S_ group, right-side X_ values are set one by one and are not tied to their
     * left-side partners.
     */
    @Column(name = "X_R_ADD", length = 256)
    private String XRAdd;
    @Column(name = "X_R_AR", length = 256)
    private String XRAr;
    @Column(name = "X_R_AXIS", length = 256)
    private String XRAxis;
    @Column(name = "X_R_BASE", length = 256)
    private String XRBase;
    @Column(name = "X_R_CV", length = 256)
    private String XRCv;
    @Column(name = "X_R_CYL", length = 256)
    private String XRCyl;
    @Column(name = "X_R_FPD", length = 256)
    private String XRFpd;
    @Column(name = "X_R_HET", length = 256)
    private String XRHet;
    @Column(name = "X_R_NV", length = 256)
    private String XRNv;
    @Column(name = "X_R_OL", length = 256)
    private String XROl;
    @Column(name = "X_R_PH", length = 256)
    private String XRPh;
    @Column(name = "X_R_PRISM", length = 256)
    private String XRPrism;
    @Column(name = "X_R_SPD", length = 256)
    private String XRSpd;
    @Column(name = "X_R_SPH", length = 256)
    private String XRSph;
    /**
     * The class does not fill lastupdate or lastupdateUserId when another setter runs, so these
     * audit columns change only when set explicitly.
     */
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Reflection-based mappers and JavaBeans tools call this public no-argument constructor, then
     * fill fields through the setters.
     */
    public PosVipOptometry() {
    }

    /**
     * Sets only recKey; all other fields stay null until their setters run.
     */
    public PosVipOptometry(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Returns the stored reference as is, so null comes back for a column that was never set.
     */
    public String getCAfLCenter() {
        return CAfLCenter;
    }

    /**
     * Assigns through this because the parameter shadows the field of the same name; dropping the
     * prefix would assign the parameter to itself and leave the field unchanged.
     */
    public void setCAfLCenter(String CAfLCenter) {
        this.CAfLCenter = CAfLCenter;
    }

    public String getCAfLComfort() {
        return CAfLComfort;
    }

    public void setCAfLComfort(String CAfLComfort) {
        this.CAfLComfort = CAfLComfort;
    }

    public String getCAfLCompactness() {
        return CAfLCompactness;
    }

    public void setCAfLCompactness(String CAfLCompactness) {
        this.CAfLCompactness = CAfLCompactness;
    }

    public String getCAfLCoverdegree() {
        return CAfLCoverdegree;
    }

    public void setCAfLCoverdegree(String CAfLCoverdegree) {
        this.CAfLCoverdegree = CAfLCoverdegree;
    }

    public String getCAfLDiopter() {
        return CAfLDiopter;
    }

    public void setCAfLDiopter(String CAfLDiopter) {
        this.CAfLDiopter = CAfLDiopter;
    }

    public String getCAfLPushcondition() {
        return CAfLPushcondition;
    }

    public void setCAfLPushcondition(String CAfLPushcondition) {
        this.CAfLPushcondition = CAfLPushcondition;
    }

    public String getCAfLWlsf() {
        return CAfLWlsf;
    }

    public void setCAfLWlsf(String CAfLWlsf) {
        this.CAfLWlsf = CAfLWlsf;
    }

    public String getCAfLWlss() {
        return CAfLWlss;
    }

    public void setCAfLWlss(String CAfLWlss) {
        this.CAfLWlss = CAfLWlss;
    }

    public String getCAfRCenter() {
        return CAfRCenter;
    }

    public void setCAfRCenter(String CAfRCenter) {
        this.CAfRCenter = CAfRCenter;
    }

    public String getCAfRComfort() {
        return CAfRComfort;
    }

    public void setCAfRComfort(String CAfRComfort) {
        this.CAfRComfort = CAfRComfort;
    }

    public String getCAfRCompactness() {
        return CAfRCompactness;
    }

    public void setCAfRCompactness(String CAfRCompactness) {
        this.CAfRCompactness = CAfRCompactness;
    }

    public String getCAfRCoverdegree() {
        return CAfRCoverdegree;
    }

    public void setCAfRCoverdegree(String CAfRCoverdegree) {
        this.CAfRCoverdegree = CAfRCoverdegree;
    }

    public String getCAfRDiopter() {
        return CAfRDiopter;
    }

    public void setCAfRDiopter(String CAfRDiopter) {
        this.CAfRDiopter = CAfRDiopter;
    }

    public String getCAfRPushcondition() {
        return CAfRPushcondition;
    }

    public void setCAfRPushcondition(String CAfRPushcondition) {
        this.CAfRPushcondition = CAfRPushcondition;
    }

    public String getCAfRWlsf() {
        return CAfRWlsf;
    }

    public void setCAfRWlsf(String CAfRWlsf) {
        this.CAfRWlsf = CAfRWlsf;
    }

    public String getCAfRWlss() {
        return CAfRWlss;
    }

    public void setCAfRWlss(String CAfRWlss) {
        this.CAfRWlss = CAfRWlss;
    }

    public String getCBfLConjunctiva() {
        return CBfLConjunctiva;
    }

    public void setCBfLConjunctiva(String CBfLConjunctiva) {
        this.CBfLConjunctiva = CBfLConjunctiva;
    }

    public String getCBfLCornea() {
        return CBfLCornea;
    }

    public void setCBfLCornea(String CBfLCornea) {
        this.CBfLCornea = CBfLCornea;
    }

    public String getCBfLDia() {
        return CBfLDia;
    }

    public void setCBfLDia(String CBfLDia) {
        this.CBfLDia = CBfLDia;
    }

    public String getCBfLEyelid() {
        return CBfLEyelid;
    }

    public void setCBfLEyelid(String CBfLEyelid) {
        this.CBfLEyelid = CBfLEyelid;
    }

    public String getCBfLH() {
        return CBfLH;
    }

    public void setCBfLH(String CBfLH) {
        this.CBfLH = CBfLH;
    }

    public String getCBfLLacrimal() {
        return CBfLLacrimal;
    }

    public void setCBfLLacrimal(String CBfLLacrimal) {
        this.CBfLLacrimal = CBfLLacrimal;
    }

    public String getCBfLV() {
        return CBfLV;
    }

    public void setCBfLV(String CBfLV) {
        this.CBfLV = CBfLV;
    }

    public String getCBfRConjunctiva() {
        return CBfRConjunctiva;
    }

    public void setCBfRConjunctiva(String CBfRConjunctiva) {
        this.CBfRConjunctiva = CBfRConjunctiva;
    }

    public String getCBfRCornea() {
        return CBfRCornea;
    }

    public void setCBfRCornea(String CBfRCornea) {
        this.CBfRCornea = CBfRCornea;
    }

    public String getCBfRDia() {
        return CBfRDia;
    }

    public void setCBfRDia(String CBfRDia) {
        this.CBfRDia = CBfRDia;
    }

    public String getCBfREyelid() {
        return CBfREyelid;
    }

    public void setCBfREyelid(String CBfREyelid) {
        this.CBfREyelid = CBfREyelid;
    }

    public String getCBfRH() {
        return CBfRH;
    }

    public void setCBfRH(String CBfRH) {
        this.CBfRH = CBfRH;
    }

    public String getCBfRLacrimal() {
        return CBfRLacrimal;
    }

    public void setCBfRLacrimal(String CBfRLacrimal) {
        this.CBfRLacrimal = CBfRLacrimal;
    }

    public String getCBfRV() {
        return CBfRV;
    }

    public void setCBfRV(String CBfRV) {
        this.CBfRV = CBfRV;
    }

    public String getCLAxis() {
        return CLAxis;
    }

    public void setCLAxis(String CLAxis) {
        this.CLAxis = CLAxis;
    }

    public String getCLCv() {
        return CLCv;
    }

    public void setCLCv(String CLCv) {
        this.CLCv = CLCv;
    }

    public String getCLCyl() {
        return CLCyl;
    }

    public void setCLCyl(String CLCyl) {
        this.CLCyl = CLCyl;
    }

    public String getCLSph() {
        return CLSph;
    }

    public void setCLSph(String CLSph) {
        this.CLSph = CLSph;
    }

    public String getCRAxis() {
        return CRAxis;
    }

    public void setCRAxis(String CRAxis) {
        this.CRAxis = CRAxis;
    }

    public String getCRCv() {
        return CRCv;
    }

    public void setCRCv(String CRCv) {
        this.CRCv = CRCv;
    }

    public String getCRCyl() {
        return CRCyl;
    }

    public void setCRCyl(String CRCyl) {
        this.CRCyl = CRCyl;
    }

    /**
     * Returns the same Date object the entity holds, not a copy, so a caller that wants to alter
     * the date should work on its own copy.
     */
    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the caller's Date reference; a later setTime on that object by the caller is visible
     * through this record as well.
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

    public String getCRSph() {
        return CRSph;
    }

    public void setCRSph(String CRSph) {
        this.CRSph = CRSph;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getNextTreatmentDate() {
        return nextTreatmentDate;
    }

    /**
     * Accepts null, which clears the next date; no ordering against treatmentDate is checked.
     */
    public void setNextTreatmentDate(Date nextTreatmentDate) {
        this.nextTreatmentDate = nextTreatmentDate;
    }

    public String getPosRefNo() {
        return posRefNo;
    }

    public void setPosRefNo(String posRefNo) {
        this.posRefNo = posRefNo;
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
     * The property name is SCshift, because the first two letters are capitals and so are kept as
     * they are.
     */
    public String getSCshift() {
        return SCshift;
    }

    public void setSCshift(String SCshift) {
        this.SCshift = SCshift;
    }

    public String getSHC() {
        return SHC;
    }

    public void setSHC(String SHC) {
        this.SHC = SHC;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSLAdd() {
        return SLAdd;
    }

    public void setSLAdd(String SLAdd) {
        this.SLAdd = SLAdd;
    }

    public String getSLAr() {
        return SLAr;
    }

    public void setSLAr(String SLAr) {
        this.SLAr = SLAr;
    }

    public String getSLAxis() {
        return SLAxis;
    }

    public void setSLAxis(String SLAxis) {
        this.SLAxis = SLAxis;
    }

    public String getSLBase() {
        return SLBase;
    }

    public void setSLBase(String SLBase) {
        this.SLBase = SLBase;
    }

    public String getSLCv() {
        return SLCv;
    }

    public void setSLCv(String SLCv) {
        this.SLCv = SLCv;
    }

    public String getSLCyl() {
        return SLCyl;
    }

    public void setSLCyl(String SLCyl) {
        this.SLCyl = SLCyl;
    }

    public String getSLFpd() {
        return SLFpd;
    }

    public void setSLFpd(String SLFpd) {
        this.SLFpd = SLFpd;
    }

    public String getSLHet() {
        return SLHet;
    }

    public void setSLHet(String SLHet) {
        this.SLHet = SLHet;
    }

    public String getSLNv() {
        return SLNv;
    }

    public void setSLNv(String SLNv) {
        this.SLNv = SLNv;
    }

    public String getSLOl() {
        return SLOl;
    }

    public void setSLOl(String SLOl) {
        this.SLOl = SLOl;
    }

    public String getSLPh() {
        return SLPh;
    }

    public void setSLPh(String SLPh) {
        this.SLPh = SLPh;
    }

    public String getSLPrism() {
        return SLPrism;
    }

    public void setSLPrism(String SLPrism) {
        this.SLPrism = SLPrism;
    }

    public String getSLSpd() {
        return SLSpd;
    }

    public void setSLSpd(String SLSpd) {
        this.SLSpd = SLSpd;
    }

    public String getSLSph() {
        return SLSph;
    }

    public void setSLSph(String SLSph) {
        this.SLSph = SLSph;
    }

    public String getSOldcd() {
        return SOldcd;
    }

    public void setSOldcd(String SOldcd) {
        this.SOldcd = SOldcd;
    }

    public String getSRAdd() {
        return SRAdd;
    }

    public void setSRAdd(String SRAdd) {
        this.SRAdd = SRAdd;
    }

    public String getSRAr() {
        return SRAr;
    }

    public void setSRAr(String SRAr) {
        this.SRAr = SRAr;
    }

    public String getSRAxis() {
        return SRAxis;
    }

    public void setSRAxis(String SRAxis) {
        this.SRAxis = SRAxis;
    }

    public String getSRBase() {
        return SRBase;
    }

    public void setSRBase(String SRBase) {
        this.SRBase = SRBase;
    }

    public String getSRCv() {
        return SRCv;
    }

    public void setSRCv(String SRCv) {
        this.SRCv = SRCv;
    }

    public String getSRCyl() {
        return SRCyl;
    }

    public void setSRCyl(String SRCyl) {
        this.SRCyl = SRCyl;
    }

    /**
     * Returns the 128-character S_REF1 text; as with every String here, no trimming is applied on
     * the way out.
     */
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

    public String getSRFpd() {
        return SRFpd;
    }

    public void setSRFpd(String SRFpd) {
        this.SRFpd = SRFpd;
    }

    public String getSRHet() {
        return SRHet;
    }

    public void setSRHet(String SRHet) {
        this.SRHet = SRHet;
    }

    public String getSRNv() {
        return SRNv;
    }

    public void setSRNv(String SRNv) {
        this.SRNv = SRNv;
    }

    public String getSROl() {
        return SROl;
    }

    public void setSROl(String SROl) {
        this.SROl = SROl;
    }

    public String getSRPh() {
        return SRPh;
    }

    public void setSRPh(String SRPh) {
        this.SRPh = SRPh;
    }

    public String getSRPrism() {
        return SRPrism;
    }

    public void setSRPrism(String SRPrism) {
        this.SRPrism = SRPrism;
    }

    public String getSRSpd() {
        return SRSpd;
    }

    public void setSRSpd(String SRSpd) {
        this.SRSpd = SRSpd;
    }

    public String getSRSph() {
        return SRSph;
    }

    public void setSRSph(String SRSph) {
        this.SRSph = SRSph;
    }

    public String getSVC() {
        return SVC;
    }

    public void setSVC(String SVC) {
        this.SVC = SVC;
    }

    public Date getTreatmentDate() {
        return treatmentDate;
    }

    public void setTreatmentDate(Date treatmentDate) {
        this.treatmentDate = treatmentDate;
    }

    /**
     * Returns the boxed value; unboxing a null result into a char throws NullPointerException, so
     * check for null first.
     */
    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    /**
     * The property name is XLAdd, unchanged from the field name for the same two-capital reason as
     * the C_ and S_ groups.
     */
    public String getXLAdd() {
        return XLAdd;
    }

    public void setXLAdd(String XLAdd) {
        this.XLAdd = XLAdd;
    }

    public String getXLAr() {
        return XLAr;
    }

    public void setXLAr(String XLAr) {
        this.XLAr = XLAr;
    }

    public String getXLAxis() {
        return XLAxis;
    }

    public void setXLAxis(String XLAxis) {
        this.XLAxis = XLAxis;
    }

    public String getXLBase() {
        return XLBase;
    }

    public void setXLBase(String XLBase) {
        this.XLBase = XLBase;
    }

    public String getXLCv() {
        return XLCv;
    }

    public void setXLCv(String XLCv) {
        this.XLCv = XLCv;
    }

    public String getXLCyl() {
        return XLCyl;
    }

    public void setXLCyl(String XLCyl) {
        this.XLCyl = XLCyl;
    }

    public String getXLFpd() {
        return XLFpd;
    }

    public void setXLFpd(String XLFpd) {
        this.XLFpd = XLFpd;
    }

    public String getXLHet() {
        return XLHet;
    }

    public void setXLHet(String XLHet) {
        this.XLHet = XLHet;
    }

    public String getXLNv() {
        return XLNv;
    }

    public void setXLNv(String XLNv) {
        this.XLNv = XLNv;
    }

    public String getXLOl() {
        return XLOl;
    }

    public void setXLOl(String XLOl) {
        this.XLOl = XLOl;
    }

    public String getXLPh() {
        return XLPh;
    }

    public void setXLPh(String XLPh) {
        this.XLPh = XLPh;
    }

    public String getXLPrism() {
        return XLPrism;
    }

    public void setXLPrism(String XLPrism) {
        this.XLPrism = XLPrism;
    }

    public String getXLSpd() {
        return XLSpd;
    }

    public void setXLSpd(String XLSpd) {
        this.XLSpd = XLSpd;
    }

    public String getXLSph() {
        return XLSph;
    }

    public void setXLSph(String XLSph) {
        this.XLSph = XLSph;
    }

    public String getXRAdd() {
        return XRAdd;
    }

    public void setXRAdd(String XRAdd) {
        this.XRAdd = XRAdd;
    }

    public String getXRAr() {
        return XRAr;
    }

    public void setXRAr(String XRAr) {
        this.XRAr = XRAr;
    }

    public String getXRAxis() {
        return XRAxis;
    }

    public void setXRAxis(String XRAxis) {
        this.XRAxis = XRAxis;
    }

    public String getXRBase() {
        return XRBase;
    }

    public void setXRBase(String XRBase) {
        this.XRBase = XRBase;
    }

    public String getXRCv() {
        return XRCv;
    }

    public void setXRCv(String XRCv) {
        this.XRCv = XRCv;
    }

    public String getXRCyl() {
        return XRCyl;
    }

    public void setXRCyl(String XRCyl) {
        this.XRCyl = XRCyl;
    }

    public String getXRFpd() {
        return XRFpd;
    }

    public void setXRFpd(String XRFpd) {
        this.XRFpd = XRFpd;
    }

    public String getXRHet() {
        return XRHet;
    }

    public void setXRHet(String XRHet) {
        this.XRHet = XRHet;
    }

    public String getXRNv() {
        return XRNv;
    }

    public void setXRNv(String XRNv) {
        this.XRNv = XRNv;
    }

    public String getXROl() {
        return XROl;
    }

    public void setXROl(String XROl) {
        this.XROl = XROl;
    }

    public String getXRPh() {
        return XRPh;
    }

    public void setXRPh(String XRPh) {
        this.XRPh = XRPh;
    }

    public String getXRPrism() {
        return XRPrism;
    }

    public void setXRPrism(String XRPrism) {
        this.XRPrism = XRPrism;
    }

    public String getXRSpd() {
        return XRSpd;
    }

    public void setXRSpd(String XRSpd) {
        this.XRSpd = XRSpd;
    }

    public String getXRSph() {
        return XRSph;
    }

    public void setXRSph(String XRSph) {
        this.XRSph = XRSph;
    }

    /**
     * Holds whatever user id the caller last set; it is not filled from createUserId or any other
     * field.
     */
    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * Stores the reference given. Pass a fresh Date for each update so that one instance is not
     * shared between records and changed for all of them at once.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}
