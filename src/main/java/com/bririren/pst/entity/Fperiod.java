/*
 * Serializable, column-mapped record holding a start and end Date and an fyear and fperiod pair as
 * boxed Shorts. It also has several one-character status and flag columns, an orgId, a BigInteger
 * masRecKey, and creation and update stamps. Accessors assign and return values with no checks, so
 * the class does not enforce date order, period ranges or allowed flag values. Every field is a
 * boxed or reference type and can therefore be null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * No equals or hashCode override, so instances with identical fyear, fperiod and orgId are still
 * distinct map keys.
 */
public class Fperiod implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * BigInteger, unlike the BigDecimal recKey; convert with new BigDecimal(masRecKey) before
     * comparing to any recKey.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * Each status column is a nullable boxed Character with no default; unboxing an unset one, for
     * example char c = getApStatus(), throws NullPointerException.
     */
    @Column(name = "AP_STATUS")
    private Character apStatus;

    @Column(name = "AR_STATUS")
    private Character arStatus;

    /**
     * startDate and endDate are independent, so nothing stops startDate from falling after
     * endDate. Both getters return the stored Date objects, not copies.
     */
    @Column(name = "END_DATE")
    private Date endDate;

    /**
     * fperiod and fyear are boxed Shorts in the range -32768 to 32767. getFyear() + 1 yields an
     * int, so storing it back needs a cast, and (short) 32768 wraps to -32768.
     */
    @Column(name = "FPERIOD")
    private Short fperiod;

    @Column(name = "FYEAR")
    private Short fyear;

    @Column(name = "GL_STATUS")
    private Character glStatus;

    @Column(name = "INVENTORY_STATUS")
    private Character inventoryStatus;

    /**
     * openFlg and posCutFlg are stored as single nullable characters, and no set of allowed values
     * is checked.
     */
    @Column(name = "OPEN_FLG")
    private Character openFlg;

    @Column(name = "POS_CUT_FLG")
    private Character posCutFlg;

    @Column(name = "START_DATE")
    private Date startDate;

    @Column(name = "TAX_STATUS")
    private Character taxStatus;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    public Fperiod() {
    }

    /**
     * Fills recKey alone; dates, period numbers and all status flags start null.
     */
    public Fperiod(BigDecimal recKey) {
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

    public Character getApStatus() {
        return apStatus;
    }

    public void setApStatus(Character apStatus) {
        this.apStatus = apStatus;
    }

    public Character getArStatus() {
        return arStatus;
    }

    public void setArStatus(Character arStatus) {
        this.arStatus = arStatus;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public Character getGlStatus() {
        return glStatus;
    }

    public void setGlStatus(Character glStatus) {
        this.glStatus = glStatus;
    }

    public Character getInventoryStatus() {
        return inventoryStatus;
    }

    public void setInventoryStatus(Character inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }

    public Character getOpenFlg() {
        return openFlg;
    }

    public void setOpenFlg(Character openFlg) {
        this.openFlg = openFlg;
    }

    public Character getPosCutFlg() {
        return posCutFlg;
    }

    public void setPosCutFlg(Character posCutFlg) {
        this.posCutFlg = posCutFlg;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Character getTaxStatus() {
        return taxStatus;
    }

    public void setTaxStatus(Character taxStatus) {
        this.taxStatus = taxStatus;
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

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
