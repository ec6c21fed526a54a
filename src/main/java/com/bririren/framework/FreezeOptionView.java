/*
 * A modal dialog asks how many leading columns of a block table to freeze, offering preset buttons
 * for 0 to 4 columns and a spinner limited to 0 to 10 with OK and Cancel. showFreezeOptionDialog
 * builds the view and finds the nearest enclosing JDialog of the caller to own the new dialog. It
 * routes the window close button through the cancel action. Each preset action writes its count
 * into the shared spinner model and then takes the same OK path, which commits the spinner text
 * and passes the count to BlockTablePM.freezeColumn. Only a successful freeze calls
 * cleanUpAndDisposeContainer. Enter and Escape are bound to OK and Cancel for the whole focused
 * window.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.ParseException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class FreezeOptionView extends View {

    /**
     * The dialog is modal, so setVisible(true) at the end does not return until the dialog is
     * hidden, and the class lock is held for as long as the dialog is open.
     */
    public static synchronized void showFreezeOptionDialog(
            final View parentView,
            final BlockTablePM blockTablePM) {
        final FreezeOptionView freezeOptionView = new FreezeOptionView(blockTablePM);
        JDialog parentDialog = null;
        Container container = parentView;
        // The walk starts at the parent of parentView, not at parentView itself, and stops at the
        // first JDialog ancestor. A null parentView, or a chain with no dialog, leaves
        // parentDialog null.
        while (true) {
            container = container == null ? null : container.getParent();
            if (container == null) {
                break;
            }
            if (container instanceof JDialog) {
                parentDialog = (JDialog) container;
                break;
            }
        }
        final JDialog dialog;
        // The cast picks the Frame-owner constructor; a null owner makes Swing supply its shared
        // hidden frame, so the dialog still blocks input as a modal window.
        if (parentDialog == null) {
            dialog = new JDialog((Frame) null, true);
        } else {
            dialog = new JDialog(parentDialog, true);
        }
        // Disabling the default close lets the listener below send the title-bar close through
        // cancelAction, so closing behaves exactly like the Cancel button and the Escape key.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // A null event is enough because doCancel never reads the event.
                freezeOptionView.cancelAction.actionPerformed(null);
            }
        });
        dialog.getContentPane().add(freezeOptionView);
        // pack must come first so the dialog has its final size when setLocationRelativeTo(null)
        // centres it on the screen.
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // The title is the NAME value of the model's freeze action, so the dialog heading reads
        // the same as that action's label.
        dialog.setTitle((String) blockTablePM.getFreezeAction().getValue(Action.NAME));
        dialog.setVisible(true);
    }

    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(FreezeOptionView.class);
    /**
     * INITIAL only seeds the model; postInit overwrites it with the table's current frozen count.
     */
    private static final int INITIAL = 0;
    private static final int MIN = 0;
    private static final int MAX = 10;
    private static final int STEP = 1;
    private final ResourceBundle bundle = BundleGetter.getBundle();
    /**
     * One model is shared by the spinner and all preset actions, so a preset button simply writes
     * its count here before the common OK path reads it back.
     */
    private final SpinnerNumberModel spinnerNumberModel
            = new SpinnerNumberModel(INITIAL, MIN, MAX, STEP);
    /**
     * Supplies the current frozen count when the view opens and receives the chosen count on OK.
     */
    private final BlockTablePM clientBlockTablePM;
    private final Action doNotFreezeAction;
    private final Action freezeOneColumnAction;
    private final Action freezeTwoColumnsAction;
    private final Action freezeThreeColumnsAction;
    private final Action freezeFourColumnsAction;
    private final Action okAction;
    private final Action cancelAction;

    /**
     * The actions must exist before postInit runs, because postInit attaches them to the buttons
     * and key bindings; building them afterwards would leave those null.
     */
    private FreezeOptionView(final BlockTablePM blockTablePM) {
        clientBlockTablePM = blockTablePM;
        // Each preset action passes a fixed count, here 0, to doFreezeColumn.
        doNotFreezeAction = new AbstractAction(bundle.
                getString("ACTION_DO_NOT_FREEZE")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doFreezeColumn(0);
            }
        };
        freezeOneColumnAction = new AbstractAction(bundle.
                getString("ACTION_FREEZE_ONE_COLUMN")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doFreezeColumn(1);
            }
        };
        freezeTwoColumnsAction = new AbstractAction(bundle.
                getString("ACTION_FREEZE_TWO_COLUMNS")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doFreezeColumn(2);
            }
        };
        freezeThreeColumnsAction = new AbstractAction(bundle.
                getString("ACTION_FREEZE_THREE_COLUMNS")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doFreezeColumn(3);
            }
        };
        freezeFourColumnsAction = new AbstractAction(bundle.
                getString("ACTION_FREEZE_FOUR_COLUMNS")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doFreezeColumn(4);
            }
        };
        okAction = new AbstractAction(bundle.
                getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.
                getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // initComponents creates the Swing components that postInit then configures, so this order
        // is required.
        initComponents();
        postInit();
    }

    private void postInit() {
        // The model is filled before it is attached to the spinner, so the spinner first shows the
        // table's existing frozen count.
        spinnerNumberModel.setValue(clientBlockTablePM.getFreezedColumnCount());
        countSpinner.setModel(spinnerNumberModel);
        // setAction replaces the fixed English texts set in initComponents with the localized
        // action names from the bundle.
        doNotFreezeButton.setAction(doNotFreezeAction);
        freezeOneColumnButton.setAction(freezeOneColumnAction);
        freezeTwoColumnsButton.setAction(freezeTwoColumnsAction);
        freezeThreeColumnsButton.setAction(freezeThreeColumnsAction);
        freezeFourColumnsButton.setAction(freezeFourColumnsAction);
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // The number editor is installed after the model is attached, because
        // JSpinner.NumberEditor rejects a spinner whose model is not a SpinnerNumberModel.
        countSpinner.setEditor(new JSpinner.NumberEditor(countSpinner));

        // WHEN_IN_FOCUSED_WINDOW makes Enter and Escape work wherever focus sits in the dialog,
        // not only when this panel itself has focus.
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
                put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
                put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);

        // This localized label replaces the placeholder text that initComponents set.
        countLabel.setText(bundle.getString("STRING_COLUMNS_TO_FREEZE"));
    }

    /**
     * For example, "Freeze 2 columns" sets the model to 2, and doOK then calls freezeColumn(2).
     */
    private void doFreezeColumn(int columnsToFreeze) {
        spinnerNumberModel.setValue(columnsToFreeze);
        doOK();
    }

    private void doOK() {
        try {
            // commitEdit pushes any text typed into the spinner field into the model before it is
            // read. If the text cannot be parsed, the error is logged and the dialog stays open
            // without freezing anything.
            countSpinner.commitEdit();
        } catch (ParseException ex) {
            LOG.error("error commiting edit", ex);
            return;
        }
        final int numberOfColumns = spinnerNumberModel.getNumber().
                intValue();
        final boolean succeeded = clientBlockTablePM.
                freezeColumn(numberOfColumns);
        // When freezeColumn reports failure, the dialog stays open so the user can choose another
        // count or cancel.
        if (!succeeded) {
            return;
        }
        FreezeOptionView.super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        // Cancel leaves the table's freeze state unchanged and only closes the dialog.
        FreezeOptionView.super.cleanUpAndDisposeContainer();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // The two dummy labels have no text; in the layout they span the full width at the top and
        // bottom and serve only as spacers.
        dummyLabel1 = new JLabel();
        doNotFreezeButton = new JButton();
        separator1 = new JSeparator();
        freezeOneColumnButton = new JButton();
        freezeTwoColumnsButton = new JButton();
        freezeThreeColumnsButton = new JButton();
        freezeFourColumnsButton = new JButton();
        separator2 = new JSeparator();
        countLabel = new JLabel();
        countSpinner = new JSpinner();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();

        setBackground(new Color(255, 204, 204));

        doNotFreezeButton.setText("Do not freeze");
        doNotFreezeButton.setFocusPainted(false);
        // The preset buttons cannot take focus, so keyboard focus moves only among the spinner and
        // the OK and Cancel buttons.
        doNotFreezeButton.setFocusable(false);
        doNotFreezeButton.setOpaque(false);

        freezeOneColumnButton.setText("Freeze 1 column");
        freezeOneColumnButton.setFocusPainted(false);
        freezeOneColumnButton.setFocusable(false);
        freezeOneColumnButton.setOpaque(false);

        freezeTwoColumnsButton.setText("Freeze 2 columns");
        freezeTwoColumnsButton.setFocusPainted(false);
        freezeTwoColumnsButton.setFocusable(false);
        freezeTwoColumnsButton.setOpaque(false);

        freezeThreeColumnsButton.setText("Freeze 3 columns");
        freezeThreeColumnsButton.setFocusPainted(false);
        freezeThreeColumnsButton.setFocusable(false);
        freezeThreeColumnsButton.setOpaque(false);

        freezeFourColumnsButton.setText("Freeze 4 columns");
        freezeFourColumnsButton.setFocusPainted(false);
        freezeFourColumnsButton.setFocusable(false);
        freezeFourColumnsButton.setOpaque(false);

        countLabel.setText("Columns to freeze");

        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);

        // Horizontally, every button, separator and the label-and-spinner row stretch across the
        // same column between the container gaps. Only the OK and Cancel pair is kept at its
        // preferred width.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(separator2, GroupLayout.Alignment.TRAILING)
                    .addComponent(separator1, GroupLayout.Alignment.TRAILING)
                    .addComponent(doNotFreezeButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(freezeOneColumnButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(freezeTwoColumnsButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(freezeThreeColumnsButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(freezeFourColumnsButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(countLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(countSpinner)))
                .addContainerGap())
        );
        // Linking the widths gives OK and Cancel the same width, the larger of their preferred
        // sizes.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Vertically the order is spacer, "do not freeze", separator, the four preset buttons,
        // separator, the count row, the OK and Cancel row, and spacer. Unrelated gaps set the
        // groups apart.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addComponent(doNotFreezeButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(separator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(freezeOneColumnButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(freezeTwoColumnsButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(freezeThreeColumnsButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(freezeFourColumnsButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(separator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(countSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2))
        );
        // Linking the heights makes every button and the spinner as tall as the tallest of them,
        // so the rows line up evenly.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, countSpinner, doNotFreezeButton, freezeFourColumnsButton, freezeOneColumnButton, freezeThreeColumnsButton, freezeTwoColumnsButton, okButton});

    }

    /**
     * These fields are assigned only in initComponents, so they are null until the constructor has
     * called it; postInit depends on that order.
     */
    private JButton cancelButton;
    private JLabel countLabel;
    private JSpinner countSpinner;
    private JButton doNotFreezeButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton freezeFourColumnsButton;
    private JButton freezeOneColumnButton;
    private JButton freezeThreeColumnsButton;
    private JButton freezeTwoColumnsButton;
    private JButton okButton;
    private JSeparator separator1;
    private JSeparator separator2;
}
