package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POSAUDIT.
 */
@Table(name = "POSAUDIT")
public class Posaudit implements Serializable {

    /**
     * Row key as BigDecimal. The class defines no equals or hashCode, so two instances with the
     * same recKey are still different keys in a HashSet or HashMap.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * LOC_ID and SRC_LOC_ID share the 8-character width of ORG_ID.
     */
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * A java.util.Date with no temporal type given. The getter returns the same mutable object the
     * field holds.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * Kept as BigDecimal, so a line number read as 1.0 is not equals to one read as 1, though
     * compareTo returns 0 for them.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * Boxed Character so an absent value stays null. Unboxing it to char without a null check
     * throws NullPointerException.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "CASH_CARRY_FLG")
    private Character cashCarryFlg;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_ID", length = 64)
    private String discId;
    @Column(name = "DISC_NAME", length = 256)
    private String discName;
    /**
     * DISC_NUM is a BigDecimal, while the related discChr is a 32-character String; both are kept
     * exactly as set.
     */
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "DISC_TYPE")
    private Character discType;
    @Column(name = "HEAD_FLG")
    private Character headFlg;
    /**
     * LIST_PRICE, MIN_PRICE and NET_PRICE are independent BigDecimal fields. No ordering between
     * them, such as netPrice not below minPrice, is checked here.
     */
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "MAS_NO")
    private BigDecimal masNo;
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
     * BigInteger, unlike recKey. To compare them, convert with new BigDecimal(oriRecKey) and use
     * compareTo: new BigDecimal("12.0").compareTo(new BigDecimal(BigInteger.valueOf(12))) is 0,
     * but equals is false because the scales differ.
     */
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "PLU_ID", length = 64)
    private String pluId;
    /**
     * POS_NO is a String of length 256, as is REF_NO, while DOC_ID and SRC_DOC_ID are 64.
     */
    @Column(name = "POS_NO", length = 256)
    private String posNo;
    @Column(name = "PTS")
    private BigDecimal pts;
    @Column(name = "REF_NO", length = 256)
    private String refNo;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    /**
     * SRC_LINE_REC_KEY and SRC_REC_KEY are BigInteger, like ORI_REC_KEY, so only whole-number keys
     * fit them.
     */
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "SUB_MC_ID", length = 64)
    private String subMcId;
    @Column(name = "SUB_MC_REMARK", length = 2000)
    private String subMcRemark;
    /**
     * TRACE_REC_KEY is a String of length 256, not a number like the other key columns, so any
     * numeric comparison with them needs explicit parsing.
     */
    @Column(name = "TRACE_REC_KEY", length = 256)
    private String traceRecKey;
    /**
     * TRANS_TYPE and TYPE are single boxed Character columns, like LINE_TYPE, DISC_TYPE, HEAD_FLG
     * and CASH_CARRY_FLG.
     */
    @Column(name = "TRANS_TYPE")
    private Character transType;
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "VIP_DISC")
    private BigDecimal vipDisc;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;

    /**
     * Every field starts null, including recKey.
     */
    public Posaudit() {
    }

    public Posaudit(BigDecimal recKey) {
        this.recKey = recKey;
    }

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

    public Character getCashCarryFlg() {
        return cashCarryFlg;
    }

    public void setCashCarryFlg(Character cashCarryFlg) {
        this.cashCarryFlg = cashCarryFlg;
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

    public Character getHeadFlg() {
        return headFlg;
    }

    public void setHeadFlg(Character headFlg) {
        this.headFlg = headFlg;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getMasNo() {
        return masNo;
    }

    public void setMasNo(BigDecimal masNo) {
        this.masNo = masNo;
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

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    /**
     * Returns the BigInteger as stored, with no conversion to the BigDecimal type recKey uses.
     */
    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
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

    public String getTraceRecKey() {
        return traceRecKey;
    }

    public void setTraceRecKey(String traceRecKey) {
        this.traceRecKey = traceRecKey;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    /**
     * May return null when TYPE was never set.
     */
    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    /**
     * VIP_DISC is a BigDecimal stored as given. No range or scale is applied here.
     */
    public BigDecimal getVipDisc() {
        return vipDisc;
    }

    public void setVipDisc(BigDecimal vipDisc) {
        this.vipDisc = vipDisc;
    }

    public String getVipId() {
        return vipId;
    }

    /**
     * Stores any string, including null or one longer than 64 characters, without checking.
     */
    public void setVipId(String vipId) {
        this.vipId = vipId;
    }
}
