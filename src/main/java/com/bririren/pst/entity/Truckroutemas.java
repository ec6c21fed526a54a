/*
 * Holds one TRUCKROUTEMAS row: a truckroute id with its truck, its driver, a start time kept as
 * text and seven one-character week flags, plus audit fields. Fields map to columns through
 * @Column and have plain getters and setters that store exactly what they receive. Nothing here
 * interprets the flags or the start time, so they keep whatever the caller sets, including null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TRUCKROUTEMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TRUCKROUTEMAS")
public class Truckroutemas implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "DRIVER_ID", length = 32)
	private String driverId;
	/**
	 * The start time is free text of up to 256 characters rather than a Date, so any parsing or
	 * comparison is left to the caller.
	 */
	@Column(name = "START_TIME", length = 256)
	private String startTime;
	@Column(name = "TRUCK_ID", length = 32)
	private String truckId;
	@Column(name = "TRUCKROUTE_ID", length = 32)
	private String truckrouteId;
	/**
	 * Seven separate nullable flags. Each setter changes only its own flag, and nothing here
	 * limits their values or requires any of them to be set.
	 */
	@Column(name = "WEEK1_FLG")
	private Character week1Flg;
	@Column(name = "WEEK2_FLG")
	private Character week2Flg;
	@Column(name = "WEEK3_FLG")
	private Character week3Flg;
	@Column(name = "WEEK4_FLG")
	private Character week4Flg;
	@Column(name = "WEEK5_FLG")
	private Character week5Flg;
	@Column(name = "WEEK6_FLG")
	private Character week6Flg;
	@Column(name = "WEEK7_FLG")
	private Character week7Flg;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	/**
	 * Leaves every field null, including all seven flags, for mapping code that fills the row
	 * through the setters.
	 */
	public Truckroutemas() {
	}

	public Truckroutemas(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getDriverId() {
		return driverId;
	}

	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getTruckId() {
		return truckId;
	}

	public void setTruckId(String truckId) {
		this.truckId = truckId;
	}

	public String getTruckrouteId() {
		return truckrouteId;
	}

	public void setTruckrouteId(String truckrouteId) {
		this.truckrouteId = truckrouteId;
	}

	/**
	 * Returns null when the flag was never set. Unboxing that into a char throws
	 * NullPointerException, so compare it as a Character or check for null first.
	 */
	public Character getWeek1Flg() {
		return week1Flg;
	}

	public void setWeek1Flg(Character week1Flg) {
		this.week1Flg = week1Flg;
	}

	public Character getWeek2Flg() {
		return week2Flg;
	}

	public void setWeek2Flg(Character week2Flg) {
		this.week2Flg = week2Flg;
	}

	public Character getWeek3Flg() {
		return week3Flg;
	}

	public void setWeek3Flg(Character week3Flg) {
		this.week3Flg = week3Flg;
	}

	public Character getWeek4Flg() {
		return week4Flg;
	}

	public void setWeek4Flg(Character week4Flg) {
		this.week4Flg = week4Flg;
	}

	public Character getWeek5Flg() {
		return week5Flg;
	}

	public void setWeek5Flg(Character week5Flg) {
		this.week5Flg = week5Flg;
	}

	public Character getWeek6Flg() {
		return week6Flg;
	}

	public void setWeek6Flg(Character week6Flg) {
		this.week6Flg = week6Flg;
	}

	public Character getWeek7Flg() {
		return week7Flg;
	}

	public void setWeek7Flg(Character week7Flg) {
		this.week7Flg = week7Flg;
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

	/**
	 * Returns the stored Date object itself, so changing it with setTime also changes this row's
	 * createDate.
	 */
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
