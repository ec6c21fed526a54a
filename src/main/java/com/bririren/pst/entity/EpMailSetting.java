/*
 * Holds one row of mail settings as a serializable bean. Each private field is tagged with a
 * javax.persistence @Column giving its column name and, for text, a maximum length. Each field has
 * a plain getter and setter with no checks. Values go in through the setters or the recKey
 * constructor and come out through the getters unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpMailSetting implements Serializable {

    /**
     * Fixed at 1, so a serialized instance still reads back after a recompile. Changing a field's
     * type still breaks reading streams written before the change.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "EMAIL_ADDR", length = 4000)
    private String emailAddr;

    @Column(name = "EMAIL_PWD", length = 256)
    private String emailPwd;

    @Column(name = "SMTP", length = 256)
    private String smtp;

    @Column(name = "SMTP_AUTH", length = 256)
    private String smtpAuth;

    /**
     * Kept as BigDecimal, so turning it into an int port needs a conversion. intValueExact()
     * throws ArithmeticException for 25.5 or for anything past Integer.MAX_VALUE, while intValue()
     * silently drops the fraction.
     */
    @Column(name = "SMTP_PORT")
    private BigDecimal smtpPort;

    @Column(name = "SMTP_SSL", length = 256)
    private String smtpSsl;

    public EpMailSetting() {
    }

    public EpMailSetting(BigDecimal recKey) {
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

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getEmailPwd() {
        return emailPwd;
    }

    public void setEmailPwd(String emailPwd) {
        this.emailPwd = emailPwd;
    }

    public String getSmtp() {
        return smtp;
    }

    public void setSmtp(String smtp) {
        this.smtp = smtp;
    }

    public String getSmtpAuth() {
        return smtpAuth;
    }

    public void setSmtpAuth(String smtpAuth) {
        this.smtpAuth = smtpAuth;
    }

    public BigDecimal getSmtpPort() {
        return smtpPort;
    }

    public void setSmtpPort(BigDecimal smtpPort) {
        this.smtpPort = smtpPort;
    }

    public String getSmtpSsl() {
        return smtpSsl;
    }

    public void setSmtpSsl(String smtpSsl) {
        this.smtpSsl = smtpSsl;
    }

}
