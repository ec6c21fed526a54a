package com.bririren.framework;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * TableView is a java class which extends View and displays block information using a table, with a row number header.
 * <p>
 * It is constructed with a TableModel.
 */
class TableView extends View implements TableModelListener {
    private static final Log LOG = LogFactory.getLog(TableView.class);

    private static final String ROW_NUMBER_COLUMN_NAME = "#";

    private static final Dimension INTERCELL_SPACE = new Dimension(1, 1);

    private static final int ROW_NUMBER_COLUMN_WIDTH = 40;

    private final TableModel tableModel;

    private final TableColumnModel tableColumnModel;

    private final ListSelectionModel selectionModel;

    private final AbstractTableModel rowNumberTableModel;

    private final JTable rowNumberTable = new JTable();

    private JScrollPane scrollPane;

    private JTable table;

    /**
     * TableView constructor.
     * @param tableModel tableModel.
     * @param tableColumnModel tableColumnModel takes effect only when there is a column model is supplied. Else, a default column model will be created from the supplied
     *        TableModel.
     * @param selectionModel selectionModel takes effect only when there is a selection model is supplied. Else, a default single selection model will be created.
     * @param rowSorter rowSorter takes effect only when there is a row sorter supplied.
     */
    public TableView(TableModel tableModel, TableColumnModel tableColumnModel, ListSelectionModel selectionModel, RowSorter rowSorter) {
        // Components must exist before customizing, because customizeTable and customizeScrollPane
        // use table and scrollPane.
        initComponents();
        this.tableModel = tableModel;
        if (tableColumnModel == null) {
            // Without a supplied column model the table builds its columns from the model; with
            // one, auto-creation is turned off first so setModel does not replace the supplied
            // columns.
            customizeTable(true);
            table.setModel(this.tableModel);
            this.tableColumnModel = table.getColumnModel();
        } else {
            customizeTable(false);
            table.setModel(this.tableModel);
            this.tableColumnModel = tableColumnModel;
            table.setColumnModel(this.tableColumnModel);
        }
        if (selectionModel == null) {
            this.selectionModel = new DefaultListSelectionModel();
            this.selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        } else {
            this.selectionModel = selectionModel;
        }
        // The main table and the row-number table share one selection model, so clicking a row
        // number selects that row.
        table.setSelectionModel(this.selectionModel);
        if (rowSorter != null) {
            table.setRowSorter(rowSorter);
            // The shared sorter keeps both tables in the same row order, so numbers stay beside
            // their rows.
            rowNumberTable.setRowSorter(rowSorter);
        }
        rowNumberTableModel = new AbstractTableModel() {
            /**
             * {@inheritDoc}
             */
            @Override
            public int getRowCount() {
                return tableModel.getRowCount();
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public int getColumnCount() {
                return 1;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                // Numbers are 1-based display positions, e.g. view row 0 shows "1".
                return Integer.toString(rowIndex + 1);
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public String getColumnName(int column) {
                return ROW_NUMBER_COLUMN_NAME;
            }
        };
        customizeRowNumberTable();
        rowNumberTable.setModel(rowNumberTableModel);
        rowNumberTable.setSelectionModel(this.selectionModel);
        postInit();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cleanup() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void tableChanged(TableModelEvent e) {
        if (e.getSource() == tableModel) {
            // Row changes in the data model are passed on so the row-number column keeps the same
            // row count.
            rowNumberTableModel.fireTableChanged(e);
        }
    }

    /**
     * Set Auto Resize Mode. Simply delegates to table.
     * @param mode mode.
     */
    public void setAutoResizeMode(int mode) {
        table.setAutoResizeMode(mode);
    }

    /**
     * Binds the key stroke to the action on the table, for the given focus condition.
     */
    public void registerHotKey(int condition, javax.swing.KeyStroke keyStroke, Object actionMapKey, javax.swing.Action action) {
        table.getInputMap(condition).put(keyStroke, actionMapKey);
        table.getActionMap().put(actionMapKey, action);
    }

    /**
     * An action moving the table's selection one row up (or down when forward is true), as the
     * arrow keys do in the table; meant for a field that stands for the table, such as a filter.
     */
    public javax.swing.Action createSelectRowForwardAction(final boolean next) {
        final javax.swing.Action tableAction = table.getActionMap().get(next ? "selectNextRow" : "selectPreviousRow");
        return new javax.swing.AbstractAction() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                if (tableAction != null) {
                    tableAction.actionPerformed(new java.awt.event.ActionEvent(table, java.awt.event.ActionEvent.ACTION_PERFORMED, null));
                } else {
                    final int rowCount = table.getRowCount();
                    if (rowCount == 0) {
                        return;
                    }
                    final int current = table.getSelectedRow();
                    final int row = next ? Math.min(rowCount - 1, current + 1) : Math.max(0, current < 0 ? 0 : current - 1);
                    table.changeSelection(row, 0, false, false);
                }
            }
        };
    }

    /**
     * Selects the cell as a click would (see JTable.changeSelection) and scrolls it into view.
     */
    public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
        table.changeSelection(rowIndex, columnIndex, toggle, extend);
    }

    private void postInit() {
        customizeScrollPane();
        tableModel.addTableModelListener(this);
        setOpaque(false);
    }

    private void customizeTable(boolean autoCreateColumnsFromModel) {
        table.setDefaultRenderer(Object.class, new TableViewTableCellRenderer());
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.setRowHeight(UISetting.getTableRowHeightSmallValue());
        table.setIntercellSpacing(INTERCELL_SPACE);
        table.setAutoCreateRowSorter(false);
        table.setAutoCreateColumnsFromModel(autoCreateColumnsFromModel);
        table.setGridColor(UISetting.getTableGridColor());
        table.setOpaque(UISetting.isTableOpaque());
    }

    private void customizeRowNumberTable() {
        rowNumberTable.setDefaultRenderer(Object.class, new RowNumberTableCellRenderer());
        rowNumberTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // The row height must match the main table, or the numbers drift away from their rows.
        rowNumberTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
        rowNumberTable.setIntercellSpacing(INTERCELL_SPACE);
        rowNumberTable.setAutoCreateRowSorter(false);
        rowNumberTable.setGridColor(UISetting.getTableGridColor());
        rowNumberTable.setOpaque(UISetting.isTableOpaque());
    }

    private void customizeScrollPane() {
        JViewport rowNumberTableViewport = new JViewport();
        // The row header is fixed at 40 pixels wide whatever its view asks for.
        rowNumberTableViewport.setPreferredSize(new Dimension(ROW_NUMBER_COLUMN_WIDTH, rowNumberTableViewport.getPreferredSize().height));
        rowNumberTableViewport.setMinimumSize(new Dimension(ROW_NUMBER_COLUMN_WIDTH, rowNumberTableViewport.getMinimumSize().height));
        rowNumberTableViewport.setMaximumSize(new Dimension(ROW_NUMBER_COLUMN_WIDTH, rowNumberTableViewport.getMaximumSize().height));
        rowNumberTableViewport.setOpaque(false);
        rowNumberTableViewport.setView(rowNumberTable);
        scrollPane.setRowHeader(rowNumberTableViewport);
        scrollPane.getViewport().setOpaque(false);
        scrollPane.setOpaque(false);
        // The row-number header fills the top-left corner above the number column.
        scrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER, rowNumberTable.getTableHeader());
    }

    private void initComponents()
    {
        scrollPane = new JScrollPane();
        table = new JTable();
        scrollPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        scrollPane.setOpaque(false);
        table.setOpaque(false);
        scrollPane.setViewportView(table);
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE));
    }
}
