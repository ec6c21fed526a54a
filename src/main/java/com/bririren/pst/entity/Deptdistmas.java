/*
 * Maps each row of the deptdistmas table to a JPA entity whose identity is the decimal rec_key
 * column. Alongside the key it carries org, acc, dept and proj ids, ten ana_id columns, a
 * dist_rate decimal, a remark, and creation and last-update stamps with their user ids. All of
 * these are exposed through plain getters and setters that do no checking. The named query
 * Deptdistmas.findAll returns every row, and equals and hashCode both rest on recKey alone, so
 * instances behave consistently in hash-based collections once the key is set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "deptdistmas")
@NamedQueries({
    // The JPQL names the entity, not the table, and has no WHERE clause, so it loads every row;
    // callers reach it by the name Deptdistmas.findAll.
    @NamedQuery(name = "Deptdistmas.findAll", query = "SELECT d FROM Deptdistmas d")})
public class Deptdistmas implements Serializable {

    // The class is Serializable, and this fixed value keeps streams written by a build with the
    // same fields readable.
    private static final long serialVersionUID = 1L;
    // Primary key with no generated-value strategy, so the caller must set recKey before
    // persisting, for example through the one-argument constructor; equals, hashCode and toString
    // read only this field.
    @Id
    @Basic(optional = false)
    @Column(name = "rec_key")
    private BigDecimal recKey;
    // Held as a String with no @Temporal, unlike createDate and lastupdate, so the column value
    // passes through unparsed.
    @Column(name = "time_stamp")
    private String timeStamp;
    @Column(name = "org_id")
    private String orgId;
    @Column(name = "acc_id")
    private String accId;
    @Column(name = "dept_id")
    private String deptId;
    @Column(name = "proj_id")
    private String projId;
    @Column(name = "ana_id1")
    private String anaId1;
    @Column(name = "ana_id2")
    private String anaId2;
    @Column(name = "ana_id3")
    private String anaId3;
    @Column(name = "ana_id4")
    private String anaId4;
    @Column(name = "ana_id5")
    private String anaId5;
    @Column(name = "ana_id6")
    private String anaId6;
    @Column(name = "ana_id7")
    private String anaId7;
    @Column(name = "ana_id8")
    private String anaId8;
    @Column(name = "ana_id9")
    private String anaId9;
    @Column(name = "ana_id10")
    private String anaId10;
    // BigDecimal keeps the rate's exact decimal digits; nothing in this class checks its range.
    @Column(name = "dist_rate")
    private BigDecimal distRate;
    @Column(name = "remark")
    private String remark;
    // TIMESTAMP keeps both the date and the time of day when the java.util.Date is written.
    @Column(name = "create_date")
    @Temporal(TemporalType.TIMESTAMP)
    private Date createDate;
    @Column(name = "create_user_id")
    private String createUserId;
    @Column(name = "lastupdate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastupdate;
    @Column(name = "lastupdate_user_id")
    private String lastupdateUserId;

    // JPA needs this no-argument constructor to instantiate the rows it loads.
    public Deptdistmas() {
    }

    // Builds an instance holding only the key, with every other field left null.
    public Deptdistmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getAnaId1() {
        return anaId1;
    }

    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    public String getAnaId2() {
        return anaId2;
    }

    public void setAnaId2(String anaId2) {
        this.anaId2 = anaId2;
    }

    public String getAnaId3() {
        return anaId3;
    }

    public void setAnaId3(String anaId3) {
        this.anaId3 = anaId3;
    }

    public String getAnaId4() {
        return anaId4;
    }

    public void setAnaId4(String anaId4) {
        this.anaId4 = anaId4;
    }

    public String getAnaId5() {
        return anaId5;
    }

    public void setAnaId5(String anaId5) {
        this.anaId5 = anaId5;
    }

    public String getAnaId6() {
        return anaId6;
    }

    public void setAnaId6(String anaId6) {
        this.anaId6 = anaId6;
    }

    public String getAnaId7() {
        return anaId7;
    }

    public void setAnaId7(String anaId7) {
        this.anaId7 = anaId7;
    }

    public String getAnaId8() {
        return anaId8;
    }

    public void setAnaId8(String anaId8) {
        this.anaId8 = anaId8;
    }

    public String getAnaId9() {
        return anaId9;
    }

    public void setAnaId9(String anaId9) {
        this.anaId9 = anaId9;
    }

    public String getAnaId10() {
        return anaId10;
    }

    public void setAnaId10(String anaId10) {
        this.anaId10 = anaId10;
    }

    public BigDecimal getDistRate() {
        return distRate;
    }

    public void setDistRate(BigDecimal distRate) {
        this.distRate = distRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    @Override
    public int hashCode() {
        // Gives 0 for a null key and the key's own hash otherwise, so two instances with recKey 7
        // get the same hash, in step with equals.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Deptdistmas)) {
            return false;
        }
        // The cast cannot fail, because the instanceof test has already turned away null and other
        // types.
        Deptdistmas other = (Deptdistmas) object;
        // BigDecimal.equals also compares scale, so recKey 5 and 5.0 are unequal here and also
        // hash differently; a null key matches only another null key.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        // Every other field may differ, so two rows with the same key count as the same entity.
        return true;
    }

    @Override
    public String toString() {
        // Reports only the key, so recKey 12 gives com.bririren.pst.entity.Deptdistmas[ recKey=12
        // ].
        return "com.bririren.pst.entity.Deptdistmas[ recKey=" + recKey + " ]";
    }
    
}
