/*
 * Holds one message log entry as a set of column-mapped fields with plain getters and setters.
 * Nothing is checked or derived, and every field is null until set. Unlike the keyed beans beside
 * it, it has no record key field, so nothing in the bean itself tells two entries apart.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Wabalog implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "CHAT_TYPE")
    private Character chatType;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * MESSAGE allows 2000 characters as metadata only; setMessage stores longer text unchanged.
     */
    @Column(name = "MESSAGE", length = 2000)
    private String message;
    @Column(name = "MSG_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date msgDate;
    @Column(name = "SMS_ID", length = 32)
    private String smsId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    /**
     * STATUS and CHAT_TYPE are boxed Characters, so null stands for an unset value, and unboxing
     * that null throws.
     */
    @Column(name = "STATUS")
    private Character status;
    /**
     * WHATSAPP_NO sets no length, so the JPA default of 255 applies to it as metadata.
     */
    @Column(name = "WHATSAPP_NO")
    private String whatsappNo;

    public Wabalog() {
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getChatType() {
        return chatType;
    }

    public void setChatType(Character chatType) {
        this.chatType = chatType;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it alters this entry's MSG_DATE
     * value.
     */
    public Date getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(Date msgDate) {
        this.msgDate = msgDate;
    }

    public String getSmsId() {
        return smsId;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public Character getStatus() {
        return status;
    }

    public void setStatus(Character status) {
        this.status = status;
    }

    public String getWhatsappNo() {
        return whatsappNo;
    }

    public void setWhatsappNo(String whatsappNo) {
        this.whatsappNo = whatsappNo;
    }
}
