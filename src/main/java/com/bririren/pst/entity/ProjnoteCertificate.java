/*
 * Holds one PROJNOTE_CERTIFICATE row as a mutable bean whose fields are bound to columns by
 * explicit @Column names, so the Java field names never decide which column is read or written. A
 * caller either uses the no-argument constructor and fills fields through setters, or passes
 * recKey to the second constructor; every other field starts null in both cases. No method
 * validates or derives anything: each getter returns the stored reference and each setter replaces
 * it.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PROJNOTE_CERTIFICATE.
 */
@Table(name = "PROJNOTE_CERTIFICATE")
public class ProjnoteCertificate implements Serializable {

    /**
     * recKey is a BigDecimal, so BigDecimal.equals treats 5 and 5.0 as different keys; compare
     * keys with compareTo when matching rows.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "APPLICANT", length = 256)
    private String applicant;
    /**
     * attach, hardcopyFlg and printFlg are Character wrappers, so a NULL column arrives as null
     * and unboxing it into a char throws NullPointerException.
     */
    @Column(name = "ATTACH")
    private Character attach;
    /**
     * Renaming this field only changes the accessor names callers use, because the column is fixed
     * by the name string; editing that string binds the field to another column.
     */
    @Column(name = "CERTIIFICATE_NO", length = 256)
    private String certiificateNo;
    @Column(name = "HARDCOPY_FLG")
    private Character hardcopyFlg;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "STANDARD", length = 256)
    private String standard;
    /**
     * timeStamp is free-form text of up to 64 characters, unlike the Date audit columns below; JPA
     * uses that length only when generating the schema, and setTimeStamp does not check it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public ProjnoteCertificate() {
    }

    public ProjnoteCertificate(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public Character getAttach() {
        return attach;
    }

    public void setAttach(Character attach) {
        this.attach = attach;
    }

    public String getCertiificateNo() {
        return certiificateNo;
    }

    public void setCertiificateNo(String certiificateNo) {
        this.certiificateNo = certiificateNo;
    }

    public Character getHardcopyFlg() {
        return hardcopyFlg;
    }

    public void setHardcopyFlg(Character hardcopyFlg) {
        this.hardcopyFlg = hardcopyFlg;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Character getPrintFlg() {
        return printFlg;
    }

    public void setPrintFlg(Character printFlg) {
        this.printFlg = printFlg;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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
