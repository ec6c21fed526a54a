/*
 * Shows a modal dialog in which the user builds a two-column calculation: pick a formula type
 * (A/B, percentages and relative differences), choose column A and column B from the available
 * data fields, and give the result a display name. The constructor stores the inputs, preInit
 * prepares the home variable, initComponents builds the Swing form, and postInit applies UI
 * properties and calls recover. recover copies the data fields into the selectable list, fills
 * both combo boxes, and restores earlier picks, the type and the name. The caller reads
 * isCancelled and the getters after the modal setVisible call returns.
 */
package com.solrolin.epbpvt.ui;

import com.bririren.pst.entity.Bisetup;
import com.bririren.trans.CGlobal;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.internal.ExtendedBisetup;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Implements Translatable so the application code from getAppCode is available to the framework,
 * and so preInit has a code when it must build a home variable from session values.
 */
public class LinkRelativeCalculatorSourceDialog extends javax.swing.JDialog implements Translatable {
    
    /**
     * Fixed application code, also passed to initializeApplicationHomeVariable when the
     * constructor receives no home variable.
     */
    @Override
    public String getAppCode() {
        return "EPBPVT";
    }
    
    /**
     * Returns whatever column A currently holds, cast to ExtendedBisetup; this is null while
     * nothing is selected, which doOkButtonActionPerformed rules out before a non-cancelled close.
     */
    public ExtendedBisetup getAExtendedBisetup() {
        return (ExtendedBisetup) columnAComboBox.getSelectedItem();
    }
    
    /**
     * Same as the A getter but for column B; both combo boxes list the same objects, so A and B
     * may return the same instance.
     */
    public ExtendedBisetup getBExtendedBisetup() {
        return (ExtendedBisetup) columnBComboBox.getSelectedItem();
    }
    
    /**
     * Reads the live text field rather than the dispName field, so it reflects user edits; it is
     * only known to be non-blank after OK succeeded.
     */
    public String getDispName() {
        return nameTextField.getText();
    }
   
    /**
     * Runs before initComponents and fills the dialog's own ApplicationHomeVariable, which
     * postInit later needs for the home user id.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // A supplied home variable has its content copied into the field; the field itself is
            // final and created at declaration, so it is never replaced.
            if (applicationHomeVariable != null) {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            } else {
                // With no home variable, the org, location, charset and user come from
                // EpbSharedObjects and the application code from getAppCode.
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            }
            
        } catch (Throwable t) {
            // Failures are logged and shown to the user instead of thrown, so construction goes on
            // and the dialog still opens.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Must run after initComponents, because both applyUiProperties and recover act on the created
     * components.
     */
    private void postInit() {
        try {
            // Applies stored UI properties for the home user to this dialog before recover sets
            // the selections and text.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);         
            
            // Fills and restores the form last, so the restored values are not overwritten by the
            // earlier steps.
            recover();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    /**
     * Both combo boxes get the same ExtendedBisetup objects in list order; recover calls this
     * after building availableLinkRelativeSources.
     */
    private void customizeUI() {
        // Clearing first keeps the lists from holding duplicates if this runs more than once.
        columnAComboBox.removeAllItems();
        columnBComboBox.removeAllItems();
        for (ExtendedBisetup extendedBisetup : availableLinkRelativeSources) {
            columnAComboBox.addItem(extendedBisetup);
            columnBComboBox.addItem(extendedBisetup);
        }
        // With the standard combo box model the first added item becomes selected automatically,
        // so the selection is reset to null to make the user (or recover) choose explicitly.
        columnAComboBox.setSelectedItem(null);
        columnBComboBox.setSelectedItem(null);
        // The renderer shows each item's display name instead of its toString text.
        columnAComboBox.setRenderer(extendedBisetupRenderer);
        columnBComboBox.setRenderer(extendedBisetupRenderer);
    }
    
    /**
     * Builds the selectable sources from currentDataFileds, then restores the A/B selections, the
     * formula type and the name passed to the constructor.
     */
    private void recover() {
        try {
            
            // Collects the column names of all offered sources, so earlier selections whose column
            // is not offered any more are skipped below.
            Set<String> biColumnNames = new HashSet<String>();
            // A null or empty currentDataFileds leaves both combo boxes empty, so OK can never be
            // accepted.
            if (currentDataFileds != null && !currentDataFileds.isEmpty()) {
                ExtendedBisetup extendedBisetup;
                for (ExtendedBisetup existingRowField : currentDataFileds) {
                    extendedBisetup = new ExtendedBisetup();
                    // Each source is a new ExtendedBisetup copied from the caller's row, so the
                    // flag change below touches only this dialog's copy.
                    EpbBeansUtility.tryToCopyContent(existingRowField, extendedBisetup, true);
                    // Entries offered as calculation sources are marked as not needing a
                    // link-relative calculation themselves.
                    extendedBisetup.setLinkRelativeRequired(false);
                    availableLinkRelativeSources.add(extendedBisetup);
                    // HashSet drops duplicate column names; a null name is stored as null, which
                    // still matches a selection whose name is null.
                    biColumnNames.add(extendedBisetup.getBiColumnName());
                }
            }
            
            // The combo boxes must be filled before setSelectedItem below can pick items from
            // them.
            customizeUI();
            
            // Counts the kept selections: the first goes to column A, the second to column B, and
            // any later ones are ignored. Example: selections X (column missing), Y and Z give A=Y
            // and B=Z, because X is skipped without counting.
            int selectionIndex = 1;
            if (existingSelections != null && !existingSelections.isEmpty()) {
                for (ExtendedBisetup existingSelection : existingSelections) {
                    // A selection whose column name is not among the offered sources does not
                    // count towards A or B.
                    if (!biColumnNames.contains(existingSelection.getBiColumnName())) {
                        continue;
                    }
                    // Null names are turned into empty strings on the caller's selection objects,
                    // so the equals calls below cannot fail on null.
                    existingSelection.setBiColumnName(existingSelection.getBiColumnName() == null ? "" : existingSelection.getBiColumnName());
                    existingSelection.setOriTableName(existingSelection.getOriTableName() == null ? "" : existingSelection.getOriTableName());
                    existingSelection.setOriColumnName(existingSelection.getOriColumnName() == null ? "" : existingSelection.getOriColumnName());
                    // Each offered source is normalised the same way; these are the very objects
                    // held by the combo boxes.
                    for (int i = 0; i < availableLinkRelativeSources.size(); i++) {
                        ExtendedBisetup extendedBisetup = availableLinkRelativeSources.get(i);
                        // Because null was replaced by an empty string on both sides, a null name
                        // matches an empty name.
                        extendedBisetup.setBiColumnName(extendedBisetup.getBiColumnName() == null ? "" : extendedBisetup.getBiColumnName());
                        extendedBisetup.setOriTableName(extendedBisetup.getOriTableName() == null ? "" : extendedBisetup.getOriTableName());
                        extendedBisetup.setOriColumnName(extendedBisetup.getOriColumnName() == null ? "" : extendedBisetup.getOriColumnName());
                        // A match needs the same column name, original table and original column;
                        // the loop does not stop at a match, so if several sources match, the last
                        // one stays selected.
                        if (existingSelection.getBiColumnName().equals(extendedBisetup.getBiColumnName())
                                && existingSelection.getOriTableName().equals(extendedBisetup.getOriTableName())
                                && existingSelection.getOriColumnName().equals(extendedBisetup.getOriColumnName())) {
                            // The counter is the same for every source in this inner loop, so all
                            // matches for one selection go to the same combo box.
                            if (selectionIndex == 1) {
                                columnAComboBox.setSelectedItem(extendedBisetup);
                            }else if(selectionIndex == 2){
                                columnBComboBox.setSelectedItem(extendedBisetup);
                            }
                            
                        }
                    }
                   
                    

                    // Counts every kept selection, whether or not a matching source was found, so
                    // a kept selection with no match leaves its combo box empty.
                    selectionIndex ++;
                }
            }
            
            // Maps the stored type character to its radio button: 'A' to 'F' pick the button in
            // the same order, and null or any other value falls back to type A.
            final JRadioButton typeRadioButton = new Character('A').equals(currentType)
                    ? typeARadioButton : new Character('B').equals(currentType)
                    ? typeBRadioButton : new Character('C').equals(currentType)
                    ? typeCRadioButton : new Character('D').equals(currentType)
                    ? typeDRadioButton : new Character('E').equals(currentType)
                    ? typeERadioButton : new Character('F').equals(currentType) ? typeFRadioButton : typeARadioButton;
            typeRadioButton.setSelected(true);
            // A null dispName gives an empty field, which OK then refuses until a name is entered.
            nameTextField.setText(dispName);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
   
    /**
     * Stays true unless OK passed all checks; the window close button and Cancel also leave it
     * true.
     */
    public boolean isCancelled() {
        return cancelled;
    }
    
    /**
     * Checks run in the order name, A, B; the first failure moves focus to the offending field and
     * keeps the dialog open.
     */
    private void doOkButtonActionPerformed() {
        try {
            final String dispName = nameTextField.getText();
            // A name made only of spaces counts as empty.
            if (dispName == null || dispName.trim().length() == 0) {
                nameTextField.requestFocusInWindow();
                return;
            }
            // The instanceof check also rejects a null selection, the state customizeUI leaves
            // behind.
            if (!(columnAComboBox.getSelectedItem() instanceof ExtendedBisetup)) {
                columnAComboBox.requestFocusInWindow();
                return;
            }
            if (!(columnBComboBox.getSelectedItem() instanceof ExtendedBisetup)) {
                columnBComboBox.requestFocusInWindow();
                return;
            }
            // Only this path sets cancelled to false; dispose then ends the modal wait in the
            // caller.
            cancelled = false;
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Shared by the Cancel button and the window close event, so both leave the dialog as
     * cancelled.
     */
    private void doCancelButtonActionPerformed() {
        cancelled = true;
        dispose();
    }
    
    
    /**
     * One instance is shared by both combo boxes; it replaces the item text with
     * ExtendedBisetup.getDispName.
     */
    private final class ExtendedBisetupRenderer extends BasicComboBoxRenderer {

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // The base renderer sets colours and selection state first, and only the text is
            // changed afterwards.
            final Component defaultComponent = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            try {
                
                
                // Values that are not ExtendedBisetup, such as the null shown with no selection,
                // keep the default rendering.
                if (!(value instanceof ExtendedBisetup) || !(defaultComponent instanceof JLabel)) {
                    return defaultComponent;
                }
                final ExtendedBisetup extendedBisetup = (ExtendedBisetup) value;
                final JLabel label = (JLabel) defaultComponent;
                // If getDispName returns null, the label shows no text for that item.
                label.setText(extendedBisetup.getDispName());
                return label;
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
            // After a failure the default component is returned, so rendering still produces a
            // cell.
            return defaultComponent;
        }
    }

    
    /**
     * Filled by preInit before the components exist; postInit reads its home user id.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Created at declaration so customizeUI can use it during recover.
     */
    private final ExtendedBisetupRenderer extendedBisetupRenderer = new ExtendedBisetupRenderer();
    /**
     * Caller's data fields; recover copies them into availableLinkRelativeSources and leaves the
     * list unchanged.
     */
    private final List<ExtendedBisetup> currentDataFileds;
    /**
     * Caller's earlier A/B picks; recover replaces null names in these objects with empty strings.
     */
    private final List<ExtendedBisetup> existingSelections;
    /**
     * The list of copies that both combo boxes show and that the getters return from.
     */
    private final List<ExtendedBisetup> availableLinkRelativeSources = new ArrayList<ExtendedBisetup>();
    /**
     * Type character 'A' to 'F' to restore; other values restore type A.
     */
    private final Character currentType;
    /**
     * Initial display name put into the text field by recover.
     */
    private final String dispName;
    /**
     * Starts as true so every close other than a valid OK reports cancellation.
     */
    private boolean cancelled = true;
    
    /**
     * Stores the inputs before preInit so recover, called from postInit, can read them; the call
     * order preInit, initComponents, postInit must be kept.
     */
    public LinkRelativeCalculatorSourceDialog(JDialog parent, ApplicationHomeVariable applicationHomeVariable, List<ExtendedBisetup> currentDataFileds, List<ExtendedBisetup> existingSelections, Character currentType, String dispName) {
        // Modal dialog: setVisible(true) blocks the caller until dispose is called.
        super(parent, true);
        this.currentDataFileds = currentDataFileds;
        this.existingSelections = existingSelections;
        this.currentType = currentType;
        this.dispName = dispName;
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
    
    /**
     * Builds every component and the GroupLayout; the later steps in the constructor depend on
     * these fields already being created here.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The button group makes the six formula radio buttons exclusive; type A is selected by
        // default until recover chooses one.
        typeButtonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        typeLabel = new javax.swing.JLabel();
        typeARadioButton = new javax.swing.JRadioButton();
        typeBRadioButton = new javax.swing.JRadioButton();
        typeCRadioButton = new javax.swing.JRadioButton();
        typeDRadioButton = new javax.swing.JRadioButton();
        typeERadioButton = new javax.swing.JRadioButton();
        typeFRadioButton = new javax.swing.JRadioButton();
        dualLabel1 = new javax.swing.JLabel();
        columnAComboBox = new javax.swing.JComboBox();
        columnALabel = new javax.swing.JLabel();
        columnBComboBox = new javax.swing.JComboBox();
        columnBLabel = new javax.swing.JLabel();
        nameLabel = new javax.swing.JLabel();
        nameTextField = new javax.swing.JTextField();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        dualLabel5 = new javax.swing.JLabel();

        // DO_NOTHING_ON_CLOSE sends the close button through formWindowClosing, so closing is
        // handled like Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Setup");
        // The listener hands the closing event to formWindowClosing.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        typeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        typeLabel.setText("Type:");

        // Each formula button is added to the same group, so selecting one clears the others.
        typeButtonGroup.add(typeARadioButton);
        typeARadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        typeARadioButton.setSelected(true);
        typeARadioButton.setText("A / B");

        typeButtonGroup.add(typeBRadioButton);
        typeBRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        typeBRadioButton.setText("(A / B) * 100");

        typeButtonGroup.add(typeCRadioButton);
        typeCRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        typeCRadioButton.setText("(A - B) / A");

        typeButtonGroup.add(typeDRadioButton);
        typeDRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        typeDRadioButton.setText("(A - B) / B");

        typeButtonGroup.add(typeERadioButton);
        typeERadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        typeERadioButton.setText("((A - B) / A) * 100");

        typeButtonGroup.add(typeFRadioButton);
        typeFRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        typeFRadioButton.setText("((A - B) / B) * 100");

        columnALabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        columnALabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        columnALabel.setText("A:");
        // Fixed 80 by 23 size keeps the A and B labels aligned with the Display Name label in the
        // same column.
        columnALabel.setMaximumSize(new java.awt.Dimension(80, 23));
        columnALabel.setMinimumSize(new java.awt.Dimension(80, 23));
        columnALabel.setPreferredSize(new java.awt.Dimension(80, 23));

        columnBLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        columnBLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        columnBLabel.setText("B:");
        columnBLabel.setMaximumSize(new java.awt.Dimension(80, 23));
        columnBLabel.setMinimumSize(new java.awt.Dimension(80, 23));
        columnBLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        nameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        nameLabel.setText("Display Name");

        nameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        okButton.setText("OK");
        // OK and Cancel cannot take focus, so the focus requests in doOkButtonActionPerformed go
        // to the field that needs input.
        okButton.setFocusable(false);
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.setFocusable(false);
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        // Horizontally, labels sit in an 80-wide column beside the combo boxes and the name row;
        // the text-less dualLabel components take stretchable space around OK and Cancel and above
        // and below the form.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Radio buttons are placed in three columns pairing A with D, B with E, and C with F.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(columnBLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(columnALabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(nameTextField, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(columnBComboBox, 0, 176, Short.MAX_VALUE)
                            .addComponent(columnAComboBox, 0, 176, Short.MAX_VALUE))
                        .addGap(156, 156, 156))))
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(typeLabel)
                .addGap(344, 344, 344))
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(typeARadioButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(typeDRadioButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(typeERadioButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(typeBRadioButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(typeFRadioButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(typeCRadioButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Vertically: spacer, type label, A/B/C row, D/E/F row, the A and B rows, then the name
        // field with OK and Cancel, all rows 23 high.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addComponent(typeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(typeARadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeBRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeCRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(typeFRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeERadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeDRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(columnALabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(columnAComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(columnBLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(columnBComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dualLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dualLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(dualLabel5))
        );

        // The content pane holds only mainPanel, stretched to fill the dialog.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the dialog to the preferred sizes set above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Window close is treated exactly like the Cancel button.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Delegates to the shared cancel logic.
     */
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed

    /**
     * Delegates to the validating OK logic.
     */
    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed
   
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) throws Throwable {
        // Points the web service consumer at the address from the epb.ap.wsdl system property,
        // falling back to a local default.
        EpbWebServiceConsumer.redirect(System.getProperty("epb.ap.wsdl", "http://localhost:8080/EPB_AP_EPB/EPB_AP?wsdl"));
        // Sets the database id and the session values in EpbSharedObjects that the entity query
        // and the dialog's initialization read.
        CGlobal.m_DB_ID = "EPB";
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl(System.getProperty("epb.trans.wsdl", "http://localhost:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl"));
        // Sets the application launch path as a fixed local directory.
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));
        
        // Uses the platform look and feel before any dialog is created.
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

        // Builds a home variable with fixed values; it is not passed to the dialog below.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        applicationHomeVariable.setHomeAppCode("BISHOP");
        applicationHomeVariable.setHomeOrgId("01");
        applicationHomeVariable.setHomeLocId("01");
        applicationHomeVariable.setHomeUserId("Admin");
        applicationHomeVariable.setHomeCharset("eng");
        // Loads displayed BISETUP rows for one application code and type 'A', ordered by display
        // name.
        final List<Bisetup> bisetups = EpbApplicationUtility.getEntityBeanResultList(
                Bisetup.class, "SELECT * FROM BISETUP WHERE APP_CODE = ? AND TYPE = ?  AND DISPLAY_FLG = 'Y' ORDER BY DISP_NAME", Arrays.asList(new Object[]{"BISHOP", new Character('A')}));
        final List<ExtendedBisetup> extendedBisetups = new ArrayList<ExtendedBisetup>();
        ExtendedBisetup extendedBisetup;
        // Each row is copied into a new ExtendedBisetup, the type the dialogs work with.
        for (Bisetup bisetup : bisetups) {
            extendedBisetup = new ExtendedBisetup();
            EpbBeansUtility.tryToCopyContent(bisetup, extendedBisetup, true);
            extendedBisetups.add(extendedBisetup);
        }
        // Opens a LinkRelativeSourceDialog with the converted rows as its data fields and null for
        // the remaining arguments.
        LinkRelativeSourceDialog pivotTableSetupDialog = new LinkRelativeSourceDialog(null, null, extendedBisetups, null, null, null);
        pivotTableSetupDialog.setLocationRelativeTo(null);
        // Centred on the screen, because setLocationRelativeTo received null.
        pivotTableSetupDialog.setVisible(true);
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton cancelButton;
    /**
     * Both combo boxes are public and hold the same ExtendedBisetup objects; code that changes
     * their items directly goes around recover.
     */
    public javax.swing.JComboBox columnAComboBox;
    public javax.swing.JLabel columnALabel;
    public javax.swing.JComboBox columnBComboBox;
    public javax.swing.JLabel columnBLabel;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel5;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JLabel nameLabel;
    public javax.swing.JTextField nameTextField;
    public javax.swing.JButton okButton;
    public javax.swing.JRadioButton typeARadioButton;
    public javax.swing.JRadioButton typeBRadioButton;
    /**
     * The only private component: it is used only to make the radio buttons exclusive.
     */
    private javax.swing.ButtonGroup typeButtonGroup;
    public javax.swing.JRadioButton typeCRadioButton;
    public javax.swing.JRadioButton typeDRadioButton;
    public javax.swing.JRadioButton typeERadioButton;
    public javax.swing.JRadioButton typeFRadioButton;
    public javax.swing.JLabel typeLabel;
    // End of variables declaration//GEN-END:variables
}
