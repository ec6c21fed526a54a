/*
 * Holds one row of POS_VIP_MAS_SELF, linking a selfId to a vipId with a one-character type and the
 * creating user and date. The setters store values exactly as given and never affect one another.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_VIP_MAS_SELF.
 */
@Table(name = "POS_VIP_MAS_SELF")
public class PosVipMasSelf implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * A String of up to 64 characters rather than a Date; it stays null unless it is set.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "SELF_ID", length = 64)
    private String selfId;
    /**
     * A Character wrapper, so null means the column has no value. Unboxing a null into a char
     * throws NullPointerException.
     */
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;

    public PosVipMasSelf() {
    }

    /**
     * Sets only the key; selfId, vipId, type and the creation details stay null.
     */
    public PosVipMasSelf(BigDecimal recKey) {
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

    public String getSelfId() {
        return selfId;
    }

    public void setSelfId(String selfId) {
        // No trim or length check is done, so text longer than the 64-character column is kept
        // here as given.
        this.selfId = selfId;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }
}
