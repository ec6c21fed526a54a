/*
 * Holds one MATINTYPE row as a plain serializable bean. Each field is tied to a column by its
 * @Column annotation. Callers fill and read the fields only through the paired getters and
 * setters, and nothing here checks or derives any value.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MATINTYPE: types of material issue.
 */
@Table(name = "MATINTYPE")
public class Matintype implements Serializable {

    /**
     * A fixed version number keeps serialized instances readable while the field layout stays the
     * same.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MATINTYPE_ID", length = 64)
    private String matintypeId;
    @Column(name = "DESCRIPTION", length = 256)
    private String description;
    /**
     * Kept as text of up to 64 characters; the class never parses or compares it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public Matintype() {
    }

    public Matintype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getMatintypeId() {
        return matintypeId;
    }

    public void setMatintypeId(String matintypeId) {
        this.matintypeId = matintypeId;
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
