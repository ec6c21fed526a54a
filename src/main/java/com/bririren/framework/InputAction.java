/*
 * Abstract Swing action that runs against the selected document bean. It opens an input dialog
 * built from filter, input and info blocks supplied by subclasses, passes the positive and
 * negative objects collected there to confirmInput, then writes the bean back into the document's
 * top block and locks it. Before opening the dialog, act settles the document state: pending edits
 * must be committed, and a document not in editing mode is opened read-only only after the user
 * agrees. The action is also a ValueContext, exposing the destination bean and the live state of
 * the input view last created. furtherCheckEnabled returns true only for beans with a document id
 * and an active or locking status.
 */
package com.bririren.framework;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class InputAction extends SingleSelectAction implements ValueContext
    {
        public static final String CONTEXT_NAME_INPUT_ACTION = InputAction.class.getName();
        public static final String VALUE_ID_DESTINATION_BEAN = "destinationBean";
        public static final String VALUE_ID_SELECTED_FILTER_BEAN = "selectedFilterBean";
        public static final String VALUE_ID_SELECTED_BEAN = "selectedBean";
        public static final String VALUE_ID_GENERIC_MODE = "genericMode";
        public static final String VALUE_ID_PICKING = "picking";
        private static final Log LOG = LogFactory.getLog(InputAction.class);
        private static final String PROPERTY_DOC_ID = "docId";
        private static final String PROPERTY_STATUS_FLG = "statusFlg";
        private static final String STATUS_ACTIVE = "A";
        private static final String STATUS_LOCKING = "L";
        private final ResourceBundle bundle = BundleGetter.getBundle();
        /**
         * Resolved once in the constructor, either from a view index or given directly, and handed
         * to every input view that act creates.
         */
        private final Block clientRecoveringSampleBlock;
        private final Properties clientConfig;
        private final String destinationAppCode;
        /**
         * Both adapters are read when act creates the input view, so they must be set before the
         * action runs; they may remain null.
         */
        private MatrixAdapter matrixAdapter;
        private InputAdapter inputAdapter;
        /**
         * Set by each act before the view is created and replaced into the top block at the end;
         * it is also the value returned for destinationBean.
         */
        private Object cachedDestinationBean;
        /**
         * Holds the view from the latest act and is kept after the dialog closes, so the context
         * keeps reporting that view's state until the next act.
         */
        private InputView cachedInputView;

        /**
         * Receives the same list objects that act clears right after this returns, so an
         * implementation needing them later has to copy them. The result only picks the success or
         * failure message; the bean is written back and locked either way.
         */
        public abstract boolean confirmInput(String destinationAppCode, Object destinationBean, List<Object> positiveObjects, List<Object> negativeObjects);

        /**
         * This and the other setup methods are called again on every act, so each dialog is built
         * from the blocks they return at that moment.
         */
        public abstract Block setupFilterBlock();

        public abstract Block setupInputBlock();

        public abstract LinkedHashMap<Block, Boolean> setupInfoBlocks();

        /**
         * The default of null passes no preloaded criteria to the view.
         */
        public Set<CriteriaItem> setupPreloadedCriteriaItems()
            {
                return null;
            }

        /**
         * The info block whose selected cell loads the detail info block (getDetailInfoBlock)
         * with its row; none (null) by default.
         */
        public Block getMainInfoBlock()
            {
                return null;
            }

        /**
         * The info block loaded from the selected cell of the main info block; none (null) by
         * default.
         */
        public Block getDetailInfoBlock()
            {
                return null;
            }

        public boolean isPickActionSupported(Block infoBlock)
            {
                return false;
            }

        public boolean isOverwriteActionSupported(Block infoBlock)
            {
                return false;
            }

        @Override
        public final void act(Object beanCopyToActOn)
            {
                // 0a. to confirm input block is "edited mode" or "draft mode"
                boolean isEditing = this.editable() && ((DocumentView)compoundView).isEditing();
                // 0b. commit uncommitted changes? then quit
                if (isEditing && ((DocumentView)compoundView).hasUncommittedChanges())
                    {
                        // A failed commit stops the action. After a successful one, the lock
                        // action returns the form to read-only, which is why isEditing is computed
                        // again below.
                        if (!DocumentViewBuilder.commitChanges(compoundView))
                            {
                                return;
                            }
                        else // go back to read only mode
                            {
                                ((DocumentView)compoundView).getBlockFullPM(-1).getBlockFormPM().getLockAction().actionPerformed(null);
                            }
                    }
                // 0c. still has uncommitted changes?
                if (((DocumentView)compoundView).hasUncommittedChanges())
                    {
                        // Also reached when the document was not in editing mode but still holds
                        // uncommitted changes; the user is told and the action stops.
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_INPUT"), (String)this.getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                // 0d. not editable or not editing? ask for permission
                isEditing = this.editable() && ((DocumentView)compoundView).isEditing(); // in case of user committing
                // Example: if editable() returns false, isEditing is always false, so the user is
                // always asked. Closing the confirm dialog gives CLOSED_OPTION, which also stops
                // the action.
                if (!isEditing)
                    {
                        int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_ENTER_READ_ONLY_MODE"), (String)this.getValue("Name"), JOptionPane.YES_NO_OPTION,
                                JOptionPane.QUESTION_MESSAGE);
                        if (JOptionPane.YES_OPTION != decision)
                            {
                                return;
                            }
                    }
                // 1. cache the bean on which the calling action is performed
                cachedDestinationBean = beanCopyToActOn;
                // 2. create and show input view
                cachedInputView = (InputView)InputView.createInputView(isEditing, true, clientConfig, setupPreloadedCriteriaItems(), clientRecoveringSampleBlock,
                        setupFilterBlock(), setupInputBlock(), setupInfoBlocks(), matrixAdapter, inputAdapter);
                // an info block whose selected cell loads another one (e.g. the stock summary and its
                // attribute matrix)
                if (getMainInfoBlock() != null && getDetailInfoBlock() != null)
                    {
                        // Both getters are called again here, so the trigger uses the blocks they
                        // return at this point. A RuntimeException is logged and the dialog still
                        // opens without the trigger.
                        try
                            {
                                cachedInputView.setupCellTrigger(getMainInfoBlock(), getDetailInfoBlock());
                            }
                        catch (RuntimeException ex)
                            {
                                // the blocks are not info blocks of the view: no cell trigger
                                org.apache.commons.logging.LogFactory.getLog(InputAction.class).error("error setting up the cell trigger", ex);
                            }
                    }
                // In read-only mode the title is the action name, then " - ", then the read-only
                // label.
                InputView.showInputDialog(isEditing ? (String)this.getValue("Name") : ((String)this.getValue("Name")) +
                        " - " + bundle.getString("STRING_READ_ONLY_MODE"), cachedInputView); // dialog blocks
                // 3. if no objects are cached... quit
                List<Object> positiveObjects = cachedInputView.getPositiveObjects();
                List<Object> negativeObjects = cachedInputView.getNegativeObjects();
                // With nothing collected there is no confirmInput call, no write-back and no lock.
                if (positiveObjects.isEmpty() && negativeObjects.isEmpty())
                    {
                        return;
                    }
                // 4. confirm input; both current bean and cached input view objects will be given
                boolean inputSucceeded = this.confirmInput(destinationAppCode, cachedDestinationBean, positiveObjects, negativeObjects);
                if (inputSucceeded)
                    {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INPUT_SUCCEEDED"), (String)this.getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                    }
                else
                    {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INPUT_FAILED"), (String)this.getValue("Name"), JOptionPane.ERROR_MESSAGE);
                    }
                // The lists are cleared whether or not confirmInput succeeded.
                positiveObjects.clear();
                negativeObjects.clear();
                // 5. commit received object against document - firing state change events immediately
                Block documentTopBlock = ((DocumentView)compoundView).getDocumentPM().getDocument().getTopBlock();
                // The bean goes back at the row the block form is linked to, so the top block
                // receives the object that confirmInput may have changed.
                int linkedIndex = ((DocumentView)compoundView).getBlockFullPM(-1).getBlockFormPM().getLinkedIndex();
                documentTopBlock.replaceAt(linkedIndex, cachedDestinationBean, true);
                // 6. require lock against item
                ((DocumentView)compoundView).getBlockFullPM(-1).getBlockFormPM().getLockAction().actionPerformed(null);
            }

        @Override
        public final String getConextName()
            {
                return CONTEXT_NAME_INPUT_ACTION;
            }

        @Override
        public final Object getContextValue(String valueId)
            {
                // destinationBean is available from step 1 of the first act. Before any view
                // exists, the bean values are null and genericMode and picking are false, not
                // null.
                if (VALUE_ID_DESTINATION_BEAN.equals(valueId))
                    {
                        return cachedDestinationBean;
                    }
                else if (VALUE_ID_SELECTED_FILTER_BEAN.equals(valueId))
                    {
                        return cachedInputView != null ? cachedInputView.getSelectedFilterBean() : null;
                    }
                else if (VALUE_ID_SELECTED_BEAN.equals(valueId))
                    {
                        return cachedInputView != null ? cachedInputView.getSelectedBean() : null;
                    }
                else if (VALUE_ID_GENERIC_MODE.equals(valueId))
                    {
                        return cachedInputView != null && cachedInputView.isGenericMode();
                    }
                else if (VALUE_ID_PICKING.equals(valueId))
                    {
                        return cachedInputView != null && cachedInputView.isPicking();
                    }
                else
                    {
                        return null;
                    }
            }

        @Override
        public final boolean furtherCheckEnabled(Object bean)
            {
                try
                    {
                        // has doc id?
                        String docId = BeanUtils.getProperty(bean, PROPERTY_DOC_ID);
                        // Example: a docId of "" gives false. A statusFlg of "A" or "L" gives
                        // true; any other value, null included, gives false. Any throwable from
                        // BeanUtils, such as a missing property, is logged and gives false.
                        if (docId == null || docId.isEmpty())
                            {
                                return false;
                            }
                        // within arrangement?
                        String statusFlg = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
                        if (STATUS_ACTIVE.equals(statusFlg) || STATUS_LOCKING.equals(statusFlg))
                            {
                                return true;
                            }
                        else
                            {
                                return false;
                            }
                    }
                catch (Throwable throwable)
                    {
                        LOG.error("error further checking enabled", throwable);
                        return false;
                    }
            }

        protected final ValueContext[] getInputActionValueContexts()
            {
                // Example: with two contexts from super, the result holds three, with this action
                // last. The array from super is not changed.
                ValueContext[] currentValueContexts = super.getValueContexts();
                ValueContext[] newValueContexts = new ValueContext[currentValueContexts.length + 1];
                System.arraycopy(currentValueContexts, 0, newValueContexts, 0, currentValueContexts.length);
                newValueContexts[newValueContexts.length - 1] = this;
                return newValueContexts;
            }

        /**
         * Returning false makes act treat the document as never editing, so it always asks before
         * opening the dialog read-only.
         */
        protected boolean editable()
            {
                return true;
            }

        /**
         * Runs at the end of construction and sets the localized name and the icon, loaded from
         * the class's resource path.
         */
        private void postInit()
            {
                putValue(Action.NAME, bundle.getString("ACTION_INPUT"));
                putValue(Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/bririren/framework/resource/input16_3.png")));
            }

        /**
         *
         * @param clientDocumentView
         * @param clientRecoveringSampleBlockViewIndex
         * @deprecated use InputAction(View, Block, Properties, String)
         */
        @Deprecated
        public InputAction(View clientDocumentView, int clientRecoveringSampleBlockViewIndex, Properties clientConfig, String destinationAppCode)
            {
                // The cast to Object boxes the index into an Integer and selects the protected
                // constructor, which tells the two forms apart by runtime type.
                this(clientDocumentView, (Object)clientRecoveringSampleBlockViewIndex, clientConfig, destinationAppCode);
            }

        /**
         *
         * @param clientDocumentView
         * @param clientRecoveringSampleBlock
         * @param clientConfig
         */
        public InputAction(View clientDocumentView, Block clientRecoveringSampleBlock, Properties clientConfig, String destinationAppCode)
            {
                // The cast to Object selects the protected constructor instead of this one.
                this(clientDocumentView, (Object)clientRecoveringSampleBlock, clientConfig, destinationAppCode);
            }

        protected InputAction(View clientDocumentView, Object clientRecoveringSampleBlockViewIndexOrBlock, Properties clientConfig, String destinationAppCode)
            {
                // clientDocumentView must be a DocumentView; the action's block is the top block
                // of that view's document.
                super(clientDocumentView, ((DocumentView)clientDocumentView).getDocumentPM().getDocument().getTopBlock());
                // An Integer is looked up as a block index of the document view. Any other value,
                // null included, is cast to Block.
                if (clientRecoveringSampleBlockViewIndexOrBlock instanceof Integer)
                    {
                        int viewIndex = ((Integer)clientRecoveringSampleBlockViewIndexOrBlock).intValue();
                        clientRecoveringSampleBlock = ((DocumentView)compoundView).getBlock(viewIndex);
                    }
                else
                    {
                        clientRecoveringSampleBlock = (Block)clientRecoveringSampleBlockViewIndexOrBlock;
                    }
                this.clientConfig = clientConfig;
                this.destinationAppCode = destinationAppCode;
                this.postInit();
            }

        public void setMatrixAdapter(MatrixAdapter matrixAdater)
            {
                this.matrixAdapter = matrixAdater;
            }

        public void setInputAdapter(InputAdapter inputAdater)
            {
                this.inputAdapter = inputAdater;
            }
    }
