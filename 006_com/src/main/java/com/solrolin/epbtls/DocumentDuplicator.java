/*
 * Duplicates one existing document through the web service's duplicate call. The three overloads
 * differ in how they find the source record: a bean list shown in a JXTable, a row of an
 * EpbTableModel, or a doc id and rec key passed in directly. Each one asks for the new document
 * date in DuplicateDocumentDateView, which starts at today. It formats that date as yyyy-MM-dd and
 * checks the "NEW" right. It then sends charset, site number, org, location, doc id, rec key, user
 * and app code to consumeDuplciateDoc and accepts only a msg ID of "OK". The first two overloads
 * then run the channel-2 transfer for the user before using the new rec key. The bean-list
 * overload reloads the new document into the list, and the others return the new rec key string.
 * Every stop shows a message instead of throwing.
 */
package com.solrolin.epbtls;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.internal.DuplicateDocumentDateView;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JTable;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTable;

class DocumentDuplicator {

    /**
     * Works on the single selected row of table, whose model rows are taken to be in the same
     * order as objects. On success, objects holds only the duplicated bean and that row is
     * selected.
     */
    void duplicateDocument(ApplicationHomeVariable applicationHomeVariable, List objects, JXTable table, BindingGroup bindingGroup) {
        try {
            // Exactly one row must be selected. With zero or several rows, the user is prompted
            // and nothing else runs, not even the date dialog.
            if (table.getSelectedRowCount() != 1) {
                EpbSimpleMessenger.showSimpleMessage("Please select a record");
                return;
            } else {
                // The dialog opens at today's date. Cancelling it ends the method before the
                // privilege check or any service call.
                DuplicateDocumentDateView dateView = new DuplicateDocumentDateView(BusinessUtility.today());
                View.showDialog(dateView, "");
                if (dateView.isCancelled()) {
                    return;
                } else {
                    Date date = dateView.getDate();
                    // The pattern writes a four-digit year, two-digit month and two-digit day, and
                    // it drops the time of day from the chosen Date.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String documentDateString = simpleDateFormat.format(date);

                    // This overload checks the privilege only after the date is chosen. A user
                    // without the "NEW" right therefore still sees the dialog before being
                    // refused.
                    if (!BusinessUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "NEW")) {
                        EpbSimpleMessenger.showSimpleMessage("You do not have previlige to duplicate this document");
                        return;
                    }
                    String charSet = applicationHomeVariable.getHomeCharset();
                    String siteNum = EpbSharedObjects.getSiteNum();
                    String orgId = applicationHomeVariable.getHomeOrgId();
                    String locId = applicationHomeVariable.getHomeLocId();
                    int selectedTableRowIndex = table.getSelectedRow();
                    // Converting the view row to a model row keeps the right bean when the table
                    // is sorted or filtered. For example, if the first visible row after sorting
                    // is model row 2, objects.get(2) is used.
                    int modelIndex = table.convertRowIndexToModel(selectedTableRowIndex);

                    Object entityInstance = objects.get(modelIndex);
                    String recKey = EpbBeansUtility.parseRecKey(entityInstance);
                    // A missing docId is sent as the empty string. Any non-null value must be a
                    // String, or the cast throws and the catch below handles it.
                    String docId = EpbBeansUtility.parse(entityInstance, "docId", false) == null ? "" : (String) EpbBeansUtility.parse(entityInstance, "docId", false);
                    String userId = applicationHomeVariable.getHomeUserId();
                    String appCode = applicationHomeVariable.getHomeAppCode();
                    EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
                    ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeDuplciateDoc(charSet, siteNum, orgId, locId, docId, recKey, userId, appCode, documentDateString);

                    // A null manager means no reply was obtained, so the user sees a generic
                    // web-service error.
                    if (returnValueManager == null) {
                        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                        return;
                    }
                    // Any msg ID other than "OK" shows the manager's formatted details and stops.
                    // A null msg ID would throw NullPointerException here, which the catch below
                    // handles.
                    if (!returnValueManager.getMsgID().equals("OK")) {
                        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                        return;
                    }
                    // The channel-2 transfer runs after the duplicate is accepted and before the
                    // new bean is loaded. A false result stops the method with objects left
                    // unchanged.
                    if (!new TransferServiceChannel2Runner().runTransferServiceChannel2(userId)) {
                        EpbSimpleMessenger.showSimpleMessage("Error talking to web service in channel-2");
                        return;
                    }
                    String recKeyString = returnValueManager.getRecKey();

                    // The new rec key is parsed as a BigDecimal, and the lookup uses the source
                    // bean's class. A null or non-numeric key throws, and the catch below logs and
                    // shows it.
                    Object duplicatedDocument = EpbApplicationUtility.findEntityBeanWithRecKey(entityInstance.getClass(), new BigDecimal(recKeyString));

                    // Clearing the list first leaves the duplicate as its only element. With one
                    // element, objects.size() - 1 is 0, so the selection interval is row 0 to row
                    // 0.
                    objects.clear();
                    objects.add(duplicatedDocument);
                    table.getSelectionModel().setSelectionInterval(objects.size() - 1, objects.size() - 1);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The table-model variant reads the selected row's column values instead of a bean. It returns
     * the new rec key, or null whenever it stops early.
     */
    String duplicateDocument(ApplicationHomeVariable applicationHomeVariable, String tableName, EpbTableModel epbTableModel) {
        try {
            // Unlike the bean-list overload, this one checks the privilege before the selection
            // check and the date dialog.
            if (!BusinessUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "NEW")) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to duplicate this document");
                return null;
            }
            JTable table = epbTableModel.getTable();
            if (table.getSelectedRowCount() != 1) {
                EpbSimpleMessenger.showSimpleMessage("Please select a record");
                return null;
            } else {
                DuplicateDocumentDateView dateView = new DuplicateDocumentDateView(BusinessUtility.today());
                View.showDialog(dateView, "");
                if (dateView.isCancelled()) {
                    return null;
                } else {
                    Date date = dateView.getDate();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String documentDateString = simpleDateFormat.format(date);

                    String charSet = applicationHomeVariable.getHomeCharset();
                    String siteNum = EpbSharedObjects.getSiteNum();
                    String orgId = applicationHomeVariable.getHomeOrgId();
                    String locId = applicationHomeVariable.getHomeLocId();
                    int selectedTableRowIndex = table.getSelectedRow();
                    // The view-to-model conversion is needed because getColumnToValueMapping is
                    // indexed by model row, not by the row shown on screen.
                    int modelIndex = table.convertRowIndexToModel(selectedTableRowIndex);

                    String userId = applicationHomeVariable.getHomeUserId();
                    String appCode = applicationHomeVariable.getHomeAppCode();

                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                    // REC_KEY must be present in the row. A null value throws NullPointerException
                    // on toString, and the catch below turns that into a null result.
                    String recKey = columnToValueMapping.get("REC_KEY").toString();
                    // An absent DOC_ID is sent as the empty string. Otherwise its toString form is
                    // used, so non-String column values are accepted.
                    String docId = (columnToValueMapping.get("DOC_ID") == null) ? "" : columnToValueMapping.get("DOC_ID").toString();
                    EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
                    ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeDuplciateDoc(charSet, siteNum, orgId, locId, docId, recKey, userId, appCode, documentDateString);


                    if (returnValueManager == null) {
                        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                        return null;
                    }
                    if (!returnValueManager.getMsgID().equals("OK")) {
                        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                        return null;
                    }
                    // If channel-2 fails, null is returned even though the service already
                    // answered "OK".
                    if (!new TransferServiceChannel2Runner().runTransferServiceChannel2(userId)) {
                        EpbSimpleMessenger.showSimpleMessage("Error talking to web service in channel-2");
                        return null;
                    }
                    String recKeyString = returnValueManager.getRecKey();
                    return recKeyString;
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // Only the catch path reaches this return, because every branch inside the try returns on
        // its own.
        return null;
    }

    /**
     * Serves callers that already hold docId and recKeyString, so no table or selection is
     * involved. It skips the channel-2 transfer and returns the rec key from the service directly.
     */
    String duplicateDocument(ApplicationHomeVariable applicationHomeVariable, String docId, String recKeyString) {
        try {
            if (!BusinessUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "NEW")) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to duplicate this document");
                return null;
            }

            // Cancelling here returns null before any service call is made.
            DuplicateDocumentDateView dateView = new DuplicateDocumentDateView(BusinessUtility.today());
            View.showDialog(dateView, "");
            if (dateView.isCancelled()) {
                return null;
            } else {
                Date date = dateView.getDate();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String documentDateString = simpleDateFormat.format(date);

                String charSet = applicationHomeVariable.getHomeCharset();
                String siteNum = EpbSharedObjects.getSiteNum();
                String userId = applicationHomeVariable.getHomeUserId();
                String appCode = applicationHomeVariable.getHomeAppCode();
                String orgId = applicationHomeVariable.getHomeOrgId();
                String locId = applicationHomeVariable.getHomeLocId();

                EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
                // docId and recKeyString are passed exactly as given. The empty-string default the
                // other overloads apply to docId is not applied here.
                ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeDuplciateDoc(charSet, siteNum, orgId, locId, docId, recKeyString, userId, appCode, documentDateString);


                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                    return null;
                }
                if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return null;
                }
                // The key comes straight from the service reply and is not parsed or checked.
                String newRecKeyString = returnValueManager.getRecKey();
                return newRecKeyString;
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // Only the catch path reaches this return, after the error has been logged and shown.
        return null;
    }
}
