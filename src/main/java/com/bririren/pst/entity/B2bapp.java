/*
 * Pairs a B2BAPP_ID code with a NAME for the row keyed by REC_KEY, using plain accessors that
 * neither validate nor transform the values.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class B2bapp implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * B2BAPP_ID is declared with length 32, the same name and length B2buserApp gives its b2bappId
     * column.
     */
    @Column(name = "B2BAPP_ID", length = 32)
    private String b2bappId;

    @Column(name = "NAME", length = 512)
    private String name;

    public B2bapp() {
    }

    public B2bapp(BigDecimal recKey) {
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

    public String getB2bappId() {
        return b2bappId;
    }

    public void setB2bappId(String b2bappId) {
        this.b2bappId = b2bappId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
