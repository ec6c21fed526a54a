/*
 * Asks the user for two strings, a finding text and a replacing text, in a modal dialog owned by
 * the shell frame, and reports whether the user confirmed. The constructor builds the whole UI.
 * Once the dialog is shown, setVisible blocks until one of the button or window handlers calls
 * dispose. The cancelled flag is the shared state: it starts true, and only an OK with both fields
 * non-empty clears it. After the dialog returns, the caller checks isCancelled and reads the two
 * text getters.
 */
package com.solrolin.app.epsyslang.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbtls.EpbApplicationUtility;

import javax.swing.JDialog;

public class AppPackReplaceDialog extends JDialog implements Translatable {

    /**
     * Starts true so that every way of leaving the dialog other than a confirmed OK reports
     * cancellation; only doOkButtonActionPerformed sets it to false.
     */
    private boolean cancelled = true;
    private final ApplicationHomeVariable applicationHomeVariable;

    /**
     * The field must be assigned before preInit, because preInit reads it; initComponents must run
     * before any getter, because it creates the text fields.
     */
    public AppPackReplaceDialog(ApplicationHomeVariable applicationHomeVariable) {
        // The dialog is owned by the shell frame and is modal, so showing it blocks the caller
        // until dispose is called.
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = applicationHomeVariable;
        preInit();
        initComponents();
        postInit();
    }

    @Override
    public String getAppCode() {
        // Returns the simple class name of EPSYSLANG as this dialog's code for the Translatable
        // interface.
        return EPSYSLANG.class.getSimpleName();
    }

    /**
     * Read after the modal dialog closes; it is true unless OK was pressed while both fields held
     * text.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    private void preInit() {

        // Sets the window title and applies the UI properties for the home user id before any
        // components exist.
        EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
        EpbApplicationUtility.applyUiProperties(
                applicationHomeVariable.getHomeUserId(),
                this);
    }

    /**
     * Empty hook that runs after all components have been created and laid out.
     */
    private void postInit() {
    }

    private void doOkButtonActionPerformed() {
        String findingAppNameText = findingAppNameLangTextField.getText();
        String replacingAppNameText = replacingAppNameLangTextField.getText();

        // both texts must be filled before the dialog can be confirmed
        if (findingAppNameText.length() != 0 && replacingAppNameText.length() != 0) {
            // A field holding only a space counts as filled, because only the length is checked.
            // If either field is empty, the click does nothing: the dialog stays open and
            // cancelled stays true.
            cancelled = false;
            dispose();
        }
    }

    private void doCancelButtonActionPerformed() {
        // Cancel and window closing both set cancelled back to true and dispose the dialog, which
        // ends the modal wait in the caller.
        cancelled = true;
        dispose();
    }

    private void doFormWindowClosing() {
        cancelled = true;
        dispose();
    }

    /**
     * Both getters read the live text fields, so after dispose they still return what the user
     * typed.
     */
    public String getFindingAppNameLangText() {
        return findingAppNameLangTextField.getText();
    }

    public String getReplacingAppNameLangText() {
        return replacingAppNameLangTextField.getText();
    }

    /**
     * All components are created in initComponents; dualLabel1 and dualLabel2 get no text there
     * and serve only as the top and bottom rows of the layout.
     */
    public javax.swing.JButton cancelButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel findingAppNameLangLabel;
    public javax.swing.JTextField findingAppNameLangTextField;
    private javax.swing.JPanel mainPanel;
    public javax.swing.JButton okButton;
    public javax.swing.JLabel replacingAppNameLangLabel;
    public javax.swing.JTextField replacingAppNameLangTextField;

    private void initComponents() {
        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        findingAppNameLangLabel = new javax.swing.JLabel();
        findingAppNameLangTextField = new javax.swing.JTextField();
        replacingAppNameLangLabel = new javax.swing.JLabel();
        replacingAppNameLangTextField = new javax.swing.JTextField();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();

        // Closing the window does nothing on its own, so the listener below decides the outcome
        // through doFormWindowClosing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Find And Replace");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Font style 1 is bold and 0 is plain; labels are bold and right-aligned so they sit
        // against their fields.
        findingAppNameLangLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        findingAppNameLangLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        findingAppNameLangLabel.setText("Finding App Lang:");

        findingAppNameLangTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        replacingAppNameLangLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        replacingAppNameLangLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        replacingAppNameLangLabel.setText("Replacing App Lang:");

        replacingAppNameLangTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // Both buttons use the same bold font, and each forwards its click to a handler method
        // further down.
        okButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        okButton.setText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Each label is fixed at 100 wide, and each text field starts at 150 and grows. The button
        // row is a 56 gap, OK at 80, a related gap, Cancel at 80 and a trailing gap of at least
        // 52. With a related gap of 6, that adds up to 56+80+6+80+52 = 274, the minimum width of
        // the two empty labels.
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(findingAppNameLangLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(findingAppNameLangTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addContainerGap())
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(replacingAppNameLangLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(replacingAppNameLangTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addContainerGap())
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(56, 56, 56)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(52, Short.MAX_VALUE))
                .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE));
        // From top to bottom: the top label, an 18 gap, the two field rows at 23 high each with a
        // related gap between them, a 76 gap, the button row at 23, an 18 gap and the bottom
        // label.
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(findingAppNameLangLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(findingAppNameLangTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(replacingAppNameLangLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(replacingAppNameLangTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(76, 76, 76)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(dualLabel2)));

        // The content pane holds only mainPanel, stretched in both directions, with a preferred
        // height of 188.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 188, Short.MAX_VALUE));

        // pack sizes the dialog from the preferred sizes set above, so the dialog has its size
        // before it is first shown.
        pack();
    }

    /**
     * The three event handlers ignore the event object and forward to the matching do methods,
     * which hold the actual logic.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        doFormWindowClosing();
    }

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doCancelButtonActionPerformed();
    }

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doOkButtonActionPerformed();
    }
}
