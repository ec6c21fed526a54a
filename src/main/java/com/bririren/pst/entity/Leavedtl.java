/*
 * Holds one LEAVEDTL record: the user who is away, the agent user who acts for them, and the start
 * and end of the absence, each split into a Date plus a four-character time string. Fields map to
 * columns by JPA @Column and are read or replaced through getters and setters with no validation.
 * Nothing here checks that the end lies after the start, that the agent differs from the user, or
 * that a time string is well formed.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table LEAVEDTL: leave of users, with the agent who acts for them meanwhile (START_TIME/END_TIME as HHMI).
 */
@Table(name = "LEAVEDTL")
public class Leavedtl implements Serializable {

    /**
     * A fixed serialization id keeps serialized instances readable after compatible changes such
     * as adding a field. It has to change if an incompatible change is made.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "AGENT_USER_ID", length = 32)
    private String agentUserId;
    @Column(name = "START_DATE")
    private Date startDate;
    /**
     * Four characters as HHMI, e.g. "0930" for 09:30. This class keeps the date and time apart, so
     * combining startDate with startTime into one instant is left to callers.
     */
    @Column(name = "START_TIME", length = 4)
    private String startTime;
    @Column(name = "END_DATE")
    private Date endDate;
    /**
     * Same HHMI form as startTime, paired with endDate. A value such as "2400" or "9:30" is stored
     * unchanged, since the setter does not check it.
     */
    @Column(name = "END_TIME", length = 4)
    private String endTime;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public Leavedtl() {
    }

    /**
     * Sets only recKey; user, agent, dates and times stay null.
     */
    public Leavedtl(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAgentUserId() {
        return agentUserId;
    }

    public void setAgentUserId(String agentUserId) {
        this.agentUserId = agentUserId;
    }

    /**
     * Returns the stored Date itself, so changing the result changes this record's startDate.
     */
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
