/*
 * Holds one PTSCLRLINE row as a mutable bean. It has two BigInteger key columns beside a
 * BigDecimal recKey, plus a line number, class id, expiry date, vip id and name, each behind a
 * plain getter and setter. The BigDecimal constructor sets recKey only, and everything else starts
 * null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PTSCLRLINE.
 */
@Table(name = "PTSCLRLINE")
public class Ptsclrline implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * mainRecKey and masRecKey are BigInteger, not BigDecimal like recKey. Copying a BigDecimal
     * key into them needs a conversion such as toBigInteger, which drops any fraction: 12.6
     * becomes 12.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * lineNo is a BigDecimal, so 3 and 3.00 are unequal under equals, and nothing here keeps line
     * numbers unique.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    /**
     * getExpireDate returns the stored Date itself, so a caller that modifies it alters this bean.
     * A null expireDate is kept as null.
     */
    @Column(name = "EXPIRE_DATE")
    private Date expireDate;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    @Column(name = "NAME", length = 512)
    private String name;

    public Ptsclrline() {
    }

    public Ptsclrline(BigDecimal recKey) {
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
