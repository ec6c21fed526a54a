/*
 * Keeps running totals of quantity, price after discount and tax in a SummaryBean by listening to
 * an observable list of ReceiptLineBean. Add, remove and replace events adjust the totals by the
 * difference the affected lines make. An element property change clears the totals and recounts
 * the whole list. The totals only reflect events received after registration, so lines already in
 * the list are counted only when a property change forces a full recount.
 */
package com.bririren.app.posn.pm;

import com.bririren.app.posn.bean.ReceiptLineBean;
import com.bririren.app.posn.bean.SummaryBean;

import java.util.List;

import org.jdesktop.observablecollections.ObservableList;
import org.jdesktop.observablecollections.ObservableListListener;

public class SummaryPM implements ObservableListListener {

    public void listElementsAdded(ObservableList list, int index, int length) {
        calculateDelta(list, index, length, true);
    }

    public void listElementsRemoved(ObservableList list, int index, List removedElements) {
        // The removed elements are no longer in the list, so the delta runs over the
        // removedElements list itself from offset 0.
        calculateDelta(removedElements, 0, removedElements.size(), false);
    }

    public void listElementReplaced(ObservableList list, int index, Object oldElement) {
        // list.get(index) already holds the new element, so the old line's amounts are taken off
        // and the new line's are added.
        calculateChange(oldElement, list.get(index));
    }

    public void listElementPropertyChanged(ObservableList list, int index) {
        reset();
        // A change inside one element does not say what its old values were. The totals are
        // therefore zeroed and rebuilt from every line.
        calculateDelta(list, 0, list.size(), true);
    }

    // Adds (or subtracts when add is false) the given range of lines to the running totals.
    private void calculateDelta(List list, int index, int length, boolean add) {
        // Starts from the bean's current totals and writes them back once after the loop. For
        // example, adding a line with quantity 2, total 5.5 and tax 0.5 to totals of 3, 10 and 1
        // gives 5, 15.5 and 1.5.
        int totalQuantity = summaryBean.getTotalQuantity();
        double totalPrice = summaryBean.getTotalPrice();
        double totalTax = summaryBean.getTotalTax();
        for (int i = 0; i < length; i++) {
            ReceiptLineBean receiptLineBean = (ReceiptLineBean)list.get(index + i);
            // A null field counts as 0. intValue drops any fractional part, so a quantity of 1.5
            // counts as 1.
            totalQuantity += (add ? 1 : -1) * (receiptLineBean.getStkQty() == null ? 0 : receiptLineBean.getStkQty().intValue());
            totalPrice += (add ? 1 : -1) * (receiptLineBean.getLineTotalAftDisc() == null ? 0 : receiptLineBean.getLineTotalAftDisc().doubleValue());
            totalTax += (add ? 1 : -1) * (receiptLineBean.getLineTotalTax() == null ? 0 : receiptLineBean.getLineTotalTax().doubleValue());
        }
        summaryBean.setTotalQuantity(totalQuantity);
        summaryBean.setTotalPrice(totalPrice);
        summaryBean.setTotalTax(totalTax);
    }

    /**
     * Equivalent to removing the old line and adding the new one, but with a single write of each
     * total.
     */
    private void calculateChange(Object oldObject, Object newObject) {
        ReceiptLineBean oldReceiptLineBean = (ReceiptLineBean)oldObject;
        ReceiptLineBean newReceiptLineBean = (ReceiptLineBean)newObject;
        int totalQuantity = summaryBean.getTotalQuantity();
        double totalPrice = summaryBean.getTotalPrice();
        double totalTax = summaryBean.getTotalTax();
        totalQuantity -=  oldReceiptLineBean.getStkQty() == null ? 0 : oldReceiptLineBean.getStkQty().intValue();
        totalPrice -= oldReceiptLineBean.getLineTotalAftDisc() == null ? 0 : oldReceiptLineBean.getLineTotalAftDisc().doubleValue();
        totalTax -= oldReceiptLineBean.getLineTotalTax() == null ? 0 : oldReceiptLineBean.getLineTotalTax().doubleValue();
        totalQuantity += newReceiptLineBean.getStkQty() == null ? 0 : newReceiptLineBean.getStkQty().intValue();
        totalPrice += newReceiptLineBean.getLineTotalAftDisc() == null ? 0 : newReceiptLineBean.getLineTotalAftDisc().doubleValue();
        totalTax += newReceiptLineBean.getLineTotalTax() == null ? 0 : newReceiptLineBean.getLineTotalTax().doubleValue();
        summaryBean.setTotalQuantity(totalQuantity);
        summaryBean.setTotalPrice(totalPrice);
        summaryBean.setTotalTax(totalTax);
    }
    
    /**
     * Zeroes all three totals ahead of a full recount.
     */
    private void reset() {
        summaryBean.setTotalQuantity(0);
        summaryBean.setTotalPrice(0D);
        summaryBean.setTotalTax(0D);
    }

    /**
     * Final and handed out by the getter. Views observe this one instance while the listener
     * methods update its totals.
     */
    private final SummaryBean summaryBean = new SummaryBean();

    public SummaryBean getSummaryBean() {
        return summaryBean;
    }
}
