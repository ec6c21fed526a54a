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
 * {@link SingleSelectAction} is to allow developers to: <br>
 * perform processing according to the single selected row in {@link MasterBlockTable MasterBlockTable} <br>
 * or the active row in {@link BlockForm BlockForm}.<br> <br>
 * {@linkplain #isEnabled()} will return true iff one and only one row is selected/active.<br> <br>
 * You may override {@linkplain #furtherCheckEnabled(java.lang.Object) } to do further checking required.
 * @see #furtherCheckEnabled(java.lang.Object)
 */
public abstract class SingleSelectAction extends AbstractAction implements ListSelectionListener, PropertyChangeListener {

    /**
     * performs the action on the selected row, or the active row.
     * @param value the selected row, or the active row
     * @see #actionPerformed(java.awt.event.ActionEvent)
     */
    public abstract void act(Object value);

    /**
     * Works on a copy of the row made with BeanUtils.cloneBean, so edits made in act() do not
     * reach the block's own bean. Nothing happens when there is no single valid row, the bean is
     * null, or furtherCheckEnabled on the copy returns false. Any Throwable is logged and not
     * rethrown.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        try {
            final int index = getSelectionIndex();
            if (index < 0) {
                return;
            }
            //try to get the bean
            Object content = getBean(index);
            if (null == content) {
                return;
            }
            //clone it
            Object cloned = BeanUtils.cloneBean(content);
            if (!furtherCheckEnabled(cloned)) {
                return;
            }
            //perform the action on it
            act(cloned);
        }
        catch (Throwable throwable) {
            LOG.error("error performing action", throwable);
        }
    }

    @Override
    public final void valueChanged(ListSelectionEvent e) {
        // Ignores events from other selection models and the intermediate events sent while a
        // selection is still adjusting, so the enabled state is recomputed once per final
        // selection.
        if ((null == selectionModel) || (e.getSource() != selectionModel) || e.getValueIsAdjusting()) {
            return;
        }
        final int index = getSelectionIndex();
        if (index < 0) {
            setEnabled(false);
            return;
        }
        Object content = getBean(index);
        if (null == content) {
            setEnabled(false);
            return;
        }
        setEnabled(furtherCheckEnabled(content));
    }

    @Override
    public final void propertyChange(PropertyChangeEvent evt) {
        // Only changes to linkedIndex, the active row of the block form, can change the enabled
        // state here.
        if (!"linkedIndex".equals(evt.getPropertyName())) {
            return;
        }
        final int index = getSelectionIndex();
        if (index < 0) {
            setEnabled(false);
            return;
        }
        Object content = getBean(index);
        if (null == content) {
            setEnabled(false);
            return;
        }
        setEnabled(furtherCheckEnabled(content));
    }

    /**
     * Returns null for view types not listed here. That null leads getApplicationHome to return
     * null as well.
     */
    public final ValueContext[] getValueContexts() {
        if (compoundView instanceof EnquiryView) {
            EnquiryView ev = (EnquiryView) compoundView;
            return ev.getValueContexts();
        }
        else if (compoundView instanceof MasterView) {
            MasterView mv = (MasterView) compoundView;
            return mv.getValueContexts();
        }
        else if (compoundView instanceof DocumentView) {
            DocumentView dv = (DocumentView) compoundView;
            return dv.getValueContexts();
        }
        else if (compoundView instanceof InputView) {
            InputView iv = (InputView) compoundView;
            return iv.getValueContexts();
        }
        else {
            return null;
        }
    }

    public final ApplicationHome getApplicationHome() {
        final ValueContext[] valueContexts = getValueContexts();
        if (null == valueContexts) {
            return null;
        }
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        //cleanup
        Arrays.fill(valueContexts, null);
        return applicationHome;
    }

    /**
     * returns the selectedIndexInTable if the Block in linked by MasterBlockTable<br>
     * or<br>
     * returns the linkedIndex if the Block in linked by Block Form<br>
     * or
     * returns -1 if multiple selection is made
     * @return the selected/active index
     */
    public final int getSelectionIndex() {
        // Visual style 0 is a table: exactly one row must be selected, and it must lie within the
        // block size. Style 1 is a form, which uses its linked index. Any other style, or a
        // missing form, gives -1.
        if (0 == blockFullPM.getVisualStyle()) {
            return ((selectionModel != null) && !selectionModel.isSelectionEmpty() && (selectionModel.getMinSelectionIndex() == selectionModel.getMaxSelectionIndex()) && (selectionModel.getMinSelectionIndex() < block.getBlockSize())) ? selectionModel.getMinSelectionIndex() : -1;
        }
        else if ((1 == blockFullPM.getVisualStyle()) && (blockFullPM.getBlockFormPM() != null)) {
            final int linkedIndex = blockFullPM.getBlockFormPM().getLinkedIndex();
            return ((linkedIndex >= 0) && (linkedIndex < block.getBlockSize())) ? linkedIndex : -1;
        }
        else {
            return -1;
        }
    }

    /**
     * A row counts as modifiable only when it is locked, inserted or updated. No single selection
     * means false.
     */
    public boolean isSelectionModifiable() {
        final int selectionIndex = getSelectionIndex();
        if (selectionIndex < 0) {
            return false;
        }
        return block.isLockedRow(selectionIndex) || block.isInsertedRow(selectionIndex) || block.isUpdatedRow(selectionIndex);
    }

    /**
     * Sends the current single selection out again by clearing it and selecting the same row, or
     * by re-linking the form, so listeners fire again. It does nothing when there is no valid
     * single selection.
     */
    public final void reselect() {
        if (0 == blockFullPM.getVisualStyle()) {
            if ((selectionModel == null) || selectionModel.isSelectionEmpty() || (selectionModel.getMinSelectionIndex() != selectionModel.getMaxSelectionIndex()) || (selectionModel.getMinSelectionIndex() >= block.getBlockSize())) {
                return;
            }
            int index = selectionModel.getMinSelectionIndex();
            selectionModel.clearSelection();
            selectionModel.addSelectionInterval(index, index);
        }
        else if ((1 == blockFullPM.getVisualStyle()) && (blockFullPM.getBlockFormPM() != null)) {
            blockFullPM.getBlockFormPM().link(blockFullPM.getBlockFormPM().getLinkedIndex(), blockFullPM.getBlockFormPM().getActivatedSubBlockIndex(), false);
        }
    }

    public final void reLoadCurrentBlockData() {
        block.loadData();
    }

    /** called by {@linkplain #valueChanged(javax.swing.event.ListSelectionEvent) } and {@linkplain #propertyChange(java.beans.PropertyChangeEvent) }
     * to determine whether this {@link SingleSelectAction} should be enabled.
     * Override this method to enforce custom checking.
     * @param content the selected or active row
     * @return whether this {@link SingleSelectAction} should be enabled
     */
    public boolean furtherCheckEnabled(Object content) {
        return true;
    }
    private static final Log LOG = LogFactory.getLog(SingleSelectAction.class);
    protected final View compoundView;
    protected final Block block;
    @Deprecated
    protected final int blockViewIndex;
    private final ListSelectionModel selectionModel;
    private final BlockFullPM blockFullPM;

    /**
     * @param compoundView the view to which this {@link SingleSelectAction} is being applied
     * @param blockIndex the index of the {@link Block} inside the compoundView to transact with
     */
    @Deprecated
    public SingleSelectAction(View compoundView, int blockIndex) {
        this(compoundView, Integer.valueOf(blockIndex));
    }

    /**
     * @param compoundView the view to which this {@link SingleSelectAction} is being applied
     * @param block the {@link Block} inside the compoundView to transact with
     */
    public SingleSelectAction(View compoundView, Block block) {
        this(compoundView, (Object) block);
    }

    /**
     * @param compoundView the view to which this {@link SingleSelectAction} is being applied
     * @param indexOrBlock the index of the {@link Block}, or the {@link Block} itself, inside the compoundView to transact with
     */
    private SingleSelectAction(View compoundView, Object indexOrBlock) {
        this.compoundView = compoundView;
        // An Integer means the deprecated index form and looks up the block from the view. A block
        // that is passed in directly gets Integer.MAX_VALUE as its blockViewIndex. An InputView
        // given an index yields a null block and null models.
        if (indexOrBlock instanceof Integer) {
            this.blockViewIndex = (Integer) indexOrBlock;
            if (compoundView instanceof EnquiryView) {
                this.block = ((EnquiryView) this.compoundView).getBlock(blockViewIndex);
            }
            else if (compoundView instanceof MasterView) {
                this.block = ((MasterView) this.compoundView).getBlock(blockViewIndex);
            }
            else if (compoundView instanceof DocumentView) {
                this.block = ((DocumentView) this.compoundView).getBlock(blockViewIndex);
            }
            else {
                this.block = null;
            }
        }
        else {
            this.blockViewIndex = Integer.MAX_VALUE;
            this.block = (Block) indexOrBlock;
        }
        if (compoundView instanceof EnquiryView) {
            this.selectionModel = ((EnquiryView) this.compoundView).getSelectionModel(indexOrBlock);
            this.blockFullPM = ((EnquiryView) this.compoundView).getBlockFullPM(indexOrBlock);
        }
        else if (compoundView instanceof MasterView) {
            this.selectionModel = ((MasterView) this.compoundView).getSelectionModel(indexOrBlock);
            this.blockFullPM = ((MasterView) this.compoundView).getBlockFullPM(indexOrBlock);
        }
        else if (compoundView instanceof DocumentView) {
            this.selectionModel = ((DocumentView) this.compoundView).getSelectionModel(indexOrBlock);
            this.blockFullPM = ((DocumentView) this.compoundView).getBlockFullPM(indexOrBlock);
        }
        else if ((compoundView instanceof InputView) && (indexOrBlock instanceof Block)) {
            this.selectionModel = ((InputView) this.compoundView).getSelectionModel((Block) indexOrBlock);
            this.blockFullPM = ((InputView) this.compoundView).getBlockFullPM((Block) indexOrBlock);
        }
        else {
            this.selectionModel = null;
            this.blockFullPM = null;
        }
        postInit();
    }

    private void postInit() {
        if (selectionModel != null) {
            selectionModel.addListSelectionListener(this);
        }
        if ((blockFullPM != null) && (blockFullPM.getBlockFormPM() != null)) {
            blockFullPM.getBlockFormPM().addPropertyChangeListener(this);
        }
        if (block != null) {
            block.addBlockListener(new BlockAdapter() {

                @Override
                public void blockModified(Block source, int index, int operation, Object additionalData) {
                }
            });
        }
        // Starts disabled until a selection or linkedIndex event enables it.
        setEnabled(false);
    }

    private Object getBean(int selectionIndex) {
        final Object content;
        // A paginated block is read through the table model, with column -1 as used by that model,
        // and only in table style. In form style it gives null, which disables the action.
        if (block.isPaginatable()) {
            if (0 == blockFullPM.getVisualStyle()) {
                content = blockFullPM.getBlockTablePM().getBlockTableModel().getValueAt(selectionIndex, -1);
            }
            else {
                content = null;
            }
        }
        else {
            content = block.readObjectNow(selectionIndex, null);
        }
        return content;
    }
}
