/*
 * Stores the receipt totals and announces each change to listeners, which SummaryPanel uses to
 * redraw its figures. Setting a total to the value it already has sends no event.
 */
package com.bririren.app.posn.bean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Running totals of the receipt lines: quantity, amount and tax.
 */
public class SummaryBean {

    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    public static final String PROP_TOTALQUANTITY = "totalQuantity";
    public static final String PROP_TOTALPRICE = "totalPrice";
    public static final String PROP_TOTALTAX = "totalTax";

    private int totalQuantity;
    private double totalPrice;
    private double totalTax;

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        int old = this.totalQuantity;
        this.totalQuantity = totalQuantity;
        // Uses the int overload, which fires only when the old and new values differ: 3 replaced
        // by 3 sends nothing, while 3 replaced by 4 sends an event.
        propertyChangeSupport.firePropertyChange(PROP_TOTALQUANTITY, old, totalQuantity);
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        double old = this.totalPrice;
        this.totalPrice = totalPrice;
        // The doubles are boxed and compared with equals, so 12.5 replaced by 12.5 is silent. Sums
        // built from several lines may differ in the last binary digit and still fire.
        propertyChangeSupport.firePropertyChange(PROP_TOTALPRICE, old, totalPrice);
    }

    public double getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(double totalTax) {
        double old = this.totalTax;
        this.totalTax = totalTax;
        propertyChangeSupport.firePropertyChange(PROP_TOTALTAX, old, totalTax);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
