package com.solrolin.app.son.ui;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.Somas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

public class SON extends JInternalFrame implements EpbApplication, ActionListener {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private Somas componentBindingSource;
    
    public JTable solineInfoTable;
    public JTable solineSbomTable;
    public JTable solineTable;

    /**
     * Deletes or shrinks stock lines whose quantity cannot be met, after the user confirms.
     * Changes are written through a separate connection, then the document is refreshed and
     * flagged as modified.
     */
    private void doPurgeInsufficientQty() {
        try {
            boolean isUpdate = false;
            EpbTableModel solineEpbTableModel = (EpbTableModel) solineTable.getModel();
            InfoTableModel infoTableModel = (InfoTableModel) solineInfoTable.getModel();
            int rowNum = solineEpbTableModel.getRowCount();
            String purgeTypeSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PURGETYPE");
            // When no setting is found, the purge type defaults to "A" and the update type to "D".
            // With "D", lines are only ever deleted, never shrunk.
            purgeTypeSetting = purgeTypeSetting == null ? "A" : purgeTypeSetting;
            String updateTypeSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "UPDATETYPE");
            updateTypeSetting = updateTypeSetting == null ? "D" : updateTypeSetting;

            if (rowNum == 0) {
                return;
            }
            if (! onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            // Unlike the transfer actions, this one does not save on the user's behalf. It asks
            // the user to save first and stops.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(),
                        getAppCode(),
                        this.getClass().getSimpleName(),
                        "MSG_ID_16",
                        "Please save the document first",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }

            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    getAppCode(),
                    this.getClass().getSimpleName(),
                    "MSG_ID_15",
                    "Do you want to purge the insufficient quantity items?",
                    null);
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }
            // Do purge
            Connection adHocConnection = null;
            try {
                adHocConnection = LocalPersistence.getNewConnection();
                // All deletes and updates share one transaction. Any failed statement rolls back
                // every change made so far and ends the action without a refresh.
                adHocConnection.setAutoCommit(false);
                for (int i = solineEpbTableModel.getRowCount() - 1; i >= 0; i--) {
                    Map<String, Object> columnToValueMapping = solineEpbTableModel.getColumnToValueMapping(i);
                    // The info table is read by the same model index as the line table. Both
                    // models must hold one row per line, in the same order.
                    Map<String, Object> infoColumnToValueMapping = infoTableModel.getColumnToValueMapping(i);
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? null : columnToValueMapping.get("LINE_TYPE").toString();
                    // Cell values may carry thousands separators, such as "1,234.50", so commas
                    // are stripped before parsing. A missing ratio counts as 1 and a missing stock
                    // quantity as 0.
                    BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
                    BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? BigDecimal.ONE : new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", ""));
                    BigDecimal purUomRatio = columnToValueMapping.get("PUR_UOM_RATIO") == null ? BigDecimal.ONE : new BigDecimal(columnToValueMapping.get("PUR_UOM_RATIO").toString().replaceAll(",", ""));
                    BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                    String deleteInfoQtyLabel = "A".equals(purgeTypeSetting) ? "ATP_QTY" : "B".equals(purgeTypeSetting) ? "ATD_QTY" : "ONHAND_QTY";
                    // With purge type A the available figure is ATP_QTY plus DOC_RESERVED_QTY and
                    // DOC_LOCATED_QTY, so stock this document already holds counts as available.
                    // For example, ATP 0, reserved 5 and located 3 gives 8, and the line is kept.
                    // Type B reads ATD_QTY. Any other value reads ONHAND_QTY. A missing quantity
                    // gives null, which later counts as nothing available.
                    BigDecimal deleteInfoQty = infoColumnToValueMapping.get(deleteInfoQtyLabel) == null ? null : "A".equals(purgeTypeSetting) ? new BigDecimal(infoColumnToValueMapping.get(deleteInfoQtyLabel).toString().replaceAll(",", "")).add(new BigDecimal(infoColumnToValueMapping.get("DOC_RESERVED_QTY").toString().replaceAll(",", ""))).add(new BigDecimal(infoColumnToValueMapping.get("DOC_LOCATED_QTY").toString().replaceAll(",", ""))) : new BigDecimal(infoColumnToValueMapping.get(deleteInfoQtyLabel).toString().replaceAll(",", ""));
                    String updateInfoQtyLabel = "A".equals(updateTypeSetting) ? "ATP_QTY" : "B".equals(updateTypeSetting) ? "ATD_QTY" : "ONHAND_QTY";
                    BigDecimal updateInfoQty = infoColumnToValueMapping.get(updateInfoQtyLabel) == null ? null : "A".equals(updateTypeSetting) ? new BigDecimal(infoColumnToValueMapping.get(updateInfoQtyLabel).toString().replaceAll(",", "")).add(new BigDecimal(infoColumnToValueMapping.get("DOC_RESERVED_QTY").toString().replaceAll(",", ""))).add(new BigDecimal(infoColumnToValueMapping.get("DOC_LOCATED_QTY").toString().replaceAll(",", ""))) : new BigDecimal(infoColumnToValueMapping.get(updateInfoQtyLabel).toString().replaceAll(",", ""));
                    // Only lines of type "S" with a REC_KEY are touched. All other lines are left
                    // as they are.
                    if (lineType != null && "S".equals(lineType) && recKey != null) {
                        // A line is deleted when nothing is available. Otherwise it is shrunk to
                        // the available quantity, but only if the update type is not "D", the line
                        // asks for more than is available, and some positive quantity remains.
                        if (deleteInfoQty == null || deleteInfoQty.compareTo(BigDecimal.ZERO) <= 0) {
                            boolean successd = EpbApplicationUtility.execute("DELETE FROM SOLINE WHERE REC_KEY = ?", Arrays.asList(recKey), adHocConnection);
                            if (!successd) {
                                adHocConnection.rollback();
                                return;
                            }
                            isUpdate = true;
                        } else if (!"D".equals(updateTypeSetting) && stkQty.compareTo(updateInfoQty) > 0 && updateInfoQty.compareTo(BigDecimal.ZERO) > 0) {
                            // The quantities are converted back to the line and purchase units at
                            // 6 decimals, rounding half up. For example, 25 available with a UOM
                            // ratio of 12 gives a UOM quantity of 2.083333.
                            BigDecimal uomQty = updateInfoQty.divide(uomRatio, 6, RoundingMode.HALF_UP);
                            BigDecimal purUomQty = updateInfoQty.divide(purUomRatio, 6, RoundingMode.HALF_UP);
                            // Inside the SQL UPDATE every CASE sees the row's old values, so the
                            // purchase quantities follow the new stock quantity only if they
                            // matched the old one. For example, with STK_QTY 30, PUR_STK_QTY 30
                            // and an available 25, both become 25. If PUR_STK_QTY was 20, it stays
                            // 20.
                            boolean successd = EpbApplicationUtility.execute("UPDATE SOLINE SET PUR_STK_QTY = (CASE WHEN PUR_STK_QTY = STK_QTY THEN " + updateInfoQty + " ELSE PUR_STK_QTY END), "
                                    + "PUR_UOM_QTY = (CASE WHEN PUR_STK_QTY = STK_QTY THEN " + purUomQty + " ELSE PUR_UOM_QTY END), "
                                    + "STK_QTY = " + updateInfoQty + ", UOM_QTY = " + uomQty + " "
                                    + "WHERE REC_KEY = ?", Arrays.asList(recKey), adHocConnection);
                            if (!successd) {
                                adHocConnection.rollback();
                                return;
                            }
                            isUpdate = true;
                        }
                    }
                }
                // If no line was changed, nothing is committed. The connection is still closed by
                // the finally block.
                if (!isUpdate) {
                    return;
                }
                adHocConnection.commit();
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                LocalPersistence.rollbackConnection(adHocConnection);
                // After a failure nothing was committed, so the header must not be refreshed or
                // marked modified.
                isUpdate = false;
            } finally {
                LocalPersistence.closeConnection(adHocConnection);
            }
            if (isUpdate) {
                onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                onlineDocumentHeaderModule.setDocumentModified(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs TRANSBOM against the bound header. The document must be Active ('A') and in editing
     * state, and pending edits are saved first. If the save fails, the action stops.
     */
    private void doTransferBom() {
        try {
            if (!new Character('A').equals(componentBindingSource.getStatusFlg())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SON.class.getSimpleName(), "MSG_ID_7", "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            if (! onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (! onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            parameters.put("LINE_ENTITY_CLASS", Soline.class);
            EpbApplicationUtility.callEpbApplication("TRANSBOM", parameters, false, applicationHomeVariable);
            // The call has no cancel result, so the header is always refreshed after it returns.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the sales BOM transfer for the selected line. The line is passed as an entity built
     * from its current table values.
     */
    private void doTransferSbom() {
        try {
            EpbTableModel solineEpbTableModel = (EpbTableModel) solineTable.getModel();
            EpbTableModel quotlineSbomEpbTableModel = (EpbTableModel) solineSbomTable.getModel();
            int modelIndex = getModelIndex(solineTable);
            if (modelIndex == -1) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SON.class.getSimpleName(), "MSG_ID_8", "Please select a record", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            if (! onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (! onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            // The transfer is refused while the sales BOM table already has rows, so an existing
            // breakdown is never added to.
            if (quotlineSbomEpbTableModel.getRowCount() > 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SON.class.getSimpleName(), "MSG_ID_14", "You can not transfer sales bom because data exists in this table", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            Map<String, Object> parameters = new HashMap<>();
            Map<String, Object> columnToValueMapping = solineEpbTableModel.getColumnToValueMapping(modelIndex);
            Soline soline = (Soline) EpbBeansUtility.buildEntityInstance(Soline.class, columnToValueMapping);
            parameters.put("SOLINE", soline);
            TransferSBomDialog transferSBomDialog = new TransferSBomDialog(applicationHomeVariable, parameters);
            transferSBomDialog.setLocationRelativeTo(null);
            transferSBomDialog.setVisible(true);
            if (transferSBomDialog.isCancelled()) {
                return;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            // After the refresh the same model row is selected again. It is converted to view
            // order because the table may be sorted.
            int viewIndex = solineTable.convertRowIndexToView(modelIndex);
            solineTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the kit transfer for the selected line and also passes the bound header. Unlike
     * doTransferSbom, there is no check that the sales BOM table is empty.
     */
    private void doTransferKit() {
        try {
            EpbTableModel solineEpbTableModel = (EpbTableModel) solineTable.getModel();
            int modelIndex = getModelIndex(solineTable);
            if (modelIndex == -1) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SON.class.getSimpleName(), "MSG_ID_8", "Please select a record", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            if (! onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (! onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            Map<String, Object> parameters = new HashMap<>();
            Map<String, Object> columnToValueMapping = solineEpbTableModel.getColumnToValueMapping(modelIndex);
            Soline soline = (Soline) EpbBeansUtility.buildEntityInstance(Soline.class, columnToValueMapping);
            parameters.put("SOLINE", soline);
            parameters.put("SOMAS", componentBindingSource);
            TransferKitDialog dialog = new TransferKitDialog(applicationHomeVariable, parameters);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                return;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            int viewIndex = solineTable.convertRowIndexToView(modelIndex);
            solineTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the stock transfer dialog for the whole header. This action has no line selection and
     * no status check. Only the editing state and a successful save are required.
     */
    private void doTransferStkmas() {
        try {
            if (! onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (! onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("SOMAS", componentBindingSource);
            TransferStkmasDialog dialog = new TransferStkmasDialog(applicationHomeVariable, parameters);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                return;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs TRANSSTORE with the header and every current line. It returns true only when the call
     * was made. Every refusal or error returns false.
     */
    private boolean doTransferFromStoreButtonActionPerformed() {
        try {
            if (! new Character('A').equals(componentBindingSource.getStatusFlg())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SON.class.getSimpleName(), "MSG_ID_7", "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
            if (! onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return false;
            }
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (! onlineDocumentHeaderModule.doSave()) {
                    return false;
                }
            }
            // A header without a REC_KEY has not been stored yet, so no transfer is attempted.
            if (null == componentBindingSource.getRecKey()) {
                return false;
            }
            EpbTableModel epbTableModel = (EpbTableModel) solineTable.getModel();
            ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
            // The entity list is built from the model's full data vector, not from the view.
            // Sorting or filtering in the table does not limit the lines passed on.
            List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Soline.class, metaData, dataVector);
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            parameters.put("LINE_ENTITY_INSTANCE_LIST", entityInstanceList);
            parameters.put("LINE_ENTITY_CLASS", Soline.class);
            EpbApplicationUtility.callEpbApplication("TRANSSTORE", parameters, false, applicationHomeVariable);
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
}
