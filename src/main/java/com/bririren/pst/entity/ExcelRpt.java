/*
 * Holds one report definition: organisation, report code and name, a macro flag, an Excel file
 * type and audit fields, together with REC_KEY. Every accessor reads or writes its field directly,
 * with no defaults and no validation of the declared column lengths.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class ExcelRpt implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * Boxed Character that stays null until set, so code that unboxes it, for example in a switch,
     * throws NullPointerException.
     */
    @Column(name = "MACRO_FLG")
    private Character macroFlg;

    /**
     * Limited to 32 characters only by the column definition; the setter accepts anything,
     * including null or a longer string.
     */
    @Column(name = "REPORT_CODE", length = 32)
    private String reportCode;

    @Column(name = "REPORT_NAME", length = 256)
    private String reportName;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Stored as free text of up to 16 characters; nothing here limits it to a set of known values.
     */
    @Column(name = "EXCEL_FILE_TYPE", length = 16)
    private String excelFileType;

    public ExcelRpt() {
    }

    /**
     * Sets only recKey; every other field, including createDate and lastupdate, stays null.
     */
    public ExcelRpt(BigDecimal recKey) {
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

    public Character getMacroFlg() {
        return macroFlg;
    }

    public void setMacroFlg(Character macroFlg) {
        this.macroFlg = macroFlg;
    }

    public String getReportCode() {
        return reportCode;
    }

    public void setReportCode(String reportCode) {
        this.reportCode = reportCode;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * Returns the stored Date itself, not a copy, so changes made through the returned object show
     * up in this row.
     */
    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getExcelFileType() {
        return excelFileType;
    }

    public void setExcelFileType(String excelFileType) {
        this.excelFileType = excelFileType;
    }
}
