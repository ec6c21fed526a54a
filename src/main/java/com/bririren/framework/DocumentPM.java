/*
 * Drives the user interface of a Document. It builds one BlockFullPM for the top block and,
 * recursively, one for every sub-block, and keeps maps from block to model, from model to block,
 * and from each model to its child models. It listens to every block, to every table's selection,
 * and to the top model's properties, and on each event it recomputes whether the create, modify,
 * commit and revert actions and each line block's duplicate, insert and remove actions are
 * enabled. To modify a document, it reads the head bean of the selected or linked row, checks its
 * statusFlg, switches to form style and locks the row. To commit, it validates the line tables,
 * runs the form commit, and locks again on success. Per-block overrides are kept in maps and sets
 * and are read on every recomputation.
 */
package com.bririren.framework;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DocumentPM implements BlockListener, ListSelectionListener, PropertyChangeListener {

    public DocumentPM(Document document) {
        this(document, null);
    }
    
    /**
     * When no config is given, it is loaded from the top block's blocks; either way it must be set
     * before buildBlockFullPMs, because every model is built with it.
     */
    public DocumentPM(Document document, Properties documentConfig) {
        this.document = document;
        if (documentConfig == null) {
            this.documentConfig = ConfigUtility.loadBlocksConfig(this.document.getTopBlock());
        } else {
            this.documentConfig = documentConfig;
        }

        topBlockFullPM = buildBlockFullPMs(this.document.getTopBlock());

        // Each action takes its label from the bundle and its icon from a classpath resource; its
        // body only delegates to the matching do method.
        createDocumentAction = new AbstractAction(bundle.getString("ACTION_CREATE_DOCUMENT"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/add16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCreateDocument();
            }
        };

        modifyDocumentAction = new AbstractAction(bundle.getString("ACTION_MODIFY_DOCUMENT"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/edit16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doModifyDocument();
            }
        };

        commitDocumentChangesAction = new AbstractAction(bundle.getString("ACTION_COMMIT_DOCUMENT_CHANGES"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/all16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCommitDocumentChanges();
            }
        };

        revertDocumentChangesAction = new AbstractAction(bundle.getString("ACTION_REVERT_DOCUMENT_CHANGES"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/revert16_4.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doRevertDocumentChanges();
            }
        };

        // postInit must come after all four actions exist, because resetEnablements reads each of
        // them.
        postInit();
    }

    @Override
    public void blockInitiated(Block source) {
        // Disables all document actions while a block loads; exhausted, truncated and cleared
        // events turn them back on.
        resetEnablements(false);
    }

    @Override
    public void blockSizeIncreased(Block source, Object[] increasedObjects) {
    }

    @Override
    public void blockDataExhausted(Block source) {
        resetEnablements(true);
    }

    @Override
    public void blockDataTruncated(Block source) {
        // A truncated load is treated like a load that reached the end of its data.
        blockDataExhausted(source);
    }

    @Override
    public void blockDataRealized(Block source, int sIndex, int eIndex, Object[] realizedObjects) {
    }

    @Override
    public void blockCleared(Block source) {
        resetEnablements(true);
    }

    @Override
    public void blockModified(Block sourceBlock, int index, int modifiedType, Object modifiedObject) {
        // For a change in the top block, line editing is allowed when the head row is locked
        // (being edited) or inserted (new). For each model, a read-only block is always off, a
        // post-append block under a saved head row is on, and any other block follows that flag.
        // Example: saved head row 2 and a post-append line block whose security allows it gives
        // true.
        resetEnablements(true);

        // for set document modification enabled
        if (sourceBlock == document.getTopBlock()) {
            final boolean documentModificationEnablement = document.getTopBlock().isLockedRow(index)
                    || document.getTopBlock().isInsertedRow(index);
            for (BlockFullPM blockFullPM : mappedBlockFullPMs.keySet()) {
                final Block block = blockFullPMToBlock.get(blockFullPM);
                final boolean enabled;
                if (readOnlyLineBlocks.contains(block)) {
                    enabled = false;
                } else if (!documentModificationEnablement && isPostAppending(block, index)) {
                    // rows may be appended to a saved document without modifying it
                    enabled = true;
                } else {
                    enabled = documentModificationEnablement;
                }
                blockFullPM.getBlockTablePM().setDocumentModificationEnabled(enabled);
            }
        }

        // for sub block actions
        final BlockFullPM mainBlockFullPM = blockToBlockFullPM.get(sourceBlock);
        final boolean subBlockActionsAvailability = !sourceBlock.isRemovedRow(index)
                && (sourceBlock.isLockedRow(index) || sourceBlock.isInsertedRow(index));
        // Stops when the changed block has no model of its own.
        if (mainBlockFullPM == null || mappedBlockFullPMs.get(mainBlockFullPM) == null) {
            return;
        }
        for (BlockFullPM subBlockFullPM : mappedBlockFullPMs.get(mainBlockFullPM)) {
            applySubBlockActionsAvailability(subBlockFullPM, subBlockActionsAvailability, index);
        }
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Only the final event of a selection gesture is handled, not the intermediate ones fired
        // while it is adjusting.
        if (e.getValueIsAdjusting()) {
            return; // avoid repeating event
        }

        // Reapplies the last enablement, because the modify action depends on which top row is
        // selected.
        resetEnablements(enablement);

        // for sub block actions
        for (BlockFullPM mainBlockFullPM : mappedBlockFullPMs.keySet()) {
            // Only the model whose table raised the event is handled, and the loop breaks after
            // it.
            if (mainBlockFullPM.getBlockTablePM().getListSelectionModel() != e.getSource()) {
                continue;
            }
            // The line actions are available only while the document is modified and exactly one
            // existing, not-removed row is selected. Example: rows 1 to 3 selected gives min 1 and
            // max 3, so the result is false and mainIndex is -1.
            final boolean subBlockActionsAvailability = document.getTopBlock().isModified()
                    && mainBlockFullPM.getBlockTablePM().getBlockTableModel().getRowCount() > 0
                    && !mainBlockFullPM.getBlockTablePM().getListSelectionModel().isSelectionEmpty()
                    && mainBlockFullPM.getBlockTablePM().getListSelectionModel().getMinSelectionIndex()
                    == mainBlockFullPM.getBlockTablePM().getListSelectionModel().getMaxSelectionIndex()
                    && !blockFullPMToBlock.get(mainBlockFullPM).isRemovedRow(mainBlockFullPM.getBlockTablePM().getListSelectionModel().getMinSelectionIndex());
            final ListSelectionModel mainListSelectionModel = mainBlockFullPM.getBlockTablePM().getListSelectionModel();
            final int mainIndex = mainListSelectionModel.isSelectionEmpty()
                    || mainListSelectionModel.getMinSelectionIndex() != mainListSelectionModel.getMaxSelectionIndex()
                    ? -1 : mainListSelectionModel.getMinSelectionIndex();
            for (BlockFullPM subBlockFullPM : mappedBlockFullPMs.get(mainBlockFullPM)) {
                applySubBlockActionsAvailability(subBlockFullPM, subBlockActionsAvailability, mainIndex);
            }
            break;
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Only visualStyle matters here, since the modify action reads its row from the table in
        // style 0 and from the form in style 1.
        if ("visualStyle".equals(evt.getPropertyName())) {
            resetEnablements(enablement);
        }
    }

    public void cleanup() {
        // Each model saves its current config before it is cleaned up; then the maps and config
        // are cleared and the document drops its own listeners.
        for (BlockFullPM blockFullPM : mappedBlockFullPMs.keySet()) {
            blockFullPM.persistCurrentConfig();
            blockFullPM.cleanup();
            mappedBlockFullPMs.get(blockFullPM).clear();
        }
        mappedBlockFullPMs.clear();
        blockFullPMToBlock.clear();
        blockToBlockFullPM.clear();

        documentConfig.clear();
        document.cleanup();
    }

    public ValueContext[] getValueContexts() {
        return document.getTopBlock().getValueContexts();
    }
    
    /**
     * A negative index gives the top block, an index within range gives a direct sub-block of the
     * top block, and any other index gives null.
     */
    Block getBlock(int blockIndex) {
        return findBlock(blockIndex);
    }

    public Document getDocument() {
        return document;
    }

    BlockFullPM getBlockFullPM(Block block) {
        return blockToBlockFullPM.get(block);
    }

    /**
     * Validates the line blocks and commits the document, then locks it again for further editing.
     * Returns whether the changes were saved.
     */
    boolean commitChanges() {
        // Every model except the top one is validated, nested levels included, and the first
        // failure returns false before anything is committed.
        for (BlockFullPM blockFullPM : mappedBlockFullPMs.keySet()) {
            if (blockFullPM != topBlockFullPM
                    && !blockFullPM.getBlockTablePM().performValidationCheck()) {
                return false;
            }
        }
        // The commit runs through the form's commit action, and whether it worked is read back
        // from hasUncommittedChanges rather than from the action.
        topBlockFullPM.getBlockFormPM().getCommitAction().actionPerformed(null);
        final boolean committed = !document.getTopBlock().hasUncommittedChanges();
        if (committed) {
            //set document switch
            doModifyDocument();
        }
        return committed;
    }

    void modifyDocument() {
        doModifyDocument();
    }

    /**
     * Whether a locked document (status L) may be modified; allowed by default.
     */
    void setModifyAfterLockAllowed(boolean modifyAfterLockAllowed) {
        this.modifyAfterLockAllowed = modifyAfterLockAllowed;
        resetEnablements(enablement);
    }

    /**
     * Whether a document waiting for approval (status C) may be modified; not allowed by default.
     */
    void setModifyWhileApprovingAllowed(boolean modifyWhileApprovingAllowed) {
        this.modifyWhileApprovingAllowed = modifyWhileApprovingAllowed;
        resetEnablements(enablement);
    }

    void setCreateDocumentActionAvailable(boolean createDocumentActionAvailable) {
        this.createDocumentActionAvailable = createDocumentActionAvailable;
        resetEnablements(enablement);
    }

    void setModifyDocumentActionAvailable(boolean modifyDocumentActionAvailable) {
        this.modifyDocumentActionAvailable = modifyDocumentActionAvailable;
        resetEnablements(enablement);
    }

    void setDuplicateLineActionAvailable(Block lineBlock, boolean duplicateLineActionAvailable) {
        // false switches the action off at once; true is only recorded and takes effect at the
        // next availability update, which also depends on the parent row.
        duplicateLineActionAvailabilities.put(lineBlock, duplicateLineActionAvailable);
        final BlockFullPM blockFullPM = blockToBlockFullPM.get(lineBlock);
        if (blockFullPM != null && !duplicateLineActionAvailable) {
            blockFullPM.getBlockTablePM().setDuplicateActionAvailable(false);
        }
    }

    void setInsertLineActionAvailable(Block lineBlock, boolean insertLineActionAvailable) {
        insertLineActionAvailabilities.put(lineBlock, insertLineActionAvailable);
        final BlockFullPM blockFullPM = blockToBlockFullPM.get(lineBlock);
        if (blockFullPM != null && !insertLineActionAvailable) {
            blockFullPM.getBlockTablePM().setInsertActionAvailable(false);
        }
    }

    void setRemoveLineActionAvailable(Block lineBlock, boolean removeLineActionAvailable) {
        removeLineActionAvailabilities.put(lineBlock, removeLineActionAvailable);
        final BlockFullPM blockFullPM = blockToBlockFullPM.get(lineBlock);
        if (blockFullPM != null && !removeLineActionAvailable) {
            blockFullPM.getBlockTablePM().setRemoveActionAvailable(false);
        }
    }

    /**
     * The line blocks are only shown, never edited, even while the document is modified.
     */
    void setReadOnlyLineBlocks(Block... lineBlocks) {
        // A null array and null entries are skipped; a block with no model is still recorded, so
        // it is treated as read-only in later checks.
        if (lineBlocks == null) {
            return;
        }
        for (Block lineBlock : lineBlocks) {
            if (lineBlock == null) {
                continue;
            }
            readOnlyLineBlocks.add(lineBlock);
            final BlockFullPM blockFullPM = blockToBlockFullPM.get(lineBlock);
            if (blockFullPM != null) {
                blockFullPM.getBlockTablePM().setDuplicateActionAvailable(false);
                blockFullPM.getBlockTablePM().setInsertActionAvailable(false);
                blockFullPM.getBlockTablePM().setRemoveActionAvailable(false);
                blockFullPM.getBlockTablePM().setDocumentModificationEnabled(false);
            }
        }
    }

    /**
     * Rows may be appended to the line blocks of a saved document (one that is not being modified)
     * when their security control allows it.
     */
    void addPostAppendEnabledLineBlocks(Block... lineBlocks) {
        // Only recorded here; isPostAppending reads the set when the head or parent row changes.
        if (lineBlocks == null) {
            return;
        }
        for (Block lineBlock : lineBlocks) {
            if (lineBlock != null) {
                postAppendEnabledLineBlocks.add(lineBlock);
            }
        }
    }

    boolean hasUncommittedChanges() {
        return document.getTopBlock().hasUncommittedChanges();
    }

    boolean isEditing() {
        // Editing means the head row linked to the form is locked.
        return document.getTopBlock().isLockedRow(topBlockFullPM.getBlockFormPM().getLinkedIndex());
    }

    public Map<BlockFullPM, List<BlockFullPM>> getMappedBlockFullPMs() {
        // The map is read-only, but the lists in it are the live ones.
        return Collections.unmodifiableMap(mappedBlockFullPMs);
    }

    public BlockFullPM getTopBlockFullPM() {
        return topBlockFullPM;
    }

    public Action getCreateDocumentAction() {
        return createDocumentAction;
    }

    public Action getModifyDocumentAction() {
        return modifyDocumentAction;
    }

    public Action getCommitDocumentChangesAction() {
        return commitDocumentChangesAction;
    }

    public Action getRevertDocumentChangesAction() {
        return revertDocumentChangesAction;
    }

    public Properties getDocumentConfig() {
        return documentConfig;
    }

    private boolean isModifiableStatus(String statusFlg) {
        // A null status, when no bean was read, never matches because each constant is on the left
        // of equals.
        return STATUS_ACTIVE.equals(statusFlg)
                || (modifyAfterLockAllowed && STATUS_LOCKING.equals(statusFlg))
                || (modifyWhileApprovingAllowed && STATUS_APPROVING.equals(statusFlg));
    }

    private static boolean isAvailable(Map<Block, Boolean> availabilities, Block block) {
        // A block with no entry counts as available; only an explicit false turns the action off.
        final Boolean available = availabilities.get(block);
        return available == null || available;
    }

    /**
     * Whether rows may be appended to the line block now: it is post-append enabled, its parent
     * row exists and is not being modified, and its security control allows it.
     */
    private boolean isPostAppending(Block block, int parentIndex) {
        // The parent index must point at an existing saved row of the parent: within its size and
        // neither inserted nor removed.
        if (block == null || !postAppendEnabledLineBlocks.contains(block) || parentIndex < 0) {
            return false;
        }
        final Block parentBlock = block.getParentBlock();
        if (parentBlock == null || parentIndex >= parentBlock.getBlockSize()
                || parentBlock.isInsertedRow(parentIndex) || parentBlock.isRemovedRow(parentIndex)) {
            return false;
        }
        return block.isPostAppendAllowed();
    }

    /**
     * Duplicate and remove need the normal availability; insert is also allowed for post-append
     * when the parent row is not being edited. Example: a saved head row with a post-append block
     * whose security allows it gives insert on, duplicate and remove off, and modification
     * switched on.
     */
    private void applySubBlockActionsAvailability(BlockFullPM subBlockFullPM, boolean available, int parentIndex) {
        final Block subBlock = blockFullPMToBlock.get(subBlockFullPM);
        final boolean readOnly = readOnlyLineBlocks.contains(subBlock);
        final boolean postAppending = !available && isPostAppending(subBlock, parentIndex);
        subBlockFullPM.getBlockTablePM().setDuplicateActionAvailable(!readOnly && available
                && isAvailable(duplicateLineActionAvailabilities, subBlock));
        subBlockFullPM.getBlockTablePM().setInsertActionAvailable(!readOnly && (available || postAppending)
                && isAvailable(insertLineActionAvailabilities, subBlock));
        subBlockFullPM.getBlockTablePM().setRemoveActionAvailable(!readOnly && available
                && isAvailable(removeLineActionAvailabilities, subBlock));
        // This path only ever switches modification on; turning it off is left to blockModified.
        if (postAppending) {
            subBlockFullPM.getBlockTablePM().setDocumentModificationEnabled(true);
        }
    }

    private void postInit() {
        topBlockFullPM.addPropertyChangeListener(this);
        resetEnablements(true);
    }

    /**
     * Only the top model gets the true flag and has standard modification turned off. This object
     * listens to every block and to every table's selection.
     */
    private BlockFullPM buildBlockFullPMs(Block mainBlock) {
        final BlockFullPM mainBlockFullPM;
        if (mainBlock == document.getTopBlock()) {
            mainBlockFullPM = new BlockFullPM(mainBlock, documentConfig, true);
            mainBlockFullPM.setStandardModificationEnabled(false);
        } else {
            mainBlockFullPM = new BlockFullPM(mainBlock, documentConfig, false);
        }
        mainBlock.addBlockListener(this);
        mainBlockFullPM.getBlockTablePM().getListSelectionModel().addListSelectionListener(this);

        final Block[] subBlocks = mainBlock.getSubBlocks();
        final List<BlockFullPM> subBlockFullPMs = new ArrayList<BlockFullPM>();
        for (Block subBlock : subBlocks) {
            final BlockFullPM subBlockFullPM = buildBlockFullPMs(subBlock);
            subBlockFullPMs.add(subBlockFullPM);
            // A child model's line actions start off and are switched on only by a row change or a
            // selection in its parent.
            subBlockFullPM.getBlockTablePM().setDuplicateActionAvailable(false);
            subBlockFullPM.getBlockTablePM().setInsertActionAvailable(false);
            subBlockFullPM.getBlockTablePM().setRemoveActionAvailable(false);
        }
        if (!subBlockFullPMs.isEmpty()) {
            mainBlockFullPM.activateSub(0);
        }

        // The maps are filled after the recursion, so each child is entered before its parent.
        mappedBlockFullPMs.put(mainBlockFullPM, subBlockFullPMs);
        blockFullPMToBlock.put(mainBlockFullPM, mainBlock);
        blockToBlockFullPM.put(mainBlock, mainBlockFullPM);

        Arrays.fill(subBlocks, null); // avoid circular

        return mainBlockFullPM;
    }

    private void resetEnablements(boolean enablement) {
        try {
            // The flag is stored so that selection, property and setter events can reapply it.
            this.enablement = enablement;

            // create document
            createDocumentAction.setEnabled(this.enablement && createDocumentActionAvailable && document.getTopBlock().isInsertAllowed()
                    && !document.getTopBlock().isModified());

            // modify document
            final Object bean;
            // Style 0 is the table, which needs exactly one selected row; style 1 is the form,
            // which uses its linked row; any other style yields no bean.
            if (0 == topBlockFullPM.getVisualStyle()) {
                final ListSelectionModel topBlockListSelectionModel = topBlockFullPM.getBlockTablePM().getListSelectionModel();
                bean = this.enablement
                        && !topBlockListSelectionModel.isSelectionEmpty()
                        && topBlockListSelectionModel.getMinSelectionIndex() == topBlockListSelectionModel.getMaxSelectionIndex()
                        && document.getTopBlock().isUpdateAllowed(topBlockListSelectionModel.getMinSelectionIndex())
                        && document.getTopBlock().getBlockSize() > 0
                        && !document.getTopBlock().isModified()
                        ? document.getTopBlock().readObjectNow(topBlockListSelectionModel.getMinSelectionIndex(), null)
                        : null;
            } else if (1 == topBlockFullPM.getVisualStyle()) {
                bean = this.enablement
                        && document.getTopBlock().isUpdateAllowed(topBlockFullPM.getBlockFormPM().getLinkedIndex())
                        && document.getTopBlock().getBlockSize() > 0
                        && !document.getTopBlock().isModified()
                        ? document.getTopBlock().readObjectNow(topBlockFullPM.getBlockFormPM().getLinkedIndex(), null)
                        : null;
            } else {
                bean = null;
            }
            final String statusFlg = bean != null
                    ? BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG)
                    : null;
            // enablement is not tested here directly: when it is false the bean is null, the
            // status is null, and the action is off.
            modifyDocumentAction.setEnabled(modifyDocumentActionAvailable && isModifiableStatus(statusFlg));

            // commit document changes
            commitDocumentChangesAction.setEnabled(this.enablement && document.getTopBlock().isModified());

            // revert document changes
            revertDocumentChangesAction.setEnabled(this.enablement && document.getTopBlock().isModified());
        } catch (Throwable throwable) {
            // Any failure, such as reading the bean property, is logged, and the actions not yet
            // set keep their previous state.
            LOG.error("error resetting enablements", throwable);
        }
    }
    
    /**
     * Same rule as getBlock: a negative index gives the top block, and an index past the last
     * direct sub-block gives null.
     */
    private Block findBlock(int index) {
        if (index < 0) {
            return document.getTopBlock();
        }
        final Block[] subBlocks = document.getTopBlock().getSubBlocks();
        if (index < subBlocks.length) {
            return subBlocks[index];
        }
        return null;
    }

    private void doCreateDocument() {
        // Switches to form style first, so the insert happens in the form.
        topBlockFullPM.getFormStyleAction().actionPerformed(null);
        topBlockFullPM.getBlockFormPM().getInsertAction().actionPerformed(null);
    }

    private void doModifyDocument() {
        try {
            final Object bean;
            if (0 == topBlockFullPM.getVisualStyle()) {
                // In table style the first selected row is read; that index is not checked here
                // for an empty selection.
                bean = document.getTopBlock().
                        readObjectNow(topBlockFullPM.getBlockTablePM().getListSelectionModel().getMinSelectionIndex(), null);
            } else if (1 == topBlockFullPM.getVisualStyle()) {
                bean = document.getTopBlock().readObjectNow(topBlockFullPM.getBlockFormPM().getLinkedIndex(), null);
            } else {
                // Any other visual style returns without doing anything.
                return;
            }
            final String statusFlg = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            if (!isModifiableStatus(statusFlg)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DOCUMENT_STATUS_NOT_CORRECT"), (String)modifyDocumentAction.getValue(AbstractAction.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // The form style is set before the lock, so the locked row is edited in the form.
            topBlockFullPM.getFormStyleAction().actionPerformed(null);
            topBlockFullPM.getBlockFormPM().getLockAction().actionPerformed(null);
        } catch (Throwable throwable) {
            LOG.error("error modifying document", throwable);
        }
    }

    private void doCommitDocumentChanges() {
        commitChanges();
    }

    private void doRevertDocumentChanges() {
        // The revert goes through the form's revert action, just as commit and lock do.
        topBlockFullPM.getBlockFormPM().getRevertAction().actionPerformed(null);
    }

    private static final Log LOG = LogFactory.getLog(DocumentPM.class);
    
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    /**
     * Compared with the bean's statusFlg in isModifiableStatus.
     */
    private static final String STATUS_ACTIVE = "A";
    private static final String STATUS_LOCKING = "L";
    private static final String STATUS_APPROVING = "C";

    private final ResourceBundle bundle = BundleGetter.getBundle();
    
    private final Document document;
    private final Properties documentConfig;
    private final Map<BlockFullPM, List<BlockFullPM>> mappedBlockFullPMs = new HashMap<BlockFullPM, List<BlockFullPM>>();
    private final BlockFullPM topBlockFullPM;
    private final Action createDocumentAction;
    private final Action modifyDocumentAction;
    private final Action commitDocumentChangesAction;
    private final Action revertDocumentChangesAction;
    private final Map<BlockFullPM, Block> blockFullPMToBlock = new HashMap<BlockFullPM, Block>();
    private final Map<Block, BlockFullPM> blockToBlockFullPM = new HashMap<Block, BlockFullPM>();
    private final Map<Block, Boolean> duplicateLineActionAvailabilities = new HashMap<Block, Boolean>();
    private final Map<Block, Boolean> insertLineActionAvailabilities = new HashMap<Block, Boolean>();
    private final Map<Block, Boolean> removeLineActionAvailabilities = new HashMap<Block, Boolean>();
    private final Set<Block> readOnlyLineBlocks = new HashSet<Block>();
    private final Set<Block> postAppendEnabledLineBlocks = new HashSet<Block>();
    /**
     * Starts false and is turned on by postInit; the action-availability settings below start at
     * their documented defaults.
     */
    private boolean enablement = false;
    private boolean modifyAfterLockAllowed = true;
    private boolean modifyWhileApprovingAllowed = false;
    private boolean createDocumentActionAvailable = true;
    private boolean modifyDocumentActionAvailable = true;
}
