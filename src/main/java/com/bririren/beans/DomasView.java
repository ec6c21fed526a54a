/*
 * Holds one flat row of document data as a mutable JavaBean. Each column is a private field tagged
 * with a JPA @Column name, plus a length for text columns, and each field has a plain getter and
 * setter that store or return the value with no checks, conversion or defaults. Nothing in the
 * class computes anything: totals, home amounts, flags and the two parallel address blocks are
 * filled and read by outside code. After the no-arg constructor every field is null, so callers
 * must treat every property as optional.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class DomasView implements Serializable {

    /**
     * Pinned to 1L so the stream identifier stays the same when fields are added or removed, and
     * deserialization then leaves absent fields null instead of rejecting the stream. Changing an
     * existing field's type still makes older streams unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The row key is a BigDecimal, so any numeric key maps without overflow. No precision, scale
     * or nullable is given, so the annotation defaults apply: nullable true and no fixed scale.
     * The setter keeps whatever scale it receives, so 5 and 5.0 are different values by
     * BigDecimal.equals.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * In JPA a length such as 8 only shapes generated column DDL. The setter stores a longer
     * string unchanged, so any limit is enforced only when the value reaches the database.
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
     * Flags are boxed Character, so a missing value stays null rather than becoming the zero char.
     * Code that unboxes one into a char throws NullPointerException on null.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * The ten anaId fields are declared in the order 1, 10, then 2 through 9, which is a sorted
     * column order. The numeric suffix, not the position in the file, ties each field to its
     * column.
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
     * Amount fields such as this one hold whatever they are given, and the class never derives one
     * from another. Any relation between beforeDisc, totalDisc, lumpsumDisc and totalAftdisc must
     * be kept by the code that fills the bean; for example, beforeDisc 100 and totalDisc 10 do not
     * set totalAftdisc to 90 here.
     */
    @Column(name = "BEFORE_DISC")
    private BigDecimal beforeDisc;
    @Column(name = "BOOK_ID", length = 32)
    private String bookId;
    @Column(name = "CAMPAIGN_ID", length = 32)
    private String campaignId;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    /**
     * consignmentFlg and consignmentStoreId are separate fields. Setting the flag does not require
     * or clear the store id, so either may be null while the other is set.
     */
    @Column(name = "CONSIGNMENT_FLG")
    private Character consignmentFlg;
    @Column(name = "CONSIGNMENT_STORE_ID", length = 32)
    private String consignmentStoreId;
    @Column(name = "CONT_ACC_ID", length = 32)
    private String contAccId;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * custId allows 16 characters while most other id columns here allow 32. A value copied from a
     * wider id column may fit this field in memory yet exceed the column.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    /**
     * dcityId, dcountryId, dstateId and dzoneId form a second set of location codes parallel to
     * cityId, countryId, stateId and zoneId. The two sets are independent, and setting one never
     * touches the other.
     */
    @Column(name = "DCITY_ID", length = 32)
    private String dcityId;
    @Column(name = "DCOUNTRY_ID", length = 32)
    private String dcountryId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    /**
     * discNum is numeric while discChr above is text of up to 32 characters. The two are stored
     * separately and nothing here keeps them consistent.
     */
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "DSTATE_ID", length = 32)
    private String dstateId;
    @Column(name = "DZONE_ID", length = 32)
    private String dzoneId;
    @Column(name = "EINV_TYPE", length = 256)
    private String einvType;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * empId2 allows 64 characters while empId allows 32, so a value that fits one column may not
     * fit the other.
     */
    @Column(name = "EMP_ID2", length = 64)
    private String empId2;
    /**
     * Field, getter and column all use the spelling grantTotal/GRANT_TOTAL. Any lookup by bean
     * property name must use exactly this spelling, which differs from the spelling in
     * homeGrandTotal below.
     */
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    /**
     * The home amounts (homeGrandTotal, homeTotalNet, homeTotalTax, homeBeforeDisc, homeTotalDisc)
     * are paired by name with the plain totals, and currId and currRate sit alongside them. All of
     * these are only stored, so with totalNet 100 and currRate 2, nothing here sets homeTotalNet
     * to any value.
     */
    @Column(name = "HOME_GRAND_TOTAL")
    private BigDecimal homeGrandTotal;
    @Column(name = "HOME_TOTAL_NET")
    private BigDecimal homeTotalNet;
    @Column(name = "HOME_TOTAL_TAX")
    private BigDecimal homeTotalTax;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LUMPSUM_DISC")
    private BigDecimal lumpsumDisc;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "SALESCAT1_ID", length = 32)
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID", length = 32)
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID", length = 32)
    private String salescat3Id;
    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    /**
     * taxFlg, taxId and taxRate are three separate fields. The flag does not gate the others, and
     * a null flag with a non-null rate is accepted.
     */
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "TIMEFRAME", length = 256)
    private String timeframe;
    @Column(name = "TIMESLOT_ID", length = 32)
    private String timeslotId;
    @Column(name = "TOTAL_AFTDISC")
    private BigDecimal totalAftdisc;
    @Column(name = "TOTAL_COST")
    private BigDecimal totalCost;
    @Column(name = "TOTAL_DISC")
    private BigDecimal totalDisc;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    /**
     * totalProfit and totalTrnProfit are paired with totalCost and totalTrnCost, but the class
     * never subtracts cost from anything. Each profit keeps whatever value the filler supplied.
     */
    @Column(name = "TOTAL_PROFIT")
    private BigDecimal totalProfit;
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;
    @Column(name = "TOTAL_RETAIL")
    private BigDecimal totalRetail;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    @Column(name = "TOTAL_TRN_COST")
    private BigDecimal totalTrnCost;
    @Column(name = "TOTAL_TRN_PROFIT")
    private BigDecimal totalTrnProfit;
    /**
     * Field, getter and column keep the spelling totalVolumn/TOTAL_VOLUMN. Renaming any one of the
     * three breaks the link between the property and its column.
     */
    @Column(name = "TOTAL_VOLUMN")
    private BigDecimal totalVolumn;
    @Column(name = "TOTAL_WEIGHT")
    private BigDecimal totalWeight;
    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;
    @Column(name = "TT_COMPLET_FLG")
    private Character ttCompletFlg;
    /**
     * userId, createUserId and lastupdateUserId are three independent 32-character fields. None is
     * copied from another when the bean is built.
     */
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;
    @Column(name = "HOME_BEFORE_DISC")
    private BigDecimal homeBeforeDisc;
    @Column(name = "HOME_TOTAL_DISC")
    private BigDecimal homeTotalDisc;
    /**
     * The count is a BigDecimal, so fractional values can be stored. Callers who need an int must
     * convert it, for example with intValueExact, which throws ArithmeticException on a fraction
     * or on a value beyond int range.
     */
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;
    /**
     * timeStamp is a String of up to 64 characters, not a Date, so it is never parsed or compared
     * by time here. The Date audit fields are createDate and lastupdate further down.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "ACTIVE_FAX", length = 256)
    private String activeFax;
    /**
     * addrName and address1 to address4 are one address block, and daddrName and daddress1 to
     * daddress4 are another. Each block is set field by field, so a partly filled block is
     * possible.
     */
    @Column(name = "ADDR_NAME", length = 256)
    private String addrName;
    @Column(name = "ADDRESS1", length = 256)
    private String address1;
    @Column(name = "ADDRESS2", length = 256)
    private String address2;
    @Column(name = "ADDRESS3", length = 256)
    private String address3;
    @Column(name = "ADDRESS4", length = 256)
    private String address4;
    @Column(name = "AMT_SPELL", length = 256)
    private String amtSpell;
    @Column(name = "ATTN_TO", length = 256)
    private String attnTo;
    /**
     * balAmt, invAmt and payAmt are stored separately. For example, invAmt 100 and payAmt 40 do
     * not set balAmt to 60 here.
     */
    @Column(name = "BAL_AMT")
    private BigDecimal balAmt;
    @Column(name = "BILL_ADDR_KEY", length = 256)
    private String billAddrKey;
    /**
     * cartonKey and vouPostKey are BigInteger, recKey is BigDecimal, and billAddrKey, dlyAddrKey
     * and invPostKey are strings. Moving a key from one of these fields to another needs an
     * explicit conversion.
     */
    @Column(name = "CARTON_KEY")
    private BigInteger cartonKey;
    /**
     * completeDocDate, completeDocId and completeSrcCode are independent. Nothing requires them to
     * be set together, so any of them may be null while the others hold values.
     */
    @Column(name = "COMPLETE_DOC_DATE")
    private Date completeDocDate;
    @Column(name = "COMPLETE_DOC_ID", length = 32)
    private String completeDocId;
    @Column(name = "COMPLETE_SRC_CODE", length = 32)
    private String completeSrcCode;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "CUST_REF", length = 128)
    private String custRef;
    @Column(name = "DADDRESS1", length = 256)
    private String daddress1;
    @Column(name = "DATTN_TO", length = 256)
    private String dattnTo;
    @Column(name = "DLY_ADDR_KEY", length = 256)
    private String dlyAddrKey;
    /**
     * dlyDate is a Date while dlyTime further down is free text of up to 256 characters. Combining
     * them into one instant is left to callers.
     */
    @Column(name = "DLY_DATE")
    private Date dlyDate;
    @Column(name = "DPOSTALCODE", length = 256)
    private String dpostalcode;
    @Column(name = "EINV_CODE1", length = 256)
    private String einvCode1;
    @Column(name = "EINV_CODE2", length = 256)
    private String einvCode2;
    @Column(name = "EINV_CODE3", length = 256)
    private String einvCode3;
    /**
     * At 4000 characters this is the widest text column here. The setter does no format check on
     * the value.
     */
    @Column(name = "EMAIL_ADDR", length = 4000)
    private String emailAddr;
    @Column(name = "FAX", length = 256)
    private String fax;
    /**
     * grossMargin is text while grossTrnMargin just below is a BigDecimal. Arithmetic on
     * grossMargin needs parsing first, for example new BigDecimal(value), which throws
     * NumberFormatException on non-numeric text and NullPointerException on null.
     */
    @Column(name = "GROSS_MARGIN", length = 256)
    private String grossMargin;
    @Column(name = "GROSS_TRN_MARGIN")
    private BigDecimal grossTrnMargin;
    @Column(name = "INV_AMT")
    private BigDecimal invAmt;
    @Column(name = "INV_POST_KEY", length = 256)
    private String invPostKey;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PAY_AMT")
    private BigDecimal payAmt;
    @Column(name = "PHONE", length = 256)
    private String phone;
    @Column(name = "POST_DATE")
    private Date postDate;
    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;
    @Column(name = "REASON_ID", length = 32)
    private String reasonId;
    @Column(name = "REASON_NAME", length = 256)
    private String reasonName;
    /**
     * remark allows 2000 characters. Like every text field, the setter neither trims nor truncates
     * it.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    /**
     * srcLastupdate is kept apart from lastupdate. Neither is refreshed automatically when a
     * setter runs.
     */
    @Column(name = "SRC_LASTUPDATE")
    private Date srcLastupdate;
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    @Column(name = "TT_COMPLET_DATE")
    private Date ttCompletDate;
    @Column(name = "VOU_POST_KEY")
    private BigInteger vouPostKey;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "DLY_TIME", length = 256)
    private String dlyTime;
    @Column(name = "OUR_REF", length = 64)
    private String ourRef;
    @Column(name = "DO_DATE")
    private Date doDate;
    @Column(name = "DADDR_NAME", length = 256)
    private String daddrName;
    /**
     * daddress2 to daddress4 allow 512 characters while daddress1 allows 256, so the same text can
     * fit one delivery line's column and overflow another's.
     */
    @Column(name = "DADDRESS2", length = 512)
    private String daddress2;
    @Column(name = "DADDRESS3", length = 512)
    private String daddress3;
    @Column(name = "DADDRESS4", length = 512)
    private String daddress4;
    @Column(name = "DPHONE", length = 64)
    private String dphone;
    /**
     * ref1 to ref4 are four free-text references of up to 512 characters each. ourRef and custRef
     * are separate fields with shorter lengths.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;

    /**
     * This public no-arg constructor leaves every field null. Reflective instantiation, as used by
     * JPA and JavaBeans tooling, needs it, and if another constructor were added without keeping
     * this one, such instantiation would fail.
     */
    public DomasView() {
    }

    /**
     * Every accessor pair below returns or assigns the field directly, with no null check, copy or
     * validation. A setter call replaces the earlier value, even with null.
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

    /**
     * Returns the stored Date object itself. A caller that calls setTime on it changes this bean's
     * docDate, and the same sharing holds for every Date getter in the class.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show
     * through getDocDate. A caller that needs an independent value must pass a copy.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    /**
     * This can return null, so comparing with a char literal through == unboxes the value and
     * throws NullPointerException.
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

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public Character getConsignmentFlg() {
        return consignmentFlg;
    }

    public void setConsignmentFlg(Character consignmentFlg) {
        this.consignmentFlg = consignmentFlg;
    }

    public String getConsignmentStoreId() {
        return consignmentStoreId;
    }

    public void setConsignmentStoreId(String consignmentStoreId) {
        this.consignmentStoreId = consignmentStoreId;
    }

    public String getContAccId() {
        return contAccId;
    }

    public void setContAccId(String contAccId) {
        this.contAccId = contAccId;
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

    public String getEinvType() {
        return einvType;
    }

    public void setEinvType(String einvType) {
        this.einvType = einvType;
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
     * BigDecimal, BigInteger and String are immutable, so handing out these references cannot
     * change the bean, unlike the Date getters.
     */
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

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public BigDecimal getLumpsumDisc() {
        return lumpsumDisc;
    }

    public void setLumpsumDisc(BigDecimal lumpsumDisc) {
        this.lumpsumDisc = lumpsumDisc;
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

    public Character getPrintFlg() {
        return printFlg;
    }

    public void setPrintFlg(Character printFlg) {
        this.printFlg = printFlg;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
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

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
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

    public BigDecimal getTotalAftdisc() {
        return totalAftdisc;
    }

    public void setTotalAftdisc(BigDecimal totalAftdisc) {
        this.totalAftdisc = totalAftdisc;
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

    public BigDecimal getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(BigDecimal totalProfit) {
        this.totalProfit = totalProfit;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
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

    /**
     * The property name that JavaBeans introspection derives from this getter is totalVolumn.
     * Renaming the getter alone changes the property name and leaves the field and column
     * unchanged.
     */
    public BigDecimal getTotalVolumn() {
        return totalVolumn;
    }

    public void setTotalVolumn(BigDecimal totalVolumn) {
        this.totalVolumn = totalVolumn;
    }

    public BigDecimal getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(BigDecimal totalWeight) {
        this.totalWeight = totalWeight;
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

    public Character getTtCompletFlg() {
        return ttCompletFlg;
    }

    public void setTtCompletFlg(Character ttCompletFlg) {
        this.ttCompletFlg = ttCompletFlg;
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

    public BigDecimal getHomeBeforeDisc() {
        return homeBeforeDisc;
    }

    public void setHomeBeforeDisc(BigDecimal homeBeforeDisc) {
        this.homeBeforeDisc = homeBeforeDisc;
    }

    public BigDecimal getHomeTotalDisc() {
        return homeTotalDisc;
    }

    public void setHomeTotalDisc(BigDecimal homeTotalDisc) {
        this.homeTotalDisc = homeTotalDisc;
    }

    /**
     * Returns the stored value with whatever scale it was set with. For example, copyCounts set to
     * 2.0 makes intValueExact return 2, but 2.5 makes it throw.
     */
    public BigDecimal getCopyCounts() {
        return copyCounts;
    }

    public void setCopyCounts(BigDecimal copyCounts) {
        this.copyCounts = copyCounts;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getActiveFax() {
        return activeFax;
    }

    public void setActiveFax(String activeFax) {
        this.activeFax = activeFax;
    }

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getAddress4() {
        return address4;
    }

    public void setAddress4(String address4) {
        this.address4 = address4;
    }

    public String getAmtSpell() {
        return amtSpell;
    }

    public void setAmtSpell(String amtSpell) {
        this.amtSpell = amtSpell;
    }

    public String getAttnTo() {
        return attnTo;
    }

    public void setAttnTo(String attnTo) {
        this.attnTo = attnTo;
    }

    public BigDecimal getBalAmt() {
        return balAmt;
    }

    public void setBalAmt(BigDecimal balAmt) {
        this.balAmt = balAmt;
    }

    public String getBillAddrKey() {
        return billAddrKey;
    }

    public void setBillAddrKey(String billAddrKey) {
        this.billAddrKey = billAddrKey;
    }

    public BigInteger getCartonKey() {
        return cartonKey;
    }

    public void setCartonKey(BigInteger cartonKey) {
        this.cartonKey = cartonKey;
    }

    public Date getCompleteDocDate() {
        return completeDocDate;
    }

    public void setCompleteDocDate(Date completeDocDate) {
        this.completeDocDate = completeDocDate;
    }

    public String getCompleteDocId() {
        return completeDocId;
    }

    public void setCompleteDocId(String completeDocId) {
        this.completeDocId = completeDocId;
    }

    public String getCompleteSrcCode() {
        return completeSrcCode;
    }

    public void setCompleteSrcCode(String completeSrcCode) {
        this.completeSrcCode = completeSrcCode;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
    }

    public String getDaddress1() {
        return daddress1;
    }

    public void setDaddress1(String daddress1) {
        this.daddress1 = daddress1;
    }

    public String getDattnTo() {
        return dattnTo;
    }

    public void setDattnTo(String dattnTo) {
        this.dattnTo = dattnTo;
    }

    public String getDlyAddrKey() {
        return dlyAddrKey;
    }

    public void setDlyAddrKey(String dlyAddrKey) {
        this.dlyAddrKey = dlyAddrKey;
    }

    public Date getDlyDate() {
        return dlyDate;
    }

    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
    }

    public String getDpostalcode() {
        return dpostalcode;
    }

    public void setDpostalcode(String dpostalcode) {
        this.dpostalcode = dpostalcode;
    }

    public String getEinvCode1() {
        return einvCode1;
    }

    public void setEinvCode1(String einvCode1) {
        this.einvCode1 = einvCode1;
    }

    public String getEinvCode2() {
        return einvCode2;
    }

    public void setEinvCode2(String einvCode2) {
        this.einvCode2 = einvCode2;
    }

    public String getEinvCode3() {
        return einvCode3;
    }

    public void setEinvCode3(String einvCode3) {
        this.einvCode3 = einvCode3;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    /**
     * Returns raw text. Code that expects a number must parse it and handle null or empty strings
     * itself.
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

    public BigDecimal getInvAmt() {
        return invAmt;
    }

    public void setInvAmt(BigDecimal invAmt) {
        this.invAmt = invAmt;
    }

    public String getInvPostKey() {
        return invPostKey;
    }

    public void setInvPostKey(String invPostKey) {
        this.invPostKey = invPostKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(BigDecimal payAmt) {
        this.payAmt = payAmt;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Date getPostDate() {
        return postDate;
    }

    public void setPostDate(Date postDate) {
        this.postDate = postDate;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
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

    public Date getSrcLastupdate() {
        return srcLastupdate;
    }

    public void setSrcLastupdate(Date srcLastupdate) {
        this.srcLastupdate = srcLastupdate;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public Date getTtCompletDate() {
        return ttCompletDate;
    }

    public void setTtCompletDate(Date ttCompletDate) {
        this.ttCompletDate = ttCompletDate;
    }

    public BigInteger getVouPostKey() {
        return vouPostKey;
    }

    public void setVouPostKey(BigInteger vouPostKey) {
        this.vouPostKey = vouPostKey;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * The getter name yields the bean property lastupdate. This is a Date, distinct from the
     * String timeStamp and from lastupdateUserId.
     */
    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getDlyTime() {
        return dlyTime;
    }

    public void setDlyTime(String dlyTime) {
        this.dlyTime = dlyTime;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public Date getDoDate() {
        return doDate;
    }

    public void setDoDate(Date doDate) {
        this.doDate = doDate;
    }

    public String getDaddrName() {
        return daddrName;
    }

    public void setDaddrName(String daddrName) {
        this.daddrName = daddrName;
    }

    public String getDaddress2() {
        return daddress2;
    }

    public void setDaddress2(String daddress2) {
        this.daddress2 = daddress2;
    }

    public String getDaddress3() {
        return daddress3;
    }

    public void setDaddress3(String daddress3) {
        this.daddress3 = daddress3;
    }

    public String getDaddress4() {
        return daddress4;
    }

    public void setDaddress4(String daddress4) {
        this.daddress4 = daddress4;
    }

    public String getDphone() {
        return dphone;
    }

    public void setDphone(String dphone) {
        this.dphone = dphone;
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

    /**
     * This is the last accessor pair. A new column follows the same pattern: an annotated field of
     * a serializable type plus a getter and setter named after that field.
     */
    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }
}
