package com.solrolin.app.procurein.ui;

import com.bririren.pst.entity.InvPool;
import com.solrolin.app.procurein.internal.HistoryRetrieverModule;
import com.solrolin.app.procurein.internal.PriceRetrieverModule;
import com.solrolin.app.procurein.internal.QuantityRetrieverModule;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.sql.RowSet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import org.jdesktop.beansbinding.BindingGroup;

public class PROCUREIN extends javax.swing.JInternalFrame implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final HistoryRetrieverModule historyRetrieverModule;
    private final PriceRetrieverModule priceRetrieverModule;
    private final QuantityRetrieverModule quantityRetrieverModule;
    /**
     * While this thread is alive, arrow-key navigation in the search field is ignored.
     */
    private final FilteringThread filteringThread = new FilteringThread();
    /**
     * When set, the view-table selection listener ignores events. This lets code change the
     * selection without setting off a reload.
     */
    private boolean breakInvPoolViewTableSelectionListener = false;
    /**
     * A single bean instance is shared with the binding group. Listeners copy data into it and
     * then refresh the bindings; they never replace it.
     */
    private InvPool componentBindingSourceInvPool;
    
    private void calculateStkMovementInfo(String culSql) {
        try{
            //------------pull result from rpc
            /*
             * return result including columns:
             * DAY_IN_QTY, DAY_OUT_QTY
             * DAY_IN_QTY2, DAY_OUT_QTY2
             * DAY_IN_QTY3, DAY_OUT_QTY3
             * DAY_IN_QTY4, DAY_OUT_QTY4
             * DAY_IN_QTY5, DAY_OUT_QTY5
             * DAY_IN_QTY6, DAY_OUT_QTY6
             * */
            //----Log sql
            System.out.println("----sql:" + culSql);
            //----
            List<RowSet> rowSetList = com.bririren.rfc.EPBRemoteFunctionCall.pullRowSet(culSql);
            // With no result set, or a result set with no first row, the method returns and all
            // the movement fields keep their previous values. Only the first row is read.
            if (rowSetList == null || rowSetList.isEmpty()){
                return;
            }
            RowSet myRowSet = rowSetList.get(0);
            if (myRowSet == null || myRowSet.next() == false){
                return;
            }
            // The query must return these twelve columns. Each null is shown as zero.
            BigDecimal dayInQty = myRowSet.getBigDecimal("DAY_IN_QTY");
            BigDecimal dayOutQty = myRowSet.getBigDecimal("DAY_OUT_QTY");
            BigDecimal dayInQty2 = myRowSet.getBigDecimal("DAY_IN_QTY2");
            BigDecimal dayOutQty2 = myRowSet.getBigDecimal("DAY_OUT_QTY2");
            BigDecimal dayInQty3 = myRowSet.getBigDecimal("DAY_IN_QTY3");
            BigDecimal dayOutQty3 = myRowSet.getBigDecimal("DAY_OUT_QTY3");
            BigDecimal dayInQty4 = myRowSet.getBigDecimal("DAY_IN_QTY4");
            BigDecimal dayOutQty4 = myRowSet.getBigDecimal("DAY_OUT_QTY4");
            BigDecimal dayInQty5 = myRowSet.getBigDecimal("DAY_IN_QTY5");
            BigDecimal dayOutQty5 = myRowSet.getBigDecimal("DAY_OUT_QTY5");
            BigDecimal dayInQty6 = myRowSet.getBigDecimal("DAY_IN_QTY6");
            BigDecimal dayOutQty6 = myRowSet.getBigDecimal("DAY_OUT_QTY6");

            daysInTextField.setText(EpbSharedObjects.getQuantityFormat().format(dayInQty == null ? BigDecimal.ZERO : dayInQty));
            daysOutTextField.setText(EpbSharedObjects.getQuantityFormat().format(dayOutQty == null ? BigDecimal.ZERO : dayOutQty));
            // Balance = in - out, with nulls counted as zero. For example, in 12 and out null
            // gives a balance of 12. The same rule applies to the five groups below.
            daysBalanceTextField.setText(EpbSharedObjects.getQuantityFormat().format((dayInQty == null ? BigDecimal.ZERO : dayInQty).subtract(dayOutQty == null ? BigDecimal.ZERO : dayOutQty)));

            daysIn2TextField.setText(EpbSharedObjects.getQuantityFormat().format(dayInQty2 == null ? BigDecimal.ZERO : dayInQty2));
            daysOut2TextField.setText(EpbSharedObjects.getQuantityFormat().format(dayOutQty2 == null ? BigDecimal.ZERO : dayOutQty2));
            daysBalance2TextField.setText(EpbSharedObjects.getQuantityFormat().format((dayInQty2 == null ? BigDecimal.ZERO : dayInQty2).subtract(dayOutQty2 == null ? BigDecimal.ZERO : dayOutQty2)));

            daysIn3TextField.setText(EpbSharedObjects.getQuantityFormat().format(dayInQty3 == null ? BigDecimal.ZERO : dayInQty3));
            daysOut3TextField.setText(EpbSharedObjects.getQuantityFormat().format(dayOutQty3 == null ? BigDecimal.ZERO : dayOutQty3));
            daysBalance3TextField.setText(EpbSharedObjects.getQuantityFormat().format((dayInQty3 == null ? BigDecimal.ZERO : dayInQty3).subtract(dayOutQty3 == null ? BigDecimal.ZERO : dayOutQty3)));

            daysIn4TextField.setText(EpbSharedObjects.getQuantityFormat().format(dayInQty4 == null ? BigDecimal.ZERO : dayInQty4));
            daysOut4TextField.setText(EpbSharedObjects.getQuantityFormat().format(dayOutQty4 == null ? BigDecimal.ZERO : dayOutQty4));
            daysBalance4TextField.setText(EpbSharedObjects.getQuantityFormat().format((dayInQty4 == null ? BigDecimal.ZERO : dayInQty4).subtract(dayOutQty4 == null ? BigDecimal.ZERO : dayOutQty4)));

            daysIn5TextField.setText(EpbSharedObjects.getQuantityFormat().format(dayInQty5 == null ? BigDecimal.ZERO : dayInQty5));
            daysOut5TextField.setText(EpbSharedObjects.getQuantityFormat().format(dayOutQty5 == null ? BigDecimal.ZERO : dayOutQty5));
            daysBalance5TextField.setText(EpbSharedObjects.getQuantityFormat().format((dayInQty5 == null ? BigDecimal.ZERO : dayInQty5).subtract(dayOutQty5 == null ? BigDecimal.ZERO : dayOutQty5)));

            daysIn6TextField.setText(EpbSharedObjects.getQuantityFormat().format(dayInQty6 == null ? BigDecimal.ZERO : dayInQty6));
            daysOut6TextField.setText(EpbSharedObjects.getQuantityFormat().format(dayOutQty6 == null ? BigDecimal.ZERO : dayOutQty6));
            daysBalance6TextField.setText(EpbSharedObjects.getQuantityFormat().format((dayInQty6 == null ? BigDecimal.ZERO : dayInQty6).subtract(dayOutQty6 == null ? BigDecimal.ZERO : dayOutQty6)));
            
        }catch (Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    //----Listener start
    
    private final class InvPoolViewTableSelectionListener implements ListSelectionListener {
        
        @Override
        public void valueChanged(ListSelectionEvent evt) {
            try{
                // Acts only on the final selection event. Intermediate events are skipped, and so
                // is any change made while the flag is set, so that changing the selection from
                // code does not set off the reload chain below.
                if (evt.getValueIsAdjusting()){
                    return;
                }else if (breakInvPoolViewTableSelectionListener){
                    return;
                }
                
                // No single selection clears the picture. Otherwise the picture is loaded for the
                // row's STK_ID, with a missing id passed on as an empty string.
                int index = getModelIndex(invPoolViewTable);
                if (index == -1){
                    loadPicture(null);
                }else{
                    EpbTableModel epbTableModel = (EpbTableModel)(invPoolViewTable.getModel());
                    Map<String, Object> rowDataMap = epbTableModel.getColumnToValueMapping(index);
                    
                    String stkId = (rowDataMap.get("STK_ID") == null ? "" : ((String)(rowDataMap.get("STK_ID"))));
                    loadPicture(stkId);

                }
                
                // Runs after the picture step and refreshes the detail panel, then prices,
                // history, quantities and stock movement, in that order, all for the newly
                // selected row.
                showDetail();
                
                priceRetrieverModule.retrievePrice();
                historyRetrieverModule.retrieveHistory();
                quantityRetrieverModule.retrieveQuantity();
                StkMovementInfoTriggerFiltering();
                
                
            }catch (Throwable t){
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }
    
    private final class InvPoolTableSelectionListener implements ListSelectionListener {
        
        @Override
        public void valueChanged(ListSelectionEvent evt) {
            try{
                if (evt.getValueIsAdjusting()){
                    return;
                }
                
                // With no single selected row, confirm is disabled and the bound bean is erased.
                // It is then reset to the home organisation's currency, with that currency's rate
                // as of now, so the form always shows a currency and a rate.
                int index = getModelIndex(invPoolTable);
                if (index == -1){
                    confirmButton.setEnabled(false);
                    EpbBeansUtility.eraseContent(componentBindingSourceInvPool);
                    String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
                    java.util.Date compDate = new java.util.Date(System.currentTimeMillis());
                    BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(applicationHomeVariable.getHomeOrgId(), currId, compDate);
                    componentBindingSourceInvPool.setCurrId(currId);
                    componentBindingSourceInvPool.setCurrRate(currRate);//Set the default currRate.
                    EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourceInvPool, bindingGroup);
                }else{
                    confirmButton.setEnabled(true);
                    EpbTableModel epbTableModel = (EpbTableModel)(invPoolTable.getModel());
                    Map<String, Object> rowDataMap = epbTableModel.getColumnToValueMapping(index);
                    // A row with no data map leaves the form and the confirm button exactly as
                    // they were.
                    if (rowDataMap == null){
                        return;
                    }
                    
                    // The bean is reloaded by REC_KEY instead of being built from the table row,
                    // so that fields not shown in the grid are present too. Rows without a key do
                    // not change the form.
                    if (rowDataMap.get("REC_KEY") != null){
                        BigDecimal recKey = ((BigDecimal)(rowDataMap.get("REC_KEY")));
                        InvPool invPool = (InvPool)(EpbApplicationUtility.findEntityBeanWithRecKey(InvPool.class, recKey));
                        EpbBeansUtility.tryToCopyContent(invPool, componentBindingSourceInvPool);
                        // Fill in the currency and discount defaults where the record has none
                        java.util.Date compDate = new java.util.Date(System.currentTimeMillis());
                        // The defaults below are checked against the loaded record, not against
                        // the bound bean. A missing currency becomes the home currency, a missing
                        // rate becomes 1, and a missing discount becomes "0%".
                        if (invPool.getCurrId() == null) {
                            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
                            componentBindingSourceInvPool.setCurrId(currId);
                        }
                        if (invPool.getCurrRate() == null) {
                            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
                            BigDecimal currRate = new BigDecimal("1");
                            componentBindingSourceInvPool.setCurrRate(currRate);
                        }
                        if (invPool.getDiscChr() == null){
                            componentBindingSourceInvPool.setDiscChr("0%");
                        }
                        // The binding target is refreshed only after every default has been set,
                        // so the screen shows the final values in one pass.
                        EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourceInvPool, bindingGroup);  
                        StkMovementInfoTriggerFiltering(); // build stock movement information
                    }
                }
                
            }catch (Throwable t){
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }
    
    //----Listener end
    
    //----KeyAdapter start
    
    private final class SearchTextFieldKeyAdapter extends java.awt.event.KeyAdapter {
        
        @Override
        public void keyPressed(KeyEvent evt) {
            try{
                // Only the arrow keys move the selection. Keys are ignored while the filtering
                // thread is running, when the table is empty, or when every row is already
                // selected, because a single-row move has no meaning in that state.
                if (evt.getKeyCode() != KeyEvent.VK_UP && evt.getKeyCode() != KeyEvent.VK_DOWN){
                    return;
                }else if (filteringThread.isAlive()){
                    return;
                }else if (invPoolViewTable.getRowCount() == 0){
                    return;
                }else if (invPoolViewTable.getRowCount() == invPoolViewTable.getSelectedRowCount()){
                    return;
                }
                
                // With nothing selected, DOWN starts at the first row and UP starts at the last
                // row, so either key lands on a valid row.
                if (invPoolViewTable.getSelectedRowCount() == 0){
                    int selectedIndex = 0;
                    if (evt.getKeyCode() == KeyEvent.VK_UP){
                        selectedIndex = invPoolViewTable.getRowCount() - 1;
                    }
                    invPoolViewTable.getSelectionModel().setSelectionInterval(selectedIndex, selectedIndex);
                }else{
                    int offset = (evt.getKeyCode() == KeyEvent.VK_UP ? -1 : 1);
                    // Wraps around at both ends: with 5 rows and row 0 selected, UP gives (0 - 1 +
                    // 5) % 5 = 4, and DOWN on row 4 gives (4 + 1 + 5) % 5 = 0. Adding the row
                    // count keeps the dividend non-negative, because Java's % keeps the sign of
                    // the left operand.
                    int selectedIndex = (invPoolViewTable.getSelectedRow() + offset + invPoolViewTable.getRowCount()) % invPoolViewTable.getRowCount();
                    invPoolViewTable.getSelectionModel().setSelectionInterval(selectedIndex, selectedIndex);
                }
                
            }catch (Throwable t){
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }
    
    //----KeyAdapter end
    
    private int getModelIndex(JTable table) {
        try{
            // Returns -1 unless exactly one row is selected. Both an empty selection and a
            // multi-row selection count as "no current row" for callers. The view index is
            // converted to the model index so that a sorted or filtered table still maps to the
            // right data row.
            if (table.getSelectedRowCount() != 1){
                return -1;
            }
            int selectedRow = table.getSelectedRows()[0];
            int modelIndex = table.convertRowIndexToModel(selectedRow);
            return modelIndex;
        }catch (Throwable t){
            return -1;
        }
    }
    
//---- MouseAdapter start
    private final class PurchasePriceBeanTableMouseAdapter extends MouseAdapter {
        
        @Override
        public void mouseClicked(MouseEvent evt) {
            try{
                // Reacts only to a double-click. The click must also fall on the row that is
                // already selected, so a double-click that changes the selection does not copy a
                // row.
                if (evt.isPopupTrigger() || evt.getClickCount() < 2){
                    return;
                }else if (extendedPurchasePriceBeanTable.rowAtPoint(evt.getPoint()) != extendedPurchasePriceBeanTable.getSelectedRow()){
                    return;
                }
                
                int index = getModelIndex(extendedPurchasePriceBeanTable);
                if (index == -1){
                    return;
                }
                
                EpbTableModel epbTableModel = (EpbTableModel)(extendedPurchasePriceBeanTable.getModel());
                Map<String, Object> rowDataMap = epbTableModel.getColumnToValueMapping(index);
                
//ListPrice
                
                listPriceTextField.setText((rowDataMap.get("LIST_PRICE") == null ? null : new BigDecimal(rowDataMap.get("LIST_PRICE").toString().replaceAll(",", "")).toString()));
//NetPrice
                netPriceTextField.setText((rowDataMap.get("NET_PRICE") == null ? null : new BigDecimal(rowDataMap.get("NET_PRICE").toString().replaceAll(",", "")).toString()));
//discChr
                discChrTextField.setText((rowDataMap.get("DISC_CHR") == null ? null : ((String)(rowDataMap.get("DISC_CHR")))));
//discNum
                discNumTextField.setText((rowDataMap.get("DISC_NUM") == null ? null : new BigDecimal(rowDataMap.get("DISC_NUM").toString().replaceAll(",", "")).toString()));
//SuppId
                suppIdTextField.setText((rowDataMap.get("SUPP_ID") == null ? null : ((String)(rowDataMap.get("SUPP_ID")))));
//SuppName
                suppNameTextField.setText((rowDataMap.get("SUPP_NAME") == null ? null : ((String)(rowDataMap.get("SUPP_NAME")))));
//        CurrId
                currIdComboBox.setSelectedItem((rowDataMap.get("CURR_ID") == null ? null : (String)rowDataMap.get("CURR_ID")));
                
            }catch (Throwable t){
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
        
        @Override
        public void mousePressed(MouseEvent evt) {
            // Both pressed and released are checked, because the platform decides which of the two
            // events is the popup trigger.
            if (evt.isPopupTrigger()){
                popupMenu(evt);
            }
        }
        
        @Override
        public void mouseReleased(MouseEvent evt) {
            if (evt.isPopupTrigger()){
                popupMenu(evt);
            }
        }
        
        private void popupMenu(MouseEvent evt) {
            try{
                java.awt.Point pt = evt.getPoint();
                
            }catch (Throwable t){
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }
    
    //---- MouseAdapter end
    
    private void release(Object resource) {
        try{
            // Only JDBC statements, result sets and connections are closed. Any other object, and
            // null, is ignored. A failure while closing is logged and shown, not thrown.
            if (resource instanceof java.sql.Statement){
                ((java.sql.Statement)resource).close();
            }else if (resource instanceof java.sql.ResultSet){
                ((java.sql.ResultSet)resource).close();
            }else if (resource instanceof java.sql.Connection){
                ((java.sql.Connection)resource).close();
            }
        }catch (Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Wraps another renderer and only changes column 0. That cell is painted yellow when the row's
     * COM_UOM_QTY is above zero.
     */
    private final class CustomTableCellRenderer implements TableCellRenderer {
        
        private final TableCellRenderer delegate;
        
        private CustomTableCellRenderer(TableCellRenderer delegate) {
            this.delegate = delegate;
        }
        
        @Override
        public java.awt.Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
            Component renderedComp = null;
            
            try{
                renderedComp = delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
                
                if (col != 0){
                    return renderedComp;
                }
                
                EpbTableModel epbTableModel = (EpbTableModel)(table.getModel());
                
                // The view row is converted to the model row so that the highlight follows the
                // data when the table is sorted.
                int modelIndex = table.convertRowIndexToModel(row);
                Map rowDataMap = epbTableModel.getColumnToValueMapping(modelIndex);
                
                // Rows with a positive confirmed quantity are highlighted
                BigDecimal culDefault = rowDataMap.get("COM_UOM_QTY") == null ? BigDecimal.ZERO
                        : new BigDecimal(rowDataMap.get("COM_UOM_QTY").toString().replaceAll(",", ""));
                if (culDefault.compareTo(BigDecimal.ZERO) <=  0){
                    return renderedComp;
                }
                
                // Assumes the delegate renders with a JLabel. Any other component type fails the
                // cast and falls through to the plain rendering at the end.
                JLabel lblRendered = (JLabel)renderedComp;
                lblRendered.setBackground(Color.YELLOW);
                
                return lblRendered;
            }catch (Throwable t){
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
            
            // Reached only after an exception. The cell is rendered again by the delegate alone,
            // with no highlight.
            return delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
        }
    }
    
    public JButton confirmButton;
    public CurrencyComboBox currIdComboBox;
    public JTextField daysBalance2TextField;
    public JTextField daysBalance3TextField;
    public JTextField daysBalance4TextField;
    public JTextField daysBalance5TextField;
    public JTextField daysBalance6TextField;
    public JTextField daysBalanceTextField;
    public JTextField daysIn2TextField;
    public JTextField daysIn3TextField;
    public JTextField daysIn4TextField;
    public JTextField daysIn5TextField;
    public JTextField daysIn6TextField;
    public JTextField daysInTextField;
    public JTextField daysOut2TextField;
    public JTextField daysOut3TextField;
    public JTextField daysOut4TextField;
    public JTextField daysOut5TextField;
    public JTextField daysOut6TextField;
    public JTextField daysOutTextField;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JTable extendedPurchasePriceBeanTable;
    public JTable invPoolTable;
    public JTable invPoolViewTable;
    public JTextField listPriceTextField;
    public JTextField netPriceTextField;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    private BindingGroup bindingGroup;
    
}
