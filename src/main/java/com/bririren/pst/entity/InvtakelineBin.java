/*
 * Maps each row of INVTAKELINE_BIN to a JPA entity identified by the decimal REC_KEY column. Each
 * row records a WH_ID and BIN_ID pair, a line number, the two quantities BIN_QTY and ACT_BIN_QTY,
 * and a remark. MAIN_REC_KEY and MAS_REC_KEY are held as raw numbers with no relationship mapping,
 * so the caller must look up any linked rows. InvtakelineBin.findAll loads every row, and equals,
 * hashCode and toString use recKey alone.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "INVTAKELINE_BIN")
@NamedQueries({
    @NamedQuery(name = "InvtakelineBin.findAll", query = "SELECT i FROM InvtakelineBin i")})
public class InvtakelineBin implements Serializable {
    private static final long serialVersionUID = 1L;
    // These are plain BigInteger columns, not @ManyToOne links, so JPA neither loads nor checks
    // the rows these keys point to.
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // Assigned key with no generator; its type is BigDecimal while the two reference keys above
    // are BigInteger, so copying a value between them needs a conversion.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "WH_ID")
    private String whId;
    @Column(name = "BIN_ID")
    private String binId;
    // The two quantities are stored side by side; this class computes nothing from them.
    @Column(name = "BIN_QTY")
    private BigDecimal binQty;
    @Column(name = "ACT_BIN_QTY")
    private BigDecimal actBinQty;
    @Column(name = "REMARK")
    private String remark;

    public InvtakelineBin() {
    }

    public InvtakelineBin(BigDecimal recKey) {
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

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getBinId() {
        return binId;
    }

    public void setBinId(String binId) {
        this.binId = binId;
    }

    public BigDecimal getBinQty() {
        return binQty;
    }

    public void setBinQty(BigDecimal binQty) {
        this.binQty = binQty;
    }

    public BigDecimal getActBinQty() {
        return actBinQty;
    }

    public void setActBinQty(BigDecimal actBinQty) {
        this.actBinQty = actBinQty;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key hashes to 0, otherwise BigDecimal's hash is used, which depends on scale, so
        // keys 3 and 3.00 hash differently, matching equals below.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof InvtakelineBin)) {
            return false;
        }
        InvtakelineBin other = (InvtakelineBin) object;
        // A null key equals only another null key, while two non-null keys must match in both
        // value and scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Reports only the key, so recKey 4 gives com.bririren.pst.entity.InvtakelineBin[ recKey=4
        // ].
        return "com.bririren.pst.entity.InvtakelineBin[ recKey=" + recKey + " ]";
    }
    
}
