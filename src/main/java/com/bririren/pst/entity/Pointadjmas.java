package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POINTADJMAS.
 */
@Table(name = "POINTADJMAS")
public class Pointadjmas implements Serializable {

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
    @Column(name = "ADJ_PTS")
    private BigDecimal adjPts;
    @Column(name = "ADJTYPE_ID", length = 64)
    private String adjtypeId;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "EMP_ID1", length = 64)
    private String empId1;
    @Column(name = "EMP_ID2", length = 64)
    private String empId2;
    @Column(name = "EVOUCHER_ID", length = 64)
    private String evoucherId;
    @Column(name = "EVOUCHER_PASS_CODE", length = 256)
    private String evoucherPassCode;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SHOP_NAME", length = 256)
    private String shopName;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;

    public Pointadjmas() {
    }

    public Pointadjmas(BigDecimal recKey) {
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

    public BigDecimal getAdjPts() {
        return adjPts;
    }

    public void setAdjPts(BigDecimal adjPts) {
        this.adjPts = adjPts;
    }

    public String getAdjtypeId() {
        return adjtypeId;
    }

    public void setAdjtypeId(String adjtypeId) {
        this.adjtypeId = adjtypeId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpId1() {
        return empId1;
    }

    public void setEmpId1(String empId1) {
        this.empId1 = empId1;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    public String getEvoucherId() {
        return evoucherId;
    }

    public void setEvoucherId(String evoucherId) {
        this.evoucherId = evoucherId;
    }

    public String getEvoucherPassCode() {
        return evoucherPassCode;
    }

    public void setEvoucherPassCode(String evoucherPassCode) {
        this.evoucherPassCode = evoucherPassCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }
}
