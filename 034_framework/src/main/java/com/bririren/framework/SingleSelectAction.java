package com.bririren.framework;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;

import javax.swing.AbstractAction;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * SingleSelectAction is a simplfied convenient way to take action on selected row of a specific block within an EnquiryView, MasterView, or DocumentView. Indeed, it is only
 * enabled during a single row is selected within that referred view.
 */
public abstract class SingleSelectAction extends AbstractAction implements ListSelectionListener, PropertyChangeListener {
    private static final Log LOG = LogFactory.getLog(SingleSelectAction.class);

    protected final int blockViewIndex;

    protected final View compoundView;
    private final ListSelectionModel selectionModel;
    /**
     * All three stay null when the view is none of the three known kinds, and the action then
     * stays disabled.
     */
    private final Block block;
    private final BlockFullPM blockFullPM;

    /**
     * Constructor of SingleSelectAction delegates the compoundView and blockViewIndex of itself in this Constructor.
     * @param compoundView compoundView.
     * @param blockViewIndex blockViewIndex.
     */
    public SingleSelectAction(View compoundView, int blockViewIndex) {
        this.compoundView = compoundView;
        this.blockViewIndex = blockViewIndex;
        if (compoundView instanceof EnquiryView) {
            selectionModel = ((EnquiryView) this.compoundView).getSelectionModel(this.blockViewIndex);
            block = ((EnquiryView) this.compoundView).getBlock(this.blockViewIndex);
            blockFullPM = ((EnquiryView) this.compoundView).getBlockFullPM(this.blockViewIndex);
        } else if (compoundView instanceof MasterView) {
            selectionModel = ((MasterView) this.compoundView).getSelectionModel(this.blockViewIndex);
            block = ((MasterView) this.compoundView).getBlock(this.blockViewIndex);
            blockFullPM = ((MasterView) this.compoundView).getBlockFullPM(this.blockViewIndex);
        } else if (compoundView instanceof DocumentView) {
            selectionModel = ((DocumentView) this.compoundView).getSelectionModel(this.blockViewIndex);
            block = ((DocumentView) this.compoundView).getBlock(this.blockViewIndex);
            blockFullPM = ((DocumentView) this.compoundView).getBlockFullPM(this.blockViewIndex);
        } else {
            selectionModel = null;
            block = null;
            blockFullPM = null;
        }
        // The listeners are registered in the constructor, so overriding methods run before
        // subclass fields are set.
        postInit();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        try {
            int selectionIndex = getSelectionIndex();
            if (selectionIndex < 0) {
                return;
            }
            // The row is read and cloned again at action time because the selection may have
            // changed since the action was enabled.
            Object bean = block.readObjectNow(selectionIndex, null);
            // act gets a clone so that changes made by subclasses do not touch the row held by the
            // block.
            bean = BeanUtils.cloneBean(bean);
            if (!furtherCheckEnabled(bean)) {
                return;
            }
            act(bean);
        } catch (Throwable throwable) {
            LOG.error("error performing action", throwable);
        }
    }

    private void postInit() {
        if (selectionModel != null) {
            selectionModel.addListSelectionListener(this);
        }
        if (blockFullPM != null && blockFullPM.getBlockFormPM() != null) {
            blockFullPM.getBlockFormPM().addPropertyChangeListener(this);
        }
        if (block != null) {
            block.addBlockListener(new BlockAdapter() {
                @Override
                public void blockModified(Block source, int index, int modifiedType, Object modifiedObject) {
                }
            });
        }
        // Starts disabled until a selection or link event shows exactly one valid row.
        setEnabled(false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void valueChanged(ListSelectionEvent e) {
        // Events from other models and interim drag events are ignored, so the enabled state is
        // worked out only once the selection settles.
        if (selectionModel == null || e.getSource() != selectionModel || e.getValueIsAdjusting()) {
            return;
        }
        int selectionIndex = getSelectionIndex();
        if (selectionIndex < 0) {
            setEnabled(false);
            return;
        }
        Object bean = block.readObjectNow(selectionIndex, null);
        // Here furtherCheckEnabled gets the block's own row, not a copy, unlike in
        // actionPerformed.
        setEnabled(furtherCheckEnabled(bean));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void propertyChange(PropertyChangeEvent evt) {
        // Only form-style link changes matter; other form properties are ignored.
        if (!"linkedIndex".equals(evt.getPropertyName())) {
            return;
        }
        int selectionIndex = getSelectionIndex();
        if (selectionIndex < 0) {
            setEnabled(false);
            return;
        }
        Object bean = block.readObjectNow(selectionIndex, null);
        setEnabled(furtherCheckEnabled(bean));
    }

    /**
     * This method delegates the value contexts inovled in this screen & view.
     * @return value contexts.
     */
    public final ValueContext[] getValueContexts() {
        if (compoundView instanceof EnquiryView) {
            return ((EnquiryView) compoundView).getValueContexts();
        } else if (compoundView instanceof MasterView) {
            return ((MasterView) compoundView).getValueContexts();
        } else if (compoundView instanceof DocumentView) {
            return ((DocumentView) compoundView).getValueContexts();
        } else {
            return null;
        }
    }

    /**
     * This method delegates the application home.
     * @return application home
     */
    public final ApplicationHome getApplicationHome() {
        ValueContext[] valueContexts = getValueContexts();
        if (valueContexts == null) {
            return null;
        }
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // The array is cleared after use; the value contexts themselves are not changed.
        Arrays.fill(valueContexts, null);
        return applicationHome;
    }

    /**
     * This method gives the selected view index at the time it is called, so it needs to be called at the time when you need to act, since the selection may change with other
     * user actions.
     * @return view index.
     */
    public final int getSelectionIndex() {
        // visual style 0 is table, 1 is form
        if (0 == blockFullPM.getVisualStyle()) {
            // Table style needs exactly one selected row inside the block size; a multi-row
            // selection or a stale index gives -1.
            return selectionModel == null || selectionModel.isSelectionEmpty() || selectionModel.getMinSelectionIndex() != selectionModel.getMaxSelectionIndex() || selectionModel.getMinSelectionIndex() >= block.getBlockSize() ? -1 : selectionModel.getMinSelectionIndex();
        } else if (1 == blockFullPM.getVisualStyle() && blockFullPM.getBlockFormPM() != null) {
            int linkedIndex = blockFullPM.getBlockFormPM().getLinkedIndex();
            return linkedIndex < 0 || linkedIndex >= block.getBlockSize() ? -1 : linkedIndex;
        }
        return -1;
    }

    public boolean isSelectionModifiable() {
        int selectionIndex = getSelectionIndex();
        if (selectionIndex < 0) {
            return false;
        }
        // A row counts as modifiable only when it is locked, newly inserted or already updated.
        return block.isLockedRow(selectionIndex) || block.isInsertedRow(selectionIndex) || block.isUpdatedRow(selectionIndex);
    }

    /**
     * This method is for other derived classes to reselect the selected item in the referred block.
     */
    public final void reselect() {
        if (0 == blockFullPM.getVisualStyle()) {
            if (selectionModel == null || selectionModel.isSelectionEmpty() || selectionModel.getMinSelectionIndex() != selectionModel.getMaxSelectionIndex() || selectionModel.getMinSelectionIndex() >= block.getBlockSize()) {
                return;
            }
            int index = selectionModel.getMinSelectionIndex();
            // Clearing and then re-adding the same index fires selection events, so listeners
            // re-read the row.
            selectionModel.clearSelection();
            selectionModel.addSelectionInterval(index, index);
        } else if (1 == blockFullPM.getVisualStyle() && blockFullPM.getBlockFormPM() != null) {
            // Relinking the current index with the current sub-block refreshes the form without
            // moving it.
            blockFullPM.getBlockFormPM().link(blockFullPM.getBlockFormPM().getLinkedIndex(), blockFullPM.getBlockFormPM().getActivatedSubBlockIndex(), false);
        }
    }

    /**
     * SingleSelectAction.act() method is only called when a single item is selected, a copy of selected bean is provided in the parameter of this method.
     * @param beanCopyToActOn beanCopyToActOn.
     */
    public abstract void act(Object beanCopyToActOn);

    public boolean furtherCheckEnabled(Object beanCopyToActOn) {
        return true;
    }
}
