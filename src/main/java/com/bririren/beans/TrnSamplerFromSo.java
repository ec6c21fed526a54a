/*
 * Holds one row of column values, largely prices, costs, taxes and totals, as a serializable bean.
 * Callers fill it field by field through the setters and read it back through the getters. No
 * total, margin or balance is computed or checked against the others, so every figure is exactly
 * what a caller last set. Fields start null, instances share no state, and the setters may be
 * called in any order, which leaves keeping related amounts consistent entirely to the caller.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * Declares no equals or hashCode, so two instances with the same amounts are distinct objects in
 * sets and maps, and equality is by identity.
 */
public class TrnSamplerFromSo implements Serializable {

    /**
     * A fixed version number for Java serialization. Every field type here is Serializable, so an
     * instance can be serialized whole, and fields added later arrive as null when older data is
     * read.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A nullable BigDecimal key. equals on BigDecimal counts scale, so 10 and 10.0 differ under
     * equals but compare as 0 with compareTo.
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
     * statusFlg, consignmentFlg, lineType and taxFlg are single nullable Characters. Unboxing any
     * of them while null throws NullPointerException, so read them as Character or check for null
     * first.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * Stored as free text of up to 256 characters. It is not generated from any of the amount
     * fields here, so it can disagree with them.
     */
    @Column(name = "AMT_SPELL", length = 256)
    private String amtSpell;
    /**
     * balAmt, dnAmt, invAmt and payAmt are independent columns. The class keeps no rule between
     * them: with invAmt 100 and payAmt 40, balAmt still holds whatever was last set, not 60.
     */
    @Column(name = "BAL_AMT")
    private BigDecimal balAmt;
    /**
     * beforeDisc, totalDisc and totalAftdisc are not tied together. Setting beforeDisc to 200 and
     * totalDisc to 20 does not make totalAftdisc 180; the caller must set it.
     */
    @Column(name = "BEFORE_DISC")
    private BigDecimal beforeDisc;
    @Column(name = "BOOK_ID", length = 32)
    private String bookId;
    @Column(name = "CONSIGNMENT_FLG")
    private Character consignmentFlg;
    /**
     * costPrice, stdCost, refCost, salesCost and trnCostPrice are five separate cost figures. None
     * is copied from another, so a caller that changes one must decide whether the others follow.
     */
    @Column(name = "COST_PRICE")
    private BigDecimal costPrice;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUST_REF", length = 128)
    private String custRef;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    /**
     * discChr is text of up to 32 characters and discNum is a BigDecimal. The two are stored
     * independently and never parsed against each other.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "DN_AMT")
    private BigDecimal dnAmt;
    /**
     * empId and empId2 are separate columns with different declared lengths, 32 and 64. Neither
     * setter touches the other field.
     */
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "EMP_ID2", length = 64)
    private String empId2;
    /**
     * Spelled grantTotal in the field, getter and setter, mapped to column GRANT_TOTAL. Any code
     * looking it up by name must use that spelling.
     */
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    /**
     * Unlike margin, grossTrnMargin and trnMargin, which are BigDecimal, this one is a String of
     * up to 256 characters, so numeric use needs parsing. new BigDecimal on a non-numeric text
     * throws NumberFormatException.
     */
    @Column(name = "GROSS_MARGIN", length = 256)
    private String grossMargin;
    @Column(name = "GROSS_TRN_MARGIN")
    private BigDecimal grossTrnMargin;
    /**
     * The home-prefixed fields are separate columns from their unprefixed counterparts. Setting
     * lineTax to 5 leaves homeLineTax unchanged, and the class applies no conversion between them.
     */
    @Column(name = "HOME_GRAND_TOTAL")
    private BigDecimal homeGrandTotal;
    @Column(name = "HOME_LINE_TAX")
    private BigDecimal homeLineTax;
    @Column(name = "HOME_LINE_TOTAL_NET")
    private BigDecimal homeLineTotalNet;
    @Column(name = "HOME_LINE_TOTAL_WITH_TAX")
    private BigDecimal homeLineTotalWithTax;
    @Column(name = "HOME_TOTAL_NET")
    private BigDecimal homeTotalNet;
    @Column(name = "HOME_TOTAL_TAX")
    private BigDecimal homeTotalTax;
    @Column(name = "INV_AMT")
    private BigDecimal invAmt;
    @Column(name = "LAST_PRICE")
    private BigDecimal lastPrice;
    /**
     * lineCost, lineTrnCost and linePurTotal are stored per line and not derived from trnQty or
     * any price. With trnQty 3 and costPrice 4, lineCost is not set to 12 here.
     */
    @Column(name = "LINE_COST")
    private BigDecimal lineCost;
    @Column(name = "LINE_PUR_TOTAL")
    private BigDecimal linePurTotal;
    /**
     * A BigInteger, unlike the BigDecimal recKey, so it has no fractional part. Converting a
     * BigDecimal with toBigInteger truncates, turning 8.6 into 8.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "LINE_TAX")
    private BigDecimal lineTax;
    /**
     * lineTotal, lineTotalAftdisc, lineTotalNet and lineTotalWithTax are independent. With
     * netPrice 2.50 and trnQty 4, nothing here sets lineTotal to 10.00; it keeps the value last
     * assigned.
     */
    @Column(name = "LINE_TOTAL")
    private BigDecimal lineTotal;
    @Column(name = "LINE_TOTAL_AFTDISC")
    private BigDecimal lineTotalAftdisc;
    @Column(name = "LINE_TOTAL_NET")
    private BigDecimal lineTotalNet;
    /**
     * No rule links this to lineTotalNet plus lineTax. A caller that changes the tax must also set
     * this value, or the two will disagree.
     */
    @Column(name = "LINE_TOTAL_WITH_TAX")
    private BigDecimal lineTotalWithTax;
    @Column(name = "LINE_TRN_COST")
    private BigDecimal lineTrnCost;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    /**
     * margin, markup and trnMargin accept any BigDecimal, negative values included. A caller that
     * derives one of them by division should pass a MathContext, because BigDecimal.divide without
     * one throws ArithmeticException on results such as 1/3.
     */
    @Column(name = "MARGIN")
    private BigDecimal margin;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MARKUP")
    private BigDecimal markup;
    /**
     * Held separately from netPrice and listPrice. The setters do not check that netPrice stays at
     * or above minPrice, so a netPrice of 8 alongside a minPrice of 10 is stored as given.
     */
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    /**
     * otherCost1 through otherCost8 are eight independent nullable amounts. Summing them needs a
     * null check on each, since BigDecimal.add throws NullPointerException when given null.
     */
    @Column(name = "OTHER_COST1")
    private BigDecimal otherCost1;
    @Column(name = "OTHER_COST2")
    private BigDecimal otherCost2;
    @Column(name = "OTHER_COST3")
    private BigDecimal otherCost3;
    @Column(name = "OTHER_COST4")
    private BigDecimal otherCost4;
    @Column(name = "OTHER_COST5")
    private BigDecimal otherCost5;
    @Column(name = "OTHER_COST6")
    private BigDecimal otherCost6;
    @Column(name = "OTHER_COST7")
    private BigDecimal otherCost7;
    @Column(name = "OTHER_COST8")
    private BigDecimal otherCost8;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    /**
     * A nullable BigDecimal. It is never subtracted from invAmt or written into balAmt inside this
     * class.
     */
    @Column(name = "PAY_AMT")
    private BigDecimal payAmt;
    @Column(name = "PB_PRICE")
    private BigDecimal pbPrice;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * purDiscChr, purDiscNum, purNetPrice and purPrice are separate from the sales-side discount
     * and price fields. Setting purPrice does not change netPrice or costPrice.
     */
    @Column(name = "PUR_DISC_CHR", length = 32)
    private String purDiscChr;
    @Column(name = "PUR_DISC_NUM")
    private BigDecimal purDiscNum;
    @Column(name = "PUR_NET_PRICE")
    private BigDecimal purNetPrice;
    @Column(name = "PUR_PRICE")
    private BigDecimal purPrice;
    @Column(name = "REF_COST")
    private BigDecimal refCost;
    @Column(name = "REF_STK_ID", length = 32)
    private String refStkId;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * Independent of netPrice. Setting netPrice to 12 leaves retailNetPrice, and the totalRetail
     * value below, untouched.
     */
    @Column(name = "RETAIL_NET_PRICE")
    private BigDecimal retailNetPrice;
    @Column(name = "SALES_COST")
    private BigDecimal salesCost;
    /**
     * salescat1Id to salescat3Id and saletypeId are four independent 32-character columns. Any one
     * may be null while the others are set.
     */
    @Column(name = "SALESCAT1_ID", length = 32)
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID", length = 32)
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID", length = 32)
    private String salescat3Id;
    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;
    @Column(name = "STD_COST")
    private BigDecimal stdCost;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * Five attribute values, each limited to 16 characters in its column. Unlike some neighbouring
     * classes there are no matching Id fields here, so only the values are carried.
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
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    /**
     * totalAftdisc, totalDisc, totalNet, totalTax and totalCost are header-level figures kept
     * apart from the line fields. The class never sums line values into them, so one bean can hold
     * a lineTotal of 10 with a totalNet of 500.
     */
    @Column(name = "TOTAL_AFTDISC")
    private BigDecimal totalAftdisc;
    @Column(name = "TOTAL_COST")
    private BigDecimal totalCost;
    @Column(name = "TOTAL_DISC")
    private BigDecimal totalDisc;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    /**
     * totalProfit and totalTrnProfit are stored, not computed. Setting totalNet to 100 and
     * totalCost to 70 does not make totalProfit 30.
     */
    @Column(name = "TOTAL_PROFIT")
    private BigDecimal totalProfit;
    @Column(name = "TOTAL_RETAIL")
    private BigDecimal totalRetail;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    @Column(name = "TOTAL_TRN_COST")
    private BigDecimal totalTrnCost;
    @Column(name = "TOTAL_TRN_PROFIT")
    private BigDecimal totalTrnProfit;
    /**
     * tradeId, transportId and termId are plain 32-character identifiers. The class neither looks
     * them up nor requires any of them to be set.
     */
    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;
    /**
     * trnCostPrice and costPrice are separate fields. A caller reading cost must choose one, since
     * they are never kept equal.
     */
    @Column(name = "TRN_COST_PRICE")
    private BigDecimal trnCostPrice;
    @Column(name = "TRN_MARGIN")
    private BigDecimal trnMargin;
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * The last mapped field. Like the others it starts null and is filled only through setVslId.
     */
    @Column(name = "VSL_ID", length = 32)
    private String vslId;

    /**
     * Declared with no arguments so that tools can create the bean reflectively. Every amount
     * starts null, not zero, so arithmetic on a fresh instance fails until values are set.
     */
    public TrnSamplerFromSo() {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAmtSpell() {
        return amtSpell;
    }

    public void setAmtSpell(String amtSpell) {
        this.amtSpell = amtSpell;
    }

    public BigDecimal getBalAmt() {
        return balAmt;
    }

    public void setBalAmt(BigDecimal balAmt) {
        this.balAmt = balAmt;
    }

    public BigDecimal getBeforeDisc() {
        return beforeDisc;
    }

    public void setBeforeDisc(BigDecimal beforeDisc) {
        this.beforeDisc = beforeDisc;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public Character getConsignmentFlg() {
        return consignmentFlg;
    }

    public void setConsignmentFlg(Character consignmentFlg) {
        this.consignmentFlg = consignmentFlg;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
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

    public BigDecimal getDnAmt() {
        return dnAmt;
    }

    public void setDnAmt(BigDecimal dnAmt) {
        this.dnAmt = dnAmt;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    /**
     * Returns the stored BigDecimal unchanged, or null if it was never set. Callers printing it
     * should expect the scale it was set with, for example 100.50 and not 100.5.
     */
    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    /**
     * Returns text, not a number, even though the other margin getters return BigDecimal. Compare
     * it as a string or parse it first.
     */
    public String getGrossMargin() {
        return grossMargin;
    }

    public void setGrossMargin(String grossMargin) {
        this.grossMargin = grossMargin;
    }

    public BigDecimal getGrossTrnMargin() {
        return grossTrnMargin;
    }

    public void setGrossTrnMargin(BigDecimal grossTrnMargin) {
        this.grossTrnMargin = grossTrnMargin;
    }

    public BigDecimal getHomeGrandTotal() {
        return homeGrandTotal;
    }

    public void setHomeGrandTotal(BigDecimal homeGrandTotal) {
        this.homeGrandTotal = homeGrandTotal;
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

    public BigDecimal getInvAmt() {
        return invAmt;
    }

    public void setInvAmt(BigDecimal invAmt) {
        this.invAmt = invAmt;
    }

    public BigDecimal getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(BigDecimal lastPrice) {
        this.lastPrice = lastPrice;
    }

    public BigDecimal getLineCost() {
        return lineCost;
    }

    public void setLineCost(BigDecimal lineCost) {
        this.lineCost = lineCost;
    }

    public BigDecimal getLinePurTotal() {
        return linePurTotal;
    }

    public void setLinePurTotal(BigDecimal linePurTotal) {
        this.linePurTotal = linePurTotal;
    }

    /**
     * Returns the BigInteger line key as it was set. It is immutable, so the caller cannot change
     * this bean through it.
     */
    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    /**
     * Returns the line tax exactly as set. It is never recalculated from taxId, taxFlg or any
     * amount.
     */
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

    public BigDecimal getLineTrnCost() {
        return lineTrnCost;
    }

    public void setLineTrnCost(BigDecimal lineTrnCost) {
        this.lineTrnCost = lineTrnCost;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getMargin() {
        return margin;
    }

    public void setMargin(BigDecimal margin) {
        this.margin = margin;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public BigDecimal getMarkup() {
        return markup;
    }

    public void setMarkup(BigDecimal markup) {
        this.markup = markup;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public String getMlownerId() {
        return mlownerId;
    }

    public void setMlownerId(String mlownerId) {
        this.mlownerId = mlownerId;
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

    /**
     * Each otherCost getter returns its own field. They are never summed into totalCost or any
     * other total here.
     */
    public BigDecimal getOtherCost1() {
        return otherCost1;
    }

    public void setOtherCost1(BigDecimal otherCost1) {
        this.otherCost1 = otherCost1;
    }

    public BigDecimal getOtherCost2() {
        return otherCost2;
    }

    public void setOtherCost2(BigDecimal otherCost2) {
        this.otherCost2 = otherCost2;
    }

    public BigDecimal getOtherCost3() {
        return otherCost3;
    }

    public void setOtherCost3(BigDecimal otherCost3) {
        this.otherCost3 = otherCost3;
    }

    public BigDecimal getOtherCost4() {
        return otherCost4;
    }

    public void setOtherCost4(BigDecimal otherCost4) {
        this.otherCost4 = otherCost4;
    }

    public BigDecimal getOtherCost5() {
        return otherCost5;
    }

    public void setOtherCost5(BigDecimal otherCost5) {
        this.otherCost5 = otherCost5;
    }

    public BigDecimal getOtherCost6() {
        return otherCost6;
    }

    public void setOtherCost6(BigDecimal otherCost6) {
        this.otherCost6 = otherCost6;
    }

    public BigDecimal getOtherCost7() {
        return otherCost7;
    }

    public void setOtherCost7(BigDecimal otherCost7) {
        this.otherCost7 = otherCost7;
    }

    public BigDecimal getOtherCost8() {
        return otherCost8;
    }

    public void setOtherCost8(BigDecimal otherCost8) {
        this.otherCost8 = otherCost8;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public BigDecimal getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(BigDecimal payAmt) {
        this.payAmt = payAmt;
    }

    public BigDecimal getPbPrice() {
        return pbPrice;
    }

    public void setPbPrice(BigDecimal pbPrice) {
        this.pbPrice = pbPrice;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getPurDiscChr() {
        return purDiscChr;
    }

    public void setPurDiscChr(String purDiscChr) {
        this.purDiscChr = purDiscChr;
    }

    public BigDecimal getPurDiscNum() {
        return purDiscNum;
    }

    public void setPurDiscNum(BigDecimal purDiscNum) {
        this.purDiscNum = purDiscNum;
    }

    public BigDecimal getPurNetPrice() {
        return purNetPrice;
    }

    public void setPurNetPrice(BigDecimal purNetPrice) {
        this.purNetPrice = purNetPrice;
    }

    public BigDecimal getPurPrice() {
        return purPrice;
    }

    public void setPurPrice(BigDecimal purPrice) {
        this.purPrice = purPrice;
    }

    public BigDecimal getRefCost() {
        return refCost;
    }

    public void setRefCost(BigDecimal refCost) {
        this.refCost = refCost;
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

    public BigDecimal getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(BigDecimal retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
    }

    public BigDecimal getSalesCost() {
        return salesCost;
    }

    public void setSalesCost(BigDecimal salesCost) {
        this.salesCost = salesCost;
    }

    public String getSalescat1Id() {
        return salescat1Id;
    }

    public void setSalescat1Id(String salescat1Id) {
        this.salescat1Id = salescat1Id;
    }

    public String getSalescat2Id() {
        return salescat2Id;
    }

    public void setSalescat2Id(String salescat2Id) {
        this.salescat2Id = salescat2Id;
    }

    public String getSalescat3Id() {
        return salescat3Id;
    }

    public void setSalescat3Id(String salescat3Id) {
        this.salescat3Id = salescat3Id;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    /**
     * Returns stdCost exactly as set. Any scale it carried is preserved, so 4.00 and 4 differ
     * under equals.
     */
    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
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

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public BigDecimal getTotalAftdisc() {
        return totalAftdisc;
    }

    public void setTotalAftdisc(BigDecimal totalAftdisc) {
        this.totalAftdisc = totalAftdisc;
    }

    /**
     * Returns the stored header cost. It is never added up from lineCost or the otherCost fields.
     */
    public BigDecimal getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(BigDecimal totalCost) {
        this.totalCost = totalCost;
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

    /**
     * Returns the stored profit, which need not equal totalNet minus totalCost, because nothing
     * here enforces that relation.
     */
    public BigDecimal getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(BigDecimal totalProfit) {
        this.totalProfit = totalProfit;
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

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public BigDecimal getTotalTrnCost() {
        return totalTrnCost;
    }

    public void setTotalTrnCost(BigDecimal totalTrnCost) {
        this.totalTrnCost = totalTrnCost;
    }

    public BigDecimal getTotalTrnProfit() {
        return totalTrnProfit;
    }

    public void setTotalTrnProfit(BigDecimal totalTrnProfit) {
        this.totalTrnProfit = totalTrnProfit;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public BigDecimal getTrnCostPrice() {
        return trnCostPrice;
    }

    public void setTrnCostPrice(BigDecimal trnCostPrice) {
        this.trnCostPrice = trnCostPrice;
    }

    public BigDecimal getTrnMargin() {
        return trnMargin;
    }

    public void setTrnMargin(BigDecimal trnMargin) {
        this.trnMargin = trnMargin;
    }

    /**
     * Returns the quantity as set, or null. Code that multiplies it by a price must first check
     * both values for null.
     */
    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVslId() {
        return vslId;
    }

    /**
     * Assigns the value without checking its length or null, like every other setter in the class;
     * the 32-character limit is left to where the row is written.
     */
    public void setVslId(String vslId) {
        this.vslId = vslId;
    }
}
