/*
 * Holds one customer category row, with an org, a category id of up to 32 characters, a name and a
 * defPb text value, as a serializable bean. Each getter and setter reads or replaces one field
 * with no checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Customercat implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * Declared at 32 characters, twice the 16 declared for the numbered cat1Id to cat8Id columns.
     */
    @Column(name = "CUSTOMERCAT_ID", length = 32)
    private String customercatId;

    /**
     * Text of up to 256 characters; nothing in this class reads or interprets it.
     */
    @Column(name = "DEF_PB", length = 256)
    private String defPb;

    @Column(name = "NAME", length = 512)
    private String name;

    public Customercat() {
    }

    /**
     * Only recKey is set; the id, name and defPb stay null.
     */
    public Customercat(BigDecimal recKey) {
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

    public String getCustomercatId() {
        return customercatId;
    }

    public void setCustomercatId(String customercatId) {
        this.customercatId = customercatId;
    }

    public String getDefPb() {
        return defPb;
    }

    public void setDefPb(String defPb) {
        this.defPb = defPb;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
