/*
 * Builds a fixed toolbar of navigation, New, Delete and Exit buttons and turns each click into a
 * call on every registered DetailRecordNavigationToolBarListener, passing the toolbar itself. It
 * keeps no record state: callers fill the position field and enable or disable buttons through the
 * getters. Listeners are kept in a CopyOnWriteArrayList, so one may be added or removed while a
 * click is being handled.
 */
package com.solrolin.epbrnt.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.event.DetailRecordNavigationToolBarListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JTextField;

/**
 * The toolbar of the line (detail) dialog of a document: move through the lines (first,
 * previous, next, last, with the position), add or delete a line, and exit.
 */
public class DetailRecordNavigationToolBar extends AbstractNavigationToolBar {

    private static final long serialVersionUID = 1L;

    private final List<DetailRecordNavigationToolBarListener> listeners = new CopyOnWriteArrayList<DetailRecordNavigationToolBarListener>();

    /**
     * Each lambda captures this but runs only on a click, after construction, so the toolbar is
     * complete by the time listeners receive it.
     */
    private final JButton gotoFirstButton = createButton("|<", "First", e -> fire(l -> l.doGotoFirst(this)));
    private final JButton gotoPreviousButton = createButton("<", "Previous", e -> fire(l -> l.doGotoPrevious(this)));
    private final JTextField positionTextField = createPositionTextField();
    private final JButton gotoNextButton = createButton(">", "Next", e -> fire(l -> l.doGotoNext(this)));
    private final JButton gotoLastButton = createButton(">|", "Last", e -> fire(l -> l.doGotoLast(this)));
    private final JButton newButton = createButton("New", "New line", e -> fire(l -> l.doNew(this)));
    private final JButton deleteButton = createButton("Delete", "Delete line", e -> fire(l -> l.doDelete(this)));
    private final JButton exitButton = createButton("Exit", "Exit", e -> fire(l -> l.doExit(this)));

    public DetailRecordNavigationToolBar() {
        super();
        // The order of adding sets the layout from left to right: navigation with the position
        // between previous and next, then New and Delete, then Exit.
        add(gotoFirstButton);
        add(gotoPreviousButton);
        add(positionTextField);
        add(gotoNextButton);
        add(gotoLastButton);
        addSeparator();
        add(newButton);
        add(deleteButton);
        addSeparator();
        add(exitButton);
    }

    public void addDetailRecordNavigationToolBarListener(DetailRecordNavigationToolBarListener listener) {
        // Null is ignored, so fire never meets a null listener.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeDetailRecordNavigationToolBarListener(DetailRecordNavigationToolBarListener listener) {
        listeners.remove(listener);
    }

    /**
     * Runs one action on each listener in the order added. A Throwable from one listener is logged
     * and shown to the user, and the next listener is still called, so one failing handler does
     * not stop the rest.
     */
    private void fire(Consumer<DetailRecordNavigationToolBarListener> action) {
        for (DetailRecordNavigationToolBarListener listener : listeners) {
            try {
                action.accept(listener);
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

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

    public JButton getDeleteButton() {
        return deleteButton;
    }

    public JButton getExitButton() {
        return exitButton;
    }
}
