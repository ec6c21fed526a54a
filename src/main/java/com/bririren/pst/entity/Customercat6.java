/*
 * Holds one row of the sixth numbered customer category list: an org, a cat6Id and a name. It is a
 * serializable bean whose setters assign and whose getters return, without validation.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Customercat6 implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * setCat6Id does not check the declared 16-character limit, so longer values are kept.
     */
    @Column(name = "CAT6_ID", length = 16)
    private String cat6Id;

    @Column(name = "NAME", length = 512)
    private String name;

    public Customercat6() {
    }

    /**
     * Only the key is set; the id and name begin null.
     */
    public Customercat6(BigDecimal recKey) {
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

    public String getCat6Id() {
        return cat6Id;
    }

    /**
     * The id is stored verbatim, so leading or trailing spaces become part of the value.
     */
    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
