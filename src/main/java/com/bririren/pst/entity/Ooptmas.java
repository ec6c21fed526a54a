/*
 * Holds one OOPTMAS row as a mutable bean whose fields map to columns through @Column and are read
 * and written by getters and setters with no checks. The String lengths in the annotations only
 * describe the columns; the setters accept longer text.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table OOPTMAS.
 */
@Table(name = "OOPTMAS")
public class Ooptmas implements Serializable {

    /**
     * BigDecimal equality counts scale, so new BigDecimal("1.0").equals(new BigDecimal("1")) is
     * false; compare keys with compareTo, which returns 0 for those two.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "OPT_ID", length = 64)
    private String optId;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "REMARK", length = 2000)
    private String remark;

    public Ooptmas() {
    }

    public Ooptmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
