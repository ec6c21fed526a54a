/*
 * Represents one row of PURTYPE as a mutable bean; each field maps to the column named in its
 * @Column annotation and is read and written by a plain getter and setter with no checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PURTYPE.
 */
@Table(name = "PURTYPE")
public class Purtype implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PURTYPE_ID", length = 64)
    private String purtypeId;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * sortNum is a BigDecimal, so ordering rows by it in Java needs compareTo; equals also
     * compares scale and treats 2 and 2.0 as unequal.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;
    /**
     * Boxed Character that may be null; unboxing a null to char throws NullPointerException.
     */
    @Column(name = "USERCONT_FLG")
    private Character usercontFlg;

    public Purtype() {
    }

    public Purtype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPurtypeId() {
        return purtypeId;
    }

    public void setPurtypeId(String purtypeId) {
        this.purtypeId = purtypeId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public Character getUsercontFlg() {
        return usercontFlg;
    }

    public void setUsercontFlg(Character usercontFlg) {
        this.usercontFlg = usercontFlg;
    }
}
