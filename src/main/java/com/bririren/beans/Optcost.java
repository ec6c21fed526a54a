/*
 * Holds one row of costing output: a period range given as from/to year and period strings, an
 * item id and type with a description and a BigDecimal value, plus CTL_ prefixed strings, all
 * tagged with column names. Every accessor simply stores or returns its field. With no @Id field
 * and no equals or hashCode override, two instances are equal only when they are the same object,
 * whatever their recKey.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Optcost implements Serializable {
     
	private static final long serialVersionUID = 1L;
	/**
	 * A primitive int, so it defaults to 0 and cannot hold null, unlike every other field here.
	 */
	@Column(name = "SITE_NUM")
	private int siteNum;
	@Column(name = "USER_ID")
	private String userId;
	@Column(name = "VALAREA_ID")
	private String valareaId;
    /**
     * A BigInteger holding whole numbers, unlike the BigDecimal keys of the item beans. It carries
     * no key annotation and plays no part in equality.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    /**
     * Year and period values are kept as text and nothing here parses them. If they are compared
     * as strings, "9" sorts after "10".
     */
    @Column(name = "FROM_YEAR")
    private String fromYear;
    @Column(name = "FROM_PERIOD")
    private String fromPeriod;
    @Column(name = "TO_YEAR")
    private String toYear;
    @Column(name = "TO_PERIOD")
    private String toPeriod;
    @Column(name = "ID")
    private String id;
    @Column(name = "STK_TYPE")
    private String stkType;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "STK_VALUE")
    private BigDecimal stkValue;
    /**
     * Each CTL_ field is a plain string passed through without parsing or checks.
     */
    @Column(name = "CTL_BOLD")
    private String ctlBold;
    @Column(name = "CTL_FGC")
    private String ctlFgc;
    @Column(name = "CTL_BGC")
    private String ctlBgc;
    @Column(name = "CTL_FONT")
    private String ctlFont;
    @Column(name = "CTL_FONTSIZE")
    private String ctlFontsize;
    @Column(name = "CTL_UNDERLINE")
    private String ctlUnderline;
    @Column(name = "CTL_COLS")
    private String ctlCols;

    /**
     * Leaves siteNum at 0 and every object field null.
     */
    public Optcost() {
    }

    /**
     * Sets only recKey. Since equality here is identity, this does not give a probe that matches
     * another row with the same key.
     */
    public Optcost(BigInteger recKey) {
        this.recKey = recKey;
    }

    public int getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(int siteNum) {
        this.siteNum = siteNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getFromYear() {
        return fromYear;
    }

    public void setFromYear(String fromYear) {
        this.fromYear = fromYear;
    }

    public String getFromPeriod() {
        return fromPeriod;
    }

    public void setFromPeriod(String fromPeriod) {
        this.fromPeriod = fromPeriod;
    }

    public String getToYear() {
        return toYear;
    }

    public void setToYear(String toYear) {
        this.toYear = toYear;
    }

    public String getToPeriod() {
        return toPeriod;
    }

    public void setToPeriod(String toPeriod) {
        this.toPeriod = toPeriod;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStkType() {
        return stkType;
    }

    public void setStkType(String stkType) {
        this.stkType = stkType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getStkValue() {
        return stkValue;
    }

    public void setStkValue(BigDecimal stkValue) {
        this.stkValue = stkValue;
    }

    public String getCtlBold() {
        return ctlBold;
    }

    public void setCtlBold(String ctlBold) {
        this.ctlBold = ctlBold;
    }

    public String getCtlFgc() {
        return ctlFgc;
    }

    public void setCtlFgc(String ctlFgc) {
        this.ctlFgc = ctlFgc;
    }

    public String getCtlBgc() {
        return ctlBgc;
    }

    public void setCtlBgc(String ctlBgc) {
        this.ctlBgc = ctlBgc;
    }

    public String getCtlFont() {
        return ctlFont;
    }

    public void setCtlFont(String ctlFont) {
        this.ctlFont = ctlFont;
    }

    public String getCtlFontsize() {
        return ctlFontsize;
    }

    public void setCtlFontsize(String ctlFontsize) {
        this.ctlFontsize = ctlFontsize;
    }

    public String getCtlUnderline() {
        return ctlUnderline;
    }

    public void setCtlUnderline(String ctlUnderline) {
        this.ctlUnderline = ctlUnderline;
    }

    public String getCtlCols() {
        return ctlCols;
    }

    public void setCtlCols(String ctlCols) {
        this.ctlCols = ctlCols;
    }

	/**
	 * VALAREA_ID is declared near the top, though its accessors sit at the end of the class.
	 */
	public String getValareaId() {
		return valareaId;
	}

	public void setValareaId(String valareaId) {
		this.valareaId = valareaId;
	}

}
