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

/**
 * Manage multiple-selection.
 *
 */
public abstract class MultiSelectAction extends AbstractAction {

    /**
     * Implements multiple-selection support by inherited objects.
     */
    public abstract void act(List<Object> selectedObjects);

    /**
     * Call act(selectedObjects), while selectedObjects are decided between single-selection and multiple-selection context.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // initialize
        List<Object> objects = null;
        // determine form-view or table-view
        if ( blockFullPM != null && 0 == blockFullPM.getVisualStyle() ) { //table-view before form-view
		    // Table view: a view in multi-selection mode supplies all selected objects for the
		    // field, otherwise the single selected row is used.
		    if ( compoundView instanceof EnquiryView ) {
                if ( ((EnquiryView)compoundView).isMultiSelectionMode(block) ) {
                    objects = ((EnquiryView)compoundView).getMultiSelectedObjects(block, concernedFieldName);
                } else {
                    objects = getSingleSelectionAsList();
                }
		    } else if ( compoundView instanceof MasterView ) {
                if ( ((MasterView)compoundView).isMultiSelectionMode(block) ) {
                    objects = ((MasterView)compoundView).getMultiSelectedObjects(block, concernedFieldName);
                } else {
                    objects = getSingleSelectionAsList();
                }
		    } else if ( compoundView instanceof DocumentView ) {
                if ( ((DocumentView)compoundView).isMultiSelectionMode(block) ) {
                    objects = ((DocumentView)compoundView).getMultiSelectedObjects(block, concernedFieldName);
                } else {
                    objects = getSingleSelectionAsList();
                }
		    }
		} else if ( blockFullPM != null && 1 == blockFullPM.getVisualStyle() ) { //form-view only when form-view is active
            if ( blockFullPM.getBlockFormPM() != null ) {
                objects = getSingleSelectionAsList();
            }
        }
        // call manipulator with objects (or null)
        act(objects);
        // finalize
        if ( objects != null ) {
            // The list is cleared after act returns, so implementations must not keep a reference
            // to it.
            objects.clear();
        }
    }

    /**
     * Get the value contexts held by the view instance.
     */
    public final ValueContext[] getValueContexts() {
        if ( compoundView instanceof EnquiryView ) {
            return ((EnquiryView)compoundView).getValueContexts();
        }
        else
        if ( compoundView instanceof MasterView ) {
            return ((MasterView)compoundView).getValueContexts();
        }
        else
        if ( compoundView instanceof DocumentView ) {
            return ((DocumentView)compoundView).getValueContexts();
        }
        // Null for any view type other than the three handled above.
        return null;
    }

    /**
     * Get the application home associated with the view.
     */
    /**
     * Loads the rows of the action's block again (e.g. after the server changed them).
     */
    public final void reLoadCurrentBlockData() {
        block.loadData();
    }

    public final ApplicationHome getApplicationHome() {
        final ValueContext[] valueContexts = getValueContexts();
        if ( valueContexts == null ) return null;
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // Clears the context array once the home is found so its references are not held.
        Arrays.fill(valueContexts, null);
        return applicationHome;
    }

    private List<Object> getSingleSelectionAsList() {
        List<Object> objects = new ArrayList<Object>();
        int selectionIndex = getSelectionIndex();
        // An invalid or empty selection yields an empty list, not null.
        if ( selectionIndex < 0 ) {
            return objects;
        }
        Object object;
        // A paginated block is read through the table model, since readObjectNow is not used for
        // it; in form view no row object is available and a single null is added.
        if ( block.isPaginatable() ) { //focus on pagination checking before table view checking
            if ( 0 == blockFullPM.getVisualStyle() ) {
                // column -1 yields the row bean
                object = blockFullPM.getBlockTablePM().getBlockTableModel().getValueAt(selectionIndex, -1);
            }
            else {
                object = null;
            }
        }
        else {
            object = block.readObjectNow(selectionIndex, null);
        }
        objects.add(object);
        return objects;
    }

    private int getSelectionIndex() {
        if ( 0 == blockFullPM.getVisualStyle() ) {
            // Valid only for exactly one selected row that lies inside the block, e.g. rows 3..3
            // with block size 10 gives 3; rows 3..5 gives -1.
            return selectionModel != null &&
                   !selectionModel.isSelectionEmpty() &&
                    selectionModel.getMinSelectionIndex() == selectionModel.getMaxSelectionIndex() &&
                    selectionModel.getMinSelectionIndex() < block.getBlockSize()
                    ? selectionModel.getMinSelectionIndex() : -1;
        }
        else
        if ( 1 == blockFullPM.getVisualStyle() ) {
            if ( blockFullPM.getBlockFormPM() != null ) {
                int linkedIndex = blockFullPM.getBlockFormPM().getLinkedIndex();
                // The linked form row must lie within the block size, otherwise -1.
                return linkedIndex >= 0 && linkedIndex < block.getBlockSize()
                        ? linkedIndex : -1;
            }
            return -1;
        }
        return -1;
    }

    private void postInit() {
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/framework/resource/checklist16.png")));
    }

    private static final Log LOG = LogFactory.getLog(MultiSelectAction.class);
    //
    protected final View compoundView;
    protected final Block block;
    protected final String concernedFieldName;
    @Deprecated protected final int blockViewIndex;
    //
    private final ListSelectionModel selectionModel;
    private final BlockFullPM blockFullPM;

    /**
     * Associate the action with a block.
     * @param compoundView The view related to the block to be accessed by the derived action instance.
     * @param blockViewIndex The index associated with the block of the view at the construction time of this action instance.
     * @param concernedFieldName The field name involved.
     */
    @Deprecated
    public MultiSelectAction(View compoundView, int blockViewIndex, String concernedFieldName) {
        this(compoundView, (Object)blockViewIndex, concernedFieldName);
    }

    /**
     * Associate the action with a block.
     * @param compoundView The view related to the block to be accessed by the derived action instance.
     * @param block The block required to be accessed by the derived action instance.
     * @param concernedFieldName The required field name involved.
     */
    public MultiSelectAction(View compoundView, Block block, String concernedFieldName) {
        this(compoundView, (Object)block, concernedFieldName);
    }

    private MultiSelectAction(View compoundView, Object associatedBlockIndexOrBlock, String concernedFieldName) {
        this.compoundView = compoundView;
        this.concernedFieldName = concernedFieldName;
        if ( associatedBlockIndexOrBlock instanceof Integer ) {
            blockViewIndex = ((Integer)associatedBlockIndexOrBlock).intValue();
            if ( compoundView instanceof EnquiryView ) {
                this.block = ((EnquiryView)this.compoundView).getBlock(blockViewIndex);
            } else if ( compoundView instanceof MasterView ) {
                this.block = ((MasterView)this.compoundView).getBlock(blockViewIndex);
            } else if ( compoundView instanceof DocumentView ) {
                this.block = ((DocumentView)this.compoundView).getBlock(blockViewIndex);
            } else {
                this.block = null;
            }
        }
        else { //assume "block"
            // Integer.MAX_VALUE marks that no view index was given.
            blockViewIndex = Integer.MAX_VALUE;
            block = (Block)associatedBlockIndexOrBlock;
        }
        // Both selection model and presentation model are null for a view of any other type;
        // actionPerformed then passes null to act.
        if ( compoundView instanceof EnquiryView ) {
            selectionModel = ((EnquiryView)this.compoundView).getSelectionModel(block);
            blockFullPM = ((EnquiryView)this.compoundView).getBlockFullPM(block);
        } else if ( compoundView instanceof MasterView ) {
            selectionModel = ((MasterView)this.compoundView).getSelectionModel(block);
            blockFullPM = ((MasterView)this.compoundView).getBlockFullPM(block);
        } else if ( compoundView instanceof DocumentView ) {
            selectionModel = ((DocumentView)this.compoundView).getSelectionModel(block);
            blockFullPM = ((DocumentView)this.compoundView).getBlockFullPM(block);
        } else {
            selectionModel = null;
            blockFullPM = null;
        }
        //
        postInit();
    }
}
