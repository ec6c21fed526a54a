/*
 * Shows a modal dialog of export choices and hands the selected values back through public query
 * methods once it closes. The constructor runs preInit, then initComponents, then postInit.
 * preInit sets up the dialog's own ApplicationHomeVariable, initComponents builds the widgets, and
 * postInit applies the title and UI properties, binds Escape, and restores the last saved
 * duplicate-values choice from Preference. OK, Cancel, Escape and closing the window all record
 * whether the dialog was cancelled and then dispose it. Only OK writes the duplicate-values choice
 * back to Preference.
 */
package com.solrolin.epbpvt.ui;

import com.bririren.tls.util.Preference;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
public class ExportOptionDialog extends javax.swing.JDialog implements Translatable {

    /**
     * The three codes getNullAndZeroPreference can return, one for each radio button in
     * buttonGroup.
     */
    public static final int NULL_TO_ZERO = 0;
    public static final int ZERO_TO_NULL = 1;
    public static final int NULL_ZERO_AS_IS = 2;

    /**
     * Used by preInit both as the fallback home app code and when no ApplicationHomeVariable is
     * passed in.
     */
    public String getAppCode() {
        return "EPBPVT";
    }

    public boolean includeSubtals() {
        return includeSubtotalsCheckBox.isSelected();
    }

    public boolean fillEmptyHeaderCells() {
        return fillEmptyHeaderCellsCheckBox.isSelected();
    }

    public boolean insertImages() {
        return insertImagesCheckBox.isSelected();
    }

    public boolean displayDuplicateValues() {
        return displayDuplicateValuesCheckBox.isSelected();
    }

    public boolean includeConditions() {
        return includeConditionsCheckBox.isSelected();
    }

    /**
     * The radio buttons share buttonGroup, so at most one is selected, and initComponents selects
     * nulZeroAsIsRadioButton first. The checks run in order. For example, with
     * zeroToNullRadioButton selected, the first test fails and the second returns ZERO_TO_NULL
     * (1). With neither of the first two selected, the result is NULL_ZERO_AS_IS (2).
     */
    public int getNullAndZeroPreference() {
        return nullToZeroRadioButton.isSelected()
                ? NULL_TO_ZERO
                : zeroToNullRadioButton.isSelected()
                ? ZERO_TO_NULL
                : NULL_ZERO_AS_IS;
    }

    /**
     * Runs before initComponents and touches no widgets, only the final applicationHomeVariable
     * field. Any failure is logged and shown to the user, and construction then carries on.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable != null) {
                // Copies the caller's content into this dialog's own instance, so the fallback
                // below writes to that instance and leaves the caller's object as it was.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);

                // Fall back to this dialog's app code when none is given
                if (applicationHomeVariable.getHomeAppCode() == null || applicationHomeVariable.getHomeAppCode().isEmpty()) {
                    this.applicationHomeVariable.setHomeAppCode(getAppCode());
                }
            } else {
                // With no variable supplied, the dialog's instance is filled from
                // EpbSharedObjects, with this dialog's app code as the home app code.
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Must run after initComponents, because every widget it touches is created there. A failure
     * at any step is logged and shown, and the steps after it are skipped.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes Escape work whichever control inside
            // mainPanel has focus, and it takes the same cancel path as the Cancel button.
            mainPanel.registerKeyboardAction(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    doCancelButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

            includeSubtotalsCheckBox.setSelected(true);
            // The duplicate-values box is hidden outside pivot mode, but it keeps its selected
            // state, so displayDuplicateValues still reports it.
            if (isPivotMode) {
                displayDuplicateValuesCheckBox.setVisible(true);
            } else {
                displayDuplicateValuesCheckBox.setVisible(false);
            }

            includeConditionsCheckBox.setVisible(true);


            {
                // Only an exact Y or N overrides the selected default set in initComponents. A
                // missing key comes back as an empty string, and it and any other text leave the
                // checkbox as it is.
                String displayDuplicateValue = getLastDuplicateValue();
                if ("Y".equals(displayDuplicateValue) || "N".equals(displayDuplicateValue)) {
                    displayDuplicateValuesCheckBox.setSelected("Y".equals(displayDuplicateValue));
                }
            }

        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Stores the checkbox as Y or N under the key duplicateValue. getLastDuplicateValue reads that
     * same key, so the two must agree on the key name and on the Y/N values.
     */
    private void persistLastDuplicateValue() {
        Preference preference = Preference.getNewInstance();
        Properties prop = preference.getPreference();

        prop.setProperty("duplicateValue", displayDuplicateValuesCheckBox.isSelected() ? "Y" : "N");
        preference.savePreference(null, prop, true, true);

    }

    /**
     * Returns the stored text for duplicateValue, or an empty string when the key is absent, so
     * the caller never has to handle the missing-key case separately.
     */
    private String getLastDuplicateValue() {
        String duplicateValue;
        Preference preference;
        Properties prop;

        preference = Preference.getNewInstance();
        prop = preference.getPreference();
        duplicateValue = prop.containsKey("duplicateValue") ? prop.getProperty("duplicateValue") : "";
        return duplicateValue;
    }

    /**
     * Clears cancelled before dispose, so a caller waiting on the modal dialog reads false from
     * isCancelled.
     */
    private void doOkButtonActionPerformed() {
        try {
            cancelled = false;
            dispose();
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            // Sits in finally, so the duplicate-values choice is saved even if dispose throws. No
            // exception handler guards this call itself.
            persistLastDuplicateValue();
        }
    }

    /**
     * Reached from the Cancel button, the Escape binding and formWindowClosing. It sets cancelled
     * and disposes, and it does not persist the duplicate-values choice.
     */
    private void doCancelButtonActionPerformed() {
        try {
            cancelled = true;
            dispose();
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Final and created up front, so preInit can always copy into it or initialize it; the
     * constructor argument is never kept.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * False from construction until OK or a cancel path sets it.
     */
    private boolean cancelled;
    /**
     * Assigned in the constructor before postInit, which reads it to decide whether the
     * duplicate-values box is shown.
     */
    private boolean isPivotMode;

    /** Creates new form ExportOptionDialog */
    public ExportOptionDialog(ApplicationHomeVariable applicationHomeVariable, boolean isPivotMode) {
        // The true argument makes the dialog modal, so setVisible(true) blocks until one of the
        // paths that call dispose runs.
        super((javax.swing.JDialog) null, true);
        this.isPivotMode = isPivotMode;
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Builds and lays out every widget. Fields declared at the end of the class are null until
        // this runs, which is why postInit and the query methods depend on it.
        buttonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        includeSubtotalsCheckBox = new javax.swing.JCheckBox();
        fillEmptyHeaderCellsCheckBox = new javax.swing.JCheckBox();
        insertImagesCheckBox = new javax.swing.JCheckBox();
        displayDuplicateValuesCheckBox = new javax.swing.JCheckBox();
        includeConditionsCheckBox = new javax.swing.JCheckBox();
        nullToZeroRadioButton = new javax.swing.JRadioButton();
        zeroToNullRadioButton = new javax.swing.JRadioButton();
        nulZeroAsIsRadioButton = new javax.swing.JRadioButton();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();

        // DISPOSE_ON_CLOSE closes the window, and the listener below also routes closing through
        // formWindowClosing, so closing with the title-bar control counts as a cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Export Option");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Font style 1 is Font.BOLD, and every control here uses the same bold 12-point SansSerif.
        includeSubtotalsCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        includeSubtotalsCheckBox.setText("Include Sub-totals");
        includeSubtotalsCheckBox.setFocusPainted(false);

        fillEmptyHeaderCellsCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        fillEmptyHeaderCellsCheckBox.setText("Fill Empty Header Cells");
        fillEmptyHeaderCellsCheckBox.setFocusPainted(false);

        insertImagesCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        insertImagesCheckBox.setText("Insert Images");
        insertImagesCheckBox.setFocusPainted(false);

        displayDuplicateValuesCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        // Selected by default, so it stays checked unless postInit finds a stored N.
        displayDuplicateValuesCheckBox.setSelected(true);
        displayDuplicateValuesCheckBox.setText("Display Duplicate Values");
        displayDuplicateValuesCheckBox.setFocusPainted(false);

        includeConditionsCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        // Selected by default, and postInit never changes its selection, only its visibility.
        includeConditionsCheckBox.setSelected(true);
        includeConditionsCheckBox.setText("Include Conditions");
        includeConditionsCheckBox.setFocusPainted(false);

        // Adding all three radio buttons to buttonGroup makes them mutually exclusive, which
        // getNullAndZeroPreference relies on.
        buttonGroup.add(nullToZeroRadioButton);
        nullToZeroRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        nullToZeroRadioButton.setText("Fill Empty Cells With \"0\"");
        nullToZeroRadioButton.setFocusPainted(false);

        buttonGroup.add(zeroToNullRadioButton);
        zeroToNullRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        zeroToNullRadioButton.setText("Erase \"0\"-Valued Cells");
        zeroToNullRadioButton.setFocusPainted(false);

        buttonGroup.add(nulZeroAsIsRadioButton);
        nulZeroAsIsRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        // Preselecting this button makes NULL_ZERO_AS_IS the result when the user changes nothing.
        nulZeroAsIsRadioButton.setSelected(true);
        nulZeroAsIsRadioButton.setText("Empty And \"0\"-Valued Cells As Is");
        nulZeroAsIsRadioButton.setFocusPainted(false);

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The two labels span the full width at the top and bottom. The duplicate-values and
        // conditions checkboxes each sit in their own row group, separate from the other options.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(includeSubtotalsCheckBox)
                            .addComponent(fillEmptyHeaderCellsCheckBox)
                            .addComponent(insertImagesCheckBox)
                            .addComponent(nullToZeroRadioButton)
                            .addComponent(zeroToNullRadioButton)
                            .addComponent(nulZeroAsIsRadioButton)))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(29, 29, 29)
                        .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(displayDuplicateValuesCheckBox))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(includeConditionsCheckBox)))
                .addContainerGap())
        );
        // Top to bottom: first label, the checkboxes, the three radio buttons, the OK/Cancel row
        // centred on one line, then the second label.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addComponent(includeSubtotalsCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(fillEmptyHeaderCellsCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(insertImagesCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(displayDuplicateValuesCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(includeConditionsCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(nullToZeroRadioButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(zeroToNullRadioButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(nulZeroAsIsRadioButton)
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(dualLabel2))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // pack sizes the dialog to the layout's preferred sizes, and setResizable(false) above
        // keeps that size fixed.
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

    /**
     * The components below are public, so outside code can read or change them directly, beyond
     * the query methods above.
     */
    private javax.swing.ButtonGroup buttonGroup;
    public javax.swing.JButton cancelButton;
    public javax.swing.JCheckBox displayDuplicateValuesCheckBox;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JCheckBox fillEmptyHeaderCellsCheckBox;
    public javax.swing.JCheckBox includeConditionsCheckBox;
    public javax.swing.JCheckBox includeSubtotalsCheckBox;
    public javax.swing.JCheckBox insertImagesCheckBox;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JRadioButton nulZeroAsIsRadioButton;
    public javax.swing.JRadioButton nullToZeroRadioButton;
    public javax.swing.JButton okButton;
    public javax.swing.JRadioButton zeroToNullRadioButton;
}
