/*
 * Runs document workflow actions (post, undo-post, cancel, undo-cancel, complete, undo-complete,
 * lock, undo-lock, check, undo-check, approval withdrawal, posting withdrawal, purge, resequence
 * and e-mail) for one saved document on the client side. Each public action reads the charset,
 * user, location and app code from the object's own home-variable bean, and the record key and
 * time stamp from its own column map. It then checks the matching privilege and asks
 * EpbWebServiceConsumer.consumeDocumentLogic to run the action on the server. A null reply, or a
 * message ID other than "OK", is shown to the user and becomes false. A successful action ends
 * with a re-download of the document when a table name was given. Every public boolean method
 * catches Throwable, logs it at the global logging level, shows it in an exception dialog and
 * returns false, so its callers only ever receive a boolean.
 */
package com.solrolin.epbtls.module;

import com.bririren.ap.ReturnValueManager;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpMsg;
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
import com.solrolin.epbtls.internal.ReasonDialog;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Both fields are filled once in the constructor, and no method here writes to them afterwards.
 * Repeated actions on one instance therefore all send the REC_KEY and TIME_STAMP the caller first
 * supplied. A newer time stamp can only arrive through a new instance.
 */
public class DocumentFunctionModule implements Translatable {  
    /**
     * Used only by sendEmail to record a failed server-side send. Every other failure goes through
     * java.util.logging and a dialog instead.
     */
    private static final Log LOG = LogFactory.getLog(DocumentFunctionModule.class);
    /**
     * The object's own bean, filled by EpbBeansUtility.copyContent in the constructor. When the
     * constructor gets null it stays as freshly constructed, and the actions then read whatever
     * that empty bean returns.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * The document's columns; the actions read "REC_KEY" and "TIME_STAMP" from it, and
     * downloadDocument receives it whole. putAll puts the caller's entries into this separate map,
     * so later puts or removals on the caller's map do not show up here.
     */
    private final Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
    /**
     * Table of the document. When it is null, every action skips the final re-download, so a
     * successful server call alone yields true.
     */
    private final String tableName;
    
    /**
     * Default texts for messages looked up by key. Each getMessage call passes a literal key such
     * as "MSG_ID_1", plus the matching constant as its default text. The literal, not the
     * constant's name, decides which stored message is fetched. Several constants share the same
     * text but keep separate keys.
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

    /**
     * Module code for Translatable; every message lookup in this class passes the same "EPBTLS"
     * literal as its module argument.
     */
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    /**
     * Takes its own copies of the caller's home variables and column map. A null argument is
     * tolerated and simply leaves the matching field empty. Because the later REC_KEY and
     * TIME_STAMP reads concatenate, a missing map turns them into the text "null".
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
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Posts the document in this order: the POST privilege, an optional zero-price check, an
     * optional server-side pre-post prompt, the POST call itself, a prepared e-mail for mail app
     * codes, then the re-download. Each early exit returns false without running the later steps.
     */
    public boolean post() {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            // The escaped code, not the raw home app code, is used for the privilege check, the
            // web calls and the MLD comparison below. For example, a home code "SA" becomes "SAN"
            // when EP_APP has a row with that code.
            String appCode = this.getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            // String concatenation turns a missing REC_KEY into the text "null", so this value is
            // never null; the same holds for TIME_STAMP on the next line.
            String recKeyString = columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
            // Both settings are read before the privilege check, so the lookups also run for users
            // who are then refused.
            String promptZeroPricesSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PROMPTZEROPRICES");
            String promptPostSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PROMPTPOST");
            // Privilege names are set per action and do not always match the action: purge checks
            // DELETE, resequence checks UPDATE, withdrawApproval checks WITHDRAW and
            // withdrawPosting reuses UNDOPOST.
            if (!EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "POST")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", DocumentFunctionModule.MSG_ID_1, null); //You do not have privilege to post this document
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else {
                // The zero-price check runs only when PROMPTZEROPRICES has a value other than "Y";
                // a null setting or "Y" skips it. A false from checkZorePriceItems stops posting
                // without any further message here. If REC_KEY was missing, new BigDecimal("null")
                // throws, and the outer catch turns that into a dialog and false.
                if (promptZeroPricesSetting != null && !"Y".equals(promptZeroPricesSetting)) {
                    if (!EpbAppUtl.checkZorePriceItems(appCode, new BigDecimal(recKeyString), true)) {
                        return false;
                    }
                }
                // With PROMPTPOST set to "Y", the server is first asked, through the generic
                // ACTION entry with sub-action PROMPTPOST, whether anything needs confirming
                // before the post.
                if ("Y".equals(promptPostSetting)) {
                    EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
                    // Charset, site number, record key, time stamp, user and escaped app code go
                    // with every call. The seventh argument names the action, and the eighth
                    // carries a sub-action, a reason or null.
                    ReturnValueManager returnValueManager = webServiceConsumer.consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "ACTION", "PROMPTPOST", null, null, null);
                    if (returnValueManager == null) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", DocumentFunctionModule.MSG_ID_2, null); //Error talking to web service
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        return false;
                    } else if (!returnValueManager.getMsgID().equals("OK")) {
                        int decision = EpbSimpleMessenger.showSimpleConfirmation(null, returnValueManager.getMsg(), returnValueManager.getMsgTitle(), 0);
                        if (0 != decision) {
                            return false;
                        }
                    }
                }
                // This is the actual post, sent after the prompt, if any, was accepted. A fresh
                // consumer is created for each call throughout this class.
                EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
                ReturnValueManager returnValueManager = webServiceConsumer.consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "POST", null, null, null, null);
                if (returnValueManager == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", DocumentFunctionModule.MSG_ID_2, null); //Error talking to web service
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                } else if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                }
                // Mail app codes send a prepared e-mail after a successful post. The boolean from
                // sendEmail is not looked at, so post still goes on to the download even if
                // sendEmail returned false.
                if ("MLD".equals(appCode) || "MLDN".equals(appCode)) {
                    sendEmail("PREPARED");
                }
                // Returns true when no table was given; otherwise it returns the result of
                // downloadDocument. A post that succeeded on the server can therefore still return
                // false here.
                return tableName == null || EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Reverses a post. A non-empty reason from the caller is sent as it is. Otherwise the reason
     * dialog decides, or an empty string is sent when checkUndoPostReason returns false.
     */
    public boolean undoPost(String undoPostReason) {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
            if (!EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "UNDOPOST")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_4", DocumentFunctionModule.MSG_ID_4, null); // You do not have privilege to undo-post this document
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else {
                // Both null and "" count as no reason, so when reasons are required a caller
                // cannot pass an empty reason straight through to the server.
                if (undoPostReason == null || undoPostReason.length() == 0) {
                    if (EpbCommonSysUtility.checkUndoPostReason()) {
                        Map<String, Object> parametersMap = new HashMap<String, Object>();
                        parametersMap.put("LOV_ID", "UNDOPOSTREASON");
                        // LOV_ID "UNDOPOSTREASON" selects the list the dialog offers. Passing null
                        // to setLocationRelativeTo centres the window on the screen.
                        ReasonDialog dialog = new ReasonDialog(applicationHomeVariable, parametersMap);
                        dialog.setLocationRelativeTo(null);
                        dialog.setVisible(true);
                        // Cancelling the dialog returns before any web call is made, so no request
                        // reaches the server.
                        if (dialog.isCancelled()) {
                            return false;
                        }
                        undoPostReason = dialog.getReason();
                    } else {
                        // An empty string, not null, is sent as the reason when reasons are not
                        // required.
                        undoPostReason = "";
                    }
                }
                EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
                // The reason travels in the eighth argument, the same slot that post uses for the
                // PROMPTPOST sub-action.
                ReturnValueManager returnValueManager = webServiceConsumer.consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "UNDOPOST", undoPostReason, null, null, null);
                if (returnValueManager == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_5", DocumentFunctionModule.MSG_ID_5, null); //Error talking to web service
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                } else if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                }
                // The same tail as post: true without a table, otherwise the outcome of the
                // re-download.
                return tableName == null || EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * No-argument form; the reason is null, so it always goes through the reason-dialog branch.
     */
    public boolean undoPost() {
        return undoPost(null);
    }

    /**
     * Cancels the document after the CANCEL privilege check. No confirmation or reason is asked
     * for, so a permitted call goes straight to the server.
     */
    public boolean cancel() {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
            if (!EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "CANCEL")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_7", DocumentFunctionModule.MSG_ID_7, null); // You do not have privilege to cancel this document
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else {
                EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
                ReturnValueManager returnValueManager = webServiceConsumer.consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "CANCEL", null, null, null, null);
                if (returnValueManager == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_8", DocumentFunctionModule.MSG_ID_8, null); //Error talking to web service
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                } else if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                }
                return tableName == null || EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Reverses a cancel; the flow matches cancel, with the UNDOCANCEL privilege and action code
     * and its own message keys.
     */
    public boolean undoCancel() {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
            if (!EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "UNDOCANCEL")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_10", DocumentFunctionModule.MSG_ID_10, null); // You do not have privilege to undo-cancel this document
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else {
                EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
                ReturnValueManager returnValueManager = webServiceConsumer.consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "UNDOCANCEL", null, null, null, null);
                if (returnValueManager == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_11", DocumentFunctionModule.MSG_ID_11, null); // Error talking to web service
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                } else if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                }
                return tableName == null || EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Completes the document with an optional reason, under the same rules as undoPost. A
     * non-empty reason from the caller wins; otherwise the dialog is used when checkCompleteReason
     * is true, and an empty string otherwise.
     */
    public boolean complete(String completeReason) {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
            if (!EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "COMPLETE")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_19", DocumentFunctionModule.MSG_ID_19, null); // You do not have privilege to complete this document
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else {
                if (completeReason == null || completeReason.length() == 0) {
                    if (EpbCommonSysUtility.checkCompleteReason()) {
                        Map<String, Object> parametersMap = new HashMap<String, Object>();
                        // Opportunity documents take their reasons from the CRMOPPCLOSE list. The
                        // comparison uses the escaped code, so both "CRMOPP" and "CRMOPPN" have to
                        // be listed.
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
                EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
                // Both failure branches reuse MSG_ID_2, the key post uses when the web service
                // reply is lost.
                ReturnValueManager returnValueManager = webServiceConsumer.consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "COMPLETE", completeReason, null, null, null);
                if (returnValueManager == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", DocumentFunctionModule.MSG_ID_2, null); //Error talking to web service
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                } else if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                }
                return tableName == null || EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * No-argument form that always reaches the reason handling with a null reason.
     */
    public boolean complete() {
        return complete(null);
    }

    /**
     * Reverses a complete; unlike complete, it collects no reason. Here and in the lock, check,
     * purge and resequence actions, messages are fetched in the charset from EpbSharedObjects,
     * while the server call still sends the home charset.
     */
    public boolean undoComplete() {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
            if (!EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "UNDOCOMPLETE")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_20", DocumentFunctionModule.MSG_ID_20, null); // You do not have privilege to undo-complete this document
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else {
                EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
                ReturnValueManager returnValueManager = webServiceConsumer.consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "UNDOCOMPLETE", null, null, null, null);
                if (returnValueManager == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_26", DocumentFunctionModule.MSG_ID_26, null); // Error talking to web service
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                } else if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                }
                return tableName == null || EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Locks the document. After a successful LOCK reply it runs afterLock for optional
     * auto-printing, and only then the re-download.
     */
    public boolean lock() {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
            if (!EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "LOCK")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_35", DocumentFunctionModule.MSG_ID_35, null); // You do not have privilege to lock this document
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else {
                EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
                ReturnValueManager returnValueManager = webServiceConsumer.consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "LOCK", null, null, null, null);
                if (returnValueManager == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_36", DocumentFunctionModule.MSG_ID_36, null); // Error talking to web service
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                } else if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                }
                // afterLock catches its own failures. A print problem shows messages but never
                // changes the return value of lock or stops the download.
                this.afterLock();
                return tableName == null || EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Reverses a lock with the UNDOLOCK privilege and action code; no printing follows.
     */
    public boolean undoLock() {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
            if (!EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "UNDOLOCK")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_38", DocumentFunctionModule.MSG_ID_38, null); // You do not have privilege to undo-lock this document
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else {
                EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
                ReturnValueManager returnValueManager = webServiceConsumer.consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "UNDOLOCK", null, null, null, null);
                if (returnValueManager == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_39", DocumentFunctionModule.MSG_ID_39, null); // Error talking to web service
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                } else if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                }
                return tableName == null || EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Marks the document as checked via the CHECK action; the flow is the same as lock, without
     * the print step.
     */
    public boolean check() {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
            if (!EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "CHECK")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_28", DocumentFunctionModule.MSG_ID_28, null); // You do not have privilege to check this document
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else {
                EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
                ReturnValueManager returnValueManager = webServiceConsumer.consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "CHECK", null, null, null, null);
                if (returnValueManager == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_29", DocumentFunctionModule.MSG_ID_29, null); // Error talking to web service
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                } else if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                }
                return tableName == null || EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Reverses a check through the UNDOCHECK privilege and action code.
     */
    public boolean undoCheck() {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
            if (!EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "UNDOCHECK")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_31", DocumentFunctionModule.MSG_ID_31, null); // You do not have privilege to undo-check this document
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else {
                EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
                ReturnValueManager returnValueManager = webServiceConsumer.consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "UNDOCHECK", null, null, null, null);
                if (returnValueManager == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_32", DocumentFunctionModule.MSG_ID_32, null); // Error talking to web service
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                } else if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                }
                return tableName == null || EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Withdraws an approval. The privilege checked is WITHDRAW, but the action sent is APPROVE,
     * with the literal "Withdraw" in the eighth argument. The withdrawal is expressed only through
     * that parameter.
     */
    public boolean withdrawApproval() {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
            if (!EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "WITHDRAW")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_21", DocumentFunctionModule.MSG_ID_21, null); // You do not have privilege to withdraw this document
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else {
                EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
                ReturnValueManager returnValueManager = webServiceConsumer.consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "APPROVE", "Withdraw", null, null, null);
                if (returnValueManager == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_22", DocumentFunctionModule.MSG_ID_22, null); //Error talking to web service
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                } else if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                }
                return tableName == null || EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Undoes a post like undoPost, with the same UNDOPOST privilege and action but its own refusal
     * message, MSG_ID_34. It takes no reason argument, so the dialog appears whenever
     * checkUndoPostReason is true.
     */
    public boolean withdrawPosting() {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
            if (!EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "UNDOPOST")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_34", DocumentFunctionModule.MSG_ID_34, null); // You do not have privilege to withdraw posting this document
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else {
                // Declared without a value; both branches below assign it before the web call, as
                // Java's definite-assignment rule requires.
                String undoPostReason;
                if (EpbCommonSysUtility.checkUndoPostReason()) {
                    Map<String, Object> parametersMap = new HashMap<String, Object>();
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

                EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
                ReturnValueManager returnValueManager = webServiceConsumer.consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "UNDOPOST", undoPostReason, null, null, null);
                if (returnValueManager == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_5", DocumentFunctionModule.MSG_ID_5, null); //Error talking to web service
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                } else if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                }
                return tableName == null || EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Purges the document after the DELETE privilege check and a local confirmation. Only a
     * decision of 0 lets the PURGE call go out, and any other answer returns false.
     */
    public boolean purge() {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
            if (!EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "DELETE")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_13", DocumentFunctionModule.MSG_ID_13, null); // You do not have privilege to purge this document
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else {
                // Unlike the other lookups, this one passes "Confirm" as the last argument. The
                // returned message supplies both the text and the title of the confirmation below.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_40", DocumentFunctionModule.MSG_ID_40, "Confirm"); // Do you want to purge this document?

                int decision = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), 0);
                if (0 != decision) {
                    return false;
                }
                EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
                ReturnValueManager returnValueManager = webServiceConsumer.consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "PURGE", null, null, null, null);
                if (returnValueManager == null) {
                    // epMsg is reused for the error text; the confirmation has already been
                    // answered, so its earlier value is no longer read.
                    epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_14", DocumentFunctionModule.MSG_ID_14, null); // Error talking to web service
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                } else if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                }
                return tableName == null || EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Resequences the document through the RESEQ action; the privilege checked is UPDATE.
     */
    public boolean resequence() {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = this.getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKeyString = columnToValueMapping.get("REC_KEY") + "";
            String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
            if (!EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "UPDATE")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_16", DocumentFunctionModule.MSG_ID_16, null); // You do not have privilege to resequence this document
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else {
                EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
                ReturnValueManager returnValueManager = webServiceConsumer.consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "RESEQ", null, null, null, null);
                if (returnValueManager == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_17", DocumentFunctionModule.MSG_ID_17, null); // Error talking to web service
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                } else if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                }
                return tableName == null || EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Sends an e-mail of the given type in two stages. EpbAppUtl.sendEmail runs first, and a
     * non-empty result is treated as a message to show, followed by false. A null or empty result
     * then triggers the server ACTION with sub-action DOSENDEMAIL. post calls this with "PREPARED"
     * for mail app codes.
     */
    public boolean sendEmail(String emailType) {
        try {
            // The cast needs REC_KEY to be a BigDecimal or absent. Any other type throws
            // ClassCastException, which the catch turns into a dialog and false.
            BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
            // A missing key is treated as an unsaved document, so no e-mail step runs.
            if (recKey == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_41", DocumentFunctionModule.MSG_ID_41, null); // Please save the document first
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            String msg = EpbAppUtl.sendEmail(applicationHomeVariable, recKey, emailType);
            if (msg == null || "".equals(msg)) {
                String charset = applicationHomeVariable.getHomeCharset();
                String userId = applicationHomeVariable.getHomeUserId();
                String appCode = this.getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
                String siteNum = EpbSharedObjects.getSiteNum();
                String recKeyString = columnToValueMapping.get("REC_KEY") + "";
                String timeStamp = columnToValueMapping.get("TIME_STAMP") + "";
                // Builds the parameter text in name^=^value form; for emailType "PREPARED" it is
                // "EMAIL_TYPE^=^PREPARED".
                String parameter = "EMAIL_TYPE^=^" + emailType;
                EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
                // The eighth argument names the sub-action, and the ninth carries the parameter
                // string built above.
                ReturnValueManager returnValueManager = webServiceConsumer.consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "ACTION", "DOSENDEMAIL", parameter, null, null);
                // The null check comes first, so getMsgID is never called on a null reply.
                if (returnValueManager != null && returnValueManager.getMsgID().equals("OK")) {
                    return true;
                } else {
                    // a failed server-side send is only logged, the action still counts as done
                    LOG.error("error sending email");
                    return true;
                }
            } else {
                // The text returned by EpbAppUtl.sendEmail is shown as it is, and the server step
                // is skipped.
                EpbSimpleMessenger.showSimpleMessage(msg, null);
                return false;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Picks the code used for privileges and server calls by probing EP_APP: first the code plus
     * "N", then the code plus "NN", and otherwise the code unchanged. For example, "SA" returns
     * "SAN" when a SAN row exists, "SANN" when only that row exists, and "SA" otherwise. Every
     * action calls this, so each one runs one or two queries.
     */
    private String getEscapedAppCode(String originalAppCode) {
        try {
            String escapedAppCode;
            // A null home code is probed as "nullN" and then "nullNN", through string
            // concatenation.
            List<EpApp> epApps = EpbApplicationUtility.getEntityBeanResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(new Object[]{originalAppCode + "N"}));
            if (epApps != null && !epApps.isEmpty()) {
                escapedAppCode = originalAppCode + "N";
            } else {
                // Reached only when the "N" probe returned null or no rows.
                epApps = EpbApplicationUtility.getEntityBeanResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(new Object[]{originalAppCode + "NN"}));
                if (epApps != null && !epApps.isEmpty()) {
                    escapedAppCode = originalAppCode + "NN";
                } else {
                    escapedAppCode = originalAppCode;
                }
            }
            return escapedAppCode;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return originalAppCode;
        }
    }

    /**
     * Auto-prints the document after a lock. It does so only when the escaped code is "SA" or
     * "SAN", AUTOPRINTCONT is "Y" and AUTOPRINTFILE names a non-empty report.
     */
    private void afterLock() {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            String userId = applicationHomeVariable.getHomeUserId();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            // Escaped again here, which repeats the EP_APP queries that lock has already run.
            String appCode = this.getEscapedAppCode(applicationHomeVariable.getHomeAppCode());
            String recKey = columnToValueMapping.get("REC_KEY") + "";
            String[] documentRecKeys = new String[]{recKey};
            // The test uses the escaped code, so a home code "SA" that escapes to "SANN" prints
            // nothing.
            if (("SA".equals(appCode) || "SAN".equals(appCode))) {
                // These settings are read by app code, location and organisation through
                // BusinessUtility. post, by contrast, reads its settings through
                // EpbCommonQueryUtility with the home variables.
                String autoPrintContSetting = BusinessUtility.getAppSetting(appCode, locId, orgId, "AUTOPRINTCONT");
                String autoPrintIFileName = BusinessUtility.getAppSetting(appCode, locId, orgId, "AUTOPRINTFILE");

                if ("Y".equals(autoPrintContSetting) && autoPrintIFileName != null && autoPrintIFileName.length() != 0) {
                    // The report is always pulled under app code "SAN", whichever of the two codes
                    // matched, for the single record key in documentRecKeys.
                    JasperPrint jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, "SAN", orgId, locId, userId, autoPrintIFileName, documentRecKeys);
                    // The false argument tells JasperPrintManager to print without showing a print
                    // dialog.
                    JasperPrintManager.printReport(jasperPrint, false);
                }
            }
        } catch (Throwable ex) {
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("failed to print report!");
        }
    }
}
