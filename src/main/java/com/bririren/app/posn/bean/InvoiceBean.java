/*
 * Holds the invoice number and the buyer's registration number, and tells registered listeners of
 * each change through a property change event carrying the old and new value.
 */
package com.bririren.app.posn.bean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The tax invoice of the running POSN document: its number and the buyer's registration number.
 */
public class InvoiceBean {

    /**
     * Uses this bean as the event source. Equal non-null old and new values fire nothing, while a
     * change to or from null always fires.
     */
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    public static final String PROP_INVOICENUMBER = "invoiceNumber";
    public static final String PROP_REGISTRATIONNUMBER = "registrationNumber";

    private String invoiceNumber;
    private String registrationNumber;

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        String old = this.invoiceNumber;
        this.invoiceNumber = invoiceNumber;
        // Listeners that filter by name must use PROP_INVOICENUMBER, since the event carries
        // exactly that string.
        propertyChangeSupport.firePropertyChange(PROP_INVOICENUMBER, old, invoiceNumber);
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        String old = this.registrationNumber;
        this.registrationNumber = registrationNumber;
        propertyChangeSupport.firePropertyChange(PROP_REGISTRATIONNUMBER, old, registrationNumber);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
