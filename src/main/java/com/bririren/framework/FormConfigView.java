/*
 * Shows a modal dialog for choosing entries: the user moves rows between an "available" table and
 * a "selected" table, filters each table, and then confirms, cancels or restores. The static
 * showFormConfigDialog builds a FormConfigPM and this view, finds an owning JDialog and defers
 * display to the event thread. The constructor creates the OK, Cancel and Restore actions, then
 * initComponents builds the widgets and postInit binds them to the models and actions supplied by
 * the PM. Each main table shares its sorter and selection model with the row-number table beside
 * it. OK and Restore close the dialog only when the PM call returns true, while Cancel, the window
 * close box and Escape all run cancelAction.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JViewport;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The view takes its tables, filter documents, scroll model and most actions from a FormConfigPM,
 * so the state behind the dialog lives in that object and not in the widgets.
 */
class FormConfigView extends View {
    
    /** ********************************
     * showFormConfigDialog
     * ******************************** */
    public static synchronized void showFormConfigDialog(final View parentView, final Block block, final Properties config, final BlockFormPM blockFormPM) {
        // The PM gets the block, the config and the calling form's PM; the view is built at once
        // with the PM, so all bindings exist before the dialog is packed. Because the class lock
        // is held only while the dialog is built, and display is deferred, the lock does not cover
        // the time the dialog is open.
        final FormConfigPM formConfigPM = new FormConfigPM(block, config, blockFormPM);
        final FormConfigView formConfigView = new FormConfigView(formConfigPM);
        // The dialog is assigned exactly once, in one branch of the if below, so it is effectively
        // final and the Runnable can use it.
        JDialog dialog;
        
        // walk up the container hierarchy to find an owning dialog
        Container parentContainer = parentView;
        JDialog parentDialog = null;
        // Each pass first steps to the parent, so parentView itself is never tested, only its
        // ancestors; the null guard ends the loop at once when parentView is null, which leaves
        // parentDialog null.
        while ((parentContainer = parentContainer == null ? null : parentContainer.getParent()) != null) {
            if (parentContainer instanceof JDialog) {
                parentDialog = (JDialog) parentContainer;
                break;
            }
        }
        if (parentDialog == null) {
            // The cast to Frame chooses one JDialog constructor among those that accept an owner;
            // a bare null would match more than one. true makes the dialog modal.
            dialog = new JDialog((Frame)null, true);
        } else {
            dialog= new JDialog(parentDialog, true);
        }
        // The close box does not dispose the window by itself; the listener sends it through the
        // same cancel path as the Cancel button and Escape.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(final WindowEvent e) {
                // doCancel ignores the event, so passing null is enough here.
                formConfigView.getCancelAction().actionPerformed(null);
            }
        }
        );
        
        // The view is added before pack so that pack sizes the dialog from the view's GroupLayout
        // preferred sizes.
        dialog.getContentPane().add(formConfigView);
        dialog.pack();
        // A null argument centres the dialog on the screen rather than on its owner.
        dialog.setLocationRelativeTo(null);
        // The title reuses the NAME of the form's configure action; the cast throws
        // ClassCastException if that value is not a String.
        dialog.setTitle((String)blockFormPM.getConfigFormAction().getValue(Action.NAME));
        
        // Because display is deferred, this method returns before the dialog appears.
        // setVisible(true) on a modal dialog blocks until the dialog is hidden, so the finally
        // block runs only after the user closes it.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    dialog.setVisible(true);
                } finally {
                    // The view's cleanup also calls formConfigPM.cleanup, so on this path the PM's
                    // cleanup is reached twice, once through the view and once directly on the
                    // next line.
                    formConfigView.cleanup();
                    formConfigPM.cleanup();
                }
            }
        });
    }
    
    /** ********************************
     * cleanup
     * ******************************** */
    @Override
    public void cleanup() {
        // The view holds nothing of its own to release and hands the whole cleanup to the PM.
        formConfigPM.cleanup();
    }
    
    /** ********************************
     * postInit
     * ******************************** */
    private void postInit() {
        // postInit must run after initComponents, because every table, button and text field it
        // touches is created there. Otherwise those fields are still null.
        customizeTable(availableTable, false);
        customizeTable(availableRowNumberTable, true);
        setupScrollPane(availableScrollPane, availableRowNumberTable);

        customizeTable(selectedTable, false);
        customizeTable(selectedRowNumberTable, true);
        setupScrollPane(selectedScrollPane, selectedRowNumberTable);
                
        // Index 0 is the only tab in each pane; these bundle strings replace the fixed "Available"
        // and "Selected" titles set in initComponents.
        availableTabbedPane.setTitleAt(0, bundle.getString("TAB_AVAILABLE"));
        selectedTabbedPane.setTitleAt(0, bundle.getString("TAB_SELECTED"));
        
        // customizeTable has already turned off auto-created columns for the main table, so
        // setModel here does not rebuild columns. The columns come only from the PM's column model
        // assigned below.
        availableTable.setModel(formConfigPM.getAvailableTableModel());
        availableTable.setRowSorter(formConfigPM.getAvailableTableRowSorter());
        availableTable.setSelectionModel(formConfigPM.getAvailableListSelectionModel());
        availableTable.setColumnModel(formConfigPM.getAvailableTableColumnModel());
        // The row-number table gets its own model but the same sorter and selection model as the
        // main table. Sorting or selecting in one table therefore moves the rows of the other in
        // step.
        availableRowNumberTable.setModel(formConfigPM.getAvailableRowNumberTableModel());
        availableRowNumberTable.setRowSorter(formConfigPM.getAvailableTableRowSorter());
        availableRowNumberTable.setSelectionModel(formConfigPM.getAvailableListSelectionModel());
        
        selectedTable.setModel(formConfigPM.getSelectedTableModel());
        selectedTable.setRowSorter(formConfigPM.getSelectedTableRowSorter());
        selectedTable.setSelectionModel(formConfigPM.getSelectedListSelectionModel());
        selectedTable.setColumnModel(formConfigPM.getSelectedTableColumnModel());
        selectedRowNumberTable.setModel(formConfigPM.getSelectedRowNumberTableModel());
        selectedRowNumberTable.setRowSorter(formConfigPM.getSelectedTableRowSorter());
        selectedRowNumberTable.setSelectionModel(formConfigPM.getSelectedListSelectionModel());
        
        // The vertical scroll position of the selected list is held in a range model that the PM
        // supplies.
        selectedScrollPane.getVerticalScrollBar().setModel(formConfigPM.getSelectedBoundedRangeModel());
        
        // The filter fields edit documents owned by the PM, so the filter text is held in the PM
        // and not in the fields.
        availableFilterTextField.setDocument(formConfigPM.getAvailableTextModel());
        selectedFilterTextField.setDocument(formConfigPM.getSelectedTextModel());
        
        selectButton.setAction(formConfigPM.getSelectAction());
        deselectButton.setAction(formConfigPM.getDeselectAction());
        
        // Hiding the action text before the action is attached keeps these select-all and
        // deselect-all buttons free of a text label.
        selectAllButton.setHideActionText(true);
        selectAllButton.setAction(formConfigPM.getSelectAllAction());
        deselectAllButton.setHideActionText(true);
        deselectAllButton.setAction(formConfigPM.getDeselectAllAction());
        
        clearAvailableFilterButton.setAction(formConfigPM.getClearAvailableFilterAction());
        clearSelectedFilterButton.setAction(formConfigPM.getClearSelectedFilterAction());
        
        // Revert and Show Meta come from the PM; Restore, OK and Cancel are the view's own actions
        // because each of them may close the container.
        revertButton.setAction(formConfigPM.getRevertAction());
        toggleShowMetaCheckBox.setAction(formConfigPM.getToggleShowMetaAction());
        restoreButton.setAction(restoreAction);
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        
        // WHEN_IN_FOCUSED_WINDOW makes Escape fire cancelAction wherever focus is inside the
        // dialog, not only when this panel has focus.
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
    }
    
    /** ********************************
     * customizeTable
     * ******************************** */
    private void customizeTable(final JTable table, final boolean forRowNumberUse) {
        // Row-number tables get the row-number renderer and main tables get the table-view
        // renderer. Both types of table are left non-opaque so that the panel painting behind them
        // shows through.
        table.setDefaultRenderer(Object.class, forRowNumberUse ? new RowNumberTableCellRenderer() : new TableViewTableCellRenderer());
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.setRowHeight(UISetting.getTableRowHeightSmallValue());
        table.setIntercellSpacing(BlockTableView.INTERCELL_SPACE);
        table.setOpaque(false);
        // true only for row-number tables: they build columns from their own model, while main
        // tables keep the column model the PM supplies in postInit.
        table.setAutoCreateColumnsFromModel(forRowNumberUse);
    }
    
    /** ********************************
     * setupScrollPane
     * ******************************** */
    private void setupScrollPane(final JScrollPane scrollPane, final JTable rowNumberTable) {
        // The width is fixed at 40 pixels by setting it as the preferred, minimum and maximum
        // width, each time keeping the default height. The row header therefore neither grows nor
        // shrinks with the dialog.
        final JViewport rowNumberTableViewport = new JViewport();
        rowNumberTableViewport.setPreferredSize(new Dimension(40, rowNumberTableViewport.getPreferredSize().height));
        rowNumberTableViewport.setMinimumSize(new Dimension(40, rowNumberTableViewport.getMinimumSize().height));
        rowNumberTableViewport.setMaximumSize(new Dimension(40, rowNumberTableViewport.getMaximumSize().height));
        rowNumberTableViewport.setOpaque(false);
        rowNumberTableViewport.setView(rowNumberTable);
        
        // A JScrollPane row header scrolls vertically with the main viewport, so the row numbers
        // stay level with the rows of the main table.
        scrollPane.setRowHeader(rowNumberTableViewport);
        scrollPane.getViewport().setOpaque(false);
        scrollPane.setOpaque(false);
        // The row-number table's header fills the upper-left corner, so the header line runs
        // unbroken above both tables.
        scrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, rowNumberTable.getTableHeader());
    }
    
    /** ********************************
     * doOK
     * ******************************** */
    private void doOK() {
        // If applyChanges returns false the dialog stays open and the user's choices remain; the
        // container is disposed only on true.
        if (formConfigPM.applyChanges()) {
            super.cleanUpAndDisposeContainer();
        }
    }
    
    /** ********************************
     * doCancel
     * ******************************** */
    private void doCancel() {
        // Cancel makes no PM call before it disposes the container, so pending choices are left
        // unapplied.
        super.cleanUpAndDisposeContainer();
    }
    
    /** ********************************
     * doRestore
     * ******************************** */
    private void doRestore() {
        // Like OK, Restore closes the dialog only when restoreToFactorySetting returns true.
        if (formConfigPM.restoreToFactorySetting()) {
            super.cleanUpAndDisposeContainer();
        }
    }
    
    /** ********************************
     * Log
     * ******************************** */
    private static final Log LOG = LogFactory.getLog(FormConfigView.class);
    
    /** ********************************
     * fields
     * ******************************** */
    
    private final ResourceBundle bundle = BundleGetter.getBundle();
    
    /**
     * Unlike the other widgets, the row-number tables are created at field initialisation and
     * never added to a layout. setupScrollPane places them as row headers instead.
     */
    private final JTable availableRowNumberTable = new JTable();
    private final JTable selectedRowNumberTable = new JTable();
    
    /**
     * The PM is set once in the constructor and is used by postInit, the actions and cleanup.
     */
    private final FormConfigPM formConfigPM;
    private final Action okAction;
    private final Action cancelAction;
    private final Action restoreAction;
    
    /** ********************************
     * FormConfigView
     * ******************************** */
    private FormConfigView(
            final FormConfigPM formConfigPM) {
        this.formConfigPM = formConfigPM;
        // Instance field initialisers run before the constructor body, so bundle is already loaded
        // when the action names are read here.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doCancel();
            }
        };
        restoreAction = new AbstractAction(bundle.getString("ACTION_RESTORE")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doRestore();
            }
        };
        // The order matters: initComponents creates the widgets that postInit then binds to the PM
        // and to these actions.
        initComponents();
        postInit();
    }
    
    /** ********************************
     * getCancelAction
     * ******************************** */
    public Action getCancelAction() {
        // The window listener in showFormConfigDialog calls this action, so closing the window has
        // the same effect as Cancel.
        return cancelAction;
    }
    
    /** ********************************
     * initComponents
     * ******************************** */
    private void initComponents() {

        // Creates every widget and lays it out. The tables, documents and actions are attached
        // later in postInit.
        availableTabbedPane = new JTabbedPane();
        // The panel paints by calling the outer view's paintComponent with the panel's own
        // Graphics, so the tab area shows the view's painting and not a plain panel background.
        availablePanel = new JPanel() {
            @Override
            protected void paintComponent(final Graphics g) {
                FormConfigView.this.paintComponent(g);
            }
        };
        availableToolBar = new JToolBar();
        availableFilterTextField = new JTextField();
        clearAvailableFilterButton = new JButton();
        separator6 = new JSeparator();
        availableScrollPane = new JScrollPane();
        availableTable = new JTable();
        selectionToolBar = new JToolBar();
        // Both fillers have a fixed height of 100 and a width that can stretch to 32767. In the
        // vertical toolbar they push the select and deselect pair down by 100 pixels and separate
        // it from the select-all pair by another 100.
        filler1 = new javax.swing.Box.Filler(new Dimension(0, 100), new Dimension(0, 100), new Dimension(32767, 100));
        selectButton = new JButton();
        deselectButton = new JButton();
        filler2 = new javax.swing.Box.Filler(new Dimension(0, 100), new Dimension(0, 100), new Dimension(32767, 100));
        selectAllButton = new JButton();
        deselectAllButton = new JButton();
        selectedTabbedPane = new JTabbedPane();
        selectedPanel = new JPanel() {
            @Override
            protected void paintComponent(final Graphics g) {
                FormConfigView.this.paintComponent(g);
            }
        };
        selectedToolBar = new JToolBar();
        selectedFilterTextField = new JTextField();
        clearSelectedFilterButton = new JButton();
        separator1 = new JSeparator();
        selectedScrollPane = new JScrollPane();
        selectedTable = new JTable();
        toggleShowMetaCheckBox = new JCheckBox();
        revertButton = new JButton();
        restoreButton = new JButton();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel1 = new JLabel();

        // The panels inside the tabs paint through this view, and the toolbars, tables and buttons
        // are non-opaque, so this background can show across the dialog.
        setBackground(new Color(255, 204, 204));

        // A 2-pixel outer edge goes on the left of the available pane here and on the right of the
        // selected pane below, with 1 pixel elsewhere.
        availableTabbedPane.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 1));
        availableTabbedPane.setFocusable(false);

        availableToolBar.setFloatable(false);
        availableToolBar.setRollover(true);
        availableToolBar.setOpaque(false);
        availableToolBar.add(availableFilterTextField);

        // getResource returns null when the image is not on the classpath, and ImageIcon then
        // throws NullPointerException while the view is being built.
        clearAvailableFilterButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/bin16.gif"))); // NOI18N
        clearAvailableFilterButton.setFocusable(false);
        clearAvailableFilterButton.setOpaque(false);
        availableToolBar.add(clearAvailableFilterButton);

        availableScrollPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        availableScrollPane.setViewportView(availableTable);

        GroupLayout availablePanelLayout = new GroupLayout(availablePanel);
        availablePanel.setLayout(availablePanelLayout);
        // A minimum width of 0 lets the scroll pane shrink fully, while the toolbar asks for 379
        // pixels and both may stretch.
        availablePanelLayout.setHorizontalGroup(
            availablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(availableToolBar, GroupLayout.DEFAULT_SIZE, 379, Short.MAX_VALUE)
            .addComponent(separator6)
            .addComponent(availableScrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
        );
        // Toolbar, separator and table sit in one column with no gaps. The scroll pane prefers 457
        // pixels and takes any extra height.
        availablePanelLayout.setVerticalGroup(
            availablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(availablePanelLayout.createSequentialGroup()
                .addComponent(availableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(availableScrollPane, GroupLayout.DEFAULT_SIZE, 457, Short.MAX_VALUE)
            )
        );

        // This fixed title stays only until postInit replaces it with the bundle text.
        availableTabbedPane.addTab("Available", availablePanel);

        selectionToolBar.setFloatable(false);
        selectionToolBar.setOrientation(SwingConstants.VERTICAL);
        selectionToolBar.setRollover(true);
        selectionToolBar.setFocusable(false);
        selectionToolBar.setOpaque(false);
        selectionToolBar.add(filler1);

        selectButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/select16.png"))); // NOI18N
        selectButton.setFocusable(false);
        selectButton.setOpaque(false);
        selectionToolBar.add(selectButton);

        deselectButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/deselect16.png"))); // NOI18N
        deselectButton.setFocusable(false);
        deselectButton.setOpaque(false);
        selectionToolBar.add(deselectButton);
        selectionToolBar.add(filler2);

        selectAllButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/selectall16.png"))); // NOI18N
        selectAllButton.setFocusable(false);
        selectAllButton.setOpaque(false);
        selectionToolBar.add(selectAllButton);

        deselectAllButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/deselectall16.png"))); // NOI18N
        deselectAllButton.setFocusable(false);
        deselectAllButton.setOpaque(false);
        selectionToolBar.add(deselectAllButton);

        selectedTabbedPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 2));
        selectedTabbedPane.setFocusable(false);

        selectedToolBar.setFloatable(false);
        selectedToolBar.setRollover(true);
        selectedToolBar.setOpaque(false);
        selectedToolBar.add(selectedFilterTextField);

        clearSelectedFilterButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/bin16.gif"))); // NOI18N
        clearSelectedFilterButton.setFocusable(false);
        clearSelectedFilterButton.setOpaque(false);
        selectedToolBar.add(clearSelectedFilterButton);

        selectedScrollPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        selectedScrollPane.setViewportView(selectedTable);

        GroupLayout selectedPanelLayout = new GroupLayout(selectedPanel);
        selectedPanel.setLayout(selectedPanelLayout);
        selectedPanelLayout.setHorizontalGroup(
            selectedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(selectedToolBar, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
            .addComponent(selectedScrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
            .addComponent(separator1, GroupLayout.Alignment.TRAILING)
        );
        selectedPanelLayout.setVerticalGroup(
            selectedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(selectedPanelLayout.createSequentialGroup()
                .addComponent(selectedToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator1, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(selectedScrollPane, GroupLayout.DEFAULT_SIZE, 457, Short.MAX_VALUE)
            )
        );

        selectedTabbedPane.addTab("Selected", selectedPanel);

        // These fixed texts are replaced by the action names once postInit calls setAction on each
        // button.
        toggleShowMetaCheckBox.setText("Show Meta");
        toggleShowMetaCheckBox.setFocusPainted(false);
        toggleShowMetaCheckBox.setOpaque(false);

        revertButton.setText("Revert");
        revertButton.setFocusable(false);
        revertButton.setOpaque(false);

        restoreButton.setText("Restore");
        restoreButton.setFocusable(false);
        restoreButton.setOpaque(false);

        okButton.setText("OK");
        okButton.setFocusable(false);
        okButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusable(false);
        cancelButton.setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Across the width: the available pane, the selection toolbar, then a column that holds
        // the selected pane above the button row. The buttons therefore sit only under the
        // selected side. The Show Meta box stays left while a stretching gap pushes the buttons
        // right, and dualLabel1 spans the full width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(availableTabbedPane)
                .addGap(0, 0, 0)
                .addComponent(selectionToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(toggleShowMetaCheckBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(revertButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(restoreButton)
                        .addGap(18, 18, 18)
                        .addComponent(okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addContainerGap()
                    )
                    .addComponent(selectedTabbedPane)
                )
            )
        );

        // Cancel, OK and Revert share one width, set by the widest of the three; Restore keeps its
        // own width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton, revertButton});

        // Down the height: the two tabbed panes and the toolbar share one row, then comes the
        // button row centred on one line, and then dualLabel1 at a fixed height of 1 pixel.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(availableTabbedPane)
                    .addComponent(selectionToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(selectedTabbedPane)
                )
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(toggleShowMetaCheckBox)
                    .addComponent(revertButton)
                    .addComponent(okButton)
                    .addComponent(cancelButton)
                    .addComponent(restoreButton)
                )
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel1, GroupLayout.PREFERRED_SIZE, 1, GroupLayout.PREFERRED_SIZE)
            )
        );
    }
    
    // Variables declaration - do not modify
    private JTextField availableFilterTextField;
    /**
     * These widget fields are null until initComponents assigns them, so any code that uses them
     * must run after it.
     */
    private JPanel availablePanel;
    private JScrollPane availableScrollPane;
    private JTabbedPane availableTabbedPane;
    private JTable availableTable;
    private JToolBar availableToolBar;
    private JButton cancelButton;
    private JButton clearAvailableFilterButton;
    private JButton clearSelectedFilterButton;
    private JButton deselectAllButton;
    private JButton deselectButton;
    private JLabel dualLabel1;
    private Box.Filler filler1;
    private Box.Filler filler2;
    private JButton okButton;
    private JButton restoreButton;
    private JButton revertButton;
    private JButton selectAllButton;
    private JButton selectButton;
    private JTextField selectedFilterTextField;
    private JPanel selectedPanel;
    private JScrollPane selectedScrollPane;
    private JTabbedPane selectedTabbedPane;
    private JTable selectedTable;
    private JToolBar selectedToolBar;
    private JToolBar selectionToolBar;
    private JSeparator separator1;
    private JSeparator separator6;
    private JCheckBox toggleShowMetaCheckBox;
    // End of variables declaration
}
