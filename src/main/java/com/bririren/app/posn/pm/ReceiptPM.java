/*
 * Keeps an observable receipt list in step with the legacy point-of-sale line list held in
 * EpbPosGlobal.epbPoslogic. Each edit or transaction command is passed to Legacy, and after a
 * successful result synchWithLegacy rebuilds the receipt rows from the legacy lines. Commands that
 * take an index check it against the legacy list size first, and return false without calling
 * Legacy when it is out of range. Row selection is a bound property announced through
 * PropertyChangeSupport, and a Swing "Remove" action takes the selected row out of the observable
 * list.
 */
package com.bririren.app.posn.pm;

import com.bririren.app.posn.bean.ReceiptLineBean;
import com.bririren.app.posn.legacy.Legacy;
import com.bririren.bps.bean.PosTmpItemBean;
import com.bririren.pst.entity.PosTmpItem;
import com.solrolin.app.posn.util.EpbPosGlobal;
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
     * Creates a new instance of ReceiptPM.
     */
    public ReceiptPM() {
    }

    /**
     * Builds a PosTmpItem by copying the bean properties whose names match, hands it to Legacy,
     * and then syncs whether or not anything changed. A failed copy is only logged, so a partly
     * filled item can still be added.
     */
    public void manipulateLines(PosTmpItemBean posTmpItemBean) {
        final PosTmpItem posTmpItem = new PosTmpItem();
        copyProperties(posTmpItem, posTmpItemBean);
        Legacy.addPosTmpItem(posTmpItem);
        synchWithLegacy();
    }

    /**
     * The discount flag picks Legacy.changeDiscount over Legacy.changePrice. For example, with 3
     * legacy lines, index 3 or -1 returns false and Legacy is never called, and a false result
     * from Legacy also skips the sync.
     */
    public boolean changePrice(final int index, final boolean discount) {
        if (index >= 0 && index < EpbPosGlobal.epbPoslogic.epbPosLineList.size()) {
            boolean priceChanged = discount ? Legacy.changeDiscount(index) : Legacy.changePrice(index);
            if (!priceChanged) {
                return false;
            }
            synchWithLegacy();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the same guard as changePrice, with a range check, then the Legacy call, then a sync
     * only on success.
     */
    public boolean changeQuantity(final int index) {
        if (index >= 0 && index < EpbPosGlobal.epbPoslogic.epbPosLineList.size()) {
            boolean quantityChanged = Legacy.changeQuantity(index);
            if (!quantityChanged) {
                return false;
            }
            synchWithLegacy();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same guard and sync pattern. A successful delete usually shortens the legacy list, so the
     * sync takes its trimming branch.
     */
    public boolean delete(final int index) {
        if (index >= 0 && index < EpbPosGlobal.epbPoslogic.epbPosLineList.size()) {
            boolean deleted = Legacy.delete(index);
            if (!deleted) {
                return false;
            }
            synchWithLegacy();
            return true;
        } else {
            return false;
        }
    }

    public boolean changeTakeaway(final int index) {
        if (index >= 0 && index < EpbPosGlobal.epbPoslogic.epbPosLineList.size()) {
            boolean changed = Legacy.changeTakeaway(index);
            if (!changed) {
                return false;
            }
            synchWithLegacy();
            return true;
        } else {
            return false;
        }
    }

    public boolean changeLineRemark(final int index) {
        if (index >= 0 && index < EpbPosGlobal.epbPoslogic.epbPosLineList.size()) {
            boolean changed = Legacy.changeLineRemark(index);
            if (!changed) {
                return false;
            }
            synchWithLegacy();
            return true;
        } else {
            return false;
        }
    }

    /**
     * An empty legacy list returns false before Legacy.pay runs.
     */
    public boolean pay() {
        final int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        if (listSize <= 0) {
            return false;
        }
        for (int i = 0; i < listSize; ++i) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
        }
        final boolean paid = Legacy.pay();
        if (!paid) {
            return false;
        }
        synchWithLegacy();
        return true;
    }

    public boolean dayEnd() {
        final boolean dayEnd = Legacy.dayEnd();
        if (!dayEnd) {
            return false;
        }
        synchWithLegacy();
        return true;
    }

    public boolean hold() {
        final boolean hold = Legacy.hold();
        if (!hold) {
            return false;
        }
        synchWithLegacy();
        return true;
    }

    /**
     * Unlike the other commands, this returns nothing and does not resync the receipt list.
     */
    public void drawer() {
        Legacy.drawer();
    }

    public boolean reprint() {
        final boolean reprint = Legacy.reprint();
        if (!reprint) {
            return false;
        }
        synchWithLegacy();
        return true;
    }

    public boolean attachTaxRefNo() {
        final boolean attachTaxRefNo = Legacy.attachTaxRefNo();
        if (!attachTaxRefNo) {
            return false;
        }
        synchWithLegacy();
        return true;
    }

    public boolean registerInvoice() {
        final boolean registerInvoice = Legacy.registerInvoice();
        if (!registerInvoice) {
            return false;
        }
        synchWithLegacy();
        return true;
    }

    public boolean returnGoods() {
        final boolean returnGoods = Legacy.returnGoods();
        if (!returnGoods) {
            return false;
        }
        synchWithLegacy();
        return true;
    }

    public ObservableList<ReceiptLineBean> getReceiptLineBeanList() {
        return receiptLineBeanList;
    }

    public Action getRemoveSelectedLineAction() {
        return removeSelectedLineAction;
    }

    public ReceiptLineBean getSelectedReceiptLineBean() {
        return selectedReceiptLineBean;
    }

    /**
     * PropertyChangeSupport sends no event when the old and new values are equal and non-null, so
     * setting the same bean again stays silent.
     */
    public void setSelectedReceiptLineBean(ReceiptLineBean selectedReceiptLineBean) {
        final ReceiptLineBean oldSelectedReceiptLineBean = this.selectedReceiptLineBean;
        this.selectedReceiptLineBean = selectedReceiptLineBean;
        propertyChangeSupport.firePropertyChange(PROP_SELECTEDRECEIPTLINEBEAN, oldSelectedReceiptLineBean, selectedReceiptLineBean);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    /**
     * Does nothing when no row is selected. The row leaves only the observable list and not the
     * legacy list, so the next synchWithLegacy rebuilds it from the legacy data. Selection is then
     * cleared, which fires a change to null.
     */
    private void doRemoveSelectedLineActionPerformed(ActionEvent e) {
        if (selectedReceiptLineBean == null) {
            return;
        }
        receiptLineBeanList.remove(selectedReceiptLineBean);
        setSelectedReceiptLineBean(null);
    }

    /**
     * Any reflection failure is logged at SEVERE and the method returns normally, so callers carry
     * on with a destination that may be partly filled.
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
     * Updates the list by changing rows instead of clearing it, so bound views get set, add and
     * remove events. For example, with 2 receipt rows and 4 legacy lines, rows 0–1 are replaced
     * and rows 2–3 are appended. With 5 rows and 3 lines, rows 0–2 are replaced and rows 4 and 3
     * are removed.
     */
    public void synchWithLegacy() {
        if (receiptLineBeanList.size() <= EpbPosGlobal.epbPoslogic.epbPosLineList.size()) {
            //assume that the legacy list always appended at the last
            for (int i = 0; i < receiptLineBeanList.size(); ++i) {
                // A new ReceiptLineBean is made for each row, so after a sync the object held in
                // selectedReceiptLineBean is no longer an element of the list.
                final EpbPosLineBean epbPosLineBean = Legacy.makeEpbPosLineBean(i);
                final ReceiptLineBean receiptLineBean = new ReceiptLineBean();
                copyProperties(receiptLineBean, epbPosLineBean);
                receiptLineBeanList.set(i, receiptLineBean);
            }
            for (int i = receiptLineBeanList.size(); i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); ++i) {
                final EpbPosLineBean epbPosLineBean = Legacy.makeEpbPosLineBean(i);
                final ReceiptLineBean receiptLineBean = new ReceiptLineBean();
                copyProperties(receiptLineBean, epbPosLineBean);
                receiptLineBeanList.add(receiptLineBean);
            }
        } else {
            for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); ++i) {
                final EpbPosLineBean epbPosLineBean = Legacy.makeEpbPosLineBean(i);
                final ReceiptLineBean receiptLineBean = new ReceiptLineBean();
                copyProperties(receiptLineBean, epbPosLineBean);
                receiptLineBeanList.set(i, receiptLineBean);
            }
            // Removes from the end backwards, so each index still points at an existing element
            // while the list shrinks.
            for (int i = receiptLineBeanList.size() - 1; i >= EpbPosGlobal.epbPoslogic.epbPosLineList.size(); --i) {
                receiptLineBeanList.remove(i);
            }
        }
    }
    private static final Logger LOGGER = Logger.getLogger(ReceiptPM.class.getName());
    /**
     * Wrapping the ArrayList as an ObservableList lets bound Swing components see each set, add
     * and remove made here.
     */
    private final ObservableList<ReceiptLineBean> receiptLineBeanList = ObservableCollections.observableList(new ArrayList<ReceiptLineBean>());
    private ReceiptLineBean selectedReceiptLineBean;
    /**
     * This name is passed to firePropertyChange and matches the getter and setter name, which
     * bindings use to find the property.
     */
    public static final String PROP_SELECTEDRECEIPTLINEBEAN = "selectedReceiptLineBean";
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    /**
     * The action carries the label "Remove" and sends its events to
     * doRemoveSelectedLineActionPerformed.
     */
    private final Action removeSelectedLineAction = new AbstractAction("Remove") {

        @Override
        public void actionPerformed(ActionEvent e) {
            doRemoveSelectedLineActionPerformed(e);
        }
    };
}
