/*
 * Maps each POSLINE column to a private field through @Column, read and written only through plain
 * getter and setter pairs. Besides its own BigDecimal REC_KEY, the row carries many BigInteger key
 * columns such as MAIN_REC_KEY, MAS_REC_KEY and SRC_REC_KEY, plus numbered series of category,
 * batch, reference and stock-attribute columns. No method computes, validates or cross-checks
 * anything: prices, discounts, distributed amounts, taxes and totals stay exactly what callers
 * stored. Every field starts null except deposit, which starts at BigDecimal.ZERO.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POSLINE.
 */
@Table(name = "POSLINE")
public class Posline implements Serializable {

    /**
     * Row key as BigDecimal, while the other key columns of this row are BigInteger; matching one
     * against the other needs a conversion such as new BigDecimal(bigInteger) or
     * bigDecimal.toBigInteger(), and toBigInteger drops any fraction, so 7.9 becomes 7.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * TIME_STAMP is text of up to 64 characters rather than a Date; nothing here parses or orders
     * it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * MAIN_REC_KEY and MAS_REC_KEY are BigInteger, so they hold whole numbers of any size; setting
     * them never touches recKey or any other key field.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * ORG_ID and LOC_ID are declared with length 8, but the setters store any length, so a
     * 10-character id stays in the object unchanged.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * Date fields keep the caller's object; getDocDate returns that same object, so a caller
     * mutating it with setTime also changes this row.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * LINE_NO is a BigDecimal, so line numbers should be compared with compareTo: 1 and 1.0 are
     * unequal under equals but equal under compareTo.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * Single-character codes are boxed Character; an unset one reads as null, and assigning it to
     * a char throws NullPointerException.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "ACC_REC_KEY")
    private BigInteger accRecKey;
    /**
     * APPROVE_EMP_ID, EMP_ID1 and EMP_ID2 are independent 64-character ids; nothing here requires
     * one when another is set.
     */
    @Column(name = "APPROVE_EMP_ID", length = 64)
    private String approveEmpId;
    /**
     * BATCH_ID1 to BATCH_ID4 are four independent columns of the same length; no method shifts or
     * fills them as a list.
     */
    @Column(name = "BATCH_ID1", length = 64)
    private String batchId1;
    @Column(name = "BATCH_ID2", length = 64)
    private String batchId2;
    @Column(name = "BATCH_ID3", length = 64)
    private String batchId3;
    @Column(name = "BATCH_ID4", length = 64)
    private String batchId4;
    /**
     * BRAND_ID is declared with length 16, shorter than the 64 used by most other id columns such
     * as MC_ID and PM_ID.
     */
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    @Column(name = "CAM_PRICE")
    private BigDecimal camPrice;
    @Column(name = "CASH_CARRY_FLG")
    private Character cashCarryFlg;
    /**
     * CAT1_ID to CAT8_ID are eight parallel columns of length 16 each, set and read one by one.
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
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    /**
     * Quantities such as COLLECTION_QTY, RTN_QTY and STK_QTY are BigDecimal, so fractional
     * quantities pass through unchanged; no sign or range check is made.
     */
    @Column(name = "COLLECTION_QTY")
    private BigDecimal collectionQty;
    @Column(name = "COMM_PRICE")
    private BigDecimal commPrice;
    @Column(name = "COMM_RATE")
    private BigDecimal commRate;
    @Column(name = "COST_PRICE")
    private BigDecimal costPrice;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * CURR_ID and CURR_RATE sit side by side, but no method here multiplies any amount by the
     * rate.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    /**
     * Unlike every other field, deposit starts at BigDecimal.ZERO, so a new Posline reads 0 here
     * but null for depositNet and depositTax; setDeposit(null) still stores null.
     */
    @Column(name = "DEPOSIT")
    private BigDecimal deposit = BigDecimal.ZERO;
    /**
     * DEPOSIT_NET and DEPOSIT_TAX are stored apart from DEPOSIT; nothing here keeps the three in
     * step, so changing one leaves the others as they were.
     */
    @Column(name = "DEPOSIT_NET")
    private BigDecimal depositNet;
    @Column(name = "DEPOSIT_REF", length = 128)
    private String depositRef;
    @Column(name = "DEPOSIT_TAX")
    private BigDecimal depositTax;
    @Column(name = "DEPOSIT_TYPE", length = 256)
    private String depositType;
    /**
     * DISC_CHR is declared with length 32 while ORI_DISC_CHR allows 256; a value copied from
     * ORI_DISC_CHR can be longer than 32, and setDiscChr keeps it as is.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_ID", length = 64)
    private String discId;
    @Column(name = "DISC_NAME", length = 256)
    private String discName;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "DISC_TYPE")
    private Character discType;
    @Column(name = "EMP_ID1", length = 64)
    private String empId1;
    @Column(name = "EMP_ID2", length = 64)
    private String empId2;
    @Column(name = "HEADDISC_MC_ID", length = 64)
    private String headdiscMcId;
    /**
     * HEAD_FLG, CASH_CARRY_FLG, TAKEAWAY_FLG, TAX_FLG, TRANS_FLG and VIP_DISC_FLG are raw
     * Character codes; this class defines no allowed values for them.
     */
    @Column(name = "HEAD_FLG")
    private Character headFlg;
    /**
     * INV_DATE is a Date separate from DOC_DATE; no method copies or compares them.
     */
    @Column(name = "INV_DATE")
    private Date invDate;
    @Column(name = "INVMOVE_ID", length = 64)
    private String invmoveId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * Each LINE_DIST_ amount has a separate _TAX column; the pairs for BOUNDLEDISC, HEADDISC and
     * VIPDISC are set independently, and nothing here derives one from the other.
     */
    @Column(name = "LINE_DIST_BOUNDLEDISC")
    private BigDecimal lineDistBoundledisc;
    @Column(name = "LINE_DIST_BOUNDLEDISC_TAX")
    private BigDecimal lineDistBoundlediscTax;
    @Column(name = "LINE_DIST_HEADDISC")
    private BigDecimal lineDistHeaddisc;
    @Column(name = "LINE_DIST_HEADDISC_TAX")
    private BigDecimal lineDistHeaddiscTax;
    @Column(name = "LINE_DIST_VIPDISC")
    private BigDecimal lineDistVipdisc;
    @Column(name = "LINE_DIST_VIPDISC_TAX")
    private BigDecimal lineDistVipdiscTax;
    /**
     * LINE_TAX, LINE_TOTAL, LINE_TOTAL_AFTDISC and LINE_TOTAL_NET are plain stored values; no
     * getter recomputes them from price, quantity or discount fields.
     */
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
    @Column(name = "MC_ID", length = 64)
    private String mcId;
    /**
     * MIN_PRICE is stored next to the other prices, but no setter compares NET_PRICE or any other
     * price against it, so a price below it is kept as given.
     */
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    /**
     * The ORI_ fields hold their own values next to DISC_CHR, DISC_NUM, LIST_PRICE and NET_PRICE;
     * setting one side never changes the other.
     */
    @Column(name = "ORI_DISC_CHR", length = 256)
    private String oriDiscChr;
    @Column(name = "ORI_DISC_NUM")
    private BigDecimal oriDiscNum;
    @Column(name = "ORI_LIST_PRICE")
    private BigDecimal oriListPrice;
    @Column(name = "ORI_NET_PRICE")
    private BigDecimal oriNetPrice;
    /**
     * ORI_REC_KEY, like the SRC_, STK_, STC_, PBCAM_ and ACC_ keys, is BigInteger, while this
     * row's own REC_KEY is BigDecimal.
     */
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "PASS_CODE", length = 256)
    private String passCode;
    /**
     * PBCAM_CODE, PBCAM_DOC_ID, PBCAM_LOC_ID and PBCAM_REC_KEY are set field by field; nothing
     * here makes sure all four are filled together.
     */
    @Column(name = "PBCAM_CODE", length = 256)
    private String pbcamCode;
    @Column(name = "PBCAM_DOC_ID", length = 64)
    private String pbcamDocId;
    @Column(name = "PBCAM_LOC_ID", length = 64)
    private String pbcamLocId;
    @Column(name = "PBCAM_REC_KEY")
    private BigInteger pbcamRecKey;
    @Column(name = "PLU_ID", length = 64)
    private String pluId;
    @Column(name = "PM_ID", length = 64)
    private String pmId;
    @Column(name = "POS_NO", length = 256)
    private String posNo;
    /**
     * PTS is a BigDecimal, so fractional points are kept with the caller's scale.
     */
    @Column(name = "PTS")
    private BigDecimal pts;
    /**
     * REF1 to REF4 allow 512 characters but REF5 to REF8 only 256, so a value that fits ref1 can
     * exceed the declared length of ref5.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "REF5", length = 256)
    private String ref5;
    @Column(name = "REF6", length = 256)
    private String ref6;
    @Column(name = "REF7", length = 256)
    private String ref7;
    @Column(name = "REF8", length = 256)
    private String ref8;
    @Column(name = "REF_NO", length = 256)
    private String refNo;
    /**
     * REMARK and SUB_MC_REMARK are the longest text columns at 2000 characters.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "RETURN_ID", length = 64)
    private String returnId;
    @Column(name = "RTN_QTY")
    private BigDecimal rtnQty;
    /**
     * SHOP_ID and STORE_ID are separate 64-character columns; neither is filled from the other.
     */
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SKU_ID", length = 128)
    private String skuId;
    /**
     * SRC_CODE, SRC_DOC_ID, SRC_LOC_ID, SRC_REC_KEY and SRC_LINE_REC_KEY are independent; setting
     * SRC_REC_KEY does not set SRC_LINE_REC_KEY, and SRC_LOC_ID shares the length 8 of LOC_ID.
     */
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRN_ID", length = 64)
    private String srnId;
    @Column(name = "STC_REC_KEY")
    private BigInteger stcRecKey;
    /**
     * Each of STKATTR1 to STKATTR5 pairs a value column with an _ID column, both of length 16; the
     * setters keep the two halves independent.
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
     * STK_ID allows 32 characters while SKU_ID allows 128 and PLU_ID 64; each is stored
     * separately.
     */
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "STK_REC_KEY")
    private BigInteger stkRecKey;
    @Column(name = "STORE_ID", length = 64)
    private String storeId;
    @Column(name = "SUB_MC_ID", length = 64)
    private String subMcId;
    @Column(name = "SUB_MC_REMARK", length = 2000)
    private String subMcRemark;
    @Column(name = "SUB_PM_ID", length = 64)
    private String subPmId;
    @Column(name = "TAKEAWAY_FLG")
    private Character takeawayFlg;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    /**
     * TAX_ID is declared with length 8, while TAX_INV_NO and TAX_REF_NO are separate text columns
     * of 128 and 256.
     */
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TAX_INV_NO", length = 128)
    private String taxInvNo;
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    @Column(name = "TAX_REF_NO", length = 256)
    private String taxRefNo;
    /**
     * TRACE_REC_KEY is text of up to 256 characters, unlike the numeric key columns, so a numeric
     * key must be turned into a String before it is stored here.
     */
    @Column(name = "TRACE_REC_KEY", length = 256)
    private String traceRecKey;
    @Column(name = "TRANS_FLG")
    private Character transFlg;
    @Column(name = "TRANS_TYPE")
    private Character transType;
    /**
     * TRN_COST_PRICE is stored apart from COST_PRICE; neither is derived from the other.
     */
    @Column(name = "TRN_COST_PRICE")
    private BigDecimal trnCostPrice;
    /**
     * TYPE is a String of up to 32 characters, separate from the Character LINE_TYPE and
     * TRANS_TYPE.
     */
    @Column(name = "TYPE", length = 32)
    private String type;
    /**
     * UOM_ID is a 16-character code; no quantity in this class is converted by unit.
     */
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "VIP_DISC")
    private BigDecimal vipDisc;
    @Column(name = "VIP_DISC_FLG")
    private Character vipDiscFlg;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;

    /**
     * No-argument constructor used by JPA-style mappers; after it, every field is null except
     * deposit, which is BigDecimal.ZERO.
     */
    public Posline() {
    }

    /**
     * Sets only the row key; deposit still starts at BigDecimal.ZERO through its initializer, and
     * everything else is null.
     */
    public Posline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * Returns the stored key object itself; compare keys with compareTo, since equals also weighs
     * scale.
     */
    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Stores the string as is; nothing checks it against any format.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    /**
     * Stores the BigInteger reference as given, null included; recKey and masRecKey are left
     * untouched.
     */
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

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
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

    public BigInteger getAccRecKey() {
        return accRecKey;
    }

    public void setAccRecKey(BigInteger accRecKey) {
        this.accRecKey = accRecKey;
    }

    public String getApproveEmpId() {
        return approveEmpId;
    }

    public void setApproveEmpId(String approveEmpId) {
        this.approveEmpId = approveEmpId;
    }

    public String getBatchId1() {
        return batchId1;
    }

    public void setBatchId1(String batchId1) {
        this.batchId1 = batchId1;
    }

    public String getBatchId2() {
        return batchId2;
    }

    public void setBatchId2(String batchId2) {
        this.batchId2 = batchId2;
    }

    public String getBatchId3() {
        return batchId3;
    }

    public void setBatchId3(String batchId3) {
        this.batchId3 = batchId3;
    }

    public String getBatchId4() {
        return batchId4;
    }

    public void setBatchId4(String batchId4) {
        this.batchId4 = batchId4;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public BigDecimal getCamPrice() {
        return camPrice;
    }

    public void setCamPrice(BigDecimal camPrice) {
        this.camPrice = camPrice;
    }

    public Character getCashCarryFlg() {
        return cashCarryFlg;
    }

    public void setCashCarryFlg(Character cashCarryFlg) {
        this.cashCarryFlg = cashCarryFlg;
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

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public BigDecimal getCollectionQty() {
        return collectionQty;
    }

    public void setCollectionQty(BigDecimal collectionQty) {
        this.collectionQty = collectionQty;
    }

    public BigDecimal getCommPrice() {
        return commPrice;
    }

    public void setCommPrice(BigDecimal commPrice) {
        this.commPrice = commPrice;
    }

    public BigDecimal getCommRate() {
        return commRate;
    }

    public void setCommRate(BigDecimal commRate) {
        this.commRate = commRate;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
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

    /**
     * Returns ZERO on a fresh instance, so new Posline().getDeposit().add(BigDecimal.TEN) gives 10
     * before any setter runs; after setDeposit(null) the same add throws NullPointerException.
     */
    public BigDecimal getDeposit() {
        return deposit;
    }

    /**
     * Stores the argument as given, null included, replacing the ZERO default.
     */
    public void setDeposit(BigDecimal deposit) {
        this.deposit = deposit;
    }

    /**
     * Unlike getDeposit, returns null until set, so code adding it must test for null first.
     */
    public BigDecimal getDepositNet() {
        return depositNet;
    }

    public void setDepositNet(BigDecimal depositNet) {
        this.depositNet = depositNet;
    }

    public String getDepositRef() {
        return depositRef;
    }

    public void setDepositRef(String depositRef) {
        this.depositRef = depositRef;
    }

    public BigDecimal getDepositTax() {
        return depositTax;
    }

    public void setDepositTax(BigDecimal depositTax) {
        this.depositTax = depositTax;
    }

    public String getDepositType() {
        return depositType;
    }

    public void setDepositType(String depositType) {
        this.depositType = depositType;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public String getDiscId() {
        return discId;
    }

    public void setDiscId(String discId) {
        this.discId = discId;
    }

    public String getDiscName() {
        return discName;
    }

    public void setDiscName(String discName) {
        this.discName = discName;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    /**
     * Returns null until set; code that switches on the result must handle null, because switching
     * on a null Character throws NullPointerException.
     */
    public Character getDiscType() {
        return discType;
    }

    public void setDiscType(Character discType) {
        this.discType = discType;
    }

    public String getEmpId1() {
        return empId1;
    }

    public void setEmpId1(String empId1) {
        this.empId1 = empId1;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    public String getHeaddiscMcId() {
        return headdiscMcId;
    }

    public void setHeaddiscMcId(String headdiscMcId) {
        this.headdiscMcId = headdiscMcId;
    }

    public Character getHeadFlg() {
        return headFlg;
    }

    public void setHeadFlg(Character headFlg) {
        this.headFlg = headFlg;
    }

    public Date getInvDate() {
        return invDate;
    }

    public void setInvDate(Date invDate) {
        this.invDate = invDate;
    }

    public String getInvmoveId() {
        return invmoveId;
    }

    public void setInvmoveId(String invmoveId) {
        this.invmoveId = invmoveId;
    }

    /**
     * Returns the stored Date itself; a caller that changes it also changes this row's last-update
     * time.
     */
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

    public BigDecimal getLineDistBoundledisc() {
        return lineDistBoundledisc;
    }

    public void setLineDistBoundledisc(BigDecimal lineDistBoundledisc) {
        this.lineDistBoundledisc = lineDistBoundledisc;
    }

    public BigDecimal getLineDistBoundlediscTax() {
        return lineDistBoundlediscTax;
    }

    public void setLineDistBoundlediscTax(BigDecimal lineDistBoundlediscTax) {
        this.lineDistBoundlediscTax = lineDistBoundlediscTax;
    }

    public BigDecimal getLineDistHeaddisc() {
        return lineDistHeaddisc;
    }

    public void setLineDistHeaddisc(BigDecimal lineDistHeaddisc) {
        this.lineDistHeaddisc = lineDistHeaddisc;
    }

    public BigDecimal getLineDistHeaddiscTax() {
        return lineDistHeaddiscTax;
    }

    public void setLineDistHeaddiscTax(BigDecimal lineDistHeaddiscTax) {
        this.lineDistHeaddiscTax = lineDistHeaddiscTax;
    }

    public BigDecimal getLineDistVipdisc() {
        return lineDistVipdisc;
    }

    public void setLineDistVipdisc(BigDecimal lineDistVipdisc) {
        this.lineDistVipdisc = lineDistVipdisc;
    }

    public BigDecimal getLineDistVipdiscTax() {
        return lineDistVipdiscTax;
    }

    public void setLineDistVipdiscTax(BigDecimal lineDistVipdiscTax) {
        this.lineDistVipdiscTax = lineDistVipdiscTax;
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

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * NAME allows 512 characters; the getter returns exactly what was stored, without trimming.
     */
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

    /**
     * Sets only the ORI_ value; netPrice keeps its own value.
     */
    public void setOriNetPrice(BigDecimal oriNetPrice) {
        this.oriNetPrice = oriNetPrice;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public String getPassCode() {
        return passCode;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }

    public String getPbcamCode() {
        return pbcamCode;
    }

    public void setPbcamCode(String pbcamCode) {
        this.pbcamCode = pbcamCode;
    }

    public String getPbcamDocId() {
        return pbcamDocId;
    }

    public void setPbcamDocId(String pbcamDocId) {
        this.pbcamDocId = pbcamDocId;
    }

    public String getPbcamLocId() {
        return pbcamLocId;
    }

    public void setPbcamLocId(String pbcamLocId) {
        this.pbcamLocId = pbcamLocId;
    }

    public BigInteger getPbcamRecKey() {
        return pbcamRecKey;
    }

    public void setPbcamRecKey(BigInteger pbcamRecKey) {
        this.pbcamRecKey = pbcamRecKey;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public BigDecimal getPts() {
        return pts;
    }

    public void setPts(BigDecimal pts) {
        this.pts = pts;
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

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getRef5() {
        return ref5;
    }

    public void setRef5(String ref5) {
        this.ref5 = ref5;
    }

    public String getRef6() {
        return ref6;
    }

    public void setRef6(String ref6) {
        this.ref6 = ref6;
    }

    public String getRef7() {
        return ref7;
    }

    public void setRef7(String ref7) {
        this.ref7 = ref7;
    }

    public String getRef8() {
        return ref8;
    }

    public void setRef8(String ref8) {
        this.ref8 = ref8;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    /**
     * Returns the stored quantity, which may be null or negative; no method checks it against
     * STK_QTY or COLLECTION_QTY.
     */
    public BigDecimal getRtnQty() {
        return rtnQty;
    }

    public void setRtnQty(BigDecimal rtnQty) {
        this.rtnQty = rtnQty;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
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

    public String getSrnId() {
        return srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
    }

    public BigInteger getStcRecKey() {
        return stcRecKey;
    }

    public void setStcRecKey(BigInteger stcRecKey) {
        this.stcRecKey = stcRecKey;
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

    public BigInteger getStkRecKey() {
        return stkRecKey;
    }

    public void setStkRecKey(BigInteger stkRecKey) {
        this.stkRecKey = stkRecKey;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSubMcId() {
        return subMcId;
    }

    public void setSubMcId(String subMcId) {
        this.subMcId = subMcId;
    }

    public String getSubMcRemark() {
        return subMcRemark;
    }

    public void setSubMcRemark(String subMcRemark) {
        this.subMcRemark = subMcRemark;
    }

    public String getSubPmId() {
        return subPmId;
    }

    public void setSubPmId(String subPmId) {
        this.subPmId = subPmId;
    }

    public Character getTakeawayFlg() {
        return takeawayFlg;
    }

    public void setTakeawayFlg(Character takeawayFlg) {
        this.takeawayFlg = takeawayFlg;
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

    public String getTaxInvNo() {
        return taxInvNo;
    }

    public void setTaxInvNo(String taxInvNo) {
        this.taxInvNo = taxInvNo;
    }

    /**
     * Returns the stored rate as given; this class neither applies it to any amount nor fixes
     * whether it is held as a fraction or a percentage.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getTaxRefNo() {
        return taxRefNo;
    }

    public void setTaxRefNo(String taxRefNo) {
        this.taxRefNo = taxRefNo;
    }

    public String getTraceRecKey() {
        return traceRecKey;
    }

    public void setTraceRecKey(String traceRecKey) {
        this.traceRecKey = traceRecKey;
    }

    public Character getTransFlg() {
        return transFlg;
    }

    public void setTransFlg(Character transFlg) {
        this.transFlg = transFlg;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public BigDecimal getTrnCostPrice() {
        return trnCostPrice;
    }

    public void setTrnCostPrice(BigDecimal trnCostPrice) {
        this.trnCostPrice = trnCostPrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    /**
     * vipDisc holds a BigDecimal amount next to the Character vipDiscFlg; this class does not tie
     * the amount to the flag.
     */
    public BigDecimal getVipDisc() {
        return vipDisc;
    }

    public void setVipDisc(BigDecimal vipDisc) {
        this.vipDisc = vipDisc;
    }

    /**
     * Returns the boxed flag; use equals to compare it, since == compares Character objects by
     * reference.
     */
    public Character getVipDiscFlg() {
        return vipDiscFlg;
    }

    public void setVipDiscFlg(Character vipDiscFlg) {
        this.vipDiscFlg = vipDiscFlg;
    }

    public String getVipId() {
        return vipId;
    }

    /**
     * Like the other setters, stores the value without trimming or a length check, although VIP_ID
     * is declared with length 64.
     */
    public void setVipId(String vipId) {
        this.vipId = vipId;
    }
}
