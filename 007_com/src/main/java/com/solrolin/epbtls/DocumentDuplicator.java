/*
 * Asks a web service to duplicate one document and reports each failure to the user with a
 * message, in three variants that differ in how the source record is found and what is done with
 * the result. Every variant checks the "NEW" privilege, shows DuplicateDocumentDialog for a date,
 * calls consumeDuplciateDoc with the home variables, and stops on a null reply or a message id
 * other than "OK". The first two variants then run the channel-2 transfer for the user; the third
 * does not. The first puts the duplicated entity into the bound list, while the other two return
 * the new rec key string, or null on cancel, failure or exception. Throwables are logged and shown
 * rather than rethrown.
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
     * Table-bound variant: the selected row of the JXTable indexes entityInstanceList. On success
     * the list is emptied and refilled with only the duplicated entity, so any other rows shown
     * through the binding disappear. Here the selection and dialog come before the privilege
     * check, so the user picks a date before being refused.
     */
    void duplicateDocument(ApplicationHomeVariable ahv, List entityInstanceList, JXTable table, BindingGroup bindingGroup) {
        try {
            // A count other than one covers both no selection and multiple selections, since only
            // one record can be duplicated per call.
            if (table.getSelectedRowCount() != 1) {
                EpbSimpleMessenger.showSimpleMessage("Please select a record");
                return;
            }

            DuplicateDocumentDialog dialog = new DuplicateDocumentDialog(ahv);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);

            // The cancel flag and the date string are read only after setVisible returns.
            if (dialog.isCancelled()) {
                return;
            }

            PrivilegeChecker checker = new PrivilegeChecker();
            boolean allow = checker.checkPrivilege(ahv.getHomeUserId(), ahv.getHomeLocId(), ahv.getHomeAppCode(), "NEW");
            if (!allow) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to duplicate this document");
                return;
            }

            String duplicatingDocumentDateString = dialog.getDuplicatingDocumentDateString();
            String charset = ahv.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String orgId = ahv.getHomeOrgId();
            String locId = ahv.getHomeLocId();
            // The view index is mapped to the model index so a sorted or filtered table still
            // picks the right entity, e.g. view row 0 may be model row 3 after sorting.
            int rowIndex = table.convertRowIndexToModel(table.getSelectedRow());
            Object duplicatingObject = entityInstanceList.get(rowIndex);
            String recKeyString = EpbBeansUtility.parseRecKey(duplicatingObject);
            // A null docId property becomes an empty string before it is sent to the service.
            String docId = EpbBeansUtility.parse(duplicatingObject, "docId", false) == null ? "" : (String) EpbBeansUtility.parse(duplicatingObject, "docId", false);
            String userId = ahv.getHomeUserId();
            String appCode = ahv.getHomeAppCode();

            EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = consumer.consumeDuplciateDoc(charset, siteNum, orgId, locId, docId, recKeyString, userId, appCode, duplicatingDocumentDateString);

            // A null reply is treated as a failure to reach the service, distinct from a reply the
            // service rejected.
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            }

            // Any message id other than "OK" is shown in formatted form and the list is left
            // unchanged.
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }

            TransferServiceChannel2Runner transferServiceChannel2Runner = new TransferServiceChannel2Runner();
            // The channel-2 transfer runs only after the service reported OK; if it fails, the
            // list is not refreshed even though the duplicate already exists on the server side.
            if (!transferServiceChannel2Runner.runTransferServiceChannel2(userId)) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service in channel-2");
                return;
            }

            String returnedRecKey = returnValueManager.getRecKey();
            // The returned rec key is parsed as a BigDecimal and looked up with the same entity
            // class as the source; a non-numeric key throws and lands in the catch below.
            Object duplicatedDocument = EpbApplicationUtility.findEntityBeanWithRecKey(duplicatingObject.getClass(), new BigDecimal(returnedRecKey));
            // Clearing before adding leaves exactly one element, so the interval below is (0, 0)
            // and selects the new document.
            entityInstanceList.clear();
            entityInstanceList.add(duplicatedDocument);
            table.getSelectionModel().setSelectionInterval(entityInstanceList.size() - 1, entityInstanceList.size() - 1);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Table-model variant: the row values come from EpbTableModel's column mapping instead of
     * entity beans, and the new rec key string is returned for the caller to load. The privilege
     * is checked first, before the selection and the dialog.
     */
    String duplicateDocument(ApplicationHomeVariable ahv, String tableName, EpbTableModel model) {
        try {
            PrivilegeChecker checker = new PrivilegeChecker();
            boolean allow = checker.checkPrivilege(ahv.getHomeUserId(), ahv.getHomeLocId(), ahv.getHomeAppCode(), "NEW");
            if (!allow) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to duplicate this document");
                return null;
            }

            JTable table = model.getTable();

            if (table.getSelectedRowCount() != 1) {
                EpbSimpleMessenger.showSimpleMessage("Please select a record");
                return null;
            }

            DuplicateDocumentDialog dialog = new DuplicateDocumentDialog(ahv);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);

            if (dialog.isCancelled()) {
                return null;
            }


            String duplicatingDocumentDateString = dialog.getDuplicatingDocumentDateString();
            String charset = ahv.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String orgId = ahv.getHomeOrgId();
            String locId = ahv.getHomeLocId();
            int rowIndex = table.convertRowIndexToModel(table.getSelectedRow());
            String userId = ahv.getHomeUserId();
            String appCode = ahv.getHomeAppCode();

            // Keys are column names such as "REC_KEY" and "DOC_ID"; a missing REC_KEY value throws
            // on toString and is handled by the catch.
            Map<String, Object> valueMap = model.getColumnToValueMapping(rowIndex);

            String recKeyString = valueMap.get("REC_KEY").toString();
            // A null DOC_ID is sent as an empty string, as in the table-bound variant.
            String docId = valueMap.get("DOC_ID") == null ? "" : valueMap.get("DOC_ID").toString();

            EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = consumer.consumeDuplciateDoc(charset, siteNum, orgId, locId, docId, recKeyString, userId, appCode, duplicatingDocumentDateString);

            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            }

            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return null;
            }

            TransferServiceChannel2Runner transferServiceChannel2Runner = new TransferServiceChannel2Runner();
            // A failed channel-2 transfer yields null, so the caller never sees the rec key of a
            // duplicate the service already created.
            if (!transferServiceChannel2Runner.runTransferServiceChannel2(userId)) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service in channel-2");
                return null;
            }

            String returnedRecKeyString = returnValueManager.getRecKey();
            return returnedRecKeyString;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

        // Reached only after an exception, which has already been logged and shown.
        return null;
    }

    /**
     * Direct variant: the caller supplies the document id and rec key, so there is no table or
     * selection. Unlike the other two, it returns right after an OK reply without the channel-2
     * transfer.
     */
    String duplicateDocument(ApplicationHomeVariable ahv, String duplicatingDocumentId, String duplicatingDocumentRecKeyString) {
        try {
            PrivilegeChecker checker = new PrivilegeChecker();
            boolean allow = checker.checkPrivilege(ahv.getHomeUserId(), ahv.getHomeLocId(), ahv.getHomeAppCode(), "NEW");
            if (!allow) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to duplicate this document");
                return null;
            }

            DuplicateDocumentDialog dialog = new DuplicateDocumentDialog(ahv);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);

            if (dialog.isCancelled()) {
                return null;
            }

            String duplicatingDocumentDateString = dialog.getDuplicatingDocumentDateString();
            String charset = ahv.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String userId = ahv.getHomeUserId();
            String appCode = ahv.getHomeAppCode();
            String orgId = ahv.getHomeOrgId();
            String locId = ahv.getHomeLocId();
            EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
            // The caller's id and rec key are passed through unchanged, so a null id is not
            // replaced by an empty string here.
            ReturnValueManager returnValueManager = consumer.consumeDuplciateDoc(charset, siteNum, orgId, locId, duplicatingDocumentId, duplicatingDocumentRecKeyString, userId, appCode, duplicatingDocumentDateString);

            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            }

            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return null;
            }

            String returnedRecKeyString = returnValueManager.getRecKey();
            return returnedRecKeyString;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

        return null;
    }
}
