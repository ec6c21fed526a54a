/*
 * Holds one row as a serializable JavaBean. Its fields are identifier and date columns, columns
 * whose names start with SRC_ and TO_, and a long run of BigDecimal amount columns, each with a
 * javax.persistence @Column. Every value passes straight through a getter and setter pair with no
 * checks, conversions or calculations, so the amounts agree with each other only as far as the
 * calling code makes them. The class has no @Entity or @Id annotation, so the table and key are
 * chosen outside it. No call order is needed, and all fields start null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Enqb2b implements Serializable {

    /**
     * Fixed at 1L, so streams written by any build of this class are accepted. A later-added field
     * reads back as null, while a changed field type makes older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY is a BigDecimal here, but TO_SRC_REC_KEY is a BigInteger. Moving a key between them
     * needs toBigInteger(), which silently drops a fraction (7.5 becomes 7), or
     * toBigIntegerExact(), which throws ArithmeticException instead.
     */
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
    /**
     * A nullable Character, so an unset flag is null rather than any character. Assigning
     * getStatusFlg() to a char unboxes it and throws NullPointerException when nothing was set.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_ORG_ID", length = 8)
    private String srcOrgId;
    /**
     * No length is given for TO_ACC_ID, TO_LOC_ID and TO_ORG_ID, so JPA schema generation uses its
     * default of 255 for them, not the 8 set on ORG_ID and LOC_ID. The setters check none of these
     * lengths in either case.
     */
    @Column(name = "TO_ACC_ID")
    private String toAccId;
    @Column(name = "TO_LOC_ID")
    private String toLocId;
    @Column(name = "TO_ORG_ID")
    private String toOrgId;
    @Column(name = "TO_SRC_CODE", length = 32)
    private String toSrcCode;
    @Column(name = "TO_SRC_REC_KEY")
    private BigInteger toSrcRecKey;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    @Column(name = "BEFORE_DISC")
    private BigDecimal beforeDisc;
    /**
     * DISC_CHR is a String and DISC_NUM a BigDecimal, and each is set on its own. Nothing in this
     * class parses one into the other or keeps them in step.
     */
    @Column(name = "DISC_CHR")
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    /**
     * None of the amount fields from here down is computed from another. Changing a price or line
     * figure leaves every total at its previous value. When comparing amounts, use compareTo: a
     * total stored as 100.00 and one stored as 100 give 0 there but are not equal().
     */
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    @Column(name = "HOME_GRAND_TOTAL")
    private BigDecimal homeGrandTotal;
    @Column(name = "HOME_TOTAL_NET")
    private BigDecimal homeTotalNet;
    @Column(name = "HOME_TOTAL_TAX")
    private BigDecimal homeTotalTax;
    @Column(name = "LAST_PRICE")
    private BigDecimal lastPrice;
    @Column(name = "LINE_TAX")
    private BigDecimal lineTax;
    @Column(name = "LINE_TOTAL")
    private BigDecimal lineTotal;
    @Column(name = "LINE_TOTAL_AFTDISC")
    private BigDecimal lineTotalAftdisc;
    @Column(name = "LINE_TOTAL_NET")
    private BigDecimal lineTotalNet;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "PB_PRICE")
    private BigDecimal pbPrice;
    @Column(name = "RETAIL_NET_PRICE")
    private BigDecimal retailNetPrice;
    @Column(name = "TOTAL_AFTDISC")
    private BigDecimal totalAftdisc;
    @Column(name = "TOTAL_DISC")
    private BigDecimal totalDisc;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "TOTAL_RETAIL")
    private BigDecimal totalRetail;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;

    /**
     * The public no-argument constructor lets reflective frameworks build the bean before filling
     * it through setters. equals and hashCode are not overridden, so two beans with the same
     * recKey stay distinct, and a HashSet keeps both.
     */
    public Enqb2b() {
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

    /**
     * Returns the mutable Date held in the field, not a copy, so changing it through the result
     * changes this bean's DOC_DATE as well.
     */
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

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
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

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public String getSrcOrgId() {
        return srcOrgId;
    }

    public void setSrcOrgId(String srcOrgId) {
        this.srcOrgId = srcOrgId;
    }

    public String getToAccId() {
        return toAccId;
    }

    public void setToAccId(String toAccId) {
        this.toAccId = toAccId;
    }

    public String getToLocId() {
        return toLocId;
    }

    public void setToLocId(String toLocId) {
        this.toLocId = toLocId;
    }

    public String getToOrgId() {
        return toOrgId;
    }

    public void setToOrgId(String toOrgId) {
        this.toOrgId = toOrgId;
    }

    public String getToSrcCode() {
        return toSrcCode;
    }

    public void setToSrcCode(String toSrcCode) {
        this.toSrcCode = toSrcCode;
    }

    public BigInteger getToSrcRecKey() {
        return toSrcRecKey;
    }

    public void setToSrcRecKey(BigInteger toSrcRecKey) {
        this.toSrcRecKey = toSrcRecKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public BigDecimal getBeforeDisc() {
        return beforeDisc;
    }

    public void setBeforeDisc(BigDecimal beforeDisc) {
        this.beforeDisc = beforeDisc;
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

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public BigDecimal getHomeGrandTotal() {
        return homeGrandTotal;
    }

    public void setHomeGrandTotal(BigDecimal homeGrandTotal) {
        this.homeGrandTotal = homeGrandTotal;
    }

    public BigDecimal getHomeTotalNet() {
        return homeTotalNet;
    }

    public void setHomeTotalNet(BigDecimal homeTotalNet) {
        this.homeTotalNet = homeTotalNet;
    }

    public BigDecimal getHomeTotalTax() {
        return homeTotalTax;
    }

    public void setHomeTotalTax(BigDecimal homeTotalTax) {
        this.homeTotalTax = homeTotalTax;
    }

    public BigDecimal getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(BigDecimal lastPrice) {
        this.lastPrice = lastPrice;
    }

    public BigDecimal getLineTax() {
        return lineTax;
    }

    public void setLineTax(BigDecimal lineTax) {
        this.lineTax = lineTax;
    }

    public BigDecimal getLineTotal() {
        return lineTotal;
    }

    public void setLineTotal(BigDecimal lineTotal) {
        this.lineTotal = lineTotal;
    }

    public BigDecimal getLineTotalAftdisc() {
        return lineTotalAftdisc;
    }

    public void setLineTotalAftdisc(BigDecimal lineTotalAftdisc) {
        this.lineTotalAftdisc = lineTotalAftdisc;
    }

    public BigDecimal getLineTotalNet() {
        return lineTotalNet;
    }

    public void setLineTotalNet(BigDecimal lineTotalNet) {
        this.lineTotalNet = lineTotalNet;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getPbPrice() {
        return pbPrice;
    }

    public void setPbPrice(BigDecimal pbPrice) {
        this.pbPrice = pbPrice;
    }

    public BigDecimal getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(BigDecimal retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
    }

    public BigDecimal getTotalAftdisc() {
        return totalAftdisc;
    }

    public void setTotalAftdisc(BigDecimal totalAftdisc) {
        this.totalAftdisc = totalAftdisc;
    }

    public BigDecimal getTotalDisc() {
        return totalDisc;
    }

    public void setTotalDisc(BigDecimal totalDisc) {
        this.totalDisc = totalDisc;
    }

    public BigDecimal getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public BigDecimal getTotalRetail() {
        return totalRetail;
    }

    public void setTotalRetail(BigDecimal totalRetail) {
        this.totalRetail = totalRetail;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    /**
     * Stores the given reference as is, null included. BigDecimal is immutable, so the caller
     * cannot later alter the stored amount through it, unlike the Date passed to setDocDate.
     */
    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }
}
