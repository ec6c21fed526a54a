/*
 * Maps one POS_SEQ_NO row as a mutable bean holding a day-close sequence number alongside a posNo,
 * with creation and last-update audit columns. It computes nothing, so any increment of the number
 * happens outside these methods.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_SEQ_NO.
 */
@Table(name = "POS_SEQ_NO")
public class PosSeqNo implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * Integer wrapper, so an unset number is null; arithmetic after unboxing needs a null check,
     * and the setter does not guard against overflow or negative values.
     */
    @Column(name = "DAYCLOSE_SEQ_NO")
    private Integer daycloseSeqNo;
    /**
     * Neither audit date is set automatically, so setLastupdate and setLastupdateUserId must be
     * called by whoever changes the row. Both dates are mutable objects shared with the caller.
     */
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "POS_NO", length = 256)
    private String posNo;

    public PosSeqNo() {
    }

    public PosSeqNo(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public Integer getDaycloseSeqNo() {
        return daycloseSeqNo;
    }

    public void setDaycloseSeqNo(Integer daycloseSeqNo) {
        this.daycloseSeqNo = daycloseSeqNo;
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

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }
}
