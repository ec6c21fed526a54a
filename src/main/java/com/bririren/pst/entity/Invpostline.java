/*
 * Carries one posting line as a wide mutable bean: @Column binds each field to a column name and
 * length, and each get/set pair stores and returns its reference unchanged, with no checks,
 * defaults or computed values. The row keeps its own REC_KEY as a BigDecimal and its references to
 * other rows, MAS_REC_KEY, MAIN_REC_KEY, SRC_REC_KEY and SRC_LINE_REC_KEY, as BigInteger, so keys
 * must be converted before comparison in Java. Quantity, value, price, currency and period fields
 * sit side by side, and the creator and last-update columns are plain fields that nothing here
 * fills automatically.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Invpostline implements Serializable {

    /**
     * Fixed so serialized instances keep loading across recompiles; a stream written with a
     * different UID is rejected when read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal.equals counts scale, so 3 and 3.0 are unequal; compareTo returns 0 for them and
     * is the way to match keys.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Held as BigDecimal, so the same scale rule applies when sorting or matching line numbers:
     * compareTo, not equals.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    /**
     * ANA_ID1 to ANA_ID10 are ten independent text columns, each 32 long; ANA_ID10 is declared
     * right after ANA_ID1, and declaration order has no effect because each field names its column
     * explicitly.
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
     * BATCH_DATE and the four BATCH_ID columns are set separately; nothing here derives the date
     * from an ID or the reverse.
     */
    @Column(name = "BATCH_DATE")
    private Date batchDate;

    /**
     * BATCH_ID1 is 32 long while BATCH_ID2 to BATCH_ID4 are 256; the setters do not check length.
     */
    @Column(name = "BATCH_ID1", length = 32)
    private String batchId1;

    @Column(name = "BATCH_ID2", length = 256)
    private String batchId2;

    @Column(name = "BATCH_ID3", length = 256)
    private String batchId3;

    @Column(name = "BATCH_ID4", length = 256)
    private String batchId4;

    @Column(name = "CONSIGN_CUST_ID", length = 32)
    private String consignCustId;

    /**
     * CURR_ID and CURR_RATE are stored as given; no method applies the rate to SRC_PRICE or
     * STK_VALUE.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;

    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    /**
     * CUST_ID and SUPP_ID are 16 long and CONSIGN_CUST_ID 32; none is checked against another.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    /**
     * Like every Date field here, this one is mutable and shared with callers by both getter and
     * setter.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;

    @Column(name = "DOC_ID", length = 64)
    private String docId;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    /**
     * FPERIOD and FYEAR are boxed Shorts: they hold -32768 to 32767, may be null, and throw
     * NullPointerException if a null is unboxed to short.
     */
    @Column(name = "FPERIOD")
    private Short fperiod;

    @Column(name = "FYEAR")
    private Short fyear;

    /**
     * INV_POST_KEY is text of up to 256 characters, unlike the numeric record keys below.
     */
    @Column(name = "INV_POST_KEY", length = 256)
    private String invPostKey;

    @Column(name = "INVMOVE_ID", length = 32)
    private String invmoveId;

    @Column(name = "MARKING", length = 32)
    private String marking;

    /**
     * MOVE_FLG and STATUS_FLG are boxed Characters, null until set.
     */
    @Column(name = "MOVE_FLG")
    private Character moveFlg;

    /**
     * ORI_IN_DATE is a separate Date from DOC_DATE and BATCH_DATE; none is derived from another
     * here.
     */
    @Column(name = "ORI_IN_DATE")
    private Date oriInDate;

    @Column(name = "OUR_REF", length = 128)
    private String ourRef;

    @Column(name = "PROJ_ID", length = 16)
    private String projId;

    /**
     * REF1 to REF4 are 512 long, wider than OUR_REF and YOUR_REF at 128.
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
     * REMARK is declared 2000 long, the widest column in this class.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "SKU_ID", length = 128)
    private String skuId;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    /**
     * SRC_LINE_REC_KEY and SRC_REC_KEY are BigInteger; converting a BigDecimal key with
     * toBigInteger() gives 42 for 42 but truncates 42.5 to 42, and a BigDecimal never equals a
     * BigInteger.
     */
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;

    /**
     * SRC_PRICE is independent of STK_VALUE and STK_QTY here; no product or quotient is computed.
     */
    @Column(name = "SRC_PRICE")
    private BigDecimal srcPrice;

    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    @Column(name = "SRN_ID", length = 32)
    private String srnId;

    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * The quantity may be null, zero or negative; no sign or range is checked.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    @Column(name = "STK_VALUE")
    private BigDecimal stkValue;

    /**
     * Only the five STKATTR text columns are mapped, without the _ID companions that Invoutrline
     * carries.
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

    @Column(name = "SUPP_ID", length = 16)
    private String suppId;

    @Column(name = "UOM", length = 16)
    private String uom;

    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    /**
     * UOM_QTY and UOM_RATIO are not linked to STK_QTY by any method here; each keeps whatever
     * value it was last set to.
     */
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;

    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;

    @Column(name = "USER_ID", length = 32)
    private String userId;

    @Column(name = "VALAREA_ID", length = 32)
    private String valareaId;

    @Column(name = "VSL_ID", length = 32)
    private String vslId;

    @Column(name = "WO_DOC_ID", length = 32)
    private String woDocId;

    @Column(name = "YOUR_REF", length = 128)
    private String yourRef;
    /**
     * MAS_REC_KEY and MAIN_REC_KEY use BigInteger like the source keys, so the same conversion
     * applies when matching them to a BigDecimal REC_KEY.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    /**
     * The creator and last-update columns are ordinary fields: no constructor or setter stamps a
     * user or date, so they stay null unless set explicitly.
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
     * QTYAREA_ID and VALAREA_ID are separate 32-long columns, set independently.
     */
    @Column(name = "QTYAREA_ID", length = 32)
    private String qtyareaId;

    /**
     * Leaves every field null, including all keys and audit columns.
     */
    public Invpostline() {
    }

    /**
     * Sets only REC_KEY; references such as SRC_REC_KEY and MAS_REC_KEY stay null until set.
     */
    public Invpostline(BigDecimal recKey) {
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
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

    public Date getBatchDate() {
        return batchDate;
    }

    public void setBatchDate(Date batchDate) {
        this.batchDate = batchDate;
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

    public String getConsignCustId() {
        return consignCustId;
    }

    public void setConsignCustId(String consignCustId) {
        this.consignCustId = consignCustId;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    /**
     * Returns the boxed value; assigning it to a short when it is null throws
     * NullPointerException.
     */
    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public Short getFyear() {
        return fyear;
    }

    /**
     * Accepts any Short, null included; there is no range check beyond the Short type itself.
     */
    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public String getInvPostKey() {
        return invPostKey;
    }

    public void setInvPostKey(String invPostKey) {
        this.invPostKey = invPostKey;
    }

    public String getInvmoveId() {
        return invmoveId;
    }

    public void setInvmoveId(String invmoveId) {
        this.invmoveId = invmoveId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public Character getMoveFlg() {
        return moveFlg;
    }

    /**
     * Stores any Character or null; no set of allowed flag values is enforced.
     */
    public void setMoveFlg(Character moveFlg) {
        this.moveFlg = moveFlg;
    }

    public Date getOriInDate() {
        return oriInDate;
    }

    public void setOriInDate(Date oriInDate) {
        this.oriInDate = oriInDate;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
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

    public String getRemark() {
        return remark;
    }

    /**
     * Stores the text as given; a string longer than the declared 2000 is not rejected here.
     */
    public void setRemark(String remark) {
        this.remark = remark;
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

    /**
     * Returns the stored BigInteger; being immutable, it cannot be used to alter this object.
     */
    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public BigDecimal getSrcPrice() {
        return srcPrice;
    }

    public void setSrcPrice(BigDecimal srcPrice) {
        this.srcPrice = srcPrice;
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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
     * Stores the reference; BigDecimal is immutable, so later arithmetic by the caller creates new
     * objects and leaves this field as set.
     */
    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getStkValue() {
        return stkValue;
    }

    /**
     * STK_VALUE is set on its own and is not recomputed when STK_QTY or SRC_PRICE changes.
     */
    public void setStkValue(BigDecimal stkValue) {
        this.stkValue = stkValue;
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

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getValareaId() {
        return valareaId;
    }

    public void setValareaId(String valareaId) {
        this.valareaId = valareaId;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getWoDocId() {
        return woDocId;
    }

    public void setWoDocId(String woDocId) {
        this.woDocId = woDocId;
    }

    public String getYourRef() {
        return yourRef;
    }

    public void setYourRef(String yourRef) {
        this.yourRef = yourRef;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    /**
     * Stores the BigInteger as given; null removes the MAS_REC_KEY value.
     */
    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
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

    /**
     * Keeps the caller's Date object, so changing that object afterwards changes CREATE_DATE here
     * too.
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
     * Same sharing as CREATE_DATE: the Date passed in is kept, not copied.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getQtyareaId() {
        return qtyareaId;
    }

    /**
     * Stores the text as given; the 32-character length on QTYAREA_ID is not checked here.
     */
    public void setQtyareaId(String qtyareaId) {
        this.qtyareaId = qtyareaId;
    }
}
