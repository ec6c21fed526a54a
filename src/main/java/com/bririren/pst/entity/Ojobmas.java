/*
 * Holds one row of table OJOBMAS as a mutable bean: each private field is tied by a
 * javax.persistence @Column annotation to one column, with a length on text columns, and is read
 * and written only through its own getter and setter. Data enters through the no-arg constructor
 * followed by setters, or through the key-only constructor, and leaves through the getters. No
 * method computes, converts or checks anything, so totals, rates, flags and dates hold exactly
 * what was last set. Every field type is a serializable library type, so a filled instance can go
 * through Java serialization as a whole.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table OJOBMAS.
 */
@Table(name = "OJOBMAS")
public class Ojobmas implements Serializable {

    /**
     * Record key, kept as BigDecimal. Only the constructor at 214 and setRecKey assign it, so an
     * instance made with the no-arg constructor has a null key until setRecKey is called.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length values on String columns describe the mapped column width, for example 8
     * characters here. setOrgId does not check them, so a longer string is kept in the object as
     * given and meets the limit only when the row is written.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * java.util.Date is mutable, and getDocDate and setDocDate pass the same reference in and out.
     * A caller that calls setTime on the returned object therefore changes this row's DOC_DATE as
     * well.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * Single-character columns use the boxed Character, so null stands for an empty column, apart
     * from every real char value. Compare with equals rather than ==, because Character caches
     * only values up to 127 and other boxed values may be distinct objects.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ADDR_NAME", length = 256)
    private String addrName;
    /**
     * The ten ANA_ID columns are declared in text order, with ANA_ID10 directly after ANA_ID1 and
     * then 2 to 9. Each is an independent 32-character column with its own getter and setter, and
     * no array or loop ties them together.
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
    @Column(name = "ATTN_TO", length = 256)
    private String attnTo;
    /**
     * Money and rate columns use BigDecimal. BigDecimal.equals also compares scale, so 1.0 and
     * 1.00 are not equal, while compareTo returns 0 for them. Code that checks whether two amounts
     * match should use compareTo.
     */
    @Column(name = "BEFORE_DISC")
    private BigDecimal beforeDisc;
    /**
     * BILL_ADDR_KEY, DLY_ADDR_KEY, DN_REC_KEY and INVTRN_REC_KEY are BigInteger while REC_KEY is
     * BigDecimal. A BigDecimal never equals a BigInteger, so comparing such a key with recKey
     * needs a conversion first, for example recKey.toBigInteger().
     */
    @Column(name = "BILL_ADDR_KEY")
    private BigInteger billAddrKey;
    @Column(name = "BOX_TYPE")
    private Character boxType;
    @Column(name = "CITY_ID", length = 64)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 64)
    private String countryId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * CURR_RATE is stored independently of the HOME_* totals at 118 to 122. Nothing in this class
     * multiplies or divides by it, so changing the rate leaves those totals as they were.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    /**
     * CUST_SUPPLY_FRAME and CUST_SUPPLY_LENS are separate Character columns. Either can be set,
     * cleared to null or left unset without affecting the other.
     */
    @Column(name = "CUST_SUPPLY_FRAME")
    private Character custSupplyFrame;
    @Column(name = "CUST_SUPPLY_LENS")
    private Character custSupplyLens;
    /**
     * The D-prefixed columns from here to DZONE_ID at 98 parallel ADDR_NAME, ATTN_TO, CITY_ID,
     * COUNTRY_ID, STATE_ID and ZONE_ID with the same lengths. No code here copies one set into the
     * other, so both must be filled explicitly.
     */
    @Column(name = "DADDR_NAME", length = 256)
    private String daddrName;
    @Column(name = "DATTN_TO", length = 256)
    private String dattnTo;
    @Column(name = "DCITY_ID", length = 64)
    private String dcityId;
    @Column(name = "DCOUNTRY_ID", length = 64)
    private String dcountryId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "DLY_ADDR_KEY")
    private BigInteger dlyAddrKey;
    /**
     * DLY_DATE is a separate mutable Date. Like DOC_DATE, it is shared with whoever passed it to
     * setDlyDate.
     */
    @Column(name = "DLY_DATE")
    private Date dlyDate;
    @Column(name = "DN_REC_KEY")
    private BigInteger dnRecKey;
    @Column(name = "DOMINANT_EYE", length = 256)
    private String dominantEye;
    @Column(name = "DSTATE_ID", length = 64)
    private String dstateId;
    @Column(name = "DZONE_ID", length = 64)
    private String dzoneId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "FRAME_MATERIAL", length = 256)
    private String frameMaterial;
    /**
     * FRAME_RECEIVE_DATE and FRAME_RECEIVE_USER_ID at 106 are set by separate setters. One can be
     * present while the other is null, and code that needs both must set them together. The same
     * holds for the LENS_RECEIVE pair at 132 and 134 and the OJOB_COMPLETE pair at 144 and 146.
     */
    @Column(name = "FRAME_RECEIVE_DATE")
    private Date frameReceiveDate;
    @Column(name = "FRAME_RECEIVE_USER_ID", length = 64)
    private String frameReceiveUserId;
    @Column(name = "FRAME_SHAPE", length = 256)
    private String frameShape;
    /**
     * FRAME_STATUS and FRAME_TYPE are stored as single characters with no allowed set enforced
     * here. Any char, or null, is accepted and written as given. LENS_STATUS, LENS_TYPE and
     * OJOB_STATUS behave the same way.
     */
    @Column(name = "FRAME_STATUS")
    private Character frameStatus;
    @Column(name = "FRAME_TYPE")
    private Character frameType;
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    @Column(name = "GROSS_MARGIN")
    private BigDecimal grossMargin;
    /**
     * The HOME_* amounts are held beside GRANT_TOTAL, TOTAL_NET and TOTAL_TAX without any link.
     * Setting one total never updates the others, so callers must keep them consistent themselves.
     */
    @Column(name = "HOME_GRAND_TOTAL")
    private BigDecimal homeGrandTotal;
    @Column(name = "HOME_TOTAL_NET")
    private BigDecimal homeTotalNet;
    @Column(name = "HOME_TOTAL_TAX")
    private BigDecimal homeTotalTax;
    @Column(name = "INVTRN_REC_KEY")
    private BigInteger invtrnRecKey;
    /**
     * Prism and shift direction columns for left and right are each 256-character strings. Each
     * side has its own setters, and neither side is derived from the other.
     */
    @Column(name = "LEFT_PRISM1_DIR", length = 256)
    private String leftPrism1Dir;
    @Column(name = "LEFT_PRISM2_DIR", length = 256)
    private String leftPrism2Dir;
    @Column(name = "LEFT_SHIFT_DIRECTION", length = 256)
    private String leftShiftDirection;
    @Column(name = "LENS_RECEIVE_DATE")
    private Date lensReceiveDate;
    @Column(name = "LENS_RECEIVE_USER_ID", length = 64)
    private String lensReceiveUserId;
    @Column(name = "LENS_STATUS")
    private Character lensStatus;
    @Column(name = "LENS_TYPE")
    private Character lensType;
    @Column(name = "LUMPSUM_DISC")
    private BigDecimal lumpsumDisc;
    /**
     * NAME allows 512 characters, wider than the 256-character address name columns. The setter
     * accepts any length, so trimming to fit is up to the caller.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "OJOB_COMPLETE_DATE")
    private Date ojobCompleteDate;
    @Column(name = "OJOB_COMPLETE_USER_ID", length = 64)
    private String ojobCompleteUserId;
    @Column(name = "OJOB_STATUS")
    private Character ojobStatus;
    @Column(name = "ORDER_TYPE")
    private Character orderType;
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * REMARK is the widest text column at 2000 characters.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "RIGHT_PRISM1_DIR", length = 256)
    private String rightPrism1Dir;
    @Column(name = "RIGHT_PRISM2_DIR", length = 256)
    private String rightPrism2Dir;
    @Column(name = "RIGHT_SHIFT_DIRECTION", length = 256)
    private String rightShiftDirection;
    @Column(name = "ROUTE_ID", length = 64)
    private String routeId;
    @Column(name = "SALESCAT1_ID", length = 64)
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID", length = 64)
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID", length = 64)
    private String salescat3Id;
    @Column(name = "SALETYPE_ID", length = 64)
    private String saletypeId;
    @Column(name = "STATE_ID", length = 64)
    private String stateId;
    /**
     * TAX_FLG, TAX_ID and TAX_RATE are independent fields. TOTAL_TAX at 194 is not recalculated
     * when any of them changes.
     */
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    /**
     * TOTAL_COST, TOTAL_DISC, TOTAL_NET, TOTAL_PROFIT and TOTAL_QTY are stored values, not
     * computed ones. For example, setting TOTAL_COST to 80 and TOTAL_NET to 100 leaves
     * TOTAL_PROFIT null until setTotalProfit is called.
     */
    @Column(name = "TOTAL_COST")
    private BigDecimal totalCost;
    @Column(name = "TOTAL_DISC")
    private BigDecimal totalDisc;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "TOTAL_PROFIT")
    private BigDecimal totalProfit;
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "ZONE_ID", length = 64)
    private String zoneId;
    /**
     * CREATE_DATE, CREATE_USER_ID, LASTUPDATE and LASTUPDATE_USER_ID are ordinary fields. This
     * class fills none of them itself, so whoever saves the row must set them.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * TIME_STAMP is a 64-character String, not a Date. Its content is whatever text the caller
     * stores, and it is not compared or advanced here.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Creates an instance with every field null. A persistence provider typically creates objects
     * through a no-arg constructor and then fills the fields, so removing this constructor would
     * stop that path.
     */
    public Ojobmas() {
    }

    /**
     * Sets only the record key and leaves all other columns null. It suits cases where only the
     * key is known, such as building an object that refers to an existing row.
     */
    public Ojobmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * Returns the stored key as it is, or null if none was set. BigDecimal is immutable, so the
     * caller cannot alter this row through the returned value.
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
     * Returns the stored Date object itself, so any change made to it by the caller is a change to
     * this row.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later setTime calls on that object
     * change DOC_DATE here.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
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

    public String getAttnTo() {
        return attnTo;
    }

    public void setAttnTo(String attnTo) {
        this.attnTo = attnTo;
    }

    public BigDecimal getBeforeDisc() {
        return beforeDisc;
    }

    public void setBeforeDisc(BigDecimal beforeDisc) {
        this.beforeDisc = beforeDisc;
    }

    public BigInteger getBillAddrKey() {
        return billAddrKey;
    }

    public void setBillAddrKey(BigInteger billAddrKey) {
        this.billAddrKey = billAddrKey;
    }

    public Character getBoxType() {
        return boxType;
    }

    public void setBoxType(Character boxType) {
        this.boxType = boxType;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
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

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Character getCustSupplyFrame() {
        return custSupplyFrame;
    }

    public void setCustSupplyFrame(Character custSupplyFrame) {
        this.custSupplyFrame = custSupplyFrame;
    }

    public Character getCustSupplyLens() {
        return custSupplyLens;
    }

    public void setCustSupplyLens(Character custSupplyLens) {
        this.custSupplyLens = custSupplyLens;
    }

    public String getDaddrName() {
        return daddrName;
    }

    public void setDaddrName(String daddrName) {
        this.daddrName = daddrName;
    }

    public String getDattnTo() {
        return dattnTo;
    }

    public void setDattnTo(String dattnTo) {
        this.dattnTo = dattnTo;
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

    public BigInteger getDlyAddrKey() {
        return dlyAddrKey;
    }

    public void setDlyAddrKey(BigInteger dlyAddrKey) {
        this.dlyAddrKey = dlyAddrKey;
    }

    public Date getDlyDate() {
        return dlyDate;
    }

    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
    }

    public BigInteger getDnRecKey() {
        return dnRecKey;
    }

    public void setDnRecKey(BigInteger dnRecKey) {
        this.dnRecKey = dnRecKey;
    }

    public String getDominantEye() {
        return dominantEye;
    }

    public void setDominantEye(String dominantEye) {
        this.dominantEye = dominantEye;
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

    public String getFrameMaterial() {
        return frameMaterial;
    }

    public void setFrameMaterial(String frameMaterial) {
        this.frameMaterial = frameMaterial;
    }

    public Date getFrameReceiveDate() {
        return frameReceiveDate;
    }

    public void setFrameReceiveDate(Date frameReceiveDate) {
        this.frameReceiveDate = frameReceiveDate;
    }

    public String getFrameReceiveUserId() {
        return frameReceiveUserId;
    }

    public void setFrameReceiveUserId(String frameReceiveUserId) {
        this.frameReceiveUserId = frameReceiveUserId;
    }

    public String getFrameShape() {
        return frameShape;
    }

    public void setFrameShape(String frameShape) {
        this.frameShape = frameShape;
    }

    public Character getFrameStatus() {
        return frameStatus;
    }

    public void setFrameStatus(Character frameStatus) {
        this.frameStatus = frameStatus;
    }

    public Character getFrameType() {
        return frameType;
    }

    public void setFrameType(Character frameType) {
        this.frameType = frameType;
    }

    /**
     * Returns the value stored for GRANT_TOTAL, which is not recomputed from TOTAL_NET or
     * TOTAL_TAX.
     */
    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public BigDecimal getGrossMargin() {
        return grossMargin;
    }

    public void setGrossMargin(BigDecimal grossMargin) {
        this.grossMargin = grossMargin;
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

    public BigInteger getInvtrnRecKey() {
        return invtrnRecKey;
    }

    public void setInvtrnRecKey(BigInteger invtrnRecKey) {
        this.invtrnRecKey = invtrnRecKey;
    }

    public String getLeftPrism1Dir() {
        return leftPrism1Dir;
    }

    public void setLeftPrism1Dir(String leftPrism1Dir) {
        this.leftPrism1Dir = leftPrism1Dir;
    }

    public String getLeftPrism2Dir() {
        return leftPrism2Dir;
    }

    public void setLeftPrism2Dir(String leftPrism2Dir) {
        this.leftPrism2Dir = leftPrism2Dir;
    }

    public String getLeftShiftDirection() {
        return leftShiftDirection;
    }

    public void setLeftShiftDirection(String leftShiftDirection) {
        this.leftShiftDirection = leftShiftDirection;
    }

    public Date getLensReceiveDate() {
        return lensReceiveDate;
    }

    public void setLensReceiveDate(Date lensReceiveDate) {
        this.lensReceiveDate = lensReceiveDate;
    }

    public String getLensReceiveUserId() {
        return lensReceiveUserId;
    }

    public void setLensReceiveUserId(String lensReceiveUserId) {
        this.lensReceiveUserId = lensReceiveUserId;
    }

    public Character getLensStatus() {
        return lensStatus;
    }

    public void setLensStatus(Character lensStatus) {
        this.lensStatus = lensStatus;
    }

    public Character getLensType() {
        return lensType;
    }

    public void setLensType(Character lensType) {
        this.lensType = lensType;
    }

    public BigDecimal getLumpsumDisc() {
        return lumpsumDisc;
    }

    public void setLumpsumDisc(BigDecimal lumpsumDisc) {
        this.lumpsumDisc = lumpsumDisc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getOjobCompleteDate() {
        return ojobCompleteDate;
    }

    public void setOjobCompleteDate(Date ojobCompleteDate) {
        this.ojobCompleteDate = ojobCompleteDate;
    }

    public String getOjobCompleteUserId() {
        return ojobCompleteUserId;
    }

    public void setOjobCompleteUserId(String ojobCompleteUserId) {
        this.ojobCompleteUserId = ojobCompleteUserId;
    }

    /**
     * Returns the boxed status character, which may be null. Unboxing it into a char without a
     * null check throws NullPointerException.
     */
    public Character getOjobStatus() {
        return ojobStatus;
    }

    public void setOjobStatus(Character ojobStatus) {
        this.ojobStatus = ojobStatus;
    }

    public Character getOrderType() {
        return orderType;
    }

    public void setOrderType(Character orderType) {
        this.orderType = orderType;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRightPrism1Dir() {
        return rightPrism1Dir;
    }

    public void setRightPrism1Dir(String rightPrism1Dir) {
        this.rightPrism1Dir = rightPrism1Dir;
    }

    public String getRightPrism2Dir() {
        return rightPrism2Dir;
    }

    public void setRightPrism2Dir(String rightPrism2Dir) {
        this.rightPrism2Dir = rightPrism2Dir;
    }

    public String getRightShiftDirection() {
        return rightShiftDirection;
    }

    public void setRightShiftDirection(String rightShiftDirection) {
        this.rightShiftDirection = rightShiftDirection;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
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

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    /**
     * Returns TOTAL_COST exactly as last set, with its scale kept. For example, a value set as
     * 10.50 comes back as 10.50, not 10.5.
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

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Returns the shared CREATE_DATE reference, so callers that must not change the row should
     * copy it first.
     */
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

    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * Stores the given LASTUPDATE reference unchanged, and null is accepted. Nothing here sets
     * this field automatically when other setters run.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    /**
     * Returns the stored text unchanged. Because it is a String, the caller cannot alter this row
     * through it.
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
