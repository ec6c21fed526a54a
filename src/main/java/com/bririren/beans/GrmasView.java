/*
 * Carries one record of many columns: each private field is tied to a column by @Column, which
 * gives the column name and, for strings, a maximum length. A matching getter and setter just read
 * or assign that field. No method derives, checks or converts anything, so every value, null
 * included, comes back exactly as it was stored, and no field depends on another. Amounts and keys
 * use BigDecimal, flags use boxed Character, dates use java.util.Date, and the rest are Strings.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class GrmasView implements Serializable {

    /**
     * Default Java serialization checks this value when reading a stream; with it fixed at 1L,
     * adding fields keeps older streams readable, but changing a field's type, such as recKey from
     * BigDecimal, makes them unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY is a BigDecimal, whose equals also compares scale: 5 and 5.0 are unequal under
     * equals but compareTo returns 0, so key matching should compare numerically.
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
     * Flags are boxed Character, so an unset value stays null; assigning it to a char, or
     * comparing it with == against a char literal, unboxes it and throws NullPointerException when
     * null.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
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
     * BEFORE_DISC and the other amounts are BigDecimal; do arithmetic with add, subtract and
     * multiply rather than through double, where 0.1 + 0.2 gives 0.30000000000000004.
     */
    @Column(name = "BEFORE_DISC")
    private BigDecimal beforeDisc;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    /**
     * CONSIGNMENT_FLG, like the other Character flags, holds a single char; no set of allowed
     * values is enforced in this class.
     */
    @Column(name = "CONSIGNMENT_FLG")
    private Character consignmentFlg;
    /**
     * CONT_ACC allows 16 characters while CONT_ACC_ID allows 32; they are separate columns and
     * nothing here keeps them in step.
     */
    @Column(name = "CONT_ACC", length = 16)
    private String contAcc;
    @Column(name = "CONT_ACC_ID", length = 32)
    private String contAccId;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * CURR_ID is capped at 8 characters; neither it nor CURR_RATE is used in this class to compute
     * any HOME_ amount.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * DCITY_ID, DCOUNTRY_ID, DSTATE_ID and DZONE_ID are separate columns from CITY_ID, COUNTRY_ID,
     * STATE_ID and ZONE_ID, each 32 characters, and setting one never touches its counterpart.
     */
    @Column(name = "DCITY_ID", length = 32)
    private String dcityId;
    @Column(name = "DCOUNTRY_ID", length = 32)
    private String dcountryId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "DSTATE_ID", length = 32)
    private String dstateId;
    @Column(name = "DZONE_ID", length = 32)
    private String dzoneId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * GR_ALERT_SEND_FLG, GR_ALERT_SEND_USER_ID and GR_ALERT_SEND_DATE are independent fields;
     * setting the flag fills neither the user nor the date, so code that records an alert has to
     * set all three itself.
     */
    @Column(name = "GR_ALERT_SEND_FLG")
    private Character grAlertSendFlg;
    @Column(name = "GR_ALERT_SEND_USER_ID")
    private String grAlertSendUserId;
    @Column(name = "GR_DISCREPANCY_FLG")
    private Character grDiscrepancyFlg;
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    /**
     * Each HOME_ total sits beside a TOTAL_ counterpart; no code here converts between them, so a
     * pair agrees only if whoever sets one also sets the other.
     */
    @Column(name = "HOME_GRAND_TOTAL")
    private BigDecimal homeGrandTotal;
    @Column(name = "HOME_TOTAL_CHARGE")
    private BigDecimal homeTotalCharge;
    @Column(name = "HOME_TOTAL_COST")
    private BigDecimal homeTotalCost;
    @Column(name = "HOME_TOTAL_NET")
    private BigDecimal homeTotalNet;
    @Column(name = "HOME_TOTAL_TAX")
    private BigDecimal homeTotalTax;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * LUMPSUM_DISC, DISC_NUM, DISC_CHR and TOTAL_DISC are stored side by side without any rule
     * linking them.
     */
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
    @Column(name = "PURCAT1_ID", length = 32)
    private String purcat1Id;
    @Column(name = "PURCAT2_ID", length = 32)
    private String purcat2Id;
    @Column(name = "PURCAT3_ID", length = 32)
    private String purcat3Id;
    @Column(name = "PURTYPE_ID", length = 32)
    private String purtypeId;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    /**
     * TOTAL_AFTDISC is stored, not derived: changing BEFORE_DISC or TOTAL_DISC through their
     * setters leaves this value as it was.
     */
    @Column(name = "TOTAL_AFTDISC")
    private BigDecimal totalAftdisc;
    @Column(name = "TOTAL_CHARGE")
    private BigDecimal totalCharge;
    @Column(name = "TOTAL_COST")
    private BigDecimal totalCost;
    @Column(name = "TOTAL_DISC")
    private BigDecimal totalDisc;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "TOTAL_RETAIL")
    private BigDecimal totalRetail;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;
    @Column(name = "TRANSACTION_FLG")
    private Character transactionFlg;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;
    @Column(name = "TT_COMPLET_FLG")
    private Character ttCompletFlg;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    @Column(name = "WH_ID", length = 32)
    private String whId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;
    /**
     * OUR_REF allows 128 characters and SUPP_REF 64; longer strings pass the setters unchanged and
     * only meet a limit at the database, if it enforces one.
     */
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    @Column(name = "SUPP_REF", length = 64)
    private String suppRef;
    @Column(name = "HOME_BEFORE_DISC")
    private BigDecimal homeBeforeDisc;
    @Column(name = "HOME_TOTAL_DISC")
    private BigDecimal homeTotalDisc;
    /**
     * INV_POST_KEY is a String of up to 256 characters, not a number like REC_KEY.
     */
    @Column(name = "INV_POST_KEY", length = 256)
    private String invPostKey;
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;
    /**
     * The field and its accessors follow the TOTAL_VOLUMN column name exactly as spelled.
     */
    @Column(name = "TOTAL_VOLUMN")
    private BigDecimal totalVolumn;
    @Column(name = "TOTAL_WEIGHT")
    private BigDecimal totalWeight;
    /**
     * COPY_COUNTS is a BigDecimal; to use it as a count, intValue truncates (2.7 gives 2) while
     * intValueExact throws ArithmeticException for any fractional part.
     */
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;
    /**
     * TIME_STAMP is text of up to 64 characters, not a Date, so compareTo on it orders values
     * character by character.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * CURR_RATE gives no precision or scale in its annotation, so the value keeps whatever scale
     * the setter receives.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    /**
     * Date is mutable and the setter keeps the caller's reference, so changing that Date object
     * afterwards also changes this field.
     */
    @Column(name = "DLY_DATE")
    private Date dlyDate;
    /**
     * NAME allows up to 512 characters, the second widest limit here after REMARK.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    /**
     * REMARK is the widest column in this class at 2000 characters.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "GR_ALERT_SEND_DATE")
    private Date grAlertSendDate;

    /**
     * A public no-argument constructor lets bean tools create the object reflectively before
     * calling setters; it leaves every field null.
     */
    public GrmasView() {
    }

    /**
     * Returns the stored BigDecimal itself; BigDecimal is immutable, so a caller cannot alter this
     * key through the result.
     */
    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Accepts null and any scale; 10 and 10.00 are stored as given and stay distinct under equals.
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
     * Returns the same Date object held in the field, so calling setTime on the result also
     * changes this record.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    /**
     * Character.valueOf('Y').equals(getStatusFlg()) yields false rather than an exception when the
     * flag is null.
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
     * Returns ANA_ID10 as stored; no trimming or padding is applied to any ANA_ID value.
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

    /**
     * May return null when the value was never set, and BigDecimal.add throws NullPointerException
     * on a null argument, so summing amounts needs a null check first.
     */
    public BigDecimal getBeforeDisc() {
        return beforeDisc;
    }

    public void setBeforeDisc(BigDecimal beforeDisc) {
        this.beforeDisc = beforeDisc;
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

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public Character getGrAlertSendFlg() {
        return grAlertSendFlg;
    }

    public void setGrAlertSendFlg(Character grAlertSendFlg) {
        this.grAlertSendFlg = grAlertSendFlg;
    }

    public String getGrAlertSendUserId() {
        return grAlertSendUserId;
    }

    public void setGrAlertSendUserId(String grAlertSendUserId) {
        this.grAlertSendUserId = grAlertSendUserId;
    }

    public Character getGrDiscrepancyFlg() {
        return grDiscrepancyFlg;
    }

    public void setGrDiscrepancyFlg(Character grDiscrepancyFlg) {
        this.grDiscrepancyFlg = grDiscrepancyFlg;
    }

    /**
     * Reads GRANT_TOTAL; to test it against another amount use compareTo, since 100.00 and 100
     * differ under equals.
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

    public BigDecimal getHomeTotalCharge() {
        return homeTotalCharge;
    }

    public void setHomeTotalCharge(BigDecimal homeTotalCharge) {
        this.homeTotalCharge = homeTotalCharge;
    }

    public BigDecimal getHomeTotalCost() {
        return homeTotalCost;
    }

    public void setHomeTotalCost(BigDecimal homeTotalCost) {
        this.homeTotalCost = homeTotalCost;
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

    public String getPurcat1Id() {
        return purcat1Id;
    }

    public void setPurcat1Id(String purcat1Id) {
        this.purcat1Id = purcat1Id;
    }

    public String getPurcat2Id() {
        return purcat2Id;
    }

    public void setPurcat2Id(String purcat2Id) {
        this.purcat2Id = purcat2Id;
    }

    public String getPurcat3Id() {
        return purcat3Id;
    }

    public void setPurcat3Id(String purcat3Id) {
        this.purcat3Id = purcat3Id;
    }

    public String getPurtypeId() {
        return purtypeId;
    }

    public void setPurtypeId(String purtypeId) {
        this.purtypeId = purtypeId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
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

    public BigDecimal getTotalCharge() {
        return totalCharge;
    }

    public void setTotalCharge(BigDecimal totalCharge) {
        this.totalCharge = totalCharge;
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

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public Character getTransactionFlg() {
        return transactionFlg;
    }

    public void setTransactionFlg(Character transactionFlg) {
        this.transactionFlg = transactionFlg;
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

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getSuppRef() {
        return suppRef;
    }

    public void setSuppRef(String suppRef) {
        this.suppRef = suppRef;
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

    public String getInvPostKey() {
        return invPostKey;
    }

    public void setInvPostKey(String invPostKey) {
        this.invPostKey = invPostKey;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }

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

    /**
     * Returns the rate exactly as stored; dividing by it with BigDecimal.divide and no MathContext
     * throws ArithmeticException when the quotient does not terminate, as for 1 divided by 3.
     */
    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public Date getDlyDate() {
        return dlyDate;
    }

    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * Returns the stored Date reference like the other Date getters, so a caller holding it sees
     * any later setTime made on that object elsewhere.
     */
    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Stores the text unchanged; nothing here cuts it to the 2000-character column width.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getGrAlertSendDate() {
        return grAlertSendDate;
    }

    /**
     * Sets only the date; GR_ALERT_SEND_FLG and GR_ALERT_SEND_USER_ID stay as they were.
     */
    public void setGrAlertSendDate(Date grAlertSendDate) {
        this.grAlertSendDate = grAlertSendDate;
    }
}
