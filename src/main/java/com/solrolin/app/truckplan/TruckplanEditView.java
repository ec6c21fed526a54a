/*
 * Shows a modal assign dialog where the user picks a driver, a truck and, only when the READYTIME
 * setting is Y, a ready time, then hands the choices back as a string map. showDialog builds the
 * view; the constructor creates the actions, initComponents lays out the widgets, and postInit
 * binds the actions, keys, labels and document listeners. Typing or picking a driver ID looks up
 * DRIVERMAS and fills the driver name and the driver's truck ID, and that truck ID change then
 * fires the TRUCKMAS lookup for the truck name. OK needs both IDs, and the cancelled flag, true
 * until OK passes its checks, tells the caller how the dialog closed.
 */
package com.solrolin.app.truckplan;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Drivermas;
import com.bririren.pst.entity.Truckmas;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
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
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings({"PMD.AvoidUsingSql", "unchecked"})
public class TruckplanEditView extends View {


    // Nothing is released here; both ways of closing go through cleanUpAndDisposeContainer in doOK
    // and doCancel.
    @Override
    public void cleanup() {
    }

    // Does not return until the modal dialog closes, then packs the outcome into a map: CANCELLED
    // is Y or N, and the three IDs are the raw field texts, taken even when the dialog was
    // cancelled or the ready-time row is hidden.
    public static Map<String, String> showDialog(final ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        final TruckplanEditView view = new TruckplanEditView(applicationHome, parametersMap);
        final ResourceBundle bundle = ResourceBundle.getBundle("truckplan", BundleControl.getAppBundleControl());
        final String title = bundle.getString("ACTION_ASSIGN");
        // Null owner with modal set to true, so setVisible below blocks the caller until the
        // dialog is hidden or disposed.
        final JDialog dialog = new JDialog((Frame) null, title, true);
        // Swing does nothing on the close box; the listener sends it through doCancel, so the flag
        // and cleanup match the Cancel button.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                view.doCancel();
            }
        });
        dialog.getContentPane().add(view);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);

        final Map<String, String> mapping = new HashMap<>();
        // cancelled starts as true, so every close that does not pass through a successful doOK is
        // reported as Y.
        mapping.put("CANCELLED", view.cancelled ? "Y" : "N");
        mapping.put("DRIVER_ID", view.getDriverId());
        mapping.put("TRUCK_ID", view.getTruckId());
        mapping.put("READY_TIME", view.getReadyTime());
        
        return mapping;
    }

    // Returns the driver field untrimmed; after a multi-pick it can hold several IDs joined by " /
    // ".
    public String getDriverId() {
        return driverIdTextField.getText();
    }

    public String getTruckId() {
        return truckIdTextField.getText();
    }

    public String getReadyTime() {
        return readyTimeTextField.getText();
    }

    // Must run after initComponents, because the buttons and text fields it binds to are created
    // there.
    private void postInit() {
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        selectDriverIdButton.setAction(selectDriverIdAction);
        selectTruckIdButton.setAction(selectTruckIdAction);
        selectReadyTimeButton.setAction(selectReadyTimeAction);

        // Enter anywhere in the view runs the OK action and Escape runs Cancel, through this
        // component's input and action maps.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);

        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);

        setupTriggers();
        // The bundle texts replace the fixed English label texts set in initComponents.
        truckIdLabel.setText(bundle.getString("STRING_TRUCK_ID"));
        driverIdLabel.setText(bundle.getString("STRING_DRIVER_ID"));
        readyTimeLabel.setText(bundle.getString("STRING_READY_TIME"));
        // Only the exact value Y for this location and organisation shows the ready-time row; null
        // or any other value hides its label, field and picker together.
        if (!("Y".equals(
                BusinessUtility.getAppSetting("TRUCKPLAN", applicationHome.getLocId(), applicationHome.getOrgId(), "READYTIME")
                ))) {
            readyTimeLabel.setVisible(false);
            readyTimeTextField.setVisible(false);
            selectReadyTimeButton.setVisible(false);
        }

    }

    // Every change to the driver or truck ID text, typed or set by code, reruns the matching
    // lookup, so the name fields follow the IDs with no separate refresh step.
    private void setupTriggers() {
        driverIdTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                getDriverInfo();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                getDriverInfo();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                getDriverInfo();
            }
        });
        // This listener also fires when getDriverInfo writes the driver's truck ID, which chains
        // the truck-name lookup after the driver lookup.
        truckIdTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                getTruckName();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                getTruckName();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                getTruckName();
            }
        });
    }

    // Opens the driver list, preselects the IDs already in the field and writes the picks back
    // joined by " / ". Example: the field "D1 / D2" gives the keys D1 and D2; picking D1, D3 and
    // D4 then writes "D1 / D3 / D4".
    private void selectDriverId() {
        final String driverIdList = driverIdTextField.getText().trim();
        // Limit -1 keeps trailing empty pieces, so "D1 / " yields D1 and an empty key; a blank
        // field yields no keys at all.
        final String[] array = (driverIdList == null || driverIdList.length() == 0 ? new String[0] : driverIdList.split(" / ", -1));
        final List<String> codes = new ArrayList<>();
        final String initialFilterString = "";
        if (array.length != 0) {
            for (int i = 0; i < array.length; i++) {
                codes.add(array[i]);
            }
        }
        final Object[] recoveringSelectionKeys = codes.toArray();
        // This call passes true where the truck and ready-time pickers pass false, and every
        // returned selection is used below; the filter starts empty rather than with the field
        // text.
        Object[] selections = LOVViewBuilder.showLOVDialog("Driver", LOVBeanMarks.DRIVERMAS(), new ValueContext[]{applicationHome}, true, EMPTY, recoveringSelectionKeys);
        // Null means the list was dismissed, and the field keeps its text; an empty array instead
        // clears the field, because valueList stays empty.
        if (selections == null) {
            return;
        }
        String valueList = EMPTY;
        // The first pick starts the string while valueList is empty; each later pick is appended
        // after " / ".
        for (int i = 0; i < selections.length; i++) {
            if (valueList != null && !"".equals(valueList)) {
                valueList += " / " + (String) selections[i];
            } else {
                valueList = (String) selections[i];
            }
        }
        driverIdTextField.setText(valueList);
        // Runs the driver lookup for the new text, filling the driver name and the truck ID.
        getDriverInfo();
    }

    // Single-value truck picker: the current trimmed text is both the initial filter and the one
    // preselected key, and a blank field gives neither.
    private void selectTruckId() {
        String code = truckIdTextField.getText().trim();
        final List<String> codes = new ArrayList<>();
        final String initialFilterString = code;
        if (code != null && code.length() != 0) {
            codes.add(code);
        }
        final Object[] recoveringSelectionKeys = codes.toArray();
        Object[] selections = LOVViewBuilder.showLOVDialog("Truck", LOVBeanMarks.TRUCKMAS(), new ValueContext[]{applicationHome}, false, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return;
        }
        // An empty selection sets null, which a JTextField shows as empty; the field's listener
        // then refreshes the truck name.
        truckIdTextField.setText(selections.length > 0 ? selections[0].toString() : null);
        getTruckName();
    }

    // Queries DRIVERMAS with the field text exactly as typed, untrimmed, and copies the first
    // row's name and truck ID. No match clears both fields, while a blank driver field clears only
    // the name and leaves the truck ID alone.
    private void getDriverInfo() {
        final String driverId = driverIdTextField.getText();
        if (driverId == null || driverId.trim().length() == 0) {
            driverNameTextField.setText(EMPTY);
            return;
        }
        final List<Object> entities = LocalPersistence.getResultList(Drivermas.class, "SELECT NAME, TRUCK_ID FROM DRIVERMAS WHERE DRIVER_ID = ?", new Object[]{driverId});
        driverNameTextField.setText(entities.isEmpty() ? EMPTY : ((Drivermas) entities.get(0)).getName());
        // Writing the truck ID fires the truck field's listener, so getTruckName runs as well; any
        // truck ID entered earlier is overwritten, or blanked when no driver row matches.
        truckIdTextField.setText(entities.isEmpty() ? EMPTY : ((Drivermas) entities.get(0)).getTruckId());
    }

    // Same pattern as selectTruckId but over the time-slot list; no lookup follows, because no
    // other field depends on the ready time.
    private void doSelectReadyTimeAction() {
        String code = readyTimeTextField.getText().trim();
        final List<String> codes = new ArrayList<>();
        final String initialFilterString = code;
        if (code != null && code.length() != 0) {
            codes.add(code);
        }
        final Object[] recoveringSelectionKeys = codes.toArray();
        Object[] selections = LOVViewBuilder.showLOVDialog("Ready Time", LOVBeanMarks.TIMESLOT(), new ValueContext[]{applicationHome}, false, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return;
        }
        readyTimeTextField.setText(selections.length > 0 ? selections[0].toString() : null);
    }

    // A blank ID clears the name; otherwise the first TRUCKMAS row for the exact text supplies it,
    // and an unknown ID leaves the name empty.
    private void getTruckName() {
        final String truckId = truckIdTextField.getText();
        if (truckId == null || truckId.trim().length() == 0) {
            truckNameTextField.setText(EMPTY);
            return;
        }
        final List<Object> entities = LocalPersistence.getResultList(Truckmas.class, "SELECT NAME FROM TRUCKMAS WHERE TRUCK_ID = ?", new Object[]{truckId});
        truckNameTextField.setText(entities.isEmpty() ? EMPTY : ((Truckmas) entities.get(0)).getName());
    }

    // The truck ID is checked before the driver ID, so when both are blank the focus goes to the
    // truck field. The ready time is never required, and IDs that matched no master row still
    // pass.
    private void doOK() {
        final String truckId = truckIdTextField.getText();
        if (truckId == null || truckId.trim().length() == 0) {
            truckIdTextField.requestFocusInWindow();
            return;
        }
        final String driverId = driverIdTextField.getText();
        if (driverId == null || driverId.trim().length() == 0) {
            driverIdTextField.requestFocusInWindow();
            return;
        }
        // The flag is cleared only here, after both checks pass; showDialog reports this case as
        // CANCELLED N.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }


    // Reached from the Cancel button, the Escape key and the window close box.
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    private static final Log LOG = LogFactory.getLog(TruckplanEditView.class);
    // Loaded by the field initialiser, which runs before the constructor body, so the action names
    // built there can already read it.
    private final ResourceBundle bundle = ResourceBundle.getBundle("truckplan", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    private final ApplicationHome applicationHome;
    // Used to blank the name fields and to give the picker actions an empty name, so they show
    // only their icon.
    private static final String EMPTY = "";
    private final Action selectDriverIdAction;
    private final Action selectTruckIdAction;
    private final Action selectReadyTimeAction;
    // Starts as true, so a dialog closed any way but through doOK counts as cancelled.
    private boolean cancelled = true;

    // The actions are built before initComponents and postInit because postInit attaches them to
    // the buttons; the parameters map is accepted but not read here.
    public TruckplanEditView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        this.applicationHome = applicationHome;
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
        selectDriverIdAction = new AbstractAction(EMPTY, new ImageIcon(getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                selectDriverId();
            }
        };
        selectTruckIdAction = new AbstractAction(EMPTY, new ImageIcon(getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                selectTruckId();
            }
        };
        selectReadyTimeAction = new AbstractAction(EMPTY, new ImageIcon(getClass().getResource("/com/solrolin/app/storedtl/source/find16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSelectReadyTimeAction();
            }
        };
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    // Creates the widgets and places them with a GroupLayout: the driver and truck rows each hold
    // a label, an ID field, a read-only name field and a picker button, the ready-time row holds
    // one wider field, and OK and Cancel sit below, between the two padding labels.
    @SuppressWarnings({"PMD.PrematureDeclaration", "PMD.TooManyStaticImports"})
    private void initComponents() {

        dummyLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        driverIdLabel = new JLabel();
        driverIdTextField = new JTextField();
        driverNameTextField = new JTextField();
        selectDriverIdButton = new JButton();
        truckIdLabel = new JLabel();
        truckIdTextField = new JTextField();
        truckNameTextField = new JTextField();
        selectTruckIdButton = new JButton();
        readyTimeLabel = new JLabel();
        readyTimeTextField = new JTextField();
        selectReadyTimeButton = new JButton();

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        // Font style 1 is bold for the labels; the text fields use style 0, plain.
        driverIdLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        driverIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        driverIdLabel.setText("Driver ID:");
        driverIdLabel.setMaximumSize(new Dimension(120, 23));
        driverIdLabel.setMinimumSize(new Dimension(120, 23));
        driverIdLabel.setName("svtypeIdLabel");
        driverIdLabel.setPreferredSize(new Dimension(80, 23));

        driverIdTextField.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        driverIdTextField.setMinimumSize(new Dimension(6, 23));
        driverIdTextField.setName("svtypeIdTextField"); // NOI18N
        driverIdTextField.setPreferredSize(new Dimension(6, 23));

        // Not editable: the name fields are filled only by getDriverInfo and getTruckName.
        driverNameTextField.setEditable(false);
        driverNameTextField.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        driverNameTextField.setMinimumSize(new Dimension(6, 23));
        driverNameTextField.setName("accIdTextField"); // NOI18N
        driverNameTextField.setPreferredSize(new Dimension(6, 23));

        selectDriverIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))); // NOI18N
        // The driver and truck pickers cannot take focus, so Tab skips them; the ready-time picker
        // is not set this way.
        selectDriverIdButton.setFocusPainted(false);
        selectDriverIdButton.setFocusable(false);
        selectDriverIdButton.setHideActionText(true);
        selectDriverIdButton.setOpaque(false);

        truckIdLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        truckIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        truckIdLabel.setText("Truck ID:");
        truckIdLabel.setMaximumSize(new Dimension(120, 23));
        truckIdLabel.setMinimumSize(new Dimension(120, 23));
        truckIdLabel.setName("svtypeIdLabel");
        truckIdLabel.setPreferredSize(new Dimension(80, 23));

        truckIdTextField.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        truckIdTextField.setMinimumSize(new Dimension(6, 23));
        truckIdTextField.setName("svtypeIdTextField"); // NOI18N
        truckIdTextField.setPreferredSize(new Dimension(6, 23));

        truckNameTextField.setEditable(false);
        truckNameTextField.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        truckNameTextField.setMinimumSize(new Dimension(6, 23));
        truckNameTextField.setName("accIdTextField"); // NOI18N
        truckNameTextField.setPreferredSize(new Dimension(6, 23));

        selectTruckIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))); // NOI18N
        selectTruckIdButton.setFocusPainted(false);
        selectTruckIdButton.setFocusable(false);
        selectTruckIdButton.setHideActionText(true);
        selectTruckIdButton.setOpaque(false);

        readyTimeLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        readyTimeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        readyTimeLabel.setText("Ready Time:");
        readyTimeLabel.setMaximumSize(new Dimension(120, 23));
        readyTimeLabel.setMinimumSize(new Dimension(120, 23));
        readyTimeLabel.setName("svtypeIdLabel");
        readyTimeLabel.setPreferredSize(new Dimension(80, 23));

        readyTimeTextField.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        readyTimeTextField.setMinimumSize(new Dimension(6, 23));
        readyTimeTextField.setName("svtypeIdTextField"); // NOI18N
        readyTimeTextField.setPreferredSize(new Dimension(6, 23));

        selectReadyTimeButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        selectReadyTimeButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))); // NOI18N
        selectReadyTimeButton.setToolTipText("");
        selectReadyTimeButton.setMaximumSize(new Dimension(100, 23));
        selectReadyTimeButton.setMinimumSize(new Dimension(100, 23));
        selectReadyTimeButton.setPreferredSize(new Dimension(100, 23));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The ID field (100), a 2-pixel gap and the name field (98) add up to 200, the width of
        // the ready-time field, so the right edges of all three input rows line up before the
        // picker column.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(readyTimeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(truckIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(driverIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(readyTimeTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(truckIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(truckNameTextField, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(driverIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(driverNameTextField, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(selectDriverIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectTruckIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectReadyTimeButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addGap(132, 132, 132)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addGap(90, 90, 90))
        );
        // Gives OK and Cancel the same width, sized from the wider of the two.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Each input row is centred on a 23-pixel height, with picker buttons of 22 or 25, and a
        // larger gap separates the inputs from the button row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(selectDriverIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                    .addComponent(driverNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(driverIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(driverIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(truckIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(truckIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(truckNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectTruckIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(readyTimeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(readyTimeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectReadyTimeButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel2)
                .addContainerGap())
        );
        // Gives OK and Cancel the same height as well.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});
    }
    private JButton cancelButton;
    // The public labels, fields and ready-time button can be reached directly by code outside this
    // class; the other widgets stay private.
    public JLabel driverIdLabel;
    public JTextField driverIdTextField;
    public JTextField driverNameTextField;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton okButton;
    public JLabel readyTimeLabel;
    public JTextField readyTimeTextField;
    private JButton selectDriverIdButton;
    public JButton selectReadyTimeButton;
    private JButton selectTruckIdButton;
    public JLabel truckIdLabel;
    public JTextField truckIdTextField;
    public JTextField truckNameTextField;
}
