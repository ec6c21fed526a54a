package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PRMAS.
 */
@Table(name = "PRMAS")
public class Prmas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DLY_DATE")
    private Date dlyDate;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "REF11", length = 256)
    private String ref11;
    @Column(name = "REF12", length = 256)
    private String ref12;
    @Column(name = "REF13", length = 256)
    private String ref13;
    @Column(name = "REF14", length = 256)
    private String ref14;
    @Column(name = "REF15", length = 256)
    private String ref15;
    @Column(name = "REF16", length = 256)
    private String ref16;
    @Column(name = "REF17", length = 256)
    private String ref17;
    @Column(name = "REF18", length = 256)
    private String ref18;
    @Column(name = "REF19", length = 256)
    private String ref19;
    @Column(name = "REF20", length = 256)
    private String ref20;
    @Column(name = "REF51", length = 256)
    private String ref51;
    @Column(name = "REF52", length = 256)
    private String ref52;
    @Column(name = "REF53", length = 256)
    private String ref53;
    @Column(name = "REF54", length = 256)
    private String ref54;
    @Column(name = "REF55", length = 256)
    private String ref55;
    @Column(name = "REF56", length = 256)
    private String ref56;
    @Column(name = "REF57", length = 256)
    private String ref57;
    @Column(name = "REF58", length = 256)
    private String ref58;
    @Column(name = "REF59", length = 256)
    private String ref59;
    @Column(name = "REF60", length = 256)
    private String ref60;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    public Prmas() {
    }

    public Prmas(BigDecimal recKey) {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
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

    public Date getDlyDate() {
        return dlyDate;
    }

    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public Character getPrintFlg() {
        return printFlg;
    }

    public void setPrintFlg(Character printFlg) {
        this.printFlg = printFlg;
    }

    public String getRef11() {
        return ref11;
    }

    public void setRef11(String ref11) {
        this.ref11 = ref11;
    }

    public String getRef12() {
        return ref12;
    }

    public void setRef12(String ref12) {
        this.ref12 = ref12;
    }

    public String getRef13() {
        return ref13;
    }

    public void setRef13(String ref13) {
        this.ref13 = ref13;
    }

    public String getRef14() {
        return ref14;
    }

    public void setRef14(String ref14) {
        this.ref14 = ref14;
    }

    public String getRef15() {
        return ref15;
    }

    public void setRef15(String ref15) {
        this.ref15 = ref15;
    }

    public String getRef16() {
        return ref16;
    }

    public void setRef16(String ref16) {
        this.ref16 = ref16;
    }

    public String getRef17() {
        return ref17;
    }

    public void setRef17(String ref17) {
        this.ref17 = ref17;
    }

    public String getRef18() {
        return ref18;
    }

    public void setRef18(String ref18) {
        this.ref18 = ref18;
    }

    public String getRef19() {
        return ref19;
    }

    public void setRef19(String ref19) {
        this.ref19 = ref19;
    }

    public String getRef20() {
        return ref20;
    }

    public void setRef20(String ref20) {
        this.ref20 = ref20;
    }

    public String getRef51() {
        return ref51;
    }

    public void setRef51(String ref51) {
        this.ref51 = ref51;
    }

    public String getRef52() {
        return ref52;
    }

    public void setRef52(String ref52) {
        this.ref52 = ref52;
    }

    public String getRef53() {
        return ref53;
    }

    public void setRef53(String ref53) {
        this.ref53 = ref53;
    }

    public String getRef54() {
        return ref54;
    }

    public void setRef54(String ref54) {
        this.ref54 = ref54;
    }

    public String getRef55() {
        return ref55;
    }

    public void setRef55(String ref55) {
        this.ref55 = ref55;
    }

    public String getRef56() {
        return ref56;
    }

    public void setRef56(String ref56) {
        this.ref56 = ref56;
    }

    public String getRef57() {
        return ref57;
    }

    public void setRef57(String ref57) {
        this.ref57 = ref57;
    }

    public String getRef58() {
        return ref58;
    }

    public void setRef58(String ref58) {
        this.ref58 = ref58;
    }

    public String getRef59() {
        return ref59;
    }

    public void setRef59(String ref59) {
        this.ref59 = ref59;
    }

    public String getRef60() {
        return ref60;
    }

    public void setRef60(String ref60) {
        this.ref60 = ref60;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }
}
