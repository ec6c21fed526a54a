/*
 * Builds a fixed toolbar of navigation, document, output and input-helper buttons, turns each
 * click into a HeaderRecordNavigationToolBarEvent and sends it to the matching method of every
 * registered listener. Two bound properties, the editing flag and the document status, decide
 * which buttons are enabled: each setter stores the value, recomputes enablement, then fires a
 * property change. That logic never touches the navigation buttons, the position field or Exit, so
 * callers enable those and fill the position through the getters.
 */
package com.solrolin.epbrnt.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.event.HeaderRecordNavigationToolBarEvent;
import com.solrolin.epbrnt.event.HeaderRecordNavigationToolBarListener;
import com.solrolin.epbrnt.event.RecordNavigationToolBarEvent.ActionType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;

/**
 * The toolbar of a document header: move through the documents found (first, previous, next,
 * last, with the position), create, edit, save or cancel a document, refresh, print, and the
 * input helpers (transfer, general input, back to back, cart), and exit. Bound to the editing state
 * (specifiedComponentAvailability) and the status of the document (specifiedDocumentStatusFlg),
 * it enables the actions that apply: while editing Save, Cancel and the input helpers; otherwise
 * New, Refresh, Print and, for a document that can be edited (status Active, Approving or Lock,
 * as the header modules' doEdit accepts, or none), Edit.
 */
public class HeaderRecordNavigationToolBar extends AbstractNavigationToolBar {

    private static final long serialVersionUID = 1L;

    /**
     * Copy on write, so a handler may add or remove listeners while fire is iterating; the loop
     * sees the list as it was when the click began.
     */
    private final List<HeaderRecordNavigationToolBarListener> listeners = new CopyOnWriteArrayList<HeaderRecordNavigationToolBarListener>();

    /**
     * The lambdas only name an action type and fire maps it to the listener method, so each button
     * and its method must use the same ActionType.
     */
    private final JButton gotoFirstButton = createButton("|<", "First", e -> fire(ActionType.FIRST));
    private final JButton gotoPreviousButton = createButton("<", "Previous", e -> fire(ActionType.PREVIOUS));
    private final JTextField positionTextField = createPositionTextField();
    private final JButton gotoNextButton = createButton(">", "Next", e -> fire(ActionType.NEXT));
    private final JButton gotoLastButton = createButton(">|", "Last", e -> fire(ActionType.LAST));
    /**
     * Separator is JToolBar's own nested separator class; each is kept in a field and returned by
     * a getter, so callers can reach it along with the group of buttons it divides.
     */
    private final JSeparator separator1 = new Separator();
    private final JButton newButton = createButton("New", "New", e -> fire(ActionType.NEW));
    private final JButton editButton = createButton("Edit", "Edit", e -> fire(ActionType.EDIT));
    private final JButton saveButton = createButton("Save", "Save", e -> fire(ActionType.SAVE));
    private final JButton cancelButton = createButton("Cancel", "Cancel", e -> fire(ActionType.CANCEL));
    private final JSeparator separator2 = new Separator();
    private final JButton refreshButton = createButton("Refresh", "Refresh", e -> fire(ActionType.REFRESH));
    private final JButton printButton = createButton("Print", "Print", e -> fire(ActionType.PRINT));
    private final JSeparator separator3 = new Separator();
    private final JButton transferButton = createButton("Transfer", "Transfer", e -> fire(ActionType.TRANSFER));
    private final JButton generalInputButton = createButton("Input", "General input", e -> fire(ActionType.GENERAL_INPUT));
    private final JButton backToBackButton = createButton("B2B", "Back to back", e -> fire(ActionType.BACK_TO_BACK));
    private final JButton cartButton = createButton("Cart", "Cart", e -> fire(ActionType.CART));
    private final JSeparator separator4 = new Separator();
    private final JButton exitButton = createButton("Exit", "Exit", e -> fire(ActionType.EXIT));

    /**
     * Starts false, so a new toolbar is in browse mode.
     */
    private boolean specifiedComponentAvailability = false;
    /**
     * Null until set; refreshEnablements treats null as an editable status.
     */
    private Character specifiedDocumentStatusFlg;

    public HeaderRecordNavigationToolBar() {
        super();
        add(gotoFirstButton);
        add(gotoPreviousButton);
        add(positionTextField);
        add(gotoNextButton);
        add(gotoLastButton);
        add(separator1);
        add(newButton);
        add(editButton);
        add(saveButton);
        add(cancelButton);
        add(separator2);
        add(refreshButton);
        add(printButton);
        add(separator3);
        add(transferButton);
        add(generalInputButton);
        add(backToBackButton);
        add(cartButton);
        add(separator4);
        add(exitButton);
        // Called last, after every button exists, to set the browse-mode state: New, Edit, Refresh
        // and Print on; Save, Cancel and the four input helpers off.
        refreshEnablements();
    }

    public void addHeaderRecordNavigationToolBarListener(HeaderRecordNavigationToolBarListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeHeaderRecordNavigationToolBarListener(HeaderRecordNavigationToolBarListener listener) {
        listeners.remove(listener);
    }

    /**
     * True while the document is edited.
     */
    public boolean isSpecifiedComponentAvailability() {
        return specifiedComponentAvailability;
    }

    /**
     * Enablement is recomputed before the property change fires, so a PropertyChangeListener
     * already sees the buttons in their new state; setting the same value again fires no change
     * event.
     */
    public void setSpecifiedComponentAvailability(boolean specifiedComponentAvailability) {
        boolean old = this.specifiedComponentAvailability;
        this.specifiedComponentAvailability = specifiedComponentAvailability;
        refreshEnablements();
        firePropertyChange("specifiedComponentAvailability", old, specifiedComponentAvailability);
    }

    /**
     * The status of the document shown.
     */
    public Character getSpecifiedDocumentStatusFlg() {
        return specifiedDocumentStatusFlg;
    }

    /**
     * Works like the editing setter, and an equal non-null status fires no change event; changing
     * the status while editing alters nothing visible, since Edit is off whenever editing is true.
     */
    public void setSpecifiedDocumentStatusFlg(Character specifiedDocumentStatusFlg) {
        Character old = this.specifiedDocumentStatusFlg;
        this.specifiedDocumentStatusFlg = specifiedDocumentStatusFlg;
        refreshEnablements();
        firePropertyChange("specifiedDocumentStatusFlg", old, specifiedDocumentStatusFlg);
    }

    private void refreshEnablements() {
        boolean editing = specifiedComponentAvailability;
        // The status counts as editable when it is null or one of the characters of "ACL"; the
        // Character is unboxed to a char for indexOf, so 'A' gives 0 and is editable, while 'X'
        // gives -1 and is not.
        boolean editableStatus = specifiedDocumentStatusFlg == null || "ACL".indexOf(specifiedDocumentStatusFlg) >= 0;
        // Browse mode (editing false) enables New, Refresh, Print and, for an editable status,
        // Edit; edit mode enables Save, Cancel and the four input helpers. None of these ten
        // buttons is enabled in both modes.
        newButton.setEnabled(!editing);
        editButton.setEnabled(!editing && editableStatus);
        saveButton.setEnabled(editing);
        cancelButton.setEnabled(editing);
        refreshButton.setEnabled(!editing);
        printButton.setEnabled(!editing);
        transferButton.setEnabled(editing);
        generalInputButton.setEnabled(editing);
        backToBackButton.setEnabled(editing);
        cartButton.setEnabled(editing);
    }

    /**
     * Builds one event per click and shares it among all listeners. Each listener gets the method
     * named by the action type, and a Throwable from one is logged and shown to the user before
     * the next listener is called.
     */
    private void fire(ActionType actionType) {
        HeaderRecordNavigationToolBarEvent event = new HeaderRecordNavigationToolBarEvent(this, actionType);
        for (HeaderRecordNavigationToolBarListener listener : listeners) {
            try {
                // Each case ends in break, so one click calls exactly one method per listener.
                switch (actionType) {
                    case FIRST:
                        listener.firstActionPerformed(event);
                        break;
                    case PREVIOUS:
                        listener.previousActionPerformed(event);
                        break;
                    case NEXT:
                        listener.nextActionPerformed(event);
                        break;
                    case LAST:
                        listener.lastActionPerformed(event);
                        break;
                    case NEW:
                        listener.newActionPerformed(event);
                        break;
                    case EDIT:
                        listener.editActionPerformed(event);
                        break;
                    case SAVE:
                        listener.saveActionPerformed(event);
                        break;
                    case CANCEL:
                        listener.cancelActionPerformed(event);
                        break;
                    case REFRESH:
                        listener.refreshActionPerformed(event);
                        break;
                    case PRINT:
                        listener.printActionPerformed(event);
                        break;
                    case TRANSFER:
                        listener.transferActionPerformed(event);
                        break;
                    case GENERAL_INPUT:
                        listener.generalInputActionPerformed(event);
                        break;
                    case BACK_TO_BACK:
                        listener.backToBackActionPerformed(event);
                        break;
                    case CART:
                        listener.cartActionPerformed(event);
                        break;
                    // EXIT reaches this default branch, as it is the one action type the buttons
                    // fire that no case names.
                    default:
                        listener.exitActionPerformed(event);
                        break;
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * The getters hand out the live components, so a caller may relabel, hide or enable them; a
     * later refreshEnablements call overrides the enabled state of the ten buttons it manages.
     */
    public JButton getGotoFirstButton() {
        return gotoFirstButton;
    }

    public JButton getGotoPreviousButton() {
        return gotoPreviousButton;
    }

    public JButton getGotoNextButton() {
        return gotoNextButton;
    }

    public JButton getGotoLastButton() {
        return gotoLastButton;
    }

    public JTextField getPositionTextField() {
        return positionTextField;
    }

    public JButton getNewButton() {
        return newButton;
    }

    public JButton getEditButton() {
        return editButton;
    }

    public JButton getSaveButton() {
        return saveButton;
    }

    public JButton getCancelButton() {
        return cancelButton;
    }

    public JButton getRefreshButton() {
        return refreshButton;
    }

    public JButton getPrintButton() {
        return printButton;
    }

    public JButton getTransferButton() {
        return transferButton;
    }

    public JButton getGeneralInputButton() {
        return generalInputButton;
    }

    public JButton getBackToBackButton() {
        return backToBackButton;
    }

    public JButton getCartButton() {
        return cartButton;
    }

    public JButton getExitButton() {
        return exitButton;
    }

    /**
     * The separators are returned as the live components, like the buttons above.
     */
    public JSeparator getSeparator1() {
        return separator1;
    }

    public JSeparator getSeparator2() {
        return separator2;
    }

    public JSeparator getSeparator3() {
        return separator3;
    }

    public JSeparator getSeparator4() {
        return separator4;
    }
}
