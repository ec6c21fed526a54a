package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class PpcardLog implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CREATE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date createDate;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "PP_AMT")
    private BigDecimal ppAmt;
    @Column(name = "PP_ID", length = 64)
    private String ppId;
    @Column(name = "PP_TYPE")
    private Character ppType;
    @Column(name = "PP_VAL")
    private BigDecimal ppVal;
    @Column(name = "PPTYPE_ID", length = 64)
    private String pptypeId;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;

    public PpcardLog() {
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

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public BigDecimal getPpAmt() {
        return ppAmt;
    }

    public void setPpAmt(BigDecimal ppAmt) {
        this.ppAmt = ppAmt;
    }

    public String getPpId() {
        return ppId;
    }

    public void setPpId(String ppId) {
        this.ppId = ppId;
    }

    public Character getPpType() {
        return ppType;
    }

    public void setPpType(Character ppType) {
        this.ppType = ppType;
    }

    public BigDecimal getPpVal() {
        return ppVal;
    }

    public void setPpVal(BigDecimal ppVal) {
        this.ppVal = ppVal;
    }

    public String getPptypeId() {
        return pptypeId;
    }

    public void setPptypeId(String pptypeId) {
        this.pptypeId = pptypeId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }
}
