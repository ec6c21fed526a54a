package com.solrolin.app.pstore.ui;

import com.bririren.pst.entity.ProstoreLog;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

public class PSTORE extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private boolean isValueChange = true;
    public JTable prostorestkTable;
    public JButton queryButton;
    public JTextField totalOrderTextField;
    public JButton viewPlanButton;

    // Highlights rows with an order quantity in green, and rows with undelivered PO quantity in red
    private final class ProstorestkTableCellRenderer extends EpbTableCellRenderer {
        private final JLabel coloredLabel = new JLabel();
        private final Color colorGreen = EpbCommonSysUtility.getSafeColor();
        private final Color colorRed = Color.RED;

        public ProstorestkTableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            coloredLabel.setOpaque(true);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // The first column, selected rows and components that are not labels keep the
                // default look, so selection highlighting always wins over the quantity colours.
                if (column == 0 || isSelected || !(defaultComponent instanceof JLabel)) {
                    return defaultComponent;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                int rowModelIndex = table.convertRowIndexToModel(row);
                if (rowModelIndex < 0 || rowModelIndex >= epbTableModel.getRowCount()) {
                    return defaultComponent;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null) {
                    return defaultComponent;
                }
                BigDecimal orderQty;
                try {
                    // Unparseable or missing quantities fall back to zero rather than failing the
                    // paint. Commas are stripped because values may arrive already formatted.
                    orderQty = columnToValueMapping.get("ORDER_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("ORDER_QTY").toString().replaceAll(",", ""));
                } catch (Throwable throwable) {
                    orderQty = BigDecimal.ZERO;
                }
                BigDecimal undeliverPoQty;
                try {
                    undeliverPoQty = columnToValueMapping.get("UNDELIVER_PO_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("UNDELIVER_PO_QTY").toString().replaceAll(",", ""));
                } catch (Throwable throwable) {
                    undeliverPoQty = BigDecimal.ZERO;
                }
                // A positive order quantity takes precedence: such a row is green even if it also
                // has undelivered PO quantity. Red is used only when the order quantity is zero or
                // less and the undelivered PO quantity is non-zero, including negative values.
                if (orderQty.compareTo(BigDecimal.ZERO) > 0) {
                    JLabel defaultLabel = (JLabel) defaultComponent;
                    // A single shared label is reused for every coloured cell, so each call must
                    // copy text, font, border, foreground and alignment. Otherwise values left
                    // over from the previous cell would show.
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setBackground(colorGreen);
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return coloredLabel;
                } else if (undeliverPoQty.compareTo(BigDecimal.ZERO) == 0) {
                    return defaultComponent;
                } else {
                    JLabel defaultLabel = (JLabel) defaultComponent;
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setBackground(colorRed);
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return coloredLabel;
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return defaultComponent;
            }
        }
    }

    // Highlights rows with a positive excess quantity in red
    private final class ProstoreStoreTableCellRenderer extends EpbTableCellRenderer {
        private final JLabel coloredLabel = new JLabel();
        private final Color colorRed = Color.RED;

        public ProstoreStoreTableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            coloredLabel.setOpaque(true);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                if (column == 0 || isSelected || !(defaultComponent instanceof JLabel)) {
                    return defaultComponent;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                int rowModelIndex = table.convertRowIndexToModel(row);
                if (rowModelIndex < 0 || rowModelIndex >= epbTableModel.getRowCount()) {
                    return defaultComponent;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null) {
                    return defaultComponent;
                }
                BigDecimal excessQty;
                try {
                    excessQty = columnToValueMapping.get("EXCESS_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("EXCESS_QTY").toString().replaceAll(",", ""));
                } catch (Throwable throwable) {
                    excessQty = BigDecimal.ZERO;
                }
                // Only a strictly positive excess quantity turns a cell red. Zero, negative,
                // missing or unparseable values keep the default look.
                if (excessQty.compareTo(BigDecimal.ZERO) <= 0) {
                    return defaultComponent;
                } else {
                    JLabel defaultLabel = (JLabel) defaultComponent;
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setBackground(colorRed);
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return coloredLabel;
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return defaultComponent;
            }
        }
    }

    /**
     * Runs after the stock table finishes loading, then fills each row's ORDER_QTY with the logged
     * total for its procure, stock, optional attributes and home organisation.
     */
    private final class ProstorestkTableDataModelListener extends DataModelAdapter {

        @Override
        public void dataModelWorkDone(DataModelEvent dataModelEvent) {
            try {
                // isValueChange stays false while every row is rewritten with its ORDER_QTY. The
                // finally block restores it and re-enables the query and plan buttons even when a
                // lookup throws.
                isValueChange = false;
                EpbTableModel stkEpbTableModel = (EpbTableModel) prostorestkTable.getModel();
                String orgId = applicationHomeVariable.getHomeOrgId();
                for (int i = 0; i < stkEpbTableModel.getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = stkEpbTableModel.getColumnToValueMapping(i);
                    String procureId = (String) columnToValueMapping.get("PROCURE_ID");
                    String stkId = (String) columnToValueMapping.get("STK_ID");
                    String stkattr1 = (String) columnToValueMapping.get("STKATTR1");
                    String stkattr2 = (String) columnToValueMapping.get("STKATTR2");
                    List<Object> params = new ArrayList<>();
                    params.add(procureId);
                    params.add(stkId);
                    // STKATTR1 and STKATTR2 filters are added only when the attribute is
                    // non-empty, and the parameters are added in the same order as the
                    // placeholders appended below. Changing one list without the other misaligns
                    // the bind values.
                    if (stkattr1 != null && stkattr1.length() != 0) {
                        params.add(stkattr1);
                    }
                    if (stkattr2 != null && stkattr2.length() != 0) {
                        params.add(stkattr2);
                    }
                    params.add(orgId);
                    String sql = new StringBuilder().
                            append("SELECT SUM(ORDER_QTY) FROM PROSTORE_LOG WHERE PROCURE_ID = ? ").
                            append("AND STK_ID = ? ").
                            append((stkattr1 == null || stkattr1.length() == 0) ? "" : " AND STKATTR1 = ? ").
                            append((stkattr2 == null || stkattr2.length() == 0) ? "" : " AND STKATTR2 = ? ").
                            append("AND ORG_ID = ?").
                            toString();
                    // Each row triggers its own SUM query, so loading cost grows with the row
                    // count. A null sum, meaning no log rows, is stored as zero.
                    Vector vector = EpbApplicationUtility.getSingleResult(sql, params);
                    // A failure while reading or storing one row's sum is swallowed, so that row
                    // keeps its previous ORDER_QTY and the loop moves on to the next.
                    try {
                        BigDecimal orderQty = vector.get(0) == null ? BigDecimal.ZERO : new BigDecimal(vector.get(0).toString());
                        columnToValueMapping.put("ORDER_QTY", orderQty);
                        stkEpbTableModel.setRow(i, columnToValueMapping);
                    } catch (Throwable throwable) {
                    }
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                isValueChange = true;
                queryButton.setEnabled(true);
                viewPlanButton.setEnabled(true);
            }
        }

        @Override
        public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
        }

        @Override
        public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
        }
    }

    /**
     * Saves an edited store order quantity to PROSTORE_LOG, refreshes the grand total field, and
     * copies that total into the selected stock row.
     */
    private final class ProstoreStoreTableCellEditorListener implements CellEditorListener {

        @Override
        public void editingStopped(ChangeEvent e) {
            try {
                // The event source is assumed to be an EpbCellEditor. The row index is read from
                // the editor and converted to a model index so the lookup still works when the
                // table is sorted.
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel storesTableModel = epbCellEditor.getEpbTableModel();
                JTable storesTable = storesTableModel.getTable();
                int rowViewIndex = epbCellEditor.getEditingRow();
                int rowModelIndex = storesTable.convertRowIndexToModel(rowViewIndex);
                Map<String, Object> columnToValueMapping = storesTableModel.getColumnToValueMapping(rowModelIndex);
                BigDecimal orderQty = columnToValueMapping.get("ORDER_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("ORDER_QTY").toString().replaceAll(",", ""));
                BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
                // The total sums ORDER_QTY across every row of the stores table, not just the
                // edited one. Commas are stripped first, so "1,200" counts as 1200. A null
                // quantity counts as zero.
                BigDecimal total = BigDecimal.ZERO;
                for (int i = 0; i < storesTableModel.getRowCount(); i++) {
                    Map<String, Object> storesTableRow = storesTableModel.getColumnToValueMapping(i);
                    BigDecimal qty = storesTableRow.get("ORDER_QTY") == null ? BigDecimal.ZERO : new BigDecimal(storesTableRow.get("ORDER_QTY").toString().replaceAll(",", ""));
                    total = total.add(qty);
                }
                String totalText = EpbSharedObjects.getQuantityFormat().format(total);
                totalOrderTextField.setText(totalText);
                // A null REC_KEY means the row has never been saved, so the else branch builds a
                // fresh log entry instead of looking one up.
                ProstoreLog prostoreLog = recKey == null ? null : (ProstoreLog) EpbApplicationUtility.findEntityBeanWithRecKey(ProstoreLog.class, recKey);
                List toPerisistList = new ArrayList();
                BigDecimal oriOrderQty;
                if (prostoreLog != null) {
                    oriOrderQty = prostoreLog.getOrderQty();
                    prostoreLog.setOrderQty(orderQty);
                    toPerisistList.add(prostoreLog);
                } else {
                    String procureId = columnToValueMapping.get("PROCURE_ID") == null ? "" : (String) columnToValueMapping.get("PROCURE_ID");
                    String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                    String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : (String) columnToValueMapping.get("STORE_ID");
                    // Any existing log rows for the same procure, stock and store are removed
                    // before the new entry is built, so one store keeps at most the row this edit
                    // writes. If the delete fails, the method returns with the new quantity left
                    // in the cell and nothing persisted.
                    boolean done = EpbApplicationUtility.execute("DELETE FROM PROSTORE_LOG WHERE PROCURE_ID = ? AND STK_ID = ? AND STORE_ID = ?", Arrays.asList(new Object[]{procureId, stkId, storeId}));
                    if (!done) {
                        return;
                    } else {
                        oriOrderQty = BigDecimal.ZERO;
                    }
                    prostoreLog = (ProstoreLog) EpbBeansUtility.buildEntityInstance(ProstoreLog.class, columnToValueMapping);
                    if (prostoreLog.getRecKey() == null) {
                        // An entity built without a REC_KEY gets a negative key from the current
                        // time, for example -1700000000000, which cannot collide with positive
                        // stored keys. Two saves within the same millisecond would still share a
                        // key.
                        BigDecimal initRecKey = new BigDecimal((System.currentTimeMillis() * -1) + "");
                        prostoreLog.setRecKey(initRecKey);
                    }
                    prostoreLog.setSiteNum(EpbSharedObjects.getSiteNum());
                    prostoreLog.setOrderQty(orderQty);
                }
                toPerisistList.add(prostoreLog);
                // On a failed save the cell is put back to the quantity held before the edit: the
                // stored ORDER_QTY for an existing row, or zero for a new one. The total field has
                // already been updated and is not rolled back.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(toPerisistList)) {
                    columnToValueMapping.put("ORDER_QTY", oriOrderQty);
                    storesTableModel.setRow(rowModelIndex, columnToValueMapping);
                    return;
                }
                // The selected view row is captured before setRow, because replacing the row can
                // reset the stock table's selection. It is restored afterwards so the stores table
                // keeps showing the same stock line.
                int selectedRow = prostorestkTable.getSelectedRow();
                int modelIndex = getModelIndex(prostorestkTable);
                Map<String, Object> stkColumnToValueMapping = ((EpbTableModel) prostorestkTable.getModel()).getColumnToValueMapping(modelIndex);
                // isValueChange is cleared around the programmatic write to the stock row so other
                // code checking the flag can treat it as internal rather than a user edit. The
                // finally block always sets it back to true.
                isValueChange = false;
                stkColumnToValueMapping.put("ORDER_QTY", total);
                ((EpbTableModel) prostorestkTable.getModel()).setRow(modelIndex, stkColumnToValueMapping);
                prostorestkTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                prostorestkTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                isValueChange = true;
            }
        }

        @Override
        public void editingCanceled(ChangeEvent e) {
        }
    }
}
