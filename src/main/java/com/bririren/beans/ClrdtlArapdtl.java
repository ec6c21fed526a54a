/*
 * Adds the columns AP_REC_KEY, CLR_DATE and CLR_REC_KEY to the row its superclass carries, each
 * behind a getter and setter that pass the value through unchanged.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The row of table CLRDTL_ARAPDTL as the blocks of this package read it: the same table as the entity
 * {@link com.bririren.pst.entity.ClrdtlArapdtl}, whose columns it inherits. The fields declared here are the further
 * columns of that table that callers of this class reach by name.
 */
public class ClrdtlArapdtl extends com.bririren.pst.entity.ClrdtlArapdtl implements Serializable {

    /**
     * These fields are private, so the superclass and other code reach them only through the
     * getters and setters below.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "AP_REC_KEY")
    private BigInteger apRecKey;
    /**
     * TIMESTAMP keeps the time of day as well as the date. The getter returns the stored Date
     * object, so changes made through it show in this bean.
     */
    @Column(name = "CLR_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date clrDate;
    /**
     * Both keys are BigInteger, so compare them with equals or compareTo, since == compares
     * references even for equal numbers.
     */
    @Column(name = "CLR_REC_KEY")
    private BigInteger clrRecKey;

    /**
     * Calls the superclass's no-argument constructor implicitly, so that constructor must stay
     * accessible for this class to compile.
     */
    public ClrdtlArapdtl() {
    }

    public BigInteger getApRecKey() {
        return apRecKey;
    }

    public void setApRecKey(BigInteger apRecKey) {
        this.apRecKey = apRecKey;
    }

    public Date getClrDate() {
        return clrDate;
    }

    public void setClrDate(Date clrDate) {
        this.clrDate = clrDate;
    }

    public BigInteger getClrRecKey() {
        return clrRecKey;
    }

    public void setClrRecKey(BigInteger clrRecKey) {
        this.clrRecKey = clrRecKey;
    }
}
