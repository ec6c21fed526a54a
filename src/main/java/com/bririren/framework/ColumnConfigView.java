/*
 * Builds a modal dialog for configuring a block's table columns, with panes for available columns,
 * column sequence and sorting, plus template and meta controls. The view only lays out and binds
 * widgets: every table model, row sorter, selection model, filter document and most actions come
 * from a ColumnConfigPM, and only OK, Cancel and Restore are handled here. showColumnConfigDialog
 * creates the model and the view, and the constructor builds the widgets and then binds them. The
 * dialog is shown later on the event thread, and view and model are cleaned up once it closes. In
 * each pane a data table is paired with a row-number table that shares its sorter and selection.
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
import javax.swing.JComboBox;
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
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Content pane of the column dialog. The constructor is private, so instances come only from
 * showColumnConfigDialog. It holds the widgets plus the three actions that close the dialog.
 */
class ColumnConfigView extends View {

    /**
     * Wires a new presentation model and view to each other and puts the view in a modal dialog.
     * The dialog is owned by the nearest dialog above parentView, or by no frame if there is none.
     * The method returns before the dialog appears; changes reach the block only through the OK or
     * Restore actions. The method is synchronized on the class, so concurrent callers build their
     * dialogs one after another, though each is displayed later on the event thread.
     */
    public static synchronized void showColumnConfigDialog(View parentView, final Block block, Properties config, BlockTablePM blockTablePM) {
        final ColumnConfigPM columnConfigPM = new ColumnConfigPM(block, config, blockTablePM);
        final ColumnConfigView columnConfigView = new ColumnConfigView(columnConfigPM);
        columnConfigPM.setView(columnConfigView);
        JDialog parentDialog = null;
        // look for the nearest enclosing dialog, starting above the parent view
        for (Container container = parentView == null ? null : parentView.getParent(); container != null; container = container.getParent()) {
            if (container instanceof JDialog) {
                parentDialog = (JDialog) container;
                break;
            }
        }
        final JDialog dialog;
        // With a null Frame owner, Swing attaches the dialog to its shared hidden frame.
        if (parentDialog == null) {
            dialog = new JDialog((Frame)null, true);
        } else {
            dialog = new JDialog(parentDialog, true);
        }
        // The close box does nothing by itself. The listener below sends it through the cancel
        // action, so the close box, the Cancel button and Escape all follow one path.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                columnConfigView.getCancelAction().actionPerformed(null);
            }
        });
        dialog.getContentPane().add(columnConfigView);
        dialog.pack();
        // A null argument centers the dialog on the screen rather than over any window.
        dialog.setLocationRelativeTo(null);
        // Joins the config-table action's name and the block's effective name with FILLER; an
        // action named "Columns" and a block named "Orders" give "Columns - Orders". The cast
        // expects the action's NAME value to be a String.
        dialog.setTitle((String)blockTablePM.getConfigTableAction().getValue(Action.NAME) + FILLER + block.getEffectiveName());
        // Showing the dialog later on the event thread lets this method return to its caller
        // first. setVisible(true) on a modal dialog blocks until the dialog is hidden, so the
        // finally block runs only after it closes, or if showing it throws.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    dialog.setVisible(true);
                } finally {
                    // Reached only once the modal dialog is hidden, whichever action closed it, so
                    // cleanup never runs while the dialog is still on screen.
                    columnConfigView.cleanup();
                    columnConfigPM.cleanup();
                }
            }
        });
    }

    @Override
    public void cleanup() {
        columnConfigPM.cleanup();
    }

    @SuppressWarnings("unchecked")
    private void postInit() {
        // Each of the three panes gets the same treatment: style the data table and its row-number
        // table, then install the row-number table as the scroll pane's row header.
        customizeTable(availableTable, false);
        customizeTable(availableRowNumberTable, true);
        setupScrollPane(availableScrollPane, availableRowNumberTable);

        customizeTable(sequenceTable, false);
        customizeTable(sequenceRowNumberTable, true);
        setupScrollPane(sequenceScrollPane, sequenceRowNumberTable);

        customizeTable(sortingTable, false);
        customizeTable(sortingRowNumberTable, true);
        setupScrollPane(sortingScrollPane, sortingRowNumberTable);

        // Localized titles replace the English ones given in initComponents. Indices follow the
        // addTab order there: left 0 is available; right 0 is sequence and 1 is sorting.
        leftTabbedPane.setTitleAt(0, bundle.getString("TAB_AVAILABLE_COLUMNS"));
        rightTabbedPane.setTitleAt(0, bundle.getString("TAB_COLUMN_SEQUENCE"));
        rightTabbedPane.setTitleAt(1, bundle.getString("TAB_SORTING"));

        // The model goes in before the PM's column model. customizeTable turned off column
        // auto-creation for data tables, so setModel does not build columns of its own.
        availableTable.setModel(columnConfigPM.getAvailableTableModel());
        availableTable.setRowSorter(columnConfigPM.getAvailableTableRowSorter());
        availableTable.setSelectionModel(columnConfigPM.getAvailableListSelectionModel());
        availableTable.setColumnModel(columnConfigPM.getAvailableTableColumnModel());
        // The row-number table shares the data table's row sorter and selection model. Filtering
        // or sorting therefore reorders both tables alike, and selecting a row in either one
        // selects it in both.
        availableRowNumberTable.setModel(columnConfigPM.getAvailableRowNumberTableModel());
        availableRowNumberTable.setRowSorter(columnConfigPM.getAvailableTableRowSorter());
        availableRowNumberTable.setSelectionModel(columnConfigPM.getAvailableListSelectionModel());

        sequenceTable.setModel(columnConfigPM.getSequenceTableModel());
        sequenceTable.setRowSorter(columnConfigPM.getSequenceTableRowSorter());
        sequenceTable.setSelectionModel(columnConfigPM.getSequenceListSelectionModel());
        sequenceTable.setColumnModel(columnConfigPM.getSequenceTableColumnModel());
        sequenceRowNumberTable.setModel(columnConfigPM.getSequenceRowNumberTableModel());
        sequenceRowNumberTable.setRowSorter(columnConfigPM.getSequenceTableRowSorter());
        sequenceRowNumberTable.setSelectionModel(columnConfigPM.getSequenceListSelectionModel());
        // The sequence and sorting scroll bars run on range models owned by the PM, so the PM can
        // read and set their scroll position. The available pane keeps its scroll bar's own model.
        sequenceScrollPane.getVerticalScrollBar().setModel(columnConfigPM.getSequenceBoundedRangeModel());

        sortingTable.setModel(columnConfigPM.getSortingsTableModel());
        sortingTable.setRowSorter(columnConfigPM.getSortingsTableRowSorter());
        sortingTable.setSelectionModel(columnConfigPM.getSortingsListSelectionModel());
        sortingTable.setColumnModel(columnConfigPM.getSortingsTableColumnModel());
        sortingRowNumberTable.setModel(columnConfigPM.getSortingsRowNumberTableModel());
        sortingRowNumberTable.setRowSorter(columnConfigPM.getSortingsTableRowSorter());
        sortingRowNumberTable.setSelectionModel(columnConfigPM.getSortingsListSelectionModel());
        sortingScrollPane.getVerticalScrollBar().setModel(columnConfigPM.getSortingsBoundedRangeModel());

        // The PM itself is the ItemListener, so it handles template selection changes.
        templateComboBox.setModel(columnConfigPM.getTemplatesComboBoxModel());
        templateComboBox.addItemListener(columnConfigPM);

        // Each filter field edits a Document owned by the PM, so the PM sees every keystroke
        // without needing a listener on the field.
        availableFilterTextField.setDocument(columnConfigPM.getAvailableTextModel());
        sequenceFilterTextField.setDocument(columnConfigPM.getSequenceTextModel());
        sortingsFilterTextField.setDocument(columnConfigPM.getSortingsTextModel());

        selectButton.setAction(columnConfigPM.getSelectAction());
        deselectButton.setAction(columnConfigPM.getDeselectAction());
        // Hiding the action text leaves these two buttons showing no text from their actions. The
        // other buttons take their text from their action's name.
        selectAllButton.setHideActionText(true);
        selectAllButton.setAction(columnConfigPM.getSelectAllAction());
        deselectAllButton.setHideActionText(true);
        deselectAllButton.setAction(columnConfigPM.getDeselectAllAction());

        clearAvailableFilterButton.setAction(columnConfigPM.getClearAvailableFilterAction());
        clearSequenceFilterButton.setAction(columnConfigPM.getClearSequenceFilterAction());
        clearSortingsFilterButton.setAction(columnConfigPM.getClearSortingsFilterAction());

        revertButton.setAction(columnConfigPM.getRevertAction());
        sequenceUpButton.setAction(columnConfigPM.getSequenceUpAction());
        sequenceDownButton.setAction(columnConfigPM.getSequenceDownAction());
        sequenceTopButton.setAction(columnConfigPM.getSequenceTopAction());
        sequenceBottomButton.setAction(columnConfigPM.getSequenceBottomAction());
        sortingUpButton.setAction(columnConfigPM.getSortingUpAction());
        sortingDownButton.setAction(columnConfigPM.getSortingDownAction());
        sortingTopButton.setAction(columnConfigPM.getSortingTopAction());
        sortingBottomButton.setAction(columnConfigPM.getSortingBottomAction());
        showMetaCheckBox.setAction(columnConfigPM.getToggleShowMetaAction());
        saveButton.setAction(columnConfigPM.getSaveAction());
        removeButton.setAction(columnConfigPM.getRemoveAction());

        // These three actions are defined by this view itself; all the others above come from the
        // PM.
        restoreButton.setAction(restoreAction);
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        templateComboBox.setModel(columnConfigPM.getTemplatesComboBoxModel());
        templateComboBox.addItemListener(columnConfigPM);
        // Escape anywhere in the dialog's focused window triggers cancel, the same path as the
        // Cancel button and the close box.
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
    }

    /**
     * forRowNumberUse picks the row-number renderer and keeps column auto-creation on, since
     * row-number tables get no column model from the PM. Data tables turn auto-creation off so the
     * PM's column models, set in postInit, are not replaced when a model is set. Tables are made
     * non-opaque so the painted background shows through.
     */
    private void customizeTable(JTable table, boolean forRowNumberUse) {
        table.setDefaultRenderer(Object.class, forRowNumberUse ? new RowNumberTableCellRenderer() : new TableViewTableCellRenderer());
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.setRowHeight(UISetting.getTableRowHeightSmallValue());
        table.setIntercellSpacing(BlockTableView.INTERCELL_SPACE);
        table.setOpaque(false);
        table.setAutoCreateColumnsFromModel(forRowNumberUse);
    }

    /**
     * Places the row-number table in a row header 40 pixels wide. The width is fixed by equal
     * preferred, minimum and maximum widths, while each height keeps the viewport's default. The
     * row-number table's header fills the upper-left corner so the header row lines up across both
     * tables. The viewports and scroll pane are non-opaque so the background shows.
     */
    private void setupScrollPane(JScrollPane scrollPane, JTable rowNumberTable) {
        JViewport rowNumberTableViewport = new JViewport();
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
     * The dialog closes only when applyChanges returns true; on false it stays open.
     */
    private void doOK() {
        if (columnConfigPM.applyChanges()) {
            super.cleanUpAndDisposeContainer();
        }
    }

    /**
     * Closes without asking the PM to apply or restore anything.
     */
    private void doCancel() {
        super.cleanUpAndDisposeContainer();
    }

    /**
     * As in doOK, the dialog closes only when restoreToFactorySetting returns true.
     */
    private void doRestore() {
        if (columnConfigPM.restoreToFactorySetting()) {
            super.cleanUpAndDisposeContainer();
        }
    }

    private static final Log LOG = LogFactory.getLog(ColumnConfigView.class);
    private static final String FILLER = " - ";
    /**
     * Supplies the action names and tab titles shown in the dialog.
     */
    private final ResourceBundle bundle = BundleGetter.getBundle();
    /**
     * The row-number tables are created at field initialization, before the constructor body runs.
     * initComponents does not create them, and postInit needs them.
     */
    private final JTable availableRowNumberTable = new javax.swing.JTable();
    private final JTable sequenceRowNumberTable = new javax.swing.JTable();
    private final JTable sortingRowNumberTable = new javax.swing.JTable();
    /**
     * Source of nearly every model and action the widgets use; set once in the constructor.
     */
    private final ColumnConfigPM columnConfigPM;
    /**
     * The three actions below are created in the constructor before initComponents, so postInit
     * can bind them to buttons and to the Escape key.
     */
    private final Action okAction;
    private final Action cancelAction;
    private final Action restoreAction;
    private JTextField availableFilterTextField;
    private JPanel availablePanel;
    private JScrollPane availableScrollPane;
    private JTable availableTable;
    private JToolBar availableToolBar;
    private JButton cancelButton;
    private JButton clearAvailableFilterButton;
    private JButton clearSequenceFilterButton;
    private JButton clearSortingsFilterButton;
    private JButton deselectAllButton;
    private JButton deselectButton;
    private JLabel dualLabel1;
    private Box.Filler filler1;
    private Box.Filler filler2;
    private JTabbedPane leftTabbedPane;
    private JButton okButton;
    private JButton removeButton;
    private JButton restoreButton;
    private JButton revertButton;
    private JTabbedPane rightTabbedPane;
    private JButton saveButton;
    private JButton selectAllButton;
    private JButton selectButton;
    private JToolBar selectionToolBar;
    private JSeparator separator1;
    private JSeparator separator2;
    private JToolBar.Separator separator3;
    private JToolBar.Separator separator4;
    private JSeparator separator6;
    private JButton sequenceBottomButton;
    private JButton sequenceDownButton;
    private JTextField sequenceFilterTextField;
    private JPanel sequencePanel;
    private JScrollPane sequenceScrollPane;
    private JTable sequenceTable;
    private JToolBar sequenceToolBar;
    private JButton sequenceTopButton;
    private JButton sequenceUpButton;
    private JCheckBox showMetaCheckBox;
    private JButton sortingBottomButton;
    private JButton sortingDownButton;
    private JPanel sortingPanel;
    private JScrollPane sortingScrollPane;
    private JTable sortingTable;
    private JToolBar sortingToolBar;
    private JButton sortingTopButton;
    private JButton sortingUpButton;
    private JTextField sortingsFilterTextField;
    private JComboBox templateComboBox;

    /**
     * Runs in a fixed order: record the PM, create the three actions, build the widgets, then bind
     * them. The actions must exist before postInit assigns them to buttons and Escape.
     * initComponents must come before postInit, which reads the widgets it creates.
     */
    private ColumnConfigView(ColumnConfigPM columnConfigPM) {
        this.columnConfigPM = columnConfigPM;
        this.columnConfigPM.setView(this);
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
        restoreAction = new AbstractAction(bundle.getString("ACTION_RESTORE")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doRestore();
            }
        };
        initComponents();
        postInit();
    }

    /**
     * Lets the dialog's window listener treat the close box as Cancel.
     */
    public Action getCancelAction() {
        return cancelAction;
    }

    /**
     * Creates and lays out every widget with English placeholder texts, classpath icons and
     * GroupLayout sizes. In those sizes, -1 is the default size, -2 the preferred size and 32767
     * an unbounded maximum. postInit later replaces the tab titles from the bundle and the button
     * texts from their actions.
     */
    private void initComponents() {
        leftTabbedPane = new JTabbedPane();
        // Each tab panel paints through the outer view's paintComponent, so all three tabs share
        // the view's painting.
        availablePanel = new JPanel() {
            @Override
            protected void paintComponent(Graphics graphics) {
                ColumnConfigView.this.paintComponent(graphics);
            }
        };
        availableToolBar = new JToolBar();
        availableFilterTextField = new JTextField();
        clearAvailableFilterButton = new JButton();
        separator6 = new JSeparator();
        availableScrollPane = new JScrollPane();
        availableTable = new JTable();
        selectionToolBar = new JToolBar();
        // Fillers are 100 pixels tall and free to widen. In the vertical selection toolbar they
        // put 100 pixels of space above the select pair and between it and the select-all pair.
        filler1 = new Box.Filler(new Dimension(0, 100), new Dimension(0, 100), new Dimension(32767, 100));
        selectButton = new JButton();
        deselectButton = new JButton();
        filler2 = new Box.Filler(new Dimension(0, 100), new Dimension(0, 100), new Dimension(32767, 100));
        selectAllButton = new JButton();
        deselectAllButton = new JButton();
        rightTabbedPane = new JTabbedPane();
        sequencePanel = new JPanel() {
            @Override
            protected void paintComponent(Graphics graphics) {
                ColumnConfigView.this.paintComponent(graphics);
            }
        };
        sequenceToolBar = new JToolBar();
        sequenceFilterTextField = new JTextField();
        clearSequenceFilterButton = new JButton();
        sequenceUpButton = new JButton();
        sequenceDownButton = new JButton();
        separator3 = new JToolBar.Separator();
        sequenceTopButton = new JButton();
        sequenceBottomButton = new JButton();
        separator1 = new JSeparator();
        sequenceScrollPane = new JScrollPane();
        sequenceTable = new JTable();
        sortingPanel = new JPanel() {
            @Override
            protected void paintComponent(Graphics graphics) {
                ColumnConfigView.this.paintComponent(graphics);
            }
        };
        sortingToolBar = new JToolBar();
        sortingsFilterTextField = new JTextField();
        clearSortingsFilterButton = new JButton();
        sortingUpButton = new JButton();
        sortingDownButton = new JButton();
        separator4 = new JToolBar.Separator();
        sortingTopButton = new JButton();
        sortingBottomButton = new JButton();
        separator2 = new JSeparator();
        sortingScrollPane = new JScrollPane();
        sortingTable = new JTable();
        templateComboBox = new JComboBox<>();
        saveButton = new JButton();
        removeButton = new JButton();
        showMetaCheckBox = new JCheckBox();
        revertButton = new JButton();
        restoreButton = new JButton();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel1 = new JLabel();

        // Fixed background color of the view; the three tab panels delegate their painting to this
        // view.
        setBackground(new Color(255, 204, 204));

        leftTabbedPane.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 1));
        leftTabbedPane.setFocusable(false);

        availableToolBar.setFloatable(false);
        availableToolBar.setRollover(true);
        availableToolBar.setOpaque(false);
        availableToolBar.add(availableFilterTextField);

        // getResource returns null for a missing path, and ImageIcon then throws, so every icon
        // path in this method must exist on the classpath.
        clearAvailableFilterButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/bin16.gif"))); // NOI18N
        clearAvailableFilterButton.setFocusable(false);
        clearAvailableFilterButton.setOpaque(false);
        availableToolBar.add(clearAvailableFilterButton);

        availableScrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        availableScrollPane.setViewportView(availableTable);

        GroupLayout availablePanelLayout = new GroupLayout(availablePanel);
        availablePanel.setLayout(availablePanelLayout);
        // Horizontally, the toolbar, separator and table each fill the panel's width, preferring
        // 379 pixels.
        availablePanelLayout.setHorizontalGroup(
            availablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(availableToolBar, -1, 379, 32767)
            .addComponent(separator6)
            .addComponent(availableScrollPane, -1, 379, 32767)
        );
        // Vertically, the toolbar and separator stay at their preferred heights with zero gaps,
        // and the scroll pane takes the remaining height, preferring 455 pixels.
        availablePanelLayout.setVerticalGroup(
            availablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(availablePanelLayout.createSequentialGroup()
                .addComponent(availableToolBar, -2, -1, -2)
                .addGap(0, 0, 0)
                .addComponent(separator6, -2, -1, -2)
                .addGap(0, 0, 0)
                .addComponent(availableScrollPane, -1, 455, 32767))
        );

        // This English title is later overwritten by postInit with the bundle text.
        leftTabbedPane.addTab("Available Columns", new ImageIcon(getClass().getResource("/com/bririren/framework/resource/filter16.png")), availablePanel); // NOI18N

        selectionToolBar.setFloatable(false);
        // Orientation 1 is SwingConstants.VERTICAL, stacking the selection buttons in a column
        // between the two tabbed panes.
        selectionToolBar.setOrientation(1);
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

        rightTabbedPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 2));
        rightTabbedPane.setFocusable(false);

        sequenceToolBar.setFloatable(false);
        sequenceToolBar.setRollover(true);
        sequenceToolBar.setOpaque(false);
        sequenceToolBar.add(sequenceFilterTextField);

        clearSequenceFilterButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/bin16.gif"))); // NOI18N
        clearSequenceFilterButton.setFocusable(false);
        clearSequenceFilterButton.setOpaque(false);
        sequenceToolBar.add(clearSequenceFilterButton);

        sequenceUpButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/up16_2.png"))); // NOI18N
        sequenceUpButton.setFocusable(false);
        sequenceUpButton.setOpaque(false);
        sequenceToolBar.add(sequenceUpButton);

        sequenceDownButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/down16_5.png"))); // NOI18N
        sequenceDownButton.setFocusable(false);
        sequenceDownButton.setOpaque(false);
        sequenceToolBar.add(sequenceDownButton);
        sequenceToolBar.add(separator3);

        sequenceTopButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/top16_2.png"))); // NOI18N
        sequenceTopButton.setFocusable(false);
        sequenceTopButton.setOpaque(false);
        sequenceToolBar.add(sequenceTopButton);

        sequenceBottomButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/bottom16_2.png"))); // NOI18N
        sequenceBottomButton.setFocusable(false);
        sequenceBottomButton.setOpaque(false);
        sequenceToolBar.add(sequenceBottomButton);

        sequenceScrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        sequenceScrollPane.setViewportView(sequenceTable);

        GroupLayout sequencePanelLayout = new GroupLayout(sequencePanel);
        sequencePanel.setLayout(sequencePanelLayout);
        sequencePanelLayout.setHorizontalGroup(
            sequencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(sequenceToolBar, -2, 0, 32767)
            .addComponent(separator1, -1, 380, 32767)
            .addComponent(sequenceScrollPane, -1, 395, 32767)
        );
        sequencePanelLayout.setVerticalGroup(
            sequencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sequencePanelLayout.createSequentialGroup()
                .addComponent(sequenceToolBar, -2, -1, -2)
                .addGap(0, 0, 0)
                .addComponent(separator1, -2, -1, -2)
                .addGap(0, 0, 0)
                .addComponent(sequenceScrollPane, -1, 455, 32767))
        );

        rightTabbedPane.addTab("Column Sequence", new ImageIcon(getClass().getResource("/com/bririren/framework/resource/sequence16.png")), sequencePanel); // NOI18N

        sortingToolBar.setFloatable(false);
        sortingToolBar.setRollover(true);
        sortingToolBar.setOpaque(false);
        sortingToolBar.add(sortingsFilterTextField);

        clearSortingsFilterButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/bin16.gif"))); // NOI18N
        clearSortingsFilterButton.setFocusable(false);
        clearSortingsFilterButton.setOpaque(false);
        sortingToolBar.add(clearSortingsFilterButton);

        sortingUpButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/up16_2.png"))); // NOI18N
        sortingUpButton.setFocusable(false);
        // Horizontal text position 0 (CENTER) and vertical 3 (BOTTOM) place any text centered
        // below the icon; only the sorting buttons get this setting.
        sortingUpButton.setHorizontalTextPosition(0);
        sortingUpButton.setOpaque(false);
        sortingUpButton.setVerticalTextPosition(3);
        sortingToolBar.add(sortingUpButton);

        sortingDownButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/down16_5.png"))); // NOI18N
        sortingDownButton.setFocusable(false);
        sortingDownButton.setHorizontalTextPosition(0);
        sortingDownButton.setOpaque(false);
        sortingDownButton.setVerticalTextPosition(3);
        sortingToolBar.add(sortingDownButton);
        sortingToolBar.add(separator4);

        sortingTopButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/top16_2.png"))); // NOI18N
        sortingTopButton.setFocusable(false);
        sortingTopButton.setHorizontalTextPosition(0);
        sortingTopButton.setOpaque(false);
        sortingTopButton.setVerticalTextPosition(3);
        sortingToolBar.add(sortingTopButton);

        sortingBottomButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/bottom16_2.png"))); // NOI18N
        sortingBottomButton.setFocusable(false);
        sortingBottomButton.setHorizontalTextPosition(0);
        sortingBottomButton.setOpaque(false);
        sortingBottomButton.setVerticalTextPosition(3);
        sortingToolBar.add(sortingBottomButton);

        sortingScrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        sortingScrollPane.setViewportView(sortingTable);

        GroupLayout sortingPanelLayout = new GroupLayout(sortingPanel);
        sortingPanel.setLayout(sortingPanelLayout);
        sortingPanelLayout.setHorizontalGroup(
            sortingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(sortingToolBar, -1, 380, 32767)
            .addComponent(separator2, -1, 380, 32767)
            .addComponent(sortingScrollPane, -1, 395, 32767)
        );
        sortingPanelLayout.setVerticalGroup(
            sortingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sortingPanelLayout.createSequentialGroup()
                .addComponent(sortingToolBar, -2, -1, -2)
                .addGap(0, 0, 0)
                .addComponent(separator2, -2, -1, -2)
                .addGap(0, 0, 0)
                .addComponent(sortingScrollPane, -1, 455, 32767))
        );

        rightTabbedPane.addTab("Sorting", new ImageIcon(getClass().getResource("/com/bririren/framework/resource/sorting16_2.png")), sortingPanel); // NOI18N

        templateComboBox.setBorder(null);
        templateComboBox.setFocusable(false);
        templateComboBox.setOpaque(false);

        // Placeholder text; setAction in postInit replaces it with the name of each button's
        // action.
        saveButton.setText("Save");
        saveButton.setFocusPainted(false);
        saveButton.setOpaque(false);

        removeButton.setText("Remove");
        removeButton.setFocusPainted(false);
        removeButton.setOpaque(false);

        showMetaCheckBox.setText("Show Meta");
        showMetaCheckBox.setFocusPainted(false);
        showMetaCheckBox.setOpaque(false);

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

        // The view's own layout has a left column with the available tabs above the template combo
        // box, Save and Remove. The right column has the vertical selection toolbar and the right
        // tabs above Show Meta, Revert, Restore, OK and Cancel. dualLabel1 spans the full width
        // along the bottom.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, -1, -1, 32767)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(templateComboBox, 0, 0, 32767)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(removeButton))
                    .addComponent(leftTabbedPane))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(selectionToolBar, -2, -1, -2)
                        .addGap(0, 0, 0)
                        .addComponent(rightTabbedPane))
                    .addGroup(layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                        .addComponent(showMetaCheckBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(revertButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(restoreButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addContainerGap())))
        );

        // Axis 0 is horizontal: Cancel, OK and Revert share the widest of their preferred widths,
        // and Remove and Save share theirs.
        layout.linkSize(0, new Component[] {cancelButton, okButton, revertButton});

        layout.linkSize(0, new Component[] {removeButton, saveButton});

        // Vertically, the tabbed panes and selection toolbar fill the top row, all controls sit
        // centered on one row beneath, and dualLabel1 is held at a fixed height of one pixel at
        // the bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(leftTabbedPane, GroupLayout.Alignment.LEADING)
                    .addComponent(rightTabbedPane, GroupLayout.Alignment.LEADING, -2, 0, 32767)
                    .addComponent(selectionToolBar, -1, -1, 32767))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(templateComboBox, -2, -1, -2)
                    .addComponent(revertButton)
                    .addComponent(okButton)
                    .addComponent(cancelButton)
                    .addComponent(saveButton)
                    .addComponent(removeButton)
                    .addComponent(showMetaCheckBox)
                    .addComponent(restoreButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel1, -2, 1, -2))
        );

        // Axis 1 is vertical: Remove, Save and the combo box share one height so the template row
        // lines up.
        layout.linkSize(1, new Component[] {removeButton, saveButton, templateComboBox});

    }

}
