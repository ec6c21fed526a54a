/*
 * Wraps a Swing action so that subclasses receive the objects the user has selected in one block
 * of a compound view. The constructor looks up that block's selection model, block and
 * presentation model once, for enquiry, master or document views only. On each event,
 * actionPerformed picks multi-selection, the single selected row or the form's linked row
 * according to the block's visual style, hands the list to act and then empties it.
 * getValueContexts and getApplicationHome give subclasses access to the surrounding view's
 * contexts.
 */
package com.bririren.framework;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.ListSelectionModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class MultiSelectAction extends AbstractAction {
    /**
     * Receives null when the view type or visual style is not handled, and an empty list when
     * nothing usable is selected; the list is cleared right after this returns, so implementations
     * must copy any elements they need to keep.
     */
    public abstract void act(final List<Object> selections);
    @Override
    public final void actionPerformed(final ActionEvent event) {
        final List<Object> selections;
        // Visual style 0 is the only style that consults the view's multi-selection mode; each
        // view type is checked separately because the three types share no common interface here.
        if (blockFullPM != null && 0 == blockFullPM.getVisualStyle()) {
            if (compoundView instanceof EnquiryView) {
                if (((EnquiryView)compoundView).isMultiSelectionMode(blockViewIndex)) {
                    selections = ((EnquiryView)compoundView).getMultiSelectedObjects(blockViewIndex, concernedFieldName);
                } else {
                    selections = getSingleSelectionAsList();
                }
            } else if (compoundView instanceof MasterView) {
                if (((MasterView)compoundView).isMultiSelectionMode(blockViewIndex)) {
                    selections = ((MasterView)compoundView).getMultiSelectedObjects(blockViewIndex, concernedFieldName);
                } else {
                    selections = getSingleSelectionAsList();
                }
            } else if (compoundView instanceof DocumentView) {
                if (((DocumentView)compoundView).isMultiSelectionMode(blockViewIndex)) {
                    selections = ((DocumentView)compoundView).getMultiSelectedObjects(blockViewIndex, concernedFieldName);
                } else {
                    selections = getSingleSelectionAsList();
                }
            } else {
                selections = null;
            }
        } else if (blockFullPM != null && 1 == blockFullPM.getVisualStyle() && blockFullPM.getBlockFormPM() != null) {
            selections = getSingleSelectionAsList();
        } else {
            selections = null;
        }
        act(selections);
        // Emptying the list after act means a subclass that stored the list reference will later
        // find it empty.
        if (selections != null) {
            selections.clear();
        }
    }
    /**
     * Returns null for any view that is not an enquiry, master or document view, which
     * getApplicationHome treats as having no home.
     */
    public final ValueContext[] getValueContexts() {
        if (compoundView instanceof EnquiryView) {
            return ((EnquiryView)compoundView).getValueContexts();
        } else if (compoundView instanceof MasterView) {
            return ((MasterView)compoundView).getValueContexts();
        } else if (compoundView instanceof DocumentView) {
            return ((DocumentView)compoundView).getValueContexts();
        } else {
            return null;
        }
    }
    public final ApplicationHome getApplicationHome() {
        final ValueContext[] valueContexts = getValueContexts();
        if (valueContexts == null) {
            return null;
        } else {
            // The search runs before the array is nulled out, since every slot of the returned
            // array is set to null afterwards.
            final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            Arrays.fill(valueContexts, null);
            return applicationHome;
        }
    }
    private static final Log LOG = LogFactory.getLog(MultiSelectAction.class);
    /**
     * Yields an empty list rather than null when there is no single valid index, so act can tell
     * "nothing selected" apart from an unsupported view.
     */
    private List<Object> getSingleSelectionAsList() {
        final List<Object> selections = new ArrayList<>();
        final int selectionIndex = getSelectionIndex();
        if (selectionIndex < 0) {
            // No single selected object.
        } else {
            // The null second argument is passed through unchanged to the block's read call.
            final Object bean = block.readObjectNow(selectionIndex, null);
            selections.add(bean);
        }
        return selections;
    }
    /**
     * Callers reach this only when blockFullPM is non-null.
     */
    private int getSelectionIndex() {
        if (0 == blockFullPM.getVisualStyle()) {
            // Returns -1 unless exactly one row is selected and it lies inside the block; for
            // example, with a block of 5 rows, a selection of row 2 alone gives 2, rows 2 to 4
            // give -1, and row 7 alone gives -1.
            return selectionModel == null || selectionModel.isSelectionEmpty() || selectionModel.getMinSelectionIndex() != selectionModel.getMaxSelectionIndex() || selectionModel.getMinSelectionIndex() >= block.getBlockSize() ? -1 : selectionModel.getMinSelectionIndex();
        } else if (1 == blockFullPM.getVisualStyle() && blockFullPM.getBlockFormPM() != null) {
            final int linkedIndex = blockFullPM.getBlockFormPM().getLinkedIndex();
            // For example, with a block of 3 rows, a linked index of 2 is returned, while 3 or -1
            // give -1.
            return linkedIndex < 0 || linkedIndex >= block.getBlockSize() ? -1 : linkedIndex;
        } else {
            return -1;
        }
    }
    protected final View compoundView;
    protected final int blockViewIndex;
    protected final String concernedFieldName;
    private final ListSelectionModel selectionModel;
    private final Block block;
    private final BlockFullPM blockFullPM;
    /**
     * The three block collaborators are resolved once here, so a later change of the view's block
     * at this index is not seen by the action.
     */
    public MultiSelectAction(final View compoundView, final int blockViewIndex, final String concernedFieldName) {
        this.compoundView = compoundView;
        this.blockViewIndex = blockViewIndex;
        this.concernedFieldName = concernedFieldName;
        if (compoundView instanceof EnquiryView) {
            this.selectionModel = ((EnquiryView) this.compoundView).getSelectionModel(this.blockViewIndex);
            this.block = ((EnquiryView) this.compoundView).getBlock(this.blockViewIndex);
            this.blockFullPM = ((EnquiryView) this.compoundView).getBlockFullPM(this.blockViewIndex);
        } else if (compoundView instanceof MasterView) {
            this.selectionModel = ((MasterView) this.compoundView).getSelectionModel(this.blockViewIndex);
            this.block = ((MasterView) this.compoundView).getBlock(this.blockViewIndex);
            this.blockFullPM = ((MasterView) this.compoundView).getBlockFullPM(this.blockViewIndex);
        } else if (compoundView instanceof DocumentView) {
            this.selectionModel = ((DocumentView) this.compoundView).getSelectionModel(this.blockViewIndex);
            this.block = ((DocumentView) this.compoundView).getBlock(this.blockViewIndex);
            this.blockFullPM = ((DocumentView) this.compoundView).getBlockFullPM(this.blockViewIndex);
        } else {
            this.selectionModel = null;
            this.block = null;
            this.blockFullPM = null;
        }
        postInit();
    }
    private void postInit() {
        // The icon is loaded from the classpath relative to the runtime subclass's class loader.
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/framework/resource/upload16.png")));
    }
}
