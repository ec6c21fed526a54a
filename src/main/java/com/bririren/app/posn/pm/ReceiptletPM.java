/*
 * Holds three row indexes as bound properties: one requests a quantity change, one a delete and
 * one a price change. Setting an index notifies listeners with the old and new values.
 * PropertyChangeSupport drops an event when the two values are equal. So asking for the same row
 * twice in a row notifies only once, unless the index is set to a different value in between.
 */
package com.bririren.app.posn.pm;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class ReceiptletPM {

    
    /**
     * -1 means no request yet. The delete and price indexes start at -1 as well, so a first request
     * for row 0 on them fires an event.
     */
    private int requestedIndexForChangeQuantityAction = -1;
    public static final String PROP_REQUESTEDINDEXFORCHANGEQUANTITYACTION = "requestedIndexForChangeQuantityAction";

    public int getRequestedIndexForChangeQuantityAction() {
        return requestedIndexForChangeQuantityAction;
    }

    /**
     * For example, setting 2 while the index is already 2 sends nothing. Setting -1 and then 2
     * sends two events, -1 then 2.
     */
    public void setRequestedIndexForChangeQuantityAction(int requestedIndexForChangeQuantityAction) {
        int oldRequestedIndexForChangeQuantityAction = this.requestedIndexForChangeQuantityAction;
        this.requestedIndexForChangeQuantityAction = requestedIndexForChangeQuantityAction;
        propertyChangeSupport.firePropertyChange(PROP_REQUESTEDINDEXFORCHANGEQUANTITYACTION, oldRequestedIndexForChangeQuantityAction, requestedIndexForChangeQuantityAction);
    }
    /**
     * One support object is shared by all three properties. A listener registered here receives
     * events for every one of them and must tell them apart by property name.
     */
    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    private int requestedIndexForDeleteAction = -1;
    public static final String PROP_REQUESTEDINDEXFORDELETEACTION = "requestedIndexForDeleteAction";

    public int getRequestedIndexForDeleteAction() {
        return requestedIndexForDeleteAction;
    }

    /**
     * Follows the same rule as the quantity setter: repeating the current index sends no event.
     */
    public void setRequestedIndexForDeleteAction(int requestedIndexForDeleteAction) {
        int oldRequestedIndexForDeleteAction = this.requestedIndexForDeleteAction;
        this.requestedIndexForDeleteAction = requestedIndexForDeleteAction;
        propertyChangeSupport.firePropertyChange(PROP_REQUESTEDINDEXFORDELETEACTION, oldRequestedIndexForDeleteAction, requestedIndexForDeleteAction);
    }

    private int requestedIndexForChangePriceAction = -1;
    public static final String PROP_REQUESTEDINDEXFORCHANGEPRICEACTION = "requestedIndexForChangePriceAction";

    public int getRequestedIndexForChangePriceAction() {
        return requestedIndexForChangePriceAction;
    }

    /**
     * A first request for row 0 changes -1 to 0, so it notifies listeners, and so does any later
     * change of value.
     */
    public void setRequestedIndexForChangePriceAction(int requestedIndexForChangePriceAction) {
        int oldRequestedIndexForChangePriceAction = this.requestedIndexForChangePriceAction;
        this.requestedIndexForChangePriceAction = requestedIndexForChangePriceAction;
        propertyChangeSupport.firePropertyChange(PROP_REQUESTEDINDEXFORCHANGEPRICEACTION, oldRequestedIndexForChangePriceAction, requestedIndexForChangePriceAction);
    }
}
