/*
 * Holds one record of five columns (recKey, timeStamp, orgId, accId and defaccId) as a
 * serializable bean with plain getters and setters and no logic of its own.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Defacc implements Serializable {

    /**
     * Fixed at 1L so serialized forms stay readable when fields change.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * accId allows 16 characters and defaccId allows 32. The setters check neither length and
     * store whatever string they receive, null included.
     */
    @Column(name = "ACC_ID", length = 16)
    private String accId;

    @Column(name = "DEFACC_ID", length = 32)
    private String defaccId;

    public Defacc() {
    }

    /**
     * Fills in only the key; the other four fields stay null.
     */
    public Defacc(BigDecimal recKey) {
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

    public String getDefaccId() {
        return defaccId;
    }

    public void setDefaccId(String defaccId) {
        this.defaccId = defaccId;
    }

}
