/*
 * Runs document life-cycle actions on a single record: post, undo-post, cancel, undo-cancel,
 * withdraw approval and withdraw posting. The record is identified by its REC_KEY and TIME_STAMP
 * column values. The constructor copies the caller's home variables and column values into fields
 * that every action reads. Each action follows the same sequence: resolve the app code through
 * getEscapedAppCode, check the user's privilege for that action, call the matching web service
 * operation, and require an "OK" message ID. It then hands the table name and column values to
 * EpbApplicationUtility.downloadDocument, whose result becomes the return value. Any failure along
 * the way is shown to the user and turned into false, so callers only need the boolean.
 */
package com.solrolin.epbtls.module;

import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Implements Translatable by returning the literal "EPBTLS" from getAppCode. The message lookups
 * below pass that same literal together with the class simple name and a MSG_ID_n key string.
 */
public class DocumentFunctionModule implements Translatable {
    
    /**
     * The column map is copied entry by entry into a private HashMap, so later changes to the
     * caller's map are not seen by the actions. The home variables are copied into this module's
     * own ApplicationHomeVariable. A null argument leaves the corresponding field at its freshly
     * constructed default. tableName is assigned before the try block, so it is set even if a copy
     * fails.
     */
    public DocumentFunctionModule(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> columnToValueMapping, String tableName) {
        this.tableName = tableName;
                
        try {
            if (applicationHomeVariable != null) {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            }
            if (columnToValueMapping != null) {
                this.columnToValueMapping.clear();
                this.columnToValueMapping.putAll(columnToValueMapping);
            }
        } catch (Throwable ex) {
            // Any Throwable during copying is logged at the global logging level and shown,
            // instead of aborting construction. The object is still created, but its fields may be
            // only partly filled.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    @Override
    public String getAppCode() {
        return "EPBTLS";
    }
    /**
     * Each MSG_ID_n constant holds the default text for the message key of the same name. The
     * methods pass the key name as a string and repeat this text as the default argument to
     * EpbCommonQueryUtility.getMessage.
     */
    public static final String MSG_ID_1 = "You do not have privilege to post this document";
    public static final String MSG_ID_2 = "Error talking to web service";
    public static final String MSG_ID_3 = "Error talking to web service in channel-2";
    
    /**
     * A simple method to implement Post function for EntityBeans.
     * @return success or not
     */
    public boolean post(){
        try {
            String homeCharset = applicationHomeVariable.getHomeCharset();
            String homeUserId = applicationHomeVariable.getHomeUserId();
            String homeLocId = applicationHomeVariable.getHomeLocId();
            // Both the privilege check and the web service receive the escaped variant of the app
            // code, not the raw home app code.
            String homeAppCode = getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            // String concatenation turns a missing map entry into the text "null" instead of
            // throwing. An absent REC_KEY or TIME_STAMP is therefore still sent on to the service.
            String recKeyString = columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
            
            // The privilege check runs before the web service is created. A user without POST
            // rights gets the MSG_ID_1 message and never reaches the service.
            if (!EpbApplicationUtility.checkPrivilege(homeUserId, homeLocId, homeAppCode, "POST")) {
                EpMsg msgBeans = EpbCommonQueryUtility.getMessage(homeCharset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", "You do not have privilege to post this document", null);
                EpbSimpleMessenger.showSimpleMessage(msgBeans.getMsg());
                return false;
            }
            
            // talk to web service consumer
            EpbWebServiceConsumer wsc = new EpbWebServiceConsumer();
            // A null reply is treated as a failure to reach the service, which is handled
            // separately from a reply that carries a non-OK message ID.
            ReturnValueManager returnValueManager = wsc.consumePostDoc(homeCharset, siteNum, recKeyString, timeStamp, homeUserId, homeAppCode);
            // if webservice consuming fails, return false
            if (returnValueManager == null) {
                EpMsg msgBeans = EpbCommonQueryUtility.getMessage(homeCharset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(msgBeans.getMsg());
                return false;
            }
            // Only an exact "OK" message ID counts as success; any other ID is shown through the
            // formatter and gives false. A null ID throws here and ends in the catch block, which
            // also returns false.
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            
            // The downloadDocument result is returned as is. A post the service accepted can
            // therefore still yield false if this step fails.
            return EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
        } catch (Throwable ex) {
            // Catching Throwable keeps runtime errors from escaping to the calling UI. Each one is
            // logged, shown through the exception messenger and mapped to false.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    public static final String MSG_ID_4 = "You do not have privilege to undo-post this document";
    public static final String MSG_ID_5 = "Error talking to web service";
    public static final String MSG_ID_6 = "Error talking to web service in channel-2";
    
    /**
     * A simple method to implement UndoPost function for EntityBeans.
     * @return success or not
     */
    public boolean undoPost(){
        // Same sequence as post, but it checks UNDOPOST rights, calls consumeUndoPostDoc and uses
        // keys MSG_ID_4 and MSG_ID_5 for its messages.
        try {
            String homeCharset = applicationHomeVariable.getHomeCharset();
            String homeUserId = applicationHomeVariable.getHomeUserId();
            String homeLocId = applicationHomeVariable.getHomeLocId();
            String homeAppCode = getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
            
            if (!EpbApplicationUtility.checkPrivilege(homeUserId, homeLocId, homeAppCode, "UNDOPOST")) {
                EpMsg msgBeans = EpbCommonQueryUtility.getMessage(homeCharset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_4", "You do not have privilege to undo-post this document", null);
                EpbSimpleMessenger.showSimpleMessage(msgBeans.getMsg());
                return false;
            }            
            
            // talk to web service consumer
            EpbWebServiceConsumer wsc = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = wsc.consumeUndoPostDoc(homeCharset, siteNum, recKeyString, timeStamp, homeUserId, homeAppCode);
            // if webservice consuming fails, return false
            if (returnValueManager == null) {
                EpMsg msgBeans = EpbCommonQueryUtility.getMessage(homeCharset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_5", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(msgBeans.getMsg());
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            

            return EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
        } catch ( Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }
    public static final String MSG_ID_7 = "You do not have privilege to cancel this document";
    public static final String MSG_ID_8 = "Error talking to web service";
    public static final String MSG_ID_9 = "Error talking to web service in channel-2";
    
    /**
     * A simple method to implement Cancel function for EntityBeans.
     * @return success or not
     */
    public boolean cancel(){
        // Same sequence as post with CANCEL rights. consumeCancelDoc takes one extra trailing
        // argument, which is passed here as null.
        try {
            String homeCharset = applicationHomeVariable.getHomeCharset();
            String homeUserId = applicationHomeVariable.getHomeUserId();
            String homeLocId = applicationHomeVariable.getHomeLocId();
            String homeAppCode = getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
            
            if (!EpbApplicationUtility.checkPrivilege(homeUserId, homeLocId, homeAppCode, "CANCEL")) {
                EpMsg msgBeans = EpbCommonQueryUtility.getMessage(homeCharset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_7", "You do not have privilege to cancel this document", null);
                EpbSimpleMessenger.showSimpleMessage(msgBeans.getMsg());
                return false;
            }
            
            // talk to web service consumer
            EpbWebServiceConsumer wsc = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = wsc.consumeCancelDoc(homeCharset, siteNum, recKeyString, timeStamp, homeUserId, homeAppCode, null);
            // if webservice consuming fails, return false
            if (returnValueManager == null) {
                EpMsg msgBeans = EpbCommonQueryUtility.getMessage(homeCharset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_8", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(msgBeans.getMsg());
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            
            return EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }
    public static final String MSG_ID_10 = "You do not have privilege to undo-cancel this document";
    public static final String MSG_ID_11 = "Error talking to web service";
    public static final String MSG_ID_12 = "Error talking to web service in channel-2";
    
    /**
     * A simple method to implement UndoCancel function for EntityBeans.
     * @return success or not
     */
    public boolean undoCancel(){
        // Same sequence as post with UNDOCANCEL rights, consumeUndoCancelDoc, and keys MSG_ID_10
        // and MSG_ID_11.
        try {
            String homeCharset = applicationHomeVariable.getHomeCharset();
            String homeUserId = applicationHomeVariable.getHomeUserId();
            String homeLocId = applicationHomeVariable.getHomeLocId();
            String homeAppCode = getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
            
            if (!EpbApplicationUtility.checkPrivilege(homeUserId, homeLocId, homeAppCode, "UNDOCANCEL")) {
                EpMsg msgBeans = EpbCommonQueryUtility.getMessage(homeCharset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_10", "You do not have privilege to undo-cancel this document", null);
                EpbSimpleMessenger.showSimpleMessage(msgBeans.getMsg());
                return false;
            }            
            
            // talk to web service consumer
            EpbWebServiceConsumer wsc = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = wsc.consumeUndoCancelDoc(homeCharset, siteNum, recKeyString, timeStamp, homeUserId, homeAppCode);
            // if webservice consuming fails, return false
            if (returnValueManager == null) {
                EpMsg msgBeans = EpbCommonQueryUtility.getMessage(homeCharset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_11", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(msgBeans.getMsg());
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            

            return EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }
    public static final String MSG_ID_13 = "You do not have privilege to purge this document";
    public static final String MSG_ID_14 = "Error talking to web service";
    public static final String MSG_ID_15 = "Error talking to web service in channel-2";
    public static final String MSG_ID_16 = "You do not have privilege to resequence this document";
    public static final String MSG_ID_17 = "Error talking to web service";
    public static final String MSG_ID_18 = "Error talking to web service in channel-2";
    public static final String MSG_ID_19 = "You do not have privilege to complete this document";
    public static final String MSG_ID_20 = "You do not have privilege to undo-complete this document";
    public static final String MSG_ID_21 = "You do not have privilege to withdraw this document";
    public static final String MSG_ID_22 = "Error talking to web service";
    public static final String MSG_ID_23 = "Error talking to web service in channel-2";
    
    /**
     * A simple method to implement Withdraw function for EntityBeans.
     * @return success or not
     */
    public boolean withdrawApproval(){
        // Checks WITHDRAW rights but calls consumeApproveDoc with "Withdraw" as its last argument.
        // The approval operation is reused in withdraw mode rather than through a separate service
        // method.
        try {
            String homeCharset = applicationHomeVariable.getHomeCharset();
            String homeUserId = applicationHomeVariable.getHomeUserId();
            String homeLocId = applicationHomeVariable.getHomeLocId();
            String homeAppCode = getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
            
            if (!EpbApplicationUtility.checkPrivilege(homeUserId, homeLocId, homeAppCode, "WITHDRAW")) {
                EpMsg msgBeans = EpbCommonQueryUtility.getMessage(homeCharset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_21", "You do not have privilege to withdraw this document", null);
                EpbSimpleMessenger.showSimpleMessage(msgBeans.getMsg());
                return false;
            }
            
            
            //talk to web service consumer
            EpbWebServiceConsumer wsc = new EpbWebServiceConsumer();
            // The action string "Withdraw" is the only thing that separates this call from an
            // approval request made through the same operation.
            ReturnValueManager returnValueManager = wsc.consumeApproveDoc(homeCharset, siteNum, recKeyString, timeStamp, homeUserId, homeAppCode, "Withdraw");
            // if webservice consuming fails, return false
            if (returnValueManager == null) {
                EpMsg msgBeans = EpbCommonQueryUtility.getMessage(homeCharset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_22", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(msgBeans.getMsg());
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }


            return EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }
    public static final String MSG_ID_24 = "Error talking to web service";
    public static final String MSG_ID_25 = "Error talking to web service in channel-2";
    public static final String MSG_ID_26 = "Error talking to web service";
    public static final String MSG_ID_27 = "Error talking to web service in channel-2";
    public static final String MSG_ID_28 = "You do not have privilege to withdraw posting this document";
    
    /**
     * A simple method to withdraw the posting of a document.
     * @return success or not
     */
    public boolean withdrawPosting(){
        // Uses the same UNDOPOST privilege and the same consumeUndoPostDoc call as undoPost. Its
        // denial message comes from key MSG_ID_28, and its null-reply message reuses key MSG_ID_5.
        try {
            String homeCharset = applicationHomeVariable.getHomeCharset();
            String homeUserId = applicationHomeVariable.getHomeUserId();
            String homeLocId = applicationHomeVariable.getHomeLocId();
            String homeAppCode = getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
            
            if (!EpbApplicationUtility.checkPrivilege(homeUserId, homeLocId, homeAppCode, "UNDOPOST")) {
                EpMsg msgBeans = EpbCommonQueryUtility.getMessage(homeCharset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_28", "You do not have privilege to withdraw posting this document", null);
                EpbSimpleMessenger.showSimpleMessage(msgBeans.getMsg());
                return false;
            }            
            
            // talk to web service consumer
            EpbWebServiceConsumer wsc = new EpbWebServiceConsumer();
            // The service receives the same arguments as in undoPost, so the outcome on the server
            // side matches undoPost for the same record.
            ReturnValueManager returnValueManager = wsc.consumeUndoPostDoc(homeCharset, siteNum, recKeyString, timeStamp, homeUserId, homeAppCode);
            // if webservice consuming fails, return false
            if (returnValueManager == null) {
                EpMsg msgBeans = EpbCommonQueryUtility.getMessage(homeCharset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_5", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(msgBeans.getMsg());
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            

            return EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
        } catch ( Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }
    
    // prefers an application code with an "N" or "NN" suffix when one exists in EP_APP
    private String getEscapedAppCode(String originalAppCode){
        try {
            String escapedAppCode = null;
            // Example for "ABC": the first query looks for "ABCN"; if it finds no row, the second
            // looks for "ABCNN"; if neither exists, "ABC" itself is returned. A null result and an
            // empty list are both treated as not found.
            List<EpApp> epApps = EpbApplicationUtility.getEntityBeanResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(originalAppCode + "N"));
            if (epApps == null || epApps.size() == 0) {
                epApps = EpbApplicationUtility.getEntityBeanResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(originalAppCode + "NN"));
                if (epApps == null || epApps.size() == 0) {
                    escapedAppCode = originalAppCode;
                }else{
                    escapedAppCode = originalAppCode + "NN";
                }
            }else{
                escapedAppCode = originalAppCode + "N";
            }
            
            
            return escapedAppCode;
        } catch (Throwable ex) {
            // If a query fails, the error is shown and the original code is returned. The calling
            // action then continues with the unescaped code rather than stopping.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return originalAppCode;
        }
    }

    
    /**
     * Filled once by the constructor. Every action reads these fields and passes them on to
     * downloadDocument.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> columnToValueMapping = new HashMap<>();
    /**
     * Used only for downloadDocument; the web service calls identify the record through REC_KEY
     * and TIME_STAMP alone.
     */
    private final String tableName;
}
