/*
 * Duplicates a selected document through the web service's duplicate-document call and turns every
 * failure into a message box rather than an exception. All three overloads follow one sequence:
 * check the NEW privilege, get a document date, collect the source rec key and doc id, call
 * consumeDuplciateDoc, and accept only a reply whose message id is OK. The two table-driven
 * overloads ask for the date in a dialog and then run the channel-2 transfer. The third takes the
 * date as an argument, validates it with checkDocDate and skips the transfer.
 */
package com.solrolin.epbtls;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.Formatting;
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
      * Needs exactly one selected row, and on success replaces the list's contents with the new
      * document. The date dialog opens before the privilege check, so a user without NEW privilege
      * is refused only after choosing a date.
      */
     void duplicateDocument(
            ApplicationHomeVariable applicationHomeVariable,
            List entityInstanceList,
            JXTable table,
            BindingGroup bindingGroup) {
        try {
            if (table.getSelectedRowCount() != 1) {
                EpbSimpleMessenger.showSimpleMessage("Please select a record");
                return;
            }
             DuplicateDocumentDateView dateView = new DuplicateDocumentDateView(BusinessUtility.today());
             View.showDialog(dateView,"");
             // Cancelling the dialog ends the method with no message and no web call.
             if(dateView.isCancelled())return;
             Date date =dateView.getDate();
             // The service always receives the date as hyphen-separated year, month and day text,
             // whatever the display format.
             String documentDateString =  new SimpleDateFormat("yyyy-MM-dd").format(date);
            if (!BusinessUtility.checkPrivilege(
                    applicationHomeVariable.getHomeUserId(),
                    applicationHomeVariable.getHomeLocId(),
                    applicationHomeVariable.getHomeAppCode(),
                    "NEW")) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to duplicate this document");
                return;
            }
            String charset = applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            // entityInstanceList is in model order, so the selected view row is converted first;
            // after sorting, view row 0 may be model row 3.
            int modelIndex = table.convertRowIndexToModel(table.getSelectedRow());
            Object entityInstance = entityInstanceList.get(modelIndex);
            String recKey = EpbBeansUtility.parseRecKey(entityInstance);
            // A missing doc id is sent as an empty string rather than null.
            String srcDocId = EpbBeansUtility.parse(entityInstance, "docId", false) == null? "":(String)EpbBeansUtility.parse(entityInstance, "docId", false);
            String userId = applicationHomeVariable.getHomeUserId();
            String appCode = applicationHomeVariable.getHomeAppCode();
            EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = webServiceConsumer.consumeDuplciateDoc(charset, siteNum, orgId, locId, srcDocId, recKey, userId, appCode,documentDateString);
            // A null reply means the call gave no result; any message id other than OK carries the
            // service's own error, which is formatted and shown.
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // The copy is fetched only after the channel-2 transfer succeeds; on false the new key
            // is dropped and the list is left unchanged.
            boolean result = new TransferServiceChannel2Runner().runTransferServiceChannel2(userId);
            if(result==false){
              EpbSimpleMessenger.showSimpleMessage("Error talking to web service in channel-2");
              return;
            }
            String returnedRecKey = returnValueManager.getRecKey();
            // The returned key must parse as a BigDecimal, or NumberFormatException reaches the
            // catch below; the lookup uses the source row's class.
            Object duplicatedDocument = EpbApplicationUtility.findEntityBeanWithRecKey(entityInstance.getClass(), new BigDecimal(returnedRecKey));
            entityInstanceList.clear();
            entityInstanceList.add(duplicatedDocument);
            // After clear and add the list holds one element, so size minus one is 0 and the first
            // row is selected.
            table.getSelectionModel().setSelectionInterval(entityInstanceList.size() - 1, entityInstanceList.size() - 1);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reads the source keys from the selected row's column values and returns the new rec key, or
     * null on refusal, cancel or failure. Privilege is checked here before the selection and the
     * dialog.
     */
    String duplicateDocument(
            ApplicationHomeVariable applicationHomeVariable,
            String tableName,
            EpbTableModel epbTableModel) {
        try {
            if (!BusinessUtility.checkPrivilege(
                    applicationHomeVariable.getHomeUserId(),
                    applicationHomeVariable.getHomeLocId(),
                    applicationHomeVariable.getHomeAppCode(),
                    "NEW")) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to duplicate this document");
                return null;
            }
            JTable table = epbTableModel.getTable();
            if (table.getSelectedRowCount() != 1) {
                EpbSimpleMessenger.showSimpleMessage("Please select a record");
                return null;
            }
            DuplicateDocumentDateView dateView = new DuplicateDocumentDateView(BusinessUtility.today());
            View.showDialog(dateView,"");
            if(dateView.isCancelled())return null;
            Date date =dateView.getDate();
            String documentDateString =  new SimpleDateFormat("yyyy-MM-dd").format(date);
            String charset = applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            int modelIndex = table.convertRowIndexToModel(table.getSelectedRow());
            String userId = applicationHomeVariable.getHomeUserId();
            String appCode = applicationHomeVariable.getHomeAppCode();
            // REC_KEY must be present, since a null value makes toString throw and the catch
            // returns null; a missing DOC_ID becomes an empty string.
            Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            String recKey = columnToValueMapping.get("REC_KEY").toString();
            String srcDocId = columnToValueMapping.get("DOC_ID") == null ? "":columnToValueMapping.get("DOC_ID").toString();
            EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = webServiceConsumer.consumeDuplciateDoc(charset, siteNum, orgId, locId, srcDocId, recKey, userId, appCode,documentDateString);
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return null;
            }
            boolean result = new TransferServiceChannel2Runner().runTransferServiceChannel2(userId);

            if(result==false){
              EpbSimpleMessenger.showSimpleMessage("Error talking to web service in channel-2");
              return null;
            }
            // The key is returned only after both the duplicate call and the channel-2 transfer
            // succeed.
            String recKeyString = returnValueManager.getRecKey();
            return recKeyString;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

     /**
      * For callers that already hold the source doc id, rec key and date: no table, no dialog and
      * no channel-2 transfer. Returns the new rec key, or null if any check or the call fails.
      */
     String duplicateDocument(
            ApplicationHomeVariable applicationHomeVariable,
            String srcDocId,
            String recKeyString,
            Date duplicateDate) {
        try {
            if (!BusinessUtility.checkPrivilege(
                    applicationHomeVariable.getHomeUserId(),
                    applicationHomeVariable.getHomeLocId(),
                    applicationHomeVariable.getHomeAppCode(),
                    "NEW")) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to duplicate this document");
                return null;
            }
             Date date =duplicateDate;
             String documentDateString =  new SimpleDateFormat("yyyy-MM-dd").format(date);
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            // The date check and the service call both use the internal app code derived from the
            // home app code.
            String appCode = BusinessUtility.getDocumentInternalAppCode(applicationHomeVariable.getHomeAppCode());
            // errDate uses the display format and only decorates a date-check message; the service
            // still gets the hyphenated text.
            String errDate = Formatting.getDateFormatInstance().format(date);

            String errMsg = BusinessUtility.checkDocDate(orgId, locId, appCode, date);
            // Null and an empty string both mean the date is accepted; any other text blocks
            // duplication and is shown with the date on a new line.
            if (errMsg != null && errMsg.length() > 0) {
                EpbSimpleMessenger.showSimpleMessage(errMsg+"\n"+errDate);
                return null;
            }

            String charset = applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String userId = applicationHomeVariable.getHomeUserId();

            EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = webServiceConsumer.consumeDuplciateDoc(charset, siteNum, orgId, locId, srcDocId, recKeyString, userId, appCode,documentDateString);
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return null;
            }
            String newRecKeyString = returnValueManager.getRecKey();
            return newRecKeyString;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
}
