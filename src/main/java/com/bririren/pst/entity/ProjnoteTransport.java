package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PROJNOTE_TRANSPORT.
 */
@Table(name = "PROJNOTE_TRANSPORT")
public class ProjnoteTransport implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "TRANSPORT_ID", length = 64)
    private String transportId;

    public ProjnoteTransport() {
    }

    public ProjnoteTransport(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }
}
