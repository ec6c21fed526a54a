/*
 * Swing action that is enabled only while exactly one valid row is selected in the model's
 * selection model. Selection events and property-change events both re-evaluate the enabled state
 * through the same index and bean checks plus the `furtherCheckEnabled` hook. Firing the action
 * re-checks everything, clones the selected bean and hands the copy to the subclass's `act`.
 */
package com.bririren.epbtable.utl;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class EpbCTbleSingleSelectAction extends AbstractAction implements ListSelectionListener, PropertyChangeListener {

    @Override
    public final void actionPerformed(ActionEvent ae) {
        try {
            int selIndex = getSelectionIndex();
            if (selIndex < 0) {
                return;
            }
            Object bean = getBean(selIndex);
            if (bean == null) {
                return;
            }
            // `BeanUtils.cloneBean` makes a property-by-property copy. Top-level changes inside
            // `act` therefore do not reach the list element, but nested objects are still shared.
            Object singleton = BeanUtils.cloneBean(bean);
            if (!furtherCheckEnabled(singleton)) {
                return;
            }
            act(singleton);
        } catch (Throwable t) {
            LOG.error("error performing action", t);
        }
    }

    @Override
    public final void valueChanged(ListSelectionEvent e) {
        // Events from other selection models are ignored. Events still adjusting (for example,
        // during a drag) are ignored too, so only the final selection updates the enabled state.
        if (selectionModel == null || e.getSource() != selectionModel || e.getValueIsAdjusting()) {
            return;
        }
        int selectionIndex = getSelectionIndex();
        if (selectionIndex < 0) {
            setEnabled(false);
            return;
        }
        Object bean = getBean(selectionIndex);
        if (bean == null) {
            setEnabled(false);
            return;
        }
        setEnabled(furtherCheckEnabled(bean));
    }

    @Override
    public final void propertyChange(PropertyChangeEvent evt) {
        int selectionIndex = getSelectionIndex();
        if (selectionIndex < 0) {
            setEnabled(false);
            return;
        }
        Object bean = getBean(selectionIndex);
        if (bean == null) {
            setEnabled(false);
            return;
        }
        setEnabled(furtherCheckEnabled(bean));
    }

    /**
     * Returns -1 in four cases: no selection model, an empty selection, more than one selected
     * index, or an index at or past the row count. For example, rows 2..4 selected gives min 2 and
     * max 4, so the result is -1.
     */
    public final int getSelectionIndex() {
        return selectionModel == null
                || selectionModel.isSelectionEmpty()
                || selectionModel.getMinSelectionIndex() != selectionModel.getMaxSelectionIndex() // multiple selection
                || selectionModel.getMinSelectionIndex() >= epbCTblModel.getRowCount() ? -1 : selectionModel.getMinSelectionIndex();
    }

    public boolean isSelectionModifiable() {
        int selIndex = getSelectionIndex();
        if (selIndex < 0) {
            return false;
        }
        return true;
    }

    /**
     * Clears the selection and reselects the same single index. This fires fresh selection events,
     * so listeners, this action included, re-evaluate after the row's data changed.
     */
    public final void reselect() {
        if (selectionModel == null
                || selectionModel.isSelectionEmpty()
                || selectionModel.getMinSelectionIndex() != selectionModel.getMaxSelectionIndex() // multiple selection        
                || selectionModel.getMinSelectionIndex() >= epbCTblModel.getRowCount()) {
            return;
        }
        int idx = selectionModel.getMinSelectionIndex();
        selectionModel.clearSelection();
        selectionModel.addSelectionInterval(idx, idx);
    }

    public abstract void act(Object singleton);

    /* OVERRIDABLE */
    public boolean furtherCheckEnabled(Object singleton) {
        return true;
    }

    /**
     * Runs from the constructor, so the action starts disabled until the first qualifying
     * selection event.
     */
    private void postInit() {
        if (selectionModel != null) {
            selectionModel.addListSelectionListener(this);
        }
        setEnabled(false);
    }

    /**
     * Guards the index against the model's row count before reading the data list, and returns
     * null when it is out of range.
     */
    private Object getBean(int selectionIndex) {
        return selectionIndex < 0
                || selectionIndex >= epbCTblModel.getRowCount()
                ? null
                : epbCTblModel.getDataList().get(selectionIndex);
    }

    private static final Log LOG = LogFactory.getLog(EpbCTbleSingleSelectAction.class);
    private final EpbCTblModel epbCTblModel;
    private final ListSelectionModel selectionModel;

    public EpbCTbleSingleSelectAction(EpbCTblModel epbCTblModel) {
        super();
        this.epbCTblModel = epbCTblModel;
        // The selection model is read once. A selection model set on the table model later is not
        // tracked.
        this.selectionModel = epbCTblModel.getSelectionModel();
        postInit();
    }

}
