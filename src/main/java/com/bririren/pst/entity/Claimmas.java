/*
 * Holds one master record as a serializable bean: a decimal key, a timestamp, organisation and
 * account codes, a claim code, a name, a remark and a status flag. Each field is tagged with its
 * column name, and accessors only store and return values, with no checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Claimmas implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * recKey is a BigDecimal, so compare keys with compareTo: 9 and 9.0 are equal under compareTo
     * but not under equals.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "ACC_ID", length = 16)
    private String accId;

    /**
     * claimId has the same width, 32, as CLAIM_ID in the line record. Nothing here enforces
     * uniqueness across instances.
     */
    @Column(name = "CLAIM_ID", length = 32)
    private String claimId;

    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * statusFlg is a boxed Character that stays null until set, and unboxing it then throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    public Claimmas() {
    }

    /**
     * Sets only recKey; every other field stays null.
     */
    public Claimmas(BigDecimal recKey) {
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getClaimId() {
        return claimId;
    }

    public void setClaimId(String claimId) {
        this.claimId = claimId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }
}
