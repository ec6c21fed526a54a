/*
 * Carries one order line as plain fields: keys to the line and its parents, quantities, prices and
 * line totals in document and home amounts, references to a source line, stock, store and unit
 * ids, attribute ids and codes, and creation and last-update stamps. Each field states its column
 * name, and for text its size, in a javax.persistence @Column annotation. Callers set the values
 * and read them back; the class calculates nothing, so no total follows from a price or quantity
 * change unless the caller sets it too. Numbers are BigDecimal or BigInteger and start null, so
 * arithmetic on an unset field throws NullPointerException.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Serializable, and every field type here, including java.util.Date and Character, is
 * serializable. Because equals and hashCode are not overridden, two lines with equal recKey values
 * are still distinct in a HashSet or HashMap.
 */
public class Gorderline implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The record key is a BigDecimal while mainRecKey, masRecKey and the source keys are
     * BigInteger. new BigDecimal(BigInteger.TEN).equals(BigDecimal.TEN) is true, but
     * BigDecimal.TEN.equals(BigInteger.TEN) is false, so convert before comparing.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    /**
     * The quantity fields from here on are each stored separately. Setting doQty, invQty or
     * finishQty does not change actQty or stkQty, and the reverse is also true.
     */
    @Column(name = "ACT_QTY")
    private BigDecimal actQty;

    /**
     * A boxed Character that stays null until set, so char c = line.getCompleteFlg(); throws
     * NullPointerException on a fresh instance. Compare it with equals or after a null check.
     */
    @Column(name = "COMPLETE_FLG")
    private Character completeFlg;

    @Column(name = "COST_PRICE")
    private BigDecimal costPrice;

    /**
     * Held separately from discChr below; one is a number and the other text, and nothing here
     * keeps the two in agreement.
     */
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;

    @Column(name = "DO_QTY")
    private BigDecimal doQty;

    @Column(name = "FINISH_QTY")
    private BigDecimal finishQty;

    /**
     * The home-amount fields are stored apart from lineTax, lineTotalNet and lineTotalWithTax; no
     * conversion between them happens in this class.
     */
    @Column(name = "HOME_LINE_TAX")
    private BigDecimal homeLineTax;

    @Column(name = "HOME_LINE_TOTAL_NET")
    private BigDecimal homeLineTotalNet;

    @Column(name = "HOME_LINE_TOTAL_WITH_TAX")
    private BigDecimal homeLineTotalWithTax;

    @Column(name = "INV_QTY")
    private BigDecimal invQty;

    @Column(name = "LINE_COST")
    private BigDecimal lineCost;

    @Column(name = "LINE_TAX")
    private BigDecimal lineTax;

    /**
     * The four line totals (plain, after discount, net and with tax) are each set on their own.
     * Changing netPrice from 10 to 12 leaves all four as they were.
     */
    @Column(name = "LINE_TOTAL")
    private BigDecimal lineTotal;

    @Column(name = "LINE_TOTAL_AFTDISC")
    private BigDecimal lineTotalAftdisc;

    @Column(name = "LINE_TOTAL_NET")
    private BigDecimal lineTotalNet;

    @Column(name = "LINE_TOTAL_WITH_TAX")
    private BigDecimal lineTotalWithTax;

    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;

    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;

    /**
     * Text fields such as this one carry their size only in the annotation; the setter stores a
     * longer string unchanged.
     */
    @Column(name = "REF_STK_ID", length = 32)
    private String refStkId;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    /**
     * The source line key and source record key are BigInteger and independent of oriRecKey; the
     * class never checks that they point anywhere.
     */
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;

    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    /**
     * The STKATTR1_ID to STKATTR3_ID columns are separate from the STKATTR1 to STKATTR5 columns
     * further down. Setting stkattr1Id does not fill stkattr1, so callers must set each one they
     * need.
     */
    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;

    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;

    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;

    @Column(name = "STORE_ID", length = 32)
    private String storeId;

    @Column(name = "TOLERANCE_QTY")
    private BigDecimal toleranceQty;

    /**
     * uomId and the uom field below are distinct columns, and uomQty and uomRatio are stored as
     * given. For example, uomQty 2 with uomRatio 12 leaves stkQty untouched.
     */
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    /**
     * java.util.Date is mutable, and both the getter and the setter share the caller's object.
     * After line.setCreateDate(d), a later d.setTime(t) changes this line's createDate too.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * No length is given, so the JPA default column length of 255 applies wherever the annotation
     * is read.
     */
    @Column(name = "DISC_CHR")
    private String discChr;

    /**
     * A boxed Character like completeFlg: it is null until set, and unboxing it before a null
     * check throws NullPointerException.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;

    /**
     * Stored as given. The class never multiplies uomQty by uomRatio, so any figure derived from
     * the two has to be computed and set by the caller.
     */
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;

    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;

    @Column(name = "UOM", length = 16)
    private String uom;

    /**
     * Five attribute codes, each limited to 16 characters in its annotation. Only codes 1 to 3
     * have matching ID fields above, and the two sets are not linked.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;

    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;

    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;

    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;

    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;

    public Gorderline() {
    }

    /**
     * Sets only recKey; every quantity, amount, id and date starts null.
     */
    public Gorderline(BigDecimal recKey) {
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

    public BigDecimal getActQty() {
        return actQty;
    }

    public void setActQty(BigDecimal actQty) {
        this.actQty = actQty;
    }

    /**
     * Returns the boxed value as stored, which may be null; callers comparing it with a char
     * literal should use equals on a Character.
     */
    public Character getCompleteFlg() {
        return completeFlg;
    }

    public void setCompleteFlg(Character completeFlg) {
        this.completeFlg = completeFlg;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public BigDecimal getDoQty() {
        return doQty;
    }

    public void setDoQty(BigDecimal doQty) {
        this.doQty = doQty;
    }

    public BigDecimal getFinishQty() {
        return finishQty;
    }

    public void setFinishQty(BigDecimal finishQty) {
        this.finishQty = finishQty;
    }

    public BigDecimal getHomeLineTax() {
        return homeLineTax;
    }

    public void setHomeLineTax(BigDecimal homeLineTax) {
        this.homeLineTax = homeLineTax;
    }

    public BigDecimal getHomeLineTotalNet() {
        return homeLineTotalNet;
    }

    public void setHomeLineTotalNet(BigDecimal homeLineTotalNet) {
        this.homeLineTotalNet = homeLineTotalNet;
    }

    public BigDecimal getHomeLineTotalWithTax() {
        return homeLineTotalWithTax;
    }

    public void setHomeLineTotalWithTax(BigDecimal homeLineTotalWithTax) {
        this.homeLineTotalWithTax = homeLineTotalWithTax;
    }

    public BigDecimal getInvQty() {
        return invQty;
    }

    public void setInvQty(BigDecimal invQty) {
        this.invQty = invQty;
    }

    public BigDecimal getLineCost() {
        return lineCost;
    }

    public void setLineCost(BigDecimal lineCost) {
        this.lineCost = lineCost;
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

    public BigDecimal getLineTotalWithTax() {
        return lineTotalWithTax;
    }

    public void setLineTotalWithTax(BigDecimal lineTotalWithTax) {
        this.lineTotalWithTax = lineTotalWithTax;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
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

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getToleranceQty() {
        return toleranceQty;
    }

    public void setToleranceQty(BigDecimal toleranceQty) {
        this.toleranceQty = toleranceQty;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Returns the stored Date itself, not a copy, so getCreateDate().setTime(t) alters this line's
     * createDate.
     */
    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the caller's Date object rather than a copy, so later changes the caller makes to that
     * object show up through getCreateDate.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * Holds on to the passed Date the same way setCreateDate does, so later changes to that object
     * show up through getLastupdate.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    /**
     * Null until set; unboxing the result to char without a check throws NullPointerException.
     */
    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    /**
     * Last of the five attribute codes; there is no sixth field, and no ID field pairs with codes
     * 4 and 5.
     */
    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }
}
