/*
 * Presentation model for the receipt: every receipt operation is passed to a static Legacy call,
 * and when that call reports success, synchWithLegacy rebuilds the observable list of
 * ReceiptLineBean from the global legacy line list EpbPosGloabl.epbPoslogic.epbPosLineList.
 * Row-based operations check their index against that legacy list before calling Legacy. The model
 * also holds one selected line as a bound property. A Swing Remove action takes the selected line
 * out of the observable list.
 */
package com.bririren.app.posn.pm;

import com.bririren.app.posn.bean.ReceiptLineBean;
import com.bririren.app.posn.legacy.Legacy;
import com.bririren.bps.bean.PosTmpItemBean;
import com.bririren.pst.entity.PosTmpItem;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLineBean;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.observablecollections.ObservableList;

public class ReceiptPM {
    
    /**
     * Removes the selected bean from the observable list only and leaves the legacy line list
     * unchanged. It then clears the selection, which fires a PROP_SELECTEDRECEIPTLINEBEAN change
     * from the removed bean to null. With nothing selected it does nothing.
     */
    private void doRemoveSelectedLineActionPerformed(ActionEvent e) {
        if (selectedReceiptLineBean == null) {
            return;
        }
        
        receiptLineBeanList.remove(selectedReceiptLineBean);
        setSelectedReceiptLineBean(null);
    }
    
    /**
     * Copies properties that are readable on orig and writable on dest under the same name. Each
     * of the three reflection failures is logged at SEVERE and swallowed, so callers carry on with
     * a destination that may be only partly filled.
     */
    private void copyProperties(Object dest, Object orig) {
        try {
            PropertyUtils.copyProperties(dest, orig);
        } catch (IllegalAccessException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        } catch (NoSuchMethodException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Turns the bean into a PosTmpItem entity by property copy and gives it to Legacy. No result
     * from Legacy is checked here, so the resync runs every time.
     */
    public void manipulateLines(PosTmpItemBean posTmpItemBean) {
        PosTmpItem posTmpItem = new PosTmpItem();
        copyProperties(posTmpItem, posTmpItemBean);
        
        Legacy.addPosTmpItem(posTmpItem);
        
        synchWithLegacy();
    }
    
    /**
     * The index is checked against the legacy line list, not the observable one, so a row index
     * from the view is only valid while the two lists are in step. Returns false when the index is
     * out of range or Legacy reports no change, and resyncs only on success.
     */
    public boolean changePrice(int index) {
        if (index < 0 || index >= EpbPosGloabl.epbPoslogic.epbPosLineList.size()) {
            return false;
        }
        
        boolean priceChanged = Legacy.changePrice(index);
        if (!priceChanged) {
            return false;
        }
        
        synchWithLegacy();
        
        return true;
    }
    
    /**
     * Uses the same range check, success test and resync as changePrice, but for quantity.
     */
    public boolean changeQuantity(int index) {
        if (index < 0 || index >= EpbPosGloabl.epbPoslogic.epbPosLineList.size()) {
            return false;
        }
        
        boolean quantityChanged = Legacy.changeQuantity(index);
        if (!quantityChanged) {
            return false;
        }
        synchWithLegacy();
        
        return true;
    }
    
    /**
     * A successful legacy delete makes the next resync take its shrinking branch. For example,
     * going from 4 lines to 3 rewrites entries 0 to 2 and removes entry 3.
     */
    public boolean delete(int index) {
        if (index < 0 || index >= EpbPosGloabl.epbPoslogic.epbPosLineList.size()) {
            return false;
        }
        
        boolean deleted = Legacy.delete(index);
        if (!deleted) {
            return false;
        }
        
        synchWithLegacy();
        return true;
    }

    public boolean pay() {
		// An empty legacy list returns false before Legacy.pay is ever reached.
		int ii = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
		if(ii<=0){return false;}
		// For each line, getPosLine(i) is called and two VIP discount fields are printed to
		// standard out. The printed values do not feed into the result.
		for(int i = 0; i < ii; i++) {
			EpbPosGloabl.epbPoslogic.getPosLine(i);
			System.out.println("----vip disc flg:"+EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg);
			System.out.println("----vip disc:"+EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc);
		}
		
		
        boolean paid = Legacy.pay();
        if (!paid) {
            return false;
        }
        synchWithLegacy();
        return true;
    }
    
    /**
     * dayEnd, hold, reprint, attachTaxRefNo, registerInvoice and returnGoods share one shape. Each
     * runs its Legacy call and returns false with no resync on failure, or resyncs and returns
     * true on success.
     */
    public boolean dayEnd() {
        boolean dayEndSucceeded = Legacy.dayEnd();
        if (!dayEndSucceeded) {
            return false;
        }
        synchWithLegacy();
        return true;
    }
    
    public boolean hold() {
        boolean held = Legacy.hold();
        if (!held) {
            return false;
        }
        synchWithLegacy();
        return true;
    }
    
    /**
     * Unlike the other operations, this returns nothing and never resyncs the line list.
     */
    public void drawer() {
        Legacy.drawer();
    }
    
    public boolean reprint() {
        boolean reprinted = Legacy.reprint();
        if (!reprinted) {
            return false;
        }
        synchWithLegacy();
        return true;
    }
    
    public boolean attachTaxRefNo() {
        boolean attached = Legacy.attachTaxRefNo();
        if (!attached) {
            return false;
        }
        synchWithLegacy();
        return true;
    }
    
    public boolean registerInvoice() {
        boolean registered = Legacy.registerInvoice();
        if (!registered) {
            return false;
        }
        synchWithLegacy();
        return true;
    }
    
    public boolean returnGoods() {
        boolean returned = Legacy.returnGoods();
        if (!returned) {
            return false;
        }
        synchWithLegacy();
        return true;
    }

    // Mirrors the legacy line list into the observable list: replaces existing entries, then appends or trims the rest.
    public void synchWithLegacy() {
        // Equal sizes take this branch. For example, with 3 observable and 5 legacy lines, entries
        // 0 to 2 are replaced and 3 and 4 are appended. When the observable list starts empty,
        // only the appending loop runs.
        if (receiptLineBeanList.size() <= EpbPosGloabl.epbPoslogic.epbPosLineList.size()) {
            for (int i = 0; i < receiptLineBeanList.size(); i++) {
                EpbPosLineBean epbPosLineBean = Legacy.makeEpbPosLineBean(i);
                ReceiptLineBean receiptLineBean = new ReceiptLineBean();
                copyProperties(receiptLineBean, epbPosLineBean);
                // Every position gets a new bean even if its data did not change, so list
                // listeners get one replace event per line on each sync.
                receiptLineBeanList.set(i, receiptLineBean);
            }
            
            for (int i = receiptLineBeanList.size(); i < EpbPosGloabl.epbPoslogic.epbPosLineList.size(); i++) {
                EpbPosLineBean epbPosLineBean = Legacy.makeEpbPosLineBean(i);
                ReceiptLineBean receiptLineBean = new ReceiptLineBean();
                copyProperties(receiptLineBean, epbPosLineBean);
                receiptLineBeanList.add(receiptLineBean);
            }
        } else {
            // The observable list is longer here, so only the first legacy-size positions are
            // rewritten before the surplus is trimmed.
            for (int i = 0; i < EpbPosGloabl.epbPoslogic.epbPosLineList.size(); i++) {
                EpbPosLineBean epbPosLineBean = Legacy.makeEpbPosLineBean(i);
                ReceiptLineBean receiptLineBean = new ReceiptLineBean();
                copyProperties(receiptLineBean, epbPosLineBean);
                receiptLineBeanList.set(i, receiptLineBean);
            }
            
            // Trims from the end downward so the indexes still to be removed stay valid. For
            // example, with 5 observable and 2 legacy lines, it removes 4, then 3, then 2.
            for (int i = receiptLineBeanList.size()-1; i >= EpbPosGloabl.epbPoslogic.epbPosLineList.size(); i--) {
                receiptLineBeanList.remove(i);
            }
        }
    }
    
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
    
    private static final Logger LOGGER = Logger.getLogger(ReceiptPM.class.getName());
    
    /**
     * Handed out directly by the getter. Listeners on it see every set, add and remove made by a
     * sync or by the Remove action.
     */
    private final ObservableList<ReceiptLineBean> receiptLineBeanList = ObservableCollections.observableList(new ArrayList<ReceiptLineBean>());
    /**
     * Holds the selected line. synchWithLegacy does not clear it.
     */
    private ReceiptLineBean selectedReceiptLineBean;
    public static final String PROP_SELECTEDRECEIPTLINEBEAN = "selectedReceiptLineBean";

    public ObservableList<ReceiptLineBean> getReceiptLineBeanList() {
        return receiptLineBeanList;
    }

    public Action getRemoveSelectedLineAction() {
        return removeSelectedLineAction;
    }

    public ReceiptLineBean getSelectedReceiptLineBean() {
        return selectedReceiptLineBean;
    }

    public void setSelectedReceiptLineBean(ReceiptLineBean selectedReceiptLineBean) {
        ReceiptLineBean oldSelectedReceiptLineBean = this.selectedReceiptLineBean;
        this.selectedReceiptLineBean = selectedReceiptLineBean;
        // PropertyChangeSupport sends no event when the old and new values are equal and non-null.
        propertyChangeSupport.firePropertyChange(PROP_SELECTEDRECEIPTLINEBEAN, oldSelectedReceiptLineBean, selectedReceiptLineBean);
    }

    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    
    
    
    /**
     * Swing action labelled Remove. An AbstractAction is enabled by default and nothing here
     * disables it, so it can fire with no selection, and the handler then returns early.
     */
    private final Action removeSelectedLineAction = new AbstractAction("Remove") {

        @Override
        public void actionPerformed(ActionEvent e) {
            doRemoveSelectedLineActionPerformed(e);
        }
    };


}
