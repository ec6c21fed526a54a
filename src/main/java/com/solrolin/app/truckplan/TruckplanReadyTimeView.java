/*
 * Collects a ready time and a dly date in a modal dialog and returns them to the caller as a map
 * of strings. showDialog builds the view, wraps it in a modal JDialog and blocks on setVisible
 * until doOK or doCancel disposes the container, then reads the cancelled flag and both field
 * values. The constructor must create the three actions before initComponents and postInit run,
 * because postInit binds them to the buttons and to the Enter and Escape keys. The ready time is
 * typed or picked from a timeslot list-of-values dialog, and doOK normalizes it through
 * BusinessUtility before it accepts.
 */
package com.solrolin.app.truckplan;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.utl.BusinessUtility;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Builds on the framework View, which supplies the key-stroke constants and
 * cleanUpAndDisposeContainer used below.
 */
public class TruckplanReadyTimeView extends View {

    private static final Log LOG = LogFactory.getLog(TruckplanReadyTimeView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("truckplan", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    private final Action selectReadyTimeAction;
    private final ApplicationHome applicationHome;
    private static final String EMPTY = "";
    /**
     * Private copy of the caller's parameters; postInit reads only the DLY_DATE entry from it.
     */
    private final Map<String, Object> parametersMap = new HashMap<String, Object>();
    /**
     * Dates leave the dialog as a four-digit year, two-digit month and two-digit day joined by
     * hyphens.
     */
    private static final SimpleDateFormat DATEFORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Starts true so that any close which never reaches doOK's success path reports the dialog as
     * cancelled.
     */
    private boolean cancelled = true;


    /**
     * Returns CANCELLED as "Y" or "N", plus READY_TIME and DLY_DATE; the two values are read even
     * when the dialog was cancelled, so callers must check CANCELLED first.
     */
    public static Map<String, String> showDialog(final ApplicationHome applicationHome, final Map<String, Object> parametersMap) {
        final TruckplanReadyTimeView view = new TruckplanReadyTimeView(applicationHome, parametersMap);
        final ResourceBundle bundle = ResourceBundle.getBundle("truckplan", BundleControl.getAppBundleControl());
        final String title = bundle.getString("ACTION_GEN");
        // Modal with no owner frame, so setVisible below does not return until the dialog is
        // disposed.
        final JDialog dialog = new JDialog((Frame) null, title, true);
        // The close button does nothing by itself; the listener routes it through doCancel so the
        // flag is set before disposal.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                view.doCancel();
            }

        });
        dialog.getContentPane().add(view);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // Blocks here until doOK or doCancel disposes the container; only after that are the
        // results read.
        dialog.setVisible(true);
        final Map<String, String> mapping = new HashMap<String, String>();
        mapping.put("CANCELLED", view.cancelled ? "Y" : "N");
        mapping.put("READY_TIME", view.getReadyTime());
        mapping.put("DLY_DATE", view.getDlyDate());
        return mapping;
    }

    public TruckplanReadyTimeView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        this.applicationHome = applicationHome;
        // The entries are copied into this view's own map; a null map makes HashMap.putAll throw a
        // NullPointerException.
        this.parametersMap.putAll(parametersMap);
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }

        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }

        };
        // Icon-only action with an empty name, so the lookup button shows no text.
        selectReadyTimeAction = new AbstractAction(EMPTY, new ImageIcon(getClass().getResource("/com/solrolin/app/storedtl/source/find16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSelectReadyTimeAction();
            }
        };
        // Components must exist before postInit attaches actions, key bindings and bundle texts to
        // them.
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cleanup() {
    }

    public String getReadyTime() {
        return readyTimeTextField.getText();
    }

    /**
     * Gives an empty string when no date is chosen, otherwise the date in the fixed year-month-day
     * pattern.
     */
    public String getDlyDate() {
        return (dlyDateDatePicker.getDate() == null ? EMPTY : DATEFORMAT.format(dlyDateDatePicker.getDate()));
    }

    private void postInit() {
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        selectReadyTimeButton.setAction(selectReadyTimeAction);
        // Enter is bound to the same action as the OK button and Escape to the same action as
        // Cancel, so keys and buttons share one validation path.
        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        this.getActionMap().put("enter", okAction);
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", cancelAction);
        setupTriggers();
        // These bundle texts replace the hard-coded label texts set in initComponents.
        readyTimeLabel.setText(bundle.getString("STRING_READY_TIME"));
        dlyDateLabel.setText(bundle.getString("STRING_DLY_DATE"));
        // Preloads the picker only when the key exists; the value must be a Date, or the cast
        // throws ClassCastException.
        if (parametersMap.containsKey("DLY_DATE")) {
            dlyDateDatePicker.setDate((Date) parametersMap.get("DLY_DATE"));
        }
    }

    private void setupTriggers() {
        readyTimeTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
            }
        });
    }

    /**
     * The trimmed field text serves both as the list's initial filter and as the key to preselect;
     * for example " 0800 " gives filter "0800" and keys ["0800"], while blank text gives an empty
     * filter and no keys.
     */
    private void doSelectReadyTimeAction() {
        final String code = readyTimeTextField.getText().trim();
        List<String> codes = new ArrayList<String>();
        if (code == null || code.length() == 0) {
        } else {
            codes.add(code);
        }
        final String initialFilterString = code;
        final Object[] recoveringSelectionKeys = codes.toArray();
        final Object[] selections = LOVViewBuilder.showLOVDialog("Ready Time", LOVBeanMarks.TIMESLOT(), new ValueContext[]{applicationHome}, false, initialFilterString, recoveringSelectionKeys);
        // A null result leaves the field as it was.
        if (selections == null) {
            return;
        }
        // Takes the first selected entry as text; an empty selection array clears the field.
        readyTimeTextField.setText(selections.length > 0 ? selections[0].toString() : null);
    }

    /**
     * Accepts only a non-blank ready time that BusinessUtility can turn into a time value;
     * otherwise focus goes back to the field and the dialog stays open.
     */
    private void doOK() {
        final String readyTime = readyTimeTextField.getText();
        if (readyTime == null || readyTime.trim().length() == 0) {
            readyTimeTextField.requestFocusInWindow();
            return;
        }
        // A null or empty result counts as invalid input, so the whole text is selected for
        // retyping.
        final String time = BusinessUtility.getTimeFormatValue(readyTime);
        if (time == null || time.length() == 0) {
            readyTimeTextField.selectAll();
            readyTimeTextField.requestFocusInWindow();
            return;
        } else {
            // The normalized form is written back only when it differs, so getReadyTime, read by
            // showDialog after the dialog closes, returns the normalized value.
            if (!time.equals(readyTime)) {
                readyTimeTextField.setText(time);
            }
        }
        // The flag must be cleared before disposal, because showDialog reads it as soon as
        // setVisible returns.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Shared by the Cancel button, the Escape key and the window close listener.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    private JButton cancelButton;
    public JXDatePicker dlyDateDatePicker;
    public JLabel dlyDateLabel;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton okButton;
    public JLabel readyTimeLabel;
    public JTextField readyTimeTextField;
    public JButton selectReadyTimeButton;

    /**
     * Builds and lays out the components; the button texts and the lookup icon set here are
     * replaced when postInit calls setAction, which copies each action's name and icon onto its
     * button.
     */
    private void initComponents() {
        dummyLabel1 = new JLabel();
        readyTimeLabel = new JLabel();
        readyTimeTextField = new JTextField();
        selectReadyTimeButton = new JButton();
        dlyDateDatePicker = new JXDatePicker();
        dlyDateLabel = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        readyTimeLabel.setFont(new Font("SansSerif", 0, 14));
        readyTimeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        readyTimeLabel.setText("Ready Time:");
        readyTimeLabel.setMaximumSize(new Dimension(120, 23));
        readyTimeLabel.setMinimumSize(new Dimension(120, 23));
        readyTimeLabel.setName("svtypeIdLabel");
        readyTimeLabel.setPreferredSize(new Dimension(80, 23));
        readyTimeTextField.setFont(new Font("SansSerif", 0, 14));
        readyTimeTextField.setMinimumSize(new Dimension(6, 23));
        readyTimeTextField.setName("svtypeIdTextField");
        readyTimeTextField.setPreferredSize(new Dimension(6, 23));
        selectReadyTimeButton.setFont(new Font("SansSerif", 1, 12));
        selectReadyTimeButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png")));
        selectReadyTimeButton.setToolTipText("");
        selectReadyTimeButton.setMaximumSize(new Dimension(100, 23));
        selectReadyTimeButton.setMinimumSize(new Dimension(100, 23));
        selectReadyTimeButton.setPreferredSize(new Dimension(100, 23));
        dlyDateDatePicker.setFont(new Font("SansSerif", 0, 14));
        dlyDateDatePicker.setName("dlyDateDatePicker");
        dlyDateDatePicker.setPreferredSize(new Dimension(150, 23));
        dlyDateLabel.setFont(new Font("SansSerif", 0, 14));
        dlyDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dlyDateLabel.setText("Dly Date:");
        dlyDateLabel.setMaximumSize(new Dimension(120, 23));
        dlyDateLabel.setMinimumSize(new Dimension(120, 23));
        dlyDateLabel.setName("svtypeIdLabel");
        dlyDateLabel.setPreferredSize(new Dimension(80, 23));
        okButton.setFont(new Font("SansSerif", 0, 14));
        okButton.setText("OK");
        cancelButton.setFont(new Font("SansSerif", 0, 14));
        cancelButton.setText("Cancel");
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, dummyLabel1 and dummyLabel2 stretch across the full width, and below them
        // sits a 100-wide label column next to a field column holding the 160-wide date picker,
        // the 160-wide text field plus the 25-wide lookup button, and the OK and Cancel buttons.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(dummyLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addGap(6, 6, 6).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dlyDateLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addComponent(readyTimeLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dlyDateDatePicker, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE).addGroup(layout.createSequentialGroup().addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(cancelButton)).addGroup(layout.createSequentialGroup().addComponent(readyTimeTextField, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(selectReadyTimeButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
        // Gives OK and Cancel the same width, the larger of their two preferred widths.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});
        // Vertically: dummyLabel1, an 18-pixel gap, the date row, a 2-pixel gap, the centered
        // ready-time row, the buttons, then dummyLabel2 with no trailing gap.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(dummyLabel1).addGap(18, 18, 18).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dlyDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dlyDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(readyTimeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(readyTimeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(selectReadyTimeButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(cancelButton).addComponent(okButton)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(dummyLabel2).addGap(0, 0, 0)));
        // Keeps the two buttons the same height, matching the width link above.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});
    }

}
