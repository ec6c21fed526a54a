/*
 * Holds one row of column values as plain fields, each tagged with its database column name and,
 * for text, a length. Nothing in the class reads, checks or derives a value, so the code that
 * fills it through the setters and reads it through the getters owns every rule about content. The
 * class has no equals, hashCode or toString of its own. Two instances with the same recKey are
 * therefore distinct objects, and a HashSet keeps both. It implements Serializable, and every
 * field type here is itself serializable.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class PpcardLog implements Serializable {

    /**
     * With the UID fixed at 1, a stream written before a field was added still reads, and the new
     * field is left null. Changing an existing field's type makes older streams fail with
     * InvalidClassException whatever this number is.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The length values are column metadata only. setOrgId and the other setters store any String
     * as given, including null or one longer than the stated length, without checking.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * statusFlg is a Character rather than a char, so it can be null. Unboxing a null value into a
     * char throws NullPointerException, and the same holds for ppType.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CREATE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date createDate;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * ppAmt and ppVal are separate BigDecimal fields that no code here ties together.
     * BigDecimal.equals also compares scale, so 5.0 and 5.00 are unequal by equals while compareTo
     * returns 0; compare amounts with compareTo.
     */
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
    /**
     * srcRecKey and srcLineRecKey are BigInteger while recKey is BigDecimal, so matching them
     * needs a conversion. new BigDecimal(srcRecKey) has scale 0: it equals a recKey of 7 but not
     * one of 7.0, though compareTo treats both as equal.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    /**
     * cardNo allows 256 characters, four times the 64 of the other long ids here. The setter keeps
     * the value exactly as given, with no trimming.
     */
    @Column(name = "CARD_NO", length = 256)
    private String cardNo;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "EXPIRE_DATE")
    private Date expireDate;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_DOC_DATE")
    private Date srcDocDate;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "VALID_DATE")
    private Date validDate;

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

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    /**
     * getExpireDate returns the stored Date object itself, not a copy. Changing it through setTime
     * therefore alters this bean too.
     */
    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getSrcDocDate() {
        return srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public Date getValidDate() {
        return validDate;
    }

    /**
     * setValidDate keeps a reference to the caller's Date, as every Date setter here does. Later
     * changes the caller makes to that object show up in the bean.
     */
    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }
}
