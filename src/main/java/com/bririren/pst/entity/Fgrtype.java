/*
 * Holds one record of REC_KEY, a TIME_STAMP string, a 32-character FGRTYPE_ID and a 512-character
 * DESCRIPTION. Its plain getters and setters store values unchanged. Fgrrmas.fgrtypeId maps a
 * column of the same name and length.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Fgrtype implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "DESCRIPTION", length = 512)
    private String description;

    @Column(name = "FGRTYPE_ID", length = 32)
    private String fgrtypeId;

    public Fgrtype() {
    }

    /**
     * Sets only recKey; the description and fgrtypeId stay null.
     */
    public Fgrtype(BigDecimal recKey) {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFgrtypeId() {
        return fgrtypeId;
    }

    public void setFgrtypeId(String fgrtypeId) {
        this.fgrtypeId = fgrtypeId;
    }

}
