/*
 * Turns a tree of blocks into one editable document whose head row is the current row of the top
 * block. The constructor walks the whole tree: it turns on modification and document mode, sets
 * "recKey" as the preserving key, adds this document as a value context, makes docId and statusFlg
 * read-only on the top block, and attaches one listener to the top block. Opening a document fills
 * the top block from an enquiry view's block or from head beans, then locks or only focuses the
 * chosen row. Document listeners are then handed the current head bean whenever the current row
 * changes or the rows change.
 */
package com.bririren.framework;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class Document implements ValueContext{

    /**
     * Uses the default document type and interval constants.
     */
    public Document(Block topBlock) {
        this(topBlock, DEFAULT_DOC_TYPE, DEFAULT_DOC_INTERVAL);
    }

    public Document(Block topBlock, String docType) {
        this(topBlock, docType, DEFAULT_DOC_INTERVAL);
    }

    /**
     * postInit runs last, so docType and interval are already set when this document becomes a
     * value context of every block; headListener is a field initializer, so it is not null by the
     * time postInit registers it.
     */
    public Document(Block topBlock, String docType, String interval) {
        this.topBlock = topBlock;
        this.docType = docType;
        this.interval = interval;
        postInit();
    }

    @Override
    public String getConextName() {
        return CONTEXT_NAME_DOCUMENT;
    }

    @Override
    public Object getContextValue(String valueId) {
        if (VALUE_ID_DOC_TYPE.equals(valueId)) {
            return docType;
        } else if (VALUE_ID_DOC_INTERVAL.equals(valueId)) {
            return interval;
        } else if (VALUE_ID_TODO_TYPE.equals(valueId)) {
            return todoType;
        } else {
            return null;
        }
    }
    
    public void openDocument(View sourceCompoundView, int sourceIndex, boolean openForEdit) {
        openDocument(sourceCompoundView, sourceIndex, openForEdit, null);
    }

    /**
     * As above, for a document opened from a to-do item: the to-do type (null when not opened
     * from the to-do list) is answered as "todoType" by this value context until another document
     * is opened, so the transition actions (approve) can pass it on.
     */
    public void openDocument(View sourceCompoundView, int sourceIndex, boolean openForEdit, Character todoType) {
        this.todoType = todoType;
        // The source view must be an EnquiryView; any other View fails this cast with a
        // ClassCastException.
        final Block sourceBlock = ((EnquiryView)sourceCompoundView).getBlock(-1);
        // The top block takes its rows from the source block before the row at sourceIndex is
        // located.
        topBlock.cloneBlock(sourceBlock);
        //set document switch
        locateDocument(sourceIndex, openForEdit);
    }

    public void openDocument(List<Object> documentHeadBeans, int index, boolean openForEdit) {
        openDocument(documentHeadBeans, index, openForEdit, null);
    }

    public void openDocument(List<Object> documentHeadBeans, int index, boolean openForEdit, Character todoType) {
        this.todoType = todoType;
        // The head beans become the rows of the top block, and index then picks the row to show.
        topBlock.buildBlock(documentHeadBeans);
        //set document switch
        locateDocument(index, openForEdit);
    }

    public void addDocument(View sourceCompoundView) {
        // A new head row is inserted after row 0 only when the top block allows inserts; otherwise
        // nothing happens.
        if (topBlock.isInsertAllowed()) {
            topBlock.insertAfter(0, false);
        }
    }

    /**
     * The most documents a copy may produce at once (the MAX_OPEN_DOC setting); 0 or less means no
     * limit.
     */
    public static synchronized void setMaxCopyCount(int maxCopyCount) {
        // The setter and getter share the class lock, so a value set on one thread is seen by
        // readers on another.
        Document.maxCopyCount = maxCopyCount;
    }

    public static synchronized int getMaxCopyCount() {
        return maxCopyCount;
    }

    /**
     * The listener is told of every change of the document head bean: another document is shown,
     * or the shown one is edited, saved or reverted.
     */
    public void addDocumentListener(DocumentListener documentListener) {
        // Null and duplicate listeners are ignored, so each listener is told once per change.
        if (documentListener != null && !documentListeners.contains(documentListener)) {
            documentListeners.add(documentListener);
        }
    }

    public void removeDocumentListener(DocumentListener documentListener) {
        documentListeners.remove(documentListener);
    }

    public void setSecurityControl(SecurityControl securityControl){
        setSecurityControlRecursively(topBlock, securityControl);
    }

    public void addValueContext(ValueContext valueContext) {
        addValueContextRecursively(topBlock, valueContext);
    }

    public void cleanup() {
        // Listeners are cleared and headListener is detached before the block cleanup, so no event
        // fired during that cleanup reaches a document listener.
        documentListeners.clear();
        topBlock.removeCurrentIndexListener(headListener);
        topBlock.removeBlockListener(headListener);
        topBlock.cleanup();
    }

    public Block getTopBlock() {
        return topBlock;
    }
    
    private void postInit() {
        addValueContext(this);
        enableModificationRecursively(topBlock);
        setDocumentModeRecursively(topBlock);
        // Every block in the tree uses the same "recKey" property as its preserving
        // identification.
        setModificationPreservingKeyRecursively(topBlock, PROPERTY_REC_KEY);
        // Only the top block gets these read-only fields; sub-blocks are not changed.
        topBlock.registerReadOnlyFieldName(PROPERTY_DOC_ID);
        topBlock.registerReadOnlyFieldName(PROPERTY_STATUS_FLG);
        // The same headListener object is registered in both roles, so cleanup can remove it with
        // the same reference.
        topBlock.addCurrentIndexListener(headListener);
        topBlock.addBlockListener(headListener);
    }

    private void fireTopBlockBeanChanged() {
        final Object topBlockBean = topBlock.getCurrentObject();
        // the listeners check the head bean they are given: with no head (all reverted) there is none
        if (topBlockBean == null) {
            return;
        }
        // Iterating over a copy lets a listener add or remove listeners during the call without a
        // ConcurrentModificationException.
        for (DocumentListener documentListener : new ArrayList<DocumentListener>(documentListeners)) {
            try {
                documentListener.topBlockBeanChanged(topBlockBean);
            } catch (Throwable throwable) {
                // Each listener's failure is logged on its own, so one failing listener does not
                // stop the rest from being told.
                LOG.error("error in document listener", throwable);
            }
        }
    }

    /**
     * Follows the head row of the top block: its current row changing, or the rows changing.
     */
    private final class HeadListener extends BlockAdapter implements PropertyChangeListener {

        /**
         * Registered as the current-index listener, it fires on every current-row change without
         * checking the property name.
         */
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            fireTopBlockBeanChanged();
        }

        @Override
        public void blockModified(Block source, int index, int modifiedType, Object modifiedObject) {
            // A negative index means the change is not tied to one row. With the current row at 3,
            // a change at row 3 fires an event and a change at row 5 does not.
            if (index < 0 || index == topBlock.getCurrentIndex()) {
                fireTopBlockBeanChanged();
            }
        }

        @Override
        public void blockDataExhausted(Block source) {
            fireTopBlockBeanChanged();
        }

        @Override
        public void blockCleared(Block source) {
            fireTopBlockBeanChanged();
        }
    }

    /**
     * When opening for edit, the row is locked only if the top block allows an update there; if
     * the update is not allowed or the lock fails, the row is only focused, the same as when
     * opening for viewing.
     */
    private void locateDocument(int index, boolean forEdit) {
        if (forEdit) {
            if (!topBlock.isUpdateAllowed(index)) {
                topBlock.focusAt(index);
            } else {
                if (!topBlock.lockAt(index)) {
                    topBlock.focusAt(index);
                }
            }
        } else {
            topBlock.focusAt(index);
        }
    }

    /**
     * Works depth first: the block itself, then each sub-block and all of its descendants.
     */
    private void enableModificationRecursively(Block block) {
        block.enableModification(true);
        final Block[] subBlocks = block.getSubBlocks();
        for (Block subBlock : subBlocks) {
            enableModificationRecursively(subBlock);
        }
        Arrays.fill(subBlocks, null); // avoid circular
    }
    
    private void setDocumentModeRecursively(Block block) {
        block.setDocumentMode(true);
        final Block[] subBlocks = block.getSubBlocks();
        for (Block subBlock : subBlocks) {
            setDocumentModeRecursively(subBlock);
        }
        Arrays.fill(subBlocks, null); // avoid circular
    }

    private void setModificationPreservingKeyRecursively(Block block, String preservingKey) {
        block.setPreservingIdentification(preservingKey);
        final Block[] subBlocks = block.getSubBlocks();
        for (Block subBlock : subBlocks) {
            setModificationPreservingKeyRecursively(subBlock, preservingKey);
        }
        Arrays.fill(subBlocks, null); // avoid circular
    }

    private void setSecurityControlRecursively(Block block, SecurityControl securityControl){
        block.setSecurityControl(securityControl);
        final Block[] subBlocks = block.getSubBlocks();
        for (Block subBlock : subBlocks) {
            setSecurityControlRecursively(subBlock, securityControl);
        }
        Arrays.fill(subBlocks, null); // avoid circular
    }

    private void addValueContextRecursively(Block block, ValueContext valueContext) {
        block.addValueContext(valueContext);
        final Block[] subBlocks = block.getSubBlocks();
        for (Block subBlock : subBlocks) {
            addValueContextRecursively(subBlock, valueContext);
        }
        Arrays.fill(subBlocks, null); // avoid circular
    }

    /**
     * Stops at the first modified block found, so the array is not filled with nulls on that early
     * return.
     */
    private boolean checkBlockModifiedRecursively(Block block) {
        if (block.isModified()) {
            return true;
        }
        final Block[] subBlocks = block.getSubBlocks();
        for (Block subBlock : subBlocks) {
            if (checkBlockModifiedRecursively(subBlock)) {
                return true;
            }
        }
        Arrays.fill(subBlocks, null); // avoid circular
        return false;
    }

    /**
     * CONTEXT_NAME_DOCUMENT is returned by getConextName, and the three VALUE_ID keys are the only
     * ids that getContextValue answers. Any other id gives null.
     */
    public static final String CONTEXT_NAME_DOCUMENT = Document.class.getName();
    public static final String VALUE_ID_DOC_TYPE = "docType";
    public static final String VALUE_ID_DOC_INTERVAL = "docInterval";
    public static final String VALUE_ID_TODO_TYPE = "todoType";

    /**
     * These defaults are used by the constructors that leave out the type or interval.
     */
    private static final String DEFAULT_DOC_TYPE = "2";
    private static final String DEFAULT_DOC_INTERVAL = "1";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";

    private static final Log LOG = LogFactory.getLog(Document.class);
    /**
     * Shared by every Document instance and read or written only through the synchronized
     * accessors.
     */
    private static int maxCopyCount = 0;

    /**
     * Kept in insertion order, which is the order in which listeners are notified.
     */
    private final List<DocumentListener> documentListeners = new ArrayList<DocumentListener>();
    private final HeadListener headListener = new HeadListener();
    private final Block topBlock;
    private final String docType;
    private final String interval;
    /**
     * Not final: each openDocument call replaces it, with null for a document not opened from a
     * to-do item.
     */
    private Character todoType;
}
