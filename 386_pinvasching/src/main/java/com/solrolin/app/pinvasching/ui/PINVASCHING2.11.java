package com.solrolin.app.pinvasching.ui;
import com.solrolin.app.pinvasching.internal.PinvaschingUtility;
import com.solrolin.app.pinvasching.internal.StoresBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.util.NumberTextField;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

public class PINVASCHING2 extends JInternalFrame implements EpbApplication {
    
    private final StoresBean currentStoreBean = new StoresBean();
    private final JTable jTableCache = new JTable();
    private boolean isValueChanged = true;
    private String qtytypeSetting = "STK_QTY";
    //<editor-fold defaultstate="collapsed" desc="Binding Objects">
    public JTable invStoreAttrTable;
    public JTable invStoreAttrViewTable;
    public JTextField totalAssignTextField;
    //</editor-fold>
    
    /**
     * To keep track the data changes of the invStoreAttrTable
     */
    private final class InvStoreAttrTableDataModelListener extends DataModelAdapter {
        
        @Override
        public void dataModelWorkDone(DataModelEvent dataModelEvent) {
            try {
                EpbTableModel invStoreAttrTableModel = (EpbTableModel) invStoreAttrTable.getModel();
                
                // Calculate the total qty assigned to different store
                BigDecimal total = BigDecimal.ZERO;
                for (int i = 0; i < invStoreAttrTableModel.getRowCount(); i++) {
                    Map<String, Object> storesTableRow = invStoreAttrTableModel.getColumnToValueMapping(i);
                    
                    String storeId1 = currentStoreBean.getStoreId();
                    String storeId2 = (String)storesTableRow.get("STORE_ID");
                    String stkId = currentStoreBean.getStkId();
                    String stkattr1 = currentStoreBean.getStkattr1();
                    String stkattr2 = currentStoreBean.getStkattr2();
                    String stkattr3 = currentStoreBean.getStkattr3();
                    String stkattr4 = currentStoreBean.getStkattr4();
                    String stkattr5 = currentStoreBean.getStkattr5();
                    BigDecimal trnQty = PinvaschingUtility.getQty(storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                    
                    storesTableRow.put("ASSIGNED_QTY", trnQty);
                    invStoreAttrTableModel.setRow(i, storesTableRow);
                    
                    // Read the row again after setting it, to get the value as held by the model
                    Map<String, Object> newStoresTableRow = invStoreAttrTableModel.getColumnToValueMapping(i);
                    
                    BigDecimal assignedQty = newStoresTableRow.get("ASSIGNED_QTY") == null ? BigDecimal.ZERO : new BigDecimal(newStoresTableRow.get("ASSIGNED_QTY").toString().replaceAll(",", ""));
                    total = total.add(assignedQty);
                }
                
                enableEditing(true);
                
                // Update the total
                String totalText = EpbSharedObjects.getQuantityFormat().format(total);
                totalAssignTextField.setText(totalText);
                
                // Update the total qty assigned in stocksTableModel
                EpbTableModel stocksTableModel = (EpbTableModel) invStoreAttrViewTable.getModel();
                
                int selectedStocksTableRowViewIndex = invStoreAttrViewTable.getSelectedRow();
                if (selectedStocksTableRowViewIndex < 0 || selectedStocksTableRowViewIndex >= stocksTableModel.getRowCount()) {
                    return;
                }
                
                int selectedStocksTableModelViewIndex = invStoreAttrViewTable.convertRowIndexToModel(selectedStocksTableRowViewIndex);
                Map<String, Object> stocksTableRow = stocksTableModel.getColumnToValueMapping(selectedStocksTableModelViewIndex);
                stocksTableRow.put("TOTAL_ASSIGNED", total);
                isValueChanged = false;
                stocksTableModel.setRow(selectedStocksTableModelViewIndex, stocksTableRow);
                if (selectedStocksTableRowViewIndex != -1) {
                    invStoreAttrViewTable.getSelectionModel().removeIndexInterval(selectedStocksTableRowViewIndex, selectedStocksTableRowViewIndex);
                    invStoreAttrViewTable.getColumnModel().getSelectionModel() .setSelectionInterval(0, 0);
                    invStoreAttrViewTable.getSelectionModel().setSelectionInterval(selectedStocksTableRowViewIndex, selectedStocksTableRowViewIndex);
                }
                
                EpbTableModel epbTableModelCache = (EpbTableModel) jTableCache.getModel();
                epbTableModelCache.cleanUp();
                String sql = getSqlForInvStoreAttr();
                if ("".equals(sql))
                    return;
                epbTableModelCache.query(sql);
                
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }  finally {
                isValueChanged = true;
            }
        }
        
        @Override
        public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
            enableEditing(false);
        }
        
        @Override
        public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
            enableEditing(false);
        }
        
        private void enableEditing(boolean enabled) {
            try {
                EpbTableModel storesTableModel = (EpbTableModel) invStoreAttrTable.getModel();
                storesTableModel.setColumnEditable("ASSIGNED_QTY", enabled);
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
    

    /*
    * To keep track the data set into the jTableCache
    */
    private final class JTableCacheTableDataModelListener extends DataModelAdapter {
        
        @Override
        public void dataModelWorkDone(DataModelEvent dataModelEvent) {
            try {
                
                EpbTableModel epbTableModelCache = (EpbTableModel) jTableCache.getModel();
                EpbTableModel epbTableModelInvStoreAttr = (EpbTableModel) invStoreAttrTable.getModel(); 
                
                //Binding
                for (int i = 0; i < epbTableModelCache.getRowCount(); i++) {
                    Map<String, Object> columnToValueMappingCache = epbTableModelCache.getColumnToValueMapping(i);
                    String storeId = (String) columnToValueMappingCache.get("STORE_ID");
                    
                    for (int j = 0; j < epbTableModelInvStoreAttr.getRowCount(); j++) {
                        Map<String, Object> columnToValueMappingInvStoreAttr = epbTableModelInvStoreAttr.getColumnToValueMapping(j);
                        String storeIdAssigned = columnToValueMappingInvStoreAttr.get("STORE_ID").toString();
                        if (!storeId.equals(storeIdAssigned)) 
                            continue;
                        
                        BigDecimal stkQty = columnToValueMappingCache.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("STK_QTY").toString().replaceAll(",", ""));
                        BigDecimal atpQty = columnToValueMappingCache.get("ATP_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("ATP_QTY").toString().replaceAll(",", ""));
                        BigDecimal atdQty = columnToValueMappingCache.get("ATD_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("ATD_QTY").toString().replaceAll(",", ""));
                        BigDecimal poQty = columnToValueMappingCache.get("PO_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("PO_QTY").toString().replaceAll(",", ""));
                        BigDecimal prQty = columnToValueMappingCache.get("PR_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("PR_QTY").toString().replaceAll(",", ""));
                        BigDecimal woQty = columnToValueMappingCache.get("WO_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("WO_QTY").toString().replaceAll(",", ""));
                        BigDecimal trnQty = columnToValueMappingCache.get("TRN_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("TRN_QTY").toString().replaceAll(",", ""));
                        BigDecimal resQty = columnToValueMappingCache.get("RES_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("RES_QTY").toString().replaceAll(",", ""));
                        BigDecimal resdoQty = columnToValueMappingCache.get("RESDO_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("RESDO_QTY").toString().replaceAll(",", ""));
                        BigDecimal locateQty = columnToValueMappingCache.get("LOCATE_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("LOCATE_QTY").toString().replaceAll(",", ""));
                        BigDecimal boQty = columnToValueMappingCache.get("BO_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("BO_QTY").toString().replaceAll(",", ""));
                        
                        Date firstInDate = columnToValueMappingCache.get("FIRST_IN_DATE") == null ? null : (Date) columnToValueMappingCache.get("FIRST_IN_DATE");
                        BigDecimal firstInQty = columnToValueMappingCache.get("FIRST_IN_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMappingCache.get("FIRST_IN_QTY");
                        Date lastInDate = columnToValueMappingCache.get("LAST_IN_DATE") == null ? null : (Date) columnToValueMappingCache.get("LAST_IN_DATE");
                        BigDecimal lastInQty = columnToValueMappingCache.get("LAST_IN_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("LAST_IN_QTY").toString().replaceAll(",", ""));
                        BigDecimal totalInQty = columnToValueMappingCache.get("TOTAL_IN_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_IN_QTY").toString().replaceAll(",", ""));
                        Date firstSellDate = columnToValueMappingCache.get("FIRST_SELL_DATE") == null ? null : (Date) columnToValueMappingCache.get("FIRST_SELL_DATE");
                        BigDecimal firstSellQty = columnToValueMappingCache.get("FIRST_SELL_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("FIRST_SELL_QTY").toString().replaceAll(",", ""));
                        Date lastSellDate = columnToValueMappingCache.get("LAST_SELL_DATE") == null ? null : (Date) columnToValueMappingCache.get("LAST_SELL_DATE");
                        BigDecimal lastSellQty = columnToValueMappingCache.get("LAST_SELL_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("LAST_SELL_QTY").toString().replaceAll(",", ""));
                        BigDecimal totalSellQty = columnToValueMappingCache.get("TOTAL_SELL_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_SELL_QTY").toString().replaceAll(",", ""));
                        BigDecimal totalOtherinQty = columnToValueMappingCache.get("TOTAL_OTHERIN_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_OTHERIN_QTY").toString().replaceAll(",", ""));
                        BigDecimal totalOtheroutQty = columnToValueMappingCache.get("TOTAL_OTHEROUT_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_OTHEROUT_QTY").toString().replaceAll(",", ""));
                        BigDecimal wsRatio = columnToValueMappingCache.get("WS_RATIO") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("WS_RATIO").toString().replaceAll(",", ""));
                        BigDecimal sellRatio = columnToValueMappingCache.get("SELL_RATIO") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("SELL_RATIO").toString().replaceAll(",", ""));

                        columnToValueMappingInvStoreAttr.put("STK_QTY", stkQty);
                        columnToValueMappingInvStoreAttr.put("ATP_QTY", atpQty);
                        columnToValueMappingInvStoreAttr.put("ATD_QTY", atdQty);
                        columnToValueMappingInvStoreAttr.put("PO_QTY", poQty);
                        columnToValueMappingInvStoreAttr.put("PR_QTY", prQty);
                        columnToValueMappingInvStoreAttr.put("WO_QTY", woQty);
                        columnToValueMappingInvStoreAttr.put("TRN_QTY", trnQty);
                        columnToValueMappingInvStoreAttr.put("RES_QTY", resQty);
                        columnToValueMappingInvStoreAttr.put("RESDO_QTY", resdoQty);
                        columnToValueMappingInvStoreAttr.put("LOCATE_QTY", locateQty);
                        columnToValueMappingInvStoreAttr.put("BO_QTY", boQty);
                        columnToValueMappingInvStoreAttr.put("FIRST_IN_DATE", firstInDate);
                        columnToValueMappingInvStoreAttr.put("FIRST_IN_QTY", firstInQty);
                        columnToValueMappingInvStoreAttr.put("LAST_IN_DATE", lastInDate);
                        columnToValueMappingInvStoreAttr.put("LAST_IN_QTY", lastInQty);
                        columnToValueMappingInvStoreAttr.put("TOTAL_IN_QTY", totalInQty);
                        columnToValueMappingInvStoreAttr.put("FIRST_SELL_DATE", firstSellDate);
                        columnToValueMappingInvStoreAttr.put("FIRST_SELL_QTY", firstSellQty);
                        columnToValueMappingInvStoreAttr.put("LAST_SELL_DATE", lastSellDate);
                        columnToValueMappingInvStoreAttr.put("LAST_SELL_QTY", lastSellQty);
                        columnToValueMappingInvStoreAttr.put("TOTAL_SELL_QTY", totalSellQty);
                        columnToValueMappingInvStoreAttr.put("TOTAL_OTHERIN_QTY", totalOtherinQty);
                        columnToValueMappingInvStoreAttr.put("TOTAL_OTHEROUT_QTY", totalOtheroutQty);
                        columnToValueMappingInvStoreAttr.put("WS_RATIO", wsRatio);
                        columnToValueMappingInvStoreAttr.put("SELL_RATIO", sellRatio);
                        
                        epbTableModelInvStoreAttr.setRow(j, columnToValueMappingInvStoreAttr);
                        break;
                    }
                }
                
                enableEditing(true);
                
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
        
        @Override
        public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
            enableEditing(false);
        }
        
        @Override
        public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
            enableEditing(false);
        }
        
        private void enableEditing(boolean enabled) {
            try {
                EpbTableModel storesTableModel = (EpbTableModel) invStoreAttrTable.getModel();
                storesTableModel.setColumnEditable("ASSIGNED_QTY", enabled);
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
    
    private final class AssignedQtyEditor extends NumberTextField {
        
        @Override
        public boolean selfValidate() {
            try {
                boolean defaultResult = super.selfValidate();
                if (!defaultResult)
                    return false;
                
                String text = this.getText();
                BigDecimal assignedQty;
                try {
                    assignedQty = new BigDecimal(text.trim());
                } catch (Throwable throwable) {
                    return false;
                }
                
                if (BigDecimal.ZERO.compareTo(assignedQty) > 0)
                    return false;
                
                // Check if it is larger than available
                // Get the available qty for the current selected row
                int stocksTableSelectedRowViewIndex = invStoreAttrViewTable.getSelectedRow();
                int stocksTableSelectedRowModelIndex = invStoreAttrViewTable.convertRowIndexToModel(stocksTableSelectedRowViewIndex);
                EpbTableModel stocksTableModel = (EpbTableModel) invStoreAttrViewTable.getModel();
                Map<String, Object> stocksTableRow = stocksTableModel.getColumnToValueMapping(stocksTableSelectedRowModelIndex);
                BigDecimal available = stocksTableRow.get(qtytypeSetting) == null ? BigDecimal.ZERO : new BigDecimal(stocksTableRow.get(qtytypeSetting).toString().replaceAll(",", ""));
                
                // Get the total qty assigned to different store except for the current one
                BigDecimal total = BigDecimal.ZERO;
                
                int editingRowViewIndex = invStoreAttrTable.getEditingRow();
                int editingRowModelIndex = invStoreAttrTable.convertRowIndexToModel(editingRowViewIndex);
                EpbTableModel storesTableModel = (EpbTableModel) invStoreAttrTable.getModel();
                for (int i = 0; i < storesTableModel.getRowCount(); i++) {
                    if(i == editingRowModelIndex)
                        continue;
                    
                    Map<String, Object> storesTableRow = storesTableModel.getColumnToValueMapping(i);
                    BigDecimal qty = new BigDecimal(storesTableRow.get("ASSIGNED_QTY").toString().replaceAll(",", ""));
                    total = total.add(qty);
                }
                
                total = total.add(assignedQty);
                
                // Check if the total > available
                if (total.compareTo(available) > 0)
                    return false;
                
                return true;
                
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            return false;
        }
    }

}
