/*
 * Holds one MALL_FTP_LOG row as a plain bean: organisation, creator, a date, a file name, an id
 * and a shop id. Nothing is written to a file or connection here; the class only carries the
 * values between a caller and the mapped columns. Both Date fields are shared by reference with
 * callers.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MALL_FTP_LOG.
 */
@Table(name = "MALL_FTP_LOG")
public class MallFtpLog implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * createDate and mallFtpDate are separate java.util.Date values. The class sets neither, so
     * both stay null until a caller fills them.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "MALL_FTP_DATE")
    private Date mallFtpDate;
    /**
     * Holds up to 256 characters as declared; the setter keeps the string as given, with no path
     * or name check.
     */
    @Column(name = "MALL_FTP_FILE_NAME", length = 256)
    private String mallFtpFileName;
    /**
     * mallFtpId and shopId are both declared with length 64.
     */
    @Column(name = "MALL_FTP_ID", length = 64)
    private String mallFtpId;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;

    /**
     * Leaves every field null.
     */
    public MallFtpLog() {
    }

    public MallFtpLog(BigDecimal recKey) {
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

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Returns the stored Date object; mutating it changes this entity.
     */
    public Date getMallFtpDate() {
        return mallFtpDate;
    }

    public void setMallFtpDate(Date mallFtpDate) {
        this.mallFtpDate = mallFtpDate;
    }

    public String getMallFtpFileName() {
        return mallFtpFileName;
    }

    public void setMallFtpFileName(String mallFtpFileName) {
        this.mallFtpFileName = mallFtpFileName;
    }

    public String getMallFtpId() {
        return mallFtpId;
    }

    public void setMallFtpId(String mallFtpId) {
        this.mallFtpId = mallFtpId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
