/*
 * Holds one document-type record as a plain serializable bean with a numeric key, a time stamp
 * string, an identifier and a name, each read and written through its own getter and setter.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpDocType implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * The declared length of 32 is only metadata; setDoctypeId stores longer strings or null
     * without complaint.
     */
    @Column(name = "DOCTYPE_ID", length = 32)
    private String doctypeId;

    @Column(name = "NAME", length = 512)
    private String name;

    public EpDocType() {
    }

    /**
     * Sets only the key; the other three fields stay null until their setters run.
     */
    public EpDocType(BigDecimal recKey) {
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

    public String getDoctypeId() {
        return doctypeId;
    }

    public void setDoctypeId(String doctypeId) {
        this.doctypeId = doctypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
