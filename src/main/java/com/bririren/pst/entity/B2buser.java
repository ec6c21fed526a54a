/*
 * Holds one row of column values keyed by REC_KEY that also carries MAS_REC_KEY, ORG_ID, contact
 * columns, a status code and audit columns. Its B2B_PWD, EMAIL_ADDR, PHONE and UEN columns use the
 * same names and lengths as in B2bmas. The accessors only store and return values, so nothing
 * checks the format of any field or links MAS_REC_KEY to another row. Fields that are never set
 * stay null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class B2buser implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * masRecKey is a BigInteger, unlike the BigDecimal recKey. Matching it against a BigDecimal
     * key needs new BigDecimal(masRecKey), and toBigInteger drops any fraction, so 7.9 becomes 7.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * The value is held and returned unchanged; this class neither transforms it nor checks it.
     */
    @Column(name = "B2B_PWD", length = 256)
    private String b2bPwd;

    @Column(name = "EMAIL_ADDR", length = 4000)
    private String emailAddr;

    @Column(name = "PHONE", length = 256)
    private String phone;

    /**
     * A null statusFlg means the value was never set, and unboxing it to a char then throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "UEN", length = 256)
    private String uen;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public B2buser() {
    }

    /**
     * Only recKey is set; masRecKey and every other field start null.
     */
    public B2buser(BigDecimal recKey) {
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

    /**
     * The same BigInteger reference is returned. BigInteger is immutable, so callers cannot alter
     * this field through it.
     */
    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getB2bPwd() {
        return b2bPwd;
    }

    public void setB2bPwd(String b2bPwd) {
        this.b2bPwd = b2bPwd;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getUen() {
        return uen;
    }

    public void setUen(String uen) {
        this.uen = uen;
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
