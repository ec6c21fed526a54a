package com.solrolin.app.mldmgt.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.ap.TreeUploadData;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Mlmas;
import com.bririren.pst.entity.Mlmaschg;
import com.bririren.pst.entity.Mlmasstk;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.NumberTextField;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.solrolin.epbwsc.util.TreeUploadDataFormatter;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

public class MLDMGT extends javax.swing.JInternalFrame implements EpbApplication, ActionListener {

    private final com.solrolin.epbbns.bean.ApplicationHomeVariable applicationHomeVariable = new com.solrolin.epbbns.bean.ApplicationHomeVariable();
    private final com.solrolin.app.mldmgt.internal.CustomRenderingConvertor customRenderingConvertor = new com.solrolin.app.mldmgt.internal.CustomRenderingConvertor();
    /**
     * Each flag marks unsaved edits in one charge table, and the closing dialog checks both. The
     * record keys below say which header record each save should target.
     */
    private boolean isModifiedMl = false;
    private boolean isModifiedMld = false;
    /**
     * These are the pending header charge rows. saveMlmaschgLogic copies them into the upload and
     * counts on this list being non-empty.
     */
    private final List<Mlmaschg> modifiedMlmaschg = new ArrayList<Mlmaschg>();
    private BigDecimal modifiedMlRecKey = null;
    private BigDecimal modifiedMldRecKey = null;
    public JTextField billIdTextField;
    public JTable mldchgTable;
    public JTable mlddtlTable;
    public JTable mldlineTable;
    public JTable mldmasTable;
    public JTable mlmaschgTable;

    /**
     * Saves the pending charge rows and the current stock lines for one header record. It returns
     * true when the key is null, because there is nothing to save, and also after a successful
     * upload. It returns false on any sync, checkout, upload or exception failure. Failures are
     * shown to the user here.
     */
    private boolean saveMlmaschgLogic(BigDecimal recKey) {
        try {
            if (recKey == null) {
                return true;
            }
            // The record is synced before anything is read or sent. If the sync fails, nothing is
            // checked out or uploaded and the caller gets false.
            boolean isSynAll = com.solrolin.app.mldmgt.internal.MldFunction.checkAndSynch("MLMAS", recKey);
            if (!isSynAll) {
                return false;
            }
            Mlmas mlmas = (Mlmas) com.solrolin.epbtls.EpbApplicationUtility.findEntityBeanWithRecKey(Mlmas.class, recKey);
            List<Mlmaschg> mlmaschgs = new ArrayList<Mlmaschg>();
            // With no pending charge rows this returns false, not true, so the closing dialog
            // treats an empty change list as a failed save.
            if (modifiedMlmaschg == null || modifiedMlmaschg.isEmpty()) {
                return false;
            }
            mlmaschgs.addAll(modifiedMlmaschg);
            List<Object> mlmasstks = LocalPersistence.getResultList(
                    Mlmasstk.class,
                    "SELECT * FROM MLMASSTK WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC",
                    new Object[]{recKey});
            // The header is checked out with its current timestamp before the upload. A missing
            // reply or any message other than "OK" stops the save before any data is sent.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckOut(
                    applicationHomeVariable.getHomeCharset(),
                    com.solrolin.epbfrw.EpbSharedObjects.getSiteNum(),
                    applicationHomeVariable.getHomeUserId(),
                    "MLMAS",
                    recKey.toString(),
                    mlmas.getTimeStamp());
            if (returnValueManager == null) {
                EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                        com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        MLDMGT.class.getSimpleName(),
                        "MSG_ID_9",
                        "Error talking to web service",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            ArrayList<TreeUploadData> treeUploadDatas = new ArrayList<TreeUploadData>();
            // The header nodes come first, then every pending charge, then every stock line. Each
            // child node carries the header key as its reference key, so the server can attach it
            // to this record.
            ArrayList<TreeUploadData> header = (ArrayList<TreeUploadData>) TreeUploadDataFormatter.formatHeader(mlmas);
            if (mlmaschgs != null && !mlmaschgs.isEmpty()) {
                for (Mlmaschg mlmaschg : mlmaschgs) {
                    List<TreeUploadData> chgs = TreeUploadDataFormatter.formatHeader(mlmaschg);
                    for (TreeUploadData treeUploadData : chgs) {
                        treeUploadData.setRefRecKey(recKey.toString());
                    }
                    header.addAll(chgs);
                }
            }
            if (mlmasstks != null && !mlmasstks.isEmpty()) {
                for (Object object : mlmasstks) {
                    Mlmasstk mlmasstk = (Mlmasstk) object;
                    List<TreeUploadData> lines = TreeUploadDataFormatter.formatHeader(mlmasstk);
                    for (TreeUploadData treeUploadData : lines) {
                        treeUploadData.setRefRecKey(recKey.toString());
                    }
                    header.addAll(lines);
                }
                // The fetched stock list is cleared once its nodes have been copied into the
                // upload list.
                mlmasstks.clear();
            }
            treeUploadDatas.addAll(header);
            // The same timestamp used for the checkout goes with the upload, so both calls refer
            // to the same version of the record.
            returnValueManager = new EpbWebServiceConsumer().consumeUpdateMasterDetailCheckOut(
                    applicationHomeVariable.getHomeCharset(),
                    com.solrolin.epbfrw.EpbSharedObjects.getSiteNum(),
                    applicationHomeVariable.getHomeUserId(),
                    recKey.toString(),
                    mlmas.getTimeStamp(),
                    "MLMAS",
                    treeUploadDatas);
            if (returnValueManager == null) {
                EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                        com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        MLDMGT.class.getSimpleName(),
                        "MSG_ID_9",
                        "Error talking to web service",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            // A second sync runs after the upload succeeds. If it fails, the user only sees a
            // notice: the server update has already gone through, so the method still clears the
            // modified state and returns true.
            boolean result = com.solrolin.app.mldmgt.internal.MldFunction.checkAndSynch("MLMAS", recKey);
            if (!result) {
                EpbSimpleMessenger.showSimpleMessage("Synch failed");
            }
            // The modified state is reset only after a successful upload. Every earlier return
            // leaves the pending changes in place for another try.
            resetModifiedMl(false);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Generates a document from the selected header row with the "MLDTOINV" type, using the bill
     * id typed in the text field. On success it shows a message and refreshes the bill list.
     */
    private void doGenInvButtonActionPerformed() {
        try {
            EpbTableModel mldmasEpbTableModel = (EpbTableModel) mldmasTable.getModel();
            EpbTableModel mldchgEpbTableModel = (EpbTableModel) mldchgTable.getModel();
            EpbTableModel mlmaschgEpbTableModel = (EpbTableModel) mlmaschgTable.getModel();
            // An empty header table or no selected row means there is nothing to generate from, so
            // the method returns quietly.
            if (mldmasEpbTableModel.getRowCount() == 0) {
                return;
            }
            int modelIndex = getModelIndex(mldmasTable);
            if (modelIndex == -1) {
                return;
            }
            // At least one charge row, in either charge table, must have a non-blank item ref.
            // Once one is found, the remaining rows are skipped by the flag check. If every ref is
            // null, empty or whitespace, the user is warned and nothing is generated.
            boolean chkItemRef = false;
            for (int i = 0; i < mldchgEpbTableModel.getRowCount(); i++) {
                if (!chkItemRef) {
                    Map<String, Object> columnToValueMapping = mldchgEpbTableModel.getColumnToValueMapping(i);
                    String itemRef = columnToValueMapping.get("ITEM_REF") == null ? null : (String) columnToValueMapping.get("ITEM_REF");
                    if (itemRef != null && !"".equals(itemRef.trim())) {
                        chkItemRef = true;
                    }
                }
            }
            for (int i = 0; i < mlmaschgEpbTableModel.getRowCount(); i++) {
                if (!chkItemRef) {
                    Map<String, Object> columnToValueMapping = mlmaschgEpbTableModel.getColumnToValueMapping(i);
                    String itemRef = columnToValueMapping.get("ITEM_REF") == null ? null : (String) columnToValueMapping.get("ITEM_REF");
                    if (itemRef != null && !"".equals(itemRef.trim())) {
                        chkItemRef = true;
                    }
                }
            }
            if (!chkItemRef) {
                EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                        com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        MLDMGT.class.getSimpleName(),
                        "MSG_ID_12",
                        "Please check item refs, all is empty.",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            Map<String, Object> columnToValueMapping = mldmasEpbTableModel.getColumnToValueMapping(modelIndex);
            BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null
                    : new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
            String locId = columnToValueMapping.get("LOC_ID") == null ? null
                    : columnToValueMapping.get("LOC_ID").toString();
            String charset = applicationHomeVariable.getHomeCharset();
            String siteNum = com.solrolin.epbfrw.EpbSharedObjects.getSiteNum();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String userId = applicationHomeVariable.getHomeUserId();
            String billId = billIdTextField.getText();
            // Any failure comes back as a null reply or a message id other than "OK". Either one
            // is shown to the user, and the list is not refreshed.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGenDoc(charset, siteNum, orgId, locId, recKey.toString(), userId, billId, "MLDTOINV");
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    MLDMGT.class.getSimpleName(),
                    "MSG_ID_7",
                    "Success.",
                    null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            refreshMlbillmas();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Works the same way as the invoice generator, with the "MLDTOSINV" type and no bill id. On
     * success it refreshes the sales invoice list instead.
     */
    private void doGenSinvButtonActionPerformed() {
        try {
            EpbTableModel mldmasEpbTableModel = (EpbTableModel) mldmasTable.getModel();
            EpbTableModel mldchgEpbTableModel = (EpbTableModel) mldchgTable.getModel();
            EpbTableModel mlmaschgEpbTableModel = (EpbTableModel) mlmaschgTable.getModel();
            if (mldmasEpbTableModel.getRowCount() == 0) {
                return;
            }
            int modelIndex = getModelIndex(mldmasTable);
            if (modelIndex == -1) {
                return;
            }
            boolean chkItemRef = false;
            for (int i = 0; i < mldchgEpbTableModel.getRowCount(); i++) {
                if (!chkItemRef) {
                    Map<String, Object> columnToValueMapping = mldchgEpbTableModel.getColumnToValueMapping(i);
                    String itemRef = columnToValueMapping.get("ITEM_REF") == null ? null : (String) columnToValueMapping.get("ITEM_REF");
                    if (itemRef != null && !"".equals(itemRef.trim())) {
                        chkItemRef = true;
                    }
                }
            }
            for (int i = 0; i < mlmaschgEpbTableModel.getRowCount(); i++) {
                if (!chkItemRef) {
                    Map<String, Object> columnToValueMapping = mlmaschgEpbTableModel.getColumnToValueMapping(i);
                    String itemRef = columnToValueMapping.get("ITEM_REF") == null ? null : (String) columnToValueMapping.get("ITEM_REF");
                    if (itemRef != null && !"".equals(itemRef.trim())) {
                        chkItemRef = true;
                    }
                }
            }
            if (!chkItemRef) {
                EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                        com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        MLDMGT.class.getSimpleName(),
                        "MSG_ID_12",
                        "Please check item refs, all is empty.",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            Map<String, Object> columnToValueMapping = mldmasEpbTableModel.getColumnToValueMapping(modelIndex);
            BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null
                    : new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
            String locId = columnToValueMapping.get("LOC_ID") == null ? null
                    : columnToValueMapping.get("LOC_ID").toString();
            String charset = applicationHomeVariable.getHomeCharset();
            String siteNum = com.solrolin.epbfrw.EpbSharedObjects.getSiteNum();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String userId = applicationHomeVariable.getHomeUserId();
            // The bill id is always null for this document type.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGenDoc(charset, siteNum, orgId, locId, recKey.toString(), userId, null, "MLDTOSINV");
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    MLDMGT.class.getSimpleName(),
                    "MSG_ID_7",
                    "Success.",
                    null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            refreshMlsinvmas();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * When there are unsaved changes, the user is asked whether to save them. Answering no returns
     * before any cleanup runs. Answering yes saves the header charges first and then the detail
     * charges. The first failure stops the close and leaves the table models open.
     */
    private void doFormInternalFrameClosing() {
        try {
            if (isModifiedMl || isModifiedMld) {
                EpMsg confirmMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(),
                        getAppCode(),
                        this.getClass().getSimpleName(),
                        "MSG_ID_10",
                        "Do you want to save the changes you have made?",
                        null);
                int decision = EpbSimpleMessenger.showSimpleConfirmation(this, confirmMsg.getMsg(), confirmMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                // Any answer other than yes, including closing the dialog, returns here without
                // saving or cleaning up.
                if (decision != JOptionPane.YES_OPTION) {
                    return;
                } else {
                    boolean isSuccess = true;
                    if (isModifiedMl) {
                        // isSuccess starts as true, so a part with no changes never blocks the
                        // part saved after it.
                        isSuccess = saveMlmaschgLogic(modifiedMlRecKey);
                    }
                    if (!isSuccess) {
                        EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                                com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                                applicationHomeVariable.getHomeAppCode(),
                                MLDMGT.class.getSimpleName(),
                                "MSG_ID_11",
                                "Save failed.",
                                null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        reHighlightModifiedLine("MLDMAS", modifiedMldRecKey);
                        return;
                    }
                    if (isModifiedMld) {
                        isSuccess = saveMldchgLogic(modifiedMldRecKey);
                    }
                    if (!isSuccess) {
                        EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                                com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                                applicationHomeVariable.getHomeAppCode(),
                                MLDMGT.class.getSimpleName(),
                                "MSG_ID_11",
                                "Save failed.",
                                null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        reHighlightModifiedLine("MLDMAS", modifiedMldRecKey);
                        return;
                    }
                }
            }
            ((EpbTableModel) mldmasTable.getModel()).cleanUp();
            ((EpbTableModel) mldlineTable.getModel()).cleanUp();
            ((EpbTableModel) mlddtlTable.getModel()).cleanUp();
            ((EpbTableModel) mlmaschgTable.getModel()).cleanUp();
            ((EpbTableModel) mldchgTable.getModel()).cleanUp();
            customRenderingConvertor.close();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Looks up the purchase currency rate for the home organisation on the document date. On any
     * error it shows the exception and returns null, so callers must handle a null rate.
     */
    private BigDecimal getCurrRateP(Date docDate, String purCurrId) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            BigDecimal currRateP = com.solrolin.epbett.util.EpbCommonQueryUtility.getCurrRate(orgId, purCurrId, docDate);
            return currRateP;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Numeric editor that also requires the text to parse as a BigDecimal with a value of zero or
     * more. For example, "0" and "2.5" pass, while "-1" and "abc" fail.
     */
    private final class AssignedQtyEditor extends NumberTextField {

        @Override
        public boolean selfValidate() {
            try {
                // The base number check runs first, so the extra rules apply only to text it
                // already accepts.
                boolean defaultResult = super.selfValidate();
                if (!defaultResult) {
                    return false;
                }
                String text = getText();
                BigDecimal assignedQty = null;
                try {
                    assignedQty = new BigDecimal(text.trim());
                } catch (Throwable throwable) {
                    return false;
                }
                // Only negative values are rejected here; zero is allowed.
                if (BigDecimal.ZERO.compareTo(assignedQty) > 0) {
                    return false;
                }
                return true;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
                return false;
            }
        }
    }

    /**
     * Passes a finished edit on to columnUpdated only when the value really changed. A change from
     * null to a value, from a value to null, or between two unequal values counts. Equal values,
     * or null both before and after, are ignored.
     */
    private final class TableCellEditorListener implements CellEditorListener {

        @Override
        public void editingStopped(ChangeEvent e) {
            try {
                // The event source must be an EpbCellEditor. Any other source throws here, and the
                // catch below logs it and reports it.
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();
                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);

                //改動過
                if ((originalValue == null && editedValue != null) || (originalValue != null && editedValue == null)
                        || (originalValue != null && editedValue != null && !originalValue.equals(editedValue))) {
                    columnUpdated(epbTableModel, row, columnName, editedValue, currentColumnToValueMapping);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        /**
         * A cancelled edit keeps the original value, so there is nothing to pass on.
         */
        @Override
        public void editingCanceled(ChangeEvent e) {
        }
    }

    /**
     * Uses the same change test as TableCellEditorListener, but sends changes from the header
     * charge table to columnUpdatedForMlmasChg.
     */
    private final class MlmaschgTableCellEditorListener implements CellEditorListener {

        @Override
        public void editingStopped(ChangeEvent e) {
            try {
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();
                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);

                //改動過
                if ((originalValue == null && editedValue != null) || (originalValue != null && editedValue == null)
                        || (originalValue != null && editedValue != null && !originalValue.equals(editedValue))) {
                    columnUpdatedForMlmasChg(epbTableModel, row, columnName, editedValue, currentColumnToValueMapping);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        /**
         * A cancelled edit makes no change, so nothing is recorded.
         */
        @Override
        public void editingCanceled(ChangeEvent e) {
        }
    }
}
