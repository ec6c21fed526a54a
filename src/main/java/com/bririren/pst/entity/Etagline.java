/*
 * Bean for one line row, holding a line number and etag flag, and stk, plu, model, name and uom
 * values. It also holds original and net prices, a promotion date range, two reference fields
 * ref29 and ref30, and the keys masRecKey and mainRecKey. Setters store values as given, so
 * keeping prices and dates consistent is left to the caller.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Etagline implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    /**
     * lineNo is a BigDecimal whose scale is kept, so 1 and 1.0 are unequal under equals; order
     * lines with compareTo.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    @Column(name = "ETAG_FLG")
    private Character etagFlg;

    @Column(name = "MODEL", length = 128)
    private String model;

    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * netPrice and oriPrice are separate BigDecimals, and neither is derived from the other.
     * oriPrice.subtract(netPrice) gives 20.00 for 120.00 and 100.00, and throws
     * NullPointerException if either price is unset.
     */
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;

    @Column(name = "ORI_PRICE")
    private BigDecimal oriPrice;

    @Column(name = "PLU_ID", length = 32)
    private String pluId;

    /**
     * The promotion range is not validated: promoEndDate may be earlier than promoStartDate, and
     * both setters keep the caller's Date objects.
     */
    @Column(name = "PROMO_END_DATE")
    private Date promoEndDate;

    @Column(name = "PROMO_START_DATE")
    private Date promoStartDate;

    /**
     * Two 256-character string columns with no behaviour attached in this class.
     */
    @Column(name = "REF29", length = 256)
    private String ref29;

    @Column(name = "REF30", length = 256)
    private String ref30;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * uomId is limited to 16 characters, half the 32 allowed for stkId and pluId.
     */
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    /**
     * mainRecKey is set independently of masRecKey; neither setter fills the other.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    public Etagline() {
    }

    public Etagline(BigDecimal recKey) {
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public Character getEtagFlg() {
        return etagFlg;
    }

    public void setEtagFlg(Character etagFlg) {
        this.etagFlg = etagFlg;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getOriPrice() {
        return oriPrice;
    }

    public void setOriPrice(BigDecimal oriPrice) {
        this.oriPrice = oriPrice;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public Date getPromoEndDate() {
        return promoEndDate;
    }

    /**
     * Stores the reference, so mutating the passed Date afterwards moves this line's promotion end
     * too.
     */
    public void setPromoEndDate(Date promoEndDate) {
        this.promoEndDate = promoEndDate;
    }

    public Date getPromoStartDate() {
        return promoStartDate;
    }

    public void setPromoStartDate(Date promoStartDate) {
        this.promoStartDate = promoStartDate;
    }

    public String getRef29() {
        return ref29;
    }

    public void setRef29(String ref29) {
        this.ref29 = ref29;
    }

    public String getRef30() {
        return ref30;
    }

    public void setRef30(String ref30) {
        this.ref30 = ref30;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }
}
