package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table JOBTYPE_CHK.
 */
@Table(name = "JOBTYPE_CHK")
public class JobtypeChk implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "CHK_TYPE")
    private Character chkType;
    @Column(name = "JOBTYPE_ID", length = 64)
    private String jobtypeId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;
    @Column(name = "UOM", length = 16)
    private String uom;

    public JobtypeChk() {
    }

    public JobtypeChk(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getChkType() {
        return chkType;
    }

    public void setChkType(Character chkType) {
        this.chkType = chkType;
    }

    public String getJobtypeId() {
        return jobtypeId;
    }

    public void setJobtypeId(String jobtypeId) {
        this.jobtypeId = jobtypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }
}
