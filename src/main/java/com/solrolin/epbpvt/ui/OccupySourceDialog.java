/*
 * Shows a modal dialog for choosing, from a caller's list of row fields, which entries to include,
 * and in what order. Each field appears in an "Available" table with a tick box, and ticked fields
 * also appear in a "Selected" table that the up and down buttons reorder. The constructor runs
 * preInit, initComponents and postInit in that order. Two observable lists,
 * availableOccupiedSources and selectedOccupiedSources, are bound to the two tables, and the cell
 * editors keep them in step. After the modal call returns, callers read isCancelled and
 * getSelections.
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
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpvt.internal.ExtendedBisetup;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingx.JXTable;

public class OccupySourceDialog extends JDialog implements Translatable {

    @Override
    public String getAppCode() {
        return "EPBPVT";
    }

    /**
     * Returns a new list holding the Selected table's entries in their displayed order. Adding to
     * or removing from it leaves the dialog's list alone, but the ExtendedBisetup objects inside
     * are the same instances the tables show.
     */
    public List<ExtendedBisetup> getSelections() {
        return new ArrayList<ExtendedBisetup>(selectedOccupiedSources);
    }

    /**
     * Fills this dialog's own applicationHomeVariable field. It copies the fields of the caller's
     * instance when one is given, so the dialog keeps its own object. With null, it builds the
     * values from EpbSharedObjects for the organisation, location, charset, user and this dialog's
     * app code. A failure is logged and shown, and construction still goes on.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable != null) {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            } else {
                EpbApplicationUtility.initializeApplicationHomeVariable(
                        this.applicationHomeVariable,
                        EpbSharedObjects.getOrgId(),
                        EpbSharedObjects.getLocId(),
                        EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getUserId(),
                        getAppCode());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs after initComponents, because it needs both tables and both lists to exist. It fixes
     * the table behaviour and then calls recover to load the data into the bound lists.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.setCustomizedColumnControl(availableOccupiedSourcesTable);
            EpbApplicationUtility.setCustomizedColumnControl(selectedOccupiedSourcesTable);
            availableOccupiedSourcesTable.setColumnControlVisible(false);
            selectedOccupiedSourcesTable.setColumnControlVisible(false);
            availableOccupiedSourcesTable.getTableHeader().setReorderingAllowed(false);
            selectedOccupiedSourcesTable.getTableHeader().setReorderingAllowed(false);
            // Sorting must stay off: the cell editors and moveField use the view row as an index
            // straight into the bound lists, and that only holds while view order equals list
            // order.
            availableOccupiedSourcesTable.setSortable(false);
            selectedOccupiedSourcesTable.setSortable(false);
            availableOccupiedSourcesTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
            selectedOccupiedSourcesTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
            // The table-level editable flag is turned on so that the per-column flags below take
            // effect. Only column 0, the tick box, ends up editable, and the Name column stays
            // read-only.
            availableOccupiedSourcesTable.setEditable(true);
            for (int i = 0; i < availableOccupiedSourcesTable.getColumnCount(); i++) {
                availableOccupiedSourcesTable.getColumnExt(i).setEditable(i == 0);
            }
            selectedOccupiedSourcesTable.setEditable(true);
            for (int i = 0; i < selectedOccupiedSourcesTable.getColumnCount(); i++) {
                selectedOccupiedSourcesTable.getColumnExt(i).setEditable(i == 0);
            }
            // Uses the home user id, so any failure in preInit leaves this call working with
            // whatever the field holds.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            // recover runs last, after the bindings exist, so that adding to the observable lists
            // shows up in the tables at once.
            recover();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // Fills the available list from the row fields and ticks the entries matching the existing selections
    private void recover() {
        // Each row field is copied into a fresh ExtendedBisetup, so ticking in this dialog changes
        // only the copies and never the caller's row objects.
        try {
            Set<String> biColumnNames = new HashSet<String>();
            if (existingRowFileds != null && existingRowFileds.size() != 0) {
                for (ExtendedBisetup existingRowField : existingRowFileds) {
                    ExtendedBisetup extendedBisetup = new ExtendedBisetup();
                    EpbBeansUtility.tryToCopyContent(existingRowField, extendedBisetup, true);
                    // Every copy starts unticked, and only matches found below tick it.
                    extendedBisetup.setOccupiedRequired(false);
                    availableOccupiedSources.add(extendedBisetup);
                    // The set of column names lets selections that name no known row field be
                    // skipped before the inner scan.
                    biColumnNames.add(extendedBisetup.getBiColumnName());
                }
            }
            if (existingSelections != null && existingSelections.size() != 0) {
                for (ExtendedBisetup existingSelection : existingSelections) {
                    // Example: with row fields named A, B and C, a selection named D is skipped
                    // here, while a selection named B goes on to be compared field by field.
                    if (!biColumnNames.contains(existingSelection.getBiColumnName())) {
                        continue;
                    }
                    // Null key fields are turned into empty strings on both sides so the equals
                    // calls below cannot throw. The selection objects passed in by the caller are
                    // changed by this step.
                    existingSelection.setBiColumnName(existingSelection.getBiColumnName() == null ? "" : existingSelection.getBiColumnName());
                    existingSelection.setOriTableName(existingSelection.getOriTableName() == null ? "" : existingSelection.getOriTableName());
                    existingSelection.setOriColumnName(existingSelection.getOriColumnName() == null ? "" : existingSelection.getOriColumnName());
                    for (int i = 0; i < availableOccupiedSources.size(); i++) {
                        ExtendedBisetup extendedBisetup = availableOccupiedSources.get(i);
                        extendedBisetup.setBiColumnName(extendedBisetup.getBiColumnName() == null ? "" : extendedBisetup.getBiColumnName());
                        extendedBisetup.setOriTableName(extendedBisetup.getOriTableName() == null ? "" : extendedBisetup.getOriTableName());
                        extendedBisetup.setOriColumnName(extendedBisetup.getOriColumnName() == null ? "" : extendedBisetup.getOriColumnName());
                        // A row matches only when biColumnName, oriTableName and oriColumnName are
                        // all equal. For instance, a selection B with a null oriTableName matches
                        // a row B whose oriTableName is null or empty.
                        if (existingSelection.getBiColumnName().equals(extendedBisetup.getBiColumnName())
                                && existingSelection.getOriTableName().equals(extendedBisetup.getOriTableName())
                                && existingSelection.getOriColumnName().equals(extendedBisetup.getOriColumnName())) {
                            extendedBisetup.setOccupiedRequired(true);
                            // Entries are added to the Selected list in the order of
                            // existingSelections, not in row order, so the caller's previous
                            // ordering comes back.
                            selectedOccupiedSources.add(extendedBisetup);
                            // Setting the same object back into the observable list reports a
                            // change at index i, so the bound Available table redraws that row
                            // with its tick.
                            availableOccupiedSources.set(i, extendedBisetup);
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Swaps the selected entry in the Selected table with its neighbour above (up true) or below.
     * Example: with three rows and row 2 selected, up gives toRow 1, so entries 1 and 2 swap and
     * row 1 becomes selected. With row 0 selected, up gives -1, which fails the range check, so
     * nothing happens.
     */
    private void moveField(boolean up) {
        try {
            int currentRow = selectedOccupiedSourcesTable.getSelectedRow();
            // With no row selected, the user is asked to pick one and nothing moves.
            if (currentRow == -1) {
                EpbSimpleMessenger.showSimpleMessage("Please select a field");
                return;
            }
            int toRow;
            if (up) {
                toRow = currentRow - 1;
            } else {
                toRow = currentRow + 1;
            }
            int rowCount = selectedOccupiedSourcesTable.getRowCount();
            if (toRow >= 0 && toRow < rowCount) {
                ExtendedBisetup currentExtendedBisetup = selectedOccupiedSources.get(currentRow);
                ExtendedBisetup toExtendedBisetup = selectedOccupiedSources.get(toRow);
                // Both swaps go through set on the observable list, so the bound table refreshes
                // the two rows without a rebind.
                selectedOccupiedSources.set(toRow, currentExtendedBisetup);
                selectedOccupiedSources.set(currentRow, toExtendedBisetup);
                // The selection follows the moved entry, so pressing the button repeatedly keeps
                // moving the same entry.
                selectedOccupiedSourcesTable.getSelectionModel().setSelectionInterval(toRow, toRow);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doOkButtonActionPerformed() {
        try {
            // The flag is cleared before dispose, because dispose ends the modal wait and the
            // caller then reads isCancelled.
            cancelled = false;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doCancelButtonActionPerformed() {
        // Setting the flag again covers a dialog that is reopened after an earlier OK. The window
        // close button also comes through here.
        cancelled = true;
        dispose();
    }

    /**
     * Draws Boolean cells as a check box. It takes the background from the table's String renderer
     * for the same cell, so selected and unselected rows keep the table's usual highlight colours.
     */
    private final class BooleanRenderer extends DefaultTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            try {
                JLabel label = (JLabel) table.getDefaultRenderer(String.class).getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                checkBox.setBackground(label.getBackground());
                checkBox.setOpaque(true);
                // A null value is drawn as unticked rather than failing on the unboxing.
                checkBox.setSelected(value == null ? false : (Boolean) value);
                // One check box instance is reused for every cell, which works because a renderer
                // only paints and keeps no cell's state.
                return checkBox;
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                // If rendering fails, the cell falls back to the plain default renderer's text so
                // the table still paints.
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        }
        private final JCheckBox checkBox = new JCheckBox();
    }

    // Keeps the selected list in step with the ticks in the available table
    private final class AvailableBooleanEditor extends DefaultCellEditor {

        @Override
        public Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected, final int row, final int column) {
            // Remembers which row is being edited, because fireEditingStopped receives no row
            // argument. This is a view row, which equals the list index only while sorting is off.
            editingRow = row;
            return super.getTableCellEditorComponent(table, value, isSelected, row, column);
        }

        @Override
        protected void fireEditingStopped() {
            // The superclass call comes first: the stop notification lets the READ_WRITE binding
            // write the new tick into occupiedRequired, so the check below reads the updated
            // value.
            super.fireEditingStopped();
            try {
                ExtendedBisetup extendedBisetup = availableOccupiedSources.get(editingRow);
                if (extendedBisetup.isOccupiedRequired()) {
                    // The contains check keeps a field from appearing twice in the Selected table
                    // when its tick is set again.
                    if (!selectedOccupiedSources.contains(extendedBisetup)) {
                        selectedOccupiedSources.add(extendedBisetup);
                    }
                } else {
                    // Unticking removes the entry from the Selected table, and removing an entry
                    // that is absent leaves the list unchanged.
                    selectedOccupiedSources.remove(extendedBisetup);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        private AvailableBooleanEditor() {
            super(new JCheckBox());
        }
        /**
         * Row index of the cell being edited in the Available table.
         */
        private int editingRow;
    }

    // Unticking in the selected table removes the entry and refreshes its row in the available table
    private final class SelectedBooleanEditor extends DefaultCellEditor {

        @Override
        public Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected, final int row, final int column) {
            // Holds the view row of the cell being edited in the Selected table for use in
            // fireEditingStopped.
            editingRow = row;
            return super.getTableCellEditorComponent(table, value, isSelected, row, column);
        }

        @Override
        protected void fireEditingStopped() {
            // As in the Available editor, the superclass call lets the binding store the new value
            // before occupiedRequired is read.
            super.fireEditingStopped();
            try {
                ExtendedBisetup extendedBisetup = selectedOccupiedSources.get(editingRow);
                // Only unticking has an effect here, and a ticked entry simply stays in the list.
                if (!extendedBisetup.isOccupiedRequired()) {
                    selectedOccupiedSources.remove(extendedBisetup);
                    int position = availableOccupiedSources.indexOf(extendedBisetup);
                    // The same object is set back at its index in the Available list so that table
                    // redraws the row and its tick clears there too. Both tables show the same
                    // instance, so the bean already holds false.
                    availableOccupiedSources.set(position, extendedBisetup);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        private SelectedBooleanEditor() {
            super(new JCheckBox());
        }
        private int editingRow;
    }
    /**
     * A single renderer is shared by the tick column of both tables.
     */
    private final BooleanRenderer booleanRenderer = new BooleanRenderer();
    private final AvailableBooleanEditor availableBooleanEditor = new AvailableBooleanEditor();
    private final SelectedBooleanEditor selectedBooleanEditor = new SelectedBooleanEditor();
    /**
     * Owned by this dialog and filled in preInit, separate from any instance the caller passes.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * The caller's row fields. They are read once, by recover, and copied there.
     */
    private final List<ExtendedBisetup> existingRowFileds;
    /**
     * The caller's previous selections, matched against the row fields in recover.
     */
    private final List<ExtendedBisetup> existingSelections;
    /**
     * It starts true, so a dialog closed without pressing OK reports cancelled.
     */
    private boolean cancelled = true;
    /**
     * Bound to the Available table in initComponents. It must be created there before the binding,
     * and changed only through this list so the table sees each change.
     */
    private List<ExtendedBisetup> availableOccupiedSources;
    public JLabel availableOccupiedSourcesLabel;
    public JScrollPane availableOccupiedSourcesScrollPane;
    public JXTable availableOccupiedSourcesTable;
    public JButton cancelButton;
    public JButton downButton;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JLabel dualLabel5;
    public JPanel mainPanel;
    public JButton okButton;
    /**
     * Bound to the Selected table. Its order is the order getSelections returns and moveField
     * changes.
     */
    private List<ExtendedBisetup> selectedOccupiedSources;
    public JLabel selectedOccupiedSourcesLabel;
    public JScrollPane selectedOccupiedSourcesScrollPane;
    public JXTable selectedOccupiedSourcesTable;
    public JButton upButton;
    private BindingGroup bindingGroup;

    public OccupySourceDialog(javax.swing.JDialog parentJDialog,
            ApplicationHomeVariable applicationHomeVariable,
            List<ExtendedBisetup> existingRowFileds,
            List<ExtendedBisetup> existingSelections) {
        // The dialog is modal: setVisible(true) blocks the caller until OK, Cancel or the window
        // close button disposes it.
        super(parentJDialog, true);
        this.existingRowFileds = existingRowFileds;
        this.existingSelections = existingSelections;

        // The order matters. postInit reads components and lists that initComponents creates, and
        // uses the home user id set by preInit.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Builds the components and binds both lists to their tables.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();
        // In a design-time environment the lists wrap fixed empty lists, so only a running
        // application can add entries.
        availableOccupiedSources = ObservableCollections.observableList(java.beans.Beans.isDesignTime() ? Collections.<ExtendedBisetup>emptyList() : new ArrayList<ExtendedBisetup>());
        selectedOccupiedSources = ObservableCollections.observableList(java.beans.Beans.isDesignTime() ? Collections.<ExtendedBisetup>emptyList() : new ArrayList<ExtendedBisetup>());
        mainPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        availableOccupiedSourcesLabel = new javax.swing.JLabel();
        availableOccupiedSourcesScrollPane = new javax.swing.JScrollPane();
        availableOccupiedSourcesTable = new org.jdesktop.swingx.JXTable();
        selectedOccupiedSourcesLabel = new javax.swing.JLabel();
        upButton = new javax.swing.JButton();
        downButton = new javax.swing.JButton();
        selectedOccupiedSourcesScrollPane = new javax.swing.JScrollPane();
        selectedOccupiedSourcesTable = new org.jdesktop.swingx.JXTable();
        dualLabel4 = new javax.swing.JLabel();
        dualLabel1 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        dualLabel5 = new javax.swing.JLabel();

        // Closing is routed through formWindowClosing, so the close button takes the same cancel
        // path as the Cancel button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Setup");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        availableOccupiedSourcesLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        availableOccupiedSourcesLabel.setText("Available");

        availableOccupiedSourcesTable.getTableHeader().setReorderingAllowed(false);

        // READ_WRITE lets a tick in column 0 be written back to the bean's occupiedRequired, and
        // the cell editors then rely on reading it.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, availableOccupiedSources, availableOccupiedSourcesTable);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${occupiedRequired}"));
        columnBinding.setColumnName("");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${dispName}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        availableOccupiedSourcesScrollPane.setViewportView(availableOccupiedSourcesTable);
        // Column 0 is pinned to 23 pixels, wide enough for the check box and not resizable.
        availableOccupiedSourcesTable.getColumnModel().getColumn(0).setMinWidth(23);
        availableOccupiedSourcesTable.getColumnModel().getColumn(0).setPreferredWidth(23);
        availableOccupiedSourcesTable.getColumnModel().getColumn(0).setMaxWidth(23);
        // The custom editor here, rather than the default Boolean editor, is what keeps the
        // Selected list in step with the ticks.
        availableOccupiedSourcesTable.getColumnModel().getColumn(0).setCellEditor(availableBooleanEditor);
        availableOccupiedSourcesTable.getColumnModel().getColumn(0).setCellRenderer(booleanRenderer);

        selectedOccupiedSourcesLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        selectedOccupiedSourcesLabel.setText("Selected");

        upButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        upButton.setText("↑");
        upButton.setToolTipText("Upward");
        upButton.setFocusable(false);
        upButton.setMargin(new java.awt.Insets(0, 1, 0, 0));
        upButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                upButtonActionPerformed(evt);
            }
        });

        downButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        downButton.setText("↓");
        downButton.setToolTipText("Downward");
        downButton.setFocusable(false);
        downButton.setMargin(new java.awt.Insets(1, 1, 0, 0));
        downButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                downButtonActionPerformed(evt);
            }
        });

        selectedOccupiedSourcesTable.getTableHeader().setReorderingAllowed(false);

        // The binding variables are reused for the Selected table, with the same two columns as
        // the Available table.
        jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, selectedOccupiedSources, selectedOccupiedSourcesTable);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${occupiedRequired}"));
        columnBinding.setColumnName("");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${dispName}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        selectedOccupiedSourcesScrollPane.setViewportView(selectedOccupiedSourcesTable);
        selectedOccupiedSourcesTable.getColumnModel().getColumn(0).setMinWidth(23);
        selectedOccupiedSourcesTable.getColumnModel().getColumn(0).setPreferredWidth(23);
        selectedOccupiedSourcesTable.getColumnModel().getColumn(0).setMaxWidth(23);
        // A different editor from the Available table, because unticking here must also refresh
        // the matching Available row.
        selectedOccupiedSourcesTable.getColumnModel().getColumn(0).setCellEditor(selectedBooleanEditor);
        selectedOccupiedSourcesTable.getColumnModel().getColumn(0).setCellRenderer(booleanRenderer);

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        okButton.setText("OK");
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

        // Places the two table panels side by side, with the up and down buttons to the right of
        // the Selected label and OK and Cancel centred below. The dualLabel components get no text
        // in this class and only take up space in the layout.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 376, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(availableOccupiedSourcesScrollPane, GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(availableOccupiedSourcesLabel)))
                .addGap(4, 4, 4)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(selectedOccupiedSourcesScrollPane, GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(selectedOccupiedSourcesLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 88, Short.MAX_VALUE)
                        .addComponent(upButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(downButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0))))
            .addComponent(dualLabel4, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 376, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 95, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 95, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, 376, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(selectedOccupiedSourcesLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(availableOccupiedSourcesLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(downButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(upButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(availableOccupiedSourcesScrollPane, GroupLayout.DEFAULT_SIZE, 238, Short.MAX_VALUE)
                    .addComponent(selectedOccupiedSourcesScrollPane, GroupLayout.DEFAULT_SIZE, 238, Short.MAX_VALUE))
                .addGap(0, 0, 0)
                .addComponent(dualLabel4)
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
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Binds the whole group, which contains the two table bindings.
        bindingGroup.bind();

        // Sizes the dialog from the layout's preferred sizes, for example 238 pixels of table
        // height and 186 pixels of width for each table.
        pack();
    }

    /**
     * Treats the window close button as Cancel.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        doCancelButtonActionPerformed();
    }

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doCancelButtonActionPerformed();
    }

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doOkButtonActionPerformed();
    }

    private void upButtonActionPerformed(java.awt.event.ActionEvent evt) {
        moveField(true);
    }

    private void downButtonActionPerformed(java.awt.event.ActionEvent evt) {
        moveField(false);
    }

    /**
     * A stand-alone launcher that sets the web service endpoints and session values in
     * EpbSharedObjects, loads rows from the BISETUP table, and opens the dialog.
     */
    public static void main(String[] args) throws Throwable {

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

        javax.swing.UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        applicationHomeVariable.setHomeAppCode("BISHOP");
        applicationHomeVariable.setHomeOrgId("01");
        applicationHomeVariable.setHomeLocId("01");
        applicationHomeVariable.setHomeUserId("Admin");
        applicationHomeVariable.setHomeCharset("eng");

        // The query takes the app code and a type character as parameters and returns only
        // displayed rows, ordered by display name.
        List<Bisetup> bisetups = EpbApplicationUtility.getEntityBeanResultList(Bisetup.class,
                "SELECT * FROM BISETUP WHERE APP_CODE = ? AND TYPE = ?  AND DISPLAY_FLG = 'Y' ORDER BY DISP_NAME",
                Arrays.asList(new Object[]{"BISHOP", new Character('A')}));
        List<ExtendedBisetup> extendedBisetups = new ArrayList<ExtendedBisetup>();
        for (Bisetup bisetup : bisetups) {
            ExtendedBisetup extendedBisetup = new ExtendedBisetup();
            EpbBeansUtility.tryToCopyContent(bisetup, extendedBisetup, true);
            extendedBisetups.add(extendedBisetup);
        }

        // Passes null for the home variable, so preInit builds it from the shared values set
        // above. The same list is given as both the row fields and the selections, which runs the
        // matching in recover.
        OccupySourceDialog pivotTableSetupDialog = new OccupySourceDialog(null, null, extendedBisetups, extendedBisetups);
        pivotTableSetupDialog.setLocationRelativeTo(null);
        pivotTableSetupDialog.setVisible(true);
    }
}
