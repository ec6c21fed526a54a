package com.solrolin.app.won.internal;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Plain data holder for one detail line, one field per column with a getter and setter each.
 * Wrapper types are used throughout, so every field can be null to mean "not set", and no setter
 * validates or converts its value.
 */
public class WoBomDtl {
    /**
     * BigDecimal holds numeric columns exactly, so keys, levels and quantities keep their scale
     * without floating-point rounding.
     */
    private BigDecimal recKey;
    /**
     * Flag columns are single Character values and may be null.
     */
    private Character omitFlg;
    private Character altFlg;
    private String routeId;
    private String stkId;
    private String stkIdMat;
    private BigDecimal matNo;
    private BigDecimal levelNo;
    private BigDecimal oLevelNo;
    private String rootStkId;
    private String refStkId;
    private String stkattr1;
    private String stkattr2;
    private String stkattr3;
    private String stkattr4;
    private String stkattr5;
    private String projId;
    private Character lineType;
    /**
     * Date setters and getters keep and hand out the same Date object, so changing the passed or
     * returned Date changes this record.
     */
    private Date startDate;
    private Date endDate;
    private String oStkId;
    private BigDecimal sortNum;
    private String sortMap;
    private BigDecimal baseRate;
    private BigDecimal mQty;
    private BigDecimal tQty;
    private Character leafFlg;
    private Character genFlg;
    private BigDecimal matQty;
    private BigDecimal matLeadTime;
    private String accId;
    private Character statusFlg;
    private String remark;
    private String optId;
    private Character chkFlg;
    private Character bulkFlg;

    /**
     * @return the recKey
     */
    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * @param recKey the recKey to set
     */
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * @return the stkId
     */
    public String getStkId() {
        return stkId;
    }

    /**
     * @param stkId the stkId to set
     */
    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    /**
     * @return the routeId
     */
    public String getRouteId() {
        return routeId;
    }

    /**
     * @param routeId the routeId to set
     */
    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    /**
     * @return the accId
     */
    public String getAccId() {
        return accId;
    }

    /**
     * @param accId the accId to set
     */
    public void setAccId(String accId) {
        this.accId = accId;
    }

    /**
     * @return the baseRate
     */
    public BigDecimal getBaseRate() {
        return baseRate;
    }

    /**
     * @param baseRate the baseRate to set
     */
    public void setBaseRate(BigDecimal baseRate) {
        this.baseRate = baseRate;
    }

    /**
     * @return the endDate
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * @param endDate the endDate to set
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * @return the genFlg
     */
    public Character getGenFlg() {
        return genFlg;
    }

    /**
     * @param genFlg the genFlg to set
     */
    public void setGenFlg(Character genFlg) {
        this.genFlg = genFlg;
    }

    /**
     * @return the leafFlg
     */
    public Character getLeafFlg() {
        return leafFlg;
    }

    /**
     * @param leafFlg the leafFlg to set
     */
    public void setLeafFlg(Character leafFlg) {
        this.leafFlg = leafFlg;
    }

    /**
     * @return the levelNo
     */
    public BigDecimal getLevelNo() {
        return levelNo;
    }

    /**
     * @param levelNo the levelNo to set
     */
    public void setLevelNo(BigDecimal levelNo) {
        this.levelNo = levelNo;
    }

    /**
     * @return the lineType
     */
    public Character getLineType() {
        return lineType;
    }

    /**
     * @param lineType the lineType to set
     */
    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    /**
     * @return the mQty
     */
    public BigDecimal getMQty() {
        // Under JavaBeans introspection this getter exposes a property named "MQty", not "mQty",
        // because a name whose first two letters are capitals keeps its case. Binding code must
        // use that name.
        return mQty;
    }

    /**
     * @param mQty the mQty to set
     */
    public void setMQty(BigDecimal mQty) {
        this.mQty = mQty;
    }

    /**
     * @return the matLeadTime
     */
    public BigDecimal getMatLeadTime() {
        return matLeadTime;
    }

    /**
     * @param matLeadTime the matLeadTime to set
     */
    public void setMatLeadTime(BigDecimal matLeadTime) {
        this.matLeadTime = matLeadTime;
    }

    /**
     * @return the matNo
     */
    public BigDecimal getMatNo() {
        return matNo;
    }

    /**
     * @param matNo the matNo to set
     */
    public void setMatNo(BigDecimal matNo) {
        this.matNo = matNo;
    }

    /**
     * @return the matQty
     */
    public BigDecimal getMatQty() {
        return matQty;
    }

    /**
     * @param matQty the matQty to set
     */
    public void setMatQty(BigDecimal matQty) {
        this.matQty = matQty;
    }

    /**
     * @return the oStkId
     */
    public String getoStkId() {
        // The lowercase "o" after "get" makes introspection report the property as "oStkId".
        // Renaming this to getOStkId would change the property name to "OStkId" and break
        // name-based binding.
        return oStkId;
    }

    /**
     * @param oStkId the oStkId to set
     */
    public void setoStkId(String oStkId) {
        this.oStkId = oStkId;
    }

    /**
     * @return the oLevelNo
     */
    public BigDecimal getOLevelNo() {
        // Unlike getoStkId, this capitalised form makes introspection report the property as
        // "OLevelNo". The two "o" fields are therefore exposed under differently cased names.
        return oLevelNo;
    }

    /**
     * @param oLevelNo the oLevelNo to set
     */
    public void setOLevelNo(BigDecimal oLevelNo) {
        this.oLevelNo = oLevelNo;
    }

    /**
     * @return the projId
     */
    public String getProjId() {
        return projId;
    }

    /**
     * @param projId the projId to set
     */
    public void setProjId(String projId) {
        this.projId = projId;
    }

    /**
     * @return the refStkId
     */
    public String getRefStkId() {
        return refStkId;
    }

    /**
     * @param refStkId the refStkId to set
     */
    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
    }

    /**
     * @return the rootStkId
     */
    public String getRootStkId() {
        return rootStkId;
    }

    /**
     * @param rootStkId the rootStkId to set
     */
    public void setRootStkId(String rootStkId) {
        this.rootStkId = rootStkId;
    }

    /**
     * @return the sortMap
     */
    public String getSortMap() {
        return sortMap;
    }

    /**
     * @param sortMap the sortMap to set
     */
    public void setSortMap(String sortMap) {
        this.sortMap = sortMap;
    }

    /**
     * @return the sortNum
     */
    public BigDecimal getSortNum() {
        return sortNum;
    }

    /**
     * @param sortNum the sortNum to set
     */
    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    /**
     * @return the startDate
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * @param startDate the startDate to set
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * @return the stkIdMat
     */
    public String getStkIdMat() {
        return stkIdMat;
    }

    /**
     * @param stkIdMat the stkIdMat to set
     */
    public void setStkIdMat(String stkIdMat) {
        this.stkIdMat = stkIdMat;
    }

    /**
     * @return the stkattr1
     */
    public String getStkattr1() {
        return stkattr1;
    }

    /**
     * @param stkattr1 the stkattr1 to set
     */
    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    /**
     * @return the stkattr2
     */
    public String getStkattr2() {
        return stkattr2;
    }

    /**
     * @param stkattr2 the stkattr2 to set
     */
    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    /**
     * @return the stkattr3
     */
    public String getStkattr3() {
        return stkattr3;
    }

    /**
     * @param stkattr3 the stkattr3 to set
     */
    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    /**
     * @return the stkattr4
     */
    public String getStkattr4() {
        return stkattr4;
    }

    /**
     * @param stkattr4 the stkattr4 to set
     */
    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    /**
     * @return the stkattr5
     */
    public String getStkattr5() {
        return stkattr5;
    }

    /**
     * @param stkattr5 the stkattr5 to set
     */
    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    /**
     * @return the tQty
     */
    public BigDecimal getTQty() {
        // Like getMQty, this getter is exposed under JavaBeans introspection as property "TQty".
        return tQty;
    }

    /**
     * @param tQty the tQty to set
     */
    public void setTQty(BigDecimal tQty) {
        this.tQty = tQty;
    }

    /**
     * @return the statusFlg
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    /**
     * @param statusFlg the statusFlg to set
     */
    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    /**
     * @return the remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * @param remark the remark to set
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * @return the optId
     */
    public String getOptId() {
        return optId;
    }

    /**
     * @param optId the optId to set
     */
    public void setOptId(String optId) {
        this.optId = optId;
    }

    /**
     * @return the omitFlg
     */
    public Character getOmitFlg() {
        return omitFlg;
    }

    /**
     * @param omitFlg the omitFlg to set
     */
    public void setOmitFlg(Character omitFlg) {
        this.omitFlg = omitFlg;
    }

    /**
     * @return the altFlg
     */
    public Character getAltFlg() {
        return altFlg;
    }

    /**
     * @param altFlg the altFlg to set
     */
    public void setAltFlg(Character altFlg) {
        this.altFlg = altFlg;
    }

   /**
     * @return the chkFlg
     */
    public Character getChkFlg() {
        return chkFlg;
    }

    /**
     * @param chkFlg the chkFlg to set
     */
    public void setChkFlg(Character chkFlg) {
        this.chkFlg = chkFlg;
    }

    /**
     * @return the bulkFlg
     */
    public Character getBulkFlg() {
        return bulkFlg;
    }

    /**
     * @param bulkFlg the bulkFlg to set
     */
    public void setBulkFlg(Character bulkFlg) {
        this.bulkFlg = bulkFlg;
    }

    private String position;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
