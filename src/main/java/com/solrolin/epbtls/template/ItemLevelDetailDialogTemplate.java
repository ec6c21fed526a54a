/*
 * Provides a modal dialog base for editing one record at a time from a caller-supplied list of
 * entity objects, with a navigation toolbar for new, delete, exit and first/previous/next/last.
 * Subclasses supply the binding group, the buffer object the form binds to, the editability
 * controller, the toolbar and new instances through the abstract getters. Data moves by copying:
 * the current list element is copied into the buffer and edited through bindings, and before each
 * move the targets are saved back into the buffer, which is then copied into the list element.
 * Callers run preInit, then postInit once the subclass has built its components; navigation and
 * new are refused while an input verifier rejects a field.
 */
package com.solrolin.epbtls.template;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.event.DetailRecordNavigationToolBarAdapter;
import com.solrolin.epbrnt.event.DetailRecordNavigationToolBarListener;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import com.solrolin.epbtls.internal.UiModifiedBindingListener;

import java.awt.Container;
import java.awt.Dialog;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.BindingListener;
import org.jdesktop.beansbinding.PropertyStateEvent;

public abstract class ItemLevelDetailDialogTemplate extends JDialog implements EpbApplication {

    /**
     * Receives entries through setParameters; the map object itself is never replaced.
     */
    protected final Map<String, Object> parameterMap = new HashMap<String, Object>();
    protected final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Records being edited; the caller's list reference is kept, so inserts, removals and
     * copied-back edits made here change the caller's list. currentPosition indexes it.
     */
    protected final List entityInstanceList;
    protected final Object parentEntityInstance;
    protected final int initPosition;
    protected final boolean allowEditing;
    protected final boolean creatingNew;

    /**
     * Starts at initPosition; doDelete sets it to -1 only when the list becomes empty, which makes
     * doNew skip the save step.
     */
    private int currentPosition;
    /**
     * Set true by any target change on bindings to the buffer, and by new and delete; nothing here
     * resets it.
     */
    private boolean contentModified;

    /**
     * Builds a document-modal dialog owned by the shared shell frame; initPosition is the index
     * postInit shows first, or, when creatingNew, the record after which the new one is inserted.
     */
    public ItemLevelDetailDialogTemplate(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean allowEditing, boolean creatingNew) {
        super(EpbSharedObjects.getShellFrame(), Dialog.ModalityType.DOCUMENT_MODAL);
        this.entityInstanceList = entityInstanceList;
        this.parentEntityInstance = parentEntityInstance;
        this.initPosition = initPosition;
        this.allowEditing = allowEditing;
        this.creatingNew = creatingNew;
        this.currentPosition = this.initPosition;
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public boolean isContentModified() {
        return contentModified;
    }

    @Override
    public String getAppCode() {
        return getFactualAppCode();
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * Gives back no outputs; results are the changes made to entityInstanceList.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }

    @Deprecated
    public void preInit() {
        preInit(null);
    }

    /**
     * With no variable given, builds one from the shared organisation, location, charset and user
     * plus this app code; otherwise copies the given variable and overrides only its home app
     * code.
     */
    public void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
    }

    /**
     * Must follow preInit and the subclass's component setup, because it reads the binding group,
     * toolbar and buffer from the abstract getters and sets the title from
     * applicationHomeVariable.
     */
    public void postInit() {
        EpbApplicationUtility.adjustNumberToStringConvertorSourceType(getFactualBindingGroup());
        EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

        // Each toolbar button forwards to the same-named method of this class, so subclasses
        // change button behaviour by overriding those methods.
        DetailRecordNavigationToolBarListener detailRecordNavigationToolBarListener = new DetailRecordNavigationToolBarAdapter() {
            @Override
            public void doNew(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
                ItemLevelDetailDialogTemplate.this.doNew(detailRecordNavigationToolBar);
            }

            @Override
            public void doDelete(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
                ItemLevelDetailDialogTemplate.this.doDelete(detailRecordNavigationToolBar);
            }

            @Override
            public void doExit(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
                ItemLevelDetailDialogTemplate.this.doExit(detailRecordNavigationToolBar);
            }

            @Override
            public void doGotoFirst(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
                ItemLevelDetailDialogTemplate.this.doGotoFirst(detailRecordNavigationToolBar);
            }

            @Override
            public void doGotoPrevious(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
                ItemLevelDetailDialogTemplate.this.doGotoPrevious(detailRecordNavigationToolBar);
            }

            @Override
            public void doGotoNext(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
                ItemLevelDetailDialogTemplate.this.doGotoNext(detailRecordNavigationToolBar);
            }

            @Override
            public void doGotoLast(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
                ItemLevelDetailDialogTemplate.this.doGotoLast(detailRecordNavigationToolBar);
            }
        };
        getFactualDetailRecordNavigationToolBar().addDetailRecordNavigationToolBarListener(detailRecordNavigationToolBarListener);

        BindingListener bindingListener = new UiModifiedBindingListener() {
            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                System.out.println("targetChanged: " + binding.getSourceProperty());
                contentModified = true;
            }
        };
        // Only bindings whose source is the edit buffer get the listener, so a change in any field
        // bound to it marks the content modified; bindings to other sources do not.
        for (Binding binding : getFactualBindingGroup().getBindings()) {
            if (binding.getSourceObject() == getFactualComponentBindingSource()) {
                binding.addBindingListener(bindingListener);
            }
        }

        // When creating, the form is editable regardless of allowEditing and a new record is
        // inserted after initPosition; if initPosition is not -1, doNew first verifies and saves
        // that record, and a failed check inserts nothing.
        if (creatingNew) {
            getFactualComponentAvailabilityController().setEditable(true);
            EpbApplicationUtility.refreshBeansBindingTarget(getFactualComponentAvailabilityController(), getFactualBindingGroup());

            doNew(null);
        } else {
            // Otherwise editability and the New and Delete buttons follow allowEditing, and the
            // record at initPosition is copied into the buffer and shown, so initPosition must be
            // a valid index here.
            getFactualComponentAvailabilityController().setEditable(allowEditing);
            EpbApplicationUtility.refreshBeansBindingTarget(getFactualComponentAvailabilityController(), getFactualBindingGroup());
            getFactualDetailRecordNavigationToolBar().getNewButton().setEnabled(allowEditing);
            getFactualDetailRecordNavigationToolBar().getDeleteButton().setEnabled(allowEditing);

            EpbBeansUtility.copyContent(entityInstanceList.get(currentPosition), getFactualComponentBindingSource());
            EpbApplicationUtility.refreshBeansBindingTarget(getFactualComponentBindingSource(), getFactualBindingGroup());
            refreshPosition();
        }
    }

    /**
     * Saves the shown record back into its list slot, then inserts a fresh instance right after it
     * and shows it. For example, at index 2 of 5 records the new one goes to index 3 and the
     * position field reads 4/6. With currentPosition -1 nothing is saved and the new record lands
     * at index 0.
     */
    public void doNew(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
        if (currentPosition != -1) {
            if (!verifierCheck()) {
                return;
            }

            // Target values must be pushed into the buffer before the buffer is copied into the
            // list element; in the other order the list would receive values from before the
            // latest edits.
            EpbApplicationUtility.saveBeansBindingSource(getFactualComponentBindingSource(), getFactualBindingGroup());
            EpbBeansUtility.copyContent(getFactualComponentBindingSource(), entityInstanceList.get(currentPosition));
        }
        Object entityInstance = getFactualNewEntityInstance();
        entityInstanceList.add(++currentPosition, entityInstance);
        EpbBeansUtility.copyContent(entityInstance, getFactualComponentBindingSource());
        EpbApplicationUtility.refreshBeansBindingTarget(getFactualComponentBindingSource(), getFactualBindingGroup());
        refreshPosition();
        contentModified = true;

    }

    /**
     * Removes the shown record without verifying, then shows its successor or, when it was last,
     * its predecessor. Removing the only record sets -1 and calls doNew, which inserts a fresh
     * record at index 0 that is then shown. For example, deleting index 4 of 5 leaves 4 records
     * and shows index 3 as 4/4.
     */
    public void doDelete(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
        entityInstanceList.remove(currentPosition);
        if (entityInstanceList.size() == 0) {
            currentPosition = -1;
            doNew(detailRecordNavigationToolBar);
        }
        if (currentPosition >= entityInstanceList.size()) {
            currentPosition--;
        }
        Object entityInstance = entityInstanceList.get(currentPosition);
        EpbBeansUtility.copyContent(entityInstance, getFactualComponentBindingSource());
        EpbApplicationUtility.refreshBeansBindingTarget(getFactualComponentBindingSource(), getFactualBindingGroup());
        refreshPosition();
        contentModified = true;

    }

    /**
     * Checks fields silently first. If all pass, the shown record is saved into the list and the
     * dialog closes. If one fails, the user is asked whether to keep the record: Yes reruns the
     * check with a message and focus on the failing field, leaving the dialog open; No removes the
     * shown record from the list and closes; Cancel or closing the prompt changes nothing.
     */
    public void doExit(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
        if (!verifierCheck(false)) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", "Do you want to keep the current record?", "Exit");
            int option = JOptionPane.showConfirmDialog(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (option == JOptionPane.YES_OPTION) {
                verifierCheck(true);
            } else if (option == JOptionPane.NO_OPTION) {
                entityInstanceList.remove(currentPosition);
                dispose();
            }
        } else {
            EpbApplicationUtility.saveBeansBindingSource(getFactualComponentBindingSource(), getFactualBindingGroup());
            EpbBeansUtility.copyContent(getFactualComponentBindingSource(), entityInstanceList.get(currentPosition));
            dispose();
        }
    }

    /**
     * Does nothing on an empty list or a failed check; otherwise saves the shown record into its
     * slot before switching to index 0.
     */
    public void doGotoFirst(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
        if (entityInstanceList.size() < 1) {
            return;
        }
        if (!verifierCheck()) {
            return;
        }

        EpbApplicationUtility.saveBeansBindingSource(getFactualComponentBindingSource(), getFactualBindingGroup());
        EpbBeansUtility.copyContent(getFactualComponentBindingSource(), entityInstanceList.get(currentPosition));
        currentPosition = 0;
        Object entityInstance = entityInstanceList.get(currentPosition);
        EpbBeansUtility.copyContent(entityInstance, getFactualComponentBindingSource());
        EpbApplicationUtility.refreshBeansBindingTarget(getFactualComponentBindingSource(), getFactualBindingGroup());
        refreshPosition();
    }

    /**
     * Does nothing at index 0; the save happens before the decrement so the edits stay with the
     * record they were made on.
     */
    public void doGotoPrevious(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
        if (currentPosition == 0) {
            return;
        }
        if (!verifierCheck()) {
            return;
        }

        EpbApplicationUtility.saveBeansBindingSource(getFactualComponentBindingSource(), getFactualBindingGroup());
        EpbBeansUtility.copyContent(getFactualComponentBindingSource(), entityInstanceList.get(currentPosition));
        Object entityInstance = entityInstanceList.get(--currentPosition);
        EpbBeansUtility.copyContent(entityInstance, getFactualComponentBindingSource());
        EpbApplicationUtility.refreshBeansBindingTarget(getFactualComponentBindingSource(), getFactualBindingGroup());
        refreshPosition();
    }

    /**
     * Stops at the last index, size minus one; for example, at index 4 of 5 nothing happens.
     */
    public void doGotoNext(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
        if (currentPosition == entityInstanceList.size() - 1) {
            return;
        }
        if (!verifierCheck()) {
            return;
        }

        EpbApplicationUtility.saveBeansBindingSource(getFactualComponentBindingSource(), getFactualBindingGroup());
        EpbBeansUtility.copyContent(getFactualComponentBindingSource(), entityInstanceList.get(currentPosition));
        Object entityInstance = entityInstanceList.get(++currentPosition);
        EpbBeansUtility.copyContent(entityInstance, getFactualComponentBindingSource());
        EpbApplicationUtility.refreshBeansBindingTarget(getFactualComponentBindingSource(), getFactualBindingGroup());
        refreshPosition();
    }

    /**
     * Mirrors doGotoFirst but jumps to index size minus one after saving the shown record.
     */
    public void doGotoLast(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
        if (entityInstanceList.size() < 1) {
            return;
        }
        if (!verifierCheck()) {
            return;
        }

        EpbApplicationUtility.saveBeansBindingSource(getFactualComponentBindingSource(), getFactualBindingGroup());
        EpbBeansUtility.copyContent(getFactualComponentBindingSource(), entityInstanceList.get(currentPosition));
        currentPosition = entityInstanceList.size() - 1;
        Object entityInstance = entityInstanceList.get(currentPosition);
        EpbBeansUtility.copyContent(entityInstance, getFactualComponentBindingSource());
        EpbApplicationUtility.refreshBeansBindingTarget(getFactualComponentBindingSource(), getFactualBindingGroup());
        refreshPosition();
    }

    /**
     * Shows the one-based position over the list size; index 1 of 5 displays 2/5, and a position
     * of -1 would display 0/n.
     */
    public void refreshPosition() {
        JTextField positionTextField = getFactualDetailRecordNavigationToolBar().getPositionTextField();
        StringBuilder stringBuilder = new StringBuilder(8);
        stringBuilder.append(currentPosition + 1);
        stringBuilder.append("/");
        stringBuilder.append(entityInstanceList.size());
        positionTextField.setText(stringBuilder.toString());
    }

    public boolean verifierCheck() {
        return verifierCheck(true);
    }

    /**
     * Walks every binding and verifies only bound ones whose target is a JComponent with an input
     * verifier and whose source class name contains one of the two entity package names, skipping
     * source properties containing docId or recKey. It stops at the first failing field and
     * returns false, after showing a message and focusing that field when promptMessage is true;
     * true means no checked field failed.
     */
    public boolean verifierCheck(boolean promptMessage) {
        for (Binding binding : getFactualBindingGroup().getBindings()) {
            if (!binding.isBound() || !(binding.getTargetObject() instanceof JComponent) || (!binding.getSourceObject().getClass().getName().contains("com.solrolin.epbett.entity") && !binding.getSourceObject().getClass().getName().contains("com.bririren.pst.entity")) || ((JComponent) binding.getTargetObject()).getInputVerifier() == null || binding.getSourceProperty().toString().contains("docId") || binding.getSourceProperty().toString().contains("recKey")) {
                continue;
            }
            JComponent component = (JComponent) binding.getTargetObject();
            // Any verifier that reaches this cast must be an AllInOneInputVerifierWrapper, or a
            // ClassCastException is thrown.
            AllInOneInputVerifierWrapper verifier = (AllInOneInputVerifierWrapper) component.getInputVerifier();
            if (!verifier.verify(component)) {
                if (promptMessage) {
                    // The message is looked up by package code, this class's simple name and
                    // message id.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", "Please fill in this field.", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    component.requestFocusInWindow();
                }
                return false;
            }
        }
        return true;
    }

    public abstract String getFactualAppCode();

    /**
     * Called once per doNew and inserted into the list, so returning the same object twice would
     * make two list slots share one record.
     */
    public abstract Object getFactualNewEntityInstance();

    public abstract BindingGroup getFactualBindingGroup();

    /**
     * postInit sets its editable flag and refreshes the binding targets from it.
     */
    public abstract BooleanBean getFactualComponentAvailabilityController();

    /**
     * The edit buffer the form binds to; records are copied into and out of it, and it is never
     * itself placed in the list.
     */
    public abstract Object getFactualComponentBindingSource();

    public abstract DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar();

    /**
     * Same text as the strings passed with MSG_ID_1 and MSG_ID_2 to the message lookups.
     */
    public static final String MSG_ID_1 = "Do you want to keep the current record?";
    public static final String MSG_ID_2 = "Please fill in this field.";
}
