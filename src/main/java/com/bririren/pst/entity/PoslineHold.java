/*
 * Holds one row of the POSLINE_HOLD table as a mutable bean. Each private field is bound to a
 * column by @Column, and each has a getter and setter that read or replace it with no checks,
 * conversion or copying. Values enter only through the setters or the recKey constructor and leave
 * only through the getters, so every field stays null until something sets it. Instances share no
 * state, and the class imposes no order of calls. Every field type is a serializable JDK type, so
 * serializing an instance keeps all of its values.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POSLINE_HOLD.
 */
@Table(name = "POSLINE_HOLD")
public class PoslineHold implements Serializable {

    /**
     * Typed BigDecimal, while the other record-key columns here use BigInteger, so comparing
     * recKey with mainRecKey needs a conversion. recKey.toBigInteger() truncates, turning 5.7 into
     * 5. BigDecimal.equals also compares scale, so 5 and 5.0 are unequal even though compareTo
     * returns 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Kept as text of up to 64 characters, not as a Date, and nothing here parses it. The length
     * only informs schema generation; setTimeStamp does not check it, so an oversized string
     * passes through unchanged.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * BigInteger has no fixed width, so a key cannot overflow while it is held here. Converting it
     * with longValue() silently drops bits beyond 64, whereas longValueExact() throws
     * ArithmeticException instead.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * orgId and locId share the shortest declared string length in the class, 8, along with
     * currId, taxId and srcLocId.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * java.util.Date is mutable, unlike the other field types. See the accessors for how the
     * stored reference is shared.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * Being a BigDecimal, a line number can be fractional, such as 1.5, and nothing requires whole
     * numbers. Ordering lines by it should use compareTo, because equals also compares scale.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * Boxed so that it can be null. Unboxing a null into a char throws NullPointerException.
     * Compare with equals: == on Character only happens to work for cached values up to 127.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "APPROVE_EMP_ID", length = 64)
    private String approveEmpId;
    /**
     * Four parallel batch columns, each 64 characters long, with independent accessors; nothing
     * links one to another.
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
     * Prices and totals use BigDecimal so decimal amounts stay exact: 0.1 added to 0.2 gives
     * exactly 0.3, where double arithmetic gives 0.30000000000000004.
     */
    @Column(name = "CAM_PRICE")
    private BigDecimal camPrice;
    /**
     * One of the single-character flags, together with headFlg, takeawayFlg, taxFlg and
     * vipDiscFlg. The class defines no allowed values, so any char or null is stored.
     */
    @Column(name = "CASH_CARRY_FLG")
    private Character cashCarryFlg;
    /**
     * The create and last-update columns are plain fields; no code here fills them when a row is
     * built or changed, so callers must set them.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * The rate is stored as given. When a caller multiplies an amount by it, the result's scale is
     * the sum of both scales: 12.50 times 7.8 gives 97.500, with scale 3.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    /**
     * The deposit amount and its two text columns, depositRef (128 characters) and depositType
     * (256 characters), are set and read independently.
     */
    @Column(name = "DEPOSIT")
    private BigDecimal deposit;
    @Column(name = "DEPOSIT_REF", length = 128)
    private String depositRef;
    @Column(name = "DEPOSIT_TYPE", length = 256)
    private String depositType;
    /**
     * discChr is declared 32 characters long but oriDiscChr is declared 256, so a value copied
     * from oriDiscChr can be eight times longer than discChr allows.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_ID", length = 64)
    private String discId;
    @Column(name = "DISC_NAME", length = 256)
    private String discName;
    /**
     * The discount amount is only stored. Nothing here applies it to a price or recomputes
     * lineTotal, lineTotalAftdisc or lineTotalNet, so keeping those consistent is left to callers.
     */
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "DISC_TYPE")
    private Character discType;
    /**
     * The two employee columns and approveEmpId are all 64 characters long and have no
     * relationship enforced here.
     */
    @Column(name = "EMP_ID1", length = 64)
    private String empId1;
    @Column(name = "EMP_ID2", length = 64)
    private String empId2;
    /**
     * headdiscMcId, mcId and subMcId all use length 64 and are set independently of one another.
     */
    @Column(name = "HEADDISC_MC_ID", length = 64)
    private String headdiscMcId;
    @Column(name = "HEAD_FLG")
    private Character headFlg;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * The tax amount and the three line totals are separate columns. None is derived from another
     * inside this class.
     */
    @Column(name = "LINE_TAX")
    private BigDecimal lineTax;
    @Column(name = "LINE_TOTAL")
    private BigDecimal lineTotal;
    @Column(name = "LINE_TOTAL_AFTDISC")
    private BigDecimal lineTotalAftdisc;
    @Column(name = "LINE_TOTAL_NET")
    private BigDecimal lineTotalNet;
    /**
     * listPrice, minPrice and netPrice accept any value, including negatives or a netPrice below
     * minPrice, because the setters perform no comparison.
     */
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "MC_ID", length = 64)
    private String mcId;
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    /**
     * The ori-prefixed columns parallel discChr, discNum, listPrice and netPrice with the same
     * Java types, but they are separate fields, and setting one never changes its counterpart.
     */
    @Column(name = "ORI_DISC_CHR", length = 256)
    private String oriDiscChr;
    @Column(name = "ORI_DISC_NUM")
    private BigDecimal oriDiscNum;
    @Column(name = "ORI_LIST_PRICE")
    private BigDecimal oriListPrice;
    @Column(name = "ORI_NET_PRICE")
    private BigDecimal oriNetPrice;
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "PASS_CODE", length = 256)
    private String passCode;
    /**
     * The pbcam group uses a 64-character location column, while locId and srcLocId are declared
     * with length 8.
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
    /**
     * Held as a String of up to 256 characters, so leading zeros survive: "007" stays "007", where
     * a numeric type would make it 7.
     */
    @Column(name = "POS_NO", length = 256)
    private String posNo;
    @Column(name = "PTS")
    private BigDecimal pts;
    /**
     * ref1 through ref4 are declared 512 characters long, but ref5 is declared 256.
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
    @Column(name = "REF_NO", length = 256)
    private String refNo;
    /**
     * remark and subMcRemark share the longest declared length in the class, 2000 characters.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    /**
     * The src group pairs two text ids with two BigInteger keys, and srcLocId matches locId's
     * declared length of 8.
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
    /**
     * Five attribute columns, each paired with an Id column. All ten are declared 16 characters
     * long and are set independently.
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
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * The quantity is a BigDecimal, so it can hold fractions or negative values; the setter does
     * not restrict it.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "STORE_ID", length = 64)
    private String storeId;
    @Column(name = "SUB_MC_ID", length = 64)
    private String subMcId;
    @Column(name = "SUB_MC_REMARK", length = 2000)
    private String subMcRemark;
    @Column(name = "TAKEAWAY_FLG")
    private Character takeawayFlg;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TAX_INV_NO", length = 128)
    private String taxInvNo;
    /**
     * The rate is stored alone; lineTax is not computed from it here.
     */
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    @Column(name = "TAX_REF_NO", length = 256)
    private String taxRefNo;
    /**
     * Unlike the other record-key columns, this one is text up to 256 characters. Turning it into
     * a number needs parsing, and new BigInteger(s) throws NumberFormatException if s is not
     * numeric.
     */
    @Column(name = "TRACE_REC_KEY", length = 256)
    private String traceRecKey;
    /**
     * Boxed like the other single-character columns, so null is possible and unboxing must be
     * guarded.
     */
    @Column(name = "TRANS_TYPE")
    private Character transType;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    /**
     * The VIP amount, its flag and vipId are three separate columns; setting one does not affect
     * the others.
     */
    @Column(name = "VIP_DISC")
    private BigDecimal vipDisc;
    @Column(name = "VIP_DISC_FLG")
    private Character vipDiscFlg;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;

    /**
     * Leaves every field null. A public no-argument constructor is what reflective bean and
     * persistence frameworks use to instantiate a class before calling its setters.
     */
    public PoslineHold() {
    }

    /**
     * Sets only recKey, leaving the other fields null. Passing null yields the same state as the
     * no-argument constructor.
     */
    public PoslineHold(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * BigDecimal is immutable, so handing out the stored reference does not let a caller change
     * this field's value.
     */
    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * The value is not normalised: 5 and 5.00 are stored as given and keep their different scales.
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
     * Returns the stored Date itself, so calling setTime on the result changes this row's docDate.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Stores the caller's Date reference. Later changes the caller makes to that object show up in
     * this row.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    /**
     * Returns the stored BigDecimal as is. Use compareTo rather than equals when matching line
     * numbers.
     */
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

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Like setDocDate, keeps the caller's reference rather than a copy.
     */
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

    public BigDecimal getDeposit() {
        return deposit;
    }

    public void setDeposit(BigDecimal deposit) {
        this.deposit = deposit;
    }

    public String getDepositRef() {
        return depositRef;
    }

    public void setDepositRef(String depositRef) {
        this.depositRef = depositRef;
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

    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * Shares the reference in the same way as the other Date setters.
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
     * Stores the total without checking it against lineTotalAftdisc or lineTotalNet.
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    /**
     * Accepts any value, including null, with no comparison to minPrice.
     */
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

    /**
     * BigInteger is immutable, so this reference can be shared without copying.
     */
    public void setPbcamRecKey(BigInteger pbcamRecKey) {
        this.pbcamRecKey = pbcamRecKey;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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

    /**
     * The quantity is not checked for sign or scale.
     */
    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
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

    /**
     * The value is kept as text; no numeric check takes place here.
     */
    public void setTraceRecKey(String traceRecKey) {
        this.traceRecKey = traceRecKey;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getVipDisc() {
        return vipDisc;
    }

    public void setVipDisc(BigDecimal vipDisc) {
        this.vipDisc = vipDisc;
    }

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
     * Like every setter in the class, this returns void, so calls cannot be chained, and passing
     * null clears the column's value.
     */
    public void setVipId(String vipId) {
        this.vipId = vipId;
    }
}
