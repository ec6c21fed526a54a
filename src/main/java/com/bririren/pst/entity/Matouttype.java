/*
 * Carries one MATOUTTYPE row as a serializable bean whose four fields map to columns through
 * @Column annotations. Values pass in and out unchanged through the getters and setters, and
 * nothing here validates them.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MATOUTTYPE: types of material return.
 */
@Table(name = "MATOUTTYPE")
public class Matouttype implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal holds the numeric REC_KEY column without rounding it to a fixed-size integer
     * type.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MATOUTTYPE_ID", length = 64)
    private String matouttypeId;
    @Column(name = "DESCRIPTION", length = 256)
    private String description;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public Matouttype() {
    }

    /**
     * Sets only the key, leaving the ID, description and time stamp null until their setters are
     * called.
     */
    public Matouttype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getMatouttypeId() {
        return matouttypeId;
    }

    public void setMatouttypeId(String matouttypeId) {
        this.matouttypeId = matouttypeId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
