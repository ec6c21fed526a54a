/*
 * A modal form for choosing a driver ID and a truck ID, each shown beside a read-only name looked
 * up from the database. showDialog builds the view, puts it in a modal JDialog and, once the
 * dialog closes, returns the cancelled flag and both IDs in a string map. Every document change in
 * an ID field runs a lookup. A driver lookup also writes that driver's truck ID into the truck
 * field, which in turn fires the truck-name lookup. The search buttons open list-of-values dialogs
 * whose first pick is written back into the ID field, and OK proceeds only when both IDs are
 * non-blank.
 */
package com.solrolin.app.truckplan;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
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
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TruckplanEditView extends View {

    private static final Log LOG = LogFactory.getLog(TruckplanEditView.class);
    /**
     * Loaded per instance through the application's bundle control; supplies the action names and
     * label texts that postInit applies over the defaults set in initComponents.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("truckplan", BundleControl.getAppBundleControl());
    /**
     * Action for "OK"
     */
    private final Action okAction;
    /**
     * Action for "Cancel"
     */
    private final Action cancelAction;
    /**
     * ApplicationHome for local use.
     */
    private final ApplicationHome applicationHome;
    /**
     * Written to a name field, and by getDriverInfo to the truck ID field, when an ID is blank or
     * matches no row.
     */
    private static final String EMPTY = "";
    private final Action selectDriverIdAction;
    private final Action selectTruckIdAction;
    /**
     * Starts true and is cleared only by doOK, so closing the window, pressing Escape or pressing
     * Cancel all leave the result marked as cancelled.
     */
    private boolean cancelled = true;
    private JButton cancelButton;
    public JLabel driverIdLabel;
    public JTextField driverIdTextField;
    public JTextField driverNameTextField;
    private JLabel dummyLabel1;

    private JLabel dummyLabel2;
    private JButton okButton;
    private JButton selectDriverIdButton;
    private JButton selectTruckIdButton;
    public JLabel truckIdLabel;
    public JTextField truckIdTextField;
    public JTextField truckNameTextField;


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
        // The search actions carry only an icon and an empty name; the buttons hide action text so
        // just the icon shows.
        selectDriverIdAction = new AbstractAction("",new ImageIcon(getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                selectDriverId();
            }
        };
        selectTruckIdAction = new AbstractAction("",new ImageIcon(getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                selectTruckId();
            }
        };
        // initComponents creates the buttons and fields that postInit then wires to the actions
        // above, so this order cannot be swapped without postInit dereferencing null components.
        initComponents();
        postInit();


    }

    public void cleanup() {
        //do nothing, override for controller cleanup.
    }

    /**
     * Blocks until the user closes the dialog, then reports CANCELLED as Y or N plus DRIVER_ID and
     * TRUCK_ID; the IDs are the untrimmed field text and are filled in even when the dialog was
     * cancelled.
     */
    public static Map<String, String> showDialog(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        final TruckplanEditView view = new TruckplanEditView(applicationHome, parametersMap);
        ResourceBundle bundle = ResourceBundle.getBundle("truckplan", BundleControl.getAppBundleControl());
        String title = bundle.getString("ACTION_ASSIGN");
        final JDialog dialog = new JDialog((Frame) null, title, true);
        // The close box is routed through doCancel so that closing the window behaves like the
        // Cancel button instead of letting Swing hide the dialog directly.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                view.doCancel();
            }
        });
        // The view is the dialog's whole content, and pack sizes the dialog to the layout's
        // preferred size.
        dialog.getContentPane().add(view);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // Because the dialog is modal, setVisible(true) does not return until the dialog is
        // hidden, so the map below reflects the final field values and flag.
        dialog.setVisible(true);
        Map<String, String> mapping = new HashMap();
        mapping.put("CANCELLED", view.cancelled ? "Y" : "N");
        mapping.put("DRIVER_ID", view.getDriverId());
        mapping.put("TRUCK_ID", view.getTruckId());
        return mapping;
    }

    /**
     * Returns the text as typed, without trimming.
     */
    public String getDriverId(){
        return driverIdTextField.getText();
    }
    public String getTruckId(){
        return truckIdTextField.getText();
    }

    /**
     * Handles OK & Cancel buttons + ENTER & ESC keystrokes.
     */
    private void postInit() {
        // Setting an action replaces the button's text with the action's name, so the literal OK
        // and Cancel text from initComponents gives way to the bundle strings.
        this.okButton.setAction(okAction);
        this.cancelButton.setAction(cancelAction);
        this.selectDriverIdButton.setAction(selectDriverIdAction);
        this.selectTruckIdButton.setAction(selectTruckIdAction);
        // Enter and Escape trigger the same actions as OK and Cancel; the keystroke constants are
        // inherited from View.
        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        this.getActionMap().put("enter", okAction);
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", cancelAction);
        setupTriggers();
        // Replaces the hard-coded English label texts with localized strings.
        truckIdLabel.setText(bundle.getString("STRING_TRUCK_ID"));
        driverIdLabel.setText(bundle.getString("STRING_DRIVER_ID"));

    }

    /**
     * Each of the three callbacks reruns the lookup, so every keystroke, deletion or setText on an
     * ID field queries the database again. For example, typing a four-character driver ID issues
     * four DRIVERMAS queries. Each of those queries rewrites the truck ID, which triggers further
     * TRUCKMAS lookups through the second listener.
     */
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

    /**
     * Opens the Driver list-of-values dialog, filtered by the trimmed current ID and with that ID
     * as the key to reselect. A null result returns without touching the field. Otherwise the
     * first selection is written back, or the field is cleared when the array is empty.
     */
    private void selectDriverId() {
        String code = driverIdTextField.getText().trim();
        List<String> codes = new ArrayList();
        if (code != null || code.length() != 0) {
            codes.add(code);
        }
        String initialFilterString = code;

        Object[] recoveringSelectionKeys = codes.toArray();
        Object[] selections = LOVViewBuilder.showLOVDialog("Driver", LOVBeanMarks.DRIVERMAS(), new ValueContext[]{applicationHome}, false, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return;
        }
        driverIdTextField.setText(selections.length > 0 ? selections[0].toString() : null);
        getDriverInfo();
    }
    /**
     * Mirrors selectDriverId for the Truck list of values, and afterwards refreshes only the truck
     * name.
     */
    private void selectTruckId() {
        String code = truckIdTextField.getText().trim();
        List<String> codes = new ArrayList();
        if (code != null || code.length() != 0) {
            codes.add(code);
        }
        String initialFilterString = code;

        Object[] recoveringSelectionKeys = codes.toArray();
        Object[] selections = LOVViewBuilder.showLOVDialog("Truck", LOVBeanMarks.TRUCKMAS(), new ValueContext[]{applicationHome}, false, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return;
        }
        truckIdTextField.setText(selections.length > 0 ? selections[0].toString() : null);
        getTruckName();
    }

    /**
     * Blank or whitespace-only IDs just clear the name. Otherwise the untrimmed text is bound as
     * the DRIVER_ID parameter, so it is compared exactly as typed. The first matching row supplies
     * both the driver name and the truck ID, so picking or typing a driver replaces any truck ID
     * entered earlier. With no match, both fields are emptied, which also clears the truck name
     * through the truck field's listener.
     */
    private void getDriverInfo() {
        if (driverIdTextField.getText() == null || driverIdTextField.getText().trim().length() == 0) {
            driverNameTextField.setText(EMPTY);
        } else {
            List<Object> entities = LocalPersistence.getResultList(Drivermas.class, "SELECT NAME, TRUCK_ID FROM DRIVERMAS WHERE DRIVER_ID = ?", new Object[]{driverIdTextField.getText()});
            driverNameTextField.setText(entities.isEmpty() ? EMPTY : ((Drivermas) entities.get(0)).getName());
            truckIdTextField.setText(entities.isEmpty() ? EMPTY : ((Drivermas) entities.get(0)).getTruckId());
        }
    }
    /**
     * Same pattern as getDriverInfo for the truck: only NAME is selected, and the first row's name
     * fills the read-only field.
     */
    private void getTruckName() {
        if (truckIdTextField.getText() == null || truckIdTextField.getText().trim().length() == 0) {
            truckNameTextField.setText(EMPTY);
        } else {
            List<Object> entities = LocalPersistence.getResultList(Truckmas.class, "SELECT NAME FROM TRUCKMAS WHERE TRUCK_ID = ?", new Object[]{truckIdTextField.getText()});
            truckNameTextField.setText(entities.isEmpty() ? EMPTY : ((Truckmas) entities.get(0)).getName());
        }
    }
    
    /**
     * The truck ID is checked before the driver ID, so with both blank, focus lands on the truck
     * field. Either blank case returns with the dialog still open and cancelled unchanged.
     */
    private void doOK() {
        if (truckIdTextField.getText() == null || truckIdTextField.getText().trim().length() == 0) {
            truckIdTextField.requestFocusInWindow();
            return;
        } 
        if (driverIdTextField.getText() == null || driverIdTextField.getText().trim().length() == 0) {
            driverIdTextField.requestFocusInWindow();
            return;
        }        
        // Cleared before closing so that showDialog, which reads the flag after the modal call
        // returns, reports N.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Action triggered when "Cancel" button is pressed.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Creates and lays out the form components. */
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

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        // Font style 1 is bold; the text fields below use 0, which is plain.
        driverIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        driverIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        driverIdLabel.setText("Driver ID:");
        driverIdLabel.setMaximumSize(new Dimension(120, 23));
        driverIdLabel.setMinimumSize(new Dimension(120, 23));
        driverIdLabel.setName("svtypeIdLabel"); // NOI18N
        driverIdLabel.setPreferredSize(new Dimension(80, 23));

        driverIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        driverIdTextField.setMinimumSize(new Dimension(6, 23));
        driverIdTextField.setName("svtypeIdTextField"); // NOI18N
        driverIdTextField.setPreferredSize(new Dimension(6, 23));

        // The name fields are read-only; only the lookups write to them.
        driverNameTextField.setEditable(false);
        driverNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        driverNameTextField.setMinimumSize(new Dimension(6, 23));
        driverNameTextField.setName("accIdTextField"); // NOI18N
        driverNameTextField.setPreferredSize(new Dimension(6, 23));

        selectDriverIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png")));
        selectDriverIdButton.setFocusPainted(false);
        // Not focusable, so clicking the search button does not take keyboard focus away from the
        // ID field.
        selectDriverIdButton.setFocusable(false);
        selectDriverIdButton.setHideActionText(true);
        selectDriverIdButton.setOpaque(false);
        
        truckIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        truckIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        truckIdLabel.setText("Truck ID:");
        truckIdLabel.setMaximumSize(new Dimension(120, 23));
        truckIdLabel.setMinimumSize(new Dimension(120, 23));
        truckIdLabel.setName("svtypeIdLabel"); // NOI18N
        truckIdLabel.setPreferredSize(new Dimension(80, 23));

        truckIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        truckIdTextField.setMinimumSize(new Dimension(6, 23));
        truckIdTextField.setName("svtypeIdTextField"); // NOI18N
        truckIdTextField.setPreferredSize(new Dimension(6, 23));

        truckNameTextField.setEditable(false);
        truckNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        truckNameTextField.setMinimumSize(new Dimension(6, 23));
        truckNameTextField.setName("accIdTextField"); // NOI18N
        truckNameTextField.setPreferredSize(new Dimension(6, 23));

        selectTruckIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png")));
        selectTruckIdButton.setFocusPainted(false);
        selectTruckIdButton.setFocusable(false);
        selectTruckIdButton.setHideActionText(true);
        selectTruckIdButton.setOpaque(false);
        
        // Horizontally, each ID row is a 120-pixel label, 100-pixel field, 98-pixel name and
        // 22-pixel button with 2-pixel gaps, 346 pixels plus container gaps. The button row is
        // pushed right by a 132-pixel gap. The two dummy labels stretch across the full width as
        // top and bottom spacers.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(132, 132, 132)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(driverIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(driverIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(driverNameTextField, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(selectDriverIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(truckIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(truckIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(truckNameTextField, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(selectTruckIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()
            )
        );

        // OK and Cancel are given one common width, the larger of their preferred widths, so
        // localized names of different lengths still give equal buttons.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, okButton});

        // Vertically the order is top spacer, an 18-pixel gap, the driver row, a related gap, the
        // truck row, another 18-pixel gap, the buttons and the bottom spacer. Each row is centered
        // on its 23-pixel fields and 22-pixel button.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(selectDriverIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                    .addComponent(driverNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(driverIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(driverIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(selectTruckIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                    .addComponent(truckNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(truckIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(truckIdTextField, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(dummyLabel2)
                .addContainerGap())
        );

        // Keeps both buttons equal in height as well.
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{cancelButton, okButton});

    }
}
