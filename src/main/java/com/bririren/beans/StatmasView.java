package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class StatmasView implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    @Column(name = "CR_ACC_ID", length = 16)
    private String crAccId;
    @Column(name = "CR_ACC_ID2", length = 32)
    private String crAccId2;
    @Column(name = "CR_ACC_ID3", length = 32)
    private String crAccId3;
    @Column(name = "CR_ACC_TYPE")
    private Character crAccType;
    @Column(name = "CR_ACC_TYPE2")
    private Character crAccType2;
    @Column(name = "CR_ACC_TYPE3")
    private Character crAccType3;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DR_ACC_ID", length = 32)
    private String drAccId;
    @Column(name = "DR_ACC_ID2", length = 32)
    private String drAccId2;
    @Column(name = "DR_ACC_ID3", length = 32)
    private String drAccId3;
    @Column(name = "DR_ACC_TYPE")
    private Character drAccType;
    @Column(name = "DR_ACC_TYPE2")
    private Character drAccType2;
    @Column(name = "DR_ACC_TYPE3")
    private Character drAccType3;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "ROLE_ID", length = 32)
    private String roleId;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "TOTAL_COMM")
    private BigDecimal totalComm;
    @Column(name = "TOTAL_CRN")
    private BigDecimal totalCrn;
    @Column(name = "TOTAL_DRN")
    private BigDecimal totalDrn;
    @Column(name = "TOTAL_INV")
    private BigDecimal totalInv;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VOU_POST_KEY")
    private BigInteger vouPostKey;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;
    @Column(name = "CUST_REF", length = 128)
    private String custRef;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;

    public StatmasView() {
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

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCrAccId() {
        return crAccId;
    }

    public void setCrAccId(String crAccId) {
        this.crAccId = crAccId;
    }

    public String getCrAccId2() {
        return crAccId2;
    }

    public void setCrAccId2(String crAccId2) {
        this.crAccId2 = crAccId2;
    }

    public String getCrAccId3() {
        return crAccId3;
    }

    public void setCrAccId3(String crAccId3) {
        this.crAccId3 = crAccId3;
    }

    public Character getCrAccType() {
        return crAccType;
    }

    public void setCrAccType(Character crAccType) {
        this.crAccType = crAccType;
    }

    public Character getCrAccType2() {
        return crAccType2;
    }

    public void setCrAccType2(Character crAccType2) {
        this.crAccType2 = crAccType2;
    }

    public Character getCrAccType3() {
        return crAccType3;
    }

    public void setCrAccType3(Character crAccType3) {
        this.crAccType3 = crAccType3;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDrAccId() {
        return drAccId;
    }

    public void setDrAccId(String drAccId) {
        this.drAccId = drAccId;
    }

    public String getDrAccId2() {
        return drAccId2;
    }

    public void setDrAccId2(String drAccId2) {
        this.drAccId2 = drAccId2;
    }

    public String getDrAccId3() {
        return drAccId3;
    }

    public void setDrAccId3(String drAccId3) {
        this.drAccId3 = drAccId3;
    }

    public Character getDrAccType() {
        return drAccType;
    }

    public void setDrAccType(Character drAccType) {
        this.drAccType = drAccType;
    }

    public Character getDrAccType2() {
        return drAccType2;
    }

    public void setDrAccType2(Character drAccType2) {
        this.drAccType2 = drAccType2;
    }

    public Character getDrAccType3() {
        return drAccType3;
    }

    public void setDrAccType3(Character drAccType3) {
        this.drAccType3 = drAccType3;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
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

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public BigDecimal getTotalComm() {
        return totalComm;
    }

    public void setTotalComm(BigDecimal totalComm) {
        this.totalComm = totalComm;
    }

    public BigDecimal getTotalCrn() {
        return totalCrn;
    }

    public void setTotalCrn(BigDecimal totalCrn) {
        this.totalCrn = totalCrn;
    }

    public BigDecimal getTotalDrn() {
        return totalDrn;
    }

    public void setTotalDrn(BigDecimal totalDrn) {
        this.totalDrn = totalDrn;
    }

    public BigDecimal getTotalInv() {
        return totalInv;
    }

    public void setTotalInv(BigDecimal totalInv) {
        this.totalInv = totalInv;
    }

    public BigDecimal getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BigInteger getVouPostKey() {
        return vouPostKey;
    }

    public void setVouPostKey(BigInteger vouPostKey) {
        this.vouPostKey = vouPostKey;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getCopyCounts() {
        return copyCounts;
    }

    public void setCopyCounts(BigDecimal copyCounts) {
        this.copyCounts = copyCounts;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }
}
