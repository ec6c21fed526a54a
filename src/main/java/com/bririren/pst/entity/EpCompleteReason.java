/*
 * Holds one row mapped with @Column that pairs a completeId of up to 32 characters with a name of
 * up to 512, plus a BigDecimal recKey and a timestamp string. Accessors only store and return
 * values, with no checks or defaults.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpCompleteReason implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "COMPLETE_ID", length = 32)
    private String completeId;

    @Column(name = "NAME", length = 512)
    private String name;

    public EpCompleteReason() {
    }

    /**
     * Sets only recKey; completeId and name remain null until set.
     */
    public EpCompleteReason(BigDecimal recKey) {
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

    public String getCompleteId() {
        return completeId;
    }

    public void setCompleteId(String completeId) {
        this.completeId = completeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
