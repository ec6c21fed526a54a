/*
 * Holds one MALLCAM row: a shop, a mall group id, a rate and a start and end date. Each value is
 * stored and returned as given; no date range check or rate arithmetic happens here. The mall
 * group id is declared with length 64, as in MallcamGrp and Mallsetline, while Mallgrp declares
 * MALLGRP_ID with length 32.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MALLCAM.
 */
@Table(name = "MALLCAM")
public class Mallcam implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * startDate and endDate are set independently, so nothing keeps the start before the end.
     */
    @Column(name = "END_DATE")
    private Date endDate;
    @Column(name = "MALLGRP_ID", length = 64)
    private String mallgrpId;
    /**
     * A BigDecimal with whatever scale the caller supplies. Multiplying, for example, 100.00 by a
     * rate of 0.05 gives 5.0000, because the scales add (2 + 2 = 4).
     */
    @Column(name = "MALL_RATE")
    private BigDecimal mallRate;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "START_DATE")
    private Date startDate;

    /**
     * Leaves every field null, including both dates.
     */
    public Mallcam() {
    }

    public Mallcam(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Returns the stored Date reference, not a copy.
     */
    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getMallgrpId() {
        return mallgrpId;
    }

    public void setMallgrpId(String mallgrpId) {
        this.mallgrpId = mallgrpId;
    }

    public BigDecimal getMallRate() {
        return mallRate;
    }

    public void setMallRate(BigDecimal mallRate) {
        this.mallRate = mallRate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
}
