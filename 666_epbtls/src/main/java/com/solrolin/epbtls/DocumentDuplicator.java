/*
 * Duplicates one document on the server and reports the new record key, in three variants that
 * differ in where the source key comes from and what they do afterwards. Each variant checks the
 * "NEW" privilege, asks for a document date in a DuplicateDocumentDialog, and sends charset, site
 * number, record key, user and app code to consumeDuplciateDoc. A null reply, or a reply whose
 * message ID is not "OK", stops the flow after a message. The entity-list and table-model variants
 * then run TransferServiceChannel2 for the user. The entity-list variant swaps the list contents
 * for the new bean, while the other two return the new key as a string.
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

/**
 * General Document Duplicator
 *
 */
class DocumentDuplicator {

    /**
     * Duplicates the single selected row of an entity-bean table and leaves that table showing
     * only the duplicate. Unlike the other two variants, it checks selection and shows the date
     * dialog before the privilege check, so a user without the right still sees the dialog. Every
     * failure path shows a message and returns without touching entityInstanceList.
     */
    void duplicateDocument(ApplicationHomeVariable applicationHomeVariable, List entityInstanceList, JXTable table, BindingGroup bindingGroup) {
        try {
            // Zero rows or more than one row both fail this test, so multi-selection never
            // duplicates anything.
            if (table.getSelectedRowCount() != 1) {
                EpbSimpleMessenger.showSimpleMessage("Please select a record");
                return;
            }

            //Get duplicate date from user
            DuplicateDocumentDialog duplicateDocumentDialog = new DuplicateDocumentDialog(applicationHomeVariable);
            duplicateDocumentDialog.setLocationRelativeTo(null);
            duplicateDocumentDialog.setVisible(true);

            if (duplicateDocumentDialog.isCancelled()) {
                return;
            }

            // "NEW" is the privilege checked, because duplicating creates a new document. The
            // check uses the home user, location and app code.
            if (new PrivilegeChecker().checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "NEW") == false) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to duplicate this document");
                return;
            }



            //Call Web Service
            String documentDateString = duplicateDocumentDialog.getDuplicatingDocumentDateString();
            String charset = applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            // The selected row is a view index, and sorting or filtering can make it differ from
            // the list order. Converting it to a model index is what makes entityInstanceList.get
            // pick the bean the user actually sees, for example view row 0 after a sort could be
            // list element 5.
            int modelIndex = table.convertRowIndexToModel(table.getSelectedRow());
            Object entityInstance = entityInstanceList.get(modelIndex);
            // The bean's record key is read by EpbBeansUtility and sent as a string. The server
            // duplicates the document identified by this key.
            String recKey = EpbBeansUtility.parseRecKey(entityInstance);
            String userId = applicationHomeVariable.getHomeUserId();
            String appCode = applicationHomeVariable.getHomeAppCode();
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDuplciateDoc(charset, siteNum, recKey, userId, appCode, documentDateString);
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            }
            // Only a message ID of exactly "OK" counts as success. Any other ID is shown to the
            // user through the formatter, which renders the whole reply.
            if (returnValueManager.getMsgID().equals("OK") == false) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }

            //Run TransferServiceChannel2 to synch changes
            if (new TransferServiceChannel2Runner().runTransferServiceChannel2(userId) == false) {
                // The channel-2 run happens before the new bean is loaded. If it fails, the method
                // returns here, so the list is not swapped for a bean that may not yet be
                // available locally.
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service in channel-2");
                return;
            }

            String returnedRecKey = returnValueManager.getRecKey();
            // The returned key is parsed as a BigDecimal, so a non-numeric key throws
            // NumberFormatException and ends in the catch block. The lookup uses the source bean's
            // class, because the duplicate is the same kind of entity.
            Object duplicatedDocument = EpbApplicationUtility.findEntityBeanWithRecKey(entityInstance.getClass(), new BigDecimal(returnedRecKey));
            // The list is emptied rather than appended to. After this the table holds only the
            // duplicate, and the original row leaves the view.
            entityInstanceList.clear();
            entityInstanceList.add(duplicatedDocument);

            // With exactly one element, size() - 1 is 0, so the new document's row becomes the
            // selection.
            table.getSelectionModel().setSelectionInterval(entityInstanceList.size() - 1, entityInstanceList.size() - 1);

        } catch (Throwable t) {
            // Any Throwable, including errors from the dialog or web service, is logged at the
            // globally configured level and shown to the user. It is not rethrown to the caller.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Variant for an EpbTableModel-backed table. It returns the new record key, or null when the
     * user cancels, lacks the privilege, or the service or channel-2 step fails. Here the
     * privilege check comes first, before selection and the dialog.
     */
    String duplicateDocument(ApplicationHomeVariable applicationHomeVariable, String tableName, EpbTableModel epbTableModel) {
        try {
            if (new PrivilegeChecker().checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "NEW") == false) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to duplicate this document");
                return null;
            }

            JTable table = epbTableModel.getTable();
            if (table.getSelectedRowCount() != 1) {
                EpbSimpleMessenger.showSimpleMessage("Please select a record");
                return null;
            }

            //Get duplicate date from user
            DuplicateDocumentDialog duplicateDocumentDialog = new DuplicateDocumentDialog(applicationHomeVariable);
            duplicateDocumentDialog.setLocationRelativeTo(null);
            duplicateDocumentDialog.setVisible(true);

            if (duplicateDocumentDialog.isCancelled()) {
                return null;
            }



            //Call Web Service
            String documentDateString = duplicateDocumentDialog.getDuplicatingDocumentDateString();
            String charset = applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            // As in the entity variant, the view row is mapped to a model row so that the right
            // row's column values are fetched.
            int modelIndex = table.convertRowIndexToModel(table.getSelectedRow());

            String userId = applicationHomeVariable.getHomeUserId();
            String appCode = applicationHomeVariable.getHomeAppCode();
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            // The key is taken from the REC_KEY column of the row mapping. If that column is
            // absent or null, toString throws, and the catch block returns null.
            String recKey = columnToValueMapping.get("REC_KEY").toString();


            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDuplciateDoc(charset, siteNum, recKey, userId, appCode, documentDateString);
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            }
            if (returnValueManager.getMsgID().equals("OK") == false) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return null;
            }

            //Run TransferServiceChannel2 to synch changes
            if (new TransferServiceChannel2Runner().runTransferServiceChannel2(userId) == false) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service in channel-2");
                return null;
            }

            // The table is not refreshed here. The caller receives the new key and is responsible
            // for showing the duplicate.
            String recKeyString = returnValueManager.getRecKey();

            return recKeyString;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Variant for a caller that already knows the source key, so it needs no table or selection.
     * It shows the date dialog after the privilege check and returns the new key, or null on any
     * failure or cancel.
     */
    String duplicateDocument(ApplicationHomeVariable applicationHomeVariable, String recKeyString) {
        try {
            if (new PrivilegeChecker().checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "NEW") == false) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to duplicate this document");
                return null;
            }


            //Get duplicate date from user
            DuplicateDocumentDialog duplicateDocumentDialog = new DuplicateDocumentDialog(applicationHomeVariable);
            duplicateDocumentDialog.setLocationRelativeTo(null);
            duplicateDocumentDialog.setVisible(true);

            if (duplicateDocumentDialog.isCancelled()) {
                return null;
            }



            //Call Web Service
            String documentDateString = duplicateDocumentDialog.getDuplicatingDocumentDateString();
            String charset = applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();

            String userId = applicationHomeVariable.getHomeUserId();
            String appCode = applicationHomeVariable.getHomeAppCode();

            // recKeyString goes to the service unchanged, so its format is the caller's
            // responsibility.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDuplciateDoc(charset, siteNum, recKeyString, userId, appCode, documentDateString);
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            }
            if (returnValueManager.getMsgID().equals("OK") == false) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return null;
            }

            //TransferServiceChannel2 is not run here

            String newRecKeyString = returnValueManager.getRecKey();

            return newRecKeyString;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }
}
