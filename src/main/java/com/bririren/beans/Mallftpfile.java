/*
 * Carries one row with a numeric key, a timestamp and five text columns as a serializable
 * JavaBean. Fields are plain private storage reached only through matching getters and setters,
 * with no validation and no derived values.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Mallftpfile implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * TIMESTAMP keeps both the date and the time of day when the column is mapped, rather than
     * cutting the value down to a date.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * No length is given, so the JPA default of 255 applies to FILE_LINE, unlike the explicit 256
     * on FILE_NAME.
     */
    @Column(name = "FILE_LINE")
    private String fileLine;
    @Column(name = "FILE_NAME", length = 256)
    private String fileName;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "USER_ID", length = 32)
    private String userId;

    public Mallftpfile() {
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

    public Date getDocDate() {
        return docDate;
    }

    /**
     * The Date is stored by reference and not copied, so a caller that later calls setTime on its
     * own object changes this bean's docDate too.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getFileLine() {
        return fileLine;
    }

    public void setFileLine(String fileLine) {
        this.fileLine = fileLine;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
