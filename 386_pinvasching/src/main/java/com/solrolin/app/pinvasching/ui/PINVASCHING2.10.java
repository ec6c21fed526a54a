package com.solrolin.app.pinvasching.ui;

import com.bririren.pst.entity.Storemas;
import com.solrolin.app.pinvasching.internal.PinvaschingUtility;
import com.solrolin.app.pinvasching.internal.StoresBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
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
import java.math.RoundingMode;
import java.sql.Connection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PINVASCHING2 extends javax.swing.JInternalFrame implements EpbApplication {


    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final StoresBean currentStoreBean = new StoresBean();
    private boolean isValueChanged = true;
    private String qtytypeSetting = "STK_QTY";
    
    private void doAutoDistButtonActionPerformed(){
        Connection connection = null;
        try{
            connection = Engine.getAdHocConnection();
            if(connection == null) return;
            connection.setAutoCommit(false);
            final EpbTableModel stocksTableModel = (EpbTableModel) this.invStoreAttrViewTable.getModel();
            final EpbTableModel epbTableModel = (EpbTableModel) this.invStoreAttrTable.getModel();
            final Integer count = epbTableModel.getRowCount();
            // When no destination stores are listed yet, selecting the first stock row starts the
            // filtering that fills the store table. The method then stops until the user tries
            // again.
            if(stocksTableModel.getRowCount() > 0 && count.intValue() <= 0){
                this.invStoreAttrViewTable.getSelectionModel().setSelectionInterval(0, 0);
            }
            
            if(count.intValue() <= 0)
                return;
            
            final AutoDistDialog dialog = new AutoDistDialog(this.applicationHomeVariable);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            
            if(dialog.isCancelled()) return;
            
            final String distType = dialog.getDistType();
           
            // total adds up every assigned quantity across all stock rows. It is what the total
            // field shows after the commit.
            BigDecimal total = BigDecimal.ZERO, totalDistRatio, assignQty, available, distRatio;
            String stkId, storeId1, storeId2, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5;
            boolean success;
            Storemas storemas;
            Map<String, Object> stkTableRow, storesTableRow;
            
            if(!"A".equals(distType)){
                // Each store's distribution ratio is looked up in STOREMAS once per run and then
                // cached. The cache lives for the whole run, so the ratio read first is reused for
                // every later stock row.
                final Map<String, BigDecimal> storeIdToDistRatioMapping = new HashMap<String, BigDecimal>();
                
                for(int k = 0;k < stocksTableModel.getRowCount();k++){
                    stkTableRow = stocksTableModel.getColumnToValueMapping(k);

                    // Quantities may arrive as formatted text with thousands separators. The
                    // commas are stripped before parsing, and a null counts as zero.
                    available = (stkTableRow.get(qtytypeSetting) == null
                            ? BigDecimal.ZERO
                            : new BigDecimal(stkTableRow.get(qtytypeSetting).toString().replaceAll(",", "")));
                    storeId1 = stkTableRow.get("STORE_ID").toString();
                    stkId = stkTableRow.get("STK_ID").toString();
                    // Only String attribute values are kept. Any other value, including null,
                    // becomes an empty string before it is passed to the plan update.
                    stkattr1 = (stkTableRow.get("STKATTR1") instanceof String) ? stkTableRow.get("STKATTR1").toString() : "";
                    stkattr2 = (stkTableRow.get("STKATTR2") instanceof String) ? stkTableRow.get("STKATTR2").toString() : "";
                    stkattr3 = (stkTableRow.get("STKATTR3") instanceof String) ? stkTableRow.get("STKATTR3").toString() : "";
                    stkattr4 = (stkTableRow.get("STKATTR4") instanceof String) ? stkTableRow.get("STKATTR4").toString() : "";
                    stkattr5 = (stkTableRow.get("STKATTR5") instanceof String) ? stkTableRow.get("STKATTR5").toString() : "";

                    totalDistRatio = BigDecimal.ZERO;

                    for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                        storesTableRow = epbTableModel.getColumnToValueMapping(i);
                        storeId2 = (String) storesTableRow.get("STORE_ID");

                        // Store rows without a STORE_ID add nothing to the ratio total.
                        if(storeId2 == null || storeId2.length() == 0) continue;

                        if(storeIdToDistRatioMapping.containsKey(storeId2))
                            distRatio = storeIdToDistRatioMapping.get(storeId2);
                        else{
                            storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class,
                                "SELECT * FROM STOREMAS WHERE STORE_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{storeId2, this.applicationHomeVariable.getHomeOrgId()}));
                            // This assumes STOREMAS holds a row for this store in the home org.
                            // The returned entity is used without a null check.
                            distRatio = storemas.getDistRatio();
                            storeIdToDistRatioMapping.put(storeId2, distRatio);
                        }

                        totalDistRatio = totalDistRatio.add(distRatio);
                    }

                    // If the ratios of the listed stores sum to zero or less, the whole run ends
                    // here. The commit below is skipped, so any stock rows already written on this
                    // connection are not committed before it is released.
                    if(totalDistRatio.compareTo(BigDecimal.ZERO) <= 0)
                        return;

                    for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                        storesTableRow = epbTableModel.getColumnToValueMapping(i);
                        storeId2 = (String) storesTableRow.get("STORE_ID");
                        // Each store gets floor(ratio * available / totalDistRatio). For example,
                        // with ratios 1, 2 and 3 and 10 available, the shares are 1, 3 and 5, and
                        // 1 unit stays undistributed. A store skipped above has no cached ratio
                        // and gets 0.
                        assignQty = ((storeIdToDistRatioMapping.get(storeId2) == null ? BigDecimal.ZERO : storeIdToDistRatioMapping.get(storeId2)).multiply(available)).divide(totalDistRatio, 0, RoundingMode.DOWN);
                        total = total.add(assignQty);
                        // Quantities that are zero or negative are written as exactly zero.
                        if(assignQty.compareTo(BigDecimal.ZERO) <= 0)
                            success = PinvaschingUtility.updateTmpPinvaschingPlan(connection, storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, BigDecimal.ZERO);
                        else
                            success = PinvaschingUtility.updateTmpPinvaschingPlan(connection, storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, assignQty);

                        // A failed row update rolls back the work done so far on this connection,
                        // but the loops keep going and the later rows are still committed.
                        if(!success)
                            connection.rollback();
                    }
                }
            }
            else{
                for(int k = 0;k < stocksTableModel.getRowCount();k++){
                    stkTableRow = stocksTableModel.getColumnToValueMapping(k);
                    available = (stkTableRow.get(qtytypeSetting) == null
                            ? BigDecimal.ZERO
                            : new BigDecimal(stkTableRow.get(qtytypeSetting).toString().replaceAll(",", "")));
                    storeId1 = stkTableRow.get("STORE_ID").toString();
                    stkId = stkTableRow.get("STK_ID").toString();
                    stkattr1 = (stkTableRow.get("STKATTR1") instanceof String) ? stkTableRow.get("STKATTR1").toString() : "";
                    stkattr2 = (stkTableRow.get("STKATTR2") instanceof String) ? stkTableRow.get("STKATTR2").toString() : "";
                    stkattr3 = (stkTableRow.get("STKATTR3") instanceof String) ? stkTableRow.get("STKATTR3").toString() : "";
                    stkattr4 = (stkTableRow.get("STKATTR4") instanceof String) ? stkTableRow.get("STKATTR4").toString() : "";
                    stkattr5 = (stkTableRow.get("STKATTR5") instanceof String) ? stkTableRow.get("STKATTR5").toString() : "";
                    // Equal split rounded down. For example, 10 available over 3 stores gives 3
                    // each and 1 left over. The divisor is the store count read before the dialog
                    // opened, and the loop below writes to every store row, including rows whose
                    // STORE_ID is null.
                    assignQty = available.divide(new BigDecimal(count.intValue()), 0, RoundingMode.DOWN);

                    for(int i = 0;i < epbTableModel.getRowCount();i++){
                        storesTableRow = epbTableModel.getColumnToValueMapping(i);
                        storeId2 = (String) storesTableRow.get("STORE_ID");
                        total = total.add(assignQty);
                        if(assignQty.compareTo(BigDecimal.ZERO) <= 0)
                            success = PinvaschingUtility.updateTmpPinvaschingPlan(connection, storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, BigDecimal.ZERO);
                        else
                            success = PinvaschingUtility.updateTmpPinvaschingPlan(connection, storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, assignQty);

                        if(!success)
                            connection.rollback();
                    }
                }
            }
            
            connection.commit();
            
            final String totalText = EpbSharedObjects.getQuantityFormat().format(total);
            this.totalAssignTextField.setText(totalText);
            
            // The current stock row is deselected and then selected again so the selection
            // listener fires and the store table reloads with the new plan. If nothing was
            // selected, the first row is selected instead.
            final int index = this.invStoreAttrViewTable.getSelectedRow();
            if(index < 0)
                this.invStoreAttrViewTable.getSelectionModel().setSelectionInterval(0, 0);
            else{
                this.invStoreAttrViewTable.getSelectionModel().removeIndexInterval(index, index);
                this.invStoreAttrViewTable.getSelectionModel().setSelectionInterval(index, index);
            }
        }
        catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            try {
                // connection can still be null here if getting the connection failed. The
                // Throwable catch absorbs the resulting exception.
                connection.rollback();
            } catch (Throwable th) {
                    // no-op
            }
        }
        finally {
            PinvaschingUtility.release(connection);
        }
    }
    
    /**
     * After a store row's assigned quantity is edited, this writes that single value to the plan
     * for the current stock row. It then recomputes the store total and copies it into that stock
     * row's TOTAL_ASSIGNED.
     */
    private final class InvStoreAttrTableCellEditorListener implements CellEditorListener{

        @Override
        public void editingStopped(ChangeEvent e) {
            Connection connection = null;
            
            try{
                connection = Engine.getAdHocConnection();
                if(connection == null) return;
                connection.setAutoCommit(false);
                
                int rowViewIndex, rowModelIndex;
                String storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, totalText;
                Map<String, Object> columnToValueMapping;
                BigDecimal assignedQty, total, qty;
                final EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                final EpbTableModel storesTableModel = epbCellEditor.getEpbTableModel();
                final JTable storesTable = storesTableModel.getTable();
                rowViewIndex = epbCellEditor.getEditingRow();
                // The edited row index is in view order, so it is converted to a model index
                // before the row data is read.
                rowModelIndex = storesTable.convertRowIndexToModel(rowViewIndex);
                columnToValueMapping = storesTableModel.getColumnToValueMapping(rowModelIndex);
                // The source store, stock and attributes come from currentStoreBean. That bean has
                // to describe the stock row currently selected when the edit finishes.
                storeId1 = currentStoreBean.getStoreId();
                storeId2 = (String) columnToValueMapping.get("STORE_ID");
                stkId = currentStoreBean.getStkId();
                stkattr1 = currentStoreBean.getStkattr1();
                stkattr2 = currentStoreBean.getStkattr2();
                stkattr3 = currentStoreBean.getStkattr3();
                stkattr4 = currentStoreBean.getStkattr4();
                stkattr5 = currentStoreBean.getStkattr5();
                assignedQty = (columnToValueMapping.get("ASSIGNED_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("ASSIGNED_QTY").toString().replaceAll(",", "")));
                total = BigDecimal.ZERO;
                
                boolean success;
                
                // The total is summed from every row in the table model, not only the visible
                // rows, and it includes the value just edited.
                for(int i = 0;i < storesTableModel.getRowCount();i++){
                    columnToValueMapping = storesTableModel.getColumnToValueMapping(i);
                    qty = (columnToValueMapping.get("ASSIGNED_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("ASSIGNED_QTY").toString().replaceAll(",", "")));
                    total = total.add(qty);
                }
                
                totalText = EpbSharedObjects.getQuantityFormat().format(total);
                totalAssignTextField.setText(totalText);
                
                if(BigDecimal.ZERO.compareTo(assignedQty) >= 0)
                    success = PinvaschingUtility.updateTmpPinvaschingPlan(connection, storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, BigDecimal.ZERO);
                else
                    success = PinvaschingUtility.updateTmpPinvaschingPlan(connection, storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, assignedQty);
                
                if(!success)
                    connection.rollback();
                
                connection.commit();

                final EpbTableModel stocksTableModel = (EpbTableModel) invStoreAttrViewTable.getModel();
                final int selectedStocksTableRowViewIndex = invStoreAttrViewTable.getSelectedRow();
                
                if(selectedStocksTableRowViewIndex < 0 || selectedStocksTableRowViewIndex >= stocksTableModel.getRowCount())
                    return;
                
                final int selectedStocksTableModelViewIndex = invStoreAttrViewTable.convertRowIndexToModel(selectedStocksTableRowViewIndex);
                final Map<String, Object> stocksTableRow = stocksTableModel.getColumnToValueMapping(selectedStocksTableModelViewIndex);

                stocksTableRow.put("TOTAL_ASSIGNED", total);
                // setRow would otherwise be handled as a user change. The flag is cleared only for
                // this update, and the finally block always sets it back to true.
                isValueChanged = false;
                stocksTableModel.setRow(selectedStocksTableModelViewIndex, stocksTableRow);
                
                // The -1 case was already excluded above, so this is always true here.
                // Re-selecting the row fires the selection listener, which refreshes the store
                // table.
                if(selectedStocksTableRowViewIndex != -1){
                    invStoreAttrViewTable.getSelectionModel().removeIndexInterval(selectedStocksTableRowViewIndex, selectedStocksTableRowViewIndex);
                    invStoreAttrViewTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                    invStoreAttrViewTable.getSelectionModel().setSelectionInterval(selectedStocksTableRowViewIndex, selectedStocksTableRowViewIndex);
                }
            }
            catch(Throwable throwable){
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                try {
                    connection.rollback();
                } catch (Throwable th) {
                    // no-op
                }
            }
            finally {
                isValueChanged = true;
                PinvaschingUtility.release(connection);
            }
        }

        @Override
        public void editingCanceled(ChangeEvent e) {
            // no-op
        }
        
    }
    
    /**
     * Shades non-selected stock cells by the quantity in the qtytypeSetting column. A positive
     * quantity uses the safe colour and exactly zero uses the alter colour. Negative quantities,
     * column 0 and selected rows keep the default look.
     */
    private final class StocksTableCellRenderer extends EpbTableCellRenderer{

        public StocksTableCellRenderer(final EpbTableModel epbTableModel) {
            super(epbTableModel);
            // One label is shared across all cells of this renderer. Swing paints each renderer
            // component immediately, so this reuse is safe and avoids creating a label per cell.
            coloredLabel = new JLabel();
            coloredLabel.setOpaque(true);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            final Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            
            try{
                if(column == 0) return defaultComponent;
                
                if(isSelected) return defaultComponent;
                
                if(!(defaultComponent instanceof JLabel)) return defaultComponent;
                
                final EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                final int rowModelIndex = table.convertRowIndexToModel(row);
                
                if(rowModelIndex < 0 || rowModelIndex >= epbTableModel.getRowCount()) return defaultComponent;
                
                final Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                
                if(columnToValueMapping == null) return defaultComponent;
                
                BigDecimal sumStkQty;
                
                // A value that cannot be parsed is treated as zero, so the cell shows the zero
                // colour instead of an error.
                try{
                    sumStkQty = (columnToValueMapping.get(qtytypeSetting) == null ? BigDecimal.ZERO : 
                            new BigDecimal(columnToValueMapping.get(qtytypeSetting).toString().replaceAll(",", "")));
                }
                catch(Throwable throwable){
                    sumStkQty = BigDecimal.ZERO;
                }
                
                if(sumStkQty.compareTo(BigDecimal.ZERO) > 0){
                    final JLabel defaultLabel = (JLabel) defaultComponent;
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setBackground(colorGreen);
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());

                    return coloredLabel;
                }
                else if(sumStkQty.compareTo(BigDecimal.ZERO) != 0) return defaultComponent;
                else{
                    final JLabel defaultLabel = (JLabel) defaultComponent;
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setBackground(colorRed);
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());

                    return coloredLabel;
                }        
            }
            catch(Throwable throwable){
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return defaultComponent;
            }
        }
        
        private final JLabel coloredLabel;
        private final Color colorRed = EpbCommonSysUtility.getAlterColor();
        private final Color colorGreen = EpbCommonSysUtility.getSafeColor();
    }
    
    private final class InvStoreAttrTableListSelectionListener implements ListSelectionListener{

        @Override
        public void valueChanged(ListSelectionEvent e) {
            try {
                // While a selection is still adjusting, filtering is skipped, so it runs once per
                // finished selection change.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                historyTriggerFiltering();
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
        
    }
    
    public javax.swing.JTable invStoreAttrTable;
    public javax.swing.JTable invStoreAttrViewTable;
    public javax.swing.JTextField totalAssignTextField;
}
