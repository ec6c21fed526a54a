/*
 * Drives a modal "input" step on a document: once the document view is editing with nothing
 * uncommitted, act caches the chosen bean, builds an InputView from a sample block of the client
 * view plus the filter, input and info blocks the subclass supplies, and shows it as a dialog. The
 * positive and negative objects the user picks go to the subclass's confirmInput. The result is
 * reported to the user, and the bean is written back into the document's top block and locked.
 * While the action runs, the cached bean and view are exposed to other code through the
 * ValueContext methods, and furtherCheckEnabled limits the action to beans with a docId and an
 * accepted status.
 */
package com.bririren.framework;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class InputAction extends SingleSelectAction implements ValueContext {
    
    /**
     * Equals the fully qualified class name and is returned by getConextName, so consumers can
     * pick this context out among others.
     */
    public static final String CONTEXT_NAME_INPUT_ACTION = InputAction.class.getName();
    
    /**
     * Value ids understood by getContextValue; any other id yields null.
     */
    public static final String VALUE_ID_DESTINATION_BEAN = "destinationBean";
    public static final String VALUE_ID_SELECTED_FILTER_BEAN = "selectedFilterBean";
    public static final String VALUE_ID_SELECTED_BEAN = "selectedBean";
    public static final String VALUE_ID_GENERIC_MODE = "genericMode";

    private static final Log LOG = LogFactory.getLog(InputAction.class);

    /**
     * Bean property names read through BeanUtils in furtherCheckEnabled; the two status codes
     * below are the only ones that enable the action.
     */
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    
    private static final String STATUS_ACTIVE = "A";
    private static final String STATUS_LOCKING = "L";
    
    private final ResourceBundle bundle;
    private final int clientRecoveringSampleBlockViewIndex;
    private final Properties clientConfig;
    private final String destinationAppCode;
    
    /**
     * Written by act and read by getContextValue; both stay null until act first passes its two
     * checks, and afterwards they keep the last run's values.
     */
    private Object cachedDestinationBean;
    private InputView cachedInputView;
    
    public InputAction(final View clientDocumentView, 
                       final int clientRecoveringSampleBlockViewIndex,
                       final Properties clientConfig,
                       final String destinationAppCode) {
        super(clientDocumentView, -1);
        this.bundle = BundleGetter.getBundle();
        this.clientRecoveringSampleBlockViewIndex = clientRecoveringSampleBlockViewIndex;
        this.clientConfig = clientConfig;
        this.destinationAppCode = destinationAppCode;
        // postInit reads the bundle field, so it has to run after that field is assigned.
        postInit();
    }
    
    public abstract boolean confirmInput(final String destinationAppCode, final Object destinationBean, final List<Object> positiveObjects, final List<Object> negativeObjects);
    
    public abstract Block setupFilterBlock();
    
    public abstract Block setupInputBlock();
    
    public abstract LinkedHashMap<Block, Boolean> setupInfoBlocks();

    @Override
    public final void act(final Object beanCopyToActOn) {
        // Input is refused unless the view is in editing mode and has no uncommitted changes;
        // either refusal shows a message and leaves the cached state as it was.
        if (!((DocumentView)compoundView).isEditing()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_INPUT"), (String)getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (((DocumentView)compoundView).hasUncommittedChanges()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_INPUT"), (String)getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
    
        cachedDestinationBean = beanCopyToActOn;
        final Block clientRecoveringSampleBlock = ((DocumentView)compoundView).getBlock(clientRecoveringSampleBlockViewIndex);
        // The subclass hooks are called on every act, so each run builds a fresh view and replaces
        // the one getContextValue reports.
        cachedInputView = (InputView) InputView.createInputView(clientConfig, clientRecoveringSampleBlock, setupFilterBlock(), setupInputBlock(), setupInfoBlocks());
        InputView.showInputDialog((String)getValue(NAME), cachedInputView);
        
        // The lists are read once showInputDialog returns; if both are empty, confirmInput and the
        // refresh below are both skipped.
        final List<Object> positiveObjects = cachedInputView.getPositiveObjects();
        final List<Object> negativeObjects = cachedInputView.getNegativeObjects();
        if (positiveObjects.isEmpty() && negativeObjects.isEmpty()) {
            return;
        }
        final boolean inputSucceeded = confirmInput(destinationAppCode, cachedDestinationBean, positiveObjects, negativeObjects);
        if (inputSucceeded) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INPUT_SUCCEEDED"), (String)getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
        } else {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INPUT_FAILED"), (String)getValue(NAME), JOptionPane.ERROR_MESSAGE);
        }
        // The lists are cleared after confirmInput whatever it returned.
        positiveObjects.clear();
        negativeObjects.clear();
        
        // refresh destination
        final Block documentTopBlock = ((DocumentView)compoundView).getBlock(-1);
        // The refresh runs whether input succeeded or failed: the cached bean goes back into the
        // top block at the form's linked index, then the form's lock action fires with a null
        // event.
        final int linkedIndex = ((DocumentView)compoundView).getBlockFullPM(-1).getBlockFormPM().getLinkedIndex();
        documentTopBlock.replaceAt(linkedIndex, cachedDestinationBean, true);
        ((DocumentView)compoundView).getBlockFullPM(-1).getBlockFormPM().getLockAction().actionPerformed(null);
    }

    @Override
    public final String getConextName() {
        return CONTEXT_NAME_INPUT_ACTION;
    }

    @Override
    public final Object getContextValue(final String valueId) {
        if (VALUE_ID_DESTINATION_BEAN.equals(valueId)) {
            return cachedDestinationBean;
        }
        if (VALUE_ID_SELECTED_FILTER_BEAN.equals(valueId)) {
            return (cachedInputView != null) ? cachedInputView.getSelectedFilterBean() : null;
        }
        if (VALUE_ID_SELECTED_BEAN.equals(valueId)) {
            return (cachedInputView != null) ? cachedInputView.getSelectedBean() : null;
        }
        if (VALUE_ID_GENERIC_MODE.equals(valueId)) {
            // Returns false, not null, while no input view exists yet.
            return ((cachedInputView != null) && cachedInputView.isGenericMode());
        }
        return null;
    }
    
    @Override
    public final boolean furtherCheckEnabled(final Object bean) {
        try {
            final String docId = BeanUtils.getProperty(bean, PROPERTY_DOC_ID);
            if ((docId == null) || docId.isEmpty()) {
                return false;
            }
            final String statusFlg = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            if (STATUS_ACTIVE.equals(statusFlg) || STATUS_LOCKING.equals(statusFlg)) {
                return true;
            } else {
                return false;
            }
        } catch (final Throwable throwable) {
            LOG.error("error further checking enabled", throwable);
            return false;
        }
    }
    
    protected ValueContext[] getInputActionValueContexts() {
        // Returns a new array with the superclass contexts first and this action last; with two
        // inherited contexts the result has length three and this at index 2.
        final ValueContext[] currentValueContexts = super.getValueContexts();
        final ValueContext[] inputActionValueContexts = new ValueContext[currentValueContexts.length + 1];
        System.arraycopy(currentValueContexts, 0, inputActionValueContexts, 0, currentValueContexts.length);
        inputActionValueContexts[inputActionValueContexts.length - 1] = this;
        return inputActionValueContexts;
    }

    private void postInit() {
        // The action name comes from the bundle and the small icon from a classpath resource.
        putValue(NAME, bundle.getString("ACTION_INPUT"));
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/framework/resource/input16_3.png")));
    }
    
}
