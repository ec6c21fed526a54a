/*
 * Starts document printing, either from a list of entity beans or from the rows of an
 * EpbTableModel. Before either path continues, the home user must hold the PRINT privilege for the
 * home app at the home location. The list overload hands the beans straight to OnlineReportView.
 * The table overload collects the checked rows, has DocumentDownloader sync them, then launches
 * the EPRPT application with their record keys. Refusals are shown as message dialogs, and
 * exceptions are logged and shown in an exception dialog.
 */
package com.solrolin.epbtls;

import com.bririren.framework.ApplicationHome;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.framework.OnlineReportView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * For printing documents
 */
class DocumentPrinter {
    
    DocumentPrinter(){}
    
    void printDocument(ApplicationHomeVariable applicationHomeVariable, List entityList){
        try{
            PrivilegeChecker privilegeChecker = new PrivilegeChecker();
            if(
                    !privilegeChecker.checkPrivilege(
                        applicationHomeVariable.getHomeUserId(), 
                        applicationHomeVariable.getHomeLocId(), 
                        applicationHomeVariable.getHomeAppCode(), 
                        "PRINT")
                    ){
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to print these documents");
                return;
            }
            
            // The emptiness check runs before filtering. A list holding only nulls or numbers
            // passes it, then shows no report and no message.
            if(entityList.isEmpty()){
                EpbSimpleMessenger.showSimpleMessage("No record to print");
                return;
            }
            
            List<Object> clientDocumentBeans = new ArrayList<Object>();
            
            // Nulls and Number entries are dropped and every other object is kept. For example,
            // [bean, 5, null, bean] leaves two beans.
            for(Object entity : entityList){
                
                if(entity == null){
                    continue;
                }
                
                if(entity instanceof Number){
                    continue;
                }
                
                clientDocumentBeans.add(
                        entity
                        );
            }
            
            if(!clientDocumentBeans.isEmpty()){
                String tabTitle = null;
                ApplicationHome applicationHome = new ApplicationHome(
                        applicationHomeVariable.getHomeAppCode(), 
                        applicationHomeVariable.getHomeCharset(), 
                        applicationHomeVariable.getHomeLocId(), 
                        applicationHomeVariable.getHomeOrgId(), 
                        applicationHomeVariable.getHomeUserId()
                        );
                
                // The class of the first kept element is passed as the bean type for the whole
                // list, and the tab title is passed as null.
                OnlineReportView.showOnlineReportDialog(
                        tabTitle, 
                        applicationHome, 
                        clientDocumentBeans.get(0).getClass(), 
                        clientDocumentBeans
                        );
            }
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    void printDocument(
            ApplicationHomeVariable applicationHomeVariable, 
            String tableName, 
            EpbTableModel epbTableModel
            ){
        try{
            PrivilegeChecker privilegeChecker = new PrivilegeChecker();
            if(!privilegeChecker.checkPrivilege(
                    applicationHomeVariable.getHomeUserId(), 
                    applicationHomeVariable.getHomeLocId(), 
                    applicationHomeVariable.getHomeAppCode(), 
                    "PRINT"
                    )){
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to print these documents");
                return;
            }
            
            if(epbTableModel.getRowCount() == 0){
                EpbSimpleMessenger.showSimpleMessage("No record to print");
                return;
            }
            
            // Printing is refused while the data model is still buffering; the rows are read only
            // once that work has finished.
            if(epbTableModel.getDataModel().isWorking()){
                EpbSimpleMessenger.showSimpleMessage("Please wait for the buffering thread to finish");
                return;
            }
            
            List<Map<String, Object>> columnToValueMappingList = new ArrayList<Map<String, Object>>();
            List<BigDecimal> recKeyList = new ArrayList<BigDecimal>();
            
            // A row is kept when its CHK_FLG is true or absent. With rows whose CHK_FLG is true,
            // false and missing, rows 0 and 2 are kept. A non-Boolean CHK_FLG or a REC_KEY without
            // a numeric string form throws into the catch.
            for(int i = 0; i < epbTableModel.getRowCount(); ++i){
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                
                Boolean checked = columnToValueMapping.get("CHK_FLG") == null ? null : (Boolean)columnToValueMapping.get("CHK_FLG");
                
                if(checked == null || checked){
                    columnToValueMappingList.add(columnToValueMapping);

                    // recKeyList stays index-aligned with columnToValueMappingList, holding one
                    // key for each kept row.
                    Object recKey = columnToValueMapping.get(COLUMN_REC_KEY);
                    recKeyList.add(
                            new BigDecimal(recKey.toString())
                            );
                }
            }
            
            // The kept rows must sync before the report runs; a false result stops here with a
            // message, and EPRPT is not called.
            boolean synched = new DocumentDownloader().downloadDocument(applicationHomeVariable, tableName, columnToValueMappingList);
            
            if(!synched){
                EpbSimpleMessenger.showSimpleMessage("Can not synch document(s)");
                return;
            }
            
            Map<String, Object> parameters = new HashMap<String, Object>();

            parameters.put("HOME_VARIABLE", applicationHomeVariable);
            // EPRPT receives only the record keys of the kept rows, not their column maps, along
            // with the table name.
            parameters.put("ENTITY_INSTANCE_LIST", recKeyList);
            parameters.put("TABLE_NAME", tableName);
            
            EpbApplicationUtility.callEpbApplication("EPRPT", parameters, false, applicationHomeVariable);
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String COLUMN_REC_KEY = "REC_KEY";
}
