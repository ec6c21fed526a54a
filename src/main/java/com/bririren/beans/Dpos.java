/*
 * Carries five column values of one record as a serializable bean with plain accessors and no
 * behaviour. Setters can be called in any order, and an unset field reads as null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Dpos implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * The 32-character length is column metadata only: setCreateUserId stores a 40-character
     * string unchanged.
     */
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * This key is a BigInteger while recKey is a BigDecimal. Comparing the two needs a conversion
     * first, such as new BigDecimal(taskRecKey).compareTo(recKey).
     */
    @Column(name = "TASK_REC_KEY")
    private BigInteger taskRecKey;

    public Dpos() {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public BigInteger getTaskRecKey() {
        return taskRecKey;
    }

    public void setTaskRecKey(BigInteger taskRecKey) {
        this.taskRecKey = taskRecKey;
    }
}
