/*
 * Carries one row of line-level document data as a serializable bean with many id, user, price and
 * cost fields. Each field is tied by a JPA @Column annotation to a column name and, for most
 * strings, a length. Callers create it with the no-argument constructor, set fields through the
 * setters in any order and read them back through the getters. No method derives one field from
 * another: totals, prices and quantities are each stored exactly as passed, and every field is
 * null until set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class TrnFromCsrmas implements Serializable {

    /**
     * A fixed ID lets serialized copies be read back after compatible field changes, and fields
     * absent from an older stream are left null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal and lineRecKey a BigInteger, so matching one against the other needs
     * a conversion. BigDecimal.equals compares scale as well, so 7.0 and 7.00 are not equal under
     * equals, but compareTo returns 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * statusFlg, accType and taxFlg are single Character values, and unboxing any of them to char
     * throws NullPointerException while it is null.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "ASSIGN_USER_ID", length = 32)
    private String assignUserId;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    @Column(name = "CLOSE_USER_ID", length = 32)
    private String closeUserId;
    /**
     * The price fields costPrice, listPrice, minPrice and netPrice are independent, and no setter
     * compares one with another or checks its sign.
     */
    @Column(name = "COST_PRICE")
    private BigDecimal costPrice;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * The csr-prefixed id fields from csrchkId to csrtypeId all share a declared length of 32,
     * which the setters do not enforce.
     */
    @Column(name = "CSRCHK_ID", length = 32)
    private String csrchkId;
    @Column(name = "CSRCLAIM_ID", length = 32)
    private String csrclaimId;
    @Column(name = "CSRCLOSE_ID", length = 32)
    private String csrcloseId;
    @Column(name = "CSRCOLLECTION_ID", length = 32)
    private String csrcollectionId;
    @Column(name = "CSRRATE_ID", length = 32)
    private String csrrateId;
    @Column(name = "CSRRETURN_ID", length = 32)
    private String csrreturnId;
    @Column(name = "CSRTYPE_ID", length = 32)
    private String csrtypeId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    /**
     * discChr is a string and discNum a BigDecimal, stored side by side, and neither is computed
     * from the other.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    /**
     * empId, deptId and projId are plain strings, and no link between them is checked here.
     */
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * grantTotal is stored as passed, not summed from other fields.
     */
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * RECEIVE_USER_ID declares no length, so under JPA the length attribute takes its default of
     * 255, unlike the other user id columns at 32.
     */
    @Column(name = "RECEIVE_USER_ID")
    private String receiveUserId;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * shopId is declared with length 64, wider than the 32 used by most id fields here.
     */
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * taxFlg holds a single Character, and this class defines no set of allowed values for it.
     */
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    /**
     * totalCost and totalTrnCost are not computed from costPrice, trnCostPrice or trnQty. A caller
     * setting costPrice 2.50 and trnQty 4 still has to set totalCost 10.00 itself if it wants that
     * value.
     */
    @Column(name = "TOTAL_COST")
    private BigDecimal totalCost;
    @Column(name = "TOTAL_TRN_COST")
    private BigDecimal totalTrnCost;
    @Column(name = "TRN_COST_PRICE")
    private BigDecimal trnCostPrice;
    /**
     * trnQty is a BigDecimal, so fractional quantities such as 1.5 are kept exactly, unlike a
     * double.
     */
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;

    public TrnFromCsrmas() {
    }

    /**
     * Returns null until setRecKey has been called, since the constructor sets nothing.
     */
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public String getAssignUserId() {
        return assignUserId;
    }

    public void setAssignUserId(String assignUserId) {
        this.assignUserId = assignUserId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCloseUserId() {
        return closeUserId;
    }

    public void setCloseUserId(String closeUserId) {
        this.closeUserId = closeUserId;
    }

    /**
     * Returns the stored BigDecimal itself, and since BigDecimal is immutable, sharing it with the
     * caller cannot change this bean.
     */
    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCsrchkId() {
        return csrchkId;
    }

    public void setCsrchkId(String csrchkId) {
        this.csrchkId = csrchkId;
    }

    public String getCsrclaimId() {
        return csrclaimId;
    }

    public void setCsrclaimId(String csrclaimId) {
        this.csrclaimId = csrclaimId;
    }

    public String getCsrcloseId() {
        return csrcloseId;
    }

    public void setCsrcloseId(String csrcloseId) {
        this.csrcloseId = csrcloseId;
    }

    public String getCsrcollectionId() {
        return csrcollectionId;
    }

    public void setCsrcollectionId(String csrcollectionId) {
        this.csrcollectionId = csrcollectionId;
    }

    public String getCsrrateId() {
        return csrrateId;
    }

    public void setCsrrateId(String csrrateId) {
        this.csrrateId = csrrateId;
    }

    public String getCsrreturnId() {
        return csrreturnId;
    }

    public void setCsrreturnId(String csrreturnId) {
        this.csrreturnId = csrreturnId;
    }

    public String getCsrtypeId() {
        return csrtypeId;
    }

    public void setCsrtypeId(String csrtypeId) {
        this.csrtypeId = csrtypeId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    /**
     * Accepts null and negative values alike, with no range checked.
     */
    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    /**
     * Callers computing with prices, for example listPrice minus netPrice, must null-check both
     * first, since subtract throws NullPointerException on a null argument.
     */
    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    /**
     * Stores the string as given, and its length is checked nowhere in this class.
     */
    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public BigDecimal getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(BigDecimal totalCost) {
        this.totalCost = totalCost;
    }

    public BigDecimal getTotalTrnCost() {
        return totalTrnCost;
    }

    public void setTotalTrnCost(BigDecimal totalTrnCost) {
        this.totalTrnCost = totalTrnCost;
    }

    public BigDecimal getTrnCostPrice() {
        return trnCostPrice;
    }

    public void setTrnCostPrice(BigDecimal trnCostPrice) {
        this.trnCostPrice = trnCostPrice;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    /**
     * Stores the quantity unchanged, so its scale is kept: 4 and 4.000 are held as different
     * BigDecimal values.
     */
    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * userId is separate from createUserId, lastupdateUserId and the other user id fields, so
     * setting one does not touch the others.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
