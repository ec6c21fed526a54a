/*
 * Sends documents to the EPRPT application for printing after checking the PRINT privilege. One
 * overload passes a list of entity beans directly. The other collects the record keys of every row
 * in an EpbTableModel, first syncing those rows through DocumentDownloader, and passes the keys
 * together with the table name. Either one stops with a message when there is nothing to print,
 * and logs and shows any thrown error.
 */
package com.solrolin.epbtls;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

class DocumentPrinter {

    /**
     * Prints every bean in the list, not just a selected one; an empty list is rejected after the
     * privilege check.
     */
    void printDocument(ApplicationHomeVariable applicationHomeVariable, List entityInstanceList) {
        try {
            PrivilegeChecker privilegeChecker = new PrivilegeChecker();
            if (!privilegeChecker.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "PRINT")) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to print these documents");
                return;
            }
            if (entityInstanceList.size() == 0) {
                EpbSimpleMessenger.showSimpleMessage("No record to print");
                return;
            }
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("HOME_VARIABLE", applicationHomeVariable);
            parameters.put("ENTITY_INSTANCE_LIST", entityInstanceList);
            EpbApplicationUtility.callEpbApplication("EPRPT", parameters, false, applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Prints all rows of the table model regardless of selection; the table name goes to both the
     * downloader and EPRPT alongside the row data.
     */
    void printDocument(ApplicationHomeVariable applicationHomeVariable, String tableName, EpbTableModel epbTableModel) {
        try {
            PrivilegeChecker privilegeChecker = new PrivilegeChecker();
            if (!privilegeChecker.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "PRINT")) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to print these documents");
                return;
            }
            if (epbTableModel.getRowCount() == 0) {
                EpbSimpleMessenger.showSimpleMessage("No record to print");
                return;
            }
            // Rows are read only after the data model has finished buffering, so the loop below
            // does not run while rows are still being loaded.
            if(epbTableModel.getDataModel().isWorking()){
                EpbSimpleMessenger.showSimpleMessage("Please wait for the buffering thread to finish");
                return;
            }
            List<Map<String,Object>> columnToValueMappings=new ArrayList<Map<String, Object>>();
            List<BigDecimal> recKeyList=new ArrayList<BigDecimal>();
            // Each row yields its full column map for the downloader and its REC_KEY as a
            // BigDecimal for the report; a row without REC_KEY throws on toString and ends in the
            // catch block. For example, three rows with keys 101, 102 and 103 give three maps and
            // the key list 101, 102, 103.
            for(int i=0;i<epbTableModel.getRowCount();i++){
                Map<String,Object> columnToValueMapping=epbTableModel.getColumnToValueMapping(i);
                columnToValueMappings.add(columnToValueMapping);
                Object recKey=columnToValueMapping.get("REC_KEY");
                recKeyList.add(new BigDecimal(recKey.toString()));
            }
            DocumentDownloader documentDownloader = new DocumentDownloader();
            // The documents must be synced before printing; a false result stops here, so EPRPT is
            // not started.
            boolean synched=documentDownloader.downloadDocument(applicationHomeVariable,  tableName,columnToValueMappings);
            if (!synched){
                EpbSimpleMessenger.showSimpleMessage("Can not synch document(s)");
                return;
            }
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("HOME_VARIABLE", applicationHomeVariable);
            // Unlike the bean-based overload, this one puts record keys under ENTITY_INSTANCE_LIST
            // and adds TABLE_NAME.
            parameters.put("ENTITY_INSTANCE_LIST", recKeyList);
            parameters.put("TABLE_NAME", tableName);
            EpbApplicationUtility.callEpbApplication("EPRPT", parameters, false, applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
