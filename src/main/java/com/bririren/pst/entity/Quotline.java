/*
 * Holds one QUOTLINE row as a plain Serializable bean, and every field type (String, BigDecimal,
 * BigInteger, Character, Date) is itself serializable. Each field is bound to its column by its
 * own @Column name, so declaration order has no effect on the mapping. Every getter returns the
 * stored reference, and every setter stores its argument as is, with no validation, conversion or
 * derived update. Amounts, quantities, keys and flags that belong together must therefore be kept
 * consistent by the calling code. Numeric columns use BigDecimal, while the other REC_KEY columns
 * use BigInteger, apart from TRACE_REC_KEY, which is a String.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table QUOTLINE.
 */
@Table(name = "QUOTLINE")
public class Quotline implements Serializable {

    /**
     * BigDecimal equals also compares scale: new BigDecimal("7") and new BigDecimal("7.0") are not
     * equal, but compareTo returns 0. Use compareTo when matching this key against values held
     * elsewhere.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Stored as text of up to 64 characters rather than as a Date. This class never parses or sets
     * it, so it changes only when setTimeStamp is called.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * BigInteger, unlike recKey, so comparing the two needs a conversion. For example, with
     * mainRecKey 42 and recKey 42.0, new BigDecimal(mainRecKey).compareTo(recKey) returns 0.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    /**
     * Also a BigInteger and independent of mainRecKey; setting one never changes the other.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * The declared length of 8 is only metadata here. setOrgId("ABCDEFGHI") keeps all nine
     * characters in the object, and nothing in this class trims or rejects the value.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * A BigDecimal rather than an int, so a value such as 1.5 can be stored. No ordering or
     * uniqueness across lines is enforced here.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * A boxed Character, so it is null on a new object. Switching on it, or otherwise unboxing it
     * to a char, throws NullPointerException until a value is set.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    /**
     * The ten fields anaId1 to anaId10 are independent strings of up to 32 characters. anaId10
     * sits between anaId1 and anaId2 in declaration order, which does not matter because each
     * field carries its own column name.
     */
    @Column(name = "ANA_ID1", length = 32)
    private String anaId1;
    @Column(name = "ANA_ID10", length = 32)
    private String anaId10;
    @Column(name = "ANA_ID2", length = 32)
    private String anaId2;
    @Column(name = "ANA_ID3", length = 32)
    private String anaId3;
    @Column(name = "ANA_ID4", length = 32)
    private String anaId4;
    @Column(name = "ANA_ID5", length = 32)
    private String anaId5;
    @Column(name = "ANA_ID6", length = 32)
    private String anaId6;
    @Column(name = "ANA_ID7", length = 32)
    private String anaId7;
    @Column(name = "ANA_ID8", length = 32)
    private String anaId8;
    @Column(name = "ANA_ID9", length = 32)
    private String anaId9;
    /**
     * The quantities cinvQty, crnQty, doQty, dpQty, invQty, rncQty, soQty, srcQty and stkQty are
     * separate BigDecimal values. None is derived from another here, so updating one leaves the
     * rest unchanged.
     */
    @Column(name = "CINV_QTY")
    private BigDecimal cinvQty;
    /**
     * Free text of up to 256 characters, like dlyTime and readyTime. This class does no time
     * parsing or format check on any of them.
     */
    @Column(name = "COLLECTION_TIME", length = 256)
    private String collectionTime;
    /**
     * A boxed Character. Comparing it with == against a char literal unboxes it and throws
     * NullPointerException while it is null; Objects.equals avoids that.
     */
    @Column(name = "COMPLETE_FLG")
    private Character completeFlg;
    /**
     * The cost values costPrice, stdCost, trnCostPrice, lineCost and lineTrnCost are each stored
     * on their own, and no arithmetic here links them.
     */
    @Column(name = "COST_PRICE")
    private BigDecimal costPrice;
    @Column(name = "CRN_QTY")
    private BigDecimal crnQty;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    /**
     * A text field of up to 32 characters kept beside the numeric discNum. The class stores both
     * as given and never converts one into the other.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "DLYCODE_ID", length = 64)
    private String dlycodeId;
    @Column(name = "DLY_TIME", length = 256)
    private String dlyTime;
    @Column(name = "DLYTYPE_ID", length = 64)
    private String dlytypeId;
    @Column(name = "DLYZONE_ID", length = 64)
    private String dlyzoneId;
    /**
     * java.util.Date is mutable, and the setter keeps the caller's reference. Later changes to
     * that Date object therefore show up in this row too. The same applies to createDate and
     * lastupdate.
     */
    @Column(name = "DO_DATE")
    private Date doDate;
    @Column(name = "DO_QTY")
    private BigDecimal doQty;
    @Column(name = "DP_QTY")
    private BigDecimal dpQty;
    /**
     * Up to 32 characters, the same declared length as createUserId and lastupdateUserId. No
     * lookup or existence check is made here.
     */
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "EXEMPTION_NO", length = 256)
    private String exemptionNo;
    @Column(name = "FREIGHT_CHARGE")
    private BigDecimal freightCharge;
    /**
     * homeLineTax, homeLineTotalNet and homeLineTotalWithTax are stored apart from lineTax,
     * lineTotalNet and lineTotalWithTax. Nothing here computes one group from the other, so the
     * caller sets both.
     */
    @Column(name = "HOME_LINE_TAX")
    private BigDecimal homeLineTax;
    @Column(name = "HOME_LINE_TOTAL_NET")
    private BigDecimal homeLineTotalNet;
    @Column(name = "HOME_LINE_TOTAL_WITH_TAX")
    private BigDecimal homeLineTotalWithTax;
    @Column(name = "HS_ID", length = 64)
    private String hsId;
    @Column(name = "INV_QTY")
    private BigDecimal invQty;
    /**
     * kitPriceFlg and kitQtyFlg are independent boxed flags that start as null. Neither one
     * changes how any price or quantity field is stored.
     */
    @Column(name = "KIT_PRICE_FLG")
    private Character kitPriceFlg;
    @Column(name = "KIT_QTY_FLG")
    private Character kitQtyFlg;
    @Column(name = "LAST_PRICE")
    private BigDecimal lastPrice;
    @Column(name = "LAST_SO_PRICE")
    private BigDecimal lastSoPrice;
    @Column(name = "LINE_COST")
    private BigDecimal lineCost;
    /**
     * lineTotal, lineTotalAftdisc, lineTotalNet, lineTax and lineTotalWithTax are plain fields.
     * Setting taxRate, a price or a quantity recomputes none of them, so after changing an input
     * the caller must set each affected total again.
     */
    @Column(name = "LINE_TAX")
    private BigDecimal lineTax;
    @Column(name = "LINE_TOTAL")
    private BigDecimal lineTotal;
    @Column(name = "LINE_TOTAL_AFTDISC")
    private BigDecimal lineTotalAftdisc;
    @Column(name = "LINE_TOTAL_NET")
    private BigDecimal lineTotalNet;
    @Column(name = "LINE_TOTAL_WITH_TAX")
    private BigDecimal lineTotalWithTax;
    @Column(name = "LINE_TRN_COST")
    private BigDecimal lineTrnCost;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    /**
     * margin and markup are both stored values. This class holds no formula that relates them to
     * costPrice or netPrice.
     */
    @Column(name = "MARGIN")
    private BigDecimal margin;
    @Column(name = "MARKUP")
    private BigDecimal markup;
    /**
     * No check ties netPrice to minPrice, so a netPrice below minPrice is stored without
     * complaint.
     */
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    /**
     * Another BigInteger key field. Like mainRecKey, it needs converting before it can be compared
     * with the BigDecimal recKey.
     */
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    /**
     * The eight slots otherCost1 to otherCost8 are independent BigDecimal values. None of them is
     * added into lineCost or lineTrnCost here.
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
    @Column(name = "PB_CODE", length = 256)
    private String pbCode;
    @Column(name = "PB_PRICE")
    private BigDecimal pbPrice;
    @Column(name = "PLU_ID", length = 64)
    private String pluId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "PUR_ACC_ID", length = 64)
    private String purAccId;
    @Column(name = "PUR_CURR_ID", length = 64)
    private String purCurrId;
    /**
     * Only the rate is stored; purPrice and purNetPrice are not converted with it here. A rate
     * that was never set stays null, so arithmetic on it must guard against NullPointerException.
     */
    @Column(name = "PUR_CURR_RATE")
    private BigDecimal purCurrRate;
    /**
     * Declared with length 256, while discChr allows only 32. Copying a long purDiscChr into
     * discChr exceeds the narrower column, and nothing here checks that.
     */
    @Column(name = "PUR_DISC_CHR", length = 256)
    private String purDiscChr;
    @Column(name = "PUR_DISC_NUM")
    private BigDecimal purDiscNum;
    @Column(name = "PUR_NET_PRICE")
    private BigDecimal purNetPrice;
    @Column(name = "PUR_PRICE")
    private BigDecimal purPrice;
    @Column(name = "PUR_STK_QTY")
    private BigDecimal purStkQty;
    @Column(name = "PUR_UOM", length = 256)
    private String purUom;
    @Column(name = "PUR_UOM_ID", length = 64)
    private String purUomId;
    @Column(name = "PUR_UOM_QTY")
    private BigDecimal purUomQty;
    /**
     * A stored ratio only; purUomQty and purStkQty are not derived from it in this class. A caller
     * that multiplies, for example, 3 by a ratio of 12 to get 36 must store the result itself.
     */
    @Column(name = "PUR_UOM_RATIO")
    private BigDecimal purUomRatio;
    @Column(name = "READY_TIME", length = 256)
    private String readyTime;
    /**
     * ref1 and ref2 are independent strings of up to 512 characters each.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    /**
     * A BigInteger key field, not checked against any other key in this class.
     */
    @Column(name = "REF_REC_KEY")
    private BigInteger refRecKey;
    @Column(name = "REF_STK_ID", length = 64)
    private String refStkId;
    /**
     * The longest text column in the row, at 2000 characters. It is stored without trimming or
     * length checks.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "RETAIL_NET_PRICE")
    private BigDecimal retailNetPrice;
    @Column(name = "RNC_QTY")
    private BigDecimal rncQty;
    @Column(name = "SIP_NAME", length = 256)
    private String sipName;
    @Column(name = "SIP_STK_ID", length = 64)
    private String sipStkId;
    @Column(name = "SIP_UOM", length = 256)
    private String sipUom;
    /**
     * Up to 128 characters, wider than stkId at 32. The class does not keep the two related.
     */
    @Column(name = "SKU_ID", length = 128)
    private String skuId;
    @Column(name = "SO_QTY")
    private BigDecimal soQty;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    /**
     * srcLineRecKey and srcRecKey are separate BigInteger values, and setting one never fills in
     * the other.
     */
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    /**
     * Declared with length 8, the same as orgId and taxId.
     */
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_QTY")
    private BigDecimal srcQty;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STD_COST")
    private BigDecimal stdCost;
    /**
     * There are five pairs, stkattrN and stkattrNId, each up to 16 characters. The class does not
     * keep a value consistent with its id.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    /**
     * Declared with length 32, while refStkId and sipStkId allow 64. A 64-character identifier
     * copied into stkId exceeds its declared width, and nothing here checks that.
     */
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "STORE_ID", length = 64)
    private String storeId;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    /**
     * Stored as given. Changing it leaves lineTax and lineTotalWithTax untouched, and a null rate
     * stays null until it is set.
     */
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    @Column(name = "TIMESLOT_ID", length = 64)
    private String timeslotId;
    @Column(name = "TRN_COST_PRICE")
    private BigDecimal trnCostPrice;
    @Column(name = "TRN_MARGIN")
    private BigDecimal trnMargin;
    @Column(name = "UNIT_WEIGHT")
    private BigDecimal unitWeight;
    @Column(name = "UNIT_WEIGHT_UOM", length = 256)
    private String unitWeightUom;
    /**
     * Up to 16 characters, while purUom and sipUom allow 256. uom and uomId are set separately and
     * are never matched against each other here.
     */
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    /**
     * A stored ratio. If a caller derives a quantity from uomQty and uomRatio, for example 2 × 6 =
     * 12, it must write that result into the relevant field itself.
     */
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    /**
     * A single BigDecimal with no unit field of its own, unlike unitWeight, which has
     * unitWeightUom.
     */
    @Column(name = "VOLUMN")
    private BigDecimal volumn;
    /**
     * The fields createUserId, createDate, lastupdateUserId and lastupdate are never filled in
     * automatically here. They hold whatever the caller last set.
     */
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    /**
     * Declared with length 8, while purCurrId allows 64. The two are independent and are never
     * compared here.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * A key held as text of up to 256 characters, unlike the numeric REC_KEY fields. It is stored
     * without any parsing.
     */
    @Column(name = "TRACE_REC_KEY", length = 256)
    private String traceRecKey;

    /**
     * Leaves every field null, including all amounts and quantities, so code that sums them must
     * handle null explicitly.
     */
    public Quotline() {
    }

    /**
     * Sets only recKey. Every other key, amount, quantity and flag stays null.
     */
    public Quotline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Accepts null and replaces the key without touching mainRecKey, masRecKey or any other key
     * field.
     */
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getAnaId1() {
        return anaId1;
    }

    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    public String getAnaId10() {
        return anaId10;
    }

    public void setAnaId10(String anaId10) {
        this.anaId10 = anaId10;
    }

    public String getAnaId2() {
        return anaId2;
    }

    public void setAnaId2(String anaId2) {
        this.anaId2 = anaId2;
    }

    public String getAnaId3() {
        return anaId3;
    }

    public void setAnaId3(String anaId3) {
        this.anaId3 = anaId3;
    }

    public String getAnaId4() {
        return anaId4;
    }

    public void setAnaId4(String anaId4) {
        this.anaId4 = anaId4;
    }

    public String getAnaId5() {
        return anaId5;
    }

    public void setAnaId5(String anaId5) {
        this.anaId5 = anaId5;
    }

    public String getAnaId6() {
        return anaId6;
    }

    public void setAnaId6(String anaId6) {
        this.anaId6 = anaId6;
    }

    public String getAnaId7() {
        return anaId7;
    }

    public void setAnaId7(String anaId7) {
        this.anaId7 = anaId7;
    }

    public String getAnaId8() {
        return anaId8;
    }

    public void setAnaId8(String anaId8) {
        this.anaId8 = anaId8;
    }

    public String getAnaId9() {
        return anaId9;
    }

    public void setAnaId9(String anaId9) {
        this.anaId9 = anaId9;
    }

    public BigDecimal getCinvQty() {
        return cinvQty;
    }

    public void setCinvQty(BigDecimal cinvQty) {
        this.cinvQty = cinvQty;
    }

    public String getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(String collectionTime) {
        this.collectionTime = collectionTime;
    }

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

    public BigDecimal getCrnQty() {
        return crnQty;
    }

    public void setCrnQty(BigDecimal crnQty) {
        this.crnQty = crnQty;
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

    public String getDlycodeId() {
        return dlycodeId;
    }

    public void setDlycodeId(String dlycodeId) {
        this.dlycodeId = dlycodeId;
    }

    public String getDlyTime() {
        return dlyTime;
    }

    public void setDlyTime(String dlyTime) {
        this.dlyTime = dlyTime;
    }

    public String getDlytypeId() {
        return dlytypeId;
    }

    public void setDlytypeId(String dlytypeId) {
        this.dlytypeId = dlytypeId;
    }

    public String getDlyzoneId() {
        return dlyzoneId;
    }

    public void setDlyzoneId(String dlyzoneId) {
        this.dlyzoneId = dlyzoneId;
    }

    /**
     * Returns the stored Date itself, not a copy, so calling setTime on the result changes this
     * row.
     */
    public Date getDoDate() {
        return doDate;
    }

    public void setDoDate(Date doDate) {
        this.doDate = doDate;
    }

    public BigDecimal getDoQty() {
        return doQty;
    }

    public void setDoQty(BigDecimal doQty) {
        this.doQty = doQty;
    }

    public BigDecimal getDpQty() {
        return dpQty;
    }

    public void setDpQty(BigDecimal dpQty) {
        this.dpQty = dpQty;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getExemptionNo() {
        return exemptionNo;
    }

    public void setExemptionNo(String exemptionNo) {
        this.exemptionNo = exemptionNo;
    }

    public BigDecimal getFreightCharge() {
        return freightCharge;
    }

    public void setFreightCharge(BigDecimal freightCharge) {
        this.freightCharge = freightCharge;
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

    public String getHsId() {
        return hsId;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    public BigDecimal getInvQty() {
        return invQty;
    }

    public void setInvQty(BigDecimal invQty) {
        this.invQty = invQty;
    }

    public Character getKitPriceFlg() {
        return kitPriceFlg;
    }

    public void setKitPriceFlg(Character kitPriceFlg) {
        this.kitPriceFlg = kitPriceFlg;
    }

    public Character getKitQtyFlg() {
        return kitQtyFlg;
    }

    public void setKitQtyFlg(Character kitQtyFlg) {
        this.kitQtyFlg = kitQtyFlg;
    }

    public BigDecimal getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(BigDecimal lastPrice) {
        this.lastPrice = lastPrice;
    }

    public BigDecimal getLastSoPrice() {
        return lastSoPrice;
    }

    public void setLastSoPrice(BigDecimal lastSoPrice) {
        this.lastSoPrice = lastSoPrice;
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

    public BigDecimal getLineTrnCost() {
        return lineTrnCost;
    }

    public void setLineTrnCost(BigDecimal lineTrnCost) {
        this.lineTrnCost = lineTrnCost;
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

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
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

    public String getPurAccId() {
        return purAccId;
    }

    public void setPurAccId(String purAccId) {
        this.purAccId = purAccId;
    }

    public String getPurCurrId() {
        return purCurrId;
    }

    public void setPurCurrId(String purCurrId) {
        this.purCurrId = purCurrId;
    }

    public BigDecimal getPurCurrRate() {
        return purCurrRate;
    }

    public void setPurCurrRate(BigDecimal purCurrRate) {
        this.purCurrRate = purCurrRate;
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

    public BigDecimal getPurStkQty() {
        return purStkQty;
    }

    public void setPurStkQty(BigDecimal purStkQty) {
        this.purStkQty = purStkQty;
    }

    public String getPurUom() {
        return purUom;
    }

    public void setPurUom(String purUom) {
        this.purUom = purUom;
    }

    public String getPurUomId() {
        return purUomId;
    }

    public void setPurUomId(String purUomId) {
        this.purUomId = purUomId;
    }

    public BigDecimal getPurUomQty() {
        return purUomQty;
    }

    public void setPurUomQty(BigDecimal purUomQty) {
        this.purUomQty = purUomQty;
    }

    public BigDecimal getPurUomRatio() {
        return purUomRatio;
    }

    public void setPurUomRatio(BigDecimal purUomRatio) {
        this.purUomRatio = purUomRatio;
    }

    public String getReadyTime() {
        return readyTime;
    }

    public void setReadyTime(String readyTime) {
        this.readyTime = readyTime;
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

    public BigInteger getRefRecKey() {
        return refRecKey;
    }

    public void setRefRecKey(BigInteger refRecKey) {
        this.refRecKey = refRecKey;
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

    public BigDecimal getRncQty() {
        return rncQty;
    }

    public void setRncQty(BigDecimal rncQty) {
        this.rncQty = rncQty;
    }

    public String getSipName() {
        return sipName;
    }

    public void setSipName(String sipName) {
        this.sipName = sipName;
    }

    public String getSipStkId() {
        return sipStkId;
    }

    public void setSipStkId(String sipStkId) {
        this.sipStkId = sipStkId;
    }

    public String getSipUom() {
        return sipUom;
    }

    public void setSipUom(String sipUom) {
        this.sipUom = sipUom;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public BigDecimal getSoQty() {
        return soQty;
    }

    public void setSoQty(BigDecimal soQty) {
        this.soQty = soQty;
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

    public BigDecimal getSrcQty() {
        return srcQty;
    }

    public void setSrcQty(BigDecimal srcQty) {
        this.srcQty = srcQty;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    /**
     * Returns null until setTaxRate has been called with a non-null value.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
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

    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(BigDecimal unitWeight) {
        this.unitWeight = unitWeight;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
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

    public BigDecimal getVolumn() {
        return volumn;
    }

    public void setVolumn(BigDecimal volumn) {
        this.volumn = volumn;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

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
     * No other method here calls this, so lastupdate keeps its old value when other setters change
     * the row.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getTraceRecKey() {
        return traceRecKey;
    }

    /**
     * Accepts any string. It is not checked against recKey or any other key field.
     */
    public void setTraceRecKey(String traceRecKey) {
        this.traceRecKey = traceRecKey;
    }
}
