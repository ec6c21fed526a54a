/*
 * Pairs a USER_GROUP_ID with a USER_ID in one mutable row bean, along with REC_KEY and TIME_STAMP;
 * @Column maps each field and the setters store values as given.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpUserGroupDtl implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Declared with length 32, the same as USER_GROUP_ID in EpUserGroup, so a group id taken from
     * there fits here.
     */
    @Column(name = "USER_GROUP_ID", length = 32)
    private String userGroupId;

    @Column(name = "USER_ID", length = 32)
    private String userId;

    public EpUserGroupDtl() {
    }

    /**
     * Sets only recKey; the other three fields stay null until their setters run.
     */
    public EpUserGroupDtl(BigDecimal recKey) {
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

    public String getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
