package com.solrolin.app.sast.ui;

import com.bririren.pst.entity.EpCart;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXTaskPane;

public class SAST extends javax.swing.JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final JTable jTableCache = new JTable();
    public JButton addButton;
    private EpCart componentBindingSourceEpCart;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JTable invStoreAttrSumTable;
    public JTextField listPriceTextField;
    public JTextField netPriceTextField;
    public JTable sellingPriceBeanTable;
    public JTable stkmasTable;
    public JCheckBox stkqtyAutoCheckBox;
    public JXTaskPane storeAttrTaskPane;
    public AttributeMatrixPanel storeAttributeMatrixPanel;

    private final class StkmasTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            try {
                // A double click on the selected row takes the same path as the add button, but
                // only after the row passes validateInput.
                if (e.isPopupTrigger() || e.getClickCount() < 2) {
                    return;
                }

                // A double click that lands off the selected row is ignored, so a row is never
                // added without first being selected.
                if (stkmasTable.rowAtPoint(e.getPoint()) != stkmasTable.getSelectedRow()) {
                    return;
                }

                int modelIndex = getModelIndex(stkmasTable);
                if (modelIndex == -1) {
                    return;
                }
                // The model must be an EpbTableModel, and the row comes from the model, not the
                // view, so sorting does not change which row is read.
                Map<String, Object> columnToValueMapping = ((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(modelIndex);

                if (!validateInput(columnToValueMapping)) {
                    return;
                }

                doAddButtonActionPerformed();
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    private final class SellingPriceBeanTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            try {
                if (e.isPopupTrigger() || e.getClickCount() < 2) {
                    return;
                }

                if (sellingPriceBeanTable.rowAtPoint(e.getPoint()) != sellingPriceBeanTable.getSelectedRow()) {
                    return;
                }

                int modelIndex = getModelIndex(sellingPriceBeanTable);
                if (modelIndex == -1) {
                    return;
                }
                Map<String, Object> columnToValueMapping = ((EpbTableModel) sellingPriceBeanTable.getModel()).getColumnToValueMapping(modelIndex);

                // Displayed values may contain thousands separators, which are stripped before
                // parsing, so "1,234.50" shows as "1234.50"; a null cell clears the field.
                listPriceTextField.setText(columnToValueMapping.get("LIST_PRICE") == null ? null :
                                new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")).toString());
                netPriceTextField.setText(columnToValueMapping.get("NET_PRICE") == null ? null :
                                new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")).toString());
                // DISC_CHR is cast straight to String, so a non-string value throws
                // ClassCastException, which is reported through the catch.
                discChrTextField.setText(columnToValueMapping.get("DISC_CHR") == null ? null :
                                (String) columnToValueMapping.get("DISC_CHR"));
                discNumTextField.setText(columnToValueMapping.get("DISC_NUM") == null ? null :
                                new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")).toString());
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        @Override
        public void mousePressed(MouseEvent e) {
            // Popup triggers are checked on both press and release because platforms differ on
            // which event carries the trigger.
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
                // Only reads the click point; no menu is built here.
                e.getPoint();

            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    
    private final class InvStoreAttrSumTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            try {
                // Any left click counts here, unlike the other tables, which need a double click.
                if (e.isPopupTrigger() || e.getClickCount() < 1) {
                    return;
                }

                // Ignores clicks that land outside the selected row, such as clicks on empty space
                // below the last row.
                if (invStoreAttrSumTable.rowAtPoint(e.getPoint()) != invStoreAttrSumTable.getSelectedRow()) {
                    return;
                }

                // With no row selected, getSelectedRow returns -1, and the earlier row check
                // returns early unless rowAtPoint also returned -1; -1 is returned unchanged by
                // convertRowIndexToModel.
                int modelIndex = invStoreAttrSumTable.convertRowIndexToModel(invStoreAttrSumTable.getSelectedRow());

                // An empty selection disables adding and clears the matrix.
                if (modelIndex == -1) {
                    addButton.setEnabled(false);
                    storeAttributeMatrixPanel.setupAttributeMatrix(null, null);
                    return;
                }

                // The stock record is looked up by the cart's stock id, not the clicked row's
                // STK_ID, and only among records with no organisation, the home organisation, or
                // that organisation's master organisation.
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                        Stkmas.class,
                        "SELECT * FROM STKMAS WHERE STK_ID = ? AND " + 
                        "(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                        Arrays.asList(componentBindingSourceEpCart.getStkId(),applicationHomeVariable.getHomeOrgId(),applicationHomeVariable.getHomeOrgId()));

                if(stkmas != null){

                    List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = new ArrayList<>();
                    // The row is resolved a second time through getModelIndex; only a valid index
                    // fills the matrix.
                    int tmpStkqtyModelIndex = getModelIndex(invStoreAttrSumTable);
                    if(tmpStkqtyModelIndex != -1){
                      Map<String, Object> columnToValueMapping = ((EpbTableModel) invStoreAttrSumTable.getModel()).getColumnToValueMapping(tmpStkqtyModelIndex);
                      String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : columnToValueMapping.get("STORE_ID").toString();
                      String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();
                 
                      // the selected column decides which quantity is shown in the matrix
                      int indexColumn = invStoreAttrSumTable.getSelectedColumn();
                      // Columns may be reordered in the view, so the selected view column is
                      // mapped to the model before its name is read.
                      int modelIndexColumn = invStoreAttrSumTable.convertColumnIndexToModel(indexColumn);
                      String columnName = getColumnName((EpbTableModel)invStoreAttrSumTable.getModel(), modelIndexColumn);

                      // jTableCache holds one row per stock, store and attribute combination; its
                      // model must be an EpbTableModel or the cast throws.
                      EpbTableModel epbTableModelCache = (EpbTableModel)jTableCache.getModel();

                      // When the cache is empty, the pane is only collapsed and the previous
                      // matrix stays in place.
                      if(epbTableModelCache.getRowCount() > 0){
                         for (int i = 0; i < epbTableModelCache.getRowCount(); i++) {
                             Map<String, Object> columnToValueMappingCache = epbTableModelCache.getColumnToValueMapping(i);

                             // Null values become the text "null" through string concatenation, so
                             // a cache row with a null STK_ID or STORE_ID never matches the table
                             // row, where null became "".
                             String stkIdCache = columnToValueMappingCache.get("STK_ID")+"";
                             String storeIdCache = columnToValueMappingCache.get ("STORE_ID")+"";

                             if(!stkIdCache.equals(stkId) || !storeIdCache.equals(storeId))
                                  continue;

                             // A missing attribute is handed to the matrix bean as the literal
                             // text "null", not as an empty string or null.
                             String stkattr1 =columnToValueMappingCache.get ("STKATTR1")+"";
                             String stkattr2 =columnToValueMappingCache.get ("STKATTR2")+"";
                             String stkattr3 =columnToValueMappingCache.get ("STKATTR3")+"";
                             String stkattr4 =columnToValueMappingCache.get ("STKATTR4")+"";
                             String stkattr5 =columnToValueMappingCache.get ("STKATTR5")+"";

                             BigDecimal onhandQty;

                             // A null or empty column name and the STK_QTY column both show stock
                             // quantity; any column not named below also falls back to STK_QTY in
                             // the final else branch.
                             if (columnName == null || "".equals(columnName) || "STK_QTY".equals(columnName))
                             {
                                // A missing or empty cell counts as zero; any other text must
                                // parse as a plain BigDecimal, because thousands separators are
                                // not stripped here, so "1,000" throws.
                                onhandQty = (Object)columnToValueMappingCache.get ("STK_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("STK_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("STK_QTY").toString ());
                             }
                             else if ("ATP_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("ATP_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("ATP_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("ATP_QTY").toString ());
                             }
                             else if ("ATD_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("ATD_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("ATD_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("ATD_QTY").toString ());
                             }
                             else if ("RES_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("RES_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("RES_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("RES_QTY").toString ());
                             }
                             else if ("RESDO_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("RESDO_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("RESDO_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("RESDO_QTY").toString ());
                             }
                             else if ("LOCATE_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("LOCATE_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("LOCATE_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("LOCATE_QTY").toString ());
                             }
                             else if ("BO_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("BO_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("BO_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("BO_QTY").toString ());
                             }
                             else if ("PO_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("PO_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("PO_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("PO_QTY").toString ());
                             }
                             else if ("PR_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("PR_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("PR_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("PR_QTY").toString ());
                             }
                             else if ("WO_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("WO_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("WO_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("WO_QTY").toString ());
                             }
                             else if ("TRN_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("TRN_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("TRN_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("TRN_QTY").toString ());
                             }
                             else if ("TOTAL_IN_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("TOTAL_IN_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("TOTAL_IN_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("TOTAL_IN_QTY").toString ());
                             }
                             else if ("TOTAL_SELL_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("TOTAL_SELL_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("TOTAL_SELL_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("TOTAL_SELL_QTY").toString ());
                             }
                             else if ("TOTAL_OTHERIN_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("TOTAL_OTHERIN_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("TOTAL_OTHERIN_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("TOTAL_OTHERIN_QTY").toString ());
                             }
                             else if ("TOTAL_OTHEROUT_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("TOTAL_OTHEROUT_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("TOTAL_OTHEROUT_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("TOTAL_OTHEROUT_QTY").toString ());
                             }
                             else if ("IQC_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("IQC_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("IQC_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("IQC_QTY").toString ());
                             }
                             else if ("SS_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("SS_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("SS_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("SS_QTY").toString ());
                             }
                             else if ("PICK_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("PICK_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("PICK_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("PICK_QTY").toString ());
                             }
                             else if ("GR_ALLOCATE_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("GR_ALLOCATE_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("GR_ALLOCATE_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("GR_ALLOCATE_QTY").toString ());
                             }
                             else {
                                onhandQty = (Object)columnToValueMappingCache.get ("STK_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("STK_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("STK_QTY").toString ());
                             }

                             AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean = new AttributeMatrixPanel.AttributeMatrixBean();
                             attributeMatrixBean.setStkattr1(stkattr1);
                             attributeMatrixBean.setStkattr2(stkattr2);
                             attributeMatrixBean.setStkattr3(stkattr3);
                             attributeMatrixBean.setStkattr4(stkattr4);
                             attributeMatrixBean.setStkattr5(stkattr5);
                             // Fractional quantities are truncated toward zero before being stored
                             // as an Integer, so 3.9 becomes 3 and -2.5 becomes -2; a value
                             // outside the int range throws NumberFormatException and lands in the
                             // catch below.
                             attributeMatrixBean.setQuantity(new Integer(onhandQty.toBigInteger().toString()));

                             attributeMatrixBeans.add(attributeMatrixBean);
                         }

                            // The matrix is filled only when at least one cache row matched this
                            // stock and store; otherwise the pane collapses and the matrix is
                            // cleared.
                            if(attributeMatrixBeans != null && ! attributeMatrixBeans.isEmpty()){
                                storeAttributeMatrixPanel.setupAttributeMatrix(stkmas,attributeMatrixBeans);
                                // The pane is expanded only when the stock defines a first or
                                // second attribute; without either, the matrix is filled but the
                                // pane keeps its current state.
                                if((stkmas.getStkattr1Id() != null && stkmas.getStkattr1Id().length() != 0 ) ||
                                   (stkmas.getStkattr2Id() != null && stkmas.getStkattr2Id().length() != 0 ))
                                {
                                    storeAttrTaskPane.setCollapsed(false);
                                }
                            }else{
                                storeAttrTaskPane.setCollapsed(true);
                                storeAttributeMatrixPanel.setupAttributeMatrix(null, null);
                            }
                         }else{
                            storeAttrTaskPane.setCollapsed(true);
                         }


                       // Runs only when the cart's stock record was found and the row resolved,
                       // and after the matrix has been rebuilt.
                       if(stkqtyAutoCheckBox.isSelected())
                          refreshStkqty();

                       }
                    }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

    }
    
}
