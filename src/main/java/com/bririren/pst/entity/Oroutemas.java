/*
 * Holds one OROUTEMAS row (key, description, route id and org id) as a mutable bean whose
 * accessors store and return values unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table OROUTEMAS.
 */
@Table(name = "OROUTEMAS")
public class Oroutemas implements Serializable {

    /**
     * recKey is a BigDecimal, whose equals also compares scale: 5 and 5.00 are unequal by equals
     * but equal by compareTo. This matters when keys are matched in maps or sets.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "ROUTE_ID", length = 64)
    private String routeId;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    public Oroutemas() {
    }

    public Oroutemas(BigDecimal recKey) {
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

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
