/*
 * Holds one serializable row of account summary figures for one account and period. It keeps the
 * account's identifying and category columns alongside its opening balance, debit, credit, net
 * change and closing balance. Each field carries a @Column name and has a plain getter and setter.
 * No method computes or checks any value.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class Glsum implements Serializable {
    
    /**
     * A fixed UID of 1L keeps streams written from an earlier field layout readable. Fields
     * missing from such a stream deserialize as null.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "ACC_NAME")
    private String accName;
    @Column(name = "GLACCGROUP_ID")
    private String glaccgroupId;
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "ACCLEVEL")
    private Character acclevel;
    @Column(name = "DRCR_FLG")
    private Character drcrFlg;
    @Column(name = "CAT1_ID")
    private String cat1Id;
    @Column(name = "CAT2_ID")
    private String cat2Id;
    @Column(name = "CAT3_ID")
    private String cat3Id;
    /**
     * Short limits fyear and fperiod to the range -32768 to 32767. Both are null until set.
     */
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "FPERIOD")
    private Short fperiod;
    /**
     * The balance, debit and credit figures are BigInteger, so they hold whole numbers of any size
     * with no overflow but no fractional part.
     */
    @Column(name = "OPEN_BAL")
    private BigInteger openBal;
    @Column(name = "DR")
    private BigInteger dr;
    @Column(name = "CR")
    private BigInteger cr;
    /**
     * netChange and closeBal are stored independently of openBal, dr and cr. Nothing here
     * recomputes them, so a getter returns whatever was last set, whether or not the figures
     * agree.
     */
    @Column(name = "NET_CHANGE")
    private BigInteger netChange;
    @Column(name = "CLOSE_BAL")
    private BigInteger closeBal;

    /**
     * Starts with every field null. The setters can be called in any order because none depends on
     * another field.
     */
    public Glsum() {
    }

	public BigInteger getRecKey() {
		return recKey;
	}

	public void setRecKey(BigInteger recKey) {
		this.recKey = recKey;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getAccId() {
		return accId;
	}

	public void setAccId(String accId) {
		this.accId = accId;
	}

	public String getAccName() {
		return accName;
	}

	public void setAccName(String accName) {
		this.accName = accName;
	}

	public String getGlaccgroupId() {
		return glaccgroupId;
	}

	public void setGlaccgroupId(String glaccgroupId) {
		this.glaccgroupId = glaccgroupId;
	}

	public Character getAccType() {
		return accType;
	}

	public void setAccType(Character accType) {
		this.accType = accType;
	}

	public Character getAcclevel() {
		return acclevel;
	}

	public void setAcclevel(Character acclevel) {
		this.acclevel = acclevel;
	}

	public Character getDrcrFlg() {
		return drcrFlg;
	}

	public void setDrcrFlg(Character drcrFlg) {
		this.drcrFlg = drcrFlg;
	}

	public String getCat1Id() {
		return cat1Id;
	}

	public void setCat1Id(String cat1Id) {
		this.cat1Id = cat1Id;
	}

	public String getCat2Id() {
		return cat2Id;
	}

	public void setCat2Id(String cat2Id) {
		this.cat2Id = cat2Id;
	}

	public String getCat3Id() {
		return cat3Id;
	}

	public void setCat3Id(String cat3Id) {
		this.cat3Id = cat3Id;
	}

	public Short getFyear() {
		return fyear;
	}

	public void setFyear(Short fyear) {
		this.fyear = fyear;
	}

	public Short getFperiod() {
		return fperiod;
	}

	public void setFperiod(Short fperiod) {
		this.fperiod = fperiod;
	}

	public BigInteger getOpenBal() {
		return openBal;
	}

	public void setOpenBal(BigInteger openBal) {
		this.openBal = openBal;
	}

	public BigInteger getDr() {
		return dr;
	}

	public void setDr(BigInteger dr) {
		this.dr = dr;
	}

	public BigInteger getCr() {
		return cr;
	}

	public void setCr(BigInteger cr) {
		this.cr = cr;
	}

	public BigInteger getNetChange() {
		return netChange;
	}

	public void setNetChange(BigInteger netChange) {
		this.netChange = netChange;
	}

	public BigInteger getCloseBal() {
		return closeBal;
	}

	public void setCloseBal(BigInteger closeBal) {
		this.closeBal = closeBal;
	}

}
