/*
 * Holds one record with an impexpId, an item number, a site number, an impUserId and a data
 * string, keyed by recKey. It is a serializable bean with plain accessors and no logic.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Docimpexp implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * DATA is a text column of at most 256 characters, held as a String rather than as bytes.
     */
    @Column(name = "DATA", length = 256)
    private String data;

    @Column(name = "IMP_USER_ID", length = 32)
    private String impUserId;

    /**
     * Has the same 32-character length as impexpId in Docimpexptype. Only the id string is kept
     * here, so the two records are tied by value alone.
     */
    @Column(name = "IMPEXP_ID", length = 32)
    private String impexpId;

    /**
     * itemNo is a BigDecimal while siteNum is an Integer, so they compare differently. Use
     * compareTo for itemNo, where 2 and 2.0 differ under equals, and equals or unboxing for
     * siteNum.
     */
    @Column(name = "ITEM_NO")
    private BigDecimal itemNo;

    @Column(name = "SITE_NUM")
    private Integer siteNum;

    public Docimpexp() {
    }

    /**
     * Sets only recKey; the other fields stay null.
     */
    public Docimpexp(BigDecimal recKey) {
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getImpUserId() {
        return impUserId;
    }

    public void setImpUserId(String impUserId) {
        this.impUserId = impUserId;
    }

    public String getImpexpId() {
        return impexpId;
    }

    public void setImpexpId(String impexpId) {
        this.impexpId = impexpId;
    }

    public BigDecimal getItemNo() {
        return itemNo;
    }

    public void setItemNo(BigDecimal itemNo) {
        this.itemNo = itemNo;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

}
