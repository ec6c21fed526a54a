/*
 * Holds one PROJNOTE_TRANSPORT row, linking a project id to a transport id. Fields map to columns
 * by explicit names, and the getters and setters pass references through unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PROJNOTE_TRANSPORT.
 */
@Table(name = "PROJNOTE_TRANSPORT")
public class ProjnoteTransport implements Serializable {

    /**
     * Every field type here is Serializable, so an instance can be serialized whole, as the
     * implements clause promises.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * transportId takes up to 64 characters, four times the 16 allowed for projId; an id copied
     * from a 64-wide column into projId could exceed that width, and the setters do not check it.
     */
    @Column(name = "TRANSPORT_ID", length = 64)
    private String transportId;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * setCreateDate and setLastupdate keep the caller's Date object, so a caller that later
     * mutates its Date also changes the value this row will persist.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public ProjnoteTransport() {
    }

    public ProjnoteTransport(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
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
