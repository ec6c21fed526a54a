/*
 * Base for Swing actions that process every row of a block. It registers itself as a block
 * listener and recomputes its enabled state on each block event except size growth and data
 * realization. When run, it refuses with an information dialog while the block is loading or holds
 * uncommitted changes. Otherwise it swaps a paginated block for a fully loaded export block, calls
 * the subclass's act with that block's size, and logs any failure. It always cleans up an export
 * block it created, and never the block it was given.
 */
package com.bririren.framework;

import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * An action that works on all the rows a block has loaded (for example to write them to a file).
 * It is enabled once the block holds rows and is not loading. When triggered it hands the block,
 * with every row read (a paginated block is read again in full for this), to
 * {@link #act(Block, int)}; the rows can be read back in order from the block's last temp file.
 */
public abstract class ReadBlockDataAction extends AbstractAction implements BlockListener {

    private static final Log LOG = LogFactory.getLog(ReadBlockDataAction.class);

    protected final View compoundView;
    protected final Block block;
    private final ResourceBundle bundle = BundleGetter.getBundle();

    public ReadBlockDataAction(View compoundView, Block block) {
        this.compoundView = compoundView;
        this.block = block;
        // Registers before the first enablement check, so every later block event keeps the action
        // in step.
        this.block.addBlockListener(this);
        resetEnablement();
    }

    /**
     * Works on the rows of the block.
     *
     * @param block the block holding every row; its last temp file holds them in order
     * @param blockSize the number of rows
     */
    public abstract void act(Block block, int blockSize);

    @Override
    public void actionPerformed(ActionEvent e) {
        // Both checks return without calling act; each dialog is titled with the action's own name
        // and owned by the compound view.
        if (block.isLoading()) {
            JOptionPane.showMessageDialog(compoundView, bundle.getString("MESSAGE_WAIT_FOR_LOADING"),
                    (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (block.hasUncommittedChanges()) {
            JOptionPane.showMessageDialog(compoundView, bundle.getString("MESSAGE_COMMIT_OR_REVERT_CHANGES_FIRST"),
                    (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // readingBlock stays the given block unless an export block is created below, so the
        // finally clause can tell which block belongs to this call.
        Block readingBlock = block;
        try {
            if (block.isPaginatable()) {
                readingBlock = block.createAndLoadExportBlock();
            }
            act(readingBlock, readingBlock.getBlockSize());
        } catch (Throwable throwable) {
            LOG.error("error reading block data", throwable);
        } finally {
            // Compared by identity: only an export block made here is cleaned up, never the
            // caller's block.
            if (readingBlock != block) {
                readingBlock.cleanup();
            }
        }
    }

    /**
     * The value contexts of the view the action is installed on, or the block's when the view has
     * none.
     */
    public ValueContext[] getValueContexts() {
        // Views are tested in this order; a view of none of these types falls back to the block's
        // own contexts.
        if (compoundView instanceof EnquiryView) {
            return ((EnquiryView) compoundView).getValueContexts();
        } else if (compoundView instanceof MasterView) {
            return ((MasterView) compoundView).getValueContexts();
        } else if (compoundView instanceof DocumentView) {
            return ((DocumentView) compoundView).getValueContexts();
        } else if (compoundView instanceof InputView) {
            return ((InputView) compoundView).getValueContexts();
        }
        return block.getValueContexts();
    }

    /**
     * Searches the current value contexts for the application home and returns null when there are
     * no contexts.
     */
    public ApplicationHome getApplicationHome() {
        final ValueContext[] valueContexts = getValueContexts();
        if (valueContexts == null) {
            return null;
        }
        final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // The array is filled with nulls after the search, so only the home found is kept from it.
        Arrays.fill(valueContexts, null);
        return applicationHome;
    }

    public void blockInitiated(Block source) {
        resetEnablement();
    }

    /**
     * Size growth and realized data leave the enabled state as it is; the other events recompute
     * it.
     */
    public void blockSizeIncreased(Block source, Object[] increasedObjects) {
    }

    public void blockDataRealized(Block source, int sIndex, int eIndex, Object[] realizedObjects) {
    }

    public void blockDataExhausted(Block source) {
        resetEnablement();
    }

    public void blockDataTruncated(Block source) {
        resetEnablement();
    }

    public void blockModified(Block source, int index, int modifiedType, Object modifiedObject) {
        resetEnablement();
    }

    public void blockCleared(Block source) {
        resetEnablement();
    }

    private void resetEnablement() {
        // Enabled only when not loading and at least one row is present; for example, a block that
        // finishes loading with 0 rows stays disabled.
        setEnabled(!block.isLoading() && block.getBlockSize() > 0);
    }
}
