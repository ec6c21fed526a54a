/*
 * Builds a WHERE and an ORDER BY clause from two editable tables whose Column cells pick from the
 * column codes loaded by prepare. prepare fills columnToDisplayName, columnToDataType and both
 * column combo boxes from one query. getWhereClause and getOrderByClause then read the table
 * models, drop rows whose column is not a loaded key, and render each remaining row as SQL text.
 * The data type map decides, through toLiteral, whether a value goes out as a bare number or a
 * quoted string. prepare has to run before the clauses are read, since rows naming an unloaded
 * column are skipped.
 */
package com.solrolin.epbaqb.ui;

import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.Connection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * A panel on which the user puts together the conditions (column, operator, value) and the order
 * of a query over the columns set up for an application (BISETUP, named in the charset by
 * BISETUP_LANG of the same sort number). getWhereClause and getOrderByClause give them as SQL.
 */
public class AdvancedQueryBuilder extends JPanel {

    private static final long serialVersionUID = 1L;
    /**
     * The choices for the Operator cell. The two starting with "IS " take no value in
     * getWhereClause; every other one is followed by a literal.
     */
    private static final String[] OPERATORS = {"=", "<>", ">", ">=", "<", "<=", "LIKE", "NOT LIKE", "IS NULL", "IS NOT NULL"};
    private static final String[] ORDERINGS = {"ASC", "DESC"};

    /**
     * Maps each column code to its label, in query order. Its key set is the list of columns a row
     * may name, and getColumnToDisplayNameMapping hands out this same map.
     */
    private final Map<String, String> columnToDisplayName = new LinkedHashMap<String, String>();
    /**
     * Maps each column code to the first character of its DATA_TYPE, or to null when that is
     * empty. Only 'N' and 'I' make toLiteral try a numeric literal.
     */
    private final Map<String, Character> columnToDataType = new LinkedHashMap<String, Character>();
    private final DefaultTableModel conditionTableModel = new DefaultTableModel(new Object[]{"Column", "Operator", "Value"}, 0);
    private final DefaultTableModel orderTableModel = new DefaultTableModel(new Object[]{"Column", "Order"}, 0);
    private final JTable conditionTable = new JTable(conditionTableModel);
    private final JTable orderTable = new JTable(orderTableModel);
    /**
     * These are the item lists of the Column cell editors. prepare refills them together with the
     * maps, so both tables offer the same codes that the maps hold.
     */
    private final JComboBox conditionColumnComboBox = new JComboBox();
    private final JComboBox orderColumnComboBox = new JComboBox();

    public AdvancedQueryBuilder() {
        // Two equal rows, with the conditions above and the ordering below.
        super(new GridLayout(2, 1, 4, 4));
        conditionTable.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(conditionColumnComboBox));
        conditionTable.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(new JComboBox(OPERATORS)));
        orderTable.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(orderColumnComboBox));
        orderTable.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(new JComboBox(ORDERINGS)));
        // The template rows start with no column, so a newly added row is ignored by the clause
        // builders until a column is picked.
        add(createSection("Conditions", conditionTable, conditionTableModel, new Object[]{null, "=", ""}));
        add(createSection("Order By", orderTable, orderTableModel, new Object[]{null, "ASC"}));
    }

    /**
     * Loads the columns of the application, named in the charset.
     */
    public void prepare(String appCode, String charset) {
        try {
            // Everything is cleared before the connection check, so with no shared connection the
            // builder ends up with no columns and both clauses come out empty.
            columnToDisplayName.clear();
            columnToDataType.clear();
            conditionColumnComboBox.removeAllItems();
            orderColumnComboBox.removeAllItems();
            Connection connection = Engine.getSharedConnection();
            if (connection == null) {
                return;
            }
            // The LEFT JOIN keeps columns that have no text in the charset. COALESCE with NULLIF
            // falls back to BISETUP's own name when the charset's name is missing or empty. The
            // binds are charset first, then appCode, to match the order of the placeholders.
            for (Map<String, Object> row : CommonQueryUtility.selectMappings(connection,
                    "SELECT A.BI_COLUMN_NAME, A.DATA_TYPE, COALESCE(NULLIF(B.DISP_NAME, ''), A.DISP_NAME) AS DISP_NAME FROM BISETUP A"
                    + " LEFT JOIN BISETUP_LANG B ON B.APP_CODE = A.APP_CODE AND B.SORT_NUM = A.SORT_NUM AND B.CHARSET = ?"
                    + " WHERE A.APP_CODE = ? ORDER BY A.SORT_NUM, A.BI_COLUMN_NAME", charset, appCode)) {
                Object column = row.get("BI_COLUMN_NAME");
                // Rows without a column code are skipped. A repeated code keeps its first map
                // position but takes the later name and type, while each combo box gets it twice.
                if (column == null) {
                    continue;
                }
                Object displayName = row.get("DISP_NAME");
                Object dataType = row.get("DATA_TYPE");
                columnToDisplayName.put(column.toString(), displayName == null ? column.toString() : displayName.toString());
                // Example: DATA_TYPE "NUMBER" is stored as 'N'. An empty or null type is stored as
                // null, which toLiteral treats as text.
                columnToDataType.put(column.toString(), dataType == null || dataType.toString().length() == 0 ? null : dataType.toString().charAt(0));
                conditionColumnComboBox.addItem(column.toString());
                orderColumnComboBox.addItem(column.toString());
            }
        } catch (Throwable throwable) {
            // Any failure, the query included, is logged and shown to the user instead of being
            // thrown, and the maps keep whatever rows were loaded before it.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public Map<String, String> getColumnToDisplayNameMapping() {
        // Returns the live map, not a copy, so a caller that changes it changes which columns the
        // clause builders accept.
        return columnToDisplayName;
    }

    /**
     * The conditions joined by AND (values as SQL literals), or an empty string.
     */
    public String getWhereClause() {
        // A cell that is still being edited has not reached the model yet. Committing it first
        // makes the typed value count.
        stopEditing();
        StringBuilder clause = new StringBuilder();
        for (int row = 0; row < conditionTableModel.getRowCount(); row++) {
            Object column = conditionTableModel.getValueAt(row, 0);
            Object operator = conditionTableModel.getValueAt(row, 1);
            Object value = conditionTableModel.getValueAt(row, 2);
            // Rows with no column, no operator, or a column not loaded by prepare are left out
            // without notice.
            if (column == null || operator == null || !columnToDisplayName.containsKey(column.toString())) {
                continue;
            }
            String condition;
            // IS NULL and IS NOT NULL take no right-hand side, so the Value cell is ignored for
            // them.
            if (operator.toString().startsWith("IS ")) {
                condition = column + " " + operator;
            } else {
                // Example: column QTY of type 'N' with operator ">=" and value " 10 " gives "QTY
                // >= 10". A null value becomes the empty string, so on a text column it is
                // compared with ''.
                condition = column + " " + operator + " " + toLiteral(column.toString(), value == null ? "" : value.toString());
            }
            // The first condition gets no separator, so two rows give "A = 'x' AND B > 2".
            clause.append(clause.length() == 0 ? "" : " AND ").append(condition);
        }
        return clause.toString();
    }

    /**
     * The order columns with ASC or DESC, comma separated, or an empty string.
     */
    public String getOrderByClause() {
        stopEditing();
        StringBuilder clause = new StringBuilder();
        for (int row = 0; row < orderTableModel.getRowCount(); row++) {
            Object column = orderTableModel.getValueAt(row, 0);
            Object ordering = orderTableModel.getValueAt(row, 1);
            if (column == null || !columnToDisplayName.containsKey(column.toString())) {
                continue;
            }
            // Anything other than exactly "DESC", including a null Order cell, renders as ASC.
            // Example: "SORT_NUM ASC, NAME DESC".
            clause.append(clause.length() == 0 ? "" : ", ").append(column).append(' ').append("DESC".equals(ordering) ? "DESC" : "ASC");
        }
        return clause.toString();
    }

    private String toLiteral(String column, String value) {
        Character dataType = columnToDataType.get(column);
        // Only 'N' and 'I' columns try a bare number. BigDecimal keeps the digits exact, and
        // toPlainString avoids exponent form, so "1E3" becomes 1000.
        if (dataType != null && (dataType == 'N' || dataType == 'I')) {
            try {
                return new java.math.BigDecimal(value.trim()).toPlainString();
            } catch (NumberFormatException ex) {
                // not a number: compared as text
            }
        }
        // Text, and numeric input that did not parse, goes out quoted with each single quote
        // doubled, so O'Neil becomes 'O''Neil'.
        return "'" + value.replace("'", "''") + "'";
    }

    private void stopEditing() {
        if (conditionTable.isEditing()) {
            conditionTable.getCellEditor().stopCellEditing();
        }
        if (orderTable.isEditing()) {
            orderTable.getCellEditor().stopCellEditing();
        }
    }

    /**
     * Wraps a table in a titled scroll pane with Add and Remove buttons. newRow is the template
     * that each Add copies into the model.
     */
    private JPanel createSection(String title, final JTable table, final DefaultTableModel tableModel, final Object[] newRow) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createTitledBorder(title));
        panel.add(new JScrollPane(table), BorderLayout.CENTER);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JButton addButton = new JButton("Add");
        // Each added row is a clone of the template, so the template array itself is never passed
        // to the model.
        addButton.addActionListener(e -> tableModel.addRow(newRow.clone()));
        JButton removeButton = new JButton("Remove");
        removeButton.addActionListener(e -> {
            // Editing is cancelled before removal so that an open editor does not write its value
            // into a row that is gone or has shifted.
            if (table.isEditing()) {
                table.getCellEditor().cancelCellEditing();
            }
            int row = table.getSelectedRow();
            if (row >= 0) {
                // The selected view index is turned into a model index, which only matters when
                // the table is sorted or filtered.
                tableModel.removeRow(table.convertRowIndexToModel(row));
            }
        });
        buttonPanel.add(addButton);
        buttonPanel.add(removeButton);
        panel.add(buttonPanel, BorderLayout.SOUTH);
        return panel;
    }
}
