/*
 * Holds one row of POS_VIP_NOTE: remark text tied to a vipId, plus creating and last-updating
 * users and dates and a string timeStamp. All fields are independent, so setRemark does not touch
 * lastupdate or lastupdateUserId; callers that edit a note set those themselves.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_VIP_NOTE.
 */
@Table(name = "POS_VIP_NOTE")
public class PosVipNote implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The 2000 length describes the column for schema generation. setRemark stores longer text
     * unchanged, and the database decides what happens when the row is written.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * getLastupdate returns this stored Date object rather than a copy.
     */
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public PosVipNote() {
    }

    /**
     * Sets only the key; the remark, vipId and audit columns stay null.
     */
    public PosVipNote(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        // An empty String and null are kept as distinct values; the setter does not turn one into
        // the other.
        this.remark = remark;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
