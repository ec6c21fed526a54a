/*
 * Holds one line of an item code preparation record as a serializable bean. Each line has two
 * parent keys, a line number, current, old and new stock ids, and five numbered stkattr groups.
 * Each group stores an id and a value in both old and new form, and groups three to five also have
 * a plain 16-character id. Every accessor reads or replaces one field directly, so nothing is
 * compared, copied from old to new, or validated.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class DataprepareItemcode implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * mainRecKey and masRecKey are both BigInteger while recKey is BigDecimal, so joining one
     * line's keys to another record's recKey needs a type conversion first.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    /**
     * A BigDecimal line number; ordering lines with compareTo treats 3 and 3.0 as the same
     * position, whereas equals does not.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    /**
     * newStkId and oldStkId sit beside stkId as separate fields; the bean copies none of them into
     * another, so each must be set on its own.
     */
    @Column(name = "NEW_STK_ID", length = 32)
    private String newStkId;

    @Column(name = "OLD_STK_ID", length = 32)
    private String oldStkId;

    /**
     * Declared at 2000 characters, but setRemark stores longer text without complaint.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * Each numbered group has four parallel fields (IdNew, IdOld, New, Old) for attributes one and
     * two, all declared at 256 characters.
     */
    @Column(name = "STKATTR1_ID_NEW", length = 256)
    private String stkattr1IdNew;

    @Column(name = "STKATTR1_ID_OLD", length = 256)
    private String stkattr1IdOld;

    @Column(name = "STKATTR1_NEW", length = 256)
    private String stkattr1New;

    @Column(name = "STKATTR1_OLD", length = 256)
    private String stkattr1Old;

    @Column(name = "STKATTR2_ID_NEW", length = 256)
    private String stkattr2IdNew;

    @Column(name = "STKATTR2_ID_OLD", length = 256)
    private String stkattr2IdOld;

    @Column(name = "STKATTR2_NEW", length = 256)
    private String stkattr2New;

    @Column(name = "STKATTR2_OLD", length = 256)
    private String stkattr2Old;

    /**
     * From attribute three on, a plain Id field of 16 characters sits before the four old and new
     * fields; attributes one and two have no such field.
     */
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;

    @Column(name = "STKATTR3_ID_NEW", length = 256)
    private String stkattr3IdNew;

    @Column(name = "STKATTR3_ID_OLD", length = 256)
    private String stkattr3IdOld;

    @Column(name = "STKATTR3_NEW", length = 256)
    private String stkattr3New;

    @Column(name = "STKATTR3_OLD", length = 256)
    private String stkattr3Old;

    /**
     * Attribute four repeats the layout of attribute three: a 16-character Id, then IdNew, IdOld,
     * New and Old at 256 characters each.
     */
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;

    @Column(name = "STKATTR4_ID_NEW", length = 256)
    private String stkattr4IdNew;

    @Column(name = "STKATTR4_ID_OLD", length = 256)
    private String stkattr4IdOld;

    @Column(name = "STKATTR4_NEW", length = 256)
    private String stkattr4New;

    @Column(name = "STKATTR4_OLD", length = 256)
    private String stkattr4Old;

    /**
     * Attribute five uses the same five-field layout as attributes three and four.
     */
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;

    @Column(name = "STKATTR5_ID_NEW", length = 256)
    private String stkattr5IdNew;

    @Column(name = "STKATTR5_ID_OLD", length = 256)
    private String stkattr5IdOld;

    @Column(name = "STKATTR5_NEW", length = 256)
    private String stkattr5New;

    @Column(name = "STKATTR5_OLD", length = 256)
    private String stkattr5Old;

    /**
     * Declared at 128 characters, while name is declared at 512.
     */
    @Column(name = "MODEL", length = 128)
    private String model;

    @Column(name = "NAME", length = 512)
    private String name;

    public DataprepareItemcode() {
    }

    /**
     * Sets only recKey; both parent keys, lineNo and every stock and attribute field start null.
     */
    public DataprepareItemcode(BigDecimal recKey) {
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

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    /**
     * Stores the BigInteger reference as given; BigInteger is immutable, so sharing it with the
     * caller cannot lead to later changes.
     */
    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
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

    public String getNewStkId() {
        return newStkId;
    }

    public void setNewStkId(String newStkId) {
        this.newStkId = newStkId;
    }

    public String getOldStkId() {
        return oldStkId;
    }

    public void setOldStkId(String oldStkId) {
        this.oldStkId = oldStkId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkattr1IdNew() {
        return stkattr1IdNew;
    }

    /**
     * Setting the new value leaves stkattr1IdOld untouched; the old and new fields are updated
     * independently.
     */
    public void setStkattr1IdNew(String stkattr1IdNew) {
        this.stkattr1IdNew = stkattr1IdNew;
    }

    public String getStkattr1IdOld() {
        return stkattr1IdOld;
    }

    public void setStkattr1IdOld(String stkattr1IdOld) {
        this.stkattr1IdOld = stkattr1IdOld;
    }

    public String getStkattr1New() {
        return stkattr1New;
    }

    public void setStkattr1New(String stkattr1New) {
        this.stkattr1New = stkattr1New;
    }

    public String getStkattr1Old() {
        return stkattr1Old;
    }

    public void setStkattr1Old(String stkattr1Old) {
        this.stkattr1Old = stkattr1Old;
    }

    public String getStkattr2IdNew() {
        return stkattr2IdNew;
    }

    public void setStkattr2IdNew(String stkattr2IdNew) {
        this.stkattr2IdNew = stkattr2IdNew;
    }

    public String getStkattr2IdOld() {
        return stkattr2IdOld;
    }

    public void setStkattr2IdOld(String stkattr2IdOld) {
        this.stkattr2IdOld = stkattr2IdOld;
    }

    public String getStkattr2New() {
        return stkattr2New;
    }

    public void setStkattr2New(String stkattr2New) {
        this.stkattr2New = stkattr2New;
    }

    public String getStkattr2Old() {
        return stkattr2Old;
    }

    public void setStkattr2Old(String stkattr2Old) {
        this.stkattr2Old = stkattr2Old;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    /**
     * Only attributes three to five have this plain Id setter; for attributes one and two, callers
     * work only with the old and new forms.
     */
    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr3IdNew() {
        return stkattr3IdNew;
    }

    public void setStkattr3IdNew(String stkattr3IdNew) {
        this.stkattr3IdNew = stkattr3IdNew;
    }

    public String getStkattr3IdOld() {
        return stkattr3IdOld;
    }

    public void setStkattr3IdOld(String stkattr3IdOld) {
        this.stkattr3IdOld = stkattr3IdOld;
    }

    public String getStkattr3New() {
        return stkattr3New;
    }

    public void setStkattr3New(String stkattr3New) {
        this.stkattr3New = stkattr3New;
    }

    public String getStkattr3Old() {
        return stkattr3Old;
    }

    public void setStkattr3Old(String stkattr3Old) {
        this.stkattr3Old = stkattr3Old;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr4IdNew() {
        return stkattr4IdNew;
    }

    public void setStkattr4IdNew(String stkattr4IdNew) {
        this.stkattr4IdNew = stkattr4IdNew;
    }

    public String getStkattr4IdOld() {
        return stkattr4IdOld;
    }

    public void setStkattr4IdOld(String stkattr4IdOld) {
        this.stkattr4IdOld = stkattr4IdOld;
    }

    public String getStkattr4New() {
        return stkattr4New;
    }

    public void setStkattr4New(String stkattr4New) {
        this.stkattr4New = stkattr4New;
    }

    public String getStkattr4Old() {
        return stkattr4Old;
    }

    public void setStkattr4Old(String stkattr4Old) {
        this.stkattr4Old = stkattr4Old;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getStkattr5IdNew() {
        return stkattr5IdNew;
    }

    public void setStkattr5IdNew(String stkattr5IdNew) {
        this.stkattr5IdNew = stkattr5IdNew;
    }

    public String getStkattr5IdOld() {
        return stkattr5IdOld;
    }

    public void setStkattr5IdOld(String stkattr5IdOld) {
        this.stkattr5IdOld = stkattr5IdOld;
    }

    public String getStkattr5New() {
        return stkattr5New;
    }

    public void setStkattr5New(String stkattr5New) {
        this.stkattr5New = stkattr5New;
    }

    public String getStkattr5Old() {
        return stkattr5Old;
    }

    /**
     * Like every setter here, this one accepts null and leaves the other fields of the group as
     * they were.
     */
    public void setStkattr5Old(String stkattr5Old) {
        this.stkattr5Old = stkattr5Old;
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

    /**
     * Stores the name unchanged, with no check against its declared 512-character length.
     */
    public void setName(String name) {
        this.name = name;
    }
}
