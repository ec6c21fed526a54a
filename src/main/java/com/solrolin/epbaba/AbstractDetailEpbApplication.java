/*
 * Runs a modal dialog that edits a list of entity records one at a time through a record
 * navigation toolbar. prepare supplies the list, the start position and the start state.
 * showCurrent copies the current element into the subclass's binding source and rebinds, so edits
 * on the form stay off the list until they are saved. doSave builds a fresh entity from the form,
 * persists it and puts it into the list; doDelete removes the record from the database and the
 * list; cancelling refills the form from the list. setActionState keeps the toolbar state and
 * field editability in step, and currentRecordChanged tells subclasses after every change.
 */
package com.solrolin.epbaba;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.event.RecordNavigationToolBarEvent;
import com.solrolin.epbrnt.event.RecordNavigationToolBarListener;
import com.solrolin.epbrnt.ui.RecordNavigationToolBar;
import com.solrolin.epbrnt.ui.RecordNavigationToolBar.RecordNavigationToolBarActionState;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.jdesktop.beansbinding.BindingGroup;

/**
 * The detail dialog of a master file record: the subclass's form shows one record of the list it
 * is given (prepare), copied into the form's binding source; its record navigation toolbar moves
 * through the list, creates, edits, deletes, saves or cancels. Records are written to the
 * database when saved.
 */
public abstract class AbstractDetailEpbApplication extends JDialog implements EpbApplication, RecordNavigationToolBarListener {

    private static final long serialVersionUID = 1L;

    /**
     * The field is final and overWriteApplicationHomeVariable copies into it, so any object given
     * this reference keeps seeing the current values.
     */
    protected final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Source of the values for the referencing field mapping on new records; it may be null.
     */
    protected Object referencingEntityInstance;
    protected Class controlledEntityClass;
    /**
     * The list given to prepare is kept, not copied, so saves and deletes change the caller's list
     * too.
     */
    protected List controlledEntityInstances = new ArrayList();
    /**
     * -1 means there is no record; any other value is an index into controlledEntityInstances.
     */
    protected int currentPosition = -1;

    /**
     * Returned by getOutputs; nothing in this class adds entries.
     */
    private final Map<String, Object> outputs = new HashMap<String, Object>();
    private RecordNavigationToolBarActionState actionState = RecordNavigationToolBarActionState.VIEW;
    /**
     * Set by every successful save or delete, and never reset.
     */
    private boolean contentSaved;
    private String[] masterSendOutColumnNames = new String[0];
    private Object[] masterSendOutColumnValues = new Object[0];
    private String[] referencingFieldNames = new String[0];
    private String[] referencedFieldNames = new String[0];

    protected AbstractDetailEpbApplication() {
        // Modal and owned by the shell frame, so the caller blocks while the dialog is shown.
        super(EpbSharedObjects.getShellFrame(), true);
        applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
        applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        // The app code defaults to the subclass's simple name.
        applicationHomeVariable.setHomeAppCode(getClass().getSimpleName());
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                // Closing the window discards unsaved edits the same way Cancel does.
                cancelEditing();
            }
        });
    }

    /**
     * The object the form's fields are bound to.
     */
    protected abstract Object getFactualComponentBindingSource();

    protected abstract void setFactualComponentBindingSource(Object bindingSource);

    /**
     * Switches the form's fields between viewing and editing.
     */
    protected abstract BooleanBean getFactualComponentAvailabilityController();

    protected abstract BindingGroup getFactualBindingGroup();

    protected abstract RecordNavigationToolBar getFactualRecordNavigationToolBar();

    /**
     * Fields (names) and values every new record gets (none unless overridden).
     */
    protected String[] getFactualSendOutColumnNames() {
        return new String[0];
    }

    protected Object[] getFactualSendOutColumnValues() {
        return new Object[0];
    }

    /**
     * A new record (an instance of the controlled entity class unless overridden).
     */
    protected Object getFactualNewEntityInstance() {
        try {
            // Needs a no-argument constructor. With no class, or on any failure, the error is
            // logged and null is returned, and doNew then does nothing.
            return controlledEntityClass == null ? null : controlledEntityClass.getDeclaredConstructor().newInstance();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            return null;
        }
    }

    /**
     * Connects the toolbar; subclasses call it at the end of their set-up.
     */
    public void postInit() {
        // Registers this dialog for toolbar events and starts with the fields read-only; prepare
        // then sets the real state.
        RecordNavigationToolBar recordNavigationToolBar = getFactualRecordNavigationToolBar();
        if (recordNavigationToolBar != null) {
            recordNavigationToolBar.addRecordNavigationToolBarListener(this);
        }
        setEditable(false);
    }

    /**
     * Gives the dialog its records and the record (position) and state to start with; the
     * referencing instance is the master record of line records.
     */
    public void prepare(Class controlledEntityClass, List controlledEntityInstances, int initialPosition, RecordNavigationToolBarActionState initialActionState, Object referencingEntityInstance) {
        this.controlledEntityClass = controlledEntityClass;
        this.controlledEntityInstances = controlledEntityInstances == null ? new ArrayList() : controlledEntityInstances;
        this.referencingEntityInstance = referencingEntityInstance;
        // Example: with 3 records, position 5 gives 2 and position -1 gives 0; an empty list gives
        // -1.
        this.currentPosition = this.controlledEntityInstances.isEmpty() ? -1 : Math.max(0, Math.min(initialPosition, this.controlledEntityInstances.size() - 1));
        if (initialActionState == RecordNavigationToolBarActionState.NEW) {
            doNew();
        } else {
            showCurrent();
            // EDIT is honoured only when there is a record. NEW has already gone to doNew, and any
            // other state becomes VIEW.
            setActionState(initialActionState == RecordNavigationToolBarActionState.EDIT && currentPosition >= 0
                    ? RecordNavigationToolBarActionState.EDIT : RecordNavigationToolBarActionState.VIEW);
        }
    }

    /**
     * Fields (names) and values the master application gives every new record.
     */
    public void setSendOutValues(String[] names, Object[] values) {
        // Null arrays become empty. When the values array is shorter than the names, doNew uses
        // null for the missing values.
        this.masterSendOutColumnNames = names == null ? new String[0] : names;
        this.masterSendOutColumnValues = values == null ? new Object[0] : values;
    }

    /**
     * Fields of new records (referencedFieldNames) that take the values of fields of the
     * referencing (master) instance (referencingFieldNames).
     */
    public void setReferencingFieldMapping(String[] referencingFieldNames, String[] referencedFieldNames) {
        // Names are paired by index, and the extra names in the longer array are ignored.
        this.referencingFieldNames = referencingFieldNames == null ? new String[0] : referencingFieldNames;
        this.referencedFieldNames = referencedFieldNames == null ? new String[0] : referencedFieldNames;
    }

    /**
     * True when a record was saved or deleted while the dialog was open.
     */
    public boolean isContentSaved() {
        return contentSaved;
    }

    @Override
    public void recordNavigationToolBarEventReceived(RecordNavigationToolBarEvent recordNavigationToolBarEvent) {
        // Any failure of an action is logged and shown to the user, and the dialog stays open in
        // its current state.
        try {
            switch (recordNavigationToolBarEvent.getActionType()) {
                case FIRST:
                    moveTo(0);
                    break;
                case PREVIOUS:
                    // moveTo clamps out-of-range positions, so PREVIOUS on the first record and
                    // NEXT on the last one stay where they are.
                    moveTo(currentPosition - 1);
                    break;
                case NEXT:
                    moveTo(currentPosition + 1);
                    break;
                case LAST:
                    moveTo(controlledEntityInstances.size() - 1);
                    break;
                case NEW:
                    doNew();
                    break;
                case EDIT:
                    // Edit needs a current record; with none, the event is ignored.
                    if (currentPosition >= 0) {
                        setActionState(RecordNavigationToolBarActionState.EDIT);
                    }
                    break;
                case DELETE:
                    doDelete();
                    break;
                case SAVE:
                    doSave();
                    break;
                case CANCEL:
                    cancelEditing();
                    break;
                case EXIT:
                    // Pending edits are discarded before the dialog is disposed.
                    cancelEditing();
                    dispose();
                    break;
                default:
                    break;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The record shown changed (moved, created, saved); subclasses of complex details refresh
     * their lines.
     */
    protected void currentRecordChanged(Object currentEntityInstance) {
    }

    protected Object getCurrentEntityInstance() {
        // Returns null for -1 or for any index outside the list.
        return currentPosition >= 0 && currentPosition < controlledEntityInstances.size() ? controlledEntityInstances.get(currentPosition) : null;
    }

    protected RecordNavigationToolBarActionState getActionState() {
        return actionState;
    }

    private void moveTo(int position) {
        // On an empty list the position stays as it is and nothing is redrawn.
        if (controlledEntityInstances.isEmpty()) {
            return;
        }
        currentPosition = Math.max(0, Math.min(position, controlledEntityInstances.size() - 1));
        showCurrent();
    }

    /**
     * Fills the form from the current record, or clears it when there is none, then rebinds and
     * updates the toolbar's position and count. Subclasses are notified last, with the record or
     * with null.
     */
    private void showCurrent() {
        Object bindingSource = getFactualComponentBindingSource();
        Object current = getCurrentEntityInstance();
        if (bindingSource != null) {
            if (current == null) {
                EpbBeansUtility.eraseContent(bindingSource);
            } else {
                EpbBeansUtility.tryToCopyContent(current, bindingSource);
            }
            refreshBindings();
        }
        RecordNavigationToolBar recordNavigationToolBar = getFactualRecordNavigationToolBar();
        if (recordNavigationToolBar != null) {
            recordNavigationToolBar.setPosition(currentPosition, controlledEntityInstances.size());
        }
        currentRecordChanged(current);
    }

    @SuppressWarnings("unchecked")
    private void doNew() {
        Object newEntityInstance = getFactualNewEntityInstance();
        if (newEntityInstance == null) {
            return;
        }
        // Values are applied in three passes: the master's send-out values, then the subclass's,
        // then fields copied from the referencing record. A field named in more than one pass is
        // written last by the later pass, and missing values are null.
        for (int i = 0; i < masterSendOutColumnNames.length; i++) {
            EpbBeansUtility.inject(newEntityInstance, masterSendOutColumnNames[i], i < masterSendOutColumnValues.length ? masterSendOutColumnValues[i] : null);
        }
        String[] names = getFactualSendOutColumnNames();
        Object[] values = getFactualSendOutColumnValues();
        for (int i = 0; names != null && i < names.length; i++) {
            EpbBeansUtility.inject(newEntityInstance, names[i], values != null && i < values.length ? values[i] : null);
        }
        // Runs only when there is a referencing record, and only up to the shorter of the two name
        // arrays. For example, 2 referencing and 3 referenced names map only the first two.
        for (int i = 0; referencingEntityInstance != null && i < referencingFieldNames.length && i < referencedFieldNames.length; i++) {
            EpbBeansUtility.inject(newEntityInstance, referencedFieldNames[i], EpbBeansUtility.parse(referencingEntityInstance, referencingFieldNames[i]));
        }
        Object bindingSource = getFactualComponentBindingSource();
        if (bindingSource != null) {
            // Erasing first clears anything from the previously shown record that the copy leaves
            // untouched.
            EpbBeansUtility.eraseContent(bindingSource);
            EpbBeansUtility.tryToCopyContent(newEntityInstance, bindingSource);
            refreshBindings();
        }
        // NEW is set before subclasses are notified, so they see the unsaved record while in NEW
        // state.
        setActionState(RecordNavigationToolBarActionState.NEW);
        currentRecordChanged(newEntityInstance);
    }

    @SuppressWarnings("unchecked")
    private void doSave() throws Exception {
        Object bindingSource = getFactualComponentBindingSource();
        if (bindingSource == null || controlledEntityClass == null) {
            return;
        }
        // A fresh instance is saved, never the form object itself. In EDIT it first takes the
        // stored record's values so that fields not on the form are kept, then the form's values
        // are copied over them.
        Object entityInstance = controlledEntityClass.getDeclaredConstructor().newInstance();
        if (actionState == RecordNavigationToolBarActionState.EDIT && getCurrentEntityInstance() != null) {
            EpbBeansUtility.tryToCopyContent(getCurrentEntityInstance(), entityInstance);
        }
        EpbBeansUtility.tryToCopyContent(bindingSource, entityInstance);
        // If persisting throws, the list, the position and the state are left unchanged, and the
        // form keeps its edits.
        EntityPersister.save(entityInstance, applicationHomeVariable);
        if (actionState == RecordNavigationToolBarActionState.NEW) {
            // A new record is appended and becomes current; an edited record replaces its list
            // element.
            controlledEntityInstances.add(entityInstance);
            currentPosition = controlledEntityInstances.size() - 1;
        } else {
            controlledEntityInstances.set(currentPosition, entityInstance);
        }
        contentSaved = true;
        // VIEW is set before showCurrent so that subclasses are told about the saved record.
        setActionState(RecordNavigationToolBarActionState.VIEW);
        showCurrent();
    }

    private void doDelete() throws Exception {
        Object current = getCurrentEntityInstance();
        if (current == null) {
            return;
        }
        // Only an explicit Yes deletes; closing the prompt counts as No.
        if (JOptionPane.showConfirmDialog(this, "Delete this record?", "Delete", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION) {
            return;
        }
        // The database row is deleted by the record's key before the list element is removed, so a
        // failed delete leaves the list as it was.
        EntityPersister.delete(controlledEntityClass, EpbBeansUtility.parseRecKey(current));
        controlledEntityInstances.remove(currentPosition);
        contentSaved = true;
        // Keeps the same index, or moves to the new last one. Deleting index 2 of 3 leaves index
        // 1; deleting the only record gives -1 and an empty form.
        currentPosition = Math.min(currentPosition, controlledEntityInstances.size() - 1);
        showCurrent();
    }

    private void cancelEditing() {
        // In VIEW there is nothing to discard. Otherwise the form is refilled from the list, which
        // drops the edits, and VIEW is set first so subclasses receive the record.
        if (actionState != RecordNavigationToolBarActionState.VIEW) {
            setActionState(RecordNavigationToolBarActionState.VIEW);
            showCurrent();
        }
    }

    private void setActionState(RecordNavigationToolBarActionState actionState) {
        this.actionState = actionState;
        RecordNavigationToolBar recordNavigationToolBar = getFactualRecordNavigationToolBar();
        if (recordNavigationToolBar != null) {
            recordNavigationToolBar.setActionState(actionState);
        }
        // Fields are editable in NEW and EDIT, and read-only in VIEW.
        setEditable(actionState != RecordNavigationToolBarActionState.VIEW);
    }

    private void setEditable(boolean editable) {
        BooleanBean booleanBean = getFactualComponentAvailabilityController();
        if (booleanBean != null) {
            booleanBean.setEditable(editable);
        }
    }

    private void refreshBindings() {
        BindingGroup bindingGroup = getFactualBindingGroup();
        if (bindingGroup != null) {
            // Unbinding and binding again makes the bound components re-read the binding source
            // after its content was replaced in place.
            bindingGroup.unbind();
            bindingGroup.bind();
        }
    }

    // ---------------------------------------------------------------- EpbApplication

    @Override
    public String getAppCode() {
        return applicationHomeVariable.getHomeAppCode();
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public void setParameters(Map<String, Object> parameters) {
    }

    @Override
    public Map<String, Object> getOutputs() {
        return outputs;
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable != null) {
            // Copies into the existing holder rather than replacing it, so objects already given
            // the holder see the new values.
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, this.applicationHomeVariable);
        }
    }
}
