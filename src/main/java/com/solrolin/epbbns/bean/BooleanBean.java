/*
 * Keeps one editable flag and pushes each change both to a list of registered Swing components and
 * to bound-property listeners under the name "editable". setEditable stores the value, applies it
 * to every component, and only then fires the event, so listeners see components that are already
 * switched. A component added later is brought to the current value right away.
 */
package com.solrolin.epbbns.bean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * A bound "editable" flag (for beans binding, ${editable}) that also switches the components
 * registered with addComponent: text components become (non-)editable, the others enabled or
 * disabled.
 */
public class BooleanBean {

    /**
     * Events carry this bean as their source. PropertyChangeSupport fires nothing when the old and
     * new values are equal.
     */
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    /**
     * Kept in registration order; addComponent keeps each component at most once.
     */
    private final List<JComponent> components = new ArrayList<JComponent>();
    private boolean editable;

    public BooleanBean() {
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Components are reapplied even when the value does not change, but listeners only hear about
     * a real change.
     */
    public void setEditable(boolean editable) {
        boolean oldEditable = this.editable;
        this.editable = editable;
        for (JComponent component : components) {
            apply(component, editable);
        }
        propertyChangeSupport.firePropertyChange("editable", oldEditable, editable);
    }

    /**
     * Registers a component to follow the flag; it takes the current value at once.
     */
    public void addComponent(JComponent component) {
        // Null and already registered components are ignored, so a repeated call neither adds a
        // duplicate nor reapplies the value.
        if (component == null || components.contains(component)) {
            return;
        }
        components.add(component);
        apply(component, editable);
    }

    public void removeComponent(JComponent component) {
        // Removing a component leaves it in whatever state it was last given.
        components.remove(component);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
    }

    private static void apply(JComponent component, boolean editable) {
        // Text components stay enabled and only lose editing, so their text can still be selected
        // and copied. Any other component is disabled outright.
        if (component instanceof JTextComponent) {
            ((JTextComponent) component).setEditable(editable);
        } else {
            component.setEnabled(editable);
        }
    }
}
