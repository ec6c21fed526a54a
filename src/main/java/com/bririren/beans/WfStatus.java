/*
 * Holds one completion status row, each field mapped to a column by @Column. It carries a record
 * key, the source application, location and record it refers to, and the creator, agent and
 * completing user ids. Setters store values unchanged and independently, so the completion flag,
 * date and user can disagree unless the caller sets them together.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class WfStatus implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "AGENT_USER_ID", length = 32)
    private String agentUserId;
    /**
     * COMPLETE_DATE declares TIMESTAMP precision and is returned by reference, so changing the
     * returned Date changes this bean.
     */
    @Column(name = "COMPLETE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date completeDate;
    /**
     * COMPLETE_FLG is a boxed Character; null means unset, and unboxing it to char without a check
     * throws NullPointerException.
     */
    @Column(name = "COMPLETE_FLG")
    private Character completeFlg;
    @Column(name = "COMPLETE_USER_ID", length = 32)
    private String completeUserId;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "SRC_APP_CODE", length = 32)
    private String srcAppCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * SRC_REC_KEY is a BigInteger while REC_KEY is a BigDecimal, so matching them needs a
     * conversion and compareTo rather than equals.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    /**
     * Builds a status with all fields null.
     */
    public WfStatus() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getAgentUserId() {
        return agentUserId;
    }

    public void setAgentUserId(String agentUserId) {
        this.agentUserId = agentUserId;
    }

    public Date getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(Date completeDate) {
        this.completeDate = completeDate;
    }

    public Character getCompleteFlg() {
        return completeFlg;
    }

    public void setCompleteFlg(Character completeFlg) {
        this.completeFlg = completeFlg;
    }

    public String getCompleteUserId() {
        return completeUserId;
    }

    public void setCompleteUserId(String completeUserId) {
        this.completeUserId = completeUserId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }
}
