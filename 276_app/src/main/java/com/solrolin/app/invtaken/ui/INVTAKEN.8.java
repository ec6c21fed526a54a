package com.solrolin.app.invtaken.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Invtakeline;
import com.bririren.pst.entity.Invtakemas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

@SuppressWarnings("serial")
public class INVTAKEN
        extends JInternalFrame
        implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private Invtakemas componentBindingSource;

    public JTable invtakelineTable;

    
    /**
     * This fills STKATTR1_NAME from STKMAS_ATTR1 for the row's stock id and attribute. A missing
     * id, a missing attribute or no matching record gives "". Errors are logged and shown, and the
     * name is then left unset.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            // A value that is not a String, for example a number, is treated as absent.
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?", Arrays.asList(stkattr1, stkId));
            if (stkmasAttr1 != null) {
                columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This works the same way as getStkattr1Name, using STKMAS_ATTR2 and STKATTR2_NAME.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2  WHERE STKATTR2 = ? AND STK_ID = ?", Arrays.asList(stkattr2, stkId));
            if (stkmasAttr2 != null) {
                columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * Attributes 3 to 5 are looked up by their own *_ID column rather than STK_ID. Blank input or
     * no matching record gives an empty name.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }

            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND  STKATTR3_ID = ?", Arrays.asList(stkattr3, stkattr3Id));
            if (stkattr3Dtl != null) {
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This works the same way as getStkattr3Name, using STKATTR4_DTL and STKATTR4_NAME.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }

            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ?", Arrays.asList(stkattr4, stkattr4Id));
            if (stkattr4Dtl != null) {
                columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This works the same way as getStkattr3Name, using STKATTR5_DTL and STKATTR5_NAME.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
                return;
            }

            Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND  STKATTR5_ID = ?", Arrays.asList(stkattr5, stkattr5Id));
            if (stkattr5Dtl != null) {
                columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    
    private boolean doGeneralInput() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) invtakelineTable.getModel();
            ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
            List documentLineItemEntityInstanceList;
            {
                List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Invtakeline.class, metaData, dataVector);
                documentLineItemEntityInstanceList = entityInstanceList;
            }
            // Without a header recKey there is no document to attach lines to, so the dialog is
            // not opened.
            BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");
            if (recKey == null) {
                return false;
            }

            // The dialog is told whether the header is in EDITING state. It always opens, but
            // edits are meant only for an editable document.
            boolean editable = onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING);
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
            parameters.put("EDITABLE", editable);
            parameters.put("EXISTING_LIST", documentLineItemEntityInstanceList);
           
            InvtakeGinput dialog = new InvtakeGinput(applicationHomeVariable, parameters);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                return false;
            }

            Map<String, Object> outputs = dialog.getOutputs();
            // The dialog's LINES_LIST is taken as the complete new set of lines. A null list
            // aborts the method, and no lines are removed.
            List<Object> lineList = (List<Object>) outputs.get("LINES_LIST");
            if (lineList == null) {
                return false;
            }

            List documentLines = new ArrayList();
            int counter = 0;

            for (Object line : lineList) {
                Object documentLine;

                // A line that already carries a non-null mainRecKey came from the existing list
                // and is kept as the same object. Anything else is treated as newly picked and is
                // turned into a fresh Invtakeline.
                if (EpbBeansUtility.hasField(line.getClass(), "mainRecKey") && EpbBeansUtility.parse(line, "mainRecKey") != null) {
                    //selected an existing object
                    documentLine = line;
                } else {
                    //invented a new object
                    documentLine = new Invtakeline();
                    EpbBeansUtility.tryToCopyContent(line, documentLine);
                    // New lines get a negative temporary recKey: the current time in milliseconds
                    // plus a per-call counter, negated. Example: at time 1700000000000 the first
                    // new line gets -1700000000000 and the second -1700000000001. The counter
                    // keeps keys unique within one batch even when the clock has not moved.
                    EpbBeansUtility.inject(documentLine, "recKey", new BigDecimal((System.currentTimeMillis() + counter++) * -1));
                    // masRecKey and mainRecKey both point at the header's recKey, which ties the
                    // new line to the document being edited.
                    EpbBeansUtility.inject(documentLine, "masRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                    EpbBeansUtility.inject(documentLine, "mainRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                    // The trailing false is passed so that a quantity copied from the source line
                    // is not replaced by zero. Check this flag's meaning in inject before changing
                    // it.
                    EpbBeansUtility.inject(documentLine, "uomQty", new BigDecimal("0"), false);
                    EpbBeansUtility.inject(documentLine, "stkQty", new BigDecimal("0"), false);
                }

                documentLines.add(documentLine);
            }

            // Line numbers are filled only when the entity has a lineNo field. This runs before
            // persisting so the stored rows carry the numbers.
            if (EpbBeansUtility.hasField(Invtakeline.class, "lineNo")) {
               
                EpbApplicationUtility.fillAndGetDocumentLineNo(documentLines);
            }

            // The existing lines are removed before the dialog's result is persisted, so the
            // result replaces the whole line set. If removal fails, nothing is persisted. If
            // persisting fails after removal, the method returns false with the old lines already
            // removed.
            if (!EpbApplicationUtility.removeEntityBeanWithRecKey(documentLineItemEntityInstanceList)) {
                return false;
            }

            if (!EpbApplicationUtility.persistEntityBeanWithRecKey(documentLines)) {
               
                return false;
            }

            // The header module is refreshed before being marked modified, so the table shows the
            // persisted lines and the document is flagged for saving.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
          
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * This refills the retail net price only on rows whose price is missing, zero or negative.
     * Rows with a positive price keep their value.
     */
    private void aferGeneralInput() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) invtakelineTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                BigDecimal retailNetPrice =
                        columnToValueMapping.get("RETAIL_NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("RETAIL_NET_PRICE").toString().replaceAll(",", ""));
                if (retailNetPrice.compareTo(BigDecimal.ZERO) <= 0) {
                    getRetailNetPrice(columnToValueMapping);
                    epbTableModel.setRow(i, columnToValueMapping);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * A transfer runs only while editing. Unsaved changes are saved first, and a failed save
     * cancels the transfer.
     */
    private void doTransfer() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }

            if (onlineDocumentHeaderModule.isDocumentModified() && !onlineDocumentHeaderModule.doSave()) {
                return;
            }

            BigDecimal recKey = componentBindingSource.getRecKey();
            String storeId = componentBindingSource.getStoreId();
            Map<String, Object> columnToValueMapping = new HashMap<>();
            // Both the recKey and a non-empty store id are needed before the transfer dialog can
            // be shown.
            if (recKey == null || storeId == null || "".equals(storeId)) {
                return;
            } else {
                columnToValueMapping.put("REC_KEY", recKey);
                columnToValueMapping.put("STORE_ID", storeId);
                columnToValueMapping.put("DOC_DATE", componentBindingSource.getDocDate());
            }

            TransferOptionDialog transferOptionDialog = new TransferOptionDialog(applicationHomeVariable, columnToValueMapping);
            transferOptionDialog.setLocationRelativeTo(null);
            transferOptionDialog.setVisible(true);
            if (transferOptionDialog.isCancelled()) {
                return;
            }

            // This refresh runs only when the dialog was not cancelled, so the table picks up the
            // lines the transfer wrote.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            afterTransfer();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Unlike aferGeneralInput, this recomputes the retail net price on every row after a transfer,
     * whatever the current value.
     */
    private void afterTransfer() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) invtakelineTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                getRetailNetPrice(columnToValueMapping);
                epbTableModel.setRow(i, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Copy-qty needs the COPYQTY privilege on INVTAKE for the home location. Admin users skip this
     * check.
     */
    private void doPbCopyButtonActionPerformed() {
        try {
            
            String userId = applicationHomeVariable.getHomeUserId();
            if (!EpbCommonQueryUtility.isAdmin(userId)) {
                boolean canCopyQty = EpbApplicationUtility.checkPrivilege(userId, applicationHomeVariable.getHomeLocId(), "INVTAKE", "COPYQTY");
                if (!canCopyQty) {
                    // The text after the message id is the fallback shown when no message record
                    // is found.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), INVTAKEN.class.getSimpleName(), "MSG_ID_8", "You have not privilege to copy qty.", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
            }
           
            
            EpMsg epMsg9 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), 
                                getAppCode(), 
                                getClass().getSimpleName(), 
                                "MSG_ID_9", "Do you want to copy qty to act qty?", null);
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, 
                                epMsg9.getMsg(), 
                                epMsg9.getMsgTitle(), 
                                JOptionPane.YES_NO_OPTION);
            // Any answer other than YES, including closing the dialog, leaves the quantities
            // unchanged.
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) invtakelineTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // Missing quantities are copied as zero. Commas are stripped as in the price
                // parsing above.
                BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", ""));
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
         
                columnToValueMapping.put("ACT_UOM_QTY", uomQty);
                columnToValueMapping.put("ACT_STK_QTY", stkQty);
          
                // The row is written back before getDiff runs on the same mapping. Any change
                // getDiff makes to that mapping after this call is not written back here.
                epbTableModel.setRow(i, columnToValueMapping);
                getDiff(columnToValueMapping);
          
            }
                // Totals are recalculated once, after all rows have been copied.
                calculateTotals();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Adjusting the difference quantity needs EDITING state and a saved document. Pending changes
     * are saved first, and a failed save stops the action.
     */
    private void doPbAdjDiffQtyButtonActionPerformed() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
              
                return;
            }

            if (onlineDocumentHeaderModule.isDocumentModified() && !onlineDocumentHeaderModule.doSave()) {
                
                return;
            }

            BigDecimal recKey = componentBindingSource.getRecKey();
            Map<String, Object> parametersMap = new HashMap<>();
            if (recKey == null) {
                return;
            }
            parametersMap.put("REC_KEY", recKey);
            InvtakeAdjDiffDialog dialog = new InvtakeAdjDiffDialog(applicationHomeVariable, parametersMap);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                return;
            }

            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            // After the adjustment dialog the header is refreshed and saved at once, so the
            // adjusted quantities are stored without a manual save.
            onlineDocumentHeaderModule.doSave();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
