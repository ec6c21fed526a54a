/*
 * Shows a grid of BigDecimal values keyed by a (row, column) Point, with row sections in a
 * fixed-width row header, column sections across the top, and a trailing summary row and column
 * holding totals. setup clears the previous content, loads sections and values, and builds the
 * column model by hand; the table model reads cells from matrixValues and writes edits back into
 * it. matrixOriginalValues is the baseline that the clear, revert and confirm actions compare
 * against to set their enablement, and confirm makes the edited values the new baseline before
 * notifying the registered listeners. Cell selection changes go to the same listeners.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Listens to its own table model, to keep the row header in step, and to both selection models, to
 * report the selected cell.
 */
class MatrixView extends View implements TableModelListener, ListSelectionListener {

    /**
     * Empties sections, values and columns and drops every listener, so no listener is notified by
     * later confirms or selections until it is added again.
     */
    public void cleanup() {
        clearContent();
        matrixViewListeners.clear();
        leftFunctionInstallationBar.cleanup();
        rightFunctionInstallationBar.cleanup();
    }

    /**
     * Forwards main-model events to the row header model so that its row count, which is read from
     * tableModel, is refreshed together with the grid.
     */
    public void tableChanged(TableModelEvent e) {
        if(e.getSource() == tableModel)
            rowHeaderTableModel.fireTableChanged(e);
    }

    /**
     * Runs for both row and column selection changes and reports only when the combined cell
     * differs from the last one reported. An index of -1 (nothing selected) or an index beyond the
     * sections (the summary row or column) gives a null section. For example, with 2 row sections,
     * selecting row 2 reports a null row section.
     */
    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) return;
        int row = selectionModel.getMinSelectionIndex();
        int column = tableColumnModel.getSelectionModel().getMinSelectionIndex();
        Point newSelectedCell = new Point(row, column);
        if(newSelectedCell.equals(lastSelectedCell)) return;
        lastSelectedCell = newSelectedCell;
        MatrixSection rowSection = (0 <= lastSelectedCell.x && lastSelectedCell.x < rowSections.size()) ? rowSections.get(lastSelectedCell.x) : null;
        MatrixSection columnSection = (0 <= lastSelectedCell.y && lastSelectedCell.y < columnSections.size()) ? columnSections.get(lastSelectedCell.y) : null;
        for (MatrixViewListener matrixViewListener : matrixViewListeners)
            matrixViewListener.matrixCellSelected(rowSection, columnSection);
    }

    public void addMatrixViewListener(MatrixViewListener matrixViewListener) {
        matrixViewListeners.add(matrixViewListener);
    }

    public void setup(String stkId, List<MatrixSection> rowSections, List<MatrixSection> columnSections, Map<Point, BigDecimal> recoveringMatrixValues) {
        clearContent();
        currentStkId = stkId;
        // build rows
        if (null != rowSections)
            this.rowSections.addAll(rowSections);
        // build columns
        if (null != columnSections)
            this.columnSections.addAll(columnSections);
        // set matrix
        if (null != recoveringMatrixValues) {
            matrixOriginalValues.putAll(recoveringMatrixValues);
            matrixValues.putAll(recoveringMatrixValues);
        }
        // The column model is filled here by hand because autoCreateColumnsFromModel is off. Each
        // TableColumn gets the current column count as its model index, so view column i reads
        // model column i. Header text follows sectionDisplayMode: 0 shows the key, 2 shows key and
        // name (key "A", name "Alpha" gives "A (Alpha )"), and any other value shows the name.
        for (MatrixSection columnSection : this.columnSections) {
            TableColumn tableColumn = new TableColumn(tableColumnModel.getColumnCount());
            tableColumn.setHeaderValue(0 == sectionDisplayMode ? columnSection.getSectionKey() : (2 == sectionDisplayMode) ? columnSection.getSectionKey() + LEFT_P + columnSection.getSectionName() + RIGHT_P : columnSection.getSectionName());
            tableColumnModel.addColumn(tableColumn);
        }
        // Adds exactly one trailing column so that the column model matches getColumnCount: a
        // placeholder when there are no column sections, otherwise the summary column.
        if (0 == tableColumnModel.getColumnCount()) {
            TableColumn tableColumn = new TableColumn(tableColumnModel.getColumnCount());
            tableColumn.setHeaderValue(PLACE_HOLDER);
            tableColumnModel.addColumn(tableColumn);
        } else {
            TableColumn tableColumn = new TableColumn(tableColumnModel.getColumnCount());
            tableColumn.setHeaderValue(SUMMARY);
            tableColumnModel.addColumn(tableColumn);
        }
        // trigger repainting
        tableModel.fireTableStructureChanged();
    }

    public void setControlsVisible(boolean visible) {
        leftFunctionInstallationBar.setVisible(visible);
        rightFunctionInstallationBar.setVisible(visible);
        separator.setVisible(visible);
    }

    /**
     * Runs after initComponents because it uses the tables, scroll pane and placeholders created
     * there. It installs the shared models, limits both row and column selection to single
     * selection, and swaps the placeholder labels in the layout for the function bars.
     */
    private void postInit() {
        matrixTable.setModel(tableModel);
        matrixTable.setColumnModel(tableColumnModel);
        matrixTable.setSelectionModel(selectionModel);
        rowHeaderTable.setModel(rowHeaderTableModel);

        selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tableColumnModel.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        leftFunctionInstallationBar.setAlignment(FlowLayout.LEFT);
        rightFunctionInstallationBar.setAlignment(FlowLayout.RIGHT);
        setOpaque(false);

        customizeTable();
        customizeScrollPane();

        tableModel.addTableModelListener(this);
        selectionModel.addListSelectionListener(this);
        tableColumnModel.getSelectionModel().addListSelectionListener(this);

        leftFunctionInstallationBar.installComponent(clearMatrixAction, false);
        leftFunctionInstallationBar.installComponent(new JToolBar.Separator(), false);
        rightFunctionInstallationBar.installComponent(revertMatrixAction, false);
        rightFunctionInstallationBar.installComponent(new JToolBar.Separator(), false);
        rightFunctionInstallationBar.installComponent(confirmMatrixAction, false);
        ((GroupLayout) getLayout()).replace(leftFunctionPlaceHolder, leftFunctionInstallationBar);
        ((GroupLayout) getLayout()).replace(rightFunctionPlaceHolder, rightFunctionInstallationBar);

        // reset enablements
        resetEnablements();
    }

    /**
     * Both renderers get unmodifiable views of the live maps and lists, so they see every later
     * change made by setup, edits and the actions without being able to change them.
     */
    private void customizeTable() {
        // table
        matrixTable.setDefaultRenderer(Object.class, new MatrixViewRenderer(false, Collections.unmodifiableMap(matrixOriginalValues),
                Collections.unmodifiableMap(matrixValues), Collections.unmodifiableList(rowSections), Collections.unmodifiableList(columnSections)));
        matrixTable.setDefaultEditor(Object.class, matrixViewEditor);
        matrixTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        matrixTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
        matrixTable.setIntercellSpacing(INTERCELL_SPACE);
        matrixTable.setAutoCreateRowSorter(false);
        // Must stay off, otherwise fireTableStructureChanged in setup would replace the hand-built
        // column model with columns created from the table model.
        matrixTable.setAutoCreateColumnsFromModel(false);
        matrixTable.setGridColor(UISetting.getTableGridColor());
        matrixTable.setOpaque(UISetting.isTableOpaque());
        matrixTable.getTableHeader().setReorderingAllowed(false);
        matrixTable.setCellSelectionEnabled(true);

        // disable CTRL-A, COMMAND-A
        matrixTable.getInputMap().put(KEY_STROKE_CTRL_A, ACTION_MAP_KEY_DUMMY);
        // Binding both select-all keystrokes to a do-nothing action makes them no-ops on this
        // table.
        matrixTable.getInputMap().put(KEY_STROKE_COMMAND_A, ACTION_MAP_KEY_DUMMY);
        matrixTable.getActionMap().put(ACTION_MAP_KEY_DUMMY, ACTION_DUMMY);
        // row header table
        rowHeaderTable.setDefaultRenderer(Object.class, new MatrixViewRenderer(true, Collections.unmodifiableMap(matrixOriginalValues),
                Collections.unmodifiableMap(matrixValues), Collections.unmodifiableList(rowSections), Collections.unmodifiableList(columnSections)));
        rowHeaderTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        rowHeaderTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
        rowHeaderTable.setIntercellSpacing(INTERCELL_SPACE);
        rowHeaderTable.setAutoCreateRowSorter(false);
        rowHeaderTable.setGridColor(UISetting.getTableGridColor());
        rowHeaderTable.setOpaque(UISetting.isTableOpaque());
    }

    private void customizeScrollPane() {
        scrollPane.getViewport().setOpaque(false);
        scrollPane.setOpaque(false);
        JViewport rowHeaderTableViewport = new JViewport();
        // Fixes the row header width at ROW_NUMBER_COLUMN_WIDTH pixels while leaving its height to
        // the viewport.
        rowHeaderTableViewport.setPreferredSize(new Dimension(ROW_NUMBER_COLUMN_WIDTH, rowHeaderTableViewport.getPreferredSize().height));
        rowHeaderTableViewport.setMinimumSize(new Dimension(ROW_NUMBER_COLUMN_WIDTH, rowHeaderTableViewport.getMinimumSize().height));
        rowHeaderTableViewport.setMaximumSize(new Dimension(ROW_NUMBER_COLUMN_WIDTH, rowHeaderTableViewport.getMaximumSize().height));
        rowHeaderTableViewport.setOpaque(false);
        rowHeaderTableViewport.setView(rowHeaderTable);
        scrollPane.setRowHeader(rowHeaderTableViewport);
        JLabel cornerLabel = new JLabel(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/2d16.png")));
        scrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER, cornerLabel);
    }

    /**
     * Revert and confirm are enabled only in edit mode and only when the values differ from the
     * baseline. Map equality uses BigDecimal.equals, which compares scale, so replacing 1.0 with
     * 1.00 counts as a change.
     */
    private void resetEnablements() {
        clearMatrixAction.setEnabled(forEditing);
        revertMatrixAction.setEnabled(!matrixOriginalValues.equals(matrixValues) && forEditing);
        confirmMatrixAction.setEnabled(!matrixOriginalValues.equals(matrixValues) && forEditing);
    }

    /**
     * Removes columns one at a time from index 0 until the model is empty, because the column
     * model has no method to clear it in one call.
     */
    private void clearContent() {
        rowSections.clear();
        columnSections.clear();
        matrixOriginalValues.clear();
        matrixValues.clear();
        while(0 != tableColumnModel.getColumnCount())   tableColumnModel.removeColumn(tableColumnModel.getColumn(0));
    }

    /**
     * A cell inside the sections returns its stored value or null. The summary column sums the
     * row, the summary row sums the column, and the corner cell sums everything. A total is null
     * when no entry contributes, so an empty line shows blank rather than zero. Example with
     * entries (0,0)=2, (0,1)=3, (1,0)=5 and two sections each way: cell (0,2) gives 5, cell (2,0)
     * gives 7 and cell (2,2) gives 10.
     */
    private Object getMatrixTableValueAt(int rowIndex, int columnIndex) {
        if (rowIndex < rowSections.size() && columnIndex < columnSections.size())
            return matrixValues.get(new Point(rowIndex, columnIndex));
        if (rowIndex < rowSections.size()) { // sub-total
            BigDecimal subTotal = null;
            for (Point point : matrixValues.keySet()) {
                if (point.x == rowIndex) {
                    BigDecimal value = matrixValues.get(point);
                    subTotal = (null == subTotal) ? value : subTotal.add(value);
                }
            }
            return subTotal;
        }
        if (columnIndex < columnSections.size()) { // sub-total
            BigDecimal subTotal = null;
            for (Point point : matrixValues.keySet()) {
                if (point.y == columnIndex) {
                    BigDecimal value = matrixValues.get(point);
                    subTotal = (null == subTotal) ? value : subTotal.add(value);
                }
            }
            return subTotal;
        }
        BigDecimal grandTotal = null;
        for (BigDecimal value : matrixValues.values())
            grandTotal = (null == grandTotal) ? value : grandTotal.add(value);
        return grandTotal;
    }

    /**
     * A null value removes the entry instead of storing null, which keeps the sums above free of
     * null addends. A non-null value must be a BigDecimal or the cast throws.
     */
    private void setMatrixTableValueAt(Object aValue, int rowIndex, int columnIndex) {
        Point point = new Point(rowIndex, columnIndex);
        if (null == aValue) matrixValues.remove(point);
        else matrixValues.put(point, (BigDecimal) aValue);
        // trigger repainting
        tableModel.fireTableDataChanged();
        // reset enablements
        resetEnablements();
    }

    /**
     * Each action first commits the cell being edited, or cancels it when stopCellEditing reports
     * that it cannot stop, so that a pending edit is not written into the map after the change
     * below.
     */
    private void doClearMatrix() {
        // release editor
        if(!matrixViewEditor.stopCellEditing())  matrixViewEditor.cancelCellEditing();
        // confirmation
        int decision = JOptionPane.showConfirmDialog(null,
                bundle.getString("MESSAGE_CONFIRM_CLEAR_MATRIX"),
                (String) clearMatrixAction.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        // Any answer other than Yes, including closing the dialog, leaves the values untouched.
        if (JOptionPane.YES_OPTION != decision) return;
        // set new datum
        matrixValues.clear();
        // trigger repainting
        tableModel.fireTableDataChanged();
        // reset enablements
        resetEnablements();
    }

    /**
     * Copies the baseline back over the working values, after which the maps are equal and
     * resetEnablements disables revert and confirm.
     */
    private void doRevertMatrix() {
        // release editor
        if(!matrixViewEditor.stopCellEditing())  matrixViewEditor.cancelCellEditing();
        // confirmation
        int decision = JOptionPane.showConfirmDialog(null,
                bundle.getString("MESSAGE_CONFIRM_REVERT_MATRIX"),
                (String) revertMatrixAction.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) return;
        // set new datum
        matrixValues.clear();
        matrixValues.putAll(matrixOriginalValues);
        // trigger repainting
        tableModel.fireTableDataChanged();
        // reset enablements
        resetEnablements();
    }

    /**
     * Keeps a copy of the old baseline, then makes the current values the new baseline, so
     * listeners receive both before and after values. The maps handed to listeners are views: the
     * copy is cleared once every listener has returned, and the values map can still change
     * afterwards, so listeners must copy anything they keep.
     */
    private void doConfirmMatrix() {
        // release editor
        if(!matrixViewEditor.stopCellEditing())  matrixViewEditor.cancelCellEditing();
        // confirmation
        int decision = JOptionPane.showConfirmDialog(null,
                bundle.getString("MESSAGE_CONFIRM_SUBMIT_MATRIX"),
                (String) confirmMatrixAction.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) return;
        // set new datum
        Map<Point, BigDecimal> cachedMatrixOriginalValues = new HashMap<Point, BigDecimal>();
        cachedMatrixOriginalValues.putAll(matrixOriginalValues);
        matrixOriginalValues.clear();
        matrixOriginalValues.putAll(matrixValues);
        // trigger repainting
        tableModel.fireTableDataChanged();
        // notify listeners
        for (MatrixViewListener matrixViewListener : matrixViewListeners)
            matrixViewListener.matrixViewConfirmed(currentStkId,
                    Collections.unmodifiableList(rowSections),
                    Collections.unmodifiableList(columnSections),
                    Collections.unmodifiableMap(cachedMatrixOriginalValues),
                    Collections.unmodifiableMap(matrixValues));
        cachedMatrixOriginalValues.clear();
        // reset enablements
        resetEnablements();
    }

    private static final Log LOG = LogFactory.getLog(MatrixView.class);
    private static final Dimension INTERCELL_SPACE = new Dimension(1, 1);
    private static final int ROW_NUMBER_COLUMN_WIDTH = 75;
    private static final String PLACE_HOLDER = " * ";
    /**
     * Header text for the summary row and column; PLACE_HOLDER marks the single row or column
     * shown when there are no sections.
     */
    private static final String SUMMARY = " Σ ";
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = " )";
    private static final KeyStroke KEY_STROKE_CTRL_A = KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
    private static final KeyStroke KEY_STROKE_COMMAND_A = KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.META_DOWN_MASK);
    private static final Object ACTION_MAP_KEY_DUMMY = "dummy";
    private static final Action ACTION_DUMMY = new AbstractAction() {
        public void actionPerformed(ActionEvent e) {
        }
    };
    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final boolean forEditing;
    private final int sectionDisplayMode;
    private final List<MatrixSection> rowSections = new ArrayList<MatrixSection>();
    private final List<MatrixSection> columnSections = new ArrayList<MatrixSection>();
    private final Map<Point, BigDecimal> matrixOriginalValues = new HashMap<Point, BigDecimal>();
    private final Map<Point, BigDecimal> matrixValues = new HashMap<Point, BigDecimal>();
    private final List<MatrixViewListener> matrixViewListeners = new ArrayList<MatrixViewListener>();
    private final MatrixViewEditor matrixViewEditor = new MatrixViewEditor();
    private final AbstractTableModel tableModel;
    private final TableColumnModel tableColumnModel = new DefaultTableColumnModel();
    private final ListSelectionModel selectionModel = new DefaultListSelectionModel();
    private final AbstractTableModel rowHeaderTableModel;
    private final JTable rowHeaderTable = new JTable();
    private final AbstractAction clearMatrixAction;
    private final AbstractAction revertMatrixAction;
    private final AbstractAction confirmMatrixAction;
    private final InstallationBar leftFunctionInstallationBar = new InstallationBar();
    private final InstallationBar rightFunctionInstallationBar = new InstallationBar();
    private String currentStkId;
    private Point lastSelectedCell = null;
    /**
     * Each of these controls whether the model adds a summary row or column; setup adds the
     * summary column to the column model without checking showSummaryColumn, so changing it
     * requires rebuilding the columns.
     */
    private boolean showSummaryRow = true;
    private boolean showSummaryColumn = true;

    public MatrixView(boolean forEditing, int sectionDisplayMode) {
        super();
        this.forEditing = forEditing;
        this.sectionDisplayMode = sectionDisplayMode;
        // The table model is built in the constructor because it reads the final flags forEditing
        // and sectionDisplayMode along with the field collections, which the field initializers
        // have already created.
        tableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                // Counts at least one row so an empty matrix still shows a placeholder row, and
                // adds the summary row only when there are sections: 3 sections give 4 rows, none
                // give 1.
                return Math.max(1, rowSections.size()) + ((rowSections.isEmpty() || !showSummaryRow) ? 0 : 1);
            }

            @Override
            public int getColumnCount() {
                return Math.max(1, columnSections.size()) + ((columnSections.isEmpty() || !showSummaryColumn) ? 0 : 1);
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getMatrixTableValueAt(rowIndex, columnIndex);
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                // Editable only in edit mode and only for data cells, or for index 0 of an axis
                // with no sections, which is the placeholder line; the summary row and column are
                // never editable.
                return (forEditing
                        && 0 <= rowIndex && (rowIndex < rowSections.size() || (rowSections.isEmpty() && 0 == rowIndex))
                        && 0 <= columnIndex && (columnIndex < columnSections.size() || (columnSections.isEmpty() && 0 == columnIndex)));
            }

            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                setMatrixTableValueAt(aValue, rowIndex, columnIndex);
            }
        };
        // Has one column and takes its row count from the main model, so each header row lines up
        // with a grid row.
        rowHeaderTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return tableModel.getRowCount();
            }

            @Override
            public int getColumnCount() {
                return 1;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                // Row labels follow the same sectionDisplayMode rules as the column headers; rows
                // past the last section show the summary label, and an empty section list shows
                // the placeholder.
                return rowSections.isEmpty() ? PLACE_HOLDER
                        : (rowIndex >= rowSections.size()) ? SUMMARY : ((0 == sectionDisplayMode) ? rowSections.get(rowIndex).getSectionKey() : (2 == sectionDisplayMode) ? rowSections.get(rowIndex).getSectionKey() + LEFT_P + rowSections.get(rowIndex).getSectionName() + RIGHT_P : rowSections.get(rowIndex).getSectionName());
            }
        };
        // The action names from the bundle also serve as the titles of the confirmation dialogs.
        clearMatrixAction = new AbstractAction(bundle.getString("ACTION_CLEAR_MATRIX"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/clear16.png"))) {

            public void actionPerformed(ActionEvent e) {
                doClearMatrix();
            }
        };
        revertMatrixAction = new AbstractAction(bundle.getString("ACTION_REVERT_MATRIX"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/revert16_4.png"))) {

            public void actionPerformed(ActionEvent e) {
                doRevertMatrix();
            }
        };
        confirmMatrixAction = new AbstractAction(bundle.getString("ACTION_CONFIRM_MATRIX"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/confirm16.png"))) {

            public void actionPerformed(ActionEvent e) {
                doConfirmMatrix();
            }
        };
        // Initialization
        initComponents();
        // Post Initialization
        postInit();
    }

    /**
     * Callbacks for a confirmed matrix and for a change of the selected cell, where either section
     * may be null as described in valueChanged.
     */
    interface MatrixViewListener {

        void matrixViewConfirmed(String stkId, List<MatrixSection> rowSections, List<MatrixSection> columnSections, Map<Point, BigDecimal> originalValues, Map<Point, BigDecimal> values);

        void matrixCellSelected(MatrixSection rowSection, MatrixSection columnSection);
    }

    /**
     * Creates the components that postInit needs, including the two placeholder labels that
     * postInit replaces in this layout with the function bars.
     */
    private void initComponents() {
        leftFunctionPlaceHolder = new JLabel();
        rightFunctionPlaceHolder = new JLabel();
        separator = new JSeparator();
        scrollPane = new JScrollPane();
        matrixTable = new JTable();

        setBackground(new Color(171, 249, 145));

        leftFunctionPlaceHolder.setText("[LEFT FUNCTION PLACE HOLDER]");

        rightFunctionPlaceHolder.setText("[RIGHT FUNCTION PLACE HOLDER]");

        scrollPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        scrollPane.setOpaque(false);
        scrollPane.setViewportView(matrixTable);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
            .addComponent(separator)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(leftFunctionPlaceHolder)
                .addGap(0, 0, 0)
                .addComponent(rightFunctionPlaceHolder, GroupLayout.DEFAULT_SIZE, 237, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(leftFunctionPlaceHolder)
                    .addComponent(rightFunctionPlaceHolder, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 275, Short.MAX_VALUE))
        );

        // Gives both placeholder slots the same height, so the bars that replace them stay aligned
        // in one row.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {leftFunctionPlaceHolder, rightFunctionPlaceHolder});
    }

    private JLabel leftFunctionPlaceHolder;
    private JTable matrixTable;
    private JLabel rightFunctionPlaceHolder;
    private JScrollPane scrollPane;
    private JSeparator separator;
}
