package com.solrolin.app.prnn.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Prmas;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbAppUtl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public class PRNN extends JInternalFrame implements EpbApplication, ActionListener {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;

    private Prmas componentBindingSource;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JTable prlineDistTable;
    public JTable prlineTable;
    public JTextField totalDistQtyTextField;
    public JTextField totalStkQtyTextField2;

    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            // Both the attribute key and its id must be non-empty strings; a non-String value in
            // either column counts as missing, and the name is cleared rather than left unchanged.
            if ((stkattr4Id != null) && (!"".equals(stkattr4Id)) && (stkattr4 != null) && !"".equals(stkattr4)) {
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            // Same rule as the STKATTR4 lookup: both key and id must be non-empty strings,
            // otherwise STKATTR5_NAME is set to an empty string.
            if ((stkattr5Id != null) && (!"".equals(stkattr5Id)) && (stkattr5 != null) && !"".equals(stkattr5)) {
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ", Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void calculateLinedistTotals() {
        try {
            // Totals are cleared first so that an empty distribution table leaves both fields
            // blank instead of showing the previous document's totals.
            clearLinedistTotals();
            EpbTableModel epbTableModel = (EpbTableModel) prlineDistTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                return;
            }
            
            int lineCount = 0;
            BigDecimal totalStkQty = new BigDecimal("0");
            BigDecimal totalDistQty = new BigDecimal("0");

            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                lineCount = i + 1;
                // Only BigDecimal values are counted; any other type, including a numeric String,
                // adds zero. Commas are stripped before re-parsing, so a value printing as 1,250.5
                // adds 1250.5.
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal distQty = columnToValueMapping.get("DIST_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DIST_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                totalStkQty = totalStkQty.add(stkQty);
                totalDistQty = totalDistQty.add(distQty);
            }

            // The rounding point is read from the home currency of the home organisation and falls
            // back to 2 when the currency row or its value is missing; the totals below are
            // formatted with the shared quantity format, not with this value.
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()}));
            int roundPoint;
            if (epCurr == null) {
                roundPoint = 2;
            } else {
                roundPoint = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            }
            // Despite the variable names, these strings hold quantities: total stock quantity and
            // total distributed quantity.
            String totalCurrAmtString = EpbSharedObjects.getQuantityFormat().format(totalStkQty);
            String totalAmtString = EpbSharedObjects.getQuantityFormat().format(totalDistQty);
            totalStkQtyTextField2.setText(totalCurrAmtString);
            totalDistQtyTextField.setText(totalAmtString);

        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void clearLinedistTotals() {
        try {
            totalStkQtyTextField2.setText(null);
            totalDistQtyTextField.setText(null);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void doPrescriptionButtonActionPerformed() {
        try {
            boolean canEditable = true;
            // Outside EDITING the dialog still opens so the prescription can be viewed, but its
            // values are never copied back.
            if (!this.onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                canEditable = false;
            }
            PrOptometryDialog dialog = new PrOptometryDialog(applicationHomeVariable, canEditable, componentBindingSource);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);

            // Values are written back only when the dialog was confirmed and the document is
            // editable, and the document is then marked modified so the change is saved.
            if (dialog.isCancelled() || !canEditable) {
                return;
            }
            componentBindingSource.setRef11(dialog.getRef11());
            componentBindingSource.setRef12(dialog.getRef12());
            componentBindingSource.setRef13(dialog.getRef13());
            componentBindingSource.setRef14(dialog.getRef14());
            componentBindingSource.setRef15(dialog.getRef15());
            componentBindingSource.setRef16(dialog.getRef16());
            componentBindingSource.setRef17(dialog.getRef17());
            componentBindingSource.setRef18(dialog.getRef18());
            componentBindingSource.setRef19(dialog.getRef19());
            componentBindingSource.setRef20(dialog.getRef20());
            componentBindingSource.setRef51(dialog.getRef51());
            componentBindingSource.setRef52(dialog.getRef52());
            componentBindingSource.setRef53(dialog.getRef53());
            componentBindingSource.setRef54(dialog.getRef54());
            componentBindingSource.setRef55(dialog.getRef55());
            componentBindingSource.setRef56(dialog.getRef56());
            componentBindingSource.setRef57(dialog.getRef57());
            componentBindingSource.setRef58(dialog.getRef58());
            componentBindingSource.setRef59(dialog.getRef59());
            componentBindingSource.setRef60(dialog.getRef60());
            componentBindingSource.setRemark(dialog.getRemark());
            onlineDocumentHeaderModule.setDocumentModified(true);

        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void doTransfer() {
        try {
            // Transfer is allowed only for status 'A'; the status message comes first so the user
            // learns why nothing happens, while a non-editing state returns silently.
            if (!new Character('A').equals(componentBindingSource.getStatusFlg())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PRNN.class.getSimpleName(), "MSG_ID_7", "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            if (!this.onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            // Unsaved edits are saved before the transfer dialog reads the document; if the save
            // fails the transfer is abandoned.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (!onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            TransferOptionDialog transferOptionDialog = new TransferOptionDialog(applicationHomeVariable, componentBindingSource);
            transferOptionDialog.setLocationRelativeTo(null);
            transferOptionDialog.setVisible(true);
            if (transferOptionDialog.isCancelled()) {
                return;
            }
            // The header is reloaded after a confirmed transfer to pick up changes made by the
            // dialog, then flagged modified.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Returns the model index of the single selected row, or -1 after telling the user when zero
     * or several rows are selected. The view index is converted so sorting or filtering does not
     * pick the wrong row.
     */
    private int getModelIndex(JTable jTable){
        if (jTable.getSelectedRowCount() != 1) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PRNN.class.getSimpleName(), "MSG_ID_8", "Please select a record", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return (-1);
        }
        int rowIndex = jTable.getSelectedRow();
        int modelIndex = jTable.convertRowIndexToModel(rowIndex);
        return modelIndex;        
    }
    
    private void doDistributeButtonActionPerformed() {
        try {
            if (!this.onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            EpbTableModel rfqlineEpbTableModel = (EpbTableModel) prlineTable.getModel();
            int modelIndex = getModelIndex(prlineTable);
            if (modelIndex == (-1))
                return;
            Map<String, Object> lineColumnToValueMapping = rfqlineEpbTableModel.getColumnToValueMapping(modelIndex);
            // A null STK_QTY is treated as zero; otherwise the value is re-parsed from its text
            // with commas removed.
            BigDecimal lineStkQty = lineColumnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(lineColumnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));

            EpbTableModel rfqlineDistEpbTableModel = (EpbTableModel) prlineDistTable.getModel();
            EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_9", "Are you sure to redistribute?", null);
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg11.getMsg(), epMsg11.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }
            // The line's stock quantity is spread across all rows of the distribution table; the
            // document is marked modified only when the spread succeeds.
            boolean isSuccess = EpbAppUtl.distributeEvenly(applicationHomeVariable, lineStkQty, rfqlineDistEpbTableModel);
            if (isSuccess) {
                onlineDocumentHeaderModule.setDocumentModified(true);
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void doCompleteButtonActionPerformed() {
        try {
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = applicationHomeVariable.getHomeAppCode();
            String userId = applicationHomeVariable.getHomeUserId();
            // The COMPLETE privilege is checked for the home user, location and app code before
            // any status or selection checks.
            boolean canComplete = EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "COMPLETE");
            if (!canComplete) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_14", "You do not have privilege to complete this document.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            // Only status 'E' can be completed; a null status flag here throws and is reported by
            // the catch block.
            if (!"E".equals(componentBindingSource.getStatusFlg().toString())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_11", "You can not complete the selected item, since its status is not Posted", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) prlineTable.getModel();
            // At least one row must be selected; with several selected, only the first selected
            // view row is completed.
            if (epbTableModel.getRowCount() < 1 || prlineTable.getSelectedRow() < 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_12", "Please select a record", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_10", "Do you want to complete the selected item?", null);
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }
            int[] rows = prlineTable.getSelectedRows();
            int viewIndex = rows[0];
            int modelIndex = prlineTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValveMapping = ((EpbTableModel) prlineTable.getModel()).getColumnToValueMapping(modelIndex);
            // MAS_REC_KEY and REC_KEY must be present and numeric, otherwise parsing throws and
            // nothing is sent.
            BigDecimal masRecKey = new BigDecimal(columnToValveMapping.get("MAS_REC_KEY").toString());
            BigDecimal lineRecKey = new BigDecimal(columnToValveMapping.get("REC_KEY").toString());
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDoclineComplete(
                    applicationHomeVariable.getHomeCharset(),
                    EpbSharedObjects.getSiteNum(),
                    masRecKey.toString(),
                    lineRecKey.toString(),
                    EpbSharedObjects.getUserId(),
                    applicationHomeVariable.getHomeAppCode());
            // A null result means the web service could not be reached; any message id other than
            // "OK" is shown to the user as returned.
            if (returnValueManager == null) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_3", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // After a successful completion the toolbar refresh is clicked so the screen reloads
            // the line's new state from the server.
            JButton refreshButton = headerRecordNavigationToolBar.getRefreshButton();
            refreshButton.doClick();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
}
