package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class EpMail implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ATTACH_FLG")
    private Character attachFlg;

    @Column(name = "CC_LIST", length = 256)
    private String ccList;

    @Column(name = "FROM_USER_ID", length = 32)
    private String fromUserId;

    @Column(name = "MESSAGE", length = 4000)
    private String message;

    @Column(name = "RESERVE_FLG")
    private Character reserveFlg;

    @Column(name = "SEND_DATE")
    private Date sendDate;

    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "SUBJECT", length = 256)
    private String subject;

    @Column(name = "TO_LIST", length = 256)
    private String toList;

    public EpMail() {
    }

    public EpMail(BigDecimal recKey) {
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

    public Character getAttachFlg() {
        return attachFlg;
    }

    public void setAttachFlg(Character attachFlg) {
        this.attachFlg = attachFlg;
    }

    public String getCcList() {
        return ccList;
    }

    public void setCcList(String ccList) {
        this.ccList = ccList;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Character getReserveFlg() {
        return reserveFlg;
    }

    public void setReserveFlg(Character reserveFlg) {
        this.reserveFlg = reserveFlg;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getToList() {
        return toList;
    }

    public void setToList(String toList) {
        this.toList = toList;
    }

}
