package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table REPLACETYPE.
 */
@Table(name = "REPLACETYPE")
public class Replacetype implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "REPLACETYPE_ID", length = 64)
    private String replacetypeId;
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;

    public Replacetype() {
    }

    public Replacetype(BigDecimal recKey) {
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

    public String getReplacetypeId() {
        return replacetypeId;
    }

    public void setReplacetypeId(String replacetypeId) {
        this.replacetypeId = replacetypeId;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }
}
