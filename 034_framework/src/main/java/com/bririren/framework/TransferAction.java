/*
 * An abstract single-selection action that lets a user pick rows in a modal transfer dialog and
 * hands them to a subclass's transfer method together with the document's head bean and the
 * selected line bean. act first requires the document view to be editing with no uncommitted
 * changes. It then caches both beans, appends itself to the inherited value contexts so the
 * dialog's block can read them, and builds the dialog from the subclass setup methods. Afterwards
 * it reports the outcome, writes the head bean back to the top block and fires the form's lock
 * action. furtherCheckEnabled gates on the head bean's docId and statusFlg.
 */
package com.bririren.framework;

import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class TransferAction extends SingleSelectAction implements ValueContext {

    /* context information interface */
    public static final String CONTEXT_NAME_TRANSFER_ACTION = TransferAction.class.getName();
    /**
     * Id under which getContextValue returns the head bean cached by the most recent act call.
     */
    public static final String VALUE_ID_DESTINATION_BEAN = "destinationBean";
    public static final String VALUE_ID_DESTINATION_LINE_BEAN = "destinationLineBean";
    @Override
    public final String getConextName() {
        return CONTEXT_NAME_TRANSFER_ACTION;
    }
    @Override
    public final Object getContextValue(String valueId) {
        // Both cached fields are null until act has run once, so either id yields null before
        // that, as does any unknown id.
        if (VALUE_ID_DESTINATION_BEAN.equals(valueId)) {
            return cachedDestinationBean;
        } else if (VALUE_ID_DESTINATION_LINE_BEAN.equals(valueId)) {
            return cachedDestinationLineBean;
        } else {
            return null;
        }
    }
    /* end of context information interface */

    /* abstract */
    public abstract boolean transfer(String sourceAppCode, String destinationAppCode, Object destinationBean, Object destinationLineBean, List<Object> selectedObjects);
    /**
     * act calls each setup method once per invocation and later calls clear() on the returned set,
     * list and map, so they must be non-null and mutable, and a collection shared elsewhere would
     * be emptied.
     */
    public abstract Set<CriteriaItem> setupPreloadedCriteriaItems();
    public abstract List<TransformSupport> setupTransformSupports();
    public abstract Map<String, LOVBean> setupLOVBeans();
    public abstract SelectionControl setupSelectionControl();
    public abstract List<Calculator> setupCalculators();
    /* end of abstract */

    private static final Log LOG = LogFactory.getLog(TransferAction.class);
    /**
     * Bean property names read through BeanUtils from the head bean in furtherCheckEnabled.
     */
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    /**
     * The two statusFlg values for which furtherCheckEnabled returns true.
     */
    private static final String STATUS_ACTIVE = "A";
    private static final String STATUS_LOCKING = "L";

    private final ResourceBundle bundle = BundleGetter.getBundle();

    /**
     * Handed to the dialog, whose cleanup copies its working configuration back into this object
     * when it is non-null.
     */
    private final Properties clientConfig;
    private final Class transferTemplateClass;
    private final Class transferBufferingThreadClass;
    /**
     * The one template-class property the dialog leaves editable; every other property is
     * registered read-only.
     */
    private final String transferEditingFieldName;
    private final String sourceAppCode;
    private final String destinationAppCode;

    /**
     * Stays null unless a subclass calls setTransferSecurityControl, and the dialog skips a null
     * control.
     */
    private SecurityControl transferSecurityControl;
    /**
     * Set at the start of each act call and passed to transfer, then written back into the top
     * block at the same linked index.
     */
    private Object cachedDestinationBean;
    private Object cachedDestinationLineBean;

    public TransferAction(View documentView, int blockViewIndex,
            Properties clientConfig, Class transferTemplateClass, Class transferBufferingThreadClass, String transferEditingFieldName, String sourceAppCode, String destinationAppCode) {
        super(documentView, blockViewIndex);
        this.clientConfig = clientConfig;
        this.transferTemplateClass = transferTemplateClass;
        this.transferBufferingThreadClass = transferBufferingThreadClass;
        this.transferEditingFieldName = transferEditingFieldName;
        this.sourceAppCode = sourceAppCode;
        this.destinationAppCode = destinationAppCode;
        postInit();
    }

    protected void setTransferSecurityControl(SecurityControl transferSecurityControl) {
        this.transferSecurityControl = transferSecurityControl;
    }

    @Override
    public final void act(Object beanCopyToActOn) {
        if (!((DocumentView)compoundView).isEditing()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_TRANSFER"), (String)getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (((DocumentView)compoundView).hasUncommittedChanges()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_TRANSFER"), (String)getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // Block -1 is the document's top block; the form's linked index picks the head row that is
        // read here and replaced at the end.
        Block documentTopBlock = ((DocumentView)compoundView).getBlock(-1);
        int linkedIndex = ((DocumentView)compoundView).getBlockFullPM(-1).getBlockFormPM().getLinkedIndex();
        cachedDestinationBean = documentTopBlock.readObjectNow(linkedIndex, null);
        cachedDestinationLineBean = beanCopyToActOn;

        // Appending this as the last context lets the dialog look up destinationBean and
        // destinationLineBean by id next to the inherited contexts.
        final ValueContext[] currentValueContexts = super.getValueContexts();
        final ValueContext[] transferValueContexts = new ValueContext[currentValueContexts.length + 1];
        System.arraycopy(currentValueContexts, 0, transferValueContexts, 0, currentValueContexts.length);
        transferValueContexts[transferValueContexts.length - 1] = this;

        final List<TransformSupport> transferTransformSupports = setupTransformSupports();
        final Map<String, LOVBean> transferLOVBeans = setupLOVBeans();
        final SelectionControl transferSelectionControl = setupSelectionControl();
        final Set<CriteriaItem> transferCriteriaItems = setupPreloadedCriteriaItems();
        final List<Calculator> transferCalculators = setupCalculators();

        // Blocks until the modal dialog is disposed. The result is empty when the user exits, and
        // holds the confirmed selection otherwise.
        final List<Object> selectedObjects = TransferView.showTransferDialog((String)getValue(NAME), clientConfig, transferTemplateClass, transferBufferingThreadClass, transferEditingFieldName,
                transferTransformSupports, transferLOVBeans, transferSecurityControl, transferSelectionControl, transferValueContexts, transferCriteriaItems, transferCalculators);

        transferTransformSupports.clear();
        transferLOVBeans.clear();
        transferCriteriaItems.clear();
        transferCalculators.clear();

        // Exiting or selecting nothing skips the transfer, the write-back and the lock entirely.
        if (selectedObjects == null || selectedObjects.isEmpty())
            return;

        final boolean transferSucceeded = transfer(sourceAppCode, destinationAppCode, 
                cachedDestinationBean, cachedDestinationLineBean, selectedObjects);
        if (transferSucceeded) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_TRANSFER_SUCCEEDED"), (String)getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
        } else {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_TRANSFER_FAILED"), (String)getValue(NAME), JOptionPane.ERROR_MESSAGE);
        }
        // The list is emptied right after transfer returns, so an implementation that keeps a
        // reference to it sees no elements.
        selectedObjects.clear();

        // Runs whether transfer succeeded or failed, so any change transfer made to the head bean
        // is stored, and then the form's lock action is fired with a null event.
        documentTopBlock.replaceAt(linkedIndex, cachedDestinationBean, true);
        ((DocumentView)compoundView).getBlockFullPM(-1).getBlockFormPM().getLockAction().actionPerformed(null);
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        // The bean argument is ignored; the check reads the head bean afresh. A missing or empty
        // docId returns false, and any Throwable is logged and returns false.
        try {
            final Object documentHead = ((DocumentView)compoundView).getBlock(-1).
                    readObjectNow(((DocumentView)compoundView).getBlockFullPM(-1).getBlockFormPM().getLinkedIndex(), null);
            final String docId = BeanUtils.getProperty(documentHead, PROPERTY_DOC_ID);
            if (docId == null || docId.isEmpty())
                return false;
            final String statusFlg = BeanUtils.getProperty(documentHead, PROPERTY_STATUS_FLG);
            if (STATUS_ACTIVE.equals(statusFlg) || STATUS_LOCKING.equals(statusFlg))
                return true;
        } catch (Throwable throwable) {
            LOG.error("error further checking enabled", throwable);
        }
        return false;
    }

    private void postInit() {
        // Called from the constructor after super(...) has finished, so the action's NAME is set
        // from the bundle before it is first shown.
        putValue(NAME, bundle.getString("ACTION_TRANSFER"));
    }

}
