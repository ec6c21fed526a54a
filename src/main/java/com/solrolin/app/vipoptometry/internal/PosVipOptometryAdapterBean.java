/*
 * Holds one optometry record as a flat set of String fields, each with a get and set method and no
 * other behaviour. Every field starts as null and changes only through its own setter. Nothing is
 * parsed, trimmed or checked, so values that look numeric stay as text and callers must convert
 * them. Eight leading fields (vipId through type) come first. They are followed by groups under
 * the prefixes s and c, most of them split into R and L fields with matching suffixes, and remark
 * comes last. No call order is required, and each getter returns whatever its setter stored last.
 */
package com.solrolin.app.vipoptometry.internal;

/**
 * The class has only the implicit no-argument constructor and inherits equals, hashCode and
 * toString from Object. Two instances holding the same field values are therefore not equal, and
 * printing one shows no field values.
 */
public class PosVipOptometryAdapterBean {
    /**
     * None of these eight leading fields is required by this class, so an instance may hold any
     * mix of nulls and values.
     */
    private String vipId;
    private String orgId;
    private String shopId;
    /**
     * The date is kept as a String, so no date format or range is enforced; whatever text the
     * setter receives comes back unchanged from the getter.
     */
    private String treatmentDate;
    private String empId;
    private String empName;    
    private String refNo;
    /**
     * This is free text; the class defines no set of allowed values for it.
     */
    private String type;
    /**
     * The fourteen fields from sRSph to sRHet pair one to one, by suffix and in order, with the
     * fourteen from sLSph to sLHet. Adding or renaming a field on one side means making the same
     * change, with its accessors, on the other to keep the pairs in step.
     */
    private String sRSph;
    private String sRCyl;
    private String sRAxis;
    private String sRNv;
    private String sRCv;
    private String sRPrism;
    private String sRBase;
    private String sROl;
    private String sRAr;
    private String sRAdd;
    private String sRFpd;
    private String sRSpd;
    private String sRPh;
    private String sRHet;
    private String sLSph;
    private String sLCyl;
    private String sLAxis;
    private String sLNv;
    private String sLCv;
    private String sLPrism;
    private String sLBase;
    private String sLOl;
    private String sLAr;
    private String sLAdd;
    private String sLFpd;
    private String sLSpd;
    private String sLPh;
    private String sLHet;
    /**
     * These four s fields have no R/L twin. The same holds for sRef1 to sRef4 below, which begin
     * with sR but are not part of the paired group above.
     */
    private String sCshift;
    private String sOldcd;
    private String sVC;
    private String sHC;
    private String sRef1;
    private String sRef2;
    private String sRef3;
    private String sRef4;
    /**
     * The four cR fields (Sph, Cyl, Axis, Cv) mirror the four cL fields and reuse suffixes that
     * also appear in the s group.
     */
    private String cRSph;
    private String cRCyl;
    private String cRAxis;
    private String cRCv;
    private String cLSph;
    private String cLCyl;
    private String cLAxis;
    private String cLCv;
    /**
     * The cBfR and cBfL groups each hold seven fields with the same suffixes in the same order.
     */
    private String cBfREyelid;
    private String cBfRConjunctiva;
    private String cBfRCornea;
    private String cBfRLacrimal;
    private String cBfRH;
    private String cBfRV;
    private String cBfRDia;
    private String cBfLEyelid;
    private String cBfLConjunctiva;
    private String cBfLCornea;
    private String cBfLLacrimal;
    private String cBfLH;
    private String cBfLV;
    private String cBfLDia;
    /**
     * cRef1 and cRef2 sit between the cBf and cAf groups, while cRef3 and cRef4 follow the cAf
     * group; none of the four has an R/L twin.
     */
    private String cRef1;
    private String cRef2;
    /**
     * The eight cAfR fields match the eight cAfL fields below by suffix and order.
     */
    private String cAfRWlsf;
    private String cAfRWlss;
    private String cAfRComfort;
    private String cAfRCenter;
    private String cAfRCoverdegree;
    private String cAfRDiopter;
    private String cAfRCompactness;
    private String cAfRPushcondition;
    private String cAfLWlsf;
    private String cAfLWlss;
    private String cAfLComfort;
    private String cAfLCenter;
    private String cAfLCoverdegree;
    private String cAfLDiopter;
    private String cAfLCompactness;
    private String cAfLPushcondition;
    private String cRef3;
    private String cRef4;
    /**
     * No length limit is applied here, so any bound on the text must come from outside this class.
     */
    private String remark;

    /**
     * Returns the stored reference as is; it is null until setVipId is first called.
     */
    public String getVipId() {
        return vipId;
    }

    /**
     * Overwrites the value without checks. Passing null clears it, and after repeated calls only
     * the last value is kept.
     */
    public void setVipId(String vipId) {
        this.vipId = vipId;
    }
    
    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
    
    /**
     * Returns the text exactly as stored; no date parsing happens on the way out.
     */
    public String getTreatmentDate() {
        return treatmentDate;
    }

    public void setTreatmentDate(String treatmentDate) {
        this.treatmentDate = treatmentDate;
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
    
    public String getType() {
        return type;
    }

    /**
     * Stores any string, including an empty one, with no validation against known types.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Under the JavaBeans naming rule, getSRSph and setSRSph describe a property named SRSph,
     * because a name whose first two letters are capitals is not decapitalized. A tool that
     * matches by property name therefore sees SRSph, not the field name sRSph.
     */
    public String getSRSph() {
        return sRSph;
    }

    public void setSRSph(String sRSph) {
        this.sRSph = sRSph;
    }

    public String getSRCyl() {
        return sRCyl;
    }

    public void setSRCyl(String sRCyl) {
        this.sRCyl = sRCyl;
    }

    public String getSRAxis() {
        return sRAxis;
    }

    public void setSRAxis(String sRAxis) {
        this.sRAxis = sRAxis;
    }

    public String getSRNv() {
        return sRNv;
    }

    public void setSRNv(String sRNv) {
        this.sRNv = sRNv;
    }

    public String getSRCv() {
        return sRCv;
    }

    public void setSRCv(String sRCv) {
        this.sRCv = sRCv;
    }

    public String getSRPrism() {
        return sRPrism;
    }

    public void setSRPrism(String sRPrism) {
        this.sRPrism = sRPrism;
    }

    public String getSRBase() {
        return sRBase;
    }

    public void setSRBase(String sRBase) {
        this.sRBase = sRBase;
    }

    public String getSROl() {
        return sROl;
    }

    public void setSROl(String sROl) {
        this.sROl = sROl;
    }

    public String getSRAr() {
        return sRAr;
    }

    public void setSRAr(String sRAr) {
        this.sRAr = sRAr;
    }

    public String getSRAdd() {
        return sRAdd;
    }

    public void setSRAdd(String sRAdd) {
        this.sRAdd = sRAdd;
    }

    public String getSRFpd() {
        return sRFpd;
    }

    public void setSRFpd(String sRFpd) {
        this.sRFpd = sRFpd;
    }

    public String getSRSpd() {
        return sRSpd;
    }

    public void setSRSpd(String sRSpd) {
        this.sRSpd = sRSpd;
    }

    public String getSRPh() {
        return sRPh;
    }

    public void setSRPh(String sRPh) {
        this.sRPh = sRPh;
    }

    public String getSRHet() {
        return sRHet;
    }

    public void setSRHet(String sRHet) {
        this.sRHet = sRHet;
    }

    /**
     * The sL accessors work like the sR ones, and their property names keep the leading capitals
     * too, e.g. SLSph for the field sLSph.
     */
    public String getSLSph() {
        return sLSph;
    }

    public void setSLSph(String sLSph) {
        this.sLSph = sLSph;
    }

    public String getSLCyl() {
        return sLCyl;
    }

    public void setSLCyl(String sLCyl) {
        this.sLCyl = sLCyl;
    }

    public String getSLAxis() {
        return sLAxis;
    }

    public void setSLAxis(String sLAxis) {
        this.sLAxis = sLAxis;
    }

    public String getSLNv() {
        return sLNv;
    }

    public void setSLNv(String sLNv) {
        this.sLNv = sLNv;
    }

    public String getSLCv() {
        return sLCv;
    }

    public void setSLCv(String sLCv) {
        this.sLCv = sLCv;
    }

    public String getSLPrism() {
        return sLPrism;
    }

    public void setSLPrism(String sLPrism) {
        this.sLPrism = sLPrism;
    }

    public String getSLBase() {
        return sLBase;
    }

    public void setSLBase(String sLBase) {
        this.sLBase = sLBase;
    }

    public String getSLOl() {
        return sLOl;
    }

    public void setSLOl(String sLOl) {
        this.sLOl = sLOl;
    }

    public String getSLAr() {
        return sLAr;
    }

    public void setSLAr(String sLAr) {
        this.sLAr = sLAr;
    }

    public String getSLAdd() {
        return sLAdd;
    }

    public void setSLAdd(String sLAdd) {
        this.sLAdd = sLAdd;
    }

    public String getSLFpd() {
        return sLFpd;
    }

    public void setSLFpd(String sLFpd) {
        this.sLFpd = sLFpd;
    }

    public String getSLSpd() {
        return sLSpd;
    }

    public void setSLSpd(String sLSpd) {
        this.sLSpd = sLSpd;
    }

    public String getSLPh() {
        return sLPh;
    }

    public void setSLPh(String sLPh) {
        this.sLPh = sLPh;
    }

    public String getSLHet() {
        return sLHet;
    }

    public void setSLHet(String sLHet) {
        this.sLHet = sLHet;
    }

    /**
     * The property name seen through introspection is SCshift, while the field is sCshift.
     */
    public String getSCshift() {
        return sCshift;
    }

    public void setSCshift(String sCshift) {
        this.sCshift = sCshift;
    }

    public String getSOldcd() {
        return sOldcd;
    }

    public void setSOldcd(String sOldcd) {
        this.sOldcd = sOldcd;
    }

    /**
     * Introspection gives the property name SVC for the field sVC, so lookups by field name and
     * lookups by property name use different spellings here.
     */
    public String getSVC() {
        return sVC;
    }

    public void setSVC(String sVC) {
        this.sVC = sVC;
    }

    public String getSHC() {
        return sHC;
    }

    public void setSHC(String sHC) {
        this.sHC = sHC;
    }

    public String getSRef1() {
        return sRef1;
    }

    public void setSRef1(String sRef1) {
        this.sRef1 = sRef1;
    }

    public String getSRef2() {
        return sRef2;
    }

    public void setSRef2(String sRef2) {
        this.sRef2 = sRef2;
    }

    public String getSRef3() {
        return sRef3;
    }

    public void setSRef3(String sRef3) {
        this.sRef3 = sRef3;
    }

    public String getSRef4() {
        return sRef4;
    }

    public void setSRef4(String sRef4) {
        this.sRef4 = sRef4;
    }

    /**
     * The c group follows the same rule: getCRSph maps to the property CRSph, not to the field
     * name cRSph.
     */
    public String getCRSph() {
        return cRSph;
    }

    public void setCRSph(String cRSph) {
        this.cRSph = cRSph;
    }

    public String getCRCyl() {
        return cRCyl;
    }

    public void setCRCyl(String cRCyl) {
        this.cRCyl = cRCyl;
    }

    public String getCRAxis() {
        return cRAxis;
    }

    public void setCRAxis(String cRAxis) {
        this.cRAxis = cRAxis;
    }

    public String getCRCv() {
        return cRCv;
    }

    public void setCRCv(String cRCv) {
        this.cRCv = cRCv;
    }

    public String getCLSph() {
        return cLSph;
    }

    public void setCLSph(String cLSph) {
        this.cLSph = cLSph;
    }

    public String getCLCyl() {
        return cLCyl;
    }

    public void setCLCyl(String cLCyl) {
        this.cLCyl = cLCyl;
    }

    public String getCLAxis() {
        return cLAxis;
    }

    public void setCLAxis(String cLAxis) {
        this.cLAxis = cLAxis;
    }

    public String getCLCv() {
        return cLCv;
    }

    public void setCLCv(String cLCv) {
        this.cLCv = cLCv;
    }

    /**
     * Property names in the cBf group keep their full capitalized form, e.g. CBfREyelid for the
     * field cBfREyelid.
     */
    public String getCBfREyelid() {
        return cBfREyelid;
    }

    public void setCBfREyelid(String cBfREyelid) {
        this.cBfREyelid = cBfREyelid;
    }

    public String getCBfRConjunctiva() {
        return cBfRConjunctiva;
    }

    public void setCBfRConjunctiva(String cBfRConjunctiva) {
        this.cBfRConjunctiva = cBfRConjunctiva;
    }

    public String getCBfRCornea() {
        return cBfRCornea;
    }

    public void setCBfRCornea(String cBfRCornea) {
        this.cBfRCornea = cBfRCornea;
    }

    public String getCBfRLacrimal() {
        return cBfRLacrimal;
    }

    public void setCBfRLacrimal(String cBfRLacrimal) {
        this.cBfRLacrimal = cBfRLacrimal;
    }

    public String getCBfRH() {
        return cBfRH;
    }

    public void setCBfRH(String cBfRH) {
        this.cBfRH = cBfRH;
    }

    public String getCBfRV() {
        return cBfRV;
    }

    public void setCBfRV(String cBfRV) {
        this.cBfRV = cBfRV;
    }

    public String getCBfRDia() {
        return cBfRDia;
    }

    public void setCBfRDia(String cBfRDia) {
        this.cBfRDia = cBfRDia;
    }

    public String getCBfLEyelid() {
        return cBfLEyelid;
    }

    public void setCBfLEyelid(String cBfLEyelid) {
        this.cBfLEyelid = cBfLEyelid;
    }

    public String getCBfLConjunctiva() {
        return cBfLConjunctiva;
    }

    public void setCBfLConjunctiva(String cBfLConjunctiva) {
        this.cBfLConjunctiva = cBfLConjunctiva;
    }

    public String getCBfLCornea() {
        return cBfLCornea;
    }

    public void setCBfLCornea(String cBfLCornea) {
        this.cBfLCornea = cBfLCornea;
    }

    public String getCBfLLacrimal() {
        return cBfLLacrimal;
    }

    public void setCBfLLacrimal(String cBfLLacrimal) {
        this.cBfLLacrimal = cBfLLacrimal;
    }

    public String getCBfLH() {
        return cBfLH;
    }

    public void setCBfLH(String cBfLH) {
        this.cBfLH = cBfLH;
    }

    public String getCBfLV() {
        return cBfLV;
    }

    public void setCBfLV(String cBfLV) {
        this.cBfLV = cBfLV;
    }

    public String getCBfLDia() {
        return cBfLDia;
    }

    public void setCBfLDia(String cBfLDia) {
        this.cBfLDia = cBfLDia;
    }

    public String getCRef1() {
        return cRef1;
    }

    public void setCRef1(String cRef1) {
        this.cRef1 = cRef1;
    }

    public String getCRef2() {
        return cRef2;
    }

    public void setCRef2(String cRef2) {
        this.cRef2 = cRef2;
    }

    /**
     * In the cAf group, getCAfRWlsf likewise exposes the property CAfRWlsf.
     */
    public String getCAfRWlsf() {
        return cAfRWlsf;
    }

    public void setCAfRWlsf(String cAfRWlsf) {
        this.cAfRWlsf = cAfRWlsf;
    }

    public String getCAfRWlss() {
        return cAfRWlss;
    }

    public void setCAfRWlss(String cAfRWlss) {
        this.cAfRWlss = cAfRWlss;
    }

    public String getCAfRComfort() {
        return cAfRComfort;
    }

    public void setCAfRComfort(String cAfRComfort) {
        this.cAfRComfort = cAfRComfort;
    }

    public String getCAfRCenter() {
        return cAfRCenter;
    }

    public void setCAfRCenter(String cAfRCenter) {
        this.cAfRCenter = cAfRCenter;
    }

    public String getCAfRCoverdegree() {
        return cAfRCoverdegree;
    }

    public void setCAfRCoverdegree(String cAfRCoverdegree) {
        this.cAfRCoverdegree = cAfRCoverdegree;
    }

    public String getCAfRDiopter() {
        return cAfRDiopter;
    }

    public void setCAfRDiopter(String cAfRDiopter) {
        this.cAfRDiopter = cAfRDiopter;
    }

    public String getCAfRCompactness() {
        return cAfRCompactness;
    }

    public void setCAfRCompactness(String cAfRCompactness) {
        this.cAfRCompactness = cAfRCompactness;
    }

    public String getCAfRPushcondition() {
        return cAfRPushcondition;
    }

    public void setCAfRPushcondition(String cAfRPushcondition) {
        this.cAfRPushcondition = cAfRPushcondition;
    }

    public String getCAfLWlsf() {
        return cAfLWlsf;
    }

    public void setCAfLWlsf(String cAfLWlsf) {
        this.cAfLWlsf = cAfLWlsf;
    }

    public String getCAfLWlss() {
        return cAfLWlss;
    }

    public void setCAfLWlss(String cAfLWlss) {
        this.cAfLWlss = cAfLWlss;
    }

    public String getCAfLComfort() {
        return cAfLComfort;
    }

    public void setCAfLComfort(String cAfLComfort) {
        this.cAfLComfort = cAfLComfort;
    }

    public String getCAfLCenter() {
        return cAfLCenter;
    }

    public void setCAfLCenter(String cAfLCenter) {
        this.cAfLCenter = cAfLCenter;
    }

    public String getCAfLCoverdegree() {
        return cAfLCoverdegree;
    }

    public void setCAfLCoverdegree(String cAfLCoverdegree) {
        this.cAfLCoverdegree = cAfLCoverdegree;
    }

    public String getCAfLDiopter() {
        return cAfLDiopter;
    }

    public void setCAfLDiopter(String cAfLDiopter) {
        this.cAfLDiopter = cAfLDiopter;
    }

    public String getCAfLCompactness() {
        return cAfLCompactness;
    }

    public void setCAfLCompactness(String cAfLCompactness) {
        this.cAfLCompactness = cAfLCompactness;
    }

    public String getCAfLPushcondition() {
        return cAfLPushcondition;
    }

    public void setCAfLPushcondition(String cAfLPushcondition) {
        this.cAfLPushcondition = cAfLPushcondition;
    }

    public String getCRef3() {
        return cRef3;
    }

    public void setCRef3(String cRef3) {
        this.cRef3 = cRef3;
    }

    public String getCRef4() {
        return cRef4;
    }

    public void setCRef4(String cRef4) {
        this.cRef4 = cRef4;
    }

    /**
     * Returns null on a new instance, because no field here is given an initial value.
     */
    public String getRemark() {
        return remark;
    }

    /**
     * Replaces the previous remark outright; there is no appending or merging.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
