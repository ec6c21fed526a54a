/*
 * Runs a generation step on the document shown in the view. First it makes sure edits are
 * committed and, when not editing, that the user agrees to enter read-only mode. It then builds
 * the picking table's column mapping and transform supports from configuration and opens a
 * generation dialog, which is fed by the subclass's sample lookup, picking key and recovered list.
 * The subclass's confirmGeneration decides success; the document's top block is then refreshed
 * with the acted-on bean and the form's lock action is fired. furtherCheckEnabled admits a bean
 * only with a document id and an active or locking status.
 */
package com.bririren.framework;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class GenerateAction extends SingleSelectAction {

    /**
     * Receives the dialog's confirmed list; true shows the success message and false the failure
     * message.
     */
    public abstract boolean confirmGeneration(Object beanCopyToActOn, List<GenerationBean> generationList);

    public abstract LOVBean getSampleLOVBean();

    /**
     * The returned map is cleared after the dialog closes unless it was cancelled, so it must be
     * mutable, and anyone else holding it sees it emptied.
     */
    public abstract LinkedHashMap<String, String> getSampleTableColumnMapping();

    public abstract Set<TransformSupport> getSampleTableTransformSupports();

    public abstract String getPickingKeyFieldName();

    /**
     * Cleared like the sample mapping after a confirmed dialog, so the returned list must be
     * mutable.
     */
    public abstract List<GenerationBean> getRecoveringGenerationList(Object beanCopyToActOn);

    /**
     * The order matters: pending edits are committed and checked before anything is read, and
     * refreshing and locking come last, after confirmGeneration.
     */
    public final void act(Object beanCopyToActOn) {
        boolean isEditing = ((DocumentView) compoundView).isEditing();

        // commit edited values
        if (isEditing) {
            if (((DocumentView) compoundView).hasUncommittedChanges()) {
                // A failed commit aborts the whole action. After a successful commit, the form's
                // lock action is fired.
                if (!DocumentViewBuilder.commitChanges(compoundView)) return;
                ((DocumentView) compoundView).getBlockFullPM(-1).getBlockFormPM().getLockAction().actionPerformed(null);
            }
        }

        // check if edited values committed successfully
        if (((DocumentView) compoundView).hasUncommittedChanges()) {
            // Changes still pending here stop the action. Otherwise isEditing is read again, since
            // the lock action above may have changed it.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_GENERATE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        } else isEditing = ((DocumentView) compoundView).isEditing();

        // confirm entering read only mode if not editing
        if (!isEditing) {
            // Asked only when not editing; any answer but Yes, including closing the dialog,
            // aborts.
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_ENTER_READ_ONLY_MODE"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) return;
        }

        LinkedHashMap<String, String> sampleTableColumnMapping =
                getSampleTableColumnMapping();
        Set<TransformSupport> sampleTableTransformSupports =
                getSampleTableTransformSupports();
        LinkedHashMap<String, String> pickingTableColumnMapping =
                new LinkedHashMap<String, String>();
        // Columns come from the configured sequence of the picking block, each first mapped to its
        // own name.
        String[] pickingTableFieldNames =
                PropertyUtility.getColumnSequence(
                clientConfig, clientPickingBlock.getEffectiveName());
        for (String fieldName : pickingTableFieldNames) {
            pickingTableColumnMapping.put(fieldName, fieldName);
        }
        Map<String, String> pickingTitles =
                PropertyUtility.getColumnTitles(
                clientConfig, clientPickingBlock.getEffectiveName());
        // Titles replace names only for columns already in the sequence. For example, sequence
        // [code, qty] and titles {code: Code, extra: X} give {code: Code, qty: qty}.
        for (String key : pickingTitles.keySet()) {
            if (pickingTableColumnMapping.containsKey(key)) {
                pickingTableColumnMapping.put(key, pickingTitles.get(key));
            }
        }
        Set<TransformSupport> pickingTableTransformSupports =
                new HashSet<TransformSupport>();
        // A transform support is kept when either its bound or its transformed field is one of the
        // picking columns.
        for (TransformSupport transformSupport : clientPickingBlock.getTransformSupports()) {
            if (pickingTableColumnMapping.containsKey(transformSupport.getBoundFieldName()) ||
                    pickingTableColumnMapping.containsKey(transformSupport.getTransformedFieldName())) {
                pickingTableTransformSupports.add(transformSupport);
            }
        }
        // Indexes 0 to size minus one, so every record of the picking block is read at once.
        TreeSet<Integer> indexSet = new TreeSet<Integer>();
        int pickingBlockSize = clientPickingBlock.getBlockSize();
        for (int i = 0; i < pickingBlockSize; i++) {
            indexSet.add(i);
        }
        List<Object> initialPickingList = clientPickingBlock.readObjectsNow(indexSet, null);
        indexSet.clear();

        List<GenerationBean> recoveringGenerationList = getRecoveringGenerationList(beanCopyToActOn);

        // A null result means the dialog was cancelled; the action then ends without clearing,
        // refreshing or locking.
        List<GenerationBean> confirmedGenerationList = GenerationView.showGenerationDialog(
                (String) getValue(Action.NAME), getValueContexts(),
                getSampleLOVBean(), sampleTableColumnMapping, sampleTableTransformSupports,
                getPickingKeyFieldName(), pickingTableColumnMapping, pickingTableTransformSupports,
                initialPickingList, recoveringGenerationList);
        if (confirmedGenerationList == null) return;

        boolean inputSucceeded = confirmGeneration(beanCopyToActOn, confirmedGenerationList);
        if (inputSucceeded) JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_GENERATE_SUCCEEDED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        else JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_GENERATE_FAILED"), (String) getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);

        // Empties the lists and maps, including the ones the subclass returned.
        initialPickingList.clear();
        recoveringGenerationList.clear();
        sampleTableColumnMapping.clear();
        pickingTableColumnMapping.clear();
        confirmedGenerationList.clear();

        // refresh
        Block documentTopBlock = ((DocumentView) compoundView).getDocumentPM().getDocument().getTopBlock();
        // The bean copy replaces the top-block record at the index the form is linked to, so the
        // form shows the state after generation.
        int linkedIndex = ((DocumentView) compoundView).getBlockFullPM(-1).getBlockFormPM().getLinkedIndex();
        documentTopBlock.replaceAt(linkedIndex, beanCopyToActOn, true);

        // enter read only mode
        ((DocumentView) compoundView).getBlockFullPM(-1).getBlockFormPM().getLockAction().actionPerformed(null);
    }

    /**
     * True only for a non-empty docId with statusFlg A or L. Any failure to read either property,
     * such as a bean without it, is logged and gives false.
     */
    public final boolean furtherCheckEnabled(Object beanCopyToCheck) {
        try {
            String docId = BeanUtils.getProperty(beanCopyToCheck, PROPERTY_DOC_ID);
            if (null == docId || docId.isEmpty()) return false;
            String statusFlg = BeanUtils.getProperty(beanCopyToCheck, PROPERTY_STATUS_FLG);
            return STATUS_ACTIVE.equals(statusFlg) || STATUS_LOCKING.equals(statusFlg);
        } catch (Throwable throwable) {
            LOG.error("error further checking enabled", throwable);
        }
        return false;
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_GENERATE"));
        // The icon is loaded from the classpath at this fixed resource path.
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/framework/resource/assign16.png")));
    }
    private static final Log LOG = LogFactory.getLog(GenerateAction.class);
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String STATUS_ACTIVE = "A";
    private static final String STATUS_LOCKING = "L";
    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final Block clientPickingBlock;
    private final Properties clientConfig;

    /**
     * The view must be a DocumentView, or the cast in the super call throws ClassCastException;
     * the superclass is given the document's top block.
     */
    public GenerateAction(View clientDocumentView, Block clientPickingBlock, Block clientGenerationBlock, Properties clientConfig) {
        super(clientDocumentView, ((DocumentView) clientDocumentView).getDocumentPM().getDocument().getTopBlock());
        this.clientPickingBlock = clientPickingBlock;
        this.clientConfig = clientConfig;
        postInit();
    }
}
