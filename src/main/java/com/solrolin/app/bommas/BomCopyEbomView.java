/*
 * Shows a small dialog that takes a stock id and name, asks the server through a remote copy call
 * with action "EBOMTOBOM" to build a BOM from that id, then pulls the resulting BOMMAS, BOMMAT and
 * BOMMASORG rows for the id and merges them into local storage. The constructor creates the OK and
 * Cancel actions, initComponents builds the widgets and layout, and postInit wires the actions to
 * the buttons and to the Enter and Escape keys. The cancelled flag starts true and turns false
 * only after a successful copy, so a caller reads isCancelled once the container has been
 * disposed.
 */
package com.solrolin.app.bommas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.Bommas;
import com.bririren.pst.entity.Bommasorg;
import com.bririren.pst.entity.Bommat;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Dialog body for the EBOM-to-BOM copy; the stock id field is disabled, so its text has to be set
 * by code through the public stkIdTextField field.
 */
public class BomCopyEbomView extends View {

    /**
     * Cleanup method will be invoked when the container of this view disposed.
     */
    public void cleanup() {
    }

    /**
     * Must run after initComponents, because the buttons it binds are created there.
     */
    private void postInit() {
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);

        // Enter runs the same action as the OK button and Escape runs the same action as Cancel,
        // so keyboard and mouse paths share doOK and doCancel.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);

        // Replaces the fixed "EBOM ID:" text set in initComponents with the bundle's text.
        stkIdLabel.setText(bundle.getString("LABEL_STK_ID"));
    }

    /**
     * Validates the id, calls the server copy, and on a positive reply refreshes the local copies
     * of the three BOM tables before closing; on any other reply the dialog stays open and
     * cancelled stays true.
     */
    private void doOK() {
        String stkId = stkIdTextField.getText();
        String stkName = stkNameTextField.getText();
        
        // Only an empty id is rejected; an id of spaces passes and is sent as typed.
        if(stkId == null || "".equals(stkId)){
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_BOM_ISNULL"), BomCopyEbomView.class.getName(), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        String action = "EBOMTOBOM";
        // Builds the "^=^"-separated key/value string, e.g. id "A100" and name "Widget" give
        // "STK_ID^=^A100^STK_NAME^=^Widget"; an empty name leaves the string ending in
        // "STK_NAME^=^".
        String parameterString = "STK_ID^=^"+ stkId + "^STK_NAME^=^" + stkName;

        Properties responseProperties = EPBRemoteFunctionCall.copyMaster(EpbSharedObjects.getCharset(), applicationHome.getUserId(), "0", action, parameterString);
  
        // Both checks must pass before anything is pulled or the dialog closes.
        if (EPBRemoteFunctionCall.isResponsive(responseProperties, true) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), BomCopyEbomView.class.getName(), JOptionPane.INFORMATION_MESSAGE);
            
            // Each element added below is a whole result list, not a single entity.
            List<Object> entitiesToPersist = new ArrayList<Object>();
            List<Object> bommases = EPBRemoteFunctionCall.pullEntities("SELECT * FROM BOMMAS WHERE STK_ID = ?", new Object[]{stkId}, Bommas.class);
            // Tables that returned no rows are left out, so the merge call at the end runs only if
            // at least one table had rows.
            if (!bommases.isEmpty()) {
                entitiesToPersist.add(bommases);
            }
            List<Object> bommates = EPBRemoteFunctionCall.pullEntities("SELECT * FROM BOMMAT WHERE STK_ID = ?", new Object[]{stkId}, Bommat.class);
            if (!bommates.isEmpty()) {
                entitiesToPersist.add(bommates);
            }
            List<Object> bommasorges = EPBRemoteFunctionCall.pullEntities("SELECT * FROM BOMMASORG WHERE STK_ID = ?", new Object[]{stkId}, Bommasorg.class);
    
            if (!bommasorges.isEmpty()) {
                entitiesToPersist.add(bommasorges);
            }
            if (!entitiesToPersist.isEmpty()) {
               EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToPersist);
            }
            
            // These are the same list objects held in entitiesToPersist, cleared only after the
            // merge call has returned.
            bommases.clear();
            bommates.clear();
            bommasorges.clear();
            // The only place cancelled becomes false.
            cancelled = false;
            super.cleanUpAndDisposeContainer();
        }
    }

    /**
     * Marks the dialog as cancelled before disposing it, so isCancelled reports true to the
     * caller.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(BomCopyEbomView.class);
    /**
     * Field initializers run before the constructor body, so the bundle is ready when the
     * constructor builds the action names from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("bommas", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Action okAction;
    private final Action cancelAction;
    
    
    /**
     * Starts true so closing the dialog any way other than a successful OK reads as cancelled.
     */
    private boolean cancelled = true;
    
    /** Creates new form BomCopyEbomView */
    public BomCopyEbomView(ApplicationHome applicationHome) {
        // The actions are created before initComponents and postInit because postInit assigns them
        // to the buttons.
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

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        buttonGroup = new ButtonGroup();
        dummyLabel1 = new JLabel();
        stkIdLabel = new JLabel();
        stkIdTextField = new JTextField();
        stkNameTextField = new JTextField();
        fromStkIdLovButton = new GeneralLovButton();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();

        // Style 1 is Font.BOLD; the text fields below use 0, Font.PLAIN.
        stkIdLabel.setFont(new Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("EBOM ID:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("vslIdLabel");
        stkIdLabel.setPreferredSize(new Dimension(120, 23));

        stkIdTextField.setFont(new Font("SansSerif", 0, 12));
        // Disabled, so the user cannot type the id in.
        stkIdTextField.setEnabled(false);
        stkIdTextField.setName("deptIdTextField");

        stkNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkNameTextField.setName("deptNameTextField");
        stkNameTextField.setPreferredSize(new Dimension(150, 23));

        // Ties the lookup button to the "EBOMMAS" list of values.
        fromStkIdLovButton.setSpecifiedLovId("EBOMMAS");

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        // Horizontally, the two filler labels stretch across the full width, the buttons sit in a
        // row with a fixed 100-pixel gap before and 91 after, and the field row holds label, id
        // field, name field and lookup button.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGap(100, 100, 100)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                .addGap(91, 91, 91))
            .addGroup(layout.createSequentialGroup()
                .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(fromStkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Linking gives both buttons the larger preferred width, so OK at 60 and Cancel at 78 both
        // end up 78 wide.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Vertically: top filler, an 18-pixel gap, the 23-pixel field row centred on one line,
        // another 18-pixel gap, the buttons, then the bottom filler.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromStkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel2))
        );

        // Keeps OK and Cancel the same height as well.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private ButtonGroup buttonGroup;
    private JButton cancelButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    /**
     * Public so callers can configure or read it directly.
     */
    public GeneralLovButton fromStkIdLovButton;
    private JButton okButton;
    public JLabel stkIdLabel;
    /**
     * Public so a caller can preset the stock id, since the field itself is disabled.
     */
    public JTextField stkIdTextField;
    public JTextField stkNameTextField;
    // End of variables declaration//GEN-END:variables
}
