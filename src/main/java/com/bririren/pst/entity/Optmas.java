/*
 * Holds one OPTMAS row as a mutable bean of twelve columns, each bound by @Column and exposed
 * through a getter and setter with no logic. The four ref columns are separate fields of equal
 * length, and the two Character flags are nullable wrappers. All fields start as null until set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table OPTMAS.
 */
@Table(name = "OPTMAS")
public class Optmas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * Limited to 16 characters in the mapping while optId allows 64; the setters check neither
     * length, so overlong text is not caught here.
     */
    @Column(name = "COST_ID", length = 16)
    private String costId;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "OPT_ID", length = 64)
    private String optId;
    /**
     * Both optType and worptCostFlg are Character wrappers: an unset value reads as null, and
     * unboxing that into a char throws NullPointerException.
     */
    @Column(name = "OPT_TYPE")
    private Character optType;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "WORPT_COST_FLG")
    private Character worptCostFlg;
    /**
     * REF1 to REF4 are independent columns of the same length; nothing here ties one to another,
     * so each must be set on its own.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;

    public Optmas() {
    }

    /**
     * Sets only recKey; the other eleven fields remain null.
     */
    public Optmas(BigDecimal recKey) {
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

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public Character getOptType() {
        return optType;
    }

    public void setOptType(Character optType) {
        this.optType = optType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Character getWorptCostFlg() {
        return worptCostFlg;
    }

    public void setWorptCostFlg(Character worptCostFlg) {
        this.worptCostFlg = worptCostFlg;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }
}
