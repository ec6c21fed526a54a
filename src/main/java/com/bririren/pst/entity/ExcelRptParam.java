/*
 * Holds one report parameter definition, tied to a report only through the REPORT_CODE text. It
 * stores a code, title, data type, condition text, a null flag, a sequence, a LOV_ID and audit
 * fields. All accessors are direct field reads and writes, so no rule between these fields is
 * checked here.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class ExcelRptParam implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOV_ID", length = 32)
    private String lovId;

    @Column(name = "PARAM_CODE", length = 32)
    private String paramCode;

    /**
     * Holds up to 4000 characters of condition text exactly as given; this class neither parses
     * nor checks it.
     */
    @Column(name = "PARAM_CONDITION", length = 4000)
    private String paramCondition;

    @Column(name = "PARAM_DATATYPE", length = 256)
    private String paramDatatype;

    /**
     * Boxed Character, so it is null when unset, and unboxing that null throws
     * NullPointerException.
     */
    @Column(name = "PARAM_ISNULL")
    private Character paramIsnull;

    /**
     * Kept as text rather than a number, so sorting these values as strings puts "10" before "2".
     * For numeric order, convert with Integer.parseInt first, which throws NumberFormatException
     * on text that is not digits.
     */
    @Column(name = "PARAM_SEQUENCE", length = 256)
    private String paramSequence;

    @Column(name = "PARAM_TITLE", length = 256)
    private String paramTitle;

    /**
     * The only field that ties this parameter to a report. It is matched as text, so String.equals
     * treats "RPT1" and "rpt1" as different values.
     */
    @Column(name = "REPORT_CODE", length = 32)
    private String reportCode;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public ExcelRptParam() {
    }

    /**
     * Sets recKey alone; reportCode and paramCode stay null until they are set.
     */
    public ExcelRptParam(BigDecimal recKey) {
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

    public String getLovId() {
        return lovId;
    }

    public void setLovId(String lovId) {
        this.lovId = lovId;
    }

    public String getParamCode() {
        return paramCode;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public String getParamCondition() {
        return paramCondition;
    }

    /**
     * Stores the reference as given and accepts both null and an empty string.
     */
    public void setParamCondition(String paramCondition) {
        this.paramCondition = paramCondition;
    }

    public String getParamDatatype() {
        return paramDatatype;
    }

    public void setParamDatatype(String paramDatatype) {
        this.paramDatatype = paramDatatype;
    }

    public Character getParamIsnull() {
        return paramIsnull;
    }

    public void setParamIsnull(Character paramIsnull) {
        this.paramIsnull = paramIsnull;
    }

    public String getParamSequence() {
        return paramSequence;
    }

    public void setParamSequence(String paramSequence) {
        this.paramSequence = paramSequence;
    }

    public String getParamTitle() {
        return paramTitle;
    }

    public void setParamTitle(String paramTitle) {
        this.paramTitle = paramTitle;
    }

    public String getReportCode() {
        return reportCode;
    }

    public void setReportCode(String reportCode) {
        this.reportCode = reportCode;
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

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}
