/*
 * Describes one report row as a serializable bean. It holds a report code, name, type and template
 * file text, e-mail subject and message fields, a sort number and several single-character flags,
 * each mapped to a column and set or read through plain accessors. Flags are nullable Character
 * objects, so an unset flag reads as null rather than a default value.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpRpt implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    /**
     * A Character, not a char. getCustFlg() == 'Y' unboxes the flag and throws
     * NullPointerException when it is null. Character.valueOf('Y').equals(getCustFlg()) simply
     * returns false for null.
     */
    @Column(name = "CUST_FLG")
    private Character custFlg;

    /**
     * Message text can be 4000 characters by its column, while EMAIL_SUBJECT allows 256; the
     * setters check neither limit.
     */
    @Column(name = "EMAIL_MSG", length = 4000)
    private String emailMsg;

    /**
     * The same boxing rule applies to emailPdfFlg, locFlg, statusFlg and userFlg.
     */
    @Column(name = "EMAIL_PDF_FLG")
    private Character emailPdfFlg;

    @Column(name = "EMAIL_SUBJECT", length = 256)
    private String emailSubject;

    @Column(name = "LOC_FLG")
    private Character locFlg;

    @Column(name = "MAIL_CLIENT", length = 256)
    private String mailClient;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "RPT_CODE", length = 32)
    private String rptCode;

    @Column(name = "RPT_TYPE", length = 256)
    private String rptType;

    /**
     * A separate 32-character code beside rptCode; the bean does not resolve it to another EpRpt.
     */
    @Column(name = "SCANBACK_RPT_CODE", length = 32)
    private String scanbackRptCode;

    /**
     * A BigDecimal, so ordering reports by it should use compareTo. With compareTo, 2 sorts before
     * 10, whereas their strings sort "10" before "2".
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;

    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "TEMPLATE_FILE", length = 256)
    private String templateFile;

    @Column(name = "USER_FLG")
    private Character userFlg;

    public EpRpt() {
    }

    /**
     * Sets only recKey; every flag, code and text field stays null.
     */
    public EpRpt(BigDecimal recKey) {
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public Character getCustFlg() {
        return custFlg;
    }

    public void setCustFlg(Character custFlg) {
        this.custFlg = custFlg;
    }

    public String getEmailMsg() {
        return emailMsg;
    }

    public void setEmailMsg(String emailMsg) {
        this.emailMsg = emailMsg;
    }

    public Character getEmailPdfFlg() {
        return emailPdfFlg;
    }

    public void setEmailPdfFlg(Character emailPdfFlg) {
        this.emailPdfFlg = emailPdfFlg;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }

    public Character getLocFlg() {
        return locFlg;
    }

    public void setLocFlg(Character locFlg) {
        this.locFlg = locFlg;
    }

    public String getMailClient() {
        return mailClient;
    }

    public void setMailClient(String mailClient) {
        this.mailClient = mailClient;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRptCode() {
        return rptCode;
    }

    public void setRptCode(String rptCode) {
        this.rptCode = rptCode;
    }

    public String getRptType() {
        return rptType;
    }

    public void setRptType(String rptType) {
        this.rptType = rptType;
    }

    public String getScanbackRptCode() {
        return scanbackRptCode;
    }

    public void setScanbackRptCode(String scanbackRptCode) {
        this.scanbackRptCode = scanbackRptCode;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getTemplateFile() {
        return templateFile;
    }

    public void setTemplateFile(String templateFile) {
        this.templateFile = templateFile;
    }

    public Character getUserFlg() {
        return userFlg;
    }

    public void setUserFlg(Character userFlg) {
        this.userFlg = userFlg;
    }

}
