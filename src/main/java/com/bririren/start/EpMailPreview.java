/*
 * Serializable bean holding what the mail preview shows. Its property names line up with EpMail's,
 * so BeanUtils.copyProperties in EpMailPreviewBufferingThread can fill the like-named fields in
 * one call. Every field is a nullable wrapper or reference, and null means no value was copied or
 * set.
 */
package com.bririren.start;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * What the preview pane of the mail card shows of the selected mail: the sender (id and name),
 * the recipients, the time it was sent, the subject, the message and its flags. Filled by
 * EpMailPreviewBufferingThread, never stored.
 */
public class EpMailPreview implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The mail's record key, as a BigDecimal like the key used in the preview query.
     */
    private BigDecimal recKey;
    private String fromUserId;
    /**
     * Set by the preview thread from the user lookup, and only when fromUserId is non-empty;
     * otherwise it stays null.
     */
    private String fromUserName;
    /**
     * Recipients are held as single strings and shown exactly as stored.
     */
    private String toList;
    private String ccList;
    private Date sendDate;
    private String subject;
    private String message;
    /**
     * The three flags are Character so that a missing value stays null rather than a default char;
     * MailPreviewView shows none of them.
     */
    private Character statusFlg;
    private Character reserveFlg;
    private Character attachFlg;

    public EpMailPreview() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getToList() {
        return toList;
    }

    public void setToList(String toList) {
        this.toList = toList;
    }

    public String getCcList() {
        return ccList;
    }

    public void setCcList(String ccList) {
        this.ccList = ccList;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getReserveFlg() {
        return reserveFlg;
    }

    public void setReserveFlg(Character reserveFlg) {
        this.reserveFlg = reserveFlg;
    }

    public Character getAttachFlg() {
        return attachFlg;
    }

    public void setAttachFlg(Character attachFlg) {
        this.attachFlg = attachFlg;
    }
}
