/*
 * Holds one row of POS_TMP_MAS as a plain mutable bean. Each field is tied to a column by @Column,
 * and each getter and setter pair reads or writes its field directly, with no checks, conversion
 * or defaults.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_TMP_MAS.
 */
@Table(name = "POS_TMP_MAS")
public class PosTmpMas implements Serializable {

    /**
     * The key is held as a BigDecimal. Match keys with compareTo, because equals also compares
     * scale, so 7.0 and 7.00 are not equal under equals.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * The field allows null. A sort that calls compareTo on two rows throws NullPointerException
     * when either sortNum is null.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;
    @Column(name = "TMP_ID", length = 64)
    private String tmpId;

    /**
     * Leaves every field null, the key included.
     */
    public PosTmpMas() {
    }

    /**
     * Sets only the key; the other columns stay null until their setters run.
     */
    public PosTmpMas(BigDecimal recKey) {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public String getTmpId() {
        return tmpId;
    }

    public void setTmpId(String tmpId) {
        // The parameter shadows the field, so this. is what sends the value to the field; without
        // it the parameter would be assigned to itself.
        this.tmpId = tmpId;
    }
}
