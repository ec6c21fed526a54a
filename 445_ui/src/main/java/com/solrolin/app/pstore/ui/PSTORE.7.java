package com.solrolin.app.pstore.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PSTORE extends JInternalFrame implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private boolean isValueChange = true;
    public JCheckBox hisAutoCheckBox;
    public JTable historyTable;
    public JTextField procureIdTextField;
    public JTable prostoreStoreTable;
    public JTable prostorestkTable;
    public JCheckBox qtyAutoCheckBox;
    public JTable qtyTable;
    public JTextField totalOrderTextField;
    
    
    private void doPurgeLogButtonActionPerformed() {
        try {
            final EpMsg message = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "Are you sure to purge LOG?", "Confirm");
            final int decision = EpbSimpleMessenger.showSimpleConfirmation(this, message.getMsg(), message.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            } else {
                final String orgId = this.applicationHomeVariable.getHomeOrgId();
                final String procureId = procureIdTextField.getText();
                if (!EpbApplicationUtility.execute("DELETE FROM PROSTORE_LOG WHERE PROCURE_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{procureId, orgId}))) {
                    final EpMsg failedMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", "Failed to purge.", "");
                    EpbSimpleMessenger.showSimpleMessage(failedMsg.getMsg(), failedMsg.getMsgTitle());
                } else {
                    if (procureId != null && procureId.length() != 0) { // reflect in frontend
                        this.doQueryButtonActionPerformed();
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    private void doViewPlanButtonActionPerformed() {
        Connection adHocConnection = null;
        try {
            // validation
            final String procureId = procureIdTextField.getText();
            if (procureId == null || procureId.length() == 0) {
                return;
            }
            // confirmation & ask for setting
            adHocConnection = LocalPersistence.getNewConnection();
            adHocConnection.setAutoCommit(false);
            final ViewPlanDialog dialog = new ViewPlanDialog(procureId);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isGenerated() == false) {
                return;
            }
            // purge
            if (!EpbApplicationUtility.execute("DELETE FROM PROSTORE_LOG WHERE PROCURE_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{procureId, this.applicationHomeVariable.getHomeOrgId()}), adHocConnection)) {
                adHocConnection.rollback();
                return;
            }
            adHocConnection.commit();
            ((EpbTableModel) historyTable.getModel()).cleanUp();
            ((EpbTableModel) qtyTable.getModel()).cleanUp();
            ((EpbTableModel) prostoreStoreTable.getModel()).cleanUp();
            ((EpbTableModel) prostorestkTable.getModel()).cleanUp();
            procureIdTextField.setText(null);
            {
                String defProcureIdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFPROCUREID");
                if (defProcureIdSetting != null && defProcureIdSetting.length() != 0) {
                    procureIdTextField.setText(defProcureIdSetting);
                }
            }
            final Map<String,Object> parameters = new HashMap<String,Object>();
            parameters.put("REC_KEY", null);
            parameters.put("EDITABLE", null);
            EpbApplicationUtility.callEpbApplication("PROCURELOG", parameters, this.applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            LocalPersistence.rollbackConnection(adHocConnection);
        } finally {
            LocalPersistence.closeConnection(adHocConnection);
        }
    }
    
    
    private void doViewTrnPlanButtonActionPerformed() {
        Connection adHocConnection = null;
        try {
            // validation
            final String procureId = procureIdTextField.getText();
            if (procureId == null || procureId.length() == 0) {
                return;
            }
            // confirmation & ask for setting
            adHocConnection = LocalPersistence.getNewConnection();
            adHocConnection.setAutoCommit(false);
            final ViewTrnPlanDialog dialog = new ViewTrnPlanDialog(procureId);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isGenerated() == false) {
                return;
            }
            // purge
            if (!EpbApplicationUtility.execute("DELETE FROM PROSTORE_TRN_LOG WHERE PROCURE_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{procureId, this.applicationHomeVariable.getHomeOrgId()}), adHocConnection)) {
                adHocConnection.rollback();
                return;
            }
            adHocConnection.commit();
            final Map<String,Object> parameters = new HashMap<String,Object>();
            parameters.put("REC_KEY", null);
            parameters.put("EDITABLE", null);
            EpbApplicationUtility.callEpbApplication("PROCURELOG", parameters, this.applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            LocalPersistence.rollbackConnection(adHocConnection);
        } finally {
            LocalPersistence.closeConnection(adHocConnection);
        }
    }
    
    
    private void doAdjust() {
        final EpMsg message = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_3", "Are you sure to do Inter Store Adjust?", "Confirm");
        final int decision = EpbSimpleMessenger.showSimpleConfirmation(this, message.getMsg(), message.getMsgTitle(), JOptionPane.YES_NO_OPTION);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        final ReturnValueManager result = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), "1", "NULL", this.applicationHomeVariable.getHomeUserId(), "PSTORE", "ACTION", "ADJUST", null, null, null);

        if (result == null) {
            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
        } else {
            if (!"OK".equals(result.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(result));
            }
        }
    }




    private final class ProstorestkTableListSelectionListener implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent e) {
            try {
                if (e.getValueIsAdjusting()) {
                    return;
                }
                if (!isValueChange) {
                    return;
                }
                PSTORE.this.loadPicture(null);
                final EpbTableModel stkTableModel = (EpbTableModel) PSTORE.this.prostorestkTable.getModel();
                final EpbTableModel storeTableModel = (EpbTableModel) PSTORE.this.prostoreStoreTable.getModel();
                storeTableModel.cleanUp();
                totalOrderTextField.setText(null);
                // get the information from the selected row
                final int modelIndex = PSTORE.this.getModelIndex(PSTORE.this.prostorestkTable);
                if (modelIndex < 0 || modelIndex >= stkTableModel.getRowCount()) {
                    return;
                }
                final Map<String,Object> prostorestkMap = stkTableModel.getColumnToValueMapping(modelIndex);
                // single quotes are doubled because the values are placed inside SQL string literals
                final String orgId = applicationHomeVariable.getHomeOrgId() == null ? null : applicationHomeVariable.getHomeOrgId().replace("'", "''");
                final String procureId = prostorestkMap.get("PROCURE_ID") == null ? "" : prostorestkMap.get("PROCURE_ID").toString().replace("'", "''");
                final String stkId = prostorestkMap.get("STK_ID") == null ? "" : prostorestkMap.get("STK_ID").toString().replace("'", "''");
                final String stkattr1 = prostorestkMap.get("STKATTR1") == null ? "" : prostorestkMap.get("STKATTR1").toString().replace("'", "''");
                final String stkattr2 = prostorestkMap.get("STKATTR2") == null ? "" : prostorestkMap.get("STKATTR2").toString().replace("'", "''");
                final String stkattr3 = prostorestkMap.get("STKATTR3") == null ? "" : prostorestkMap.get("STKATTR3").toString().replace("'", "''");
                final String stkattr4 = prostorestkMap.get("STKATTR4") == null ? "" : prostorestkMap.get("STKATTR4").toString().replace("'", "''");
                final String stkattr5 = prostorestkMap.get("STKATTR5") == null ? "" : prostorestkMap.get("STKATTR5").toString().replace("'", "''");
                final String suppId = prostorestkMap.get("SUPP_ID") == null ? "" : prostorestkMap.get("SUPP_ID").toString().replace("'", "''");
                final String currId = prostorestkMap.get("CURR_ID") == null ? "" : prostorestkMap.get("CURR_ID").toString().replace("'", "''");
                final BigDecimal netPrice = prostorestkMap.get("NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(prostorestkMap.get("NET_PRICE").toString().replaceAll(",", ""));
                // load prostoreStoreTable with data
                final String sql;
                {
                    final String fromSql =
                        "SELECT STORE_ID, STORE_ID AS STORE_NAME, 0.0 AS ORDER_QTY, (EP_MISC.get_onhand_qty(ORG_ID, STORE_ID, '" +
                                stkId + "', '" + stkattr1 + "', '" + stkattr2 + "', '" + stkattr3 + "', '" + stkattr4 +  "', '" + stkattr5 +
                                "')) AS STK_QTY, 0.0 AS ATP_QTY, 0.0 AS ATD_QTY, " +
                                "0.0 AS RES_QTY, 0.0 AS RESDO_QTY, 0.0 AS PO_QTY, 0.0 AS PO_ALLOCATE_QTY, 0.0 AS LOCATE_QTY, 0.0 AS TRN_QTY, 0.0 AS BO_QTY, 0.0 AS DAY30_SOLD_QTY, " +
                                "0.0 AS DAY60_SOLD_QTY, 0.0 AS DAY90_SOLD_QTY, 0.0 AS DAY120_SOLD_QTY, 0.0 AS DAY180_SOLD_QTY, " +
                                "'" + stkId + "' AS STK_ID, '" + stkattr1 + "' AS STKATTR1, '" + stkattr2 + "' AS STKATTR2, '"
                                + stkattr3 + "' AS STKATTR3, '" + stkattr4 + "' AS STKATTR4 , '" + stkattr5 + "' AS STKATTR5, " +
                                "'" + suppId + "' AS SUPP_ID, '" + currId + "' AS CURR_ID, " + netPrice + " AS NET_PRICE, NULL AS REC_KEY, " +
                                "'" + procureId + "' AS PROCURE_ID, ORG_ID, NULL AS AVG_SOLD_MTH, NULL AS MTH_TO_CLEAR, NULL AS MOQ," +
                                "NULL AS SUGGEST_ORDER_QTY, NULL AS AVG_SOLD_DAY, NULL AS DAY_TO_CLEAR, NULL AS MIN_LEVEL, NULL AS FIRST_IN_DATE, NULL AS FIRST_SOLD_DATE, NULL AS FORECAST_7DAY_SALES, NULL AS FORECAST_14DAY_SALES, NULL AS EXCESS_QTY, NULL AS SUGGEST_TRN_IN_QTY, NULL AS SUGGEST_TRN_OUT_QTY " +
                                "FROM PROSTOREMAS_STORE WHERE PROCURE_ID = '" + procureId + "' AND ORG_ID = '" + orgId + "' " +
                                "AND STORE_ID NOT IN (SELECT STORE_ID FROM PROSTORE_STORE " +
                                "WHERE STK_ID = '" + stkId + "' AND PROCURE_ID = '" + procureId + "' AND ORG_ID = '" + orgId + "' " +
                                (stkattr1 == null || stkattr1.length() == 0 ? "" : "AND STKATTR1 = '" + stkattr1 + "' ") +
                                (stkattr2 == null || stkattr2.length() == 0 ? "" : "AND STKATTR2 = '" + stkattr2 + "' ") +
                                (stkattr3 == null || stkattr3.length() == 0 ? "" : "AND STKATTR3 = '" + stkattr3 + "' ") +
                                (stkattr4 == null || stkattr4.length() == 0 ? "" : "AND STKATTR4 = '" + stkattr4 + "' ") +
                                (stkattr5 == null || stkattr5.length() == 0 ? "" : "AND STKATTR5 = '" + stkattr5 + "' ") +
                                ")";
                    final String subSql =
                        "SELECT STORE_ID, STORE_ID AS STORE_NAME, 0.0 AS ORDER_QTY, (EP_MISC.get_onhand_qty(ORG_ID, STORE_ID, STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5)) AS STK_QTY, ATP_QTY, ATD_QTY, RES_QTY, RESDO_QTY, PO_QTY, PO_ALLOCATE_QTY, LOCATE_QTY, TRN_QTY, BO_QTY, DAY30_SOLD_QTY, DAY60_SOLD_QTY, DAY90_SOLD_QTY, DAY120_SOLD_QTY, DAY180_SOLD_QTY, STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5, '" +
                                (suppId == null ? "" : suppId) + "' AS SUPP_ID, '" + (currId == null ? "" : currId) + "' AS CURR_ID, " + netPrice + " AS NET_PRICE, REC_KEY, PROCURE_ID, ORG_ID, AVG_SOLD_MTH, MTH_TO_CLEAR, MOQ, " +
                                "SUGGEST_ORDER_QTY, AVG_SOLD_DAY, DAY_TO_CLEAR, MIN_LEVEL, FIRST_IN_DATE, FIRST_SOLD_DATE, FORECAST_7DAY_SALES, FORECAST_14DAY_SALES, EXCESS_QTY, SUGGEST_TRN_IN_QTY, SUGGEST_TRN_OUT_QTY " +
                                "FROM PROSTORE_STORE " +
                                "WHERE STK_ID = '" + stkId + "' AND PROCURE_ID = '" + procureId + "' AND ORG_ID = '" + orgId + "' " +
                                (stkattr1 == null || stkattr1.length() == 0 ? "" : "AND STKATTR1 = '" + stkattr1 + "' ") +
                                (stkattr2 == null || stkattr2.length() == 0 ? "" : "AND STKATTR2 = '" + stkattr2 + "' ") +
                                (stkattr3 == null || stkattr3.length() == 0 ? "" : "AND STKATTR3 = '" + stkattr3 + "' ") +
                                (stkattr4 == null || stkattr4.length() == 0 ? "" : "AND STKATTR4 = '" + stkattr4 + "' ") +
                                (stkattr5 == null || stkattr5.length() == 0 ? "" : "AND STKATTR5 = '" + stkattr5 + "' ") ;

                   sql =
                        "SELECT STORE_ID, STORE_ID AS STORE_NAME, ORDER_QTY, STK_QTY, ATP_QTY, ATD_QTY, RES_QTY, RESDO_QTY, PO_QTY, PO_ALLOCATE_QTY, LOCATE_QTY, TRN_QTY, BO_QTY, DAY30_SOLD_QTY, DAY60_SOLD_QTY, DAY90_SOLD_QTY, DAY120_SOLD_QTY, DAY180_SOLD_QTY, STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5, SUPP_ID, CURR_ID, NET_PRICE, REC_KEY, PROCURE_ID, ORG_ID,AVG_SOLD_MTH, MTH_TO_CLEAR, MOQ, SUGGEST_ORDER_QTY, AVG_SOLD_DAY, DAY_TO_CLEAR, MIN_LEVEL, FIRST_IN_DATE, FIRST_SOLD_DATE, FORECAST_7DAY_SALES, FORECAST_14DAY_SALES, EXCESS_QTY, SUGGEST_TRN_IN_QTY, SUGGEST_TRN_OUT_QTY FROM " +
                        "(" + fromSql + " UNION ALL " + subSql + ") " +
                        "ORDER BY STORE_ID ASC";
                }
                System.out.println("----sql:"+sql);
                storeTableModel.query(sql);
                // auto-refresh
                {
                    if (hisAutoCheckBox.isSelected()) {
                        PSTORE.this.refreshHistory();
                    }
                    if (qtyAutoCheckBox.isSelected()) {
                        PSTORE.this.refreshQty();
                    }
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
    
    
}
