/*
 * Carries seven column values for one log row: activity, employee, user and source identifiers
 * plus two record keys, each bound to its column by @Column. Accessors only store and return. The
 * length values are schema hints that the setters do not enforce, so a 40-character userId is kept
 * whole.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class CustomerLog implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "ACTIVITY_ID", length = 32)
    private String activityId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * SRC_REC_KEY is a BigInteger while REC_KEY is a BigDecimal. To compare them, convert one side
     * and use compareTo, because BigDecimal.equals also compares scale: 5 and 5.0 are not equal
     * under equals.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    public CustomerLog() {
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }
}
