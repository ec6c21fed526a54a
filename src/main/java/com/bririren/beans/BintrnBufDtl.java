/*
 * Holds one serializable record made of a recKey, a whId and whbinId pair, a stkQty, a createDate
 * and a masRecKey, each written and read through plain accessors with no checks or defaults.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter runs.
 */
public class BintrnBufDtl  implements Serializable {
	
	private BigInteger recKey;
	private String whId;
	private String whbinId;
	private BigDecimal stkQty;
	private Date createDate;
	private BigInteger masRecKey;

	
	public BigInteger getRecKey() {
		return recKey;
	}
	public void setRecKey(BigInteger key) {
		this.recKey = key;
	}	
	
	public String getWhId() {
		return whId;
	}
	public void setWhId(String whId) {
		this.whId = whId;
	}
	
	public String getWhbinId() {
		return whbinId;
	}
	public void setWhbinId(String whBinId) {
		this.whbinId = whBinId;
	}
	
	public BigDecimal getStkQty() {
		return stkQty;
	}
	public void setStkQty(BigDecimal stkQty) {
		this.stkQty = stkQty;
	}

	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	
    public BigInteger getMasRecKey() {
		return masRecKey;
	}
	public void setMasRecKey(BigInteger masRecKey) {
		this.masRecKey = masRecKey;
	}

}
