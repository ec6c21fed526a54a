/*
 * Holds one line row keyed by recKey, carrying an hsId with its hsQty and hsAmt, two Character
 * flags, a lineNo and two BigInteger link keys beside create and update audit fields. Every
 * accessor passes its value straight through with no checks, copies or derived values. Objects
 * come from the empty constructor plus setters or from the recKey constructor, in any order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class HsExemptionLine implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * A length of 128 is column metadata only; setExemptionNo accepts any length and null.
     */
    @Column(name = "EXEMPTION_NO", length = 128)
    private String exemptionNo;

    /**
     * Stored independently of hsQty; no setter derives one from the other or rounds either, so an
     * amount given with scale 2 keeps scale 2.
     */
    @Column(name = "HS_AMT")
    private BigDecimal hsAmt;

    @Column(name = "HS_ID", length = 32)
    private String hsId;

    @Column(name = "HS_QTY")
    private BigDecimal hsQty;

    /**
     * importFlg and statusFlg are boxed and may be null, so unboxing either for a char comparison
     * throws NullPointerException while unset.
     */
    @Column(name = "IMPORT_FLG")
    private Character importFlg;

    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "SUPP_ID", length = 16)
    private String suppId;

    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    /**
     * A BigDecimal, so order lines with compareTo; ordering by toString puts 10 before 9, and
     * equals treats 3 and 3.0 as different.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * masRecKey and mainRecKey are BigInteger while recKey is BigDecimal; to match one against a
     * recKey, use new BigDecimal(masRecKey).compareTo(recKey) == 0, since equals would reject 7
     * against 7.00.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * The getter returns this Date object itself, so a caller that changes it changes the row too.
     */
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "NAME", length = 512)
    private String name;

    public HsExemptionLine() {
    }

    /**
     * Sets only recKey, storing null as given; all link keys, lineNo and flags start null.
     */
    public HsExemptionLine(BigDecimal recKey) {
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

    public String getExemptionNo() {
        return exemptionNo;
    }

    public void setExemptionNo(String exemptionNo) {
        this.exemptionNo = exemptionNo;
    }

    public BigDecimal getHsAmt() {
        return hsAmt;
    }

    public void setHsAmt(BigDecimal hsAmt) {
        this.hsAmt = hsAmt;
    }

    public String getHsId() {
        return hsId;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    public BigDecimal getHsQty() {
        return hsQty;
    }

    public void setHsQty(BigDecimal hsQty) {
        this.hsQty = hsQty;
    }

    public Character getImportFlg() {
        return importFlg;
    }

    public void setImportFlg(Character importFlg) {
        this.importFlg = importFlg;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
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

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
