/*
 * Holds one record as plain private fields, each read and written through a matching getter and
 * setter with nothing between them: no validation, no conversion and no link between fields. The
 * @Column annotations on the fields give a JPA provider using field access the column name and,
 * where given, the maximum length for each value, but the setters never check those limits. After
 * the no-argument constructor every field is null, so each getter can return null until its setter
 * has run. Instances can be written to an object stream because the class implements Serializable.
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
 * Declares no equals or hashCode, so two instances holding the same field values are still unequal
 * and hash apart; a HashSet of them keeps both copies.
 */
public class Enqsamplei implements Serializable {

    /**
     * Stays at 1 when fields are added or removed, so Java serialization still reads older
     * streams; fields absent from the stream come back as null and extra ones in the stream are
     * skipped.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A BigDecimal key, while lineRecKey and srcRecKey below are BigInteger, so moving a value
     * between them needs a conversion. BigDecimal.toBigInteger drops any fraction, turning 12.7
     * into 12, whereas toBigIntegerExact throws ArithmeticException for 12.7.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length of 8 describes the column only; setOrgId accepts a nine-character string, and the
     * limit is first met when the value is written to the database.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TIMESTAMP keeps both the date and the time of day, so two docDate values on the same
     * calendar day but at different hours stay distinct after a round trip through the column.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * A Character rather than a char so the field can be null; code that assigns getStatusFlg() to
     * a char unboxes it and throws NullPointerException when the flag is unset.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "BOOK_ID", length = 32)
    private String bookId;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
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
    @Column(name = "COMPLETE_FLG")
    private Character completeFlg;
    @Column(name = "COST_PRICE")
    private BigDecimal costPrice;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    /**
     * This column and the other seven customercat columns give no length, so JPA's default of 255
     * applies to them, unlike the neighbouring string columns sized to 8, 16 or 32.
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
    @Column(name = "CUSTOMERGROUP_ID", length = 32)
    private String customergroupId;
    @Column(name = "DCITY_ID", length = 32)
    private String dcityId;
    @Column(name = "DCOUNTRY_ID", length = 32)
    private String dcountryId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    /**
     * discChr holds text and discNum holds a number for the same pair of columns; the class never
     * parses one into the other, so both must be set separately.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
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
     * The home-prefixed amounts are separate fields from lineTax, lineTotalNet and
     * lineTotalWithTax; nothing in this class copies or computes one set from the other.
     */
    @Column(name = "HOME_LINE_TAX")
    private BigDecimal homeLineTax;
    @Column(name = "HOME_LINE_TOTAL_NET")
    private BigDecimal homeLineTotalNet;
    @Column(name = "HOME_LINE_TOTAL_WITH_TAX")
    private BigDecimal homeLineTotalWithTax;
    @Column(name = "INTRANSIT_STORE_ID", length = 32)
    private String intransitStoreId;
    @Column(name = "LINE_COST")
    private BigDecimal lineCost;
    /**
     * No length is given here, so the 255 default applies, even though discChr above is capped at
     * 32; the same value can fit this column and overflow the other.
     */
    @Column(name = "LINE_DISC_CHR")
    private String lineDiscChr;
    @Column(name = "LINE_DISC_NUM")
    private BigDecimal lineDiscNum;
    /**
     * Stored as a BigDecimal, so a line number such as 3 and 3.0 compare equal with compareTo but
     * unequal with equals, because equals also checks scale.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * BigInteger, unlike recKey; see the conversion rule on recKey before copying keys between the
     * two types.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "LINE_TAX")
    private BigDecimal lineTax;
    @Column(name = "LINE_TOTAL")
    private BigDecimal lineTotal;
    @Column(name = "LINE_TOTAL_AFTDISC")
    private BigDecimal lineTotalAftdisc;
    @Column(name = "LINE_TOTAL_NET")
    private BigDecimal lineTotalNet;
    /**
     * None of the amount fields is derived from another here: calling setLineTax leaves lineTotal,
     * lineTotalNet and lineTotalWithTax exactly as they were, so a caller that changes one must
     * update the rest itself.
     */
    @Column(name = "LINE_TOTAL_WITH_TAX")
    private BigDecimal lineTotalWithTax;
    @Column(name = "LINE_TRN_COST")
    private BigDecimal lineTrnCost;
    /**
     * Like the other Character flags, null means unset; a switch on getLineType() unboxes the
     * value and throws NullPointerException when it is null.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    /**
     * Held as a String with the default length of 255, not as a number, so any arithmetic on it
     * needs an explicit parse that fails on non-numeric text.
     */
    @Column(name = "OUTSTANDING")
    private String outstanding;
    @Column(name = "PB_PRICE")
    private BigDecimal pbPrice;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "RETURN_FLG")
    private Character returnFlg;
    @Column(name = "SALESCAT1_ID", length = 32)
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID", length = 32)
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID", length = 32)
    private String salescat3Id;
    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * Another BigInteger key; a null here stays null, since the setter stores whatever it is
     * given.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_NET_PRICE")
    private BigDecimal stkNetPrice;
    @Column(name = "STK_RETAIL_NET_PRICE")
    private BigDecimal stkRetailNetPrice;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;
    @Column(name = "TRN_COST_PRICE")
    private BigDecimal trnCostPrice;
    /**
     * 256 is one more than the default length of 255, the only column here sized above that
     * default.
     */
    @Column(name = "UNIT_WEIGHT_UOM", length = 256)
    private String unitWeightUom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;

    /**
     * All fields start null. JPA needs a no-argument constructor to create an instance before
     * filling its fields, so removing this one or adding a parameterised one without keeping it
     * would break that loading.
     */
    public Enqsamplei() {
    }

    /**
     * Returns the stored reference; BigDecimal is immutable, so callers cannot change this bean's
     * value through it.
     */
    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Keeps the exact scale it receives: 5 and 5.00 are stored differently and later fail equals
     * against each other.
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
     * Returns the same Date object the bean holds, not a copy, so calling setTime on the result
     * changes this bean's docDate too.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Stores the caller's Date reference as is; if the caller later mutates that Date, this bean
     * sees the change.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    /**
     * May return null, which is different from any character value; compare with equals on the
     * Character, or check for null first, before treating it as a char.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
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

    public Character getCompleteFlg() {
        return completeFlg;
    }

    public void setCompleteFlg(Character completeFlg) {
        this.completeFlg = completeFlg;
    }

    /**
     * Compare prices with compareTo rather than equals: new BigDecimal("10.0") and new
     * BigDecimal("10.00") give compareTo 0 but equals false because their scales are 1 and 2.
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

    /**
     * Returns whatever was last set, independent of lineTax; this getter never reads another
     * field.
     */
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

    public String getIntransitStoreId() {
        return intransitStoreId;
    }

    public void setIntransitStoreId(String intransitStoreId) {
        this.intransitStoreId = intransitStoreId;
    }

    public BigDecimal getLineCost() {
        return lineCost;
    }

    public void setLineCost(BigDecimal lineCost) {
        this.lineCost = lineCost;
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

    /**
     * To use the line number as an int, intValue silently drops any fraction, so 2.5 becomes 2,
     * while intValueExact throws ArithmeticException for it.
     */
    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    /**
     * Returns a BigInteger; to compare it with getRecKey(), convert one side first, since
     * BigInteger and BigDecimal never report equals true against each other.
     */
    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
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

    /**
     * Reflects only the last value passed to setLineTotalWithTax, even if lineTotalNet or lineTax
     * were changed after it.
     */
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

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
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

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public String getOutstanding() {
        return outstanding;
    }

    public void setOutstanding(String outstanding) {
        this.outstanding = outstanding;
    }

    public BigDecimal getPbPrice() {
        return pbPrice;
    }

    public void setPbPrice(BigDecimal pbPrice) {
        this.pbPrice = pbPrice;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    /**
     * Null when never set; like the other flags, unboxing it to char without a null check throws
     * NullPointerException.
     */
    public Character getReturnFlg() {
        return returnFlg;
    }

    public void setReturnFlg(Character returnFlg) {
        this.returnFlg = returnFlg;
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

    /**
     * A BigInteger that may be null when the record has no value in that column.
     */
    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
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

    /**
     * stkNetPrice, stkRetailNetPrice and netPrice are three separate fields; setting one never
     * changes another.
     */
    public BigDecimal getStkNetPrice() {
        return stkNetPrice;
    }

    public void setStkNetPrice(BigDecimal stkNetPrice) {
        this.stkNetPrice = stkNetPrice;
    }

    public BigDecimal getStkRetailNetPrice() {
        return stkRetailNetPrice;
    }

    public void setStkRetailNetPrice(BigDecimal stkRetailNetPrice) {
        this.stkRetailNetPrice = stkRetailNetPrice;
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

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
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

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    /**
     * Accepts strings of any length; one longer than the column's 256 characters passes here and
     * only meets the limit when the record is written.
     */
    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    /**
     * Holds any string up to what the caller supplies; the column's 32-character limit is not
     * enforced by this getter or its setter.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getZoneId() {
        return zoneId;
    }

    /**
     * Like every setter in the class it only assigns the field, so setting null clears the value
     * rather than being ignored.
     */
    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}
