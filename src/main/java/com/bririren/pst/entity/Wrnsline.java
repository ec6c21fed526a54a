/*
 * Carries one WRNSLINE row as a serializable bean. Each field is bound to its column by a
 * javax.persistence @Column, with lengths on text columns, and every getter and setter only reads
 * or replaces that field. Amounts and quantities are BigDecimal and flags are nullable Character.
 * The row's own key is BigDecimal, while masRecKey and mainRecKey are BigInteger. The create and
 * update audit fields are plain values that nothing here fills in. No method depends on another,
 * so calls may come in any order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table WRNSLINE: a line of a web return-to-supplier document (WRNSMAS by MAS_REC_KEY), with the columns of Rnsline.
 */
@Table(name = "WRNSLINE")
public class Wrnsline implements Serializable {

    /**
     * A fixed 1L keeps older serialized lines readable after a field is added; fields absent from
     * the old stream deserialize as null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Key of this row, held as a BigDecimal. Turning it into a BigInteger for another row's
     * masRecKey with toBigInteger drops any fraction, so 12.9 becomes 12.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * Held as BigDecimal, whose equals compares scale too. Lines numbered 2 and 2.00 are unequal
     * under equals, but compareTo returns 0 for them, so sort and match lines with compareTo.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * A Character wrapper, so null means unset; unboxing a null into a char throws
     * NullPointerException.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    /**
     * Also nullable. A test such as getCompleteFlg() == c, with c a char, unboxes the field and
     * throws NullPointerException when the flag is null, while
     * Character.valueOf(c).equals(getCompleteFlg()) simply returns false.
     */
    @Column(name = "COMPLETE_FLG")
    private Character completeFlg;
    @Column(name = "COST_PRICE")
    private BigDecimal costPrice;
    /**
     * The text and numeric discount columns are kept side by side. Nothing here derives one from
     * the other, so a caller changing one must set the other itself.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "PLU_ID", length = 64)
    private String pluId;
    /**
     * The field name starts with a capital letter. Under the JavaBeans decapitalize rule, getRQty
     * and setRQty name the property RQty, which matches this field name.
     */
    @Column(name = "R_QTY")
    private BigDecimal RQty;
    @Column(name = "SCRN_QTY")
    private BigDecimal scrnQty;
    @Column(name = "SCRNR_QTY")
    private BigDecimal scrnrQty;
    @Column(name = "SINV_QTY")
    private BigDecimal sinvQty;
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "STORE_ID", length = 64)
    private String storeId;
    @Column(name = "TRN_COST_PRICE")
    private BigDecimal trnCostPrice;
    @Column(name = "UNIT_WEIGHT")
    private BigDecimal unitWeight;
    /**
     * Declared length only; the setter accepts longer text, and nothing here trims or checks it.
     */
    @Column(name = "UNIT_WEIGHT_UOM", length = 256)
    private String unitWeightUom;
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    /**
     * Spelled volumn, as the column is; the getter and setter keep the same spelling.
     */
    @Column(name = "VOLUMN")
    private BigDecimal volumn;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    /**
     * Held as text of up to 64 declared characters, separate from the Date audit fields; nothing
     * here sets or compares it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public Wrnsline() {
    }

    /**
     * Sets only recKey; all other fields, including masRecKey, stay null.
     */
    public Wrnsline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public Character getCompleteFlg() {
        return completeFlg;
    }

    public void setCompleteFlg(Character completeFlg) {
        this.completeFlg = completeFlg;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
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

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    /**
     * Returns the field itself; since BigDecimal is immutable, callers cannot alter the stored
     * quantity through it.
     */
    public BigDecimal getRQty() {
        return RQty;
    }

    public void setRQty(BigDecimal RQty) {
        this.RQty = RQty;
    }

    public BigDecimal getScrnQty() {
        return scrnQty;
    }

    public void setScrnQty(BigDecimal scrnQty) {
        this.scrnQty = scrnQty;
    }

    public BigDecimal getScrnrQty() {
        return scrnrQty;
    }

    public void setScrnrQty(BigDecimal scrnrQty) {
        this.scrnrQty = scrnrQty;
    }

    public BigDecimal getSinvQty() {
        return sinvQty;
    }

    public void setSinvQty(BigDecimal sinvQty) {
        this.sinvQty = sinvQty;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getTrnCostPrice() {
        return trnCostPrice;
    }

    public void setTrnCostPrice(BigDecimal trnCostPrice) {
        this.trnCostPrice = trnCostPrice;
    }

    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(BigDecimal unitWeight) {
        this.unitWeight = unitWeight;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public BigDecimal getVolumn() {
        return volumn;
    }

    public void setVolumn(BigDecimal volumn) {
        this.volumn = volumn;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Returns the stored Date object, not a copy, so calling setTime on the result also changes
     * this row's createDate.
     */
    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that object show through here.
     */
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

    /**
     * No setter updates lastupdate, lastupdateUserId or timeStamp on its own; whoever changes the
     * line must set them.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}
