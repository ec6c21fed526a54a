package com.solrolin.epbdtm.controller;

import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Point;
import java.awt.Rectangle;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The table model of the old-face screens. A table is "intruded" with one (its designer model is
 * replaced); the model then runs SQL queries into rows through its DataModel, shows each column
 * with the rendering convertor registered for it, edits the columns made editable with the editor
 * component registered for them, and keeps the registered column titles, widths and sequence on
 * the table's columns.
 * <p>
 * Columns are named by their upper case SQL column labels; rows are addressed by model index.
 * Model column 0 is the row number column "#" (not editable, not sortable, in no row mapping or
 * data vector); SQL column i (1-based) is model column i.
 */
public class EpbTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    private final JTable table;
    private final DataModel dataModel;
    private final EpbTableRowSorter epbTableRowSorter;
    private final EpbCellEditor epbCellEditor;
    private final EpbTableCellRenderer epbTableCellRenderer;

    private final Map<String, String> registeredParameters = new LinkedHashMap<String, String>();
    private final Map<String, RenderingConvertor> registeredRenderingConvertors = new HashMap<String, RenderingConvertor>();
    private final Map<String, JComponent> registeredEditorComponents = new HashMap<String, JComponent>();
    private final Map<String, String> registeredColumnNames = new LinkedHashMap<String, String>();
    private final Map<String, Integer> registeredColumnWidths = new LinkedHashMap<String, Integer>();
    private final List<String> registeredColumnSequence = new ArrayList<String>();
    private final Set<String> editableColumns = new LinkedHashSet<String>();
    private final Set<String> lockedColumns = new LinkedHashSet<String>();

    private boolean cellEditable = false;
    private boolean sortable = true;
    private boolean backEndMode = false;
    private int rowCountTold = 0;

    /**
     * Replaces the table's model by an EpbTableModel reading the application database.
     */
    public static void intrudeTableWithOnlineDataModel(JTable table) {
        new EpbTableModel(table, false);
    }

    /**
     * Replaces the table's model by an EpbTableModel reading the local database.
     */
    public static void intrudeTableWithOfflineDataModel(JTable table) {
        new EpbTableModel(table, true);
    }

    protected EpbTableModel(JTable table, boolean offline) {
        this.table = table;
        this.dataModel = new DataModel(offline);
        this.dataModel.addDataModelListener(new DataModelAdapter() {

            @Override
            public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                if (!backEndMode) {
                    fireTableDataChanged();
                }
            }

            @Override
            public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                fireTableStructureChanged();
            }
        });
        this.epbTableRowSorter = new EpbTableRowSorter(this);
        this.epbTableRowSorter.setSortable(0, false);
        this.epbCellEditor = new EpbCellEditor(this);
        this.epbTableCellRenderer = new EpbTableCellRenderer(this);
        if (table != null) {
            if (table.isEditing() && table.getCellEditor() != null) {
                table.getCellEditor().cancelCellEditing();
            }
            table.setAutoCreateRowSorter(false);
            table.setAutoCreateColumnsFromModel(true);
            table.setModel(this);
            table.setRowSorter(epbTableRowSorter);
            // the registered widths stand as they are, with a horizontal scroll bar past the viewport
            table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            for (Class<?> columnClass : new Class<?>[]{Object.class, String.class, Number.class, Boolean.class, Character.class, Date.class, java.sql.Date.class}) {
                table.setDefaultRenderer(columnClass, epbTableCellRenderer);
                table.setDefaultEditor(columnClass, epbCellEditor);
            }
            table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            table.setSurrendersFocusOnKeystroke(true);
        }
    }

    // ---------------------------------------------------------------- the table model

    @Override
    public int getRowCount() {
        return dataModel.getRowCount();
    }

    @Override
    public int getColumnCount() {
        return dataModel.getColumnCount() + 1;
    }

    /**
     * The upper case SQL name of the column (its title is registered apart); "#" for column 0.
     */
    @Override
    public String getColumnName(int column) {
        List<String> columnNames = dataModel.getColumnNames();
        return column == 0 ? "#" : column > 0 && column <= columnNames.size() ? columnNames.get(column - 1) : "";
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return Object.class;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Vector row = getRowVector(rowIndex);
        return columnIndex == 0 ? Integer.valueOf(rowIndex + 1) : row == null || columnIndex < 1 || columnIndex > row.size() ? null : row.get(columnIndex - 1);
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        Vector row = getRowVector(rowIndex);
        if (row == null || columnIndex < 1 || columnIndex >= getColumnCount()) {
            return;
        }
        while (row.size() < columnIndex) {
            row.add(null);
        }
        row.set(columnIndex - 1, value);
        if (!backEndMode) {
            fireTableCellUpdated(rowIndex, columnIndex);
        }
    }

    /**
     * A query's rows arrive before its event (a caller waiting for the query reads them at once):
     * a change of rows that the table (and its sorter) has not been told of tells it of all rows.
     */
    @Override
    public void fireTableChanged(TableModelEvent e) {
        int told = rowCountTold;
        rowCountTold = getRowCount();
        if (e.getFirstRow() != TableModelEvent.HEADER_ROW && e.getLastRow() != Integer.MAX_VALUE
                && told + e.getType() * (e.getLastRow() - e.getFirstRow() + 1) != rowCountTold) {
            e = new TableModelEvent(this);
        }
        super.fireTableChanged(e);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        String columnName = getColumnName(columnIndex);
        if (editableColumns.contains(columnName)) {
            return true;
        }
        return columnIndex > 0 && cellEditable && !lockedColumns.contains(columnName);
    }

    // ---------------------------------------------------------------- rows

    public DataModel getDataModel() {
        return dataModel;
    }

    public JTable getTable() {
        return table;
    }

    public EpbTableRowSorter getEpbTableRowSorter() {
        return epbTableRowSorter;
    }

    /**
     * Replaces the rows with the result of the SQL (on a thread of its own; the data model's
     * listeners hear when it is done).
     */
    public void query(String sql) {
        stopEditing();
        dataModel.query(sql);
    }

    /**
     * As query(sql), binding the values to the SQL's ? placeholders.
     */
    public void query(String sql, Object... parameters) {
        stopEditing();
        dataModel.query(sql, parameters);
    }

    /**
     * Drops the rows (and stops a running query); the columns stay.
     */
    public void cleanUp() {
        stopEditing();
        dataModel.clear();
    }

    /**
     * Shows the given rows (one Vector of column values per row) under the given columns.
     */
    public void restore(ResultSetMetaData metaData, Vector<?> dataVector) {
        try {
            stopEditing();
            dataModel.restore(metaData, dataVector);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The row as column name to value (a copy; change the row with setRow).
     */
    public Map<String, Object> getColumnToValueMapping(int rowIndex) {
        Map<String, Object> columnToValueMapping = new LinkedHashMap<String, Object>();
        Vector row = getRowVector(rowIndex);
        List<String> columnNames = dataModel.getColumnNames();
        for (int i = 0; i < columnNames.size(); i++) {
            columnToValueMapping.put(columnNames.get(i), row == null || i >= row.size() ? null : row.get(i));
        }
        return columnToValueMapping;
    }

    public Map<String, Object> getColumnToValueMapping(Integer rowIndex) {
        return getColumnToValueMapping(rowIndex == null ? -1 : rowIndex.intValue());
    }

    /**
     * Sets the columns of the row that the mapping names (other names are ignored).
     */
    public void setRow(int rowIndex, Map columnToValueMapping) {
        Vector row = getRowVector(rowIndex);
        if (row == null || columnToValueMapping == null) {
            return;
        }
        List<String> columnNames = dataModel.getColumnNames();
        while (row.size() < columnNames.size()) {
            row.add(null);
        }
        for (Object key : columnToValueMapping.keySet()) {
            int columnIndex = key == null ? -1 : columnNames.indexOf(key.toString().trim().toUpperCase());
            if (columnIndex >= 0) {
                row.set(columnIndex, columnToValueMapping.get(key));
            }
        }
        if (!backEndMode) {
            fireTableRowsUpdated(rowIndex, rowIndex);
        }
    }

    /**
     * Appends a row made of the mapping (columns it does not name are null).
     */
    public void addRow(Map columnToValueMapping) {
        addRow(columnToValueMapping, -1);
    }

    /**
     * Inserts a row made of the mapping at the index; a negative or too large index appends.
     */
    public void addRow(Map columnToValueMapping, int rowIndex) {
        if (dataModel.getColumnCount() == 0 && columnToValueMapping != null && !columnToValueMapping.isEmpty()) {
            List<String> names = new ArrayList<String>();
            for (Object key : columnToValueMapping.keySet()) {
                names.add(String.valueOf(key));
            }
            dataModel.defineColumns(names);
        }
        List<String> columnNames = dataModel.getColumnNames();
        Vector<Object> row = new Vector<Object>(columnNames.size());
        for (int i = 0; i < columnNames.size(); i++) {
            row.add(null);
        }
        if (columnToValueMapping != null) {
            for (Object key : columnToValueMapping.keySet()) {
                int columnIndex = key == null ? -1 : columnNames.indexOf(key.toString().trim().toUpperCase());
                if (columnIndex >= 0) {
                    row.set(columnIndex, columnToValueMapping.get(key));
                }
            }
        }
        Vector<Vector> dataVector = dataModel.getDataVector();
        int index;
        synchronized (dataModel) {
            index = rowIndex < 0 || rowIndex > dataVector.size() ? dataVector.size() : rowIndex;
            dataVector.add(index, row);
        }
        if (!backEndMode) {
            fireTableRowsInserted(index, index);
        }
    }

    public void removeRow(int rowIndex) {
        Vector<Vector> dataVector = dataModel.getDataVector();
        synchronized (dataModel) {
            if (rowIndex < 0 || rowIndex >= dataVector.size()) {
                return;
            }
            stopEditing();
            dataVector.remove(rowIndex);
        }
        if (!backEndMode) {
            fireTableRowsDeleted(rowIndex, rowIndex);
        }
    }

    /**
     * In back-end mode rows change without the table being told; leaving it tells the table that
     * everything changed.
     */
    /**
     * True while rows are filled without table events (see setBackEndMode).
     */
    public boolean isBackEndMode() {
        return backEndMode;
    }

    public void setBackEndMode(boolean backEndMode) {
        boolean leaving = this.backEndMode && !backEndMode;
        this.backEndMode = backEndMode;
        if (leaving) {
            fireTableDataChanged();
        }
    }

    /**
     * Scrolls the table so that the cell (view indexes) is visible.
     */
    public void scrollTableViewToCell(int rowViewIndex, int columnViewIndex) {
        try {
            if (table == null || table.getRowCount() == 0) {
                return;
            }
            int row = Math.max(0, Math.min(rowViewIndex, table.getRowCount() - 1));
            int column = Math.max(0, Math.min(columnViewIndex, Math.max(0, table.getColumnCount() - 1)));
            Rectangle cellRect = table.getColumnCount() == 0 ? new Rectangle(new Point(0, row * table.getRowHeight())) : table.getCellRect(row, column, true);
            table.scrollRectToVisible(cellRect);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        }
    }

    // ---------------------------------------------------------------- registrations

    /**
     * A value handed to the rendering convertors (CHARSET, ORG_ID, LOC_ID, APP_CODE, USER_ID...).
     */
    public void registerParameter(String key, String value) {
        registeredParameters.put(key, value);
    }

    public Map<String, String> getRegisteredParameters() {
        return registeredParameters;
    }

    /**
     * The registered parameters as the rendering convertors receive them.
     */
    public Map<String, Object> getParameterMapping() {
        return Collections.<String, Object>unmodifiableMap(registeredParameters);
    }

    public void registerRenderingConvertor(String columnName, RenderingConvertor renderingConvertor) {
        registeredRenderingConvertors.put(smooth(columnName), renderingConvertor);
        repaint();
    }

    public Map<String, RenderingConvertor> getRegisteredRenderingConvertors() {
        return registeredRenderingConvertors;
    }

    /**
     * The component that edits the column (a text field, LOV field, combo box, check box...).
     */
    public void registerEditorComponent(String columnName, JComponent editorComponent) {
        registeredEditorComponents.put(smooth(columnName), editorComponent);
    }

    public Map<String, JComponent> getRegisteredEditorComponents() {
        return registeredEditorComponents;
    }

    /**
     * The title shown for the column.
     */
    public void registerColumnName(String columnName, String title) {
        registeredColumnNames.put(smooth(columnName), title);
        applyColumnSettings();
    }

    public void registerColumnName(int columnIndex, String title) {
        registerColumnName(getColumnName(columnIndex), title);
    }

    public Map<String, String> getRegisteredColumnNames() {
        return registeredColumnNames;
    }

    /**
     * The configuration of a framework block over the given template class (field titles and
     * widths from the bundles), for the framework dialogs that show this table's rows as such a
     * block (the importer); the titles and widths registered here for the columns of those fields
     * (column = field name in database style) take precedence.
     */
    public Properties getBlockConfig(Class templateClass) {
        final com.bririren.framework.Block block = new com.bririren.framework.Block(templateClass, null);
        final Properties config = com.bririren.framework.ConfigUtility.loadBlockConfig(block);
        final String blockName = block.getBasicName();
        for (Map.Entry<String, String> entry : registeredColumnNames.entrySet()) {
            if (entry.getValue() != null) {
                config.setProperty(blockName + "." + com.bririren.persistence.StyleConvertor.toJavaStyle(entry.getKey()) + ".title", entry.getValue());
            }
        }
        for (Map.Entry<String, Integer> entry : registeredColumnWidths.entrySet()) {
            if (entry.getValue() != null) {
                config.setProperty(blockName + "." + com.bririren.persistence.StyleConvertor.toJavaStyle(entry.getKey()) + ".width", String.valueOf(entry.getValue()));
            }
        }
        return config;
    }

    public void registerColumnWidth(String columnName, int width) {
        registeredColumnWidths.put(smooth(columnName), width);
        applyColumnSettings();
    }

    public void registerColumnWidth(String columnName, Integer width) {
        if (width == null) {
            registeredColumnWidths.remove(smooth(columnName));
        } else {
            registerColumnWidth(columnName, width.intValue());
        }
    }

    public void registerColumnWidth(int columnIndex, int width) {
        registerColumnWidth(getColumnName(columnIndex), width);
    }

    public Map<String, Integer> getRegisteredColumnWidths() {
        return registeredColumnWidths;
    }

    /**
     * The columns shown and their order after "#"; columns not named are hidden. An empty
     * sequence shows every column in SQL order.
     */
    public void registerColumnSequence(String[] columnSequence) {
        registeredColumnSequence.clear();
        if (columnSequence != null) {
            for (String columnName : columnSequence) {
                registeredColumnSequence.add(smooth(columnName));
            }
        }
        if (table != null && getColumnCount() > 0) {
            fireTableStructureChanged();
        }
    }

    public List<String> getRegisteredColumnSequence() {
        return registeredColumnSequence;
    }

    /**
     * With false every cell becomes read-only (the columns made editable before are forgotten),
     * with true every cell editable; setColumnEditable then opens or closes single columns.
     */
    public void setCellEditable(boolean cellEditable) {
        this.cellEditable = cellEditable;
        editableColumns.clear();
        lockedColumns.clear();
    }

    public void setColumnEditable(String columnName, boolean editable) {
        String smoothedColumnName = smooth(columnName);
        if (editable) {
            editableColumns.add(smoothedColumnName);
            lockedColumns.remove(smoothedColumnName);
        } else {
            editableColumns.remove(smoothedColumnName);
            lockedColumns.add(smoothedColumnName);
        }
    }

    /**
     * The columns made editable (live: callers may add to it or clear it).
     */
    public Set<String> getEditableColumns() {
        return editableColumns;
    }

    /**
     * Whether clicking a column title sorts the rows.
     */
    public void setSortable(boolean sortable) {
        this.sortable = sortable;
        if (!sortable) {
            epbTableRowSorter.setSortKeys(null);
        }
    }

    public boolean isSortable() {
        return sortable;
    }

    // ---------------------------------------------------------------- internals

    @Override
    public void fireTableStructureChanged() {
        super.fireTableStructureChanged();
        applyColumnSettings();
    }

    /**
     * Puts the registered titles, widths and sequence on the table's columns (which the table
     * rebuilds from the model whenever the columns change).
     */
    private void applyColumnSettings() {
        if (table == null) {
            return;
        }
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    applyColumnSettings();
                }
            });
            return;
        }
        try {
            TableColumnModel columnModel = table.getColumnModel();
            if (!registeredColumnSequence.isEmpty()) {
                List<TableColumn> columns = new ArrayList<TableColumn>();
                for (int i = 0; i < columnModel.getColumnCount(); i++) {
                    columns.add(columnModel.getColumn(i));
                }
                for (TableColumn column : columns) {
                    if (column.getModelIndex() != 0 && !registeredColumnSequence.contains(getColumnName(column.getModelIndex()))) {
                        columnModel.removeColumn(column);
                    }
                }
                int target = 1;
                for (String columnName : registeredColumnSequence) {
                    for (int i = target; i < columnModel.getColumnCount(); i++) {
                        if (columnName.equals(getColumnName(columnModel.getColumn(i).getModelIndex()))) {
                            if (i != target) {
                                columnModel.moveColumn(i, target);
                            }
                            target++;
                            break;
                        }
                    }
                }
            }
            for (int i = 0; i < columnModel.getColumnCount(); i++) {
                TableColumn column = columnModel.getColumn(i);
                String columnName = getColumnName(column.getModelIndex());
                String title = registeredColumnNames.get(columnName);
                column.setHeaderValue(title == null ? columnName : title);
                Integer width = column.getModelIndex() == 0 && !registeredColumnWidths.containsKey(columnName) ? Integer.valueOf(40) : registeredColumnWidths.get(columnName);
                if (width != null) {
                    column.setPreferredWidth(width);
                    column.setWidth(width);
                }
            }
            if (table.getTableHeader() != null) {
                table.getTableHeader().repaint();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        }
    }

    /**
     * The row of the given model index, or null.
     */
    protected Vector getRowVector(int rowIndex) {
        Vector<Vector> dataVector = dataModel.getDataVector();
        synchronized (dataModel) {
            return rowIndex < 0 || rowIndex >= dataVector.size() ? null : dataVector.get(rowIndex);
        }
    }

    private void stopEditing() {
        if (table != null && table.isEditing() && table.getCellEditor() != null && SwingUtilities.isEventDispatchThread()) {
            table.getCellEditor().cancelCellEditing();
        }
    }

    private void repaint() {
        if (table != null) {
            table.repaint();
        }
    }

    private static String smooth(String columnName) {
        return columnName == null ? "" : columnName.trim().toUpperCase();
    }
}
