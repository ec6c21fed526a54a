/*
 * Holds one POS_TAXINV_MAS row. It carries org, location, shop and POS ids, a prefix, a date
 * range, the numbers startNo, stopNo, lastNo and lth, a count and totals, plus audit columns. The
 * accessors pass values straight through. No relation among these numbers or among the totals is
 * computed or checked here, so each field holds exactly what its last setter call gave it.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_TAXINV_MAS.
 */
@Table(name = "POS_TAXINV_MAS")
public class PosTaxinvMas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * TIME_STAMP is text of up to 64 characters, separate from the Date fields, and is never
     * parsed here.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * statusFlg is a boxed Character, so it can be null, and unboxing it then throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * dateFrom and dateTo are independent Date references; neither setter compares them or copies
     * the object passed in.
     */
    @Column(name = "DATE_FROM")
    private Date dateFrom;
    @Column(name = "DATE_TO")
    private Date dateTo;
    /**
     * grantTotal is stored as given and is not derived from totalNet and totalTax.
     */
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    /**
     * startNo, stopNo and lastNo are BigInteger, which cannot overflow but is immutable.
     * lastNo.add(BigInteger.ONE) turns 41 into 42 in a new object, and the field stays 41 until
     * setLastNo receives that result.
     */
    @Column(name = "LAST_NO")
    private BigInteger lastNo;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * lth is a boxed Short, so it may be null and ranges from -32768 to 32767. Unboxing a null
     * value throws NullPointerException.
     */
    @Column(name = "LTH")
    private Short lth;
    @Column(name = "POS_NO", length = 256)
    private String posNo;
    @Column(name = "PREFIX", length = 256)
    private String prefix;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "START_NO")
    private BigInteger startNo;
    @Column(name = "STOP_NO")
    private BigInteger stopNo;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    /**
     * totalNo is a BigDecimal while startNo and stopNo are BigInteger. Comparing totalNo with a
     * BigInteger value b needs new BigDecimal(b) first, and compareTo should be used because
     * equals also checks scale.
     */
    @Column(name = "TOTAL_NO")
    private BigDecimal totalNo;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;

    /**
     * Leaves every field null.
     */
    public PosTaxinvMas() {
    }

    /**
     * Sets only recKey; the numbers, totals and dates stay null.
     */
    public PosTaxinvMas(BigDecimal recKey) {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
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

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public BigInteger getLastNo() {
        return lastNo;
    }

    public void setLastNo(BigInteger lastNo) {
        this.lastNo = lastNo;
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

    public Short getLth() {
        return lth;
    }

    public void setLth(Short lth) {
        this.lth = lth;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public BigInteger getStartNo() {
        return startNo;
    }

    public void setStartNo(BigInteger startNo) {
        this.startNo = startNo;
    }

    public BigInteger getStopNo() {
        return stopNo;
    }

    public void setStopNo(BigInteger stopNo) {
        this.stopNo = stopNo;
    }

    public BigDecimal getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public BigDecimal getTotalNo() {
        return totalNo;
    }

    public void setTotalNo(BigDecimal totalNo) {
        this.totalNo = totalNo;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }
}
