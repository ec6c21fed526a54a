/*
 * Holds one numbered row, linked to other rows through mainRecKey and masRecKey, with column-name,
 * value, formula, having-clause and flag columns, as a serializable bean. No method interprets any
 * of these strings; they are stored and returned unchanged, so nothing in this class builds a
 * query from them. Column names and lengths come from @Column, and the class has no @Entity or @Id
 * annotation. Unlike Biquery, it has no create or lastupdate audit fields.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class BiqueryCondition implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * recKey is a BigDecimal, while the two link fields below are BigInteger. Compare them through
     * a conversion such as new BigDecimal(masRecKey).compareTo(recKey).
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    /**
     * Order rows with compareTo, because BigDecimal.equals treats 3 and 3.0 as different values.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    @Column(name = "BI_COL_NAME", length = 256)
    private String biColName;

    @Column(name = "COL_CON", length = 256)
    private String colCon;

    @Column(name = "COL_VAL", length = 256)
    private String colVal;

    /**
     * CUSTOM_FLG, CUSTOM_FORMULA and CUSTOM_NAME are independent fields; setting the flag neither
     * fills nor clears the other two.
     */
    @Column(name = "CUSTOM_FLG")
    private Character customFlg;

    @Column(name = "CUSTOM_FORMULA", length = 256)
    private String customFormula;

    @Column(name = "CUSTOM_NAME", length = 256)
    private String customName;

    @Column(name = "FUNC_VAL", length = 256)
    private String funcVal;

    /**
     * HAVING_CONDITION allows up to 4000 characters, far more than the 256 of the other text
     * columns, and no setter enforces either limit.
     */
    @Column(name = "HAVING_CONDITION", length = 4000)
    private String havingCondition;

    /**
     * LINK_CALCULATE_SOURCES and OCCUPIED_SOURCES are each kept as a single unparsed string of up
     * to 256 characters.
     */
    @Column(name = "LINK_CALCULATE_SOURCES", length = 256)
    private String linkCalculateSources;

    @Column(name = "LINK_CALCULATE_TYPE")
    private Character linkCalculateType;

    @Column(name = "OCCUPIED_FLG")
    private Character occupiedFlg;

    @Column(name = "OCCUPIED_SOURCES", length = 256)
    private String occupiedSources;

    @Column(name = "ORI_COL_NAME", length = 256)
    private String oriColName;

    /**
     * SUB_TOTAL_FLG and TOTAL_FLG are separate Character flags; neither one implies the other
     * here.
     */
    @Column(name = "SUB_TOTAL_FLG")
    private Character subTotalFlg;

    @Column(name = "TOTAL_FLG")
    private Character totalFlg;

    @Column(name = "TYPE")
    private Character type;

    /**
     * Leaves every field null, including the link keys.
     */
    public BiqueryCondition() {
    }

    /**
     * Sets only recKey.
     */
    public BiqueryCondition(BigDecimal recKey) {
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
     * BigInteger is immutable, so storing the caller's reference cannot let the caller change this
     * value later.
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

    public String getBiColName() {
        return biColName;
    }

    public void setBiColName(String biColName) {
        this.biColName = biColName;
    }

    public String getColCon() {
        return colCon;
    }

    public void setColCon(String colCon) {
        this.colCon = colCon;
    }

    public String getColVal() {
        return colVal;
    }

    public void setColVal(String colVal) {
        this.colVal = colVal;
    }

    public Character getCustomFlg() {
        return customFlg;
    }

    public void setCustomFlg(Character customFlg) {
        this.customFlg = customFlg;
    }

    public String getCustomFormula() {
        return customFormula;
    }

    public void setCustomFormula(String customFormula) {
        this.customFormula = customFormula;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getFuncVal() {
        return funcVal;
    }

    public void setFuncVal(String funcVal) {
        this.funcVal = funcVal;
    }

    public String getHavingCondition() {
        return havingCondition;
    }

    public void setHavingCondition(String havingCondition) {
        this.havingCondition = havingCondition;
    }

    public String getLinkCalculateSources() {
        return linkCalculateSources;
    }

    public void setLinkCalculateSources(String linkCalculateSources) {
        this.linkCalculateSources = linkCalculateSources;
    }

    public Character getLinkCalculateType() {
        return linkCalculateType;
    }

    public void setLinkCalculateType(Character linkCalculateType) {
        this.linkCalculateType = linkCalculateType;
    }

    public Character getOccupiedFlg() {
        return occupiedFlg;
    }

    public void setOccupiedFlg(Character occupiedFlg) {
        this.occupiedFlg = occupiedFlg;
    }

    public String getOccupiedSources() {
        return occupiedSources;
    }

    public void setOccupiedSources(String occupiedSources) {
        this.occupiedSources = occupiedSources;
    }

    public String getOriColName() {
        return oriColName;
    }

    public void setOriColName(String oriColName) {
        this.oriColName = oriColName;
    }

    public Character getSubTotalFlg() {
        return subTotalFlg;
    }

    public void setSubTotalFlg(Character subTotalFlg) {
        this.subTotalFlg = subTotalFlg;
    }

    public Character getTotalFlg() {
        return totalFlg;
    }

    public void setTotalFlg(Character totalFlg) {
        this.totalFlg = totalFlg;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

}
