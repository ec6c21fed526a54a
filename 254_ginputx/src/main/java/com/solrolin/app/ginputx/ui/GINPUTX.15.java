package com.solrolin.app.ginputx.ui;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.ginputx.internal.LineBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTable;

public class GINPUTX extends JDialog implements EpbApplication {

    private String inputType;
    private final FilteringThread filteringThread = new FilteringThread();
    
    private LineBean componentBindingSourceLineBean;
    public JTable invStoreAttrSumTable;
    public JTable sellingPriceBeanTable;
    public JTable stkmasAltTable;
    public JTable stkmasRetTable;
    public JTable stkmasTable;
    public JCheckBox stkqtyAutoCheckBox;
    public AttributeMatrixPanel storeAttributeMatrixPanel;


    /**
     * Single-click handler for the store attribute summary table. It fills the attribute matrix
     * panel for the selected store row and the clicked column.
     */
    private final class InvStoreAttrSumTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            try {
                if (e.isPopupTrigger()) {
                    return;
                }

                if (e.getClickCount() < 1) {
                    return;
                }

                // Acts only when the click landed on the row that is already selected, so a click
                // on empty space or a stale row does nothing.
                if (invStoreAttrSumTable.rowAtPoint(e.getPoint()) != invStoreAttrSumTable.getSelectedRow()) {
                    return;
                }
                
                int modelIndex = getModelIndex(invStoreAttrSumTable);
                if(modelIndex == -1) {
                    // With no model row selected, the matrix panel is reset with nulls.
                    storeAttributeMatrixPanel.setupAttributeMatrix(null, null);
                    return;
                }
                // The stock master is looked up by the line bean's stock id, not by the clicked
                // row's STK_ID. If no record is found, nothing further happens.
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{componentBindingSourceLineBean.getStkId()}));

                if(stkmas != null) {
                    List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = new ArrayList<AttributeMatrixPanel.AttributeMatrixBean>();

                    Map<String, Object> columnToValueMapping;
                    // This repeats the lookup from just above, so a -1 here means the selection
                    // was lost in between.
                    int tmpStkqtyModelIndex = getModelIndex(invStoreAttrSumTable);
                    if(tmpStkqtyModelIndex != -1) {
                        columnToValueMapping = ((EpbTableModel) invStoreAttrSumTable.getModel()).getColumnToValueMapping(tmpStkqtyModelIndex);
                        // Missing STORE_ID or STK_ID become empty strings, so the matrix setup
                        // never receives null ids.
                        String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : columnToValueMapping.get("STORE_ID").toString();
                        String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();

                        int indexColumn = invStoreAttrSumTable.getSelectedColumn();
                        int modelIndexColumn = invStoreAttrSumTable.convertColumnIndexToModel(indexColumn);
                        // The clicked column is mapped to its model index, so the column name
                        // stays correct after the user reorders columns.
                        String columnName = getColumnName((EpbTableModel) invStoreAttrSumTable.getModel(), modelIndexColumn);

                        setupStoreAttributeMatrixPanel(stkmas, attributeMatrixBeans, stkId, storeId, columnName);


                        // Stock quantities are refreshed only when the auto checkbox is ticked,
                        // and only after the matrix has been set up.
                        if(stkqtyAutoCheckBox.isSelected()) {
                            refreshStkqty();
                        }
                    }

                    return;
                }
            } catch (Throwable err) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), err.getMessage(), err);
                EpbExceptionMessenger.showExceptionMessage(err);
            }
        }
    }

    /**
     * Lets the UP and DOWN arrow keys in the search field move a single-row selection through
     * stkmasTable. Any other key is ignored.
     */
    private final class SearchTextFieldKeyAdapter extends KeyAdapter {

        @Override
        public void keyPressed(KeyEvent e) {
            try {
                if (e.getKeyCode() != KeyEvent.VK_UP && e.getKeyCode() != KeyEvent.VK_DOWN) {
                    return;
                }
                // Selection is left alone while the filtering thread is still running, since the
                // table's rows may change underneath.
                if (filteringThread.isAlive()) {
                    return;
                }
                if (stkmasTable.getRowCount() == 0) {
                    return;
                }
                // When every row is already selected there is nowhere to move, so the key is
                // ignored.
                if (stkmasTable.getRowCount() == stkmasTable.getSelectedRowCount()) {
                    return;
                }
                if (stkmasTable.getSelectedRowCount() == 0) {
                    // With nothing selected, UP starts from the last row and DOWN from the first.
                    int selectedRowIndex = e.getKeyCode() == KeyEvent.VK_UP ? stkmasTable.getRowCount() - 1 : 0;
                    stkmasTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
                } else {
                    // Wraps around both ends: adding the row count before the modulo keeps the
                    // result non-negative. With 5 rows, UP from row 0 gives (0 - 1 + 5) % 5 = 4,
                    // and DOWN from row 4 gives (4 + 1 + 5) % 5 = 0.
                    int selectedRowIndex = (stkmasTable.getSelectedRow() + (e.getKeyCode() == KeyEvent.VK_UP ? -1 : 1) + stkmasTable.getRowCount()) % stkmasTable.getRowCount();
                    stkmasTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
                }
            } catch (Throwable err) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), err.getMessage(), err);
                EpbExceptionMessenger.showExceptionMessage(err);
            }
        }


    }

    /**
     * Double-clicking a stock row adds it, provided the row passes validateInput. The add is
     * skipped when isAttributeApplicable returns true.
     */
    private final class StkmasTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            try {
                if (e.isPopupTrigger()) {
                    return;
                }
                if (e.getClickCount() < 2) {
                    return;
                }
                if (stkmasTable.rowAtPoint(e.getPoint()) != stkmasTable.getSelectedRow()) {
                    return;
                }
                int rowIndex = stkmasTable.getSelectedRow();
                // The view row is converted to a model row so the right record is read when the
                // table is sorted or filtered.
                int modelIndex = stkmasTable.convertRowIndexToModel(rowIndex);
                if (modelIndex == -1) {
                    return;
                }
                Map<String, Object> columnToValueMapping = ((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(modelIndex);

                if (!validateInput(columnToValueMapping)) {
                    return;
                }

                if (isAttributeApplicable(columnToValueMapping)) {
                    return;
                }

                doAddButtonActionPerformed();
            } catch (Throwable err) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), err.getMessage(), err);
                EpbExceptionMessenger.showExceptionMessage(err);
            }
        }
    }

    /**
     * Double-clicking a selling price row copies its pricing fields onto the current line bean,
     * according to inputType.
     */
    private final class SellingPriceBeanTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            try {
                if (e.isPopupTrigger()) {
                    return;
                }

                if (e.getClickCount() < 2) {
                    return;
                }

                if (sellingPriceBeanTable.rowAtPoint(e.getPoint()) != sellingPriceBeanTable.getSelectedRow()) {
                    return;
                }

                int modelIndex = getModelIndex(sellingPriceBeanTable);

                if (modelIndex == -1) {
                    return;
                }
                Map<String, Object> columnToValueMapping = ((EpbTableModel) sellingPriceBeanTable.getModel()).getColumnToValueMapping(
                        
                        
                        modelIndex);

                
                // Numeric cells may hold grouping commas, so they are stripped before parsing. For
                // example, "1,234.50" becomes 1234.50. A value that still does not parse throws,
                // and the catch below reports it.
                String listPrice = columnToValueMapping.get("LIST_PRICE") == null ? (null) : new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")).toString();
                String netPrice = columnToValueMapping.get("NET_PRICE") == null ? (null) : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")).toString();
                String discChr = columnToValueMapping.get("DISC_CHR") == null ? (null) : (String) columnToValueMapping.get("DISC_CHR");
                String discNum = columnToValueMapping.get("DISC_NUM") == null ? (null) : new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")).toString();
                // MIN_PRICE is kept as a BigDecimal, while the other amounts go through a String
                // and are parsed again when set.
                BigDecimal minPrice = columnToValueMapping.get("MIN_PRICE") == null ? (null) : new BigDecimal(columnToValueMapping.get("MIN_PRICE").toString().replaceAll(",", ""));
                String pbCode = columnToValueMapping.get("PB_CODE") == null ? (null) : (String) columnToValueMapping.get("PB_CODE");



                // Only SALES copies the minimum price. PURCHASE and INVENTORY set the same
                // remaining fields, and any other input type leaves the line bean unchanged.
                if ("SALES".equals(inputType)) {
                    componentBindingSourceLineBean.setMinPrice(minPrice);
                    componentBindingSourceLineBean.setDiscChr(discChr);
                    componentBindingSourceLineBean.setDiscNum(discNum == null ? (null) : new BigDecimal(discNum));
                    componentBindingSourceLineBean.setListPrice(listPrice == null ? (null) : new BigDecimal(listPrice));
                    componentBindingSourceLineBean.setNetPrice(netPrice == null ? (null) : new BigDecimal(netPrice));
                    componentBindingSourceLineBean.setPbCode(pbCode);
                    // The price-book price is taken from the list price.
                    componentBindingSourceLineBean.setPbPrice(listPrice == null ? (null) : new BigDecimal(listPrice));
                } else if ("PURCHASE".equals(inputType)) {
                    componentBindingSourceLineBean.setDiscChr(discChr);
                    componentBindingSourceLineBean.setDiscNum(discNum == null ? (null) : new BigDecimal(discNum));
                    componentBindingSourceLineBean.setListPrice(listPrice == null ? (null) : new BigDecimal(listPrice));
                    componentBindingSourceLineBean.setNetPrice(netPrice == null ? (null) : new BigDecimal(netPrice));
                    componentBindingSourceLineBean.setPbCode(pbCode);
                    componentBindingSourceLineBean.setPbPrice(listPrice == null ? (null) : new BigDecimal(listPrice));
                } else if ("INVENTORY".equals(inputType)) {
                    componentBindingSourceLineBean.setDiscChr(discChr);
                    componentBindingSourceLineBean.setDiscNum(discNum == null ? (null) : new BigDecimal(discNum));
                    componentBindingSourceLineBean.setListPrice(listPrice == null ? (null) : new BigDecimal(listPrice));
                    componentBindingSourceLineBean.setNetPrice(netPrice == null ? (null) : new BigDecimal(netPrice));
                    componentBindingSourceLineBean.setPbCode(pbCode);
                    componentBindingSourceLineBean.setPbPrice(listPrice == null ? (null) : new BigDecimal(listPrice));
                }
            } catch (Throwable err) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), err.getMessage(), err);
                EpbExceptionMessenger.showExceptionMessage(err);
            }
        }

        /**
         * The popup check is made on both press and release because platforms differ in which
         * event reports isPopupTrigger.
         */
        @Override
        public void mousePressed(MouseEvent e) {
            if (e.isPopupTrigger()) {
                popupMenu(e);
            }
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            if (e.isPopupTrigger()) {
                popupMenu(e);
            }
        }

        private void popupMenu(MouseEvent e) {
            try {
                e.getPoint();
            } catch (Throwable err) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), err.getMessage(), err);
                EpbExceptionMessenger.showExceptionMessage(err);
            }
        }
    }

    /**
     * Clicking the STK_ID or STK_ID_ALT cell of the alternate-stock table shows that item's
     * picture. A click on any other column, or on an empty id, does nothing.
     */
    private final class StkmasAltTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            try {
                if (e.isPopupTrigger()) {
                    return;
                }

                if (e.getClickCount() < 1) {
                    return;
                }

                if (stkmasAltTable.rowAtPoint(e.getPoint()) != stkmasAltTable.getSelectedRow()) {
                    return;
                }

                int modelIndex = getModelIndex(stkmasAltTable);
                if (modelIndex != -1) {
                    Map<String, Object> columnToValueMapping = ((EpbTableModel) stkmasAltTable.getModel()).getColumnToValueMapping(modelIndex);

                    int indexColumn = stkmasAltTable.getSelectedColumn();
                    int modelIndexColumn = stkmasAltTable.convertColumnIndexToModel(indexColumn);
                    String columnName = getColumnName((EpbTableModel) stkmasAltTable.getModel(), modelIndexColumn);

                    // The column name is compared directly, so getColumnName must not return null
                    // for the clicked column.
                    if (columnName.equals("STK_ID")) {
                        String stkId = columnToValueMapping.get("STK_ID") == null ? ("") : ((String) columnToValueMapping.get("STK_ID"));
                        if (!stkId.equals("")) {
                            loadPicture(stkId);
                        }
                    } else if (columnName.equals("STK_ID_ALT")) {
                        String stkIdRet = columnToValueMapping.get("STK_ID_ALT") == null ? ("") : ((String) columnToValueMapping.get("STK_ID_ALT"));
                        if (!stkIdRet.equals("")) {
                            loadPicture(stkIdRet);
                        }
                    }
                }
            } catch (Throwable err) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), err.getMessage(), err);
                EpbExceptionMessenger.showExceptionMessage(err);
            }
        }
    }

    /**
     * Works the same way as the alternate-stock handler, but for STK_ID and STK_ID_RET in the
     * return-stock table.
     */
    private final class StkmasRetTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            try {
                if (e.isPopupTrigger()) {
                    return;
                }

                if (e.getClickCount() < 1) {
                    return;
                }

                if (stkmasRetTable.rowAtPoint(e.getPoint()) != stkmasRetTable.getSelectedRow()) {
                    return;
                }

                int modelIndex = getModelIndex(stkmasRetTable);
                if (modelIndex != -1) {
                    Map<String, Object> columnToValueMapping = ((EpbTableModel) stkmasRetTable.getModel()).getColumnToValueMapping(modelIndex);

                    int indexColumn = stkmasRetTable.getSelectedColumn();
                    int modelIndexColumn = stkmasRetTable.convertColumnIndexToModel(indexColumn);
                    String columnName = getColumnName((EpbTableModel) stkmasRetTable.getModel(), modelIndexColumn);

                    if (columnName.equals("STK_ID")) {
                        String stkId = columnToValueMapping.get("STK_ID") == null ? ("") : ((String) columnToValueMapping.get("STK_ID"));
                        if (!stkId.equals("")) {
                            loadPicture(stkId);
                        }
                    } else if (columnName.equals("STK_ID_RET")) {
                        String stkIdRet = columnToValueMapping.get("STK_ID_RET") == null ? ("") : ((String) columnToValueMapping.get("STK_ID_RET"));
                        if (!stkIdRet.equals("")) {
                            loadPicture(stkIdRet);
                        }
                    }
                }
            } catch (Throwable err) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), err.getMessage(), err);
                EpbExceptionMessenger.showExceptionMessage(err);
            }
        }
    }
}
