/*
 * Runs document workflow actions such as post, cancel, complete, lock, check, purge and approval
 * against one document record, identified by the REC_KEY and TIME_STAMP values in a column map
 * copied at construction, for the session held in a copied ApplicationHomeVariable. Most actions
 * follow the same path: read the session values, resolve the application code through
 * getEscapedAppCode, check the user's privilege, optionally ask for a reason or confirmation, then
 * call the document web service with an action keyword. A null service reply is shown as a
 * communication error, and a message id other than "OK" is shown as a formatted business error;
 * both return false. On success most actions reload the document through
 * EpbApplicationUtility.downloadDocument when a table name was given, and otherwise return true.
 * Overloads taking ignoreMessage hide the privilege and service error messages but not the
 * confirmation or reason dialogs, and any Throwable is logged, shown and turned into false.
 */
package com.solrolin.epbtls.module;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epbtable.utl.EpbCtblCommonUtility;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Claimbh;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpSysConstant;
import com.bririren.pst.entity.EpSysConstantLang;
import com.bririren.pst.entity.WfdMasComment;
import com.bririren.pst.entity.WfdNode;
import com.bririren.pst.entity.WfdTask;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbAppUtl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.BatchChangeDateView;
import com.solrolin.epbtls.internal.CustomizeUtl;
import com.solrolin.epbtls.internal.ReasonDialog;
import com.solrolin.epbtls.internal.WfdCompleteView;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Each action method returns true only once the server has accepted the action (and, where a table
 * name is set, the reload has succeeded), so a caller can use the result to decide whether to
 * refresh its screen. getAppCode from Translatable returns the same module code "EPBTLS" that
 * every getMessage call in this class passes literally.
 */
public class DocumentFunctionModule implements Translatable{
    /**
     * Default English texts for the message ids that the methods look up through
     * EpbCommonQueryUtility.getMessage. The methods pass the id name and their own literal copy of
     * the text, not these fields, so changing a field's text alone does not change what a dialog
     * shows.
     */
    public static final String MSG_ID_1 = "You do not have privilege to post this document";
    public static final String MSG_ID_2 = "Error talking to web service";
    public static final String MSG_ID_3 = "Error talking to web service in channel-2";
    public static final String MSG_ID_4 = "You do not have privilege to undo-post this document";
    public static final String MSG_ID_5 = "Error talking to web service";
    public static final String MSG_ID_6 = "Error talking to web service in channel-2";
    public static final String MSG_ID_7 = "You do not have privilege to cancel this document";
    public static final String MSG_ID_8 = "Error talking to web service";
    public static final String MSG_ID_9 = "Error talking to web service in channel-2";
    public static final String MSG_ID_10 = "You do not have privilege to undo-cancel this document";
    public static final String MSG_ID_11 = "Error talking to web service";
    public static final String MSG_ID_12 = "Error talking to web service in channel-2";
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
    public static final String MSG_ID_24 = "Error talking to web service";
    public static final String MSG_ID_25 = "Error talking to web service in channel-2";
    public static final String MSG_ID_26 = "Error talking to web service";
    public static final String MSG_ID_27 = "Error talking to web service in channel-2";
    public static final String MSG_ID_28 = "You do not have privilege to check this document";
    public static final String MSG_ID_29 = "Error talking to web service";
    public static final String MSG_ID_30 = "Error talking to web service in channel-2";
    public static final String MSG_ID_31 = "You do not have privilege to undo-check this document";
    public static final String MSG_ID_32 = "Error talking to web service";
    public static final String MSG_ID_33 = "Error talking to web service in channel-2";
    public static final String MSG_ID_34 = "You do not have privilege to withdraw posting this document";
    public static final String MSG_ID_35 = "You do not have privilege to lock this document";
    public static final String MSG_ID_36 = "Error talking to web service";
    public static final String MSG_ID_37 = "Error talking to web service in channel-2";
    public static final String MSG_ID_38 = "You do not have privilege to undo-lock this document";
    public static final String MSG_ID_39 = "Error talking to web service";
    public static final String MSG_ID_40 = "Do you want to purge this document?";
    public static final String MSG_ID_41 = "Please save the document first";
    public static final String MSG_ID_42 = "You can not send email due to contact id is empty.";
    public static final String MSG_ID_43 = "You do not have privilege to approve this document";
    public static final String MSG_ID_44 = "You do not have privilege to expected this document";
    public static final String MSG_ID_45 = "You do not have privilege to stock this document";
    
    /**
     * Loaded in the constructor with the application bundle control; in this class it only
     * supplies the title of the document date dialog in post.
     */
    private final ResourceBundle bundle;
    /**
     * Used only in sendEmail to record a failed email notification; every other error path logs
     * through java.util.logging and shows a dialog instead.
     */
    private static final Log LOG = LogFactory.getLog(DocumentFunctionModule.class);
    /**
     * Flag value that settings are compared against; the comparisons are written as
     * YES.equals(setting), so a null setting counts as switched off.
     */
    private static final String YES = "Y";
    /**
     * Message id the web service returns on success; some checks use this field and others the
     * literal "OK", with the same effect.
     */
    private static final String OK = "OK";
    /**
     * Workflow codes that the CHECKAPPROVE reply may name; approve only handles these two and
     * returns false for any other code.
     */
    private static final String WFDNODEN = "WFDNODEN";
    private static final String WFDTASKN = "WFDTASKN";
    /**
     * Escaped application code for which post may ask for a new document date before posting.
     */
    private static final String CLAIMN = "CLAIMN";
    /**
     * When the escaped application code equals this value, post skips both the privilege check and
     * the zero-price check.
     */
    private static final String COPY = "COPY";
    /**
     * CLAIMBH status flag value that, for CLAIMN with PROMPTDOCDATE set, makes post show the
     * document date dialog.
     */
    private static final Character APPROVED = new Character('H');    
    /**
     * A separate instance from the caller's; the constructor copies the caller's content into it,
     * so reassigning fields on the caller's object later does not affect this module.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * A private map filled by putAll, so keys the caller adds or removes later are not seen here,
     * although the values themselves are the same objects. The methods read REC_KEY, TIME_STAMP,
     * DOC_DATE, CUST_ID and CC_TO from it, and it is passed on to downloadDocument.
     */
    private final Map<String, Object> columnToValueMapping = new HashMap<>();
    /**
     * When null, a successful action returns true without reloading the document; when set, the
     * action's result is the result of downloadDocument for this table.
     */
    private final String tableName;

    /**
     * Null arguments leave the fields at their defaults: an empty ApplicationHomeVariable and an
     * empty map, in which case REC_KEY is read later as the string "null". A failure while copying
     * is logged and shown, but the object is still built, possibly only partly filled.
     */
    public DocumentFunctionModule(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> columnToValueMapping, String tableName) {
        // This runs outside the try block, so a missing bundle makes the constructor itself throw
        // instead of being shown as a message.
        this.bundle = ResourceBundle.getBundle("epbtls", BundleControl.getAppBundleControl());
        this.tableName = tableName;
        try {
            if (applicationHomeVariable != null) {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            }
            if (columnToValueMapping != null) {
                this.columnToValueMapping.clear();
                this.columnToValueMapping.putAll(columnToValueMapping);
            }
        } catch (Throwable throwable) {
            // The exception is logged at the globally configured level and also shown to the user;
            // the constructor does not rethrow it.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }                
    }
    
    /**
     * Returns the fixed module code, not the session's application code held in
     * applicationHomeVariable.
     */
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    /**
     * Same as post(false): all privilege and service error messages are shown.
     */
    public boolean post() {
        return post(false);
    }

    /**
     * Runs the pre-post steps in a fixed order: privilege, zero-price check, PROMPTPOST
     * confirmation, CLAIMN date change, INV customer update, then the POST call itself, followed
     * by optional email and the reload. Any step that fails returns false before the POST call, so
     * the server only posts once every local check has passed. ignoreMessage hides error messages
     * only; confirmations, the date dialog and exception dialogs still appear.
     */
    public boolean post(boolean ignoreMessage) {
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            // The escaped code, possibly with "N" or "NN" appended, is used for privileges,
            // settings and the web service, so the literal comparisons below only match the code
            // that getEscapedAppCode returns.
            String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            // String concatenation turns a missing key into the text "null" instead of throwing; a
            // BigDecimal REC_KEY of 1001 becomes "1001".
            String recKeyString = this.columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = this.columnToValueMapping.get("TIME_STAMP") + "";
            // A DOC_DATE of any type other than Date makes this cast throw, which the catch block
            // reports and turns into false.
            Date docDate = (Date)this.columnToValueMapping.get("DOC_DATE");
            
            // Both settings are read before the privilege check, so they are fetched even when the
            // user is later refused.
            String promptZeroPricesSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PROMPTZEROPRICES");
            String promptPostSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PROMPTPOST");
            // For COPY the privilege and zero-price checks are skipped entirely, but the prompt,
            // date, INV and POST steps below still run.
            if (!COPY.equals(appCode)) {
                if (!BusinessUtility.checkPrivilege(userId, locId, appCode, "POST")) {
                    if (!ignoreMessage) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", "You do not have privilege to post this document", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    }
                    return false;
                }   
                
                // Check if 0 price items exist
                if(promptZeroPricesSetting != null && !YES.equals(promptZeroPricesSetting)){
                    // This runs only when PROMPTZEROPRICES is set to something other than "Y"; a
                    // null setting skips it. If REC_KEY is missing, recKeyString is "null" and new
                    // BigDecimal throws, which ends in the catch block.
                    if(!EpbAppUtl.checkZorePriceItems(appCode, new BigDecimal(recKeyString))){
                        return false;
                    }
                }
            }

            // The PROMPTPOST action asks the server whether to warn before posting; a reply other
            // than "OK" is treated as a question for the user, not as a failure, and only a Yes
            // continues.
            if (YES.equals(promptPostSetting)) {
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "ACTION", "PROMPTPOST", null, null, null);
                if (returnValueManager == null) {
                    if (!ignoreMessage) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", "Error talking to web service", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    }
                    return false;
                }
                if (!OK.equals(returnValueManager.getMsgID())) {
                    // This confirmation is shown even when ignoreMessage is true, because it needs
                    // the user's answer to proceed.
                    int decision = EpbSimpleMessenger.showSimpleConfirmation(null, returnValueManager.getMsg(), returnValueManager.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                    if (JOptionPane.YES_OPTION != decision) {
                        return false;
                    }
                }
            }
            // The document date step applies only to the CLAIMN code with PROMPTDOCDATE set to
            // "Y".
            if (CLAIMN.equals(appCode) && YES.equals(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PROMPTDOCDATE"))) {
                // The raw REC_KEY object is bound as the query parameter, not the string form used
                // for the web service; a missing claim header returns false silently.
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT STATUS_FLG FROM CLAIMBH WHERE REC_KEY = ?", new Object[] {this.columnToValueMapping.get("REC_KEY")}, Claimbh.class);
                if (entities == null || entities.isEmpty()) {
                    return false;
                }
                // The date dialog only appears when the claim header's status flag equals
                // APPROVED; any other status posts with the existing date.
                if (APPROVED.equals(((Claimbh)entities.get(0)).getStatusFlg())) {
                    BatchChangeDateView view = new BatchChangeDateView("DOC_DATE");
                    View.showDialog(view, bundle.getString("STRING_DOC_DATE"));
                    // Cancelling the date dialog stops the post entirely, even if the user would
                    // have kept the same date.
                    if (view.isCancelled()) {
                        return false;
                    }
                    Date chgDate = view.getExpDalyDate();
                    // The date change is sent only when the document already has a date and the
                    // chosen one differs; with a null DOC_DATE the chosen date is ignored and the
                    // post goes ahead.
                    if (docDate != null && !docDate.equals(chgDate)) {
                        // The changed date is sent as text with a four-digit year, two-digit month
                        // and two-digit day separated by slashes, as the CHANGEDOCDATE action's
                        // first parameter.
                        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                        String chgDateString = yyyyMMddSimpleDateFormat.format(chgDate);
                        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "ACTION", "CHANGEDOCDATE", chgDateString, null, null);
                        if (returnValueManager == null) {
                            if (!ignoreMessage) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", "Error talking to web service", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            }
                            return false;
                        }
                        // A refused date change returns false without showing the server's
                        // message, unlike the other service failures in this method.
                        if (!OK.equals(returnValueManager.getMsgID())) {
                            return false;
                        }
                    }

                }
            }
            
            // For INV and INVN, CustomizeUtl.invUpdate is run before posting with the customer and
            // CC_TO values; a non-empty string from it is treated as an error text and stops the
            // post.
            if("INV".equals(appCode) || "INVN".equals(appCode)){
                String custId = (String) this.columnToValueMapping.get("CUST_ID");
                String ccTo = (String) this.columnToValueMapping.get("CC_TO");
                String msg = CustomizeUtl.invUpdate(orgId, locId, recKeyString, custId, ccTo, userId);
                if(msg != null && msg.length() != 0){
                    if (!ignoreMessage)
                        EpbSimpleMessenger.showSimpleMessage(msg);
                    return false;
                }
            }           
            
            // The actual post: the action keyword "POST" with no extra parameters, using the
            // TIME_STAMP read at the start so the server can compare it with the stored record.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "POST", null, null, null, null);
            if (returnValueManager == null) {
                if (!ignoreMessage) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", "Error talking to web service", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return false;
            }        
            // A reply whose message id is null makes this equals call throw, which is reported
            // through the catch block like any other exception.
            if (!returnValueManager.getMsgID().equals("OK")) {
                if (!ignoreMessage) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                }
                return false;
            }
            
            // The email is sent only after a successful post; sendEmail shows its own messages
            // regardless of ignoreMessage, and its result does not change the post result.
            if("MLD".equals(appCode) || "MLDN".equals(appCode)){
                sendEmail("PREPARED");
            }            
            
            if("INVIN".equals(appCode) || "INVINN".equals(appCode)){
                // The MLEMAIL setting is always read under the fixed code "INVINN", whichever of
                // the two invoice-in codes is posting.
                String mlemailSetting = BusinessUtility.getAppSetting("INVINN", applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "MLEMAIL");
                if(YES.equals(mlemailSetting)){
                    // The returned text of sendInvinEmail is ignored here, so an email failure
                    // neither shows a message nor undoes the successful post.
                    EpbAppUtl.sendInvinEmail(applicationHomeVariable, new BigDecimal(recKeyString));
                }
            }
            
            // The || short-circuits, so the reload only runs when a table name was given; its
            // result becomes the method's result even though the post has already succeeded on the
            // server.
            return (this.tableName == null || EpbApplicationUtility.downloadDocument(this.applicationHomeVariable, this.tableName, this.columnToValueMapping));
        } catch (Throwable throwable) {
            // Any Throwable, including casts and number parsing failures from the steps above, is
            // logged, shown to the user even when ignoreMessage is true, and reported as false.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

    /**
     * Undo-post with no preset reason, so the reason dialog may be shown depending on the UNDO
     * setting.
     */
    public boolean undoPost() {
        return undoPost(null);
    }

    /**
     * Shows privilege and service error messages; a null or empty reason leads to the reason logic
     * in the full overload.
     */
    public boolean undoPost(String undoPostReason) {
        return undoPost(undoPostReason, false);
    }

    /**
     * A caller-supplied non-empty reason skips the dialog; otherwise the global UNDO setting
     * decides whether the user must pick one. The reason is sent as the first parameter of the
     * UNDOPOST action.
     */
    public boolean undoPost(String undoPostReason, boolean ignoreMessage) {
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = this.columnToValueMapping.get("REC_KEY")+ "";
            String timeStamp = this.columnToValueMapping.get("TIME_STAMP")+ "";

            if (!BusinessUtility.checkPrivilege(userId, locId, appCode, "UNDOPOST")) {
                if (!ignoreMessage) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_4", "You do not have privilege to undo-post this document", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return false;
            }
            // When UNDO is not "Y" the reason becomes the empty string, never null, so the web
            // service always receives a string.
            if (undoPostReason == null || undoPostReason.length() == 0) {
                if (YES.equals(BusinessUtility.getSetting("UNDO"))) {
                    Map<String, Object> parametersMap = new HashMap<>();
                    parametersMap.put("LOV_ID", "UNDOPOSTREASON");
                    // The dialog offers the values of the UNDOPOSTREASON list; cancelling it
                    // aborts the undo-post without contacting the server.
                    ReasonDialog dialog = new ReasonDialog(applicationHomeVariable, parametersMap);
                    dialog.setLocationRelativeTo(null);
                    dialog.setVisible(true);
                    if (dialog.isCancelled()) {
                        return false;
                    }
                    undoPostReason = dialog.getReason();
                } else {
                    undoPostReason = "";
                }
            }
            
            // Unlike cancel, the reason goes in the parameter slot directly after the action
            // keyword.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "UNDOPOST", undoPostReason, null, null, null);
            if (returnValueManager == null) {
                if (!ignoreMessage) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_5", "Error talking to web service",null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                if (!ignoreMessage) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                }
                return false;
            }
            // On success the document is reloaded so the caller sees the posted status removed.
            return (this.tableName == null || EpbApplicationUtility.downloadDocument(this.applicationHomeVariable, this.tableName, this.columnToValueMapping));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }
    
    /**
     * Withdraws the document's job through the common web service interface instead of the
     * document logic call. It requires the POST privilege, always shows its messages, and on
     * success returns true without reloading the document, whatever tableName is.
     */
    public boolean withdrawJob() {
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = this.columnToValueMapping.get("REC_KEY")+ "";
            String timeStamp = this.columnToValueMapping.get("TIME_STAMP")+ "";

            // The privilege checked is POST, and the refusal text is the post privilege message.
            if (!BusinessUtility.checkPrivilege(userId, locId, appCode, "POST")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", "You do not have privilege to post this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            // Parameters are sent as caret-delimited name, operator and value triples; REC_KEY
            // "1001", site "S1" and time stamp "T1" give
            // REC_KEY^=^1001^SITE_NUM^=^S1^TIME_STAMP^=^T1.
            String parameter = "REC_KEY^=^" + recKeyString + "^SITE_NUM^=^"+siteNum+"^TIME_STAMP^=^"+timeStamp;
            // The charset and site number come from EpbSharedObjects here, while org, location and
            // user come from the copied session values.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(
                    EpbSharedObjects.getCharset(),  
                    "commonWsAction", "WITHDRAWJOB",  
                    appCode, 
                    EpbSharedObjects.getSiteNum(), 
                    orgId, 
                    locId, 
                    userId, 
                    parameter,  
                    null, 
                    null, 
                    null, 
                    null, 
                    null, 
                    null, 
                    null, 
                    null,
                    null);            
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_5", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            // Success returns true at once; unlike most actions there is no downloadDocument call
            // here.
            if (OK.equals(returnValueManager.getMsgID())) {
                return true;
            }else{
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }    
    
    /**
     * Cancels with all privilege and service error messages shown.
     */
    public boolean cancel() {
        return cancel(false);
    }
    
    /**
     * Requires the CANCEL privilege and, when the global CANCEL setting is "Y", a reason picked
     * from the CANCELREASON list. Cancelling the reason dialog aborts without contacting the
     * server.
     */
    public boolean cancel(boolean ignoreMessage) {
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = this.columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = this.columnToValueMapping.get("TIME_STAMP") + "";

            if (!BusinessUtility.checkPrivilege(userId, locId, appCode, "CANCEL")) {
                if (!ignoreMessage) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_7", "You do not have privilege to cancel this document", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return false;
            }
            // The reason is always a string: either the dialog's choice or the empty string when
            // the setting is off.
            String cancelReason;
            if (YES.equals(BusinessUtility.getSetting("CANCEL"))) {
                Map<String, Object> parametersMap = new HashMap<>();
                parametersMap.put("LOV_ID", "CANCELREASON");
                ReasonDialog dialog = new ReasonDialog(applicationHomeVariable, parametersMap);
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
                if (dialog.isCancelled()) {
                    return false;
                }
                cancelReason = dialog.getReason();
            } else {
                cancelReason = "";
            }
            // The cancel reason goes in the second parameter slot, after a null, unlike undoPost
            // and complete, which use the first slot.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "CANCEL", null, cancelReason, null, null);
            if (returnValueManager == null) {
                if (!ignoreMessage) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_8", "Error talking to web service", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                if (!ignoreMessage) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                }
                return false;
            }
            return (this.tableName == null || EpbApplicationUtility.downloadDocument(this.applicationHomeVariable, this.tableName, this.columnToValueMapping));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

    /**
     * Undo-cancel with all privilege and service error messages shown.
     */
    public boolean undoCancel() {
        return undoCancel(false);
    }
    
    /**
     * Needs only the UNDOCANCEL privilege; there is no reason prompt or confirmation, and the
     * UNDOCANCEL action is sent with no parameters.
     */
    public boolean undoCancel(boolean ignoreMessage) {
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = this.columnToValueMapping.get("REC_KEY")+ "";
            String timeStamp = this.columnToValueMapping.get("TIME_STAMP")+ "";

            if (!BusinessUtility.checkPrivilege(userId, locId, appCode, "UNDOCANCEL")) {
                if (!ignoreMessage) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_10", "You do not have privilege to undo-cancel this document", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return false;
            }
            // The same REC_KEY and TIME_STAMP captured at construction are sent, so a module kept
            // from before an earlier action still sends the time stamp it was created with.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "UNDOCANCEL", null, null, null, null);
            if (returnValueManager == null) {
                if (!ignoreMessage) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_11", "Error talking to web service", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                if (!ignoreMessage) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                }
                return false;
            }
            return (this.tableName == null || EpbApplicationUtility.downloadDocument(this.applicationHomeVariable, this.tableName, this.columnToValueMapping));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

    /**
     * Completes with no preset reason, so the COMPLETE setting decides whether a reason dialog
     * appears.
     */
    public boolean complete() {
        return complete(null);
    }

    /**
     * Shows privilege and service error messages; a null or empty reason leads to the reason logic
     * in the full overload.
     */
    public boolean complete(String completeReason) {
        return complete(completeReason, false);
    }

    /**
     * Works like undoPost: a non-empty caller reason skips the dialog, otherwise the global
     * COMPLETE setting chooses between a reason dialog and an empty reason. The reason is sent as
     * the first parameter of the COMPLETE action.
     */
    public boolean complete(String completeReason, boolean ignoreMessage) {
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = this.columnToValueMapping.get("REC_KEY")+ "";
            String timeStamp = this.columnToValueMapping.get("TIME_STAMP")+ "";
            

            if (!BusinessUtility.checkPrivilege(userId, locId, appCode, "COMPLETE")) {
                if (!ignoreMessage) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_19", "You do not have privilege to complete this document", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return false;
            }
            
            if (completeReason == null || completeReason.length() == 0) {
                if (YES.equals(BusinessUtility.getSetting("COMPLETE"))) {
                    Map<String, Object> parametersMap = new HashMap<>();
                    // CRM opportunity codes pick their reason from the CRMOPPCLOSE list; every
                    // other code uses COMPLETEREASON.
                    if ("CRMOPP".equals(appCode) || "CRMOPPN".equals(appCode)) {
                        parametersMap.put("LOV_ID", "CRMOPPCLOSE");
                    } else {
                        parametersMap.put("LOV_ID", "COMPLETEREASON");
                    }
                    ReasonDialog dialog = new ReasonDialog(applicationHomeVariable, parametersMap);
                    dialog.setLocationRelativeTo(null);
                    dialog.setVisible(true);
                    if (dialog.isCancelled()) {
                        return false;
                    }
                    completeReason = dialog.getReason();
                } else {
                    completeReason = "";
                }
            }
            
            // The reason travels in the slot directly after the action keyword, as in undoPost.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "COMPLETE", completeReason, null, null, null);
            if (returnValueManager == null) {
                if (!ignoreMessage) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", "Error talking to web service", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                if (!ignoreMessage) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                }
                return false;
            }
            return (this.tableName == null || EpbApplicationUtility.downloadDocument(this.applicationHomeVariable, this.tableName, this.columnToValueMapping));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

    /**
     * Undo-complete with all privilege and service error messages shown.
     */
    public boolean undoComplete() {
        return undoComplete(false);
    }

    /**
     * Needs the UNDOCOMPLETE privilege and sends the UNDOCOMPLETE action with no parameters.
     */
    public boolean undoComplete(boolean ignoreMessage) {
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = this.columnToValueMapping.get("REC_KEY")+ "";
            String timeStamp = this.columnToValueMapping.get("TIME_STAMP")+ "";

            if (!BusinessUtility.checkPrivilege(userId, locId, appCode, "UNDOCOMPLETE")) {
                if (!ignoreMessage) {
                    // The message lookup uses the shared charset from EpbSharedObjects, while the
                    // web service call below uses the session charset from
                    // applicationHomeVariable.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_20", "You do not have privilege to undo-complete this document", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return false;
            }
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "UNDOCOMPLETE", null, null, null, null);
            if (returnValueManager == null) {
                if (!ignoreMessage) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_26", "Error talking to web service", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                if (!ignoreMessage) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                }
                return false;
            }
            return (this.tableName == null || EpbApplicationUtility.downloadDocument(this.applicationHomeVariable, this.tableName, this.columnToValueMapping));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }
    
    /**
     * Locks with all privilege and service error messages shown.
     */
    public boolean lock() {
        return lock(false);
    }    
    
    /**
     * Checks the LOCK privilege, optionally asks the server for a pre-lock warning, sends LOCK,
     * then runs afterLock for its print step before the reload.
     */
    public boolean lock(boolean ignoreMessage) {
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = this.columnToValueMapping.get("REC_KEY")+ "";
            String timeStamp = this.columnToValueMapping.get("TIME_STAMP")+ "";

            if (!BusinessUtility.checkPrivilege(userId, locId, appCode, "LOCK")) {
                if (!ignoreMessage) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_35", "You do not have privilege to lock this document", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return false;
            }            
            
            // PROMPTLOCK is read for the escaped application code, location and organisation; only
            // "Y" enables the pre-lock check.
            String promptLockSetting = BusinessUtility.getAppSetting(appCode, locId, orgId, "PROMPTLOCK");
            if (YES.equals(promptLockSetting)) {   
                // The pre-lock check sends only the record key and time stamp, in the
                // caret-delimited name, operator, value form.
                String parameters = "REC_KEY^=^" + recKeyString + "^TIME_STAMP^=^" + timeStamp ;               
                // This call takes org, location and user from EpbSharedObjects, not from the
                // copied session values used elsewhere in the method.
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(charset, "commonWsAction", "CUSTOMIZEPROMPTLOCK", appCode,  
                EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(),  EpbSharedObjects.getLocId(),  EpbSharedObjects.getUserId(), parameters,  null, null, null, null, null, null, null, null, null);
                if (returnValueManager == null) {
                    if (!ignoreMessage) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", "Error talking to web service", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    }
                    return false;
                }
                // As with PROMPTPOST, a reply other than "OK" becomes a Yes/No question, shown
                // even when ignoreMessage is true; only Yes continues to the lock.
                if (!OK.equals(returnValueManager.getMsgID())) {
                    int decision = EpbSimpleMessenger.showSimpleConfirmation(null, returnValueManager.getMsg(), returnValueManager.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                    if (JOptionPane.YES_OPTION != decision) {
                        return false;
                    }
                }
            } 
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "LOCK", null, null, null, null);    
            if (returnValueManager == null) {
                if (!ignoreMessage) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_36", "Error talking to web service", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                if (!ignoreMessage) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                }
                return false;
            }

            // afterLock catches its own exceptions, so a print failure shows messages but does not
            // change the lock result.
            afterLock();
            return (this.tableName == null || EpbApplicationUtility.downloadDocument(this.applicationHomeVariable, this.tableName, this.columnToValueMapping));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }   
    
    /**
     * Undo-lock with all privilege and service error messages shown.
     */
    public boolean undoLock() {
        return undoLock(false);
    }      
        
    /**
     * Needs the UNDOLOCK privilege and sends the UNDOLOCK action with no parameters; nothing like
     * afterLock runs afterwards.
     */
    public boolean undoLock(boolean ignoreMessage) {
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = this.columnToValueMapping.get("REC_KEY")+ "";
            String timeStamp = this.columnToValueMapping.get("TIME_STAMP")+ "";

            if (!BusinessUtility.checkPrivilege(userId, locId, appCode, "UNDOLOCK")) {
                if (!ignoreMessage) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_38", "You do not have privilege to undo-lock this document", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return false;
            }
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "UNDOLOCK", null, null, null, null);
            if (returnValueManager == null) {
                if (!ignoreMessage) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_39", "Error talking to web service", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                if (!ignoreMessage) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                }
                return false;
            }
            return (this.tableName == null || EpbApplicationUtility.downloadDocument(this.applicationHomeVariable, this.tableName, this.columnToValueMapping));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }       
    
    /**
     * Sends the same LOCK action as lock, but under the STOCK privilege, with no PROMPTLOCK step
     * and no way to hide messages; afterLock still runs after success.
     */
    public boolean stock() {
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = this.columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = this.columnToValueMapping.get("TIME_STAMP") + "";

            if (!BusinessUtility.checkPrivilege(userId, locId, appCode, "STOCK")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_45", "You do not have privilege to stock this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            // The action keyword is LOCK, so the server treats this exactly as a lock request for
            // the document.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "LOCK", null, null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_36", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }

            afterLock();

            return (this.tableName == null || EpbApplicationUtility.downloadDocument(this.applicationHomeVariable, this.tableName, this.columnToValueMapping));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }
    
    /**
     * Sends the UNDOLOCK action under the EXPECTED privilege, with messages always shown and no
     * afterLock step.
     */
    public boolean expected() {
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = this.columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = this.columnToValueMapping.get("TIME_STAMP") + "";

            if (!BusinessUtility.checkPrivilege(userId, locId, appCode, "EXPECTED")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_44", "You do not have privilege to expected this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            // The action keyword is UNDOLOCK, so the server performs an undo-lock for the
            // document.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "UNDOLOCK", null, null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_39", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }

            return (this.tableName == null || EpbApplicationUtility.downloadDocument(this.applicationHomeVariable, this.tableName, this.columnToValueMapping));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }    
    
    /**
     * Checks the CHECK privilege, sends the CHECK action with no parameters and reloads on
     * success; messages are always shown.
     */
    public boolean check() {
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = this.columnToValueMapping.get("REC_KEY")+ "";
            String timeStamp = this.columnToValueMapping.get("TIME_STAMP")+ "";

            if (!BusinessUtility.checkPrivilege(userId, locId, appCode, "CHECK")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_28", "You do not have privilege to check this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "CHECK", null, null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_29", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }

            return (this.tableName == null || EpbApplicationUtility.downloadDocument(this.applicationHomeVariable, this.tableName, this.columnToValueMapping));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

    /**
     * Checks the UNDOCHECK privilege, sends the UNDOCHECK action with no parameters and reloads on
     * success; messages are always shown.
     */
    public boolean undoCheck() {
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = this.columnToValueMapping.get("REC_KEY")+ "";
            String timeStamp = this.columnToValueMapping.get("TIME_STAMP")+ "";

            if (!BusinessUtility.checkPrivilege(userId, locId, appCode, "UNDOCHECK")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_31", "You do not have privilege to undo-check this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "UNDOCHECK", null, null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_32", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            return (this.tableName == null || EpbApplicationUtility.downloadDocument(this.applicationHomeVariable, this.tableName, this.columnToValueMapping));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

    /**
     * Withdraws an approval with all privilege and service error messages shown.
     */
    public boolean withdrawApproval() {
        return withdrawApproval(false);
    }

    /**
     * Needs the WITHDRAW privilege; the server call is the APPROVE action with "Withdraw" as its
     * first parameter, not a separate withdraw action.
     */
    public boolean withdrawApproval(boolean ignoreMessage) {
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = this.columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = this.columnToValueMapping.get("TIME_STAMP") + "";

            if (!BusinessUtility.checkPrivilege(userId, locId, appCode, "WITHDRAW")) {
                if (!ignoreMessage) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_21", "You do not have privilege to withdraw this document", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return false;
            }
            // The fixed text "Withdraw" in the first parameter slot is what selects the withdraw
            // variant of the APPROVE action.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "APPROVE", "Withdraw", null, null, null);
            if (returnValueManager == null) {
                if (!ignoreMessage) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_22", "Error talking to web service", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                if (!ignoreMessage) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                }
                return false;
            }
            return (this.tableName == null
                    || EpbApplicationUtility.downloadDocument(this.applicationHomeVariable, this.tableName, this.columnToValueMapping));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }


    public boolean approve() {
        return approve(null);
    }

    /**
     * Does no privilege check of its own: it asks the server through CHECKAPPROVE which workflow
     * item applies, loads that node or task and its comment history, shows the modal
     * WfdCompleteView, and submits the user's decision. Flags A and B go to the ENDORSEMENT
     * service; any other flag completes the node or task directly. The dialog size is saved
     * whether the user cancels or confirms.
     */
    public boolean approve(Character todoType) {
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = this.columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = this.columnToValueMapping.get("TIME_STAMP") + "";
            // The reply's message, not its id, carries the workflow item as a code and record key
            // separated by a comma.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "ACTION", "CHECKAPPROVE", null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_22", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            if (!OK.equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            String returnMsg = returnValueManager.getMsg();
            // An empty reply message means there is nothing to approve, and the method returns
            // false without showing anything.
            if (returnMsg == null || returnMsg.isEmpty()) {
                return false;
            }
            // Only the first comma splits the text: "WFDNODEN,5001" gives the code "WFDNODEN" and
            // the key "5001". A missing comma, or one at position 0 that would leave an empty
            // code, returns false.
            int position = returnMsg.indexOf(",");
            if (position <= 0) {
                return false;
            }
            String wfdCode = returnMsg.substring(0, position);
            String wfdRecKey = returnMsg.substring(position + 1, returnMsg.length());

            // These parameters feed WfdCompleteView; APP_CODE and REC_KEY name the workflow item,
            // not the document being edited.
            Map<String, Object> parametersMap = new HashMap<>();
            BigInteger masRecKey;
            if (WFDNODEN.equals(wfdCode)) {
                // The node is joined to its workflow master to fetch the master's REMARK and
                // record key; only the first row is used.
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT A.FUNC_ID, A.NODE_ID, B.REMARK, A.WFD_MAS_REC_KEY  FROM WFD_NODE A, WFD_MAS B WHERE A.REC_KEY = ? AND A.WFD_MAS_REC_KEY = B.REC_KEY", new Object[] {wfdRecKey}, WfdNode.class);
                if (entities == null || entities.isEmpty()) {
                    return false;
                }
                parametersMap.put("APP_CODE", wfdCode);
                parametersMap.put("REC_KEY", wfdRecKey);
                parametersMap.put("FUNC_ID", ((WfdNode)entities.get(0)).getFuncId());
                parametersMap.put("NODE_ID", ((WfdNode)entities.get(0)).getNodeId());
                parametersMap.put("REMARK", ((WfdNode)entities.get(0)).getRemark());
                masRecKey = ((WfdNode)entities.get(0)).getWfdMasRecKey();
            } else if (WFDTASKN.equals(wfdCode)) {
                // Same as the node branch, with TASK_ID added from the task row.
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT A.FUNC_ID, A.NODE_ID, A.TASK_ID, B.REMARK, A.WFD_MAS_REC_KEY  FROM WFD_TASK A, WFD_MAS B WHERE A.REC_KEY = ? AND A.WFD_MAS_REC_KEY = B.REC_KEY", new Object[] {wfdRecKey}, WfdTask.class);
                if (entities == null || entities.isEmpty()) {
                    return false;
                }
                parametersMap.put("APP_CODE", wfdCode);
                parametersMap.put("REC_KEY", wfdRecKey);
                parametersMap.put("FUNC_ID", ((WfdTask)entities.get(0)).getFuncId());
                parametersMap.put("NODE_ID", ((WfdTask)entities.get(0)).getNodeId());
                parametersMap.put("TASK_ID", ((WfdTask)entities.get(0)).getTaskId());
                parametersMap.put("REMARK", ((WfdTask)entities.get(0)).getRemark());
                masRecKey = ((WfdTask)entities.get(0)).getWfdMasRecKey();
            } else {
                return false;
            }

            // Maps each COMPLETE_FLG value of WFDNODEACT to a display label. The base name is
            // stored first, then replaced by the translated name for the current charset when one
            // exists.
            Map<String, String> keyToValueMapping = new HashMap<>();
            // These constants come from the local store through LocalPersistence, while the
            // workflow rows come from the remote side through EPBRemoteFunctionCall.
            List<Object> epSysConstants = LocalPersistence.getResultList(EpSysConstant.class, "SELECT * FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ? ORDER BY VALUE ASC", new Object[] {"WFDNODEACT", "COMPLETE_FLG"});            
            if (epSysConstants != null && !epSysConstants.isEmpty()) {
                for (Object object : epSysConstants) {
                    EpSysConstant epSysConstant = (EpSysConstant)object;
                    keyToValueMapping.put(epSysConstant.getValue(), epSysConstant.getValueName());
                    // One extra lookup runs per constant value to find its translation; a null
                    // result keeps the base name.
                    EpSysConstantLang epSysConstantLang = (EpSysConstantLang) EpbApplicationUtility.getSingleEntityBeanResult(EpSysConstantLang.class, "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ? AND CHARSET = ? ORDER BY VALUE ASC", Arrays.asList(new Object[] {"WFDNODEACT", "COMPLETE_FLG", epSysConstant.getValue(), EpbSharedObjects.getCharset()}));
                    if (epSysConstantLang != null) {
                        keyToValueMapping.put(epSysConstant.getValue(), epSysConstantLang.getValueName());
                    }
                }
            }
            // Each history entry starts with a bracketed header holding the creation time as
            // year/month/day with a 24-hour clock, the user's name and the flag label.
            SimpleDateFormat yyyyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String approveHistory = "";
            // Every comment row of the workflow master is read; with none, the history stays the
            // empty string.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM WFD_MAS_COMMENT WHERE MAS_REC_KEY = ?", new Object[] {masRecKey}, WfdMasComment.class);
            if (entities != null && !entities.isEmpty()) {
                for (Object entity : entities) {
                    // The CRLF separator is added only between entries, so the history neither
                    // starts nor ends with a line break.
                    if (approveHistory != null && !approveHistory.isEmpty()) {
                        approveHistory = approveHistory + "\r\n";
                    }
                    // The flag is turned into a string before the lookup, so a flag with no label
                    // appears as the text "null" after the comma.
                    approveHistory = approveHistory + "[" + yyyyMMddHHmmssSimpleDateFormat.format(((WfdMasComment)entity).getCreateDate()) + " " + EpbCommonQueryUtility.getUserName(((WfdMasComment)entity).getCreateUserId())  + "," + keyToValueMapping.get(((WfdMasComment)entity).getCompleteFlg() + "") + "]";
                    // The comment text goes on its own line below the header only when it is
                    // non-empty; two entries with comments give header, comment, header, comment,
                    // joined by CRLF.
                    if (((WfdMasComment)entity).getComments() != null && !((WfdMasComment)entity).getComments().isEmpty()) {
                        approveHistory = approveHistory + "\r\n" + (((WfdMasComment)entity).getComments() == null ? "" : ((WfdMasComment)entity).getComments());
                    }
                }
            }        
            parametersMap.put("APPROVE_HISTORY", approveHistory);
            parametersMap.put("TODO_TYPE", todoType);
            
            // The view and the later ENDORSEMENT call run under an ApplicationHome whose
            // application code is the workflow code, with the session's charset, location,
            // organisation and user.
            ApplicationHome applicationHome = new ApplicationHome(wfdCode, this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), this.applicationHomeVariable.getHomeUserId());
            final WfdCompleteView view = new WfdCompleteView(applicationHome, parametersMap);
            // cleanup is tied to windowClosed and the listener is removed right after the modal
            // dialog returns.
            WindowListener windowListener = new WindowAdapter() {

                @Override
                public void windowClosed(WindowEvent e) {
                    view.cleanup();
                }
            };
            // A modal dialog with no owner: setVisible(true) below blocks this method until the
            // dialog is closed.
            JDialog dialog = new JDialog((Frame) null, null, true);
            // The default close is disabled and windowClosing runs the view's own cancel action
            // instead, so closing from the title bar goes through the same path as the view's
            // Cancel.
            dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            dialog.addWindowListener(new WindowAdapter() {

                @Override
                public void windowClosing(WindowEvent e) {
                    view.getCancelAction().actionPerformed(null);
                }
            });
            dialog.addWindowListener(windowListener);
            dialog.getContentPane().add(view);

            // Loads this user's saved properties, with the empty string standing in for a null
            // user id, to restore the dialog size from the last use.
            final Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("EPBTLS",EpbSharedObjects.getUserId()==null? "" : EpbSharedObjects.getUserId());
            if(!uiProperties.isEmpty()){                
                // The saved values are decimal strings written by saveDialogUI; "640.0" becomes
                // 640. A missing or malformed value throws, which is printed and leaves the
                // default size.
                try{
                    String hStr = uiProperties.getProperty("WfdCompleteView.height");
                    String wStr = uiProperties.getProperty("WfdCompleteView.width");
                    
                    int h = Double.valueOf(hStr).intValue();
                    int w = Double.valueOf(wStr).intValue();
                    
                    dialog.setPreferredSize(new Dimension(w,h));                    
                    dialog.setSize(dialog.getPreferredSize());
                }catch(Throwable thrl){System.out.println(thrl);}
            }  

            // pack sizes the dialog to its preferred size, which is the saved size when one was
            // restored, so the restore survives packing.
            dialog.pack();
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            // The dialog has already closed by now; the listener is removed and the contents
            // cleared before the result is read from the view.
            dialog.removeWindowListener(windowListener);
            dialog.removeAll();
            // The size is saved on both the cancel and the continue paths, so the next approval
            // dialog opens at the size the user left.
            if (view.isCancelled()) {
                saveDialogUI(dialog);                
                return false;
            }
            saveDialogUI(dialog); 
            String completeFlg = view.getCompleteFlg();
            // The flags A and B are sent through the common ENDORSEMENT service together with the
            // comment and endorser list; every other flag completes the node or task directly.
            if ("A".equals(completeFlg) || "B".equals(completeFlg)) {
                // Endorser ids separated by "/" are sent comma-separated: "u1/u2" becomes "u1,u2";
                // a null endorser is sent as an empty value.
                String parameter = "REC_KEY^=^" + wfdRecKey + "^COMPLETE_FLG^=^" + completeFlg + "^REMARK^=^" + view.getCommment() + "^ENDORSER_USER_ID^=^" + (view.getEndorser() == null ? "" : view.getEndorser().replaceAll("/", ","));
                returnValueManager =  new EpbWebServiceConsumer().consumeCommonWsInterface(
                    applicationHome.getCharset(), 
                    "commonWsAction", 
                    "ENDORSEMENT", 
                    "ENDORSEMENT", 
                    EpbSharedObjects.getSiteNum(), 
                    applicationHome.getOrgId(), 
                    applicationHome.getLocId(), 
                    applicationHome.getUserId(), 
                    parameter, 
                    null, 
                    null, 
                    null, 
                    null, 
                    null, 
                    null, 
                    null, 
                    null, 
                    null);            
            } else {
                // At this point the code can only be WFDNODEN or WFDTASKN, as other codes returned
                // earlier; the final else is a fallback returning false.
                if (WFDNODEN.equals(wfdCode)) {
                    returnValueManager = new EpbWebServiceConsumer().consumeCompleteNode(charset, siteNum, wfdRecKey, userId, view.getCompleteFlg(), view.getCommment(), locId);
                } else if (WFDTASKN.equals(wfdCode)) {
                    returnValueManager = new EpbWebServiceConsumer().consumeCompleteTask(charset, siteNum, wfdRecKey, userId, view.getCompleteFlg(), view.getCommment(), locId);
                } else {
                    return false;
                }
            }
            // Both submission routes share this check, so any route's null reply shows the same
            // communication error.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_22", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            if (!OK.equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            // Success reloads the edited document, not the workflow item, when a table name was
            // given.
            return (this.tableName == null || EpbApplicationUtility.downloadDocument(this.applicationHomeVariable, this.tableName, this.columnToValueMapping));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }
    
    /**
     * Stores the dialog's current height and width as decimal strings under the WfdCompleteView
     * keys of the user's EPBTLS properties, keeping all other saved properties, so approve can
     * restore the size. Exceptions are not caught here, so a failure propagates into approve's
     * catch block.
     */
    public void saveDialogUI(JDialog dialog){
        Dimension dimension = dialog.getSize();
        
        // getHeight and getWidth return doubles, so the stored text has a fraction: a width of 640
        // is saved as "640.0".
        Double height = dimension.getHeight();
        Double width = dimension.getWidth();
       
        // The properties are reloaded here, not reused from approve, so any keys changed elsewhere
        // since then are kept.
        Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("EPBTLS",EpbSharedObjects.getUserId()==null? "" : EpbSharedObjects.getUserId());            
        uiProperties.setProperty("WfdCompleteView.height", height+"");
        uiProperties.setProperty("WfdCompleteView.width",width+"");

        EpbCtblCommonUtility.persistProperties("EPBTLS", EpbSharedObjects.getUserId(), uiProperties);
    }
    
    /**
     * Sends UNDOPOST like undoPost, but always shows messages, takes no caller reason, and lets
     * EpbCommonSysUtility.checkUndoPostReason decide whether the UNDOPOSTREASON dialog appears,
     * instead of the UNDO setting.
     */
    public boolean withdrawPosting() {
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = this.columnToValueMapping.get("REC_KEY")+ "";
            String timeStamp = this.columnToValueMapping.get("TIME_STAMP")+ "";

            // The privilege checked is UNDOPOST, but the refusal text is the withdraw-posting
            // message.
            if (!BusinessUtility.checkPrivilege(userId, locId, appCode, "UNDOPOST")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_34", "You do not have privilege to withdraw posting this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            // The reason is always a string: the dialog's choice or the empty string.
            String undoPostReason;
            if (EpbCommonSysUtility.checkUndoPostReason()) {
                Map<String, Object> parametersMap = new HashMap<>();
                parametersMap.put("LOV_ID", "UNDOPOSTREASON");
                ReasonDialog dialog = new ReasonDialog(applicationHomeVariable, parametersMap);
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
                if (dialog.isCancelled()) {
                    return false;
                }
                undoPostReason = dialog.getReason();
            } else {
                undoPostReason = "";
            }
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "UNDOPOST", undoPostReason, null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_5", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            return (this.tableName == null || EpbApplicationUtility.downloadDocument(this.applicationHomeVariable, this.tableName, this.columnToValueMapping));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }
    
    /**
     * Needs the DELETE privilege and an explicit Yes from the user before the PURGE action is
     * sent; on success it still calls downloadDocument for the same record.
     */
    public boolean purge() {
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = this.columnToValueMapping.get("REC_KEY")+ "";
            String timeStamp = this.columnToValueMapping.get("TIME_STAMP")+ "";

            if (!BusinessUtility.checkPrivilege(userId, locId, appCode, "DELETE")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_13", "You do not have privilege to purge this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            // The confirmation text and title come from message id MSG_ID_40, with "Confirm" as
            // the fallback title.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_40", "Do you want to purge this document?", "Confirm");
            int decision = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            // Any answer other than Yes, including closing the dialog, ends the method without
            // contacting the server.
            if (JOptionPane.YES_OPTION != decision) {
                return false;
            }
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "PURGE", null, null, null, null);
            if (returnValueManager == null) {
                epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_14", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            return (this.tableName == null || EpbApplicationUtility.downloadDocument(this.applicationHomeVariable, this.tableName, this.columnToValueMapping));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }


    /**
     * Needs the UPDATE privilege and sends the RESEQ action with no parameters and no
     * confirmation.
     */
    public boolean resequence() {
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = this.columnToValueMapping.get("REC_KEY")+ "";
            String timeStamp = this.columnToValueMapping.get("TIME_STAMP")+ "";

            if (!BusinessUtility.checkPrivilege(userId, locId, appCode, "UPDATE")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_16", "You do not have privilege to resequence this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "RESEQ", null, null, null, null);    
            
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_17", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            return (this.tableName == null || EpbApplicationUtility.downloadDocument(this.applicationHomeVariable, this.tableName, this.columnToValueMapping));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }    
    
    /**
     * Sends the document's email of the given type and, when the local send reports no error,
     * tells the server through the DOSENDEMAIL action. It returns true even if that notification
     * fails, which is only logged; a local error text is shown and gives false.
     */
    public boolean sendEmail(String emailType){
        try{
            // 1. check rec key
            BigDecimal recKey = (BigDecimal) this.columnToValueMapping.get("REC_KEY");
            // A null REC_KEY is taken to mean an unsaved document; any REC_KEY that is not a
            // BigDecimal fails the cast above and ends in the catch block.
            if(recKey == null){
                final EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),"EPBTLS",this.getClass().getSimpleName(),"MSG_ID_41","Please save the document first",null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            
            // 2. send email
            String msg;
            // The invoice-in check compares the raw session application code, not the escaped one,
            // and ignores emailType for those codes.
            if ("INVINN".equals(applicationHomeVariable.getHomeAppCode())||"INVIN".equals(applicationHomeVariable.getHomeAppCode()))
                msg = EpbAppUtl.sendInvinEmail(applicationHomeVariable, recKey);
            else msg = EpbAppUtl.sendEmail(applicationHomeVariable, recKey, emailType);  
            
            // The email helpers return an error text; null or empty means success.
            if(msg == null||"".equals(msg)){
                String charset = this.applicationHomeVariable.getHomeCharset();
                String userId = this.applicationHomeVariable.getHomeUserId();
                String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
                String siteNum = EpbSharedObjects.getSiteNum();
                String recKeyString = this.columnToValueMapping.get("REC_KEY")+ "";
                String timeStamp = this.columnToValueMapping.get("TIME_STAMP")+ "";   
                // The email type is passed as one name, operator, value triple: "PREPARED" gives
                // EMAIL_TYPE^=^PREPARED.
                String parameter = "EMAIL_TYPE^=^" + emailType;
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "ACTION", "DOSENDEMAIL", parameter, null, null);
                // A failed server notification is only logged, so the method still returns true
                // after a successful send.
                if(returnValueManager == null || !returnValueManager.getMsgID().equals("OK")){
                    LOG.error("error sending email");
                }
            }else{
                // The helper's error text is shown as is, without a message id lookup.
                EpbSimpleMessenger.showSimpleMessage(msg,null);
                return false;
            }
            
            return true;
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;                
    }   
    
    /**
     * A separate posting path needing the SPECIALPOST privilege, with the same PROMPTPOST
     * confirmation as post, followed by the SPECIALPOST action. It skips post's COPY, zero-price,
     * CLAIMN, INV and email steps, and always shows its messages.
     */
    public boolean specialPost() {
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = this.columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = this.columnToValueMapping.get("TIME_STAMP") + "";
            String promptPostSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PROMPTPOST");

            // The refusal uses the ordinary post privilege message even though the privilege
            // checked is SPECIALPOST.
            if (!BusinessUtility.checkPrivilege(userId, locId, appCode, "SPECIALPOST")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", "You do not have privilege to post this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            if (YES.equals(promptPostSetting)) {
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "ACTION", "PROMPTPOST", null, null, null);
                if (returnValueManager == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", "Error talking to web service", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                }
                if (!OK.equals(returnValueManager.getMsgID())) {
                    int decision = EpbSimpleMessenger.showSimpleConfirmation(null, returnValueManager.getMsg(), returnValueManager.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                    if (JOptionPane.YES_OPTION != decision) {
                        return false;
                    }
                }
            }
            // Sent as a sub-action of ACTION, the same way as PROMPTPOST, not as its own action
            // keyword.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "ACTION", "SPECIALPOST", null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            if (!OK.equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }


            return (this.tableName == null || EpbApplicationUtility.downloadDocument(this.applicationHomeVariable, this.tableName, this.columnToValueMapping));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }     
    
    
    /**
     * Picks the application code variant registered in EP_APP: the code plus "N" if it exists,
     * else the code plus "NN" if that exists, else the code unchanged. For "INV" it returns "INVN"
     * when that row exists. On any exception it shows the error and returns the original code.
     * Each action calls it once, so each action costs one or two extra queries.
     */
    private String getEscapedAppCode(String originalAppCode) {
        try {
            List<EpApp> epApps = (List<EpApp>)EpbApplicationUtility.getEntityBeanResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(new Object[] {originalAppCode + "N"}));
            String escapedAppCode;            
            // The "N" variant wins even if an "NN" variant also exists, because the second query
            // only runs when the first finds nothing.
            if (epApps != null && !epApps.isEmpty()) {
                escapedAppCode = originalAppCode + "N";
            } else {
                epApps = (List<EpApp>)EpbApplicationUtility.getEntityBeanResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(new Object[] {originalAppCode + "NN"}));
                if (epApps != null && !epApps.isEmpty()) {
                    escapedAppCode = originalAppCode + "NN";
                } else {
                    escapedAppCode = originalAppCode;
                }
            }
            return escapedAppCode;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // Reached only after an exception, so the action goes ahead with the unescaped code.
        return originalAppCode;
    }
    
    /**
     * Prints the document right after a lock or stock action, and only for the SA and SAN codes,
     * when AUTOPRINTCONT is "Y" and AUTOPRINTFILE names a report. Errors are shown to the user but
     * never passed back, so the caller's result does not depend on printing.
     */
    private void afterLock(){
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            // The code is escaped again here, so the "SA"/"SAN" check below sees the same variant
            // as the action that called this method.
            String appCode = this.getEscapedAppCode(this.applicationHomeVariable.getHomeAppCode());
            String recKey = this.columnToValueMapping.get("REC_KEY") + "";
            // The report call takes an array of record keys; here it holds only this document's
            // key.
            String[] documentRecKeys = new String[1];
            documentRecKeys[0] = recKey;
            
            // Codes other than SA and SAN return before any setting is read.
            if (!"SA".equals(appCode) && !"SAN".equals(appCode)) {
                return;
            }
            
            String autoPrintContSetting = BusinessUtility.getAppSetting(appCode, locId, orgId, "AUTOPRINTCONT");
            String autoPrintIFileName = BusinessUtility.getAppSetting(appCode, locId, orgId, "AUTOPRINTFILE");
            // Both settings must be present: printing needs "Y" and a non-empty report file name.
            if (YES.equals(autoPrintContSetting) &&  autoPrintIFileName != null && autoPrintIFileName.length() != 0) {
                // The report is fetched under the fixed code "SAN" whichever of the two codes
                // locked the document, then sent to the printer.
                JasperPrint jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, "SAN", orgId, locId, userId, autoPrintIFileName, documentRecKeys);
                // The second argument false prints without showing a print dialog, so the report
                // goes straight to the default printer.
                JasperPrintManager.printReport(jasperPrint, false);
            }                         
        } catch (Throwable ex) {
            // The exception dialog is followed by a fixed English message that is not looked up
            // through getMessage.
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("failed to print report!");
            return;
        }
    }
}
