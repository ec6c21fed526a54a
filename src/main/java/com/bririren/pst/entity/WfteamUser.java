/*
 * Models one WFTEAM_USER row that links a teamId to a userId under its own recKey; the bean only
 * stores what callers set and derives nothing.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table WFTEAM_USER: the users of a workflow team.
 */
@Table(name = "WFTEAM_USER")
public class WfteamUser implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * teamId allows 64 characters while userId allows 32; the two widths are independent, and the
     * setters check neither.
     */
    @Column(name = "TEAM_ID", length = 64)
    private String teamId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public WfteamUser() {
    }

    /**
     * Sets recKey only; teamId, userId and timeStamp remain null.
     */
    public WfteamUser(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
