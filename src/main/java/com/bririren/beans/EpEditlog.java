/*
 * Serializable bean for one row keyed by recKey, with org, app, table, column, value, site number
 * and creation time. Every accessor stores or returns its field as is, and a new instance has all
 * fields null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class EpEditlog implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
    @Column(name = "APP_ID", length = 32)
    private String appId;
    @Column(name = "COLUMN_NAME", length = 256)
    private String columnName;
    @Column(name = "CREATE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date createDate;
    /**
     * siteNum is an Integer wrapper and may be null; an expression such as getSiteNum() + 1
     * unboxes it and throws NullPointerException while it is unset.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "TABLE_NAME", length = 256)
    private String tableName;
    /**
     * value is capped at 256 only in the mapping; setValue accepts a longer string unchanged, and
     * tableName and columnName carry the same 256 limit.
     */
    @Column(name = "VALUE", length = 256)
    private String value;

    public EpEditlog() {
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    /**
     * Returns the stored Date reference, so a caller that mutates it changes this bean's
     * createDate too.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
