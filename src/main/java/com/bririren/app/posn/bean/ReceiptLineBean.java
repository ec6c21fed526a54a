/*
 * Keeps the values of one receipt line and tells registered listeners about each change. Every
 * setter saves the old value, stores the new one, then hands both to one shared
 * PropertyChangeSupport under its PROP_ constant. Listeners therefore read the updated field when
 * they are notified. They only hear changes made after they register.
 */
package com.bririren.app.posn.bean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.math.BigDecimal;

/**
 * Observable receipt line; each setter fires a change event under its PROP_ constant name.
 */
public class ReceiptLineBean {

    private BigDecimal netPrice;
    /**
     * Listeners that filter by property name compare against this string, so it has to stay equal
     * to the name sent in events.
     */
    public static final String PROP_NETPRICE = "netPrice";

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    /**
     * PropertyChangeSupport fires only when old and new differ, so setting an equal value, or null
     * over null, notifies nobody.
     */
    public void setNetPrice(BigDecimal netPrice) {
        // The old value is read before the assignment; reading it afterwards would pass the same
        // reference twice and suppress the event.
        BigDecimal oldNetPrice = this.netPrice;
        this.netPrice = netPrice;
        // BigDecimal equality includes scale, so changing 1.0 to 1.00 still fires an event even
        // though compareTo reports them equal.
        propertyChangeSupport.firePropertyChange(PROP_NETPRICE, oldNetPrice, netPrice);
    }
    /**
     * Declared after the setters, but field initialisers run before the constructor body, so it
     * exists before any setter can be called.
     */
    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    public ReceiptLineBean() {
    }

    /**
     * A listener added here hears every property; adding the same listener twice makes it receive
     * each event twice.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    /**
     * Removes one registration; removing a listener that was never added does nothing.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    private String name;
    public static final String PROP_NAME = "name";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        String oldName = this.name;
        this.name = name;
        propertyChangeSupport.firePropertyChange(PROP_NAME, oldName, name);
    }

    private BigDecimal stkQty;
    public static final String PROP_STKQTY = "stkQty";

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        BigDecimal oldStkQty = this.stkQty;
        this.stkQty = stkQty;
        propertyChangeSupport.firePropertyChange(PROP_STKQTY, oldStkQty, stkQty);
    }

    private BigDecimal lineTotalAftDisc;
    public static final String PROP_LINETOTALAFTDISC = "lineTotalAftDisc";

    public BigDecimal getLineTotalAftDisc() {
        return lineTotalAftDisc;
    }

    public void setLineTotalAftDisc(BigDecimal lineTotalAftDisc) {
        BigDecimal oldLineTotalAftDisc = this.lineTotalAftDisc;
        this.lineTotalAftDisc = lineTotalAftDisc;
        // No line total is derived here from net price, quantity or tax; callers must set each
        // total themselves.
        propertyChangeSupport.firePropertyChange(PROP_LINETOTALAFTDISC, oldLineTotalAftDisc, lineTotalAftDisc);
    }

    private BigDecimal lineTotalTax;
    public static final String PROP_LINETOTALTAX = "lineTotalTax";

    public BigDecimal getLineTotalTax() {
        return lineTotalTax;
    }

    public void setLineTotalTax(BigDecimal lineTotalTax) {
        BigDecimal oldLineTotalTax = this.lineTotalTax;
        this.lineTotalTax = lineTotalTax;
        propertyChangeSupport.firePropertyChange(PROP_LINETOTALTAX, oldLineTotalTax, lineTotalTax);
    }

    private Integer rowNo;
    public static final String PROP_ROWNO = "rowNo";

    public Integer getRowNo() {
        return rowNo;
    }

    /**
     * Row number is a boxed Integer and may be null before a row is assigned.
     */
    public void setRowNo(Integer rowNo) {
        Integer oldRowNo = this.rowNo;
        this.rowNo = rowNo;
        // Integer equality compares values, so setting a distinct Integer object with the same
        // number notifies nobody.
        propertyChangeSupport.firePropertyChange(PROP_ROWNO, oldRowNo, rowNo);
    }

    private String lineType;
    public static final String PROP_LINETYPE = "lineType";

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        String oldLineType = this.lineType;
        this.lineType = lineType;
        propertyChangeSupport.firePropertyChange(PROP_LINETYPE, oldLineType, lineType);
    }

    private String refNo;
    public static final String PROP_REFNO = "refNo";

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        String oldRefNo = this.refNo;
        this.refNo = refNo;
        // Strings are compared with equals, so only a different text, not a different String
        // instance, produces an event.
        propertyChangeSupport.firePropertyChange(PROP_REFNO, oldRefNo, refNo);
    }
}
