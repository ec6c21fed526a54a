/*
 * Shows a modal dialog where the user ticks which data fields serve as link-relative sources and
 * picks one of six calculation types and one of two modes. The constructor stores the caller's
 * fields, prior selections, type and mode, then runs preInit, initComponents and postInit in that
 * order. postInit ends by calling recover, which copies each current data field into the
 * observable list bound to the table and ticks the rows that match a prior selection. The table's
 * first column is bound read-write to each row's linkRelativeRequired flag, so ticking a box
 * changes the row object itself. After the dialog is disposed, the caller checks isCancelled and
 * reads getSelections, getLinkRelativeType and getLinkRelativeMode.
 */
package com.solrolin.epbpvt.ui;

import com.bririren.framework.UISetting;
import com.bririren.pst.entity.Bisetup;
import com.bririren.trans.CGlobal;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.internal.ExtendedBisetup;
import com.solrolin.epbpvt.model.PivotTableModel.LinkRelativeMode;
import com.solrolin.epbpvt.model.PivotTableModel.LinkRelativeType;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;
import org.jdesktop.swingx.JXTable;

/**
 * Modal toward the parent given to the constructor, so setVisible(true) blocks the caller until
 * the OK, Cancel or window-close path calls dispose; the getters are meant to be read after that.
 */
public class LinkRelativeSourceDialog extends JDialog implements Translatable {

    @Override
    public String getAppCode() {
        // preInit passes this code when it builds the home variable from the shared session
        // objects, which happens when no variable is supplied.
        return "EPBPVT"; // NOI18N
    }
    
    /**
     * Returns the rows whose linkRelativeRequired flag is set, in table order. The flag is set
     * either by recover for prior selections or by the user ticking column 0, because the binding
     * writes edits back to the row objects. On any failure the error is logged and shown and an
     * empty list is returned, so this method does not return null.
     */
    public List<ExtendedBisetup> getSelections() {
        try {
            List<ExtendedBisetup> selections = new ArrayList<ExtendedBisetup>();
            
            // Walks the same list the table is bound to, so the result follows the latest checkbox
            // state without reading the table model.
            for (ExtendedBisetup extendedBisetup : availableLinkRelativeSources) {
                if (extendedBisetup.isLinkRelativeRequired()) {
                    selections.add(extendedBisetup);
                }
            }
            
            return selections;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new ArrayList<ExtendedBisetup>();
        }
    }
    
    /**
     * Tests the buttons A through F in order and takes the first selected one. All six share one
     * ButtonGroup, so at most one is selected, and A is the fallback when none is. Null is
     * returned only when reading the buttons throws, after the error has been logged and shown.
     */
    public LinkRelativeType getLinkRelativeType() {
        try {
            LinkRelativeType type = typeARadioButton.isSelected() ? LinkRelativeType.A :
                typeBRadioButton.isSelected() ? LinkRelativeType.B :
                typeCRadioButton.isSelected() ? LinkRelativeType.C :
                typeDRadioButton.isSelected() ? LinkRelativeType.D :
                typeERadioButton.isSelected() ? LinkRelativeType.E :
                typeFRadioButton.isSelected() ? LinkRelativeType.F :
                LinkRelativeType.A;
            return type;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Continuous maps to C and Sectioned to S; with neither selected the result falls back to C.
     * Null is returned only when reading the buttons throws.
     */
    public LinkRelativeMode getLinkRelativeMode() {
        try {
            LinkRelativeMode mode = continuousModeRadioButton.isSelected() ? LinkRelativeMode.C :
                sectionedModeRadioButton.isSelected() ? LinkRelativeMode.S :
                LinkRelativeMode.C;
            return mode;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Fills the dialog's own final home variable before any component exists. A supplied variable
     * has its content transferred into that instance through copyContent. With null, as main
     * passes, the instance is initialized from the shared organization, location, charset and
     * user, plus this dialog's app code.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable != null) {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            } else {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs after initComponents, when the table and buttons exist. It fixes the table's shape by
     * turning off column reordering, sorting and the column control, so row and column positions
     * stay put while the user edits. It ends by calling recover.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.setCustomizedColumnControl(availableLinkRelativeSourcesTable);
            availableLinkRelativeSourcesTable.setColumnControlVisible(false);
            availableLinkRelativeSourcesTable.getTableHeader().setReorderingAllowed(false);
            availableLinkRelativeSourcesTable.setSortable(false);
            availableLinkRelativeSourcesTable.setEditable(true);
            availableLinkRelativeSourcesTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
            
            // Only column 0, the linkRelativeRequired checkbox, is editable; the Name column stays
            // read-only even though the table as a whole is marked editable. With the two bound
            // columns, i runs 0 then 1, giving true then false.
            for (int i = 0; i < availableLinkRelativeSourcesTable.getColumnCount(); i++) {
                availableLinkRelativeSourcesTable.getColumnExt(i).setEditable(i == 0);
            }
            
            // Applies per-user UI properties keyed by the home user id that preInit filled in.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // Called last, so the radio selections it makes replace the defaults chosen in
            // initComponents, and the rows it adds appear in the table that is already bound.
            recover();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Rebuilds the table rows and restores the earlier choices. Each current data field becomes a
     * fresh ExtendedBisetup with its flag cleared. Each prior selection that still matches a row
     * then sets that row's flag. The type and mode buttons follow currentType and currentMode and
     * fall back to A and Continuous for null or unmatched values.
     */
    private void recover() {
        try {
            // Gathers the biColumnName of every row so that each prior selection can be screened
            // with a single set lookup.
            Set<String> biColumnNames = new HashSet<String>();
            
            // Available Link Relative Sources
            if (currentDataFileds != null && !currentDataFileds.isEmpty()) {
                for (ExtendedBisetup existingRowField : currentDataFileds) {
                    ExtendedBisetup extendedBisetup = new ExtendedBisetup();
                    // The row is a new instance, so flags set on it later never touch the caller's
                    // currentDataFileds entries.
                    EpbBeansUtility.tryToCopyContent(existingRowField, extendedBisetup, true);
                    // Cleared explicitly because the copied source may carry a set flag; only rows
                    // matched by existingSelections should start ticked.
                    extendedBisetup.setLinkRelativeRequired(false);
                    availableLinkRelativeSources.add(extendedBisetup);
                    biColumnNames.add(extendedBisetup.getBiColumnName());
                }
            }
            
            // Extended Selection
            if (existingSelections != null && !existingSelections.isEmpty()) {
                for (ExtendedBisetup existingSelection : existingSelections) {
                    // A prior selection is skipped when its biColumnName is non-blank and absent
                    // from the rows; a selection with a null or blank biColumnName goes on to
                    // matching. For example, a selection named "QTY" with no row named "QTY" is
                    // skipped, while one whose name is null passes on.
                    if (!biColumnNames.contains(existingSelection.getBiColumnName()) && existingSelection.getBiColumnName() != null && existingSelection.getBiColumnName().trim().length() != 0) {
                        continue;
                    }
                    
                    // Null names become empty strings on the caller's selection objects
                    // themselves, which changes existingSelections in place, so the equals calls
                    // below can compare without null checks.
                    existingSelection.setBiColumnName(existingSelection.getBiColumnName() == null ? "" : existingSelection.getBiColumnName());
                    existingSelection.setOriTableName(existingSelection.getOriTableName() == null ? "" : existingSelection.getOriTableName());
                    existingSelection.setOriColumnName(existingSelection.getOriColumnName() == null ? "" : existingSelection.getOriColumnName());
                    
                    // Each selection is checked against every row, so one selection can tick
                    // several rows and any matching selection can tick a row. A row that is
                    // already ticked is never unticked here.
                    for (int i = 0; i < availableLinkRelativeSources.size(); i++) {
                        ExtendedBisetup extendedBisetup = availableLinkRelativeSources.get(i);
                        
                        // Only a selection with a non-blank biColumnName or a non-blank custom
                        // formula takes part; a selection blank in both ticks nothing.
                        if ((existingSelection.getBiColumnName() != null && existingSelection.getBiColumnName().trim().length() != 0) ||
                            (existingSelection.getCustomFormula() != null && existingSelection.getCustomFormula().trim().length() != 0)) {
                            // Row names are turned from null into empty strings in the same way,
                            // on the row copies only, so both sides of the comparison hold no
                            // nulls.
                            extendedBisetup.setBiColumnName(extendedBisetup.getBiColumnName() == null ? "" : extendedBisetup.getBiColumnName());
                            extendedBisetup.setOriTableName(extendedBisetup.getOriTableName() == null ? "" : extendedBisetup.getOriTableName());
                            extendedBisetup.setOriColumnName(extendedBisetup.getOriColumnName() == null ? "" : extendedBisetup.getOriColumnName());
                            
                            // A selection that is not custom designed matches a row with equal
                            // biColumnName, oriTableName and oriColumnName. A custom-designed
                            // selection matches only a custom-designed row with an equal custom
                            // formula and custom name. Example: the selection (AMT, T1, C1) ticks
                            // the row (AMT, T1, C1) but not the row (AMT, T2, C1).
                            if ((!existingSelection.isCustomDesigned() &&
                                existingSelection.getBiColumnName().equals(extendedBisetup.getBiColumnName()) &&
                                existingSelection.getOriTableName().equals(extendedBisetup.getOriTableName()) &&
                                existingSelection.getOriColumnName().equals(extendedBisetup.getOriColumnName())) ||
                                (existingSelection.isCustomDesigned() && 
                                extendedBisetup.isCustomDesigned() &&
                                existingSelection.getCustomFormula().equals(extendedBisetup.getCustomFormula()) &&
                                existingSelection.getCustomName().equals(extendedBisetup.getCustomName()))) {
                                extendedBisetup.setLinkRelativeRequired(true);
                                // Putting the element back through the observable list fires a
                                // replace event, so the bound table repaints the ticked row.
                                availableLinkRelativeSources.set(i, extendedBisetup);
                            }
                        }
                    }
                }
            }
            
            // Type
            JRadioButton typeRadioButton = LinkRelativeType.A.equals(currentType) ? typeARadioButton :
                                           LinkRelativeType.B.equals(currentType) ? typeBRadioButton :
                                           LinkRelativeType.C.equals(currentType) ? typeCRadioButton :
                                           LinkRelativeType.D.equals(currentType) ? typeDRadioButton :
                                           LinkRelativeType.E.equals(currentType) ? typeERadioButton :
                                           LinkRelativeType.F.equals(currentType) ? typeFRadioButton : typeARadioButton;
            // Selecting one button in a ButtonGroup deselects the others, so this replaces the
            // default A chosen in initComponents; a null currentType, as main passes, leaves A
            // selected.
            typeRadioButton.setSelected(true);
            
            // Mode
            JRadioButton modeRadioButton = LinkRelativeMode.C.equals(currentMode) ? continuousModeRadioButton :
                                           LinkRelativeMode.S.equals(currentMode) ? sectionedModeRadioButton :
                                           continuousModeRadioButton;
            // Same rule for mode: a null or unmatched currentMode leaves Continuous selected.
            modeRadioButton.setSelected(true);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Marks the dialog as accepted before disposing it. Disposing ends the modal show, so the
     * caller resumes and reads isCancelled as false.
     */
    private void doOkButtonActionPerformed() {
        try {
            cancelled = false;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Shared by the Cancel button and the window-close handler, so both paths report the dialog as
     * cancelled and dispose it.
     */
    private void doCancelButtonActionPerformed() {
        cancelled = true;
        dispose();
    }
    // Variables declaration - do not modify
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Caller's data fields that become the table rows. Only recover reads it; null or empty gives
     * an empty table.
     */
    private final List<ExtendedBisetup> currentDataFileds;
    /**
     * Earlier chosen sources used to tick matching rows. recover rewrites their null names as
     * empty strings in place.
     */
    private final List<ExtendedBisetup> existingSelections;
    /**
     * Earlier type; null or unmatched falls back to A in recover.
     */
    private final LinkRelativeType currentType;
    /**
     * Earlier mode; null or unmatched falls back to Continuous in recover.
     */
    private final LinkRelativeMode currentMode;
    /**
     * Starts true, so every exit except OK, including closing the window, counts as cancelled.
     */
    private boolean cancelled = true;
    // End of variables declaration//GEN-BEGIN:variables
    private List<ExtendedBisetup> availableLinkRelativeSources;
    public JScrollPane availableLinkRelativeSourcesScrollPane;
    /**
     * Column 0 is the checkbox bound to linkRelativeRequired and column 1 shows dispName; both
     * bindings are set up in initComponents, and postInit locks down editing and ordering.
     */
    public JXTable availableLinkRelativeSourcesTable;
    public JButton cancelButton;
    public JRadioButton continuousModeRadioButton;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel5;
    public JPanel mainPanel;
    /**
     * Groups the two mode buttons so that at most one is selected at a time.
     */
    private ButtonGroup modeButtonGroup;
    public JLabel modeLabel;
    public JButton okButton;
    public JRadioButton sectionedModeRadioButton;
    public JRadioButton typeARadioButton;
    public JRadioButton typeBRadioButton;
    /**
     * Groups the six type buttons so that at most one is selected at a time.
     */
    private ButtonGroup typeButtonGroup;
    public JRadioButton typeCRadioButton;
    public JRadioButton typeDRadioButton;
    public JRadioButton typeERadioButton;
    public JRadioButton typeFRadioButton;
    public JLabel typeLabel;
    /**
     * Holds the table binding; it is bound near the end of initComponents.
     */
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

    /**
     * Creates new form LinkRelativeSourceDialog
     */
    public LinkRelativeSourceDialog(JDialog parentJDialog, ApplicationHomeVariable applicationHomeVariable, List<ExtendedBisetup> currentDataFileds, List<ExtendedBisetup> existingSelections, LinkRelativeType currentType, LinkRelativeMode currentMode) {
        // Modal toward parentJDialog, which may be null as in main. The three steps must run in
        // this order: preInit fills the home variable that postInit reads, initComponents creates
        // the observable list and the buttons, and postInit's recover fills them.
        super(parentJDialog, true);
        this.currentDataFileds = currentDataFileds;
        this.existingSelections = existingSelections;
        this.currentType = currentType;
        this.currentMode = currentMode;
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
    
    /**
     * False only after OK has been pressed; meaningful once setVisible(true) has returned.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    
    
    

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        bindingGroup = new BindingGroup();

        // At design time the list is an empty list. At run time it is a new ArrayList wrapped so
        // that it fires change events, which lets rows added later by recover show up in the bound
        // table.
        availableLinkRelativeSources = ObservableCollections.observableList(Beans.isDesignTime() ? Collections.emptyList() : new ArrayList<ExtendedBisetup>());
        typeButtonGroup = new ButtonGroup();
        modeButtonGroup = new ButtonGroup();
        mainPanel = new JPanel();
        dualLabel3 = new JLabel();
        typeLabel = new JLabel();
        typeARadioButton = new JRadioButton();
        typeBRadioButton = new JRadioButton();
        typeCRadioButton = new JRadioButton();
        typeDRadioButton = new JRadioButton();
        typeERadioButton = new JRadioButton();
        typeFRadioButton = new JRadioButton();
        modeLabel = new JLabel();
        continuousModeRadioButton = new JRadioButton();
        sectionedModeRadioButton = new JRadioButton();
        availableLinkRelativeSourcesScrollPane = new JScrollPane();
        availableLinkRelativeSourcesTable = new JXTable();
        dualLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel2 = new JLabel();
        dualLabel5 = new JLabel();

        // The frame's close button does nothing by itself; the listener below sends it through the
        // cancel path, so cancelled stays true and the dialog is disposed.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Setup"); // NOI18N
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setBorder(BorderFactory.createEtchedBorder(0));

        typeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        typeLabel.setText("Type:"); // NOI18N

        typeButtonGroup.add(typeARadioButton);
        typeARadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        // Default type until recover applies currentType.
        typeARadioButton.setSelected(true);
        typeARadioButton.setText("A - B"); // NOI18N

        typeButtonGroup.add(typeBRadioButton);
        typeBRadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        typeBRadioButton.setText("(A - B) / A"); // NOI18N

        typeButtonGroup.add(typeCRadioButton);
        typeCRadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        typeCRadioButton.setText("(A - B) / B"); // NOI18N

        typeButtonGroup.add(typeDRadioButton);
        typeDRadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        typeDRadioButton.setText("B - A"); // NOI18N

        typeButtonGroup.add(typeERadioButton);
        typeERadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        typeERadioButton.setText("(B - A) / A"); // NOI18N

        typeButtonGroup.add(typeFRadioButton);
        typeFRadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        typeFRadioButton.setText("(B - A) / B"); // NOI18N

        modeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        modeLabel.setText("Mode:"); // NOI18N

        modeButtonGroup.add(continuousModeRadioButton);
        continuousModeRadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        // Default mode until recover applies currentMode.
        continuousModeRadioButton.setSelected(true);
        continuousModeRadioButton.setText("Continuous"); // NOI18N

        modeButtonGroup.add(sectionedModeRadioButton);
        sectionedModeRadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sectionedModeRadioButton.setText("Sectioned"); // NOI18N

        availableLinkRelativeSourcesTable.getTableHeader().setReorderingAllowed(false);

        // A READ_WRITE binding pushes checkbox edits back into each row's linkRelativeRequired
        // property, which is the flag getSelections filters on.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, availableLinkRelativeSources, availableLinkRelativeSourcesTable);
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${linkRelativeRequired}"));
        columnBinding.setColumnName("");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dispName}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        availableLinkRelativeSourcesScrollPane.setViewportView(availableLinkRelativeSourcesTable);
        // Column 0 is pinned at 23 pixels, enough for the checkbox only; the Name column takes the
        // remaining width.
        availableLinkRelativeSourcesTable.getColumnModel().getColumn(0).setMinWidth(23);
        availableLinkRelativeSourcesTable.getColumnModel().getColumn(0).setPreferredWidth(23);
        availableLinkRelativeSourcesTable.getColumnModel().getColumn(0).setMaxWidth(23);

        okButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        okButton.setText("OK"); // NOI18N
        okButton.setFocusable(false);
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cancelButton.setText("Cancel"); // NOI18N
        cancelButton.setFocusable(false);
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        // Rows from top to bottom: the type label, two rows of three type buttons, the mode label
        // and its buttons, the table, then OK and Cancel. The OK and Cancel buttons have a fixed
        // width of 80 and sit between two labels that stretch, so they stay centred as the dialog
        // widens.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, 346, Short.MAX_VALUE)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 346, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(typeLabel)
                .addContainerGap(306, Short.MAX_VALUE))
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(typeARadioButton, GroupLayout.DEFAULT_SIZE, 109, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(typeBRadioButton, GroupLayout.DEFAULT_SIZE, 111, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(typeCRadioButton, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(typeDRadioButton, GroupLayout.DEFAULT_SIZE, 109, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(typeERadioButton, GroupLayout.DEFAULT_SIZE, 111, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(typeFRadioButton, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)))
                .addContainerGap())
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(modeLabel)
                .addContainerGap(302, Short.MAX_VALUE))
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(continuousModeRadioButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(sectionedModeRadioButton)
                .addContainerGap(168, Short.MAX_VALUE))
            .addComponent(availableLinkRelativeSourcesScrollPane, GroupLayout.DEFAULT_SIZE, 346, Short.MAX_VALUE)
        );
        // Only the table's scroll pane grows vertically, from a preferred 238 pixels with no upper
        // bound; the label and button rows keep fixed 23-pixel heights.
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addComponent(typeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(typeARadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeBRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeCRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(typeDRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeERadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeFRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(modeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(continuousModeRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sectionedModeRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(availableLinkRelativeSourcesScrollPane, GroupLayout.DEFAULT_SIZE, 238, Short.MAX_VALUE)
                .addGap(4, 4, 4)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dualLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dualLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(dualLabel5))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        bindingGroup.bind();

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Closing the window counts as Cancel.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void cancelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed

    /**
     * OK is the only path that sets cancelled to false.
     */
    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed

    /**
     * @param args the command line arguments
     * @throws java.lang.Throwable if something went wrong
     */
    public static void main(String args[]) throws Throwable {
        // Standalone launcher. It points the web-service client at a WSDL taken from a system
        // property, falling back to a local default. It then sets the shared session values that
        // preInit reads when it is given a null home variable.
        EpbWebServiceConsumer.redirect(System.getProperty("epb.ap.wsdl", "http://localhost:8080/EPB_AP_EPB/EPB_AP?wsdl"));
        CGlobal.m_DB_ID = "EPB";
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl(System.getProperty("epb.trans.wsdl", "http://localhost:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl"));
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));
        /* Use the system look and feel */
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        // Built for the launcher's sample setup; it is not passed to the dialog below, which
        // receives null instead.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        applicationHomeVariable.setHomeAppCode("BISHOP");
        applicationHomeVariable.setHomeOrgId("01");
        applicationHomeVariable.setHomeLocId("01");
        applicationHomeVariable.setHomeUserId("Admin");
        applicationHomeVariable.setHomeCharset("eng");
        // Loads display-flagged BISETUP rows for one app code with TYPE 'A', ordered by display
        // name, and copies each into an ExtendedBisetup to use as sample data fields.
        List<Bisetup> bisetups = EpbApplicationUtility.getEntityBeanResultList(Bisetup.class, "SELECT * FROM BISETUP WHERE APP_CODE = ? AND TYPE = ?  AND DISPLAY_FLG = 'Y' ORDER BY DISP_NAME", Arrays.asList(new Object[]{"BISHOP", new Character('A')}));
        List<ExtendedBisetup> extendedBisetups = new ArrayList<ExtendedBisetup>();
        for (Bisetup bisetup : bisetups) {
            ExtendedBisetup extendedBisetup = new ExtendedBisetup();
            EpbBeansUtility.tryToCopyContent(bisetup, extendedBisetup, true);
            extendedBisetups.add(extendedBisetup);
        }
        
        // Passing no parent, home variable, selections, type or mode means the dialog starts with
        // nothing ticked, type A and Continuous mode, and builds its home variable from the shared
        // objects set above.
        LinkRelativeSourceDialog pivotTableSetupDialog = new LinkRelativeSourceDialog(null, null, extendedBisetups, null, null, null);
        pivotTableSetupDialog.setLocationRelativeTo(null);
        pivotTableSetupDialog.setVisible(true);
    }
}
