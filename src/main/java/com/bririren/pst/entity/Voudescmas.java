/*
 * Holds one VOUDESCMAS row in five nullable fields with plain getters and setters that store and
 * return values unchecked; equality is Object identity.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table VOUDESCMAS: standard voucher descriptions per voucher type.
 */
@Table(name = "VOUDESCMAS")
public class Voudescmas implements Serializable {

    /**
     * A constant UID, so serialized copies stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * Text of up to 16 characters; setVouType stores any string and checks it against nothing.
     */
    @Column(name = "VOU_TYPE", length = 16)
    private String vouType;
    /**
     * Declared at 256, narrower than the 512 given to NAME in the VIP classes.
     */
    @Column(name = "NAME", length = 256)
    private String name;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public Voudescmas() {
    }

    /**
     * Sets recKey only; the rest start null.
     */
    public Voudescmas(BigDecimal recKey) {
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

    public String getVouType() {
        return vouType;
    }

    public void setVouType(String vouType) {
        this.vouType = vouType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
