/*
 * Shows a modal dialog with one date picker that defaults to today, and returns the user's choice
 * as a string map. `showDialog` builds the view and places it in a modal `JDialog`, whose
 * `setVisible` call blocks until OK, Cancel, Enter, Escape or the window close button disposes it.
 * The map is then filled from the view's `cancelled` flag and picker date. `cancelled` starts
 * true, and only `doOK` clears it, so every exit except OK reports a cancel.
 */
package com.solrolin.app.barcodeprn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;

import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

public class BarcodeprnSelectDateView extends View {

    @Override
    public void cleanup() {
    }

    /**
     * Returns two keys: CANCELLED holds "Y" or "N", and ASAT holds the picked date as four-digit
     * year, two-digit month and two-digit day joined by hyphens.
     */
    public static Map<String, String> showDialog(final ApplicationHome applicationHome) {
        final BarcodeprnSelectDateView view = new BarcodeprnSelectDateView(applicationHome);
        final ResourceBundle bundle = ResourceBundle.getBundle("barcodeprn", BundleControl.getAppBundleControl());
        // The dialog title comes from the ACTION_TRANSFER bundle key, loaded here through a
        // separate bundle lookup from the view's own field.
        final String title = bundle.getString("ACTION_TRANSFER");
        // The owner is null and the dialog is modal, so it is centred on screen and `setVisible`
        // below does not return until the dialog is disposed.
        final JDialog dialog = new JDialog((Frame) null, title, true);

        // The default close is turned off so the window's close button goes through `doCancel`,
        // which sets the flag and disposes the container the same way the Cancel button does.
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

        final Map<String, String> mapping = new HashMap<String, String>();

        // The view's fields are read only after the modal wait ends, so they hold the user's final
        // choice.
        mapping.put("CANCELLED", view.cancelled ? "Y" : "N");
        // ASAT is formatted even when cancelled; a date picker cleared to null gives an empty
        // value here.
        mapping.put("ASAT", view.getDlyDate() == null ? EMPTY : new SimpleDateFormat("yyyy-MM-dd").format(view.getDlyDate()));
        return mapping;
    }

    /**
     * Returns the picker's current value, which is null if the user cleared the field.
     */
    public Date getDlyDate() {
        return asatDatePicker.getDate();
    }

    /**
     * Must run after `initComponents`, since it works on the components created there. `setAction`
     * replaces the plain "OK"/"Cancel" text with the action names from the bundle. Enter and
     * Escape are bound through the panel's input and action maps to the same actions.
     */
    private void postInit() {
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        setupTriggers();

        // Replaces the hard-coded "Asat:" text from `initComponents` with the text from the
        // bundle.
        asatLabel.setText(bundle.getString("STRING_ASAT"));
        // Starts the picker on the business date from `BusinessUtility`, so pressing OK at once
        // returns today.
        asatDatePicker.setDate(BusinessUtility.today());
    }

    private void setupTriggers() {
    }

    /**
     * Clears the flag before disposing, because the flag is read as soon as disposal ends the
     * modal wait in `showDialog`.
     */
    private void doOK() {
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(BarcodeprnSelectDateView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("barcodeprn", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    private final ApplicationHome applicationHome;
    private static final String EMPTY = "";
    /**
     * Starts true so that closing the dialog by any route other than OK counts as a cancel.
     */
    private boolean cancelled = true;
    public JXDatePicker asatDatePicker;
    public JLabel asatLabel;
    private JButton cancelButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton okButton;

    /**
     * The `bundle` field initializer runs before this body, so the action names can be read here.
     * The actions must exist before `postInit` attaches them to the buttons and key bindings.
     */
    public BarcodeprnSelectDateView(ApplicationHome applicationHome) {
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
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        dummyLabel1 = new JLabel();
        asatDatePicker = new JXDatePicker();
        asatLabel = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();

        asatDatePicker.setName("asatDatePicker"); // NOI18N

        asatLabel.setFont(new Font("SansSerif", 1, 12));
        asatLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        asatLabel.setText("Asat:");
        asatLabel.setName("asatLabel"); // NOI18N

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        // The empty dummy labels span the full width and form top and bottom padding. The
        // label-and-picker row has fixed widths of 100 and 160. The button row is right-aligned
        // with a 72-pixel right margin.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(asatLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(asatDatePicker, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(43, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(okButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addGap(72, 72, 72))
        );

        // Gives OK and Cancel the same width, the wider of the two; the matching vertical link
        // below gives them the same height.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(asatLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(asatDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(14, 14, 14)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(dummyLabel2)
                .addGap(0, 0, 0))
        );

        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }// </editor-fold>
}
