/*
 * Holds one zone row: ZONE_ID, ORG_ID, NAME and NAME2, plus REC_KEY and TIME_STAMP, each bound by
 * @Column. NAME and NAME2 are separate fields with different lengths, and no method fills one from
 * the other.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpZone implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Only 8 characters wide, compared with 32 for ZONE_ID.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;
    /**
     * Allows 256 characters, half of NAME's 512, so a value copied from NAME may not fit.
     */
    @Column(name = "NAME2", length = 256)
    private String name2;

    public EpZone() {
    }

    /**
     * Sets recKey alone; all string fields stay null.
     */
    public EpZone(BigDecimal recKey) {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }
}
