package com.solrolin.epbrui;

import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * A grid of the attribute values of a stock item: a row per value of its first attribute
 * (STKATTR1_DTL of its STKATTR1_ID), a column per value of its second (STKATTR2_DTL), each cell
 * the quantity of that combination. The quantities are whole numbers unless decimal input is on.
 */
public class AttributeMatrixPanel extends JPanel {

    private static final long serialVersionUID = 1L;
    private static final String NONE = "";

    /**
     * One cell: the attribute values of the combination and its quantity.
     */
    public static class AttributeMatrixBean {

        private String stkattr1;
        private String stkattr2;
        private String stkattr3;
        private String stkattr4;
        private String stkattr5;
        private Integer quantity;
        private BigDecimal bQty;
        private BigDecimal recKey;

        public String getStkattr1() {
            return stkattr1;
        }

        public void setStkattr1(String stkattr1) {
            this.stkattr1 = stkattr1;
        }

        public String getStkattr2() {
            return stkattr2;
        }

        public void setStkattr2(String stkattr2) {
            this.stkattr2 = stkattr2;
        }

        public String getStkattr3() {
            return stkattr3;
        }

        public void setStkattr3(String stkattr3) {
            this.stkattr3 = stkattr3;
        }

        public String getStkattr4() {
            return stkattr4;
        }

        public void setStkattr4(String stkattr4) {
            this.stkattr4 = stkattr4;
        }

        public String getStkattr5() {
            return stkattr5;
        }

        public void setStkattr5(String stkattr5) {
            this.stkattr5 = stkattr5;
        }

        /**
         * The whole number quantity of the cell.
         */
        public Integer getQuantity() {
            return quantity;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        /**
         * The decimal quantity of the cell (decimal input).
         */
        public BigDecimal getBQty() {
            return bQty;
        }

        public void setBQty(BigDecimal bQty) {
            this.bQty = bQty;
        }

        public BigDecimal getRecKey() {
            return recKey;
        }

        public void setRecKey(BigDecimal recKey) {
            this.recKey = recKey;
        }
    }

    private final MatrixTableModel matrixTableModel = new MatrixTableModel();
    private final JTable matrixTable = new JTable(matrixTableModel);
    private boolean inputBigDecialQty = false;
    private boolean editable = true;

    public AttributeMatrixPanel() {
        super(new BorderLayout());
        matrixTable.setRowSelectionAllowed(false);
        matrixTable.setCellSelectionEnabled(true);
        matrixTable.getTableHeader().setReorderingAllowed(false);
        add(new JScrollPane(matrixTable), BorderLayout.CENTER);
    }

    public JTable getMatrixTable() {
        return matrixTable;
    }

    /**
     * The grid's table (the same as getMatrixTable).
     */
    public JTable getAttributeMatrixTable() {
        return matrixTable;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Whether the quantity cells can be edited (true by default); false shows the grid only.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        if (!editable && matrixTable.isEditing()) {
            matrixTable.getCellEditor().cancelCellEditing();
        }
    }

    public boolean isInputBigDecialQty() {
        return inputBigDecialQty;
    }

    /**
     * Whether the cells take decimal quantities (BQty) rather than whole numbers (Quantity).
     */
    public void setInputBigDecialQty(boolean inputBigDecialQty) {
        this.inputBigDecialQty = inputBigDecialQty;
        matrixTableModel.fireTableDataChanged();
    }

    /**
     * Shows the grid of the item with the quantities of the beans; nulls clear the grid.
     */
    public void setupAttributeMatrix(Stkmas stkmas, List<AttributeMatrixBean> attributeMatrixBeans) {
        try {
            if (matrixTable.isEditing()) {
                matrixTable.getCellEditor().cancelCellEditing();
            }
            List<String> rowValues = new ArrayList<String>();
            List<String> rowNames = new ArrayList<String>();
            List<String> columnValues = new ArrayList<String>();
            List<String> columnNames = new ArrayList<String>();
            if (stkmas != null) {
                loadAttributeValues("STKATTR1_DTL", "STKATTR1", "STKATTR1_ID", stkmas.getStkattr1Id(), rowValues, rowNames);
                loadAttributeValues("STKATTR2_DTL", "STKATTR2", "STKATTR2_ID", stkmas.getStkattr2Id(), columnValues, columnNames);
            }
            if (attributeMatrixBeans != null) {
                for (AttributeMatrixBean bean : attributeMatrixBeans) {
                    addIfMissing(rowValues, rowNames, smooth(bean.getStkattr1()));
                    addIfMissing(columnValues, columnNames, smooth(bean.getStkattr2()));
                }
            }
            if (stkmas != null || (attributeMatrixBeans != null && !attributeMatrixBeans.isEmpty())) {
                if (rowValues.isEmpty()) {
                    addIfMissing(rowValues, rowNames, NONE);
                }
                if (columnValues.isEmpty()) {
                    addIfMissing(columnValues, columnNames, NONE);
                }
            }
            Map<String, AttributeMatrixBean> cells = new LinkedHashMap<String, AttributeMatrixBean>();
            if (attributeMatrixBeans != null) {
                for (AttributeMatrixBean bean : attributeMatrixBeans) {
                    cells.put(key(smooth(bean.getStkattr1()), smooth(bean.getStkattr2())), bean);
                }
            }
            matrixTableModel.setup(rowValues, rowNames, columnValues, columnNames, cells);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The cells holding a quantity (other than zero), as beans.
     */
    public List<AttributeMatrixBean> getCurrentSatisfiedAttributeMatrixBeans() {
        if (matrixTable.isEditing()) {
            matrixTable.getCellEditor().stopCellEditing();
        }
        List<AttributeMatrixBean> beans = new ArrayList<AttributeMatrixBean>();
        for (AttributeMatrixBean bean : matrixTableModel.cells.values()) {
            boolean satisfied = inputBigDecialQty
                    ? bean.getBQty() != null && bean.getBQty().signum() != 0
                    : bean.getQuantity() != null && bean.getQuantity() != 0;
            if (satisfied) {
                beans.add(bean);
            }
        }
        return beans;
    }

    private static void loadAttributeValues(String tableName, String valueColumn, String idColumn, String attributeId, List<String> values, List<String> names) throws Exception {
        if (attributeId == null || attributeId.length() == 0) {
            return;
        }
        Connection connection = Engine.getSharedConnection();
        if (connection == null) {
            return;
        }
        for (Object[] row : CommonQueryUtility.select(connection, "SELECT " + valueColumn + ", NAME FROM " + tableName + " WHERE " + idColumn + " = ? ORDER BY SORT_NUM, " + valueColumn, attributeId)) {
            String value = row[0] == null ? NONE : row[0].toString();
            if (!values.contains(value)) {
                values.add(value);
                names.add(row[1] == null || row[1].toString().length() == 0 ? value : value + " " + row[1]);
            }
        }
    }

    private static void addIfMissing(List<String> values, List<String> names, String value) {
        if (!values.contains(value)) {
            values.add(value);
            names.add(value);
        }
    }

    private static String smooth(String value) {
        return value == null || "*".equals(value) ? NONE : value;
    }

    private static String key(String stkattr1, String stkattr2) {
        return stkattr1 + "\u0000" + stkattr2;
    }

    private final class MatrixTableModel extends AbstractTableModel {

        private static final long serialVersionUID = 1L;

        private List<String> rowValues = new ArrayList<String>();
        private List<String> rowNames = new ArrayList<String>();
        private List<String> columnValues = new ArrayList<String>();
        private List<String> columnNames = new ArrayList<String>();
        private Map<String, AttributeMatrixBean> cells = new LinkedHashMap<String, AttributeMatrixBean>();

        void setup(List<String> rowValues, List<String> rowNames, List<String> columnValues, List<String> columnNames, Map<String, AttributeMatrixBean> cells) {
            this.rowValues = rowValues;
            this.rowNames = rowNames;
            this.columnValues = columnValues;
            this.columnNames = columnNames;
            this.cells = cells;
            fireTableStructureChanged();
        }

        @Override
        public int getRowCount() {
            return rowValues.size();
        }

        @Override
        public int getColumnCount() {
            return columnValues.isEmpty() ? 0 : columnValues.size() + 1;
        }

        @Override
        public String getColumnName(int column) {
            return column == 0 ? "" : columnNames.get(column - 1);
        }

        @Override
        public Class<?> getColumnClass(int column) {
            return column == 0 ? String.class : (inputBigDecialQty ? BigDecimal.class : Integer.class);
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return editable && column > 0;
        }

        @Override
        public Object getValueAt(int row, int column) {
            if (column == 0) {
                return rowNames.get(row);
            }
            AttributeMatrixBean bean = cells.get(key(rowValues.get(row), columnValues.get(column - 1)));
            if (bean == null) {
                return null;
            }
            return inputBigDecialQty ? bean.getBQty() : bean.getQuantity();
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            if (column == 0) {
                return;
            }
            String stkattr1 = rowValues.get(row);
            String stkattr2 = columnValues.get(column - 1);
            AttributeMatrixBean bean = cells.get(key(stkattr1, stkattr2));
            if (bean == null) {
                bean = new AttributeMatrixBean();
                bean.setStkattr1(stkattr1);
                bean.setStkattr2(stkattr2);
                cells.put(key(stkattr1, stkattr2), bean);
            }
            if (inputBigDecialQty) {
                bean.setBQty(value == null || value.toString().trim().length() == 0 ? null : new BigDecimal(value.toString().trim()));
            } else {
                bean.setQuantity(value == null || value.toString().trim().length() == 0 ? null : Integer.valueOf(new BigDecimal(value.toString().trim()).intValue()));
            }
            fireTableCellUpdated(row, column);
        }
    }
}
