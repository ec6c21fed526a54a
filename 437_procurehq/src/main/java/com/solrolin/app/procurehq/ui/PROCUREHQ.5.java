package com.solrolin.app.procurehq.ui;

import com.bririren.pst.entity.HqPoPoolLog;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.GetSuppInfo;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.jdesktop.beansbinding.BindingGroup;

public class PROCUREHQ extends JInternalFrame implements EpbApplication  {
 private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private final class StkmasTableSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            try {
                // Skips the intermediate events fired while the selection is still changing, so
                // the lookups below run once per completed selection.
                if(e.getValueIsAdjusting()) {
                    return;
                }

                EpbTableModel stkmasEpbTableModel = (EpbTableModel)stkmasTable.getModel();
                EpbTableModel hqPoPoolLogEpbTableModel = (EpbTableModel)hqPoPoolLogTable.getModel();

                int modelIndex = getModelIndex(stkmasTable);

                // Zero or several selected rows count as no selection: the picture, confirm button
                // and pool log grid are cleared so no stale detail stays visible.
                if(modelIndex == -1) {
                    loadPicture(null);
                    confirmButton.setEnabled(false);
                    hqPoPoolLogEpbTableModel.cleanUp();
                } else {
                    String orgId = applicationHomeVariable.getHomeOrgId();
                    String locId = applicationHomeVariable.getHomeLocId();
                    Date today = new Date();

                    Map<String, Object> stkmasColumnToValueMapping = stkmasEpbTableModel.getColumnToValueMapping(modelIndex);

                    // STK_ID may be missing from the row; getStkmas returns null for a null or
                    // empty id.
                    String stkId = stkmasColumnToValueMapping.get("STK_ID") == null ? null : (String)stkmasColumnToValueMapping.get("STK_ID");

                    Stkmas stkmas = getStkmas(stkId);

                    // Asks for supplier pricing for this stock item today, at unit values of 1 for
                    // the three decimal arguments.
                    SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(orgId, locId, today, stkId,
                                                                        new BigDecimal("1"), new BigDecimal("1"), new BigDecimal("1"),
							true);

                    // No supplier information means no supplier, zero prices and a "0%" discount
                    // in the home currency, so fields left over from the previous stock row are
                    // overwritten.
                    if(suppInfoBean == null) {
                        String currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                        BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, today);

                        componentBindingSource.setCurrId(currId);
                        componentBindingSource.setCurrRate(currRate);

                        componentBindingSource.setSuppId(null);
                        componentBindingSource.setSuppName(null);
                        componentBindingSource.setNetPrice(new BigDecimal("0"));
                        componentBindingSource.setDiscChr("0%");
                        componentBindingSource.setDiscNum(new BigDecimal("0"));
                        componentBindingSource.setListPrice(new BigDecimal("0"));
                        componentBindingSource.setPbCode(null);
                        componentBindingSource.setPbPrice(null);
                    } else {
                        // A supplier record without a currency falls back to the organisation's
                        // home currency, and the rate is always looked up for the currency
                        // actually used.
                        String currId = (suppInfoBean.getCurrId() == null || "".equals(suppInfoBean.getCurrId())) ? EpbCommonQueryUtility.getHomeCurrId(orgId) : suppInfoBean.getCurrId();
                        BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, today);

                        componentBindingSource.setCurrId(currId);
                        componentBindingSource.setCurrRate(currRate);
                        componentBindingSource.setSuppId(suppInfoBean.getSuppId());

                        Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppInfoBean.getSuppId(), orgId}));
                        if(supplier == null) {
                            componentBindingSource.setSuppName(null);
                        } else {
                            componentBindingSource.setSuppName(supplier.getName());
                        }
                        componentBindingSource.setNetPrice(suppInfoBean.getNetPrice());
                        componentBindingSource.setDiscChr(suppInfoBean.getDiscChr());
                        componentBindingSource.setDiscNum(suppInfoBean.getDiscNum());
                        // The list price is filled from the net price, not a separate list price,
                        // so both fields show the same value after a stock row is picked.
                        componentBindingSource.setListPrice(suppInfoBean.getNetPrice());
                        componentBindingSource.setPbCode(suppInfoBean.getPbCode());
                        componentBindingSource.setPbPrice(suppInfoBean.getPbPrice());
                    }

                    showDetail();
                    confirmButton.setEnabled(true);
                    // stkmas is null when the selected row has no STK_ID or no STKMAS record
                    // matches it; this call then throws, and the catch below shows the error after
                    // the detail grid and confirm button have already been updated.
                    loadPicture(stkmas.getStkId());
                    setupShopInfo();
                    EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
                }
            } catch(Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    private final class HqPoPoolLogTableSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            try {
                // Events fired while the selection is still changing are ignored, as in the stock
                // table listener.
                if(e.getValueIsAdjusting()) {
                    return;
                }

                EpbTableModel hqPoPoolLogEpbTableModel = (EpbTableModel)hqPoPoolLogTable.getModel();

                int modelIndex = getModelIndex(hqPoPoolLogTable);

                // With no single selected log row, the shown fields keep their current values.
                if(modelIndex == -1) {
                    return;
                }

                // Copies the chosen pool log line's supplier and pricing into the binding source
                // so the bound fields show that line instead of the default supplier.
                Map<String, Object> columnToValueMapping = hqPoPoolLogEpbTableModel.getColumnToValueMapping(modelIndex);

                String currId = columnToValueMapping.get("CURR_ID") == null ? null : (String)columnToValueMapping.get("CURR_ID");
                BigDecimal currRate = columnToValueMapping.get("CURR_RATE") == null ? null : (BigDecimal)columnToValueMapping.get("CURR_RATE");
                String suppId = columnToValueMapping.get("SUPP_ID") == null ? null : (String)columnToValueMapping.get("SUPP_ID");
                String suppName = columnToValueMapping.get("SUPP_NAME") == null ? null : (String)columnToValueMapping.get("SUPP_NAME");
                BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") == null ? null : (BigDecimal)columnToValueMapping.get("LIST_PRICE");
                String discChr = columnToValueMapping.get("DISC_CHR") == null ? null : (String)columnToValueMapping.get("DISC_CHR");
                BigDecimal discNum = columnToValueMapping.get("DISC_NUM") == null ? null : (BigDecimal)columnToValueMapping.get("DISC_NUM");
                BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? null : (BigDecimal)columnToValueMapping.get("NET_PRICE");
                String pbCode = columnToValueMapping.get("PB_CODE") == null ? null : (String)columnToValueMapping.get("PB_CODE");
                BigDecimal pbPrice = columnToValueMapping.get("PB_PRICE") == null ? null : (BigDecimal)columnToValueMapping.get("PB_PRICE");

                componentBindingSource.setCurrId(currId);
                componentBindingSource.setCurrRate(currRate);
                componentBindingSource.setSuppId(suppId);
                componentBindingSource.setSuppName(suppName);
                componentBindingSource.setNetPrice(netPrice);
                componentBindingSource.setDiscChr(discChr);
                componentBindingSource.setDiscNum(discNum);
                componentBindingSource.setListPrice(listPrice);
                componentBindingSource.setPbCode(pbCode);
                componentBindingSource.setPbPrice(pbPrice) ;
                // The binding target is refreshed only after every setter has run, so the fields
                // update together.
                EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
            } catch(Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    private final class SearchTextFieldKeyAdapter extends KeyAdapter {
        @Override
        public void keyPressed(KeyEvent e) {
            try {
                // Only the UP and DOWN arrows move the stock selection; every other key passes
                // through to the text field unchanged.
                if(e.getKeyCode() != KeyEvent.VK_UP && e.getKeyCode() != KeyEvent.VK_DOWN) {
                    return;
                }

                // An empty table would make the modulo below divide by zero, so nothing is done.
                if(stkmasTable.getRowCount() == 0) {
                    return;
                }

                // If every row is already selected, moving by one row has no defined start, so the
                // key press is ignored.
                if(stkmasTable.getRowCount() == stkmasTable.getSelectedRowCount()) {
                    return;
                }

                if(stkmasTable.getSelectedRowCount() == 0) {
                    // With no row selected, UP starts at the last row and DOWN starts at the
                    // first, so the first key press always lands on an end of the list.
                    int selectedRowIndex = (e.getKeyCode() == KeyEvent.VK_UP ? stkmasTable.getRowCount() - 1 : 0);
                    stkmasTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
                } else {
                    // Wraps around: from row 0, UP gives (0 - 1 + n) % n = n - 1, and from row n -
                    // 1, DOWN gives 0. Adding the row count first keeps the dividend non-negative,
                    // e.g. n = 5 and row 0 gives (0 - 1 + 5) % 5 = 4.
                    int selectedRowIndex = (stkmasTable.getSelectedRow() + (e.getKeyCode() == KeyEvent.VK_UP ? -1 : 1) + stkmasTable.getRowCount()) % stkmasTable.getRowCount();
                    stkmasTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
                }
            } catch(Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Returns the STKMAS record for the id, or null for a null or empty id, for no match, or after
     * an error has been logged and shown.
     */
    private Stkmas getStkmas(String stkId) {
        try {
            if(stkId == null || "".equals(stkId)) {
                return null;
            }

            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));

            if(stkmas == null) {
                return null;
            } else {
                return stkmas;
            }
        } catch(Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);

            return null;
        }
    }

    /**
     * Returns the model row of the only selected row, or -1 unless exactly one row is selected.
     * Converting the view index keeps the result right when the table is sorted or filtered.
     */
    private int getModelIndex(JTable jtable) {

        if(jtable.getSelectedRowCount() != 1) {
            return -1;
        }

        int rowIndex = jtable.getSelectedRow();
        int modelIndex = jtable.convertRowIndexToModel(rowIndex);

        return modelIndex;
    }

    /**
     * For every column of the source model, puts that column's value into the target map under the
     * same name; a column absent from the source map is copied as null.
     */
    private void tryToCopyColumnToValueMapping(EpbTableModel epbTableModel, Map<String, Object> columnToValueMapping, EpbTableModel epbTableModelTarge, Map<String, Object> columnToValueMappingTarge) {
        try {
            for(int i = 0; i < epbTableModel.getColumnCount(); i++) {
                String columnName = epbTableModel.getColumnName(i);
                columnToValueMappingTarge.put(columnName, columnToValueMapping.get(columnName));
            }
        } catch(Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reloads the pool log grid for the selected stock item. The grid is cleared first, so it
     * stays empty when there is no single selection or no STK_ID.
     */
    private void showDetail() {
        try {
            EpbTableModel stkmasEpbTableModel = (EpbTableModel)stkmasTable.getModel();
            EpbTableModel hqPoPoolLogEpbTableModel = (EpbTableModel)hqPoPoolLogTable.getModel();

            hqPoPoolLogEpbTableModel.cleanUp();

            int modelIndex = getModelIndex(stkmasTable);

            if(modelIndex == -1) {
                return;
            }

            Map<String, Object> stkmasColumnToValueMapping = stkmasEpbTableModel.getColumnToValueMapping(modelIndex);

            String stkId = stkmasColumnToValueMapping.get("STK_ID") == null ? null : (String)stkmasColumnToValueMapping.get("STK_ID");

            if(stkId == null) {
                return;
            }

            String sql = EpbApplicationUtility.getAssembledSqlForOracle("HQ_PO_POOL_LOG",
                                                                        new String[]{"SHOP_ID", "STK_ID", "NAME", "STK_QTY", "UOM_ID", "LIST_PRICE", "DISC_CHR", "DISC_NUM", "NET_PRICE", "SUPP_ID", "SUPP_NAME", "CURR_ID", "CURR_RATE", "LINE_TYPE", "MODEL", "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "REF_STK_ID", "ORG_ID", "LOC_ID", "EMP_ID", "USER_ID", "SITE_NUM", "REC_KEY_REF", "REC_KEY", "PB_CODE", "PB_PRICE", "SHOP_ID AS SHOP_NAME", "0.0 AS STD_COST", "0.0 AS RETAIL_LIST_PRICE", "NULL AS RETAIL_DISC_CHR", "0.0 AS RETAIL_DISC_NUM", "0.0 AS RETAIL_NET_PRICE"},
                                                                        new String[]{"ORG_ID", "STK_ID", "\bREC_KEY_REF IS NULL OR REC_KEY_REF = NULL"},
                                                                        new String[]{"=", "=", null},
                                                                        new Object[]{applicationHomeVariable.getHomeOrgId(), stkId, null},
                                                                        null,
                                                                        null,
                                                                        new String[]{"SHOP_ID"},
                                                                        new boolean[]{true});
            hqPoPoolLogEpbTableModel.query(sql);
        } catch(Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reloads the shop grid for the current shop type whenever a stock item is selected; the
     * quantity columns are placeholders of 0.0.
     */
    private void setupShopInfo() {
        try {
            EpbTableModel stkmasEpbTableModel = (EpbTableModel)stkmasTable.getModel();
            EpbTableModel invStoreAttrEpbTableModel = (EpbTableModel)invStoreAttrTable.getModel();

            invStoreAttrEpbTableModel.cleanUp();

            int modelIndex = getModelIndex(stkmasTable);

            if(modelIndex == -1) {
                return;
            }

            Map<String, Object> stkmasColumnToValueMapping = stkmasEpbTableModel.getColumnToValueMapping(modelIndex);

            String stkId = stkmasColumnToValueMapping.get("STK_ID") == null ? null : (String)stkmasColumnToValueMapping.get("STK_ID");

            if(stkId == null) {
                return;
            }

            String orgId = applicationHomeVariable.getHomeOrgId();
            String userId = applicationHomeVariable.getHomeUserId();
            // Single quotes are doubled because the organisation id and user id are written
            // directly into the SQL text, not passed as bound values.
            String quotedOrgId = orgId == null ? "" : orgId.replace("'", "''");
            String shopClause;
                    boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
                    // Admin users see every shop in the organisation; other users see only shops
                    // at their assigned locations or shops assigned to them directly.
                    if(isAdmin) {
                        shopClause = "\bORG_ID = '" + quotedOrgId + "'";
                    } else {
                        String viewShop = "SHOP_ID IN (SELECT A.SHOP_ID FROM POS_SHOP_MAS A,EP_USER_LOC B WHERE A.LOC_ID = B.LOC_ID AND B.USER_ID = '" + (userId == null ? "" : userId.replace("'", "''")) + "')"
                                          + " OR SHOP_ID IN (SELECT A.SHOP_ID FROM EP_USER_SHOP A WHERE A.USER_ID = '" + (userId == null ? "" : userId.replace("'", "''")) + "')";
                        // The leading backspace marks the clause as raw SQL in the same way as in
                        // showDetail.
                        shopClause = "\bORG_ID = '" + quotedOrgId + "' AND " + viewShop;
                    }
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POS_SHOP_MAS",
                                                                        new String[]{"SHOP_ID", "SHOP_NAME", "SHOPTYPE_ID", "0.0 AS ASSIGNED_QTY", "STORE_ID", "STORE_ID AS STORE_NAME", "0.0 AS STK_QTY", "0.0 AS ATP_QTY", "0.0 AS ATD_QTY", "0.0 AS PO_QTY", "0.0 AS PR_QTY", "0.0 AS WO_QTY", "0.0 AS TRN_QTY", "0.0 AS RES_QTY", "0.0 AS RESDO_QTY", "0.0 AS LOCATE_QTY", "0.0 AS BO_QTY", "0.0 AS TOTAL_IN_QTY", "0.0 AS TOTAL_SELL_QTY", "0.0 AS TOTAL_OTHERIN_QTY", "0.0 AS TOTAL_OTHEROUT_QTY", "ORG_ID", "LOC_ID"},
                                                                        new String[]{"SHOPTYPE_ID", shopClause},
                                                                        new String[]{"=", null},
                                                                        new Object[]{shoptypeIdTextField.getText(), null},
                                                                        null,
                                                                        null,
                                                                        new String[]{"SHOP_ID"},
                                                                        new boolean[]{true});
            invStoreAttrEpbTableModel.query(sql);
        } catch(Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Holds the values shown in the bound detail fields; both selection listeners write into it
     * and then refresh the binding group.
     */
    private HqPoPoolLog componentBindingSource;
    public JButton confirmButton;
    public JTable hqPoPoolLogTable;
    public JTable invStoreAttrTable;
    private BindingGroup bindingGroup;
    public JTextField shoptypeIdTextField;
    public JTable stkmasTable;


}
