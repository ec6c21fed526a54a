/*
 * Holds one POS_TAXINV_LINE row: a line numbered by lineNo that refers to other rows through
 * mainRecKey and masRecKey. It also carries document, shop, POS, date-range, invoice-number and
 * total columns. recKey is a BigDecimal while the two link keys are BigInteger, so keys of
 * different kinds never compare equal without conversion. Every accessor is a direct read or
 * write, and none computes a total, fills in a date or checks a range.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_TAXINV_LINE.
 */
@Table(name = "POS_TAXINV_LINE")
public class PosTaxinvLine implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * mainRecKey is a BigInteger while the recKey fields in these beans are BigDecimal, so
     * matching them needs a conversion first. For a key of 12, new BigDecimal(mainRecKey) compared
     * with new BigDecimal("12.00") gives 0 from compareTo but false from equals.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    /**
     * masRecKey follows the same BigInteger rule, and nothing in this class checks that either
     * link key is non-null.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * statusFlg is a boxed Character that can be null, and unboxing it to a char then throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * dateFrom and dateTo are stored independently, so nothing stops dateFrom from being later
     * than dateTo.
     */
    @Column(name = "DATE_FROM")
    private Date dateFrom;
    @Column(name = "DATE_TO")
    private Date dateTo;
    /**
     * grantTotal, totalNet and totalTax are three separate fields, and none is computed from the
     * others. For example, setting totalNet to 100 and totalTax to 5 leaves grantTotal at whatever
     * value it held before.
     */
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    /**
     * invNo is text, so leading zeros are kept and "0010" and "10" are different values under
     * String.equals.
     */
    @Column(name = "INV_NO", length = 256)
    private String invNo;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "PREFIX", length = 256)
    private String prefix;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "TAX_REF_NO", length = 256)
    private String taxRefNo;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * posNo is held as text of up to 256 characters and never converted to a number.
     */
    @Column(name = "POS_NO", length = 256)
    private String posNo;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * lineNo is a BigDecimal, so lines should be ordered with compareTo; under equals, 1 and 1.0
     * count as different line numbers.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    /**
     * Every field is null after this constructor.
     */
    public PosTaxinvLine() {
    }

    /**
     * Sets only recKey; both link keys, the totals and lineNo stay null.
     */
    public PosTaxinvLine(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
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

    public String getInvNo() {
        return invNo;
    }

    public void setInvNo(String invNo) {
        this.invNo = invNo;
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

    public String getTaxRefNo() {
        return taxRefNo;
    }

    public void setTaxRefNo(String taxRefNo) {
        this.taxRefNo = taxRefNo;
    }

    public BigDecimal getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }
}
