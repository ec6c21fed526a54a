/*
 * A panel inside a modal dialog that collects one as-at date. showDialog builds the view, wraps it
 * in a modal JDialog, and waits until the dialog closes. It then returns a map in which CANCELLED
 * is "Y" or "N" and ASAT is the date as yyyy-MM-dd, or null. OK and Enter close the dialog only
 * when a date is set, while Cancel, Escape and the window close button all go through doCancel.
 */
package com.solrolin.app.b2bmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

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

public class B2bSoaView extends View {
    
    private static final Log LOG = LogFactory.getLog(B2bSoaView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("b2bmas", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    private final ApplicationHome applicationHome;
    private static final String EMPTY = "";
    /**
     * Starts true, so any way of closing other than a successful doOK reports a cancellation.
     */
    private boolean cancelled = true;   
    
    @Override
    public void cleanup() {
    }

    /**
     * Returns null while no date is picked.
     */
    public Date getDlyDate(){
        return asatDatePicker.getDate();
    }

    public static Map<String, String> showDialog(ApplicationHome applicationHome) {
        final B2bSoaView view = new B2bSoaView(applicationHome);
        ResourceBundle bundle = ResourceBundle.getBundle("b2bmas", BundleControl.getAppBundleControl());
        final String title = bundle.getString("ACTION_SOA");
        final JDialog dialog = new JDialog((Frame) null, title, true);
        // With the default close disabled, the window close button only reaches doCancel through
        // the listener below, so the cancelled flag is always set before the dialog closes.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent we) {
                view.doCancel();
            }
        });
        dialog.getContentPane().add(view);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // On a modal dialog this call blocks until the dialog is hidden, so the lines after it
        // read the state left by doOK or doCancel.
        dialog.setVisible(true);
        Map<String, String> mapping = new HashMap<String, String>();
        mapping.put("CANCELLED", view.cancelled ? "Y" : "N");
        // the date may be empty when the dialog was cancelled
        Date asatDate = view.getDlyDate();
        // A missing date is stored as a null value rather than left out; a chosen date is
        // formatted with a new SimpleDateFormat on each call.
        mapping.put("ASAT", asatDate == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(asatDate));
        return mapping;
    }

    private void postInit(){
        // Binding the actions replaces the "OK" and "Cancel" text set in initComponents with the
        // action names from the bundle; this needs initComponents to have created the buttons
        // first.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // Enter runs the same checks as the OK button, and Escape behaves like Cancel.
        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        this.getActionMap().put("enter", okAction);
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", cancelAction);
        setupTriggers();
        // Replaces the fixed "Asat:" text from initComponents with the localized label.
        asatDateLabel.setText(bundle.getString("STRING_ASAT")); 
    }
    
    private void setupTriggers() {
    }

    private void doOK(){
        Date asat = asatDatePicker.getDate();
        // Without a date the dialog stays open and focus returns to the picker, so an OK result
        // always comes with a date.
        if(asat == null){
            asatDatePicker.requestFocusInWindow();
            return;
        }
        // Cleared before the container is disposed, so showDialog sees "N" once the modal call
        // returns.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel(){
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    public B2bSoaView(ApplicationHome applicationHomeIn) {
        this.applicationHome = applicationHomeIn;
        // The actions are created before initComponents and postInit because postInit binds them
        // to the buttons and the key maps.
        this.okAction = new AbstractAction(bundle.getString("ACTION_OK")){
            public void actionPerformed(ActionEvent e){
                doOK();
            }
        };
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")){
            public void actionPerformed(ActionEvent e){
                doCancel();
            }
        };
        initComponents();
        postInit();
    }

    public boolean isCancelled(){
        return cancelled;
    }
    
    /**
     * The two dummy labels act as stretchable top and bottom fillers in the layout.
     */
    private JLabel dummyLabel1;
    private JButton okButton;
    private JButton cancelButton;
    private javax.swing.JLabel dummyLabel2;
    public org.jdesktop.swingx.JXDatePicker asatDatePicker;
    public javax.swing.JLabel asatDateLabel;

    private void initComponents() {
        dummyLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new javax.swing.JLabel();
        asatDatePicker = new org.jdesktop.swingx.JXDatePicker();
        asatDateLabel = new javax.swing.JLabel();

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        asatDatePicker.setName("asatDatePicker"); // NOI18N

        asatDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        asatDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        asatDateLabel.setText("Asat:"); // NOI18N
        asatDateLabel.setName("asatDateLabel"); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(asatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(asatDatePicker, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(63, Short.MAX_VALUE))
        );

        // The OK and Cancel buttons are linked to one width here and to one height below, so they
        // stay the same size whatever their labels become.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(asatDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(asatDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2)
                .addContainerGap())
        );

        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }



}
