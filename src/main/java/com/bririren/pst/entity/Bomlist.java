/*
 * Carries one row of the columns named in its @Column annotations, from REC_KEY to CREATE_DATE, as
 * a mutable bean. Every field uses a wrapper or reference type, so each value, including the
 * Character flags and the Short level, starts null and can be set back to null. Getters and
 * setters only read and write their own field; no method computes, validates or links one field to
 * another.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

/**
 * equals and hashCode are not overridden, so two rows with the same recKey are kept as separate
 * entries in a HashSet or as separate keys in a HashMap.
 */
public class Bomlist implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * timeStamp is a String of up to 64 characters, not a Date, so two values compare as text
     * unless a caller parses them.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * bulkFlg, fixFlg, genFlg, leafFlg, lineType and statusFlg each hold one Character; no allowed
     * values are enforced here, and unboxing a null one into a char throws NullPointerException.
     */
    @Column(name = "BULK_FLG")
    private Character bulkFlg;

    @Column(name = "FIX_FLG")
    private Character fixFlg;

    @Column(name = "GEN_FLG")
    private Character genFlg;

    /**
     * leadTime is a BigDecimal here, so it can carry a fraction such as 2.5, unlike the BigInteger
     * lead time in Bommasorg.
     */
    @Column(name = "LEAD_TIME")
    private BigDecimal leadTime;

    @Column(name = "LEAF_FLG")
    private Character leafFlg;

    /**
     * levelNo is a Short, ranging from -32768 to 32767; assigning an int needs a cast, and (short)
     * 40000 wraps to -25536 without any error.
     */
    @Column(name = "LEVEL_NO")
    private Short levelNo;

    @Column(name = "LINE_TYPE")
    private Character lineType;

    @Column(name = "MAT_NO")
    private BigDecimal matNo;

    /**
     * matQty and srcMatQty are set independently; nothing here derives either one from the other
     * or from shrinkRate.
     */
    @Column(name = "MAT_QTY")
    private BigDecimal matQty;

    @Column(name = "OPT_ID", length = 32)
    private String optId;

    @Column(name = "POSITION", length = 256)
    private String position;

    @Column(name = "REF_STK_ID", length = 32)
    private String refStkId;

    /**
     * remark allows up to 2000 characters in the column, the widest String column in this class,
     * and the setter does not check length.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "ROOT_STK_ID", length = 32)
    private String rootStkId;

    @Column(name = "SHRINK_RATE")
    private BigDecimal shrinkRate;

    @Column(name = "SRC_MAT_QTY")
    private BigDecimal srcMatQty;

    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * The five stkattr fields are each limited to 16 characters in the column and are stored as
     * separate values, with no ordering or uniqueness rule between them.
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

    /**
     * getCreateDate returns the stored Date itself, not a copy, so calling setTime on the result
     * also changes this object's createDate.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    public Bomlist() {
    }

    /**
     * Sets only recKey; all flags, quantities and attributes stay null until they are set.
     */
    public Bomlist(BigDecimal recKey) {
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getBulkFlg() {
        return bulkFlg;
    }

    public void setBulkFlg(Character bulkFlg) {
        this.bulkFlg = bulkFlg;
    }

    public Character getFixFlg() {
        return fixFlg;
    }

    public void setFixFlg(Character fixFlg) {
        this.fixFlg = fixFlg;
    }

    public Character getGenFlg() {
        return genFlg;
    }

    public void setGenFlg(Character genFlg) {
        this.genFlg = genFlg;
    }

    public BigDecimal getLeadTime() {
        return leadTime;
    }

    public void setLeadTime(BigDecimal leadTime) {
        this.leadTime = leadTime;
    }

    public Character getLeafFlg() {
        return leafFlg;
    }

    public void setLeafFlg(Character leafFlg) {
        this.leafFlg = leafFlg;
    }

    public Short getLevelNo() {
        return levelNo;
    }

    public void setLevelNo(Short levelNo) {
        this.levelNo = levelNo;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public BigDecimal getMatNo() {
        return matNo;
    }

    public void setMatNo(BigDecimal matNo) {
        this.matNo = matNo;
    }

    public BigDecimal getMatQty() {
        return matQty;
    }

    public void setMatQty(BigDecimal matQty) {
        this.matQty = matQty;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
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

    public String getRootStkId() {
        return rootStkId;
    }

    public void setRootStkId(String rootStkId) {
        this.rootStkId = rootStkId;
    }

    public BigDecimal getShrinkRate() {
        return shrinkRate;
    }

    public void setShrinkRate(BigDecimal shrinkRate) {
        this.shrinkRate = shrinkRate;
    }

    public BigDecimal getSrcMatQty() {
        return srcMatQty;
    }

    public void setSrcMatQty(BigDecimal srcMatQty) {
        this.srcMatQty = srcMatQty;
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

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
