/*
 * Carries one POS_MC_MAS row as a mutable bean. Each field is bound to its column by @Column and
 * exposed through a plain getter and setter. Besides the row key, it holds orgId, locId, docId and
 * docDate, a pair of Date bounds (dateFrom, dateTo), a pair of text bounds (timeFrom, timeTo),
 * several single-character flags, points bounds and audit columns. None of the accessors validate
 * fields or relate them to each other, so nothing here enforces, for example, that dateFrom is not
 * after dateTo. Every field is an object type and starts null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_MC_MAS.
 */
@Table(name = "POS_MC_MAS")
public class PosMcMas implements Serializable {

    /**
     * Row key as BigDecimal. The masRecKey fields of the other classes in this package are
     * BigInteger, so comparing them with this value needs a conversion such as
     * masRecKey.equals(recKey.toBigInteger()). Plain equals across BigDecimal and BigInteger is
     * always false.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * java.util.Date is mutable, and the getters return the held instance. A caller that mutates
     * the returned Date changes this row too, and this holds for every Date field here.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * Single-character flag held as Character so it can be null. Like the other flags it accepts
     * any char, and unboxing a null one to char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * APP_CODE is declared 256 wide, but the setter stores a string of any length.
     */
    @Column(name = "APP_CODE", length = 256)
    private String appCode;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * dateFrom and dateTo are independent fields. setDateFrom does not compare against dateTo, so
     * an inverted pair is stored as given.
     */
    @Column(name = "DATE_FROM")
    private Date dateFrom;
    @Column(name = "DATE_TO")
    private Date dateTo;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "MAX_PROMO_FLG")
    private Character maxPromoFlg;
    /**
     * Stored independently of maxPromoFlg; neither setter reads the other.
     */
    @Column(name = "MAX_PROMOTION")
    private BigDecimal maxPromotion;
    @Column(name = "MCGRP_ID", length = 64)
    private String mcgrpId;
    @Column(name = "MC_ID", length = 64)
    private String mcId;
    @Column(name = "PM_ID", length = 64)
    private String pmId;
    /**
     * Short limits the value to -32768 through 32767. The setter takes a boxed Short, so an int
     * argument such as 30 needs a cast, (short) 30. getRecureDaysAftExp() can return null.
     */
    @Column(name = "RECURE_DAYS_AFT_EXP")
    private Short recureDaysAftExp;
    @Column(name = "RECURE_FLG")
    private Character recureFlg;
    @Column(name = "RECURE_STOP_DATE")
    private Date recureStopDate;
    @Column(name = "SELECT_FLG")
    private Character selectFlg;
    @Column(name = "SVTYPE_ID", length = 64)
    private String svtypeId;
    /**
     * Time bounds held as text of up to 256 characters, separate from the Date fields. No parsing
     * happens here, so compareTo between two values orders them by characters, not by time.
     */
    @Column(name = "TIME_FROM", length = 256)
    private String timeFrom;
    @Column(name = "TIME_TO", length = 256)
    private String timeTo;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VIP_BIRTHDAY_FLG")
    private Character vipBirthdayFlg;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    /**
     * BigDecimal, so ordering rows by it should use compareTo; equals treats 1 and 1.0 as
     * different.
     */
    @Column(name = "PRIORITY_NO")
    private BigDecimal priorityNo;
    @Column(name = "PTS_CONTROL_FLG")
    private Character ptsControlFlg;
    /**
     * ptsFrom and ptsTo are set separately and are never checked against each other or against
     * cumPtsExceed.
     */
    @Column(name = "PTS_FROM")
    private BigDecimal ptsFrom;
    @Column(name = "PTS_TO")
    private BigDecimal ptsTo;
    @Column(name = "CUM_PTS_EXCEED")
    private BigDecimal cumPtsExceed;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * Stored as text of up to 64 characters rather than as a Date, so this class never interprets
     * it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * All thirty-five fields start null.
     */
    public PosMcMas() {
    }

    /**
     * Sets recKey alone and leaves the other thirty-four fields null.
     */
    public PosMcMas(BigDecimal recKey) {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Character getMaxPromoFlg() {
        return maxPromoFlg;
    }

    public void setMaxPromoFlg(Character maxPromoFlg) {
        this.maxPromoFlg = maxPromoFlg;
    }

    public BigDecimal getMaxPromotion() {
        return maxPromotion;
    }

    public void setMaxPromotion(BigDecimal maxPromotion) {
        this.maxPromotion = maxPromotion;
    }

    public String getMcgrpId() {
        return mcgrpId;
    }

    public void setMcgrpId(String mcgrpId) {
        this.mcgrpId = mcgrpId;
    }

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public Short getRecureDaysAftExp() {
        return recureDaysAftExp;
    }

    public void setRecureDaysAftExp(Short recureDaysAftExp) {
        this.recureDaysAftExp = recureDaysAftExp;
    }

    public Character getRecureFlg() {
        return recureFlg;
    }

    public void setRecureFlg(Character recureFlg) {
        this.recureFlg = recureFlg;
    }

    public Date getRecureStopDate() {
        return recureStopDate;
    }

    public void setRecureStopDate(Date recureStopDate) {
        this.recureStopDate = recureStopDate;
    }

    public Character getSelectFlg() {
        return selectFlg;
    }

    public void setSelectFlg(Character selectFlg) {
        this.selectFlg = selectFlg;
    }

    public String getSvtypeId() {
        return svtypeId;
    }

    public void setSvtypeId(String svtypeId) {
        this.svtypeId = svtypeId;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Character getVipBirthdayFlg() {
        return vipBirthdayFlg;
    }

    public void setVipBirthdayFlg(Character vipBirthdayFlg) {
        this.vipBirthdayFlg = vipBirthdayFlg;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public BigDecimal getPriorityNo() {
        return priorityNo;
    }

    public void setPriorityNo(BigDecimal priorityNo) {
        this.priorityNo = priorityNo;
    }

    public Character getPtsControlFlg() {
        return ptsControlFlg;
    }

    public void setPtsControlFlg(Character ptsControlFlg) {
        this.ptsControlFlg = ptsControlFlg;
    }

    public BigDecimal getPtsFrom() {
        return ptsFrom;
    }

    public void setPtsFrom(BigDecimal ptsFrom) {
        this.ptsFrom = ptsFrom;
    }

    public BigDecimal getPtsTo() {
        return ptsTo;
    }

    public void setPtsTo(BigDecimal ptsTo) {
        this.ptsTo = ptsTo;
    }

    public BigDecimal getCumPtsExceed() {
        return cumPtsExceed;
    }

    public void setCumPtsExceed(BigDecimal cumPtsExceed) {
        this.cumPtsExceed = cumPtsExceed;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
