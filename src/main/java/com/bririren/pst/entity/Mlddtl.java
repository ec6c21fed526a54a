/*
 * Holds one row of MLDDTL as a mutable bean: a BigDecimal recKey, two BigInteger keys, route text,
 * two dates, a remark and a text time stamp, each mapped by @Column to the column of the same
 * name. The getters and setters pass references straight through, with no checks or copying.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MLDDTL.
 */
@Table(name = "MLDDTL")
public class Mlddtl implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * CARRIER, DESTINATION and ORIGIN each allow 256 characters; ORIGIN and DESTINATION match the
     * lengths MLDMAS declares for its own ORIGIN and DESTINATION.
     */
    @Column(name = "CARRIER", length = 256)
    private String carrier;
    @Column(name = "DESTINATION", length = 256)
    private String destination;
    /**
     * ETA and ETD are mutable java.util.Date objects stored by reference. Changing a Date after
     * setEta, or changing the result of getEta, also changes this row's value. Nothing here orders
     * the two dates.
     */
    @Column(name = "ETA")
    private Date eta;
    @Column(name = "ETD")
    private Date etd;
    @Column(name = "ORIGIN", length = 256)
    private String origin;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public Mlddtl() {
    }

    /**
     * Sets only recKey; all other fields start null, so a row built this way has no dates until
     * setEta and setEtd are called.
     */
    public Mlddtl(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public Date getEta() {
        return eta;
    }

    public void setEta(Date eta) {
        this.eta = eta;
    }

    public Date getEtd() {
        return etd;
    }

    public void setEtd(Date etd) {
        this.etd = etd;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
