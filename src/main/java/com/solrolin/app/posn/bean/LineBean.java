/*
 * Holds one POS document line as a set of mutable properties, each with a getter and a setter that
 * saves the old value, stores the new one and then fires a PropertyChangeEvent named after the
 * field. Listeners added through addPropertyChangeListener hear every property, so a table row or
 * form bound to the bean stays in step as values are set. No setter checks, copies or derives
 * anything, so the caller must keep related values such as quantities and prices consistent.
 */
package com.solrolin.app.posn.bean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * A document line picked for the POS (stock, attributes, quantities in stock and order units, prices and
 * discount, weight and volume), as moved between a table row and the POS line.
 */
public class LineBean {

    /**
     * One support object per bean, with this bean as the event source. Every setter routes through
     * it, so a listener registered once sees changes to all properties. It is final and created
     * with the bean, so it is never null, even before any listener is added.
     */
    private final transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    /**
     * The key fields use different numeric types: recKey is a BigDecimal and masRecKey is a
     * BigInteger, so copying a value between them needs an explicit conversion.
     */
    private BigDecimal recKey;
    private BigInteger masRecKey;
    private String stkId;
    private String pluId;
    private String name;
    private String model;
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
    /**
     * The three quantity fields are stored independently. Setting uomQty or uomRatio does not
     * update stkQty, so whoever fills the line must set all three together if they are meant to
     * agree.
     */
    private BigDecimal uomQty;
    private BigDecimal uomRatio;
    private BigDecimal stkQty;
    private String uomId;
    private String uom;
    /**
     * Boxed Character, so the line type can be left unset as null.
     */
    private Character lineType;
    /**
     * The price and discount fields are plain stored values. Nothing here applies discChr or
     * discNum to listPrice, checks netPrice against minPrice, or rounds any value.
     */
    private BigDecimal listPrice;
    private String discChr;
    private BigDecimal discNum;
    private BigDecimal netPrice;
    private BigDecimal minPrice;
    private BigDecimal unitWeight;
    private String unitWeightUom;
    private BigDecimal volumn;

    /**
     * Leaves every property null and fires no events. Values arrive later through the setters,
     * each of which notifies any listeners already attached.
     */
    public LineBean() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Capturing the old value before the assignment is what lets the event carry both sides of the
     * change. Reading this.recKey after the assignment would report old and new as the same value.
     */
    public void setRecKey(BigDecimal recKey) {
        BigDecimal old = this.recKey;
        this.recKey = recKey;
        // PropertyChangeSupport skips the event when old and new are equal by equals and both
        // non-null, but it still fires when both are null. For BigDecimal, equals also compares
        // scale, so changing 1.0 to 1.00 fires an event even though the two amounts are
        // numerically equal.
        propertyChangeSupport.firePropertyChange("recKey", old, recKey);
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        BigInteger old = this.masRecKey;
        this.masRecKey = masRecKey;
        propertyChangeSupport.firePropertyChange("masRecKey", old, masRecKey);
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        String old = this.stkId;
        this.stkId = stkId;
        // Listeners run synchronously inside this call, on the caller's thread. A slow listener
        // delays the setter's return. A throwing listener propagates its exception after stkId has
        // already changed.
        propertyChangeSupport.firePropertyChange("stkId", old, stkId);
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        String old = this.pluId;
        this.pluId = pluId;
        propertyChangeSupport.firePropertyChange("pluId", old, pluId);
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

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        String old = this.stkattr1;
        this.stkattr1 = stkattr1;
        // The event name must match the property name exactly, because listeners and binding code
        // filter on it. A mismatch would silently stop updates for stkattr1 while the stored value
        // still changes.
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

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        BigDecimal old = this.uomQty;
        this.uomQty = uomQty;
        propertyChangeSupport.firePropertyChange("uomQty", old, uomQty);
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        BigDecimal old = this.uomRatio;
        this.uomRatio = uomRatio;
        propertyChangeSupport.firePropertyChange("uomRatio", old, uomRatio);
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        BigDecimal old = this.stkQty;
        this.stkQty = stkQty;
        propertyChangeSupport.firePropertyChange("stkQty", old, stkQty);
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        String old = this.uomId;
        this.uomId = uomId;
        propertyChangeSupport.firePropertyChange("uomId", old, uomId);
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        String old = this.uom;
        this.uom = uom;
        propertyChangeSupport.firePropertyChange("uom", old, uom);
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        Character old = this.lineType;
        this.lineType = lineType;
        propertyChangeSupport.firePropertyChange("lineType", old, lineType);
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        BigDecimal old = this.listPrice;
        this.listPrice = listPrice;
        propertyChangeSupport.firePropertyChange("listPrice", old, listPrice);
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        String old = this.discChr;
        this.discChr = discChr;
        propertyChangeSupport.firePropertyChange("discChr", old, discChr);
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        BigDecimal old = this.discNum;
        this.discNum = discNum;
        propertyChangeSupport.firePropertyChange("discNum", old, discNum);
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    /**
     * This fires only the netPrice event. A listener that shows a total or compares against
     * minPrice must react to this name itself.
     */
    public void setNetPrice(BigDecimal netPrice) {
        BigDecimal old = this.netPrice;
        this.netPrice = netPrice;
        propertyChangeSupport.firePropertyChange("netPrice", old, netPrice);
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        BigDecimal old = this.minPrice;
        this.minPrice = minPrice;
        propertyChangeSupport.firePropertyChange("minPrice", old, minPrice);
    }

    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(BigDecimal unitWeight) {
        BigDecimal old = this.unitWeight;
        this.unitWeight = unitWeight;
        propertyChangeSupport.firePropertyChange("unitWeight", old, unitWeight);
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        String old = this.unitWeightUom;
        this.unitWeightUom = unitWeightUom;
        propertyChangeSupport.firePropertyChange("unitWeightUom", old, unitWeightUom);
    }

    public BigDecimal getVolumn() {
        return volumn;
    }

    /**
     * The event uses the name volumn, spelled like the field, so listeners must match that
     * spelling.
     */
    public void setVolumn(BigDecimal volumn) {
        BigDecimal old = this.volumn;
        this.volumn = volumn;
        propertyChangeSupport.firePropertyChange("volumn", old, volumn);
    }

    /**
     * Registers a listener for every property of this bean. A null listener is ignored. Adding the
     * same listener twice makes it receive each event twice, because PropertyChangeSupport keeps
     * duplicates.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    /**
     * Removes one registration of the listener. If it was added twice, one copy remains and still
     * receives events. Removing a listener that was never added does nothing.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
