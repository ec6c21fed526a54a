/*
 * Carries one WOCHGOPT row as a mutable bean. Its fields are tagged with javax.persistence @Column
 * names and text lengths, and each is read and replaced by a getter and setter that do nothing
 * else. Only a no-argument constructor exists, so every field, recKey included, begins null and is
 * filled one setter at a time. No method reads a second field, so dates, quantities and prices are
 * never derived from one another inside this class.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * A row of table WOCHGOPT: an operation of a WOCHGMAS work order change.
 */
public class Wochgopt implements Serializable {

    /**
     * Kept fixed so serialized objects stay readable after fields change; fields absent from an
     * older stream come back null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * recKey is BigDecimal while mainRecKey, masRecKey and the other keys are BigInteger, so
     * comparing them needs a conversion. BigDecimal.equals also treats 7 and 7.0 as different
     * because it compares scale.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * timeStamp is kept as text of up to 64 characters; nothing here sets or refreshes it when
     * other fields change.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * optNo and preOptNo are strings, so compareTo orders them character by character: "10" sorts
     * before "9" because '1' comes before '9'. Nothing here checks that preOptNo names an existing
     * optNo or differs from it.
     */
    @Column(name = "OPT_NO", length = 64)
    private String optNo;
    @Column(name = "PRE_OPT_NO", length = 64)
    private String preOptNo;
    @Column(name = "OPT_ID", length = 32)
    private String optId;
    /**
     * A boxed Character that is null until set; unboxing that null to a char throws
     * NullPointerException.
     */
    @Column(name = "OPT_TYPE")
    private Character optType;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    /**
     * startDate, endDate and duration are stored separately. Setting the two dates does not
     * recompute duration, and no check keeps endDate after startDate. The Date objects are kept
     * and returned as the same instances, so changing one from outside alters this row.
     */
    @Column(name = "START_DATE")
    private Date startDate;
    @Column(name = "END_DATE")
    private Date endDate;
    @Column(name = "DURATION")
    private BigDecimal duration;
    /**
     * The six quantities are independent BigDecimals, and changing compQty does not reduce
     * openQty. Any total across them, such as openQty plus compQty, must be kept by the caller,
     * and a null field makes such a sum throw.
     */
    @Column(name = "OPEN_QTY")
    private BigDecimal openQty;
    @Column(name = "COMP_QTY")
    private BigDecimal compQty;
    @Column(name = "HOLD_QTY")
    private BigDecimal holdQty;
    @Column(name = "BAD_QTY")
    private BigDecimal badQty;
    @Column(name = "REWORK_QTY")
    private BigDecimal reworkQty;
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPP_NAME", length = 128)
    private String suppName;
    /**
     * convertRate, currId, price and uomId are only stored; no method here converts price by
     * convertRate or checks that currId is set when price is.
     */
    @Column(name = "CONVERT_RATE")
    private BigDecimal convertRate;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "PRICE")
    private BigDecimal price;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * mpsRecKey and the wpo fields are held as given; wpoRecKey, wpoDocId and wpoDocDate are not
     * checked against each other.
     */
    @Column(name = "MPS_REC_KEY")
    private BigInteger mpsRecKey;
    @Column(name = "WPO_LOC_ID", length = 8)
    private String wpoLocId;
    @Column(name = "WPO_REC_KEY")
    private BigInteger wpoRecKey;
    @Column(name = "WPO_DOC_ID", length = 64)
    private String wpoDocId;
    @Column(name = "WPO_DOC_DATE")
    private Date wpoDocDate;
    /**
     * The src fields match those of the other WOCHG row classes in name and width but are set
     * independently here.
     */
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    /**
     * The only constructor. Unlike the sibling row classes there is no form taking recKey, so the
     * key must be assigned through setRecKey.
     */
    public Wochgopt() {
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

    public String getOptNo() {
        return optNo;
    }

    public void setOptNo(String optNo) {
        this.optNo = optNo;
    }

    public String getPreOptNo() {
        return preOptNo;
    }

    public void setPreOptNo(String preOptNo) {
        this.preOptNo = preOptNo;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public Character getOptType() {
        return optType;
    }

    public void setOptType(Character optType) {
        this.optType = optType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Returns whatever duration was last set, even if the dates have changed since then.
     */
    public BigDecimal getDuration() {
        return duration;
    }

    public void setDuration(BigDecimal duration) {
        this.duration = duration;
    }

    public BigDecimal getOpenQty() {
        return openQty;
    }

    public void setOpenQty(BigDecimal openQty) {
        this.openQty = openQty;
    }

    public BigDecimal getCompQty() {
        return compQty;
    }

    public void setCompQty(BigDecimal compQty) {
        this.compQty = compQty;
    }

    public BigDecimal getHoldQty() {
        return holdQty;
    }

    public void setHoldQty(BigDecimal holdQty) {
        this.holdQty = holdQty;
    }

    public BigDecimal getBadQty() {
        return badQty;
    }

    public void setBadQty(BigDecimal badQty) {
        this.badQty = badQty;
    }

    public BigDecimal getReworkQty() {
        return reworkQty;
    }

    public void setReworkQty(BigDecimal reworkQty) {
        this.reworkQty = reworkQty;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    public BigDecimal getConvertRate() {
        return convertRate;
    }

    public void setConvertRate(BigDecimal convertRate) {
        this.convertRate = convertRate;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigInteger getMpsRecKey() {
        return mpsRecKey;
    }

    public void setMpsRecKey(BigInteger mpsRecKey) {
        this.mpsRecKey = mpsRecKey;
    }

    public String getWpoLocId() {
        return wpoLocId;
    }

    public void setWpoLocId(String wpoLocId) {
        this.wpoLocId = wpoLocId;
    }

    public BigInteger getWpoRecKey() {
        return wpoRecKey;
    }

    public void setWpoRecKey(BigInteger wpoRecKey) {
        this.wpoRecKey = wpoRecKey;
    }

    public String getWpoDocId() {
        return wpoDocId;
    }

    public void setWpoDocId(String wpoDocId) {
        this.wpoDocId = wpoDocId;
    }

    public Date getWpoDocDate() {
        return wpoDocDate;
    }

    public void setWpoDocDate(Date wpoDocDate) {
        this.wpoDocDate = wpoDocDate;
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

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    /**
     * Stores the document id string without checking it against the 64-character column width.
     */
    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }
}
