/*
 * Holds one line of a work-order report as plain String properties, each with its own setter and
 * getter and no other behavior. Every value, including quantities, hours, dates and record keys,
 * is stored and returned exactly as given, with no parsing, validation or defaulting. A field read
 * before its setter is called is therefore null.
 */
package com.solrolin.app.worptn.internal;

/**
 * Has only the implicit no-argument constructor, so an instance starts with every field null and
 * is filled one setter at a time; no method reads more than one field, and nothing keeps any two
 * fields consistent.
 */
public class WorptlineAdapterBean {
    /**
     * Work-order document id, held apart from woRecKey below; nothing here ties the two together.
     */
    private String woDocId;
    
    private String optNo;
    
    private String optId;
    
    private String optType;
    
    private String woType;
    
    private String stkId;
    
    private String description;
    
    /**
     * The date is kept as text in whatever format the caller supplies; no format is checked or
     * normalised.
     */
    private String actionDate;
    
    /**
     * The three quantity fields are text rather than numbers, so callers must parse them
     * themselves; an empty string, a null and "0" are three distinct stored values here.
     */
    private String goodQty;
    
    private String badQty;
    
    private String repairQty;
    
    private String hrsUsed;
    
    /**
     * Crew, shift and resource each carry an id and a name in separate fields; setting an id does
     * not change or clear the matching name.
     */
    private String crewId;
    
    private String crewName;
    
    private String shiftId;
    
    private String shiftName;
    
    private String resourceId;
    
    private String resourceName;
    
    /**
     * Manpower count and hours are text too, so no arithmetic between them or with hrsUsed happens
     * in this class.
     */
    private String numManpower;
    
    private String hrsManpower;
    
    private String setupTime;
    
    /**
     * Unit income is text as well, so no currency or decimal precision is applied.
     */
    private String unitIncome;
    
    /**
     * The four ref fields are independent free-text slots, with no rule on which ones are filled.
     */
    private String ref1;
    
    private String ref2;
    
    private String ref3;
    
    private String ref4;
    
    private String remark;
    
    /**
     * The five record-key fields hold keys as given; none is generated or checked for uniqueness
     * here.
     */
    private String optRecKey;
    
    private String woRecKey;
    
    private String mainRecKey;
    
    private String masRecKey;
    
    private String recKey;
    
    /**
     * Each setter stores its argument as it is, null included, and replaces any earlier value.
     */
    public void setActionDate(String actionDate) {
        this.actionDate = actionDate;
    }
    
    public void setBadQty(String badQty) {
        this.badQty = badQty;
    }
    
    public void setCrewId(String crewId) {
        this.crewId = crewId;
    }
    
    public void setCrewName(String crewName) {
        this.crewName = crewName;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    
    public void setGoodQty(String goodQty) {
        this.goodQty = goodQty;
    }
    
    public void setHrsManpower(String hrsManpower) {
        this.hrsManpower = hrsManpower;
    }
    
    public void setHrsUsed(String hrsUsed) {
        this.hrsUsed = hrsUsed;
    }
    
    public void setMainRecKey(String mainRecKey) {
        this.mainRecKey = mainRecKey;
    }
    
    public void setMasRecKey(String masRecKey) {
        this.masRecKey = masRecKey;
    }
    
    public void setNumManpower(String numManpower) {
        this.numManpower = numManpower;
    }
    
    public void setOptId(String optId) {
        this.optId = optId;
    }
    
    public void setOptNo(String optNo) {
        this.optNo = optNo;
    }
    
    public void setOptRecKey(String optRecKey) {
        this.optRecKey = optRecKey;
    }
    
    public void setOptType(String optType) {
        this.optType = optType;
    }
    
    public void setRecKey(String recKey) {
        this.recKey = recKey;
    }
    
    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }
    
    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }
    
    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }
    
    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }
    
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    public void setRepairQty(String repairQty) {
        this.repairQty = repairQty;
    }
    
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
    
    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }
    
    public void setSetupTime(String setupTime) {
        this.setupTime = setupTime;
    }
    
    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }
    
    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }
    
    public void setUnitIncome(String unitIncome) {
        this.unitIncome = unitIncome;
    }
    
    public void setWoDocId(String woDocId) {
        this.woDocId = woDocId;
    }
    
    public void setWoRecKey(String woRecKey) {
        this.woRecKey = woRecKey;
    }
    
    public void setWoType(String woType) {
        this.woType = woType;
    }
    
    /**
     * Each getter returns the stored String directly; because String is immutable, callers cannot
     * change the bean's state through it.
     */
    public String getActionDate() {
        return actionDate;
    }
    
    public String getBadQty() {
        return badQty;
    }
    
    public String getCrewId() {
        return crewId;
    }
    
    public String getCrewName() {
        return crewName;
    }
    
    public String getDescription() {
        return description;
    }
    
    public String getGoodQty() {
        return goodQty;
    }
    
    public String getHrsManpower() {
        return hrsManpower;
    }
    
    public String getHrsUsed() {
        return hrsUsed;
    }
    
    public String getMainRecKey() {
        return mainRecKey;
    }
    
    public String getMasRecKey() {
        return masRecKey;
    }
    
    public String getNumManpower() {
        return numManpower;
    }
    
    public String getOptId() {
        return optId;
    }
    
    public String getOptNo() {
        return optNo;
    }
    
    public String getOptRecKey() {
        return optRecKey;
    }
    
    public String getOptType() {
        return optType;
    }
    
    public String getRecKey() {
        return recKey;
    }
    
    public String getRef1() {
        return ref1;
    }
    
    public String getRef2() {
        return ref2;
    }
    
    public String getRef3() {
        return ref3;
    }
    
    public String getRef4() {
        return ref4;
    }
    
    public String getRemark() {
        return remark;
    }
    
    public String getRepairQty() {
        return repairQty;
    }
    
    public String getResourceId() {
        return resourceId;
    }
    
    public String getResourceName() {
        return resourceName;
    }
    
    public String getSetupTime() {
        return setupTime;
    }
    
    public String getShiftId() {
        return shiftId;
    }
    
    public String getShiftName() {
        return shiftName;
    }
    
    public String getStkId() {
        return stkId;
    }

    public String getUnitIncome() {
        return unitIncome;
    }
    
    public String getWoDocId() {
        return woDocId;
    }
    
    public String getWoRecKey() {
        return woRecKey;
    }
    
    public String getWoType() {
        return woType;
    }
}
