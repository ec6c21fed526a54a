/*
 * Action on a document line that opens the transfer dialog to bring rows from a source into the
 * document being edited. act requires editing mode with nothing uncommitted, caches the head bean
 * and the acted-on line bean, collects the subclass's option hooks, and shows TransferView. The
 * action appends itself as a value context so the dialog's block can read the cached beans through
 * getContextValue. When no adapter is set, or the adapter exits after transfer, the returned rows
 * go to the subclass's transfer method. Afterwards the head is written back and locked, or the
 * selection is restored. furtherCheckEnabled allows the action only on heads with a docId and an
 * active or locking status.
 */
package com.bririren.framework;

import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * act is final, so subclasses change the behaviour only through transfer, the option hooks and the
 * protected switches.
 */
public abstract class TransferAction extends SingleSelectAction
        implements ValueContext {

    /**
     * Called by act only with a non-empty list of chosen beans, and only when no adapter performs
     * the transfer inside the dialog. true shows the success message and false the failure
     * message.
     */
    public abstract boolean transfer(String sourceAppCode,
            String destinationAppCode, Object destinationBean,
            Object destinationLineBean, List<Object> objectsToBeTransferred);

    // ** BEGIN OF OPTIONS **
    public abstract Set<CriteriaItem> setupPreloadedCriteriaItems();

    /**
     * act calls every option hook once per run. It clears the returned preloaded criteria set,
     * transform support list, LOV map, calculator list and renderer map after the dialog closes.
     * Each of these hooks must therefore return a new mutable collection: a null or unmodifiable
     * one makes act throw at that point.
     */
    public abstract List<TransformSupport> setupTransformSupports();

    public abstract Map<String, LOVBean> setupLOVBeans();

    public abstract SelectionControl setupSelectionControl();

    public abstract List<Calculator> setupCalculators();

    public abstract Map<String, RendererDelegate> setupRendererDelegates();

    public abstract IndicationSwitch setupIndicationSwitch();

    public abstract SecurityControl setupSecurityControl();
    // ** END OF OPTIONS **

    @Override
    public final void act(Object beanCopyToActOn) {
        // A transfer writes into the open document, so act first requires editing mode and no
        // pending changes; otherwise it shows a message and stops.
        if (!((DocumentView) compoundView).isEditing()) {
            JOptionPane.showMessageDialog(null,
                    bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_TRANSFER"), // NOI18N
                    (String) getValue(Action.NAME),
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (((DocumentView) compoundView).hasUncommittedChanges()) {
            JOptionPane.showMessageDialog(null,
                    bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_TRANSFER"), // NOI18N
                    (String) getValue(Action.NAME),
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // The head is read at the form's linked index, and that index is reused below to write it
        // back. The adapter, the dialog's contexts and transfer therefore all see the same two
        // cached objects.
        Block documentTopBlock = ((DocumentView) compoundView).
                getDocumentPM().getDocument().getTopBlock();
        int linkedIndex = ((DocumentView) compoundView).getBlockFullPM(-1).
                getBlockFormPM().getLinkedIndex();
        cachedDestinationBean = documentTopBlock.readObjectNow(linkedIndex, null);
        cachedDestinationLineBean = beanCopyToActOn;
        // The inherited contexts are copied into an array one element longer, with this action
        // placed last. For example, two inherited contexts give three, with this action at index
        // 2.
        ValueContext[] currentValueContexts = super.getValueContexts();
        ValueContext[] transferValueContexts = new ValueContext[currentValueContexts.length + 1];
        System.arraycopy(currentValueContexts, 0, transferValueContexts, 0,
                currentValueContexts.length);
        transferValueContexts[transferValueContexts.length - 1] = this;

        List<TransformSupport> transferTransformSupports =
                setupTransformSupports();
        Map<String, LOVBean> transferLOVBeans = setupLOVBeans();
        SelectionControl transferSelectionControl = setupSelectionControl();
        Set<CriteriaItem> transferCriteriaItems =
                setupPreloadedCriteriaItems();
        List<Calculator> transferCalculators = setupCalculators();
        Map<String, RendererDelegate> transferRendererDelegates =
                setupRendererDelegates();
        IndicationSwitch transferIndicationSwitch = setupIndicationSwitch();
        SecurityControl securityControl = setupSecurityControl();
        // A control set through setTransferSecurityControl is used when the option gives none.
        if (securityControl == null) {
            securityControl = transferSecurityControl;
        }
        // Does not return until the user has executed or exited the modal dialog.
        List<Object> selectedObjects = TransferView.showTransferDialog(
                (String) getValue(Action.NAME),
                clientConfig,
                transferTemplateClass,
                transferBufferingThreadClass,
                transferEditingFieldName,
                transferTransformSupports,
                transferLOVBeans,
                securityControl,
                transferSelectionControl,
                transferValueContexts,
                transferCriteriaItems,
                transferCalculators,
                transferRendererDelegates,
                transferIndicationSwitch,
                allowAutoQuery(),
                transferAdapter,
                sourceAppCode,
                destinationAppCode,
                cachedDestinationBean,
                cachedDestinationLineBean);
        transferTransformSupports.clear();
        transferLOVBeans.clear();
        transferCriteriaItems.clear();
        transferCalculators.clear();
        transferRendererDelegates.clear();

        // Matches the branch in TransferView.doExecuteTransfer. Only in this case does the dialog
        // return rows. With an adapter that stays open, the rows were already transferred inside
        // the dialog, and the list is empty.
        if (transferAdapter == null || transferAdapter.exitAfterTransfer()) {
            if (selectedObjects == null || selectedObjects.isEmpty()) {
                return;
            }
            boolean transferSucceeded = transfer(sourceAppCode,
                    destinationAppCode, cachedDestinationBean,
                    cachedDestinationLineBean, selectedObjects);
            if (transferSucceeded) {
                JOptionPane.showMessageDialog(null,
                        bundle.getString("MESSAGE_TRANSFER_SUCCEEDED"), // NOI18N
                        (String) getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(null,
                        bundle.getString("MESSAGE_TRANSFER_FAILED"), // NOI18N
                        (String) getValue(Action.NAME),
                        JOptionPane.ERROR_MESSAGE);
            }
            // Empties TransferView's own result list once it has been used.
            selectedObjects.clear();
        }
        // By default the cached head is written back at the same linked index and the form's lock
        // action is then run. A subclass returning false gets reselect instead.
        if (replaceTopBlock()) {
            documentTopBlock.replaceAt(linkedIndex, cachedDestinationBean, true);
            ((DocumentView) compoundView).getBlockFullPM(-1).getBlockFormPM().getLockAction().actionPerformed(null);
        } else {
            super.reselect();
        }
    }        

    @Override
    public final String getConextName() {
        return CONTEXT_NAME_TRANSFER_ACTION;
    }

    @Override
    public final Object getContextValue(String valueId) {
        // Returns the beans cached by the latest act call. Both are null before the first call,
        // and any other id gives null.
        if (VALUE_ID_DESTINATION_BEAN.equals(valueId)) {
            return cachedDestinationBean;
        }
        if (VALUE_ID_DESTINATION_LINE_BEAN.equals(valueId)) {
            return cachedDestinationLineBean;
        }
        return null;
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // The head is read fresh on each check rather than taken from the cache, so the result
            // reflects the form's current record.
            Object documentHead = ((DocumentView) compoundView).
                    getDocumentPM().getDocument().getTopBlock().
                    readObjectNow(((DocumentView) compoundView).
                    getBlockFullPM(-1).getBlockFormPM().getLinkedIndex(),
                    null);
            String docId = BeanUtils.getProperty(documentHead, PROPERTY_DOC_ID);
            // A head whose docId is null or empty disables the action. Otherwise statusFlg must
            // equal STATUS_ACTIVE or STATUS_LOCKING.
            if (docId == null || docId.isEmpty()) {
                return false;
            }
            String statusFlg = BeanUtils.getProperty(documentHead,
                    PROPERTY_STATUS_FLG);
            if (STATUS_ACTIVE.equals(statusFlg) ||
                    STATUS_LOCKING.equals(statusFlg)) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable t) {
            LOG.error("error further checking enabled", t); // NOI18N
            return false;
        }
    }

    /**
     * Context name that value readers match on; it is the class's fully qualified name.
     */
    public final static String CONTEXT_NAME_TRANSFER_ACTION =
            TransferAction.class.getName();

    public final static String VALUE_ID_DESTINATION_BEAN = "destinationBean"; // NOI18N

    public final static String VALUE_ID_DESTINATION_LINE_BEAN = "destinationLineBean"; // NOI18N

    private static final Log LOG = LogFactory.getLog(TransferAction.class);

    private static final String PROPERTY_DOC_ID = "docId"; // NOI18N

    private static final String PROPERTY_STATUS_FLG = "statusFlg"; // NOI18N

    private static final String STATUS_ACTIVE = "A"; // NOI18N

    private static final String STATUS_LOCKING = "L"; // NOI18N

    private final ResourceBundle bundle =
            BundleGetter.getBundle();

    private final Properties clientConfig;

    private final Class transferTemplateClass;

    private final Class transferBufferingThreadClass;

    private final String transferEditingFieldName;

    private final String sourceAppCode;

    private final String destinationAppCode;

    /**
     * Not final: each act call overwrites both cached beans, and getContextValue reads them.
     */
    private Object cachedDestinationBean;

    private Object cachedDestinationLineBean;

    /**
     * Optional. While null, act takes the flow where the dialog returns rows and transfer is
     * called.
     */
    private TransferAdapter transferAdapter;

    private SecurityControl transferSecurityControl;

    @Deprecated // Use Block instead
    public TransferAction(View documentView, int blockViewIndex,
            Properties clientConfig,
            Class transferTemplateClass,
            Class transferBufferingThreadClass,
            String transferEditingFieldName,
            String sourceAppCode,
            String destinationAppCode) {
        // Boxing the index sends it to the private constructor, which tells the two forms apart
        // with instanceof Integer.
        this(documentView, Integer.valueOf(blockViewIndex), clientConfig, transferTemplateClass,
                transferBufferingThreadClass, transferEditingFieldName,
                sourceAppCode, destinationAppCode);
    }

    public TransferAction(View documentView, Block block,
            Properties clientConfig,
            Class transferTemplateClass,
            Class transferBufferingThreadClass,
            String transferEditingFieldName,
            String sourceAppCode,
            String destinationAppCode) {
        // The cast to Object selects the private constructor instead of this public one.
        this(documentView, (Object) block, clientConfig, transferTemplateClass,
                transferBufferingThreadClass, transferEditingFieldName,
                sourceAppCode, destinationAppCode);
    }

    private TransferAction(View documentView, Object indexOrBlock,
            Properties clientConfig,
            Class transferTemplateClass,
            Class transferBufferingThreadClass,
            String transferEditingFieldName,
            String sourceAppCode,
            String destinationAppCode) {
        // An Integer is resolved to a Block through the document view at construction. Any other
        // object must be a Block, or the cast fails.
        super(documentView, indexOrBlock instanceof Integer ? 
            ((DocumentView) documentView).
            getBlock((Integer) indexOrBlock) : (Block) indexOrBlock);
        this.clientConfig = clientConfig;
        this.transferTemplateClass = transferTemplateClass;
        this.transferBufferingThreadClass = transferBufferingThreadClass;
        this.transferEditingFieldName = transferEditingFieldName;
        this.sourceAppCode = sourceAppCode;
        this.destinationAppCode = destinationAppCode;
        // Runs after the superclass constructor, so its name replaces any name the superclass set.
        postInit();
    }

    public void setTransferAdapter(TransferAdapter transferAdapter) {
        this.transferAdapter = transferAdapter;
    }

    /**
     * The security control of the transfer block when setupSecurityControl gives none.
     */
    protected void setTransferSecurityControl(SecurityControl transferSecurityControl) {
        this.transferSecurityControl = transferSecurityControl;
    }

    /**
     * Off by default: the dialog opens without searching until the user queries. A subclass can
     * override this to search on open.
     */
    protected boolean allowAutoQuery() {
        return false;
    }
    
    /**
     * On by default. A subclass returning false keeps the head as it is and only has the selection
     * restored after the dialog.
     */
    protected boolean replaceTopBlock() {
        return true;
    }
    
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER")); // NOI18N
    }

}
