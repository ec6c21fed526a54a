/*
 * Shows a rectangular window of a PivotTableModel as a table model of its own. Indexes are shifted
 * by rowFrom and columnFrom and passed to the pivot model, the counts are clipped to what that
 * model holds, and any pivot change is relayed as a full data change. intrudeTable installs such a
 * model in a JTable and copies column widths from the pivot's own table.
 */
package com.solrolin.epbpvt.model;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbpvt.renderer.PivotTableCellRenderer;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

/**
 * A part (rows rowFrom to rowTo, columns columnFrom to columnTo, inclusive) of a pivot table
 * model, so that a pivot table can be shown frozen in four tables.
 */
public class PartialTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    private final PivotTableModel pivotTableModel;
    private final int rowFrom;
    private final int rowTo;
    private final int columnFrom;
    private final int columnTo;

    /**
     * Shows the part of the pivot table model in the table, with the pivot table renderer.
     */
    public static void intrudeTable(JTable table, String biTableName, ApplicationHomeVariable applicationHomeVariable, boolean offline, PivotTableModel pivotTableModel,
            int rowFrom, int rowTo, int columnFrom, int columnTo) {
        PartialTableModel partialTableModel = new PartialTableModel(pivotTableModel, rowFrom, rowTo, columnFrom, columnTo);
        // With no row sorter, view row i is model row i, so the rows stay aligned with the other
        // parts of the same pivot.
        table.setAutoCreateRowSorter(false);
        // The column model is rebuilt from this part here, so the width loop below must come after
        // it.
        table.setModel(partialTableModel);
        table.setTableHeader(null);
        // Auto resize off keeps the preferred widths set below instead of stretching the columns
        // to fill the view.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setDefaultRenderer(Object.class, new PivotTableCellRenderer(applicationHomeVariable));
        for (int i = 0; i < table.getColumnModel().getColumnCount() && pivotTableModel.getTable() != null; i++) {
            int pivotColumn = columnFrom + i;
            // Part column i is pivot column columnFrom + i; for example, columnFrom 3 copies the
            // widths of pivot columns 3, 4 and so on, and a column the pivot table lacks keeps its
            // default width.
            if (pivotColumn < pivotTableModel.getTable().getColumnModel().getColumnCount()) {
                table.getColumnModel().getColumn(i).setPreferredWidth(pivotTableModel.getTable().getColumnModel().getColumn(pivotColumn).getWidth());
            }
        }
    }

    public PartialTableModel(PivotTableModel pivotTableModel, int rowFrom, int rowTo, int columnFrom, int columnTo) {
        this.pivotTableModel = pivotTableModel;
        this.rowFrom = rowFrom;
        this.rowTo = rowTo;
        this.columnFrom = columnFrom;
        this.columnTo = columnTo;
        pivotTableModel.addTableModelListener(new TableModelListener() {

            @Override
            public void tableChanged(TableModelEvent e) {
                fireTableDataChanged();
            }
        });
    }

    public PivotTableModel getPivotTableModel() {
        return pivotTableModel;
    }

    @Override
    public int getRowCount() {
        // Clips rowTo to the pivot's last row and never goes below zero: rowFrom 2, rowTo 10 and 6
        // pivot rows give min(10, 5) - 2 + 1 = 4 rows.
        return Math.max(0, Math.min(rowTo, pivotTableModel.getRowCount() - 1) - rowFrom + 1);
    }

    @Override
    public int getColumnCount() {
        return Math.max(0, Math.min(columnTo, pivotTableModel.getColumnCount() - 1) - columnFrom + 1);
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        return pivotTableModel.getValueAt(rowFrom + rowIndex, columnFrom + columnIndex);
    }

    @Override
    public String getColumnName(int column) {
        return pivotTableModel.getColumnName(columnFrom + column);
    }
}
