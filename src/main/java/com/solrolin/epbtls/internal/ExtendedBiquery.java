/*
 * Bean whose setters fire a property change event for recKey, name and selected, letting a bound
 * table follow each change; listeners register and unregister through the two listener methods.
 */
package com.solrolin.epbtls.internal;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.math.BigDecimal;

/**
 * One row of the showcase query selection table: a BI query (rec key and name) with a "selected"
 * tick the user can change. Changes are announced so the bound table follows them.
 */
public class ExtendedBiquery {

    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private BigDecimal recKey;
    private String name;
    private boolean selected;

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        BigDecimal oldRecKey = this.recKey;
        this.recKey = recKey;
        // PropertyChangeSupport fires nothing when old and new are equal and non-null. BigDecimal
        // equality counts scale, so replacing 1.0 with 1.00 still fires.
        propertyChangeSupport.firePropertyChange("recKey", oldRecKey, recKey);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        String oldName = this.name;
        this.name = name;
        propertyChangeSupport.firePropertyChange("name", oldName, name);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        boolean oldSelected = this.selected;
        this.selected = selected;
        // Setting selected to its current value fires nothing, since both boxed values are equal.
        propertyChangeSupport.firePropertyChange("selected", oldSelected, selected);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
