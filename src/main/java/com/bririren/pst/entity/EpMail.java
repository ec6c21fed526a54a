/*
 * Carries one mail record as a mutable, serializable bean: sender and recipient user ids and
 * address lists, subject, message, flags, send, receive and create dates, a source reference,
 * organisation and location ids, and audit fields. The class only stores values; it never sends
 * anything, parses the address lists or keeps the flags in step with the dates.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class EpMail implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * attachFlg is a boxed Character that nothing here links to EpMailAttach rows; setting it
     * neither creates nor checks any attachment.
     */
    @Column(name = "ATTACH_FLG")
    private Character attachFlg;

    /**
     * ccList and toList are single strings with a declared length of 256; the class does not split
     * or check the addresses in them.
     */
    @Column(name = "CC_LIST", length = 256)
    private String ccList;

    @Column(name = "FROM_USER_ID", length = 32)
    private String fromUserId;

    /**
     * Declared 4000 long, the widest column in this class, yet setMessage still accepts longer
     * strings.
     */
    @Column(name = "MESSAGE", length = 4000)
    private String message;

    @Column(name = "RESERVE_FLG")
    private Character reserveFlg;

    /**
     * sendDate, createDate, receiveDate and lastupdate are mutable java.util.Date objects kept by
     * reference; the getters hand back that same object, so changing it elsewhere alters this
     * bean.
     */
    @Column(name = "SEND_DATE")
    private Date sendDate;

    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "SUBJECT", length = 256)
    private String subject;

    @Column(name = "TO_LIST", length = 256)
    private String toList;
    /**
     * toUserId is a single id kept apart from toList; setting either leaves the other as it was.
     */
    @Column(name = "TO_USER_ID", length = 32)
    private String toUserId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "RECEIVE_DATE")
    private Date receiveDate;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    /**
     * Unlike recKey, which is a BigDecimal, this source key is a BigInteger; copying a BigDecimal
     * key into it needs toBigInteger(), which drops any fraction so 12.5 becomes 12, while
     * toBigIntegerExact() throws instead.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * Declared with length 8, the same as locId and orgId here and locId in EpLoc.
     */
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public EpMail() {
    }

    /**
     * Sets only recKey; flags, dates and ids all start null.
     */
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

    /**
     * Accepts any Character or null; the class defines no set of allowed status values.
     */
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

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(Date receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    /**
     * Takes the key as given; a negative or null value is stored without checks.
     */
    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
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

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}
