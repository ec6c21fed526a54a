/*
 * Shows a modal dialog over the shell frame that asks how to allocate and reports the choice as a
 * one-letter type. The constructor runs in a fixed order: preInit sets up the home variables, the
 * caller's parameters are copied, initComponents builds the form, and postInit applies per-user UI
 * properties and picks the default radio button, which needs the components to exist. OK, Cancel
 * and closing the window all record the cancelled flag and dispose the dialog; a caller that made
 * it visible reads isCancelled and getAllocateType once that call returns.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JDialog;

public class Back2BackAllocateTypeDialog extends JDialog implements Translatable {
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    /**
     * Errors are logged and shown to the user but not rethrown, so construction goes on even if
     * the home variables stay incomplete.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // If no applicationHomeVariable specified, initialize a default one from the shared objects.
            if (applicationHomeVariable == null) {
                // With no caller variable, this dialog's own instance is filled from the shared
                // organisation, location, charset and user values plus the EPBTLS app code.
                EpbApplicationUtility.initializeApplicationHomeVariable(
                        this.applicationHomeVariable,
                        EpbSharedObjects.getOrgId(),
                        EpbSharedObjects.getLocId(),
                        EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getUserId(),
                        getAppCode());
            } else {

                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                // Setting the app code after the copy makes it EPBTLS whatever the copied variable
                // held.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * The user id comes from the home variable filled in preInit. Selecting lowestPriceRadioButton
     * here replaces the selection made in initComponents, so the default type is "A"; if an
     * earlier step throws, that line is skipped and the default stays "B".
     */
    private void postInit() {
        try {
            setTriggers();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            lowestPriceRadioButton.setSelected(true);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setTriggers() {

    }

    // <editor-fold defaultstate="collapsed" desc=" Main UI Methods ">
    private void doCancelButtonActionPerformed() {
        // Cancel and window closing share this path, so both report cancelled.
        cancelled = true;
        dispose();
    }

    private void doOkButtonActionPerformed() {
        cancelled = false;
        dispose();
    }
    // </editor-fold>

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * The constructor's putAll needs a non-null map, since HashMap throws NullPointerException on
     * null and nothing there catches it; the entries are copied, so later changes to the caller's
     * map are not seen here.
     */
    final Map<String, Object> parametersMap = new HashMap<String, Object>();
    /**
     * Starts true, so the dialog counts as cancelled unless OK was pressed.
     */
    private boolean cancelled = true;

    public Back2BackAllocateTypeDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parametersMap) {
        // The true argument makes the dialog modal, so setVisible(true) blocks until dispose is
        // called.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        this.parametersMap.putAll(parametersMap);
        initComponents();
        postInit();
    }

    public String getAllocateType() {
        try {
            // The button group keeps at most one radio selected: selectedVendorRadioButton,
            // labelled "Lowest Price", gives "B", and lowestPriceRadioButton, labelled "Selected
            // Vendor", gives "A".
            return selectedVendorRadioButton.isSelected() ? "B" : "A";
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        // Null is returned only when reading the selection threw.
        return null;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        buttonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        lowestPriceRadioButton = new javax.swing.JRadioButton();
        selectedVendorRadioButton = new javax.swing.JRadioButton();

        // Closing does nothing by itself; the window listener below turns it into the cancel path.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Generate Allocate Type");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        okButton.setText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        // Both radios share one group, so selecting either deselects the other.
        buttonGroup.add(lowestPriceRadioButton);
        lowestPriceRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lowestPriceRadioButton.setText("Selected Vendor");

        buttonGroup.add(selectedVendorRadioButton);
        selectedVendorRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        // This initial selection holds only until postInit selects the other button.
        selectedVendorRadioButton.setSelected(true);
        selectedVendorRadioButton.setText("Lowest Price");

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Horizontally the radios are 250 wide and the buttons 80 wide with a gap of 2, all
        // indented 27, while both labels stretch from a default of 283.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 283, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 283, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(27, 27, 27)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(lowestPriceRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 250, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectedVendorRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 250, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically the first label comes first, then the two radios 23 high with the one
        // labelled Lowest Price on top, then the buttons, and the second label is pushed to the
        // bottom.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addComponent(selectedVendorRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(lowestPriceRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dualLabel2))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // pack sizes the dialog to these preferred sizes, and setResizable(false) above keeps it
        // there.
        pack();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        doCancelButtonActionPerformed();
    }

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doOkButtonActionPerformed();
    }

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doCancelButtonActionPerformed();
    }
    // Variables declaration
    private javax.swing.ButtonGroup buttonGroup;
    public javax.swing.JButton cancelButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JRadioButton lowestPriceRadioButton;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton okButton;
    public javax.swing.JRadioButton selectedVendorRadioButton;
    // End of variables declaration
}
