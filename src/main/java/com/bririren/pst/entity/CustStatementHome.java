/*
 * Carries six column values under @Table and @Column, with the same fields as CustStatement except
 * TYPE. Code copying between the two classes has no type value to fill on this side.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table CUST_STATEMENT_HOME: a home-currency line of a customer statement (ARSTAT), as SuppStatementHome for suppliers.
 */
@Table(name = "CUST_STATEMENT_HOME")
public class CustStatementHome implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * As in CustStatement, these flags are boxed and may be null, so unboxing an unset one throws
     * NullPointerException.
     */
    @Column(name = "OPEN_FLG")
    private Character openFlg;
    @Column(name = "SUM_FLG")
    private Character sumFlg;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * Null here means unset, distinct from a site number of 0.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;

    public CustStatementHome() {
    }

    /**
     * Sets only recKey; all other fields stay null.
     */
    public CustStatementHome(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getOpenFlg() {
        return openFlg;
    }

    public void setOpenFlg(Character openFlg) {
        this.openFlg = openFlg;
    }

    public Character getSumFlg() {
        return sumFlg;
    }

    public void setSumFlg(Character sumFlg) {
        this.sumFlg = sumFlg;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }
}
