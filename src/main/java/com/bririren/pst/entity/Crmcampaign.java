/*
 * Holds one row of values under the columns named by its @Column annotations: key, time stamp,
 * CAMPAIGN_ID, NAME, a FROM_DATE and TO_DATE pair, ORG_ID and a status flag. Getters and setters
 * only read and write the fields.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Crmcampaign implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "CAMPAIGN_ID", length = 32)
    private String campaignId;

    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * fromDate and toDate are set independently, so nothing here keeps fromDate at or before
     * toDate. Both are mutable Dates held by reference, so changes to a returned object change
     * this instance.
     */
    @Column(name = "FROM_DATE")
    private Date fromDate;
    @Column(name = "TO_DATE")
    private Date toDate;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * Null until set; unboxing a null Character to char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    public Crmcampaign() {
    }

    /**
     * Sets only recKey; the dates and the flag stay null.
     */
    public Crmcampaign(BigDecimal recKey) {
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

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }
}
