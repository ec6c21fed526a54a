/*
 * Keeps a customer id and name, and tells registered listeners of each change with the old and new
 * value, so views can follow the document's customer without polling.
 */
package com.bririren.app.posn.bean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The customer (member) of the running POSN document, as its customer panel shows it.
 */
public class CustomerBean {

    /**
     * Created with this bean as the event source. It sends no event when the old and new values
     * are equal and not null, so setting the same id twice stays silent.
     */
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    public static final String PROP_CUSTOMERID = "customerId";
    public static final String PROP_CUSTOMERNAME = "customerName";

    private String customerId;
    private String customerName;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        // The old value must be read before the field is assigned, otherwise the event would
        // report the new value twice.
        String old = this.customerId;
        this.customerId = customerId;
        propertyChangeSupport.firePropertyChange(PROP_CUSTOMERID, old, customerId);
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        String old = this.customerName;
        this.customerName = customerName;
        propertyChangeSupport.firePropertyChange(PROP_CUSTOMERNAME, old, customerName);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
