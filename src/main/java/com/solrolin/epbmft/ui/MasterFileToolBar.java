/*
 * Builds a fixed, non-floating toolbar of nine text buttons and two separators, and forwards each
 * press to every registered listener by calling the matching MasterFileToolBarListener method.
 * Each button is created with a method reference naming its callback, so createButton and fire
 * form the only dispatch path. The getters hand out the components so screens can hide, disable or
 * relabel them. The listener list is the only state the buttons share.
 */
package com.solrolin.epbmft.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmft.event.MasterFileToolBarListener;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Insets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JSeparator;
import javax.swing.JToolBar;

/**
 * The toolbar over the list of a master file (or of the lines under a master record): new, edit,
 * delete, view, duplicate and copy a record, find, print and export.
 */
public class MasterFileToolBar extends JToolBar {

    private static final long serialVersionUID = 1L;

    /**
     * Copy-on-write, so a listener that adds or removes listeners during dispatch does not break
     * the loop in fire. The change takes effect from the next press.
     */
    private final List<MasterFileToolBarListener> listeners = new CopyOnWriteArrayList<MasterFileToolBarListener>();

    /**
     * Field initialisers run before the constructor body, so every button exists by the time the
     * constructor adds it.
     */
    private final JButton newButton = createButton("New", MasterFileToolBarListener::doNew);
    private final JButton editButton = createButton("Edit", MasterFileToolBarListener::doEdit);
    private final JButton deleteButton = createButton("Delete", MasterFileToolBarListener::doDelete);
    private final JButton viewButton = createButton("View", MasterFileToolBarListener::doView);
    private final JButton duplicateButton = createButton("Duplicate", MasterFileToolBarListener::doDuplicate);
    private final JButton copyButton = createButton("Copy", MasterFileToolBarListener::doCopy);
    private final JButton findButton = createButton("Find", MasterFileToolBarListener::doFind);
    private final JButton printButton = createButton("Print", MasterFileToolBarListener::doPrint);
    private final JButton exportButton = createButton("Export", MasterFileToolBarListener::doExport);
    private final JSeparator separator1 = new Separator();
    private final JSeparator separator2 = new Separator();

    public MasterFileToolBar() {
        super();
        setFloatable(false);
        setRollover(true);
        add(newButton);
        add(editButton);
        add(deleteButton);
        add(viewButton);
        add(duplicateButton);
        add(copyButton);
        // The separators split the record actions from Find, and Find from print and export.
        add(separator1);
        add(findButton);
        add(separator2);
        add(printButton);
        add(exportButton);
    }

    public void addMasterFileToolBarListener(MasterFileToolBarListener listener) {
        // Nulls are ignored, so fire never calls a method on null. The same listener added twice
        // is called twice per press.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeMasterFileToolBarListener(MasterFileToolBarListener listener) {
        // Removes one occurrence; removing a listener that was never added does nothing.
        listeners.remove(listener);
    }

    private JButton createButton(String text, Consumer<MasterFileToolBarListener> action) {
        JButton button = new JButton(text);
        button.setToolTipText(text);
        // The button is not focusable, so clicking it leaves keyboard focus where it was.
        button.setFocusable(false);
        button.setMargin(new Insets(1, 4, 1, 4));
        button.addActionListener(e -> fire(action));
        return button;
    }

    /**
     * Each listener is called in registration order inside its own try. One listener's exception
     * is logged and shown to the user, and the remaining listeners still run.
     */
    private void fire(Consumer<MasterFileToolBarListener> action) {
        for (MasterFileToolBarListener listener : listeners) {
            try {
                action.accept(listener);
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    public JButton getNewButton() {
        return newButton;
    }

    public JButton getEditButton() {
        return editButton;
    }

    public JButton getDeleteButton() {
        return deleteButton;
    }

    public JButton getViewButton() {
        return viewButton;
    }

    public JButton getDuplicateButton() {
        return duplicateButton;
    }

    public JButton getCopyButton() {
        return copyButton;
    }

    public JButton getFindButton() {
        return findButton;
    }

    public JButton getPrintButton() {
        return printButton;
    }

    public JButton getExportButton() {
        return exportButton;
    }

    public JSeparator getSeparator1() {
        return separator1;
    }

    public JSeparator getSeparator2() {
        return separator2;
    }
}
