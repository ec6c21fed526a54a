/*
 * Builds a modal Swing dialog in which the user moves criteria between an available table and a
 * selected table, each with its own filter field and row-number column, then applies, restores or
 * discards the result. The view holds no data of its own: postInit binds every table, scroll bar,
 * text field and button to models and actions obtained from CriteriaConfigPM, and the PM is handed
 * the view before anything is shown. showCriteriaConfigDialog is the entry point; it creates the
 * PM and view, looks for an enclosing JDialog to own the new dialog, and shows it later on the
 * event thread, cleaning up both objects after the modal call returns. OK and Restore close the
 * dialog through cleanUpAndDisposeContainer only when the PM call returns true, while Cancel,
 * Escape and the window close button always close it.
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
import javax.swing.JComponent;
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CriteriaConfigView extends View {

    private static final Log LOG = LogFactory.getLog(CriteriaConfigView.class);
    /**
     * Supplies the localized action names and tab titles; these replace the fixed texts set in
     * initComponents once postInit attaches the actions and calls setTitleAt.
     */
    private final ResourceBundle bundle = BundleGetter.getBundle();
    /**
     * Shown in the row header of availableScrollPane; postInit gives it the same row sorter and
     * selection model as availableTable, so numbering, sorting, filtering and selection stay
     * aligned row for row.
     */
    private final JTable availableRowNumberTable = new JTable();
    /**
     * Row-number counterpart of selectedTable, shared sorter and selection model as for the
     * available side.
     */
    private final JTable selectedRowNumberTable = new JTable();
    private final CriteriaConfigPM criteriaConfigPM;
    /**
     * Created in the constructor before initComponents and postInit run, because postInit attaches
     * all three actions to buttons and the Escape key.
     */
    private final Action okAction;
    private final Action cancelAction;
    private final Action restoreAction;

    /**
     * Synchronization only covers building the PM, the view and the dialog; the dialog is shown
     * later through invokeLater, so this method returns before the user sees anything.
     */
    public static synchronized void showCriteriaConfigDialog(final View parentView, final Criteria criteria, final Properties config, final CriteriaPM criteriaPM) {
        final CriteriaConfigPM criteriaConfigPM = new CriteriaConfigPM(criteria, config, criteriaPM);
        final CriteriaConfigView criteriaConfigView = new CriteriaConfigView(criteriaConfigPM);
        // The PM needs a reference back to the view, and it gets it before any component is
        // displayed.
        criteriaConfigPM.setView(criteriaConfigView);
        JDialog parentDialog = null;
        Container container = parentView;
        // Walks up from the parent of parentView, not parentView itself, and stops at the first
        // JDialog or at the top of the hierarchy; when parentView is null the first step yields
        // null and the loop ends at once with no owner found.
        while (true) {
            container = (container == null ? null : container.getParent());
            if (container == null) {
                break;
            }
            if (container instanceof JDialog) {
                parentDialog = (JDialog) container;
                break;
            }
        }
        final JDialog dialog;
        // With no enclosing dialog the new modal dialog is created with a null frame owner;
        // otherwise it is owned by the dialog found above, so it stays in front of that dialog.
        if (parentDialog == null) {
            dialog = new JDialog((Frame) null, true);
        } else {
            dialog = new JDialog(parentDialog, true);
        }
        // The close button does nothing on its own; the listener below routes it through the
        // cancel action so that closing by the window frame follows the same cleanup and dispose
        // path as the Cancel button.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // A null event is enough, since the cancel action ignores its event and just calls
                // doCancel.
                criteriaConfigView.getCancelAction().actionPerformed(null);
            }
        });
        dialog.getContentPane().add(criteriaConfigView);
        // pack runs first so that centering, with a null reference component meaning the screen,
        // uses the final dialog size.
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // The title is the NAME value of the CriteriaPM config action, cast to String.
        dialog.setTitle((String) criteriaPM.getConfigAction().getValue(Action.NAME));
        // Because the dialog is modal, setVisible blocks inside this runnable until the dialog is
        // disposed, so the finally block runs only after the dialog closes, or if showing it
        // throws.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    dialog.setVisible(true);
                } finally {
                    // The view's cleanup delegates to the PM's cleanup, so together with the next
                    // line the PM's cleanup is reached twice on this path.
                    criteriaConfigView.cleanup();
                    criteriaConfigPM.cleanup();
                }
            }
        });
    }

    /**
     * Releases nothing of the view's own components; it only forwards to the PM.
     */
    @Override
    public void cleanup() {
        criteriaConfigPM.cleanup();
    }

    /**
     * Private, so instances come only from showCriteriaConfigDialog, which also connects the PM
     * back to the view.
     */
    private CriteriaConfigView(final CriteriaConfigPM criteriaConfigPM) {
        this.criteriaConfigPM = criteriaConfigPM;
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        restoreAction = new AbstractAction(bundle.getString("ACTION_RESTORE")) {
            public void actionPerformed(ActionEvent e) {
                doRestore();
            }
        };
        // initComponents must run before postInit, which reads the components it creates; in the
        // reverse order those fields would still be null.
        initComponents();
        postInit();
    }

    public Action getCancelAction() {
        return cancelAction;
    }

    /**
     * Binds the components built by initComponents to the PM: models, row sorters, selection
     * models, documents and actions all come from the PM, so state changes made there show up in
     * the tables and fields directly.
     */
    private void postInit() {
        // Each table is customized before its models are set, so that turning off column
        // auto-creation on the main tables is already in force when setModel is called below.
        customizeTable(availableTable, false);
        customizeTable(availableRowNumberTable, true);
        setupScrollPane(availableScrollPane, availableRowNumberTable);
        customizeTable(selectedTable, false);
        customizeTable(selectedRowNumberTable, true);
        setupScrollPane(selectedScrollPane, selectedRowNumberTable);
        availableTabbedPane.setTitleAt(0, bundle.getString("TAB_AVAILABLE"));
        selectedTabbedPane.setTitleAt(0, bundle.getString("TAB_SELECTED"));
        // The model is set before the column model; since auto-creation is off for this table,
        // setModel builds no columns and the PM's column model alone decides what is shown.
        availableTable.setModel(criteriaConfigPM.getAvailableTableModel());
        availableTable.setRowSorter(criteriaConfigPM.getAvailableTableRowSorter());
        availableTable.setSelectionModel(criteriaConfigPM.getAvailableListSelectionModel());
        availableTable.setColumnModel(criteriaConfigPM.getAvailableTableColumnModel());
        availableRowNumberTable.setModel(criteriaConfigPM.getAvailableRowNumberTableModel());
        // Sharing the main table's row sorter gives the number table the same visible row count
        // after filtering, so each number sits beside its row.
        availableRowNumberTable.setRowSorter(criteriaConfigPM.getAvailableTableRowSorter());
        availableRowNumberTable.setSelectionModel(criteriaConfigPM.getAvailableListSelectionModel());
        selectedTable.setModel(criteriaConfigPM.getSelectedTableModel());
        selectedTable.setRowSorter(criteriaConfigPM.getSelectedTableRowSorter());
        selectedTable.setSelectionModel(criteriaConfigPM.getSelectedListSelectionModel());
        selectedTable.setColumnModel(criteriaConfigPM.getSelectedTableColumnModel());
        selectedRowNumberTable.setModel(criteriaConfigPM.getSelectedRowNumberTableModel());
        selectedRowNumberTable.setRowSorter(criteriaConfigPM.getSelectedTableRowSorter());
        selectedRowNumberTable.setSelectionModel(criteriaConfigPM.getSelectedListSelectionModel());
        // Only the selected side hands its vertical scroll bar to a PM model, which lets the PM
        // read and set how far the selected table is scrolled.
        selectedScrollPane.getVerticalScrollBar().setModel(criteriaConfigPM.getSelectedBoundedRangeModel());
        // The filter fields edit documents owned by the PM, so filter text lives in the PM and the
        // clear-filter actions can act on it.
        availableFilterTextField.setDocument(criteriaConfigPM.getAvailableTextModel());
        selectedFilterTextField.setDocument(criteriaConfigPM.getSelectedTextModel());
        selectButton.setAction(criteriaConfigPM.getSelectAction());
        deselectButton.setAction(criteriaConfigPM.getDeselectAction());
        // Hiding the action text keeps the select-all and deselect-all buttons from showing the
        // action name as text.
        selectAllButton.setHideActionText(true);
        selectAllButton.setAction(criteriaConfigPM.getSelectAllAction());
        deselectAllButton.setHideActionText(true);
        deselectAllButton.setAction(criteriaConfigPM.getDeselectAllAction());
        clearAvailableFilterButton.setAction(criteriaConfigPM.getClearAvailableFilterAction());
        clearSelectedFilterButton.setAction(criteriaConfigPM.getClearSelectedFilterAction());
        revertButton.setAction(criteriaConfigPM.getRevertAction());
        toggleShowMetaCheckBox.setAction(criteriaConfigPM.getToggleShowMetaAction());
        restoreButton.setAction(restoreAction);
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // Registered for the whole focused window, so Escape cancels the dialog whichever of its
        // components has focus.
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
    }

    /**
     * Row-number tables get the row-number renderer and build their columns from their own model;
     * main tables get the table-view renderer and take their columns only from the PM column model
     * set in postInit. All are made transparent so the panel painting shows through.
     */
    private void customizeTable(final JTable table, final boolean forRowNumberUse) {
        table.setDefaultRenderer(Object.class, forRowNumberUse ? new RowNumberTableCellRenderer() : new TableViewTableCellRenderer());
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.setRowHeight(UISetting.getTableRowHeightSmallValue());
        table.setIntercellSpacing(BlockTableView.INTERCELL_SPACE);
        table.setOpaque(false);
        table.setAutoCreateColumnsFromModel(forRowNumberUse);
    }

    /**
     * Puts the row-number table in a row header viewport beside the main table and places its
     * table header in the upper-left corner, so the number column has a header cell in line with
     * the main table header.
     */
    private void setupScrollPane(final JScrollPane scrollPane, final JTable rowNumberTable) {
        final JViewport rowNumberTableViewport = new JViewport();
        // Preferred, minimum and maximum widths are all pinned to 40 pixels while each height
        // keeps the viewport's own value, so the number column never grows or shrinks.
        rowNumberTableViewport.setPreferredSize(new Dimension(40, rowNumberTableViewport.getPreferredSize().height));
        rowNumberTableViewport.setMinimumSize(new Dimension(40, rowNumberTableViewport.getMinimumSize().height));
        rowNumberTableViewport.setMaximumSize(new Dimension(40, rowNumberTableViewport.getMaximumSize().height));
        rowNumberTableViewport.setOpaque(false);
        rowNumberTableViewport.setView(rowNumberTable);
        scrollPane.setRowHeader(rowNumberTableViewport);
        scrollPane.getViewport().setOpaque(false);
        scrollPane.setOpaque(false);
        scrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, rowNumberTable.getTableHeader());
    }

    /**
     * When applyChanges returns false the dialog stays open and the user can correct the input.
     */
    private void doOK() {
        if (criteriaConfigPM.applyChanges()) {
            super.cleanUpAndDisposeContainer();
        }
    }

    /**
     * Closes without consulting the PM, leaving any unapplied changes unapplied.
     */
    private void doCancel() {
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Like OK, the dialog closes only when the PM reports that restoring the factory setting
     * succeeded.
     */
    private void doRestore() {
        if (criteriaConfigPM.restoreToFactorySetting()) {
            super.cleanUpAndDisposeContainer();
        }
    }

    /**
     * Builds and lays out every component; the tab titles and button texts written here are
     * replaced in postInit by the bundle titles and by the names of the actions attached to the
     * buttons.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {//GEN-BEGIN:initComponents
        availableTabbedPane = new JTabbedPane();
        // the tab panels are painted like the view itself
        availablePanel = new JPanel() {
            protected void paintComponent(Graphics graphics) {
                CriteriaConfigView.this.paintComponent(graphics);
            }
        };
        availableToolBar = new JToolBar();
        availableFilterTextField = new JTextField();
        clearAvailableFilterButton = new JButton();
        separator6 = new JSeparator();
        availableScrollPane = new JScrollPane();
        availableTable = new JTable();
        selectionToolBar = new JToolBar();
        // Both fillers have a fixed height of 100 and can stretch in width; in the vertical
        // toolbar the first pushes the select and deselect buttons down and the second separates
        // them from the select-all and deselect-all pair.
        filler1 = new Box.Filler(new Dimension(0, 100), new Dimension(0, 100), new Dimension(32767, 100));
        selectButton = new JButton();
        deselectButton = new JButton();
        filler2 = new Box.Filler(new Dimension(0, 100), new Dimension(0, 100), new Dimension(32767, 100));
        selectAllButton = new JButton();
        deselectAllButton = new JButton();
        selectedTabbedPane = new JTabbedPane();
        selectedPanel = new JPanel() {
            protected void paintComponent(Graphics graphics) {
                CriteriaConfigView.this.paintComponent(graphics);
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

        // This background is also what availablePanel and selectedPanel show, since their
        // paintComponent overrides paint the view itself.
        setBackground(new Color(255, 204, 204));

        availableTabbedPane.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 1));
        availableTabbedPane.setFocusable(false);

        availableToolBar.setFloatable(false);
        availableToolBar.setRollover(true);
        availableToolBar.setOpaque(false);

        availableToolBar.add(availableFilterTextField);

        // The icon is loaded from the classpath; if the resource is absent, getResource returns
        // null and creating the ImageIcon fails, so the view cannot be built.
        clearAvailableFilterButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/bin16.gif"))); // NOI18N
        clearAvailableFilterButton.setFocusable(false);
        clearAvailableFilterButton.setOpaque(false);
        availableToolBar.add(clearAvailableFilterButton);

        availableScrollPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        availableScrollPane.setViewportView(availableTable);

        GroupLayout availablePanelLayout = new GroupLayout(availablePanel);
        availablePanel.setLayout(availablePanelLayout);
        // Both panels stack toolbar, separator and scroll pane with zero gaps, and only the scroll
        // pane takes the extra height.
        availablePanelLayout.setHorizontalGroup(
            availablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(availableToolBar, GroupLayout.DEFAULT_SIZE, 352, Short.MAX_VALUE)
            .addComponent(separator6)
            .addComponent(availableScrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
        );
        availablePanelLayout.setVerticalGroup(
            availablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(availablePanelLayout.createSequentialGroup()
                .addComponent(availableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(availableScrollPane, GroupLayout.DEFAULT_SIZE, 502, Short.MAX_VALUE))
        );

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
        // These preferred sizes fix the starting size of the selected side, and so influence how
        // large pack makes the dialog.
        selectedTabbedPane.setPreferredSize(new Dimension(360, 560));

        selectedPanel.setPreferredSize(new Dimension(400, 529));

        selectedToolBar.setFloatable(false);
        selectedToolBar.setRollover(true);
        selectedToolBar.setOpaque(false);

        selectedToolBar.add(selectedFilterTextField);

        clearSelectedFilterButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/bin16.gif"))); // NOI18N
        clearSelectedFilterButton.setFocusable(false);
        clearSelectedFilterButton.setOpaque(false);
        selectedToolBar.add(clearSelectedFilterButton);

        selectedScrollPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        selectedScrollPane.setPreferredSize(new Dimension(400, 400));
        selectedScrollPane.setViewportView(selectedTable);

        GroupLayout selectedPanelLayout = new GroupLayout(selectedPanel);
        selectedPanel.setLayout(selectedPanelLayout);
        selectedPanelLayout.setHorizontalGroup(
            selectedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(selectedToolBar, GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE)
            .addComponent(selectedScrollPane, GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE)
            .addComponent(separator1, GroupLayout.Alignment.TRAILING)
        );
        selectedPanelLayout.setVerticalGroup(
            selectedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(selectedPanelLayout.createSequentialGroup()
                .addComponent(selectedToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator1, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(selectedScrollPane, GroupLayout.DEFAULT_SIZE, 502, Short.MAX_VALUE))
        );

        selectedTabbedPane.addTab("Selected", selectedPanel);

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
        setLayout(layout);
        // From left to right: a 5 pixel margin, the available tabbed pane, the vertical selection
        // toolbar, then a column holding the selected tabbed pane above the row of the check box
        // and buttons; dualLabel1 spans the full width, and the flexible gap after the check box
        // pushes the buttons to the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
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
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(okButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cancelButton))
                            .addComponent(selectedTabbedPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE))))
                .addGap(5, 5, 5))
        );

        // Cancel, OK and Revert share one width, the widest of the three; Restore is not linked
        // and keeps its own width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton, revertButton});

        // The two tabbed panes and the selection toolbar share one row that takes all extra
        // height, with the check box and buttons centered in a row beneath and the 1 pixel high
        // dualLabel1 at the bottom above a 5 pixel margin.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(availableTabbedPane)
                    .addComponent(selectionToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(selectedTabbedPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(toggleShowMetaCheckBox)
                    .addComponent(revertButton)
                    .addComponent(okButton)
                    .addComponent(cancelButton)
                    .addComponent(restoreButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel1, GroupLayout.PREFERRED_SIZE, 1, GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5))
        );
    }//GEN-END:initComponents

    /**
     * The component fields are assigned only in initComponents, so they are null until the
     * constructor has called it.
     */
    private JButton cancelButton;
    private JButton clearAvailableFilterButton;
    private JButton clearSelectedFilterButton;
    private JPanel availablePanel;
    private JTabbedPane availableTabbedPane;
    private JScrollPane availableScrollPane;
    private JTabbedPane selectedTabbedPane;
    private JScrollPane selectedScrollPane;
    private JTextField availableFilterTextField;
    private JButton okButton;
    private JPanel selectedPanel;
    private JCheckBox toggleShowMetaCheckBox;
    private JSeparator separator1;
    private JSeparator separator6;
    private JTextField selectedFilterTextField;
    private JToolBar availableToolBar;
    private JToolBar selectedToolBar;
    private JTable availableTable;
    private JTable selectedTable;
    private JToolBar selectionToolBar;
    private JButton selectButton;
    private JButton deselectButton;
    private JButton selectAllButton;
    private JButton deselectAllButton;
    private JButton revertButton;
    private JButton restoreButton;
    private javax.swing.Box.Filler filler1;
    private javax.swing.Box.Filler filler2;
    private JLabel dualLabel1;
    // End of variables declaration//GEN-END:variables
}
