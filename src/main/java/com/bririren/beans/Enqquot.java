/*
 * Holds one flat record of column values as a mutable, serializable bean. Each field is bound by
 * its @Column name to a database column. Data goes in only through the setters and comes out
 * through the getters. No method computes, validates or cross-checks anything, so totals, taxes,
 * prices, ratios and identifiers stay exactly as the caller supplied them. Every field is a
 * reference type and starts as null. The @Column lengths are mapping metadata only, and the
 * setters never enforce them. Any code that fills or copies a record must therefore set each
 * related field itself and keep them consistent.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The class does not override equals, hashCode or toString. Two instances holding identical values
 * are unequal, and hash-based collections treat each instance as distinct. The class implements
 * Serializable and declares no transient fields, so Java serialization writes every field,
 * including the Date instances.
 */
public class Enqquot implements Serializable {

    /**
     * The serialVersionUID is fixed, so the serialization runtime does not reject a stream written
     * by this class after fields are added or removed. Fields absent from an older stream
     * deserialize as null, which fits the null default every field already has.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The record key is a BigDecimal, not an integer type, so it can hold a fractional scale.
     * BigDecimal.equals compares scale as well as value: 5 and 5.0 are unequal under equals, while
     * compareTo returns 0. Compare keys with compareTo unless both sides come from the same
     * source.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * A length of 8 is recorded for the column, but setOrgId accepts any length. A longer value is
     * only rejected, if at all, when something writes it to the database.
     */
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
     * Flags are boxed Character values, so null is a distinct state from any character. Unboxing a
     * null flag into a char throws NullPointerException. Compare with equals rather than ==,
     * because == on boxed Characters compares references and is reliable only for cached values.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * Columns are matched by name, not by declaration order. That is why ANA_ID10 can sit between
     * ANA_ID1 and ANA_ID2 without shifting any mapping.
     */
    @Column(name = "ANA_ID1", length = 32)
    private String anaId1;
    /**
     * The field is declared in lexical order after anaId1. Any code that walks the analysis fields
     * by reflection in declaration order will meet anaId10 second, not last.
     */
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
    @Column(name = "BOOK_ID", length = 32)
    private String bookId;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    @Column(name = "CAMPAIGN_ID", length = 32)
    private String campaignId;
    /**
     * The CAT*_ID columns record a length of 16, half the 32 recorded for the ANA_ID and SALESCAT
     * columns. A value that fits one group of columns may not fit the other.
     */
    @Column(name = "CAT1_ID", length = 16)
    private String cat1Id;
    @Column(name = "CAT2_ID", length = 16)
    private String cat2Id;
    @Column(name = "CAT3_ID", length = 16)
    private String cat3Id;
    @Column(name = "CAT4_ID", length = 16)
    private String cat4Id;
    @Column(name = "CAT5_ID", length = 16)
    private String cat5Id;
    @Column(name = "CAT6_ID", length = 16)
    private String cat6Id;
    @Column(name = "CAT7_ID", length = 16)
    private String cat7Id;
    @Column(name = "CAT8_ID", length = 16)
    private String cat8Id;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    /**
     * completeFlg and consignmentFlg are independent Characters. Nothing here ties either one to
     * statusFlg.
     */
    @Column(name = "COMPLETE_FLG")
    private Character completeFlg;
    @Column(name = "CONSIGNMENT_FLG")
    private Character consignmentFlg;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    /**
     * The CUSTOMERCAT1_ID to CUSTOMERCAT8_ID columns declare no length, so a JPA mapper applies
     * the annotation default of 255. That differs from the 32 recorded for CUSTOMERCAT_ID.
     */
    @Column(name = "CUSTOMERCAT1_ID")
    private String customercat1Id;
    @Column(name = "CUSTOMERCAT2_ID")
    private String customercat2Id;
    @Column(name = "CUSTOMERCAT3_ID")
    private String customercat3Id;
    @Column(name = "CUSTOMERCAT4_ID")
    private String customercat4Id;
    @Column(name = "CUSTOMERCAT5_ID")
    private String customercat5Id;
    @Column(name = "CUSTOMERCAT6_ID")
    private String customercat6Id;
    @Column(name = "CUSTOMERCAT7_ID")
    private String customercat7Id;
    @Column(name = "CUSTOMERCAT8_ID")
    private String customercat8Id;
    /**
     * customercatId is a separate column from the numbered customercat fields. Setting one never
     * changes the others.
     */
    @Column(name = "CUSTOMERCAT_ID", length = 32)
    private String customercatId;
    @Column(name = "CUSTOMERGROUP_ID", length = 32)
    private String customergroupId;
    @Column(name = "DCITY_ID", length = 32)
    private String dcityId;
    @Column(name = "DCOUNTRY_ID", length = 32)
    private String dcountryId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    /**
     * At 512 this is the longest length recorded in the class. The other free-text columns, such
     * as TIMEFRAME and UNIT_WEIGHT_UOM, record 256.
     */
    @Column(name = "DLY_DESC", length = 512)
    private String dlyDesc;
    @Column(name = "DLYCODE_ID", length = 32)
    private String dlycodeId;
    @Column(name = "DLYTYPE_ID", length = 32)
    private String dlytypeId;
    @Column(name = "DLYZONE_ID", length = 32)
    private String dlyzoneId;
    @Column(name = "DSTATE_ID", length = 32)
    private String dstateId;
    @Column(name = "DZONE_ID", length = 32)
    private String dzoneId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * EMP_ID2 records a length of 64 while EMP_ID records 32. Copying empId2 into empId can
     * therefore exceed the narrower column.
     */
    @Column(name = "EMP_ID2", length = 64)
    private String empId2;
    @Column(name = "HS_ID", length = 32)
    private String hsId;
    /**
     * ITEM_DEPT_ID and ITEM_PROJ_ID declare no length, so the 255 default applies. DEPT_ID and
     * PROJ_ID record 16, and nothing here keeps the item-level and plain fields equal.
     */
    @Column(name = "ITEM_DEPT_ID")
    private String itemDeptId;
    @Column(name = "ITEM_PROJ_ID")
    private String itemProjId;
    @Column(name = "KIT_PRICE_FLG")
    private Character kitPriceFlg;
    @Column(name = "KIT_QTY_FLG")
    private Character kitQtyFlg;
    /**
     * All monetary and quantity fields are BigDecimal, so arithmetic on them needs explicit scale
     * and rounding. For example, divide without a MathContext throws ArithmeticException on a
     * result such as 1/3 that has no terminating expansion.
     */
    @Column(name = "LINE_COST")
    private BigDecimal lineCost;
    /**
     * The line number is a BigDecimal. When ordering lines, use compareTo, because equals treats 2
     * and 2.0 as different.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * lineRecKey is a BigInteger while recKey is a BigDecimal. Moving a value between them needs a
     * conversion. BigDecimal.toBigInteger drops the fraction, so 12.7 becomes 12, whereas
     * toBigIntegerExact throws ArithmeticException for 12.7.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    /**
     * lineType is a single boxed Character and may be null. No set of allowed values is checked
     * here.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    /**
     * OUTSTANDING is held as a String, not a number, and declares no length, so 255 applies.
     * Arithmetic needs parsing first: new BigDecimal("3.50") yields 3.50, a non-numeric string
     * throws NumberFormatException, and null throws NullPointerException.
     */
    @Column(name = "OUTSTANDING")
    private String outstanding;
    @Column(name = "PAY_ID", length = 32)
    private String payId;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "PUR_ACC_ID", length = 32)
    private String purAccId;
    @Column(name = "PUR_CURR_ID", length = 8)
    private String purCurrId;
    @Column(name = "PUR_UOM", length = 32)
    private String purUom;
    @Column(name = "PUR_UOM_ID", length = 32)
    private String purUomId;
    @Column(name = "REASON_ID", length = 32)
    private String reasonId;
    @Column(name = "SALESCAT1_ID", length = 32)
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID", length = 32)
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID", length = 32)
    private String salescat3Id;
    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;
    /**
     * SKU_ID records 128, the longest identifier length in the class apart from the free-text
     * columns.
     */
    @Column(name = "SKU_ID", length = 128)
    private String skuId;
    /**
     * soQty and stkQty are separate stored quantities. Nothing here converts one into the other
     * through uomRatio.
     */
    @Column(name = "SO_QTY")
    private BigDecimal soQty;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * STKATTR1 and STKATTR1_ID are two separate columns, and the same holds for STKATTR2 and
     * STKATTR2_ID. Their setters do not keep each pair in step, so a caller that changes one must
     * decide whether to change the other.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    /**
     * TIMEFRAME is free text with a length of 256, not a Date. Any date logic has to parse it
     * elsewhere.
     */
    @Column(name = "TIMEFRAME", length = 256)
    private String timeframe;
    @Column(name = "TIMESLOT_ID", length = 32)
    private String timeslotId;
    @Column(name = "TOTAL_PROFIT")
    private BigDecimal totalProfit;
    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;
    /**
     * UNIT_WEIGHT_UOM records 256 while UOM records 16. Despite the pairing with unitWeight,
     * nothing links the two fields.
     */
    @Column(name = "UNIT_WEIGHT_UOM", length = 256)
    private String unitWeightUom;
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;
    @Column(name = "DLY_DATE")
    private Date dlyDate;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "BEFORE_DISC")
    private BigDecimal beforeDisc;
    @Column(name = "COST_PRICE")
    private BigDecimal costPrice;
    /**
     * DISC_CHR is a String that declares no length, while discNum holds the numeric discount. The
     * two are stored independently, and neither is applied to any price in this class.
     */
    @Column(name = "DISC_CHR")
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    /**
     * Totals are plain stored values. No setter recalculates grandTotal, totalNet, totalTax or the
     * line totals when a price, quantity or discount changes. A caller that edits one input must
     * recompute and set each dependent total itself, or the record will hold inconsistent figures.
     */
    @Column(name = "GRAND_TOTAL")
    private BigDecimal grandTotal;
    /**
     * The HOME_LINE_* fields are not derived from the line fields and currRate here. For a lineTax
     * of 10 and a currRate of 1.5, homeLineTax stays whatever was set, not 15.
     */
    @Column(name = "HOME_LINE_TAX")
    private BigDecimal homeLineTax;
    @Column(name = "HOME_LINE_TOTAL_NET")
    private BigDecimal homeLineTotalNet;
    @Column(name = "HOME_LINE_TOTAL_WITH_TAX")
    private BigDecimal homeLineTotalWithTax;
    @Column(name = "LINE_DISC_CHR")
    private String lineDiscChr;
    @Column(name = "LINE_DISC_NUM")
    private BigDecimal lineDiscNum;
    /**
     * LINE_TAX, LINE_TOTAL, LINE_TOTAL_AFTDISC, LINE_TOTAL_NET and LINE_TOTAL_WITH_TAX are five
     * separate columns. No relation between them is enforced, for example that the with-tax total
     * equals the net total plus lineTax.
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
     * margin and trnMargin are stored figures. Neither is computed from the price and cost fields.
     */
    @Column(name = "MARGIN")
    private BigDecimal margin;
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    /**
     * ORI_DISC_CHR and PUR_DISC_CHR record a length of 32, while DISC_CHR and LINE_DISC_CHR
     * declare none and fall back to 255. Copying a discount string across them can exceed the
     * shorter columns.
     */
    @Column(name = "ORI_DISC_CHR", length = 32)
    private String oriDiscChr;
    @Column(name = "ORI_DISC_NUM")
    private BigDecimal oriDiscNum;
    @Column(name = "ORI_LIST_PRICE")
    private BigDecimal oriListPrice;
    @Column(name = "ORI_NET_PRICE")
    private BigDecimal oriNetPrice;
    @Column(name = "PB_PRICE")
    private BigDecimal pbPrice;
    @Column(name = "PUR_DISC_CHR", length = 32)
    private String purDiscChr;
    @Column(name = "PUR_DISC_NUM")
    private BigDecimal purDiscNum;
    @Column(name = "PUR_NET_PRICE")
    private BigDecimal purNetPrice;
    @Column(name = "PUR_PRICE")
    private BigDecimal purPrice;
    @Column(name = "RETAIL_LIST_PRICE")
    private BigDecimal retailListPrice;
    @Column(name = "RETAIL_NET_PRICE")
    private BigDecimal retailNetPrice;
    @Column(name = "SO_UNIT_PRICE")
    private BigDecimal soUnitPrice;
    @Column(name = "STD_COST")
    private BigDecimal stdCost;
    @Column(name = "STK_LIST_PRICE")
    private BigDecimal stkListPrice;
    @Column(name = "STK_NET_PRICE")
    private BigDecimal stkNetPrice;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "TOTAL_COST")
    private BigDecimal totalCost;
    @Column(name = "TOTAL_DISC")
    private BigDecimal totalDisc;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    @Column(name = "TRN_COST_PRICE")
    private BigDecimal trnCostPrice;
    @Column(name = "TRN_MARGIN")
    private BigDecimal trnMargin;
    /**
     * uomRatio is only stored. No getter or setter multiplies a quantity or price by it.
     */
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    /**
     * currRate is only stored, and no home-currency value in the class is computed from it.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "UNIT_WEIGHT")
    private BigDecimal unitWeight;
    /**
     * The column and field are named VOLUMN and volumn. Any code or query that refers to them must
     * use that spelling.
     */
    @Column(name = "VOLUMN")
    private BigDecimal volumn;

    /**
     * The explicit no-argument constructor sets nothing, so every field starts null. Frameworks
     * that create instances by reflection rely on this constructor being present.
     */
    public Enqquot() {
    }

    /**
     * BigDecimal is immutable, so returning the field directly gives the caller no way to change
     * this bean's state.
     */
    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * The setter accepts null and any scale, and performs no rounding or range check.
     */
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
     * The getter returns the stored Date itself, not a copy. A caller that calls setTime on it
     * changes this bean's docDate as well.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * The setter keeps the caller's Date reference. Later changes the caller makes to that Date
     * show up in this bean.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    /**
     * The result may be null whenever the flag was never set, so check for null before unboxing.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAnaId1() {
        return anaId1;
    }

    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    /**
     * This getter follows anaId1 in the class, not anaId9, matching the order the fields are
     * declared in.
     */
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

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * The result may be null. A null here is a different state from any flag character a caller
     * may test for.
     */
    public Character getCompleteFlg() {
        return completeFlg;
    }

    public void setCompleteFlg(Character completeFlg) {
        this.completeFlg = completeFlg;
    }

    public Character getConsignmentFlg() {
        return consignmentFlg;
    }

    public void setConsignmentFlg(Character consignmentFlg) {
        this.consignmentFlg = consignmentFlg;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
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

    public String getCustomercat1Id() {
        return customercat1Id;
    }

    public void setCustomercat1Id(String customercat1Id) {
        this.customercat1Id = customercat1Id;
    }

    public String getCustomercat2Id() {
        return customercat2Id;
    }

    public void setCustomercat2Id(String customercat2Id) {
        this.customercat2Id = customercat2Id;
    }

    public String getCustomercat3Id() {
        return customercat3Id;
    }

    public void setCustomercat3Id(String customercat3Id) {
        this.customercat3Id = customercat3Id;
    }

    public String getCustomercat4Id() {
        return customercat4Id;
    }

    public void setCustomercat4Id(String customercat4Id) {
        this.customercat4Id = customercat4Id;
    }

    public String getCustomercat5Id() {
        return customercat5Id;
    }

    public void setCustomercat5Id(String customercat5Id) {
        this.customercat5Id = customercat5Id;
    }

    public String getCustomercat6Id() {
        return customercat6Id;
    }

    public void setCustomercat6Id(String customercat6Id) {
        this.customercat6Id = customercat6Id;
    }

    public String getCustomercat7Id() {
        return customercat7Id;
    }

    public void setCustomercat7Id(String customercat7Id) {
        this.customercat7Id = customercat7Id;
    }

    public String getCustomercat8Id() {
        return customercat8Id;
    }

    public void setCustomercat8Id(String customercat8Id) {
        this.customercat8Id = customercat8Id;
    }

    public String getCustomercatId() {
        return customercatId;
    }

    public void setCustomercatId(String customercatId) {
        this.customercatId = customercatId;
    }

    public String getCustomergroupId() {
        return customergroupId;
    }

    public void setCustomergroupId(String customergroupId) {
        this.customergroupId = customergroupId;
    }

    public String getDcityId() {
        return dcityId;
    }

    public void setDcityId(String dcityId) {
        this.dcityId = dcityId;
    }

    public String getDcountryId() {
        return dcountryId;
    }

    public void setDcountryId(String dcountryId) {
        this.dcountryId = dcountryId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDlyDesc() {
        return dlyDesc;
    }

    public void setDlyDesc(String dlyDesc) {
        this.dlyDesc = dlyDesc;
    }

    public String getDlycodeId() {
        return dlycodeId;
    }

    public void setDlycodeId(String dlycodeId) {
        this.dlycodeId = dlycodeId;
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

    public String getDstateId() {
        return dstateId;
    }

    public void setDstateId(String dstateId) {
        this.dstateId = dstateId;
    }

    public String getDzoneId() {
        return dzoneId;
    }

    public void setDzoneId(String dzoneId) {
        this.dzoneId = dzoneId;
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

    public String getHsId() {
        return hsId;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    public String getItemDeptId() {
        return itemDeptId;
    }

    public void setItemDeptId(String itemDeptId) {
        this.itemDeptId = itemDeptId;
    }

    public String getItemProjId() {
        return itemProjId;
    }

    public void setItemProjId(String itemProjId) {
        this.itemProjId = itemProjId;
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

    /**
     * lineCost is returned as stored, and nothing here derives it from costPrice and soQty.
     */
    public BigDecimal getLineCost() {
        return lineCost;
    }

    public void setLineCost(BigDecimal lineCost) {
        this.lineCost = lineCost;
    }

    /**
     * The result may be null for a record with no line set. Sort line numbers with a comparator
     * that handles null.
     */
    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    /**
     * The result is a BigInteger, unlike getRecKey. Combining the two keys needs new
     * BigDecimal(lineRecKey) or a conversion in the other direction.
     */
    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    /**
     * Any BigInteger is accepted, including negative values and null.
     */
    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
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

    /**
     * The result is a String. Check it for null and parse it before any numeric comparison.
     */
    public String getOutstanding() {
        return outstanding;
    }

    /**
     * No numeric format is checked, so text that does not parse can be stored and fail only later,
     * when it is parsed.
     */
    public void setOutstanding(String outstanding) {
        this.outstanding = outstanding;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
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

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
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

    public String getSkuId() {
        return skuId;
    }

    /**
     * The 128 length recorded for SKU_ID is not checked here, so a longer value fails only when
     * written to the database, if then.
     */
    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * soQty is returned as set. Nothing here scales it by uomRatio.
     */
    public BigDecimal getSoQty() {
        return soQty;
    }

    public void setSoQty(BigDecimal soQty) {
        this.soQty = soQty;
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

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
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

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTimeframe() {
        return timeframe;
    }

    public void setTimeframe(String timeframe) {
        this.timeframe = timeframe;
    }

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }

    public BigDecimal getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(BigDecimal totalProfit) {
        this.totalProfit = totalProfit;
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

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * The same Date reference is returned, so changing it changes this bean's dlyDate.
     */
    public Date getDlyDate() {
        return dlyDate;
    }

    /**
     * The caller's Date reference is stored, not copied, and null is allowed.
     */
    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public BigDecimal getBeforeDisc() {
        return beforeDisc;
    }

    public void setBeforeDisc(BigDecimal beforeDisc) {
        this.beforeDisc = beforeDisc;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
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

    /**
     * grandTotal is returned as set. It is not summed from totalNet and totalTax.
     */
    public BigDecimal getGrandTotal() {
        return grandTotal;
    }

    /**
     * Setting grandTotal leaves totalNet, totalTax and totalDisc unchanged, and none of them is
     * updated to match.
     */
    public void setGrandTotal(BigDecimal grandTotal) {
        this.grandTotal = grandTotal;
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

    public String getLineDiscChr() {
        return lineDiscChr;
    }

    public void setLineDiscChr(String lineDiscChr) {
        this.lineDiscChr = lineDiscChr;
    }

    public BigDecimal getLineDiscNum() {
        return lineDiscNum;
    }

    public void setLineDiscNum(BigDecimal lineDiscNum) {
        this.lineDiscNum = lineDiscNum;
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

    /**
     * Changing lineTotal does not update lineTotalNet, lineTotalWithTax or the home-currency
     * totals. Set each one that must follow.
     */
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

    /**
     * The margin is stored as given and is not recomputed from netPrice and costPrice.
     */
    public void setMargin(BigDecimal margin) {
        this.margin = margin;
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

    public String getOriDiscChr() {
        return oriDiscChr;
    }

    public void setOriDiscChr(String oriDiscChr) {
        this.oriDiscChr = oriDiscChr;
    }

    public BigDecimal getOriDiscNum() {
        return oriDiscNum;
    }

    public void setOriDiscNum(BigDecimal oriDiscNum) {
        this.oriDiscNum = oriDiscNum;
    }

    public BigDecimal getOriListPrice() {
        return oriListPrice;
    }

    public void setOriListPrice(BigDecimal oriListPrice) {
        this.oriListPrice = oriListPrice;
    }

    public BigDecimal getOriNetPrice() {
        return oriNetPrice;
    }

    public void setOriNetPrice(BigDecimal oriNetPrice) {
        this.oriNetPrice = oriNetPrice;
    }

    public BigDecimal getPbPrice() {
        return pbPrice;
    }

    public void setPbPrice(BigDecimal pbPrice) {
        this.pbPrice = pbPrice;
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

    public BigDecimal getRetailListPrice() {
        return retailListPrice;
    }

    public void setRetailListPrice(BigDecimal retailListPrice) {
        this.retailListPrice = retailListPrice;
    }

    public BigDecimal getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(BigDecimal retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
    }

    public BigDecimal getSoUnitPrice() {
        return soUnitPrice;
    }

    public void setSoUnitPrice(BigDecimal soUnitPrice) {
        this.soUnitPrice = soUnitPrice;
    }

    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }

    public BigDecimal getStkListPrice() {
        return stkListPrice;
    }

    public void setStkListPrice(BigDecimal stkListPrice) {
        this.stkListPrice = stkListPrice;
    }

    public BigDecimal getStkNetPrice() {
        return stkNetPrice;
    }

    public void setStkNetPrice(BigDecimal stkNetPrice) {
        this.stkNetPrice = stkNetPrice;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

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

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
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

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    /**
     * A zero or null ratio is accepted here. Any code that divides by it has to handle
     * ArithmeticException or null itself.
     */
    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    /**
     * The rate is accepted as given, including zero, negative or null. The home-currency fields do
     * not change when it does.
     */
    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(BigDecimal unitWeight) {
        this.unitWeight = unitWeight;
    }

    /**
     * The getter keeps the volumn spelling of the field it reads.
     */
    public BigDecimal getVolumn() {
        return volumn;
    }

    /**
     * The setter keeps the volumn spelling, so reflection-based or name-based bean tools see the
     * property as volumn.
     */
    public void setVolumn(BigDecimal volumn) {
        this.volumn = volumn;
    }
}
