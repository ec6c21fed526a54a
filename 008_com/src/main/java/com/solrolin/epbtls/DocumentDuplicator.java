/*
 * Duplicates one selected document through a web service, with two entry points: one works on a
 * list of entity beans shown in a JXTable, the other on the rows of an EpbTableModel. Both need
 * exactly one selected row, a date from DuplicateDocumentDialog and the NEW privilege. They then
 * call the duplicate service with the row's record key and run the channel-2 transfer. Any failed
 * step shows a message and stops, and any thrown error is logged and shown. The first method
 * replaces the list contents with the new document, and the second returns the new record key or
 * null.
 */
package com.solrolin.epbtls;

import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.internal.DuplicateDocumentDialog;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JTable;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTable;

class DocumentDuplicator {

    /**
     * On success the list ends up holding only the duplicated bean, replacing whatever it held
     * before, and that row is selected; failures are reported to the user by message rather than
     * returned.
     */
    void duplicateDocument(ApplicationHomeVariable applicationHomeVariable, List entityInstanceList, JXTable table, BindingGroup bindingGroup) {
        try {
            // Zero or several selected rows both stop here, because only one record key can be
            // sent to the service.
            if (table.getSelectedRowCount() != 1) {
                EpbSimpleMessenger.showSimpleMessage("Please select a record");
                return;
            }
            DuplicateDocumentDialog duplicateDocumentDialog = new DuplicateDocumentDialog(applicationHomeVariable);
            duplicateDocumentDialog.setLocationRelativeTo(null);
            duplicateDocumentDialog.setVisible(true);

            // A cancelled dialog ends the operation before any privilege check or service call, so
            // nothing is changed.
            if (duplicateDocumentDialog.isCancelled()) {
                return;
            }
            PrivilegeChecker privilegeChecker = new PrivilegeChecker();
            // Duplicating creates a document, so the NEW privilege for the home user, location and
            // application is required.
            if (!privilegeChecker.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "NEW")) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to duplicate this document");
                return;
            }
            String documentDateString = duplicateDocumentDialog.getDuplicatingDocumentDateString();
            String charset = applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            // The selected index is in view order, which sorting or filtering can change;
            // converting it to model order makes it match the list position, e.g. view row 0 may
            // be model row 3 after a sort.
            int modelIndex = table.convertRowIndexToModel(table.getSelectedRow());
            Object entityInstance = entityInstanceList.get(modelIndex);
            String recKey = EpbBeansUtility.parseRecKey(entityInstance);
            java.lang.String userId = applicationHomeVariable.getHomeUserId();
            String appCode = applicationHomeVariable.getHomeAppCode();
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            // The service receives the source record key and the date entered in the dialog; a
            // null result means the call itself failed, while a message ID other than OK means the
            // service rejected the request.
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeDuplciateDoc(charset, siteNum, recKey, userId, appCode, documentDateString);
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            TransferServiceChannel2Runner transferServiceChannel2Runner = new TransferServiceChannel2Runner();
            // The channel-2 transfer must succeed before the new record is looked up; if it fails,
            // the list and selection are left unchanged.
            if (!transferServiceChannel2Runner.runTransferServiceChannel2(userId)) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service in channel-2");
                return ;
            }
            String returnedRecKey = returnValueManager.getRecKey();
            // The new bean is looked up by the returned record key, using the same entity class as
            // the source row; a key that is not a decimal number makes the BigDecimal constructor
            // throw, and the catch block reports it.
            Object duplicatedDocument = EpbApplicationUtility.findEntityBeanWithRecKey(entityInstance.getClass(), new BigDecimal(returnedRecKey));
            entityInstanceList.clear();
            entityInstanceList.add(duplicatedDocument);
            // After clear and add the list has exactly one element, so this selects index 0.
            table.getSelectionModel().setSelectionInterval(entityInstanceList.size() - 1, entityInstanceList.size() - 1);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Follows the same flow as the list-based method, but takes the record key from the REC_KEY
     * column of the selected table-model row and returns the new key; every failure or
     * cancellation returns null. Here the privilege is checked before the selection and the
     * dialog.
     */
    String duplicateDocument(ApplicationHomeVariable applicationHomeVariable, String tableName, EpbTableModel epbTableModel) {
        try {
            PrivilegeChecker privilegeChecker = new PrivilegeChecker();
            if (!privilegeChecker.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "NEW")) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to duplicate this document");
                return null;
            }
            JTable table = epbTableModel.getTable();
            if (table.getSelectedRowCount() != 1) {
                EpbSimpleMessenger.showSimpleMessage("Please select a record");
                return null;
            }
            DuplicateDocumentDialog duplicateDocumentDialog = new DuplicateDocumentDialog(applicationHomeVariable);
            duplicateDocumentDialog.setLocationRelativeTo(null);
            duplicateDocumentDialog.setVisible(true);

            if (duplicateDocumentDialog.isCancelled()) {
                return null;
            }
            String documentDateString = duplicateDocumentDialog.getDuplicatingDocumentDateString();
            String charset = applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            int modelIndex = table.convertRowIndexToModel(table.getSelectedRow());
            java.lang.String userId = applicationHomeVariable.getHomeUserId();
            String appCode = applicationHomeVariable.getHomeAppCode();
            Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            // REC_KEY must be present in the row mapping; a missing value throws on toString, and
            // the catch block handles it by returning null.
            String recKey=columnToValueMapping.get("REC_KEY").toString();
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeDuplciateDoc(charset, siteNum, recKey, userId, appCode, documentDateString);
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return null;
            }
            TransferServiceChannel2Runner transferServiceChannel2Runner = new TransferServiceChannel2Runner();
            if (!transferServiceChannel2Runner.runTransferServiceChannel2(userId)) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service in channel-2");
                return null;
            }
            // The key is passed back as the service gave it; the new record is not loaded here.
            String recKeyString = returnValueManager.getRecKey();
            return recKeyString;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
}
