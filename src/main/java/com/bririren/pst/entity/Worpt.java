package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WORPT.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WORPT")
public class Worpt implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	@Column(name = "DOC_ID", length = 64)
	private String docId;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	@Column(name = "OPT_ID", length = 32)
	private String optId;
	@Column(name = "OPT_NO", length = 64)
	private String optNo;
	@Column(name = "RESOURCE_ID", length = 32)
	private String resourceId;
	@Column(name = "START_DATE")
	private Date startDate;
	@Column(name = "STOP_DATE", length = 256)
	private String stopDate;
	@Column(name = "WO_DOC_ID", length = 64)
	private String woDocId;

	public Worpt() {
	}

	public Worpt(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getLocId() {
		return locId;
	}

	public void setLocId(String locId) {
		this.locId = locId;
	}

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getOptId() {
		return optId;
	}

	public void setOptId(String optId) {
		this.optId = optId;
	}

	public String getOptNo() {
		return optNo;
	}

	public void setOptNo(String optNo) {
		this.optNo = optNo;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getStopDate() {
		return stopDate;
	}

	public void setStopDate(String stopDate) {
		this.stopDate = stopDate;
	}

	public String getWoDocId() {
		return woDocId;
	}

	public void setWoDocId(String woDocId) {
		this.woDocId = woDocId;
	}
}
