package com.solrolin.app.stkqtyy.ui;

import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.stkqtyy.internal.StkqtyyFunction;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.jdesktop.swingx.JXTaskPane;

public class STKQTYY extends JInternalFrame implements EpbApplication {

    /**
     * Holds the detail rows the summary table is built from and the attribute matrix reads from.
     */
    private final JTable cachedJTable = new JTable();
    /**
     * Stock id used to look up the stock master when a summary row is clicked.
     */
    private String queryStkId;
    public AttributeMatrixPanel attributeMatrixPanel;
    public JXTaskPane attributeTaskPane;
    public JTable invStoreAttrSumTable;

    private final class InvStoreAttrSumTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            try {
                // A popup trigger is left to the context menu handling.
                if (e.isPopupTrigger() || e.getClickCount() < 1) {
                    return;
                } else if (invStoreAttrSumTable.rowAtPoint(e.getPoint()) != invStoreAttrSumTable.getSelectedRow()) {
                    return;
                }
                int modelIndex = getModelIndex(invStoreAttrSumTable);
                // With nothing selected the matrix is cleared and folded away instead of showing
                // data for a previous row.
                if (modelIndex == -1) {
                    attributeTaskPane.setCollapsed(true);
                    attributeMatrixPanel.setupAttributeMatrix(null, null);
                    return;
                } else {
                    // Every row is matched against queryStkId, so the matrix always shows the item
                    // being queried, whichever row was clicked.
                    Stkmas stkmas = getStkmas(queryStkId);
                    // Without a stock master there is no attribute layout for the matrix, so the
                    // click does nothing.
                    if (stkmas == null) {
                        return;
                    } else {
                        List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = new ArrayList<>();
                        //get selected stkId
                        int tmpStkqtyModelIndex = getModelIndex(invStoreAttrSumTable);
                        if (tmpStkqtyModelIndex == -1) {
                            return;
                        }
                        //get attr
                        Map<String, Object> columnToValueMapping = ((EpbTableModel) invStoreAttrSumTable.getModel()).getColumnToValueMapping(tmpStkqtyModelIndex);
                        String storeId = null;
                        // A missing STORE_ID becomes "" rather than null, so the equals test
                        // against the cache rows below cannot throw on it.
                        storeId = columnToValueMapping.get("STORE_ID") == null ? "" : columnToValueMapping.get("STORE_ID").toString();
                        String stkId;
                        stkId = stkmas.getStkId();
                        int indexColumn = invStoreAttrSumTable.getSelectedColumn();
                        int modelIndexcolumn = invStoreAttrSumTable.convertColumnIndexToModel(indexColumn);
                        String columnName = getColumnName((EpbTableModel) invStoreAttrSumTable.getModel(), modelIndexcolumn);
                        //get attr quantity for all stkIds
                        EpbTableModel epbTableModelCache = (EpbTableModel) cachedJTable.getModel();
                        if (epbTableModelCache.getRowCount() > 0) {
                            for (int i = 0; i < epbTableModelCache.getRowCount(); i++) {
                                columnToValueMapping = epbTableModelCache.getColumnToValueMapping(i);
                                // Matching needs both the stock id of the queried item and the
                                // store of the clicked summary row.
                                String stkIdCache = columnToValueMapping.get("STK_ID") + "";
                                String storeIdCache = columnToValueMapping.get("STORE_ID") + "";

                                // Cache values are stringified with + "", so a null STK_ID or
                                // STORE_ID becomes the text "null" and never matches. The selected
                                // row's missing STORE_ID is turned into "" instead, so a null
                                // store on both sides also never matches.
                                if (stkIdCache.equals(stkId) && storeIdCache.equals(storeId)) {
                                    //found
                                    String stkattr1 = columnToValueMapping.get("STKATTR1") + "";
                                    String stkattr2 = columnToValueMapping.get("STKATTR2") + "";
                                    String stkattr3 = columnToValueMapping.get("STKATTR3") + "";
                                    String stkattr4 = columnToValueMapping.get("STKATTR4") + "";
                                    String stkattr5 = columnToValueMapping.get("STKATTR5") + "";
                                    BigDecimal onhandQty;
                                    if (columnName != null && !"".equals(columnName)) {
                                        //normal quantity 
                                        if ("STK_QTY".equals(columnName)) {
                                            // Every quantity column follows the same rule: null or
                                            // empty text counts as zero, and any other text must
                                            // parse as a BigDecimal or the click ends in the catch
                                            // block below.
                                            onhandQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("STK_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString());
                                            //atp 
                                        } else if ("ATP_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("ATP_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("ATP_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("ATP_QTY").toString());
                                            //atd
                                        } else if ("ATD_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("ATD_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("ATD_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("ATD_QTY").toString());
                                        } else if ("RES_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("RES_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("RES_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("RES_QTY").toString());
                                        } else if ("RESDO_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("RESDO_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("RESDO_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("RESDO_QTY").toString());
                                        } else if ("LOCATE_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("LOCATE_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("LOCATE_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("LOCATE_QTY").toString());
                                        } else if ("BO_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("BO_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("BO_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("BO_QTY").toString());
                                        } else if ("PO_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("PO_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("PO_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PO_QTY").toString());
                                        } else if ("PR_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("PR_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("PR_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PR_QTY").toString());
                                        } else if ("WO_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("WO_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("WO_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("WO_QTY").toString());
                                        } else if ("TRN_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("TRN_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("TRN_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TRN_QTY").toString());
                                        } else if ("TOTAL_IN_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("TOTAL_IN_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("TOTAL_IN_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TOTAL_IN_QTY").toString());
                                        } else if ("TOTAL_SELL_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("TOTAL_SELL_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("TOTAL_SELL_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TOTAL_SELL_QTY").toString());
                                        } else if ("TOTAL_OTHERIN_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("TOTAL_OTHERIN_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("TOTAL_OTHERIN_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TOTAL_OTHERIN_QTY").toString());
                                        } else if ("TOTAL_OTHEROUT_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("TOTAL_OTHEROUT_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("TOTAL_OTHEROUT_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TOTAL_OTHEROUT_QTY").toString());
                                        } else if ("IQC_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("IQC_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("IQC_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("IQC_QTY").toString());
                                        } else if ("SS_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("SS_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("SS_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("SS_QTY").toString());
                                        } else if ("PICK_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("PICK_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("PICK_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PICK_QTY").toString());
                                        } else if ("GR_ALLOCATE_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("GR_ALLOCATE_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("GR_ALLOCATE_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("GR_ALLOCATE_QTY").toString());
                                        } else if ("PO_ALLOCATE_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("PO_ALLOCATE_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("PO_ALLOCATE_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PO_ALLOCATE_QTY").toString());
                                        } else if ("SS_ALLOCATE_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("SS_ALLOCATE_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("SS_ALLOCATE_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("SS_ALLOCATE_QTY").toString());
                                        } else {
                                            onhandQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("STK_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString());
                                        }
                                    } else {
                                        onhandQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("STK_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString());
                                    }
                                    AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean = new AttributeMatrixPanel.AttributeMatrixBean();
                                    attributeMatrixBean.setStkattr1(stkattr1);
                                    attributeMatrixBean.setStkattr2(stkattr2);
                                    attributeMatrixBean.setStkattr3(stkattr3);
                                    attributeMatrixBean.setStkattr4(stkattr4);
                                    attributeMatrixBean.setStkattr5(stkattr5);
                                    // Only the integer part is kept: toBigInteger drops the
                                    // fraction without rounding, so 12.75 becomes 12 and -3.9
                                    // becomes -3, and the result must fit in an int or parsing
                                    // throws.
                                    attributeMatrixBean.setQuantity(new Integer(onhandQty.toBigInteger().toString()));
                                    attributeMatrixBeans.add(attributeMatrixBean);
                                }
                            }
                            // No matching cache rows means there is nothing to lay out, so the
                            // pane is folded and the matrix reset.
                            if (attributeMatrixBeans == null || attributeMatrixBeans.isEmpty()) {
                                attributeTaskPane.setCollapsed(true);
                                attributeMatrixPanel.setupAttributeMatrix(null, null);
                            } else {//set attribue Matrix
                                attributeMatrixPanel.setupAttributeMatrix(stkmas, attributeMatrixBeans);
                                // The pane is opened only when the item defines a first or second
                                // attribute; otherwise the matrix is filled but the pane keeps its
                                // current state.
                                if ((stkmas.getStkattr1Id() != null && stkmas.getStkattr1Id().length() != 0) || (stkmas.getStkattr2Id() != null && stkmas.getStkattr2Id().length() != 0)) {
                                    attributeTaskPane.setCollapsed(false);
                                }

                            }
                        } else {
                            attributeTaskPane.setCollapsed(true);
                        }
                        // Runs after the matrix is set up in every branch that reaches this point,
                        // including the empty-cache one.
                        refreshStkqty();
                    }
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }

    /**
     * Keeps the summary table derived from the cached detail table each time the cache finishes
     * loading.
     */
    private final class JTableCacheTableDataModelListener extends DataModelAdapter {

        @Override
        public void dataModelWorkDone(DataModelEvent event) {
            try {
                //synch JtableChache and invItemAttrSum
                EpbTableModel epbTableModel = (EpbTableModel) invStoreAttrSumTable.getModel();
                // Metadata is read before cleanUp so the rebuilt model keeps the same columns.
                ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                // The summary rows are computed from the cache before the summary model is
                // cleared.
                Vector<Vector> DataVectors = StkqtyyFunction.getInvStoreAttrDataVector(cachedJTable, invStoreAttrSumTable);
                epbTableModel.cleanUp();
                epbTableModel.restore(metaData, DataVectors);
                // Totals are recalculated only after the new rows are restored, so they reflect
                // the fresh data.
                calculateTotals();
                // Selecting the first row gives the user a starting point; an empty result leaves
                // no selection.
                if (epbTableModel.getRowCount() > 0) {
                    invStoreAttrSumTable.getSelectionModel().setSelectionInterval(0, 0);
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }

        @Override
        public void dataModelWorkCancelled(DataModelEvent event) {
            // Cancelling a load is handled the same way as starting one.
            enableEditing(false);
        }

        @Override
        public void dataModelWorkStarted(DataModelEvent event) {
            enableEditing(false);
        }

        private void enableEditing(boolean enable) {
        }
    }

    /**
     * Colours quantity cells by sign: green above zero, yellow below zero, and the default look at
     * exactly zero.
     */
    private final class Stkqty2TableCellRenderer extends EpbTableCellRenderer {

        public Stkqty2TableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            // The shared label must be opaque, or its background colour would not be painted.
            coloredLabel.setOpaque(true);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // The first row and the first column are always drawn with the default look.
                if (row == 0 || column == 0) {
                    return defaultComponent;
                }
                // Selected cells keep the selection colours so the highlight stays visible.
                if (isSelected) {
                    return defaultComponent;
                }
                if (!(defaultComponent instanceof JLabel)) {
                    return defaultComponent;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                // View indexes are converted to the model because sorting or moving columns can
                // reorder the view.
                int rowModelIndex = table.convertRowIndexToModel(row);
                // Out-of-range indexes can occur while the model is being rebuilt, so they fall
                // back to the default look.
                if (rowModelIndex < 0 || rowModelIndex >= epbTableModel.getRowCount()) {
                    return defaultComponent;
                }
                if (column >= epbTableModel.getColumnCount()) {
                    return defaultComponent;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null) {
                    return defaultComponent;
                }
                int modelIndexColumn = table.convertColumnIndexToModel(column);
                String columnName = getColumnName(epbTableModel, modelIndexColumn);
                // positive quantities are shown green, negative ones yellow
                if (columnName != null && (columnName.equals("DUE_DATE") || columnName.equals("STK_QTY") || columnName.equals("BAL_QTY"))) {
                    if (columnName.equals("STK_QTY")) {

                        BigDecimal stkQty;
                        // The value is cast straight to BigDecimal; a value of another type throws
                        // and the catch block falls back to the default look.
                        stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("STK_QTY");

                        if (stkQty.compareTo(BigDecimal.ZERO) == 0) {
                            return defaultComponent;
                        } else if (stkQty.compareTo(BigDecimal.ZERO) > 0) {
                            // The default label's text, font, border and alignment are copied so
                            // that only the background differs.
                            JLabel defaultLabel = (JLabel) defaultComponent;
                            coloredLabel.setText(defaultLabel.getText());
                            coloredLabel.setForeground(defaultLabel.getForeground());
                            coloredLabel.setBorder(defaultLabel.getBorder());
                            coloredLabel.setBackground(colorGreen);
                            coloredLabel.setFont(defaultLabel.getFont());
                            coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                            return coloredLabel;
                        } else {
                            JLabel defaultLabel = (JLabel) defaultComponent;
                            coloredLabel.setText(defaultLabel.getText());
                            coloredLabel.setForeground(defaultLabel.getForeground());
                            coloredLabel.setBorder(defaultLabel.getBorder());
                            coloredLabel.setBackground(colorYellow);
                            coloredLabel.setFont(defaultLabel.getFont());
                            coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                            return coloredLabel;
                        }
                    } else {
                        BigDecimal balQty;
                        balQty = columnToValueMapping.get("BAL_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("BAL_QTY");

                        if (balQty.compareTo(BigDecimal.ZERO) == 0) {
                            return defaultComponent;
                        } else if (balQty.compareTo(BigDecimal.ZERO) > 0) {
                            JLabel defaultLabel = (JLabel) defaultComponent;
                            coloredLabel.setText(defaultLabel.getText());
                            coloredLabel.setForeground(defaultLabel.getForeground());
                            coloredLabel.setBorder(defaultLabel.getBorder());
                            coloredLabel.setBackground(colorGreen);
                            coloredLabel.setFont(defaultLabel.getFont());
                            coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                            return coloredLabel;
                        } else {
                            JLabel defaultLabel = (JLabel) defaultComponent;
                            coloredLabel.setText(defaultLabel.getText());
                            coloredLabel.setForeground(defaultLabel.getForeground());
                            coloredLabel.setBorder(defaultLabel.getBorder());
                            coloredLabel.setBackground(colorYellow);
                            coloredLabel.setFont(defaultLabel.getFont());
                            coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                            return coloredLabel;
                        }
                    }
                } else {
                    return defaultComponent;
                }
            } catch (Throwable t) {
                // Rendering never fails: any error still returns the default component.
                System.out.println("----throwable:" + t.getMessage());

                return defaultComponent;
            }
        }
        /**
         * One label is reused for every coloured cell, which works because Swing paints one cell
         * at a time on the event thread.
         */
        private final JLabel coloredLabel = new JLabel();
        private final Color colorYellow = Color.YELLOW;
        private final Color colorGreen = Color.GREEN;
    }

}
