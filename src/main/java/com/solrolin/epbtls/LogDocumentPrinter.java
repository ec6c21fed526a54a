/*
 * Prints the document that a log refers to. The first log row's REF_APP_CODE, with its last
 * character dropped, becomes the home app code of a copied ApplicationHomeVariable. The same code
 * is looked up in DOC_TABLE for its main table name, and both are handed to DocumentPrinter along
 * with the log table model. Problems are reported to the user through the messenger classes and
 * are never thrown to the caller.
 */
package com.solrolin.epbtls;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Map;
import java.util.logging.Logger;

class LogDocumentPrinter {
    
    void printDocumentFromLog(ApplicationHomeVariable logApplicationHomeVariable, EpbTableModel logTableModel) {
        try {
            
            if (logTableModel.getRowCount()==0) {
                EpbSimpleMessenger.showSimpleMessage("No record to print");
                return;
            }
            // Printing is refused until the data model's buffering thread has finished.
            if (logTableModel.getDataModel().isWorking()) {
                EpbSimpleMessenger.showSimpleMessage("Please wait for the buffering thread to finish");
                return;
            }
            
            // Only row 0 supplies the application code; the other rows are not consulted.
            Map<String, Object> columnToValueMapping = logTableModel.getColumnToValueMapping(0);
            String refAppCode = (String) columnToValueMapping.get("REF_APP_CODE");
            if (refAppCode==null||refAppCode.trim().length()==0) {
                // Log cannot be printed because its original application is not specified
                return;
            }
            // Drops the final character, so "ABCX" becomes "ABC". The length comes from the
            // untrimmed value, so a one-character code becomes the empty string.
            String truncatedRefAppCode = refAppCode.substring(0, refAppCode.length()-1);
            
            // The changes are made on a fresh instance filled by copyContent, so the setter below
            // touches only the new object and not the caller's logApplicationHomeVariable.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(logApplicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode(truncatedRefAppCode);
            
            String tableName = getTableName(truncatedRefAppCode);
            // A missing table name is passed on as an empty string rather than null. A name that
            // is found is trimmed and upper-cased.
            tableName = tableName==null?"":tableName.trim().toUpperCase();
            
            DocumentPrinter documentPrinter = new DocumentPrinter();
            documentPrinter.printDocument(modifiedApplicationHomeVariable, tableName, logTableModel);
            
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Returns the TABLE_NAME of the main entry for the app code, taking the lowest REC_KEY when
     * several rows are flagged 'Y'. It returns null when the shared connection is absent, when
     * nothing matches, or when the query fails.
     */
    private String getTableName(String appCode) {
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            
            // The connection belongs to Engine and is not closed here; only the statement and the
            // result set are released.
            Connection sharedConnection = Engine.getSharedConnection();
            if (sharedConnection==null) {
                // this mechanism works only if the shared connection is active
                return null;
            }
            
            preparedStatement = sharedConnection.prepareStatement("SELECT TABLE_NAME FROM DOC_TABLE WHERE APP_CODE = ? AND MAIN_FLG = 'Y' ORDER BY REC_KEY");
            preparedStatement.setString(1, appCode);
            resultSet = preparedStatement.executeQuery();
            if (resultSet==null || !resultSet.next()) {
                return null;
            }
            
            String tableName = resultSet.getString(1);
            return tableName;
            
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // The result set is closed before its statement. Either may still be null if the
            // failure came earlier, and release ignores null.
            release(resultSet);
            release(preparedStatement);
        }
        return null;
    }

    /**
     * Closes a Statement or ResultSet; null and any other type fail both instanceof tests and are
     * left alone. A failure to close is logged and shown, never thrown, so the finally block
     * cannot override getTableName's result.
     */
    private void release(Object resource) {
        try {
            
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            }
            
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
}
