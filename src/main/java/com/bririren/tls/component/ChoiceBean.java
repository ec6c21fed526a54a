/*
 * Keeps three bound properties; each setter fires a PropertyChangeEvent carrying the old and new
 * value. PropertyChangeSupport skips the event when the old and new values are equal and non-null,
 * so setting the same value again notifies no listener.
 */
package com.bririren.tls.component;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * One row of the multiple choice dialog: the offered object (embeddedBean), whether it is ticked
 * (selected), and the text the search runs over (flatString, the visible field values joined).
 * Changes are announced so the bound table follows them.
 */
public class ChoiceBean {

    /**
     * Built with this bean as the source, so listeners get the ChoiceBean itself from getSource.
     */
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private boolean selected;
    private Object embeddedBean;
    private String flatString;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // The old value is read before the field changes, and the event fires after the
        // assignment, so a listener that reads the bean already sees the new value.
        boolean oldSelected = this.selected;
        this.selected = selected;
        propertyChangeSupport.firePropertyChange("selected", oldSelected, selected);
    }

    public Object getEmbeddedBean() {
        return embeddedBean;
    }

    public void setEmbeddedBean(Object embeddedBean) {
        Object oldEmbeddedBean = this.embeddedBean;
        this.embeddedBean = embeddedBean;
        propertyChangeSupport.firePropertyChange("embeddedBean", oldEmbeddedBean, embeddedBean);
    }

    public String getFlatString() {
        return flatString;
    }

    public void setFlatString(String flatString) {
        String oldFlatString = this.flatString;
        this.flatString = flatString;
        propertyChangeSupport.firePropertyChange("flatString", oldFlatString, flatString);
    }

    /**
     * PropertyChangeSupport keeps duplicates: a listener added twice is notified twice and must be
     * removed twice.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
