/*
 * Holds one row of table SECTIONMAS: a REC_KEY, ORG_ID, SHOP_ID, SECTION_ID, NAME, a one-character
 * STATUS_FLG and a TIME_STAMP string. Each getter and setter only reads or assigns its own field.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table SECTIONMAS: sections of a shop (restaurant areas).
 */
@Table(name = "SECTIONMAS")
public class Sectionmas implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SECTION_ID", length = 64)
    private String sectionId;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * statusFlg is a boxed Character, so a NULL column reads as null and must be checked before
     * unboxing.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * TIME_STAMP is kept as a String of up to 64 characters, so comparing two values is textual,
     * not temporal: "9" sorts after "10".
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public Sectionmas() {
    }

    /**
     * Sets only recKey; shopId, sectionId and the rest stay null until set.
     */
    public Sectionmas(BigDecimal recKey) {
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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        // The string is stored as given; nothing here parses it or checks its format.
        this.timeStamp = timeStamp;
    }
}
