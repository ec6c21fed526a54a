/*
 * Swing action that copies records chosen in a transfer dialog into the document being edited. act
 * checks editing mode and committed state, then caches the document head read from the top block
 * and the line the action was invoked on. It opens TransferView with collections built by the
 * abstract setup hooks and a context list ending in this action, so code inside the dialog can
 * read the two cached beans through getContextValue. The selection goes to the abstract transfer
 * method. Afterwards the head is written back and the lock action fired, or the selection is
 * reselected when replaceTopBlock returns false.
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

public abstract class TransferAction extends SingleSelectAction implements ValueContext {
        
    @Override
    public final void act(Object beanCopyToAcOn) {
        // Each guard shows an information dialog titled with the action name and returns before
        // anything is read or cached.
        if (!((DocumentView) compoundView).isEditing()) {
            JOptionPane.showMessageDialog(
                    null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_TRANSFER"),
                    (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (((DocumentView) compoundView).hasUncommittedChanges()) {
            JOptionPane.showMessageDialog(
                    null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_TRANSFER"),
                    (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // The head is read at the linked index of the block form at view index -1 and kept in a
        // field so getContextValue can return it while the dialog is open; the same index is
        // reused below to write it back.
        Block documentTopBlock = ((DocumentView) compoundView).getDocumentPM().getDocument().getTopBlock();
        int linkedIndex = ((DocumentView) compoundView).getBlockFullPM(-1).getBlockFormPM().getLinkedIndex();
        cachedDestinationBean = documentTopBlock.readObjectNow(linkedIndex, null);
        cachedDestinationLineBean = beanCopyToAcOn;
        // The dialog gets the inherited contexts plus this action as the last entry; with two
        // inherited contexts the array has length 3 and this action sits at index 2.
        ValueContext[] currentValueContexts = super.getValueContexts();
        ValueContext[] transferValueContexts = new ValueContext[currentValueContexts.length + 1];
        System.arraycopy(currentValueContexts, 0, transferValueContexts, 0, currentValueContexts.length);
        transferValueContexts[transferValueContexts.length - 1] = this;

        // The hooks run anew on every invocation. The collections from the transform, LOV,
        // criteria, calculator and renderer hooks are cleared once the dialog returns, so
        // implementations must return non-null, mutable collections and must not hand out ones
        // they keep using.
        List<TransformSupport> transferTransformSupports = setupTransformSupports();
        Map<String, LOVBean> transferLOVBeans = setupLOVBeans();
        SelectionControl transferSelectionControl = setupSelectionControl();
        Set<CriteriaItem> transferCriteriaItems = setupPreloadedCriteriaItems();
        List<Calculator> transferCalculators = setupCalculators();
        Map<String, RendererDelegate> transferRendererDelegates = setupRendererDelegates();
        IndicationSwitch transferIndicationSwitch = setupIndicationSwitch();
        List<Object> selectedObjects = TransferView.showTransferDialog(
                (String) getValue(Action.NAME), clientConfig, transferTemplateClass, transferBufferingThreadClass,
                transferEditingFieldName, transferTransformSupports, transferLOVBeans, transferSecurityControl,
                transferSelectionControl, transferValueContexts, transferCriteriaItems, transferCalculators,
                transferRendererDelegates, transferIndicationSwitch, allowAutoQuery());
        transferTransformSupports.clear();
        transferLOVBeans.clear();
        transferCriteriaItems.clear();
        transferCalculators.clear();
        transferRendererDelegates.clear();
        // A null or empty selection ends here, with no message shown and the top block left
        // untouched.
        if (selectedObjects == null || selectedObjects.isEmpty()) {
            return;
        }

        // transfer receives the cached head and line rather than re-reading them, so it works on
        // the same objects the dialog's contexts exposed.
        boolean transferSucceeded = transfer(sourceAppCode, destinationAppCode, cachedDestinationBean, cachedDestinationLineBean, selectedObjects);
        if (transferSucceeded) {
            JOptionPane.showMessageDialog(
                    null, bundle.getString("MESSAGE_TRANSFER_SUCCEEDED"),
                    (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } else {
            JOptionPane.showMessageDialog(
                    null, bundle.getString("MESSAGE_TRANSFER_FAILED"),
                    (String) getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);
        }
        // The selection list is cleared after use, so transfer must not keep a reference to it and
        // expect its contents later.
        selectedObjects.clear();

        // This step runs whether transfer succeeded or failed. By default the cached head replaces
        // the entry at the same linked index and the block form's lock action is fired with a null
        // event; a subclass returning false from replaceTopBlock gets a reselect instead.
        if (replaceTopBlock()) {
            documentTopBlock.replaceAt(linkedIndex, cachedDestinationBean, true);
            ((DocumentView) compoundView).getBlockFullPM(-1).getBlockFormPM().getLockAction().actionPerformed(null);
        } else {
            super.reselect();    
        }
    }

    //ValueContext
    
    @Override
    public final String getConextName() {
        return CONTEXT_NAME_TRANSFER_ACTION;
    }

    /**
     * Answers lookups from the contexts passed to the dialog; any unknown id, including null,
     * yields null, and before the first act both values are null.
     */
    @Override
    public final Object getContextValue(String valueId) {
        if (VALUE_ID_DESTINATION_BEAN.equals(valueId)) {
            return cachedDestinationBean;
        } else if (VALUE_ID_DESTINATION_LINE_BEAN.equals(valueId)) {
            return cachedDestinationLineBean;
        } else {
            return null;
        }
    }

    //Public Method or constructor

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        // Reads the head afresh on each call instead of using the cached bean. The action is
        // enabled only for a head with a non-empty docId and a statusFlg of "A" or "L", both read
        // as strings through BeanUtils; a head lacking these properties, or any other error, is
        // logged and disables the action.
        try {
            Object documentHead = ((DocumentView) compoundView).getDocumentPM().getDocument().getTopBlock().readObjectNow(
                    ((DocumentView) compoundView).getBlockFullPM(-1).getBlockFormPM().getLinkedIndex(), null);
            String docId = BeanUtils.getProperty(documentHead, PROPERTY_DOC_ID);
            if (docId == null || docId.isEmpty()) {
                return false;
            }
            final String statusFlg = BeanUtils.getProperty(documentHead, PROPERTY_STATUS_FLG);
            return STATUS_ACTIVE.equals(statusFlg)||STATUS_LOCKING.equals(statusFlg);
        } catch (Throwable throwable) {
            LOG.error("error further checking enabled", throwable);
        }
        return false;
    }

    //Abstract and Protected Method
    
    public abstract boolean transfer(
            String sourceAppCode, String destinationAppCode, Object destinationBean, Object destinationLineBean, List<Object> selectedObjects);

    /**
     * Optional; whatever value is set when act runs is handed to the dialog, and it stays null if
     * never set.
     */
    protected void setTransferSecurityControl(SecurityControl transferSecurityControl) {
        this.transferSecurityControl = transferSecurityControl;
    }
    
    public abstract Set<CriteriaItem> setupPreloadedCriteriaItems();

    public abstract List<TransformSupport> setupTransformSupports();

    public abstract Map<String, LOVBean> setupLOVBeans();

    public abstract SelectionControl setupSelectionControl();

    public abstract List<Calculator> setupCalculators();

    public abstract Map<String, RendererDelegate> setupRendererDelegates();
    
    public abstract IndicationSwitch setupIndicationSwitch();
    
    /**
     * Passed to the dialog as its auto-query flag; false by default.
     */
    protected boolean allowAutoQuery() {
        return false;
    }

    /**
     * The default of true makes act write the cached head back into the top block and lock it;
     * returning false reselects instead.
     */
    protected boolean replaceTopBlock() {
        return true;
    }
        
    //Private Method

    private void postInit() {
        // Runs at the end of the private constructor, so every constructor names the action from
        // the bundle key ACTION_TRANSFER.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER"));
    }

    //Variable
    
    public static final String CONTEXT_NAME_TRANSFER_ACTION = TransferAction.class.getName();
    /**
     * Ids accepted by getContextValue; components inside the dialog pass these to read the cached
     * beans.
     */
    public static final String VALUE_ID_DESTINATION_BEAN = "destinationBean";
    public static final String VALUE_ID_DESTINATION_LINE_BEAN = "destinationLineBean";
    
    private static final Log LOG = LogFactory.getLog(TransferAction.class);
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String STATUS_ACTIVE = "A";
    private static final String STATUS_LOCKING = "L";
    
    /**
     * Field initialisers run before the constructor body, so postInit can already use the bundle.
     */
    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final Properties clientConfig;
    private final Class transferTemplateClass;
    private final Class transferBufferingThreadClass;
    private final String transferEditingFieldName;
    private final String sourceAppCode;
    private final String destinationAppCode;
    
    private SecurityControl transferSecurityControl;
    /**
     * Both cached fields are overwritten on each act call and keep their last values afterwards.
     */
    private Object cachedDestinationBean;
    private Object cachedDestinationLineBean;
    
    //Constructor
    
    @Deprecated
    public TransferAction(
            View documentView, int blockViewIndex, Properties clientConfig, Class transferTemplateClass,
            Class transferBufferingThreadClass, String transferEditingFieldName,
            String sourceAppCode, String destinationAppCode) {
        // The int is boxed so the shared constructor resolves it to a block through
        // DocumentView.getBlock.
        this(documentView, Integer.valueOf(blockViewIndex), clientConfig, transferTemplateClass,
                transferBufferingThreadClass, transferEditingFieldName, sourceAppCode, destinationAppCode);
    }

    public TransferAction(
            View documentView, Block block, Properties clientConfig, Class transferTemplateClass,
            Class transferBufferingThreadClass, String transferEditingFieldName,
            String sourceAppCode, String destinationAppCode) {
        this(documentView, (Object)block, clientConfig, transferTemplateClass,
                transferBufferingThreadClass, transferEditingFieldName, sourceAppCode, destinationAppCode);
    }
    
    /**
     * An Integer is looked up as a block index on the view, which must then be a DocumentView;
     * anything else is cast to Block, and null reaches super as null.
     */
    private TransferAction(
            View documentView, Object indexOrBlock, Properties clientConfig, Class transferTemplateClass,
            Class transferBufferingThreadClass, String transferEditingFieldName,
            String sourceAppCode, String destinationAppCode) {
        super(
                documentView, (indexOrBlock instanceof Integer ?
                            ((DocumentView)documentView).getBlock((Integer)indexOrBlock) : (Block) indexOrBlock));
        this.clientConfig = clientConfig;
        this.transferTemplateClass = transferTemplateClass;
        this.transferBufferingThreadClass = transferBufferingThreadClass;
        this.transferEditingFieldName = transferEditingFieldName;
        this.sourceAppCode = sourceAppCode;
        this.destinationAppCode = destinationAppCode;
        postInit();
    }
    
}
