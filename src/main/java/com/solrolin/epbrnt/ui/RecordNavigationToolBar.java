/*
 * Lays out the record navigation buttons, a position field, the record editing buttons and an exit
 * button in one toolbar. Every button press becomes a RecordNavigationToolBarEvent carrying the
 * matching ActionType, which is delivered to each registered listener in registration order. The
 * owning dialog drives the toolbar the other way: it calls setActionState to switch which buttons
 * are enabled, and setPosition to update the position text. A listener that throws is logged and
 * its error shown to the user, and the remaining listeners still receive the event.
 */
package com.solrolin.epbrnt.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.event.RecordNavigationToolBarEvent;
import com.solrolin.epbrnt.event.RecordNavigationToolBarEvent.ActionType;
import com.solrolin.epbrnt.event.RecordNavigationToolBarListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JTextField;

/**
 * The toolbar of a master file detail dialog: move through the records (first, previous, next,
 * last, with the position), create, edit, delete, save or cancel a record, and exit. The action
 * state (viewing, editing, creating) decides which actions are enabled.
 */
public class RecordNavigationToolBar extends AbstractNavigationToolBar {

    private static final long serialVersionUID = 1L;

    /**
     * What the dialog is doing: showing records, editing one, or creating one.
     */
    public enum RecordNavigationToolBarActionState {
        VIEW, EDIT, NEW
    }

    /**
     * Copy-on-write, so a listener may add or remove listeners while fire is looping; that loop
     * keeps going over the list as it was when the event started.
     */
    private final List<RecordNavigationToolBarListener> listeners = new CopyOnWriteArrayList<RecordNavigationToolBarListener>();

    /**
     * The lambda given to each button only fires its ActionType; what the action actually does is
     * decided by the listeners.
     */
    public final JButton gotoFirstButton = createButton("|<", "First", e -> fire(ActionType.FIRST));
    public final JButton gotoPreviousButton = createButton("<", "Previous", e -> fire(ActionType.PREVIOUS));
    /**
     * Its text is written by setPosition.
     */
    public final JTextField positionTextField = createPositionTextField();
    public final JButton gotoNextButton = createButton(">", "Next", e -> fire(ActionType.NEXT));
    public final JButton gotoLastButton = createButton(">|", "Last", e -> fire(ActionType.LAST));
    public final JButton newButton = createButton("New", "New", e -> fire(ActionType.NEW));
    public final JButton editButton = createButton("Edit", "Edit", e -> fire(ActionType.EDIT));
    public final JButton deleteButton = createButton("Delete", "Delete", e -> fire(ActionType.DELETE));
    public final JButton saveButton = createButton("Save", "Save", e -> fire(ActionType.SAVE));
    public final JButton cancelButton = createButton("Cancel", "Cancel", e -> fire(ActionType.CANCEL));
    /**
     * Exit is left out of setActionState, so its enabled state is never changed there, whatever
     * the state.
     */
    public final JButton exitButton = createButton("Exit", "Exit", e -> fire(ActionType.EXIT));

    /**
     * The constructor's setActionState call makes the buttons agree with this initial VIEW.
     */
    private RecordNavigationToolBarActionState actionState = RecordNavigationToolBarActionState.VIEW;

    public RecordNavigationToolBar() {
        super();
        add(gotoFirstButton);
        add(gotoPreviousButton);
        add(positionTextField);
        add(gotoNextButton);
        add(gotoLastButton);
        addSeparator();
        add(newButton);
        add(editButton);
        add(deleteButton);
        add(saveButton);
        add(cancelButton);
        addSeparator();
        add(exitButton);
        // Applies VIEW's enablement once every button exists, so the buttons match actionState
        // from the start.
        setActionState(RecordNavigationToolBarActionState.VIEW);
    }

    public void addRecordNavigationToolBarListener(RecordNavigationToolBarListener listener) {
        // Nulls and duplicates are ignored, so a listener added twice still receives each event
        // once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeRecordNavigationToolBarListener(RecordNavigationToolBarListener listener) {
        // Removing null or a listener that was never added leaves the list unchanged.
        listeners.remove(listener);
    }

    public RecordNavigationToolBarActionState getActionState() {
        return actionState;
    }

    /**
     * Enables the actions of the state: moving, New, Edit and Delete while viewing; Save and
     * Cancel while editing or creating.
     */
    public void setActionState(RecordNavigationToolBarActionState actionState) {
        // Null is treated as VIEW, so getActionState never returns null.
        this.actionState = actionState == null ? RecordNavigationToolBarActionState.VIEW : actionState;
        // EDIT and NEW enable the same buttons; only VIEW against not-VIEW matters here.
        boolean viewing = this.actionState == RecordNavigationToolBarActionState.VIEW;
        gotoFirstButton.setEnabled(viewing);
        gotoPreviousButton.setEnabled(viewing);
        gotoNextButton.setEnabled(viewing);
        gotoLastButton.setEnabled(viewing);
        newButton.setEnabled(viewing);
        editButton.setEnabled(viewing);
        deleteButton.setEnabled(viewing);
        saveButton.setEnabled(!viewing);
        cancelButton.setEnabled(!viewing);
    }

    /**
     * Shows "position / count" (position from 1).
     */
    public void setPosition(int position, int count) {
        // The position is zero-based: position 4 with count 10 shows "5 / 10". A count of 0 shows
        // "0 / 0" whatever the position; otherwise the values are shown as given, without a range
        // check.
        positionTextField.setText(count == 0 ? "0 / 0" : (position + 1) + " / " + count);
    }

    private void fire(ActionType actionType) {
        // All listeners of this action receive the same event object.
        RecordNavigationToolBarEvent event = new RecordNavigationToolBarEvent(this, actionType);
        for (RecordNavigationToolBarListener listener : listeners) {
            // The try sits inside the loop, so one failing listener does not stop the later ones
            // from being called.
            try {
                listener.recordNavigationToolBarEventReceived(event);
            } catch (Throwable throwable) {
                // The throwable is logged at the level from EpbGlobalSetting and then shown. It is
                // not rethrown, so the button's handler never sees it.
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
}
