/*
 * Holds one NSTKMAS_ALT row as plain fields, and javax.persistence annotations name the column
 * behind each one. The class only stores and returns values: it has no validation, defaults or
 * derived state, so whatever a caller sets is what gets mapped.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NSTKMAS_ALT.
 */
@Table(name = "NSTKMAS_ALT")
public class NstkmasAlt implements Serializable {

    /**
     * This is the only key held as BigDecimal, while the other REC_KEY columns are BigInteger.
     * Comparing them needs a conversion such as new BigDecimal(mainRecKey), and compareTo rather
     * than equals, because equals treats 5 and 5.0 as different.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * Character rather than char, so an unset flag stays null instead of being forced to a default
     * value.
     */
    @Column(name = "MRP_FLG")
    private Character mrpFlg;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * Length 256 appears only in the mapping annotation, so setStkIdAlt stores a longer string
     * without complaint.
     */
    @Column(name = "STK_ID_ALT", length = 256)
    private String stkIdAlt;

    public NstkmasAlt() {
    }

    public NstkmasAlt(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getMrpFlg() {
        return mrpFlg;
    }

    public void setMrpFlg(Character mrpFlg) {
        this.mrpFlg = mrpFlg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getStkIdAlt() {
        return stkIdAlt;
    }

    public void setStkIdAlt(String stkIdAlt) {
        this.stkIdAlt = stkIdAlt;
    }
}
