/*
 * Holds one TRUCKROUTE_CAT1 row, which pairs a truckroute id with a cat1 id beside a numeric
 * record key and audit fields. Each field maps to a column through @Column and has a plain getter
 * and setter with no validation, so a caller can fill an instance in any order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TRUCKROUTE_CAT1.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TRUCKROUTE_CAT1")
public class TruckrouteCat1 implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null after the no-argument constructor. The BigDecimal scale rule applies: 7 and 7.00 are
	 * unequal by equals, though compareTo returns 0 for them.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "CAT1_ID", length = 16)
	private String cat1Id;
	@Column(name = "TRUCKROUTE_ID", length = 32)
	private String truckrouteId;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	/**
	 * The time stamp is text of up to 64 characters. createDate and lastupdate are Dates whose
	 * getters hand out the stored object, not a copy.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	public TruckrouteCat1() {
	}

	public TruckrouteCat1(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getCat1Id() {
		return cat1Id;
	}

	public void setCat1Id(String cat1Id) {
		this.cat1Id = cat1Id;
	}

	public String getTruckrouteId() {
		return truckrouteId;
	}

	public void setTruckrouteId(String truckrouteId) {
		this.truckrouteId = truckrouteId;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getLastupdateUserId() {
		return lastupdateUserId;
	}

	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}
