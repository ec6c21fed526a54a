/*
 * Keeps one item's values and notifies registered PropertyChangeListeners whenever a setter runs.
 * Each setter reads the old value, assigns the new one and only then fires an event named after
 * the field, so a listener that calls the getter sees the new value. PropertyChangeSupport drops
 * the event when old and new are equal and both non-null, so repeating a value is silent while
 * null-to-null still notifies. Listeners receive all properties and are called synchronously on
 * the setter's thread before it returns.
 */
package com.bririren.bps.bean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A touch-screen item of a category (POS_TMP_ITEM row) as shown by the POS: observable, so views bound to
 * it follow every change. Property names and types are those of the entity PosTmpItem.
 */
public class PosTmpItemBean {

    /**
     * One support object per bean, created with this bean as the event source; being final, the
     * list that add/remove change is always the one the setters fire through.
     */
    private final transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    /**
     * Fields are null until set; each field name doubles as the event name fired by its setter, so
     * renaming a field means renaming that string too or bound views stop updating.
     */
    private BigDecimal recKey;
    private String tmpId;
    private Character lineType;
    private Date effectiveDate;
    private String pluId;
    private String stkId;
    private String name;
    private String model;
    private BigDecimal netPrice;
    private BigDecimal qty;
    private String uomId;
    private BigDecimal sortNum;
    private String stkattr1;
    private String stkattr1Id;
    private String stkattr2;
    private String stkattr2Id;
    private String stkattr3;
    private String stkattr3Id;
    private String stkattr4;
    private String stkattr4Id;
    private String stkattr5;
    private String stkattr5Id;
    private String svtypeId;
    private String remark;

    public PosTmpItemBean() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        BigDecimal old = this.recKey;
        this.recKey = recKey;
        // Fires after assignment; BigDecimal.equals counts scale, so changing the key from 7 to
        // 7.0 still fires although compareTo sees no change.
        propertyChangeSupport.firePropertyChange("recKey", old, recKey);
    }

    public String getTmpId() {
        return tmpId;
    }

    public void setTmpId(String tmpId) {
        String old = this.tmpId;
        this.tmpId = tmpId;
        propertyChangeSupport.firePropertyChange("tmpId", old, tmpId);
    }

    public Character getLineType() {
        return lineType;
    }

    /**
     * Character values compare by equals, so setting the same letter again fires nothing, while a
     * change to or from null always fires.
     */
    public void setLineType(Character lineType) {
        Character old = this.lineType;
        this.lineType = lineType;
        propertyChangeSupport.firePropertyChange("lineType", old, lineType);
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        Date old = this.effectiveDate;
        this.effectiveDate = effectiveDate;
        // If the caller mutated the Date returned by getEffectiveDate and passes that same object
        // back, old and new are one instance and equal, so no event fires.
        propertyChangeSupport.firePropertyChange("effectiveDate", old, effectiveDate);
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        String old = this.pluId;
        this.pluId = pluId;
        propertyChangeSupport.firePropertyChange("pluId", old, pluId);
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        String old = this.stkId;
        this.stkId = stkId;
        propertyChangeSupport.firePropertyChange("stkId", old, stkId);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        String old = this.name;
        this.name = name;
        propertyChangeSupport.firePropertyChange("name", old, name);
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        String old = this.model;
        this.model = model;
        propertyChangeSupport.firePropertyChange("model", old, model);
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        BigDecimal old = this.netPrice;
        this.netPrice = netPrice;
        // A price that only changes scale, e.g. 12.5 to 12.50, fires an event because
        // BigDecimal.equals sees them as different.
        propertyChangeSupport.firePropertyChange("netPrice", old, netPrice);
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        BigDecimal old = this.qty;
        this.qty = qty;
        // Same rule as netPrice: setting 1 then 1 again is silent, setting 1 then 1.0 fires.
        propertyChangeSupport.firePropertyChange("qty", old, qty);
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        String old = this.uomId;
        this.uomId = uomId;
        propertyChangeSupport.firePropertyChange("uomId", old, uomId);
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        BigDecimal old = this.sortNum;
        this.sortNum = sortNum;
        // Fires with the new sort number only; nothing here reorders other beans, so re-sorting is
        // left to whoever listens.
        propertyChangeSupport.firePropertyChange("sortNum", old, sortNum);
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        String old = this.stkattr1;
        this.stkattr1 = stkattr1;
        // Each attribute and its Id are separate properties with separate events; setting both
        // fires two events, in the order the setters are called.
        propertyChangeSupport.firePropertyChange("stkattr1", old, stkattr1);
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        String old = this.stkattr1Id;
        this.stkattr1Id = stkattr1Id;
        propertyChangeSupport.firePropertyChange("stkattr1Id", old, stkattr1Id);
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        String old = this.stkattr2;
        this.stkattr2 = stkattr2;
        propertyChangeSupport.firePropertyChange("stkattr2", old, stkattr2);
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        String old = this.stkattr2Id;
        this.stkattr2Id = stkattr2Id;
        propertyChangeSupport.firePropertyChange("stkattr2Id", old, stkattr2Id);
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        String old = this.stkattr3;
        this.stkattr3 = stkattr3;
        propertyChangeSupport.firePropertyChange("stkattr3", old, stkattr3);
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        String old = this.stkattr3Id;
        this.stkattr3Id = stkattr3Id;
        propertyChangeSupport.firePropertyChange("stkattr3Id", old, stkattr3Id);
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        String old = this.stkattr4;
        this.stkattr4 = stkattr4;
        propertyChangeSupport.firePropertyChange("stkattr4", old, stkattr4);
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        String old = this.stkattr4Id;
        this.stkattr4Id = stkattr4Id;
        propertyChangeSupport.firePropertyChange("stkattr4Id", old, stkattr4Id);
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        String old = this.stkattr5;
        this.stkattr5 = stkattr5;
        propertyChangeSupport.firePropertyChange("stkattr5", old, stkattr5);
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        String old = this.stkattr5Id;
        this.stkattr5Id = stkattr5Id;
        propertyChangeSupport.firePropertyChange("stkattr5Id", old, stkattr5Id);
    }

    public String getSvtypeId() {
        return svtypeId;
    }

    public void setSvtypeId(String svtypeId) {
        String old = this.svtypeId;
        this.svtypeId = svtypeId;
        propertyChangeSupport.firePropertyChange("svtypeId", old, svtypeId);
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        String old = this.remark;
        this.remark = remark;
        propertyChangeSupport.firePropertyChange("remark", old, remark);
    }

    /**
     * Registers for every property, so the listener must filter by getPropertyName(). A null
     * listener is ignored, and adding the same listener twice makes it receive each event twice.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    /**
     * Removes one registration of the listener; removing one that was never added does nothing.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
