/*
 * Turns the document function menu's actions (post, undo-post, cancel, undo-cancel, purge,
 * resequence, complete, undo-complete, withdraw approval, check, undo-check, withdraw posting,
 * lock, undo-lock) into server calls for the document currently bound in a header module. The
 * constructor registers a listener on the FunctionMenu that forwards each menu event to a public
 * do-method. Each action method follows the same path: a privilege check for the home user,
 * location and app code, optional pre-checks, saving pending edits, an optional reason dialog, one
 * EpbWebServiceConsumer.consumeDocumentLogic call, and a header refresh when the reply is "OK".
 * Privilege and server failures show a message and return, and any Throwable raised in an action
 * method is logged and shown rather than propagated.
 */
package com.solrolin.epbtls.module;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbAppUtl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenuListener;
import com.solrolin.epbtls.internal.ReasonDialog;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JOptionPane;

/**
 * Public and not final, so a subclass can override beforePost, beforeUndoPost, afterPost and the
 * do-methods to add checks or follow-up work. Message lookups pass getClass().getSimpleName(), so
 * in a subclass the messages are looked up under the subclass's simple name, not under
 * FunctionModule.
 */
public class FunctionModule {
    /**
     * Default texts for the user messages. Each is passed to EpbCommonQueryUtility.getMessage
     * together with its own field name as a string (for example "MSG_ID_1" with MSG_ID_1), under
     * the "EPBTLS" group and this class's simple name. Several texts repeat but are kept apart by
     * id, so renaming a field also means changing the matching string literal in the call.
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
    /**
     * MSG_ID_40 is a question rather than an error; doPurge fetches it with the title "Confirm"
     * and shows it in a yes/no dialog.
     */
    public static final String MSG_ID_40 = "Do you want to purge this document?";
    /**
     * The menu whose events drive this class; the shown code uses it only in the constructor, to
     * register the listener.
     */
    private final FunctionMenu functionMenu;
    /**
     * Owns the bound document: it supplies the home user, location, org, app code and charset, the
     * binding source from which the rec key and timeStamp are parsed, and the save, refresh and
     * edit operations the actions call. It is read afresh on every call, so each action works on
     * whatever document it holds at that moment.
     */
    private final LegacyDataBindingHeaderModule legacyDataBindingHeaderModule;
    
    /**
     * Posts the current document. The order is POST privilege, beforePost hook, saving pending
     * edits, the zero-price item check, then the "POST" server call; only an "OK" reply leads to a
     * refresh followed by afterPost. For example, a user without POST privilege sees MSG_ID_1 and
     * nothing is saved or sent; if beforePost returns false the method stops silently before
     * saving.
     */
    public void doPost() {
        try {
            // Privilege is checked first, so a user without rights never triggers a save or a
            // server call; the fourth argument names the function being checked.
            if (!EpbApplicationUtility.checkPrivilege(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "POST")) {
                // This lookup uses EpbSharedObjects.getCharset(), while the server call below
                // passes the header's home charset instead.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // beforePost returns true in this class; an override that returns false ends the post
            // here, and no message is shown by this method.
            boolean checkPass = this.beforePost();
            if (!checkPass) {
                return;
            }
            // Pending edits are written before the server sees the document. A failed save returns
            // quietly because saveDocumentSuccess has already reported any exception it caught.
            if (!this.saveDocumentSuccess()) {
                return;
            }
            // checkZorePriceItems gets the app code, the rec key converted to BigDecimal, and
            // false as the third argument; a false result stops the post with no message from this
            // method. Any exception from the conversion or the check lands in the catch below.
            if(!EpbAppUtl.checkZorePriceItems(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), new BigDecimal(EpbBeansUtility.parseRecKey(this.legacyDataBindingHeaderModule.getComponentBindingSource())), false)) {
                return;
            }
            // The rec key and the "timeStamp" value are read from the binding source after the
            // save above, so the call carries them as they stand after saving. The (String) cast
            // throws ClassCastException if the parsed value has another type, and the catch
            // reports it. The last four arguments are null for POST.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(this.legacyDataBindingHeaderModule.getComponentBindingSource()), (String) EpbBeansUtility.parse(this.legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "POST", null, null, null, null);
            // A null result is treated as a failed exchange with the service and shows MSG_ID_2.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // Any msgID other than exactly "OK" (the comparison is case-sensitive) counts as a
            // refusal, and the formatter turns the whole ReturnValueManager into the message text.
            // A null msgID would throw NullPointerException here, which the catch reports.
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // The header is reloaded only after success, so the screen shows the new state;
            // afterPost runs after the refresh and therefore sees the reloaded document.
            this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
            this.afterPost();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Reverses a post. It follows doPost's order but checks UNDOPOST privilege, runs the
     * beforeUndoPost hook, skips the zero-price check and may ask for a reason before the server
     * call; on success the header is refreshed and then put into edit mode.
     */
    public void doUndoPost() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "UNDOPOST")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            boolean checkPass = this.beforeUndoPost();
            if (!checkPass) {
                return;
            }
            // The save runs before the reason dialog, so edits are already written even if the
            // user then cancels the dialog.
            if (!this.saveDocumentSuccess()) {
                return;
            }
            String undoPostReason;
            // When the system setting asks for an undo-post reason, a dialog collects one;
            // otherwise an empty string is sent as the reason.
            if (EpbCommonSysUtility.checkUndoPostReason()) {
                // The dialog gets its own ApplicationHomeVariable with app code "EPBTLS" and the
                // shared charset, copying only org, location and user from the header, so it does
                // not carry the document's app code.
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                modifiedApplicationHomeVariable.setHomeAppCode("EPBTLS");
                modifiedApplicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
                modifiedApplicationHomeVariable.setHomeOrgId(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId());
                modifiedApplicationHomeVariable.setHomeLocId(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId());
                modifiedApplicationHomeVariable.setHomeUserId(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId());
                Map<String, Object> parametersMap = new HashMap<String, Object>();
                // LOV_ID tells ReasonDialog which reason list to offer; "UNDOPOSTREASON" is the
                // same key doWithdrawPosing uses.
                parametersMap.put("LOV_ID", "UNDOPOSTREASON");
                ReasonDialog dialog = new ReasonDialog(modifiedApplicationHomeVariable, parametersMap);
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
                // isCancelled and getReason are read straight after setVisible returns; a cancel
                // ends the action with nothing sent to the server.
                if (dialog.isCancelled()) {
                    return;
                }
                undoPostReason = dialog.getReason();
            } else {
                undoPostReason = "";
            }
            // The reason travels as the eighth argument, while the other three trailing arguments
            // stay null.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(this.legacyDataBindingHeaderModule.getComponentBindingSource()), (String) EpbBeansUtility.parse(this.legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "UNDOPOST", undoPostReason, null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
            // doEdit follows the refresh so that editing starts from the reloaded record rather
            // than the state before the server call.
            this.legacyDataBindingHeaderModule.doEdit();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Cancels the document with CANCEL privilege, a save of pending edits and a "CANCEL" call
     * carrying no reason. There is no hook and no dialog, and on "OK" only a refresh follows.
     */
    public void doCancel() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "CANCEL")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_7", MSG_ID_7, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // Edits are saved before the server call; unlike doPost there is no hook that could
            // veto the action first.
            if (!this.saveDocumentSuccess()) {
                return;
            }
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(this.legacyDataBindingHeaderModule.getComponentBindingSource()), (String) EpbBeansUtility.parse(this.legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "CANCEL", null, null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_8", MSG_ID_8, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Undoes a cancel with UNDOCANCEL privilege and an "UNDOCANCEL" call; on success the header is
     * refreshed and then switched to edit mode, as in doUndoPost.
     */
    public void doUndoCancel() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "UNDOCANCEL")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_10", MSG_ID_10, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!this.saveDocumentSuccess()) {
                return;
            }
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(this.legacyDataBindingHeaderModule.getComponentBindingSource()), (String) EpbBeansUtility.parse(this.legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "UNDOCANCEL", null, null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_11", MSG_ID_11, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
            this.legacyDataBindingHeaderModule.doEdit();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Purges the document only after an explicit yes from the user. The save happens before the
     * confirmation, so pending edits are written even when the user then answers no.
     */
    public void doPurge() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "PURGE")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_13", MSG_ID_13, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if(!saveDocumentSuccess()) {
                return;
            }
            // Unlike the other lookups, this one uses the header's home charset and passes
            // "Confirm" as the last argument; the returned EpMsg supplies both the question and
            // the dialog title.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_40", MSG_ID_40, "Confirm");
            int decision = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            // 0 is the value of JOptionPane.YES_OPTION; any other result ends the purge without a
            // server call or a message.
            if(0!=decision) {
                return;
            }
            // Reached only after a yes; the rec key and time stamp are parsed after both the save
            // and the confirmation, then sent with action "PURGE".
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(this.legacyDataBindingHeaderModule.getComponentBindingSource()), (String) EpbBeansUtility.parse(this.legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "PURGE", null, null, null, null);
            if (returnValueManager == null) {
                // epMsg, which held the confirmation text, is reused here for the service-error
                // message.
                epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_14", MSG_ID_14, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // A successful purge still ends with a header refresh; no edit mode follows.
            this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Resequences the document. Privilege is checked under "RESEQUENCE" but the server action sent
     * is "RESEQ", so the two strings must be changed separately.
     */
    public void doResequence() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "RESEQUENCE")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_16", MSG_ID_16, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!this.saveDocumentSuccess()) {
                return;
            }
            // Same call shape as the other actions, with "RESEQ" as the action and no reason.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(this.legacyDataBindingHeaderModule.getComponentBindingSource()), (String) EpbBeansUtility.parse(this.legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "RESEQ", null, null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_17", MSG_ID_17, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Completes the document. Unlike most actions it does not call saveDocumentSuccess, so pending
     * edits are not saved here, and it reads the time stamp with parseTimeStamp rather than
     * parse(..., "timeStamp"). A reason dialog with LOV_ID "COMPLETEREASON" runs when
     * checkCompleteReason is true.
     */
    public void doComplete() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "COMPLETE")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_19", MSG_ID_19, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            String completeReason;
            // With the setting off, the reason sent is an empty string; with it on, cancelling the
            // dialog ends the action before any server call.
            if (EpbCommonSysUtility.checkCompleteReason()) {
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                modifiedApplicationHomeVariable.setHomeAppCode("EPBTLS");
                modifiedApplicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
                modifiedApplicationHomeVariable.setHomeOrgId(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId());
                modifiedApplicationHomeVariable.setHomeLocId(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId());
                modifiedApplicationHomeVariable.setHomeUserId(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId());
                Map<String, Object> parametersMap = new HashMap<String, Object>();
                parametersMap.put("LOV_ID", "COMPLETEREASON");
                ReasonDialog dialog = new ReasonDialog(modifiedApplicationHomeVariable, parametersMap);
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
                if (dialog.isCancelled()) {
                    return;
                }
                completeReason = dialog.getReason();
            } else {
                completeReason = "";
            }
            // The reason goes in the eighth argument as in the undo-post path; the time stamp
            // comes from parseTimeStamp and is passed without a cast.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(this.legacyDataBindingHeaderModule.getComponentBindingSource()), EpbBeansUtility.parseTimeStamp(this.legacyDataBindingHeaderModule.getComponentBindingSource()), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "COMPLETE", completeReason, null, null, null);
            if (returnValueManager == null) {
                // MSG_ID_24 is this method's service-error text; MSG_ID_22 and MSG_ID_26 are used
                // by withdraw-approval and undo-complete.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_24", MSG_ID_24, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Undoes a completion with UNDOCOMPLETE privilege. Like doComplete it skips the save step and
     * uses parseTimeStamp, and it sends no reason.
     */
    public void doUndoComplete() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "UNDOCOMPLETE")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_20", MSG_ID_20, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // With no save step, the rec key and time stamp are read from the binding source
            // without any save before them.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(this.legacyDataBindingHeaderModule.getComponentBindingSource()), EpbBeansUtility.parseTimeStamp(this.legacyDataBindingHeaderModule.getComponentBindingSource()), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "UNDOCOMPLETE", null, null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_26", MSG_ID_26, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Withdraws an approval. Privilege is checked as "WITHDRAW", but the server call sends action
     * "APPROVE" with the literal "Withdraw" as the eighth argument, and no reason dialog is shown.
     */
    public void doWithdrawApproval() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "WITHDRAW")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_21", MSG_ID_21, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!this.saveDocumentSuccess()) {
                return;
            }
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(this.legacyDataBindingHeaderModule.getComponentBindingSource()), (String) EpbBeansUtility.parse(this.legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "APPROVE", "Withdraw", null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_22", MSG_ID_22, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Withdraws a posting. It checks the same UNDOPOST privilege as doUndoPost while showing the
     * withdraw-posting text MSG_ID_34, and sends the same "UNDOPOST" action with the same optional
     * reason dialog, but it does not run the beforeUndoPost hook.
     */
    public void doWithdrawPosing() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "UNDOPOST")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_34", MSG_ID_34, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!this.saveDocumentSuccess()) {
                return;
            }
            String undoPostReason;
            if (EpbCommonSysUtility.checkUndoPostReason()) {
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                modifiedApplicationHomeVariable.setHomeAppCode("EPBTLS");
                modifiedApplicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
                modifiedApplicationHomeVariable.setHomeOrgId(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId());
                modifiedApplicationHomeVariable.setHomeLocId(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId());
                modifiedApplicationHomeVariable.setHomeUserId(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId());
                Map<String, Object> parametersMap = new HashMap<String, Object>();
                parametersMap.put("LOV_ID", "UNDOPOSTREASON");
                ReasonDialog dialog = new ReasonDialog(modifiedApplicationHomeVariable, parametersMap);
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
                if (dialog.isCancelled()) {
                    return;
                }
                undoPostReason = dialog.getReason();
            } else {
                undoPostReason = "";
            }
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(this.legacyDataBindingHeaderModule.getComponentBindingSource()), (String) EpbBeansUtility.parse(this.legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "UNDOPOST", undoPostReason, null, null, null);
            if (returnValueManager == null) {
                // The service-error text here is MSG_ID_5, the same id doUndoPost uses.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
            // As in doUndoPost, the refreshed document is reopened for editing.
            this.legacyDataBindingHeaderModule.doEdit();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Marks the document checked with CHECK privilege, a save and a "CHECK" call, then a refresh
     * on "OK"; there is no hook, reason or edit mode.
     */
    public void doCheck() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "CHECK")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_28", MSG_ID_28, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!this.saveDocumentSuccess()) {
                return;
            }
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(this.legacyDataBindingHeaderModule.getComponentBindingSource()), (String) EpbBeansUtility.parse(this.legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "CHECK", null, null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_29", MSG_ID_29, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reverses a check with UNDOCHECK privilege and an "UNDOCHECK" call; success only refreshes
     * the header.
     */
    public void doUndoCheck() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "UNDOCHECK")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_31", MSG_ID_31, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!this.saveDocumentSuccess()) {
                return;
            }
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(this.legacyDataBindingHeaderModule.getComponentBindingSource()), (String) EpbBeansUtility.parse(this.legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "UNDOCHECK", null, null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_32", MSG_ID_32, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Locks the document with LOCK privilege, a save and a "LOCK" call; on "OK" the header is
     * refreshed and then put into edit mode.
     */
    public void doLock() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "LOCK")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_35", MSG_ID_35, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!this.saveDocumentSuccess()) {
                return;
            }
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(this.legacyDataBindingHeaderModule.getComponentBindingSource()), (String) EpbBeansUtility.parse(this.legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "LOCK", null, null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_36", MSG_ID_36, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
            this.legacyDataBindingHeaderModule.doEdit();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Unlocks with UNDOLOCK privilege and an "UNDOLOCK" call, then refreshes and calls doEdit on
     * success; its service-error text is MSG_ID_39.
     */
    public void doUndoLock() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "UNDOLOCK")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_38", MSG_ID_38, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!this.saveDocumentSuccess()) {
                return;
            }
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(this.legacyDataBindingHeaderModule.getComponentBindingSource()), (String) EpbBeansUtility.parse(this.legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "UNDOLOCK", null, null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_39", MSG_ID_39, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
            this.legacyDataBindingHeaderModule.doEdit();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Target of the menu's sendExpectEmail event; the body is empty, so that menu item does
     * nothing unless a subclass overrides this method.
     */
    public void doSendExpectEmail() {
    }

    /**
     * Gate used by most actions before they contact the server. An unmodified document counts as
     * saved and returns true without calling doSave; otherwise doSave's result is returned as is.
     * Any Throwable from either call is logged and shown here and yields false, so callers just
     * return on false without reporting again.
     */
    public boolean saveDocumentSuccess() {
        try {
            if (!this.legacyDataBindingHeaderModule.isDocumentModified()) {
                return true;
            }
            return this.legacyDataBindingHeaderModule.doSave();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }
    
    /**
     * Hook that doPost runs after the privilege check and before the save; returning false stops
     * the post with no message, so an override should show its own.
     */
    public boolean beforePost() {
        return true;
    }
    
    /**
     * Hook run only by doUndoPost, after the privilege check and before the save; doWithdrawPosing
     * does not call it.
     */
    public boolean beforeUndoPost() {
        return true;
    }

    /**
     * Hook that doPost runs after a successful server call and header refresh; it is not reached
     * when any earlier step stops the post.
     */
    public void afterPost() {
    }

    /**
     * Accepts a DocumentHeaderModule and casts it, so construction throws ClassCastException
     * unless the object is a LegacyDataBindingHeaderModule.
     */
    public FunctionModule(FunctionMenu functionMenu, DocumentHeaderModule documentHeaderModule) {
        this(functionMenu, (LegacyDataBindingHeaderModule)documentHeaderModule);
    }

    /**
     * Both fields are assigned before the listener is registered, so the header module is in place
     * before any menu event can reach a do-method.
     */
    public FunctionModule(FunctionMenu functionMenu, LegacyDataBindingHeaderModule legacyDataBindingHeaderModule) {
        this.functionMenu = functionMenu;
        this.legacyDataBindingHeaderModule = legacyDataBindingHeaderModule;
        // The anonymous listener calls back through FunctionModule.this, so a subclass's
        // overridden do-methods are the ones invoked. Each event maps to the do-method of the
        // matching name, except withdrawPosting, which calls doWithdrawPosing.
        this.functionMenu.addFunctionMenuListenerListener(new FunctionMenuListener() {
            public void post() {
                FunctionModule.this.doPost();
            }
            
            public void undoPost() {
                FunctionModule.this.doUndoPost();
            }
            
            public void cancel() {
                FunctionModule.this.doCancel();
            }
            
            public void undoCancel() {
                FunctionModule.this.doUndoCancel();
            }

            public void purge() {
                FunctionModule.this.doPurge();
            }
            
            public void resequence() {
                FunctionModule.this.doResequence();
            }

            public void complete() {
                FunctionModule.this.doComplete();
            }
            
            public void undoComplete() {
                FunctionModule.this.doUndoComplete();
            }

            public void withdrawApproval() {
                FunctionModule.this.doWithdrawApproval();
            }

            public void check() {
                FunctionModule.this.doCheck();
            }
            
            public void undoCheck() {
                FunctionModule.this.doUndoCheck();
            }
            
            // Forwards to doWithdrawPosing, spelled as in that method's name.
            public void withdrawPosting() {
                FunctionModule.this.doWithdrawPosing();
            }

            public void lock() {
                FunctionModule.this.doLock();
            }
            
            public void undoLock() {
                FunctionModule.this.doUndoLock();
            }
            
            // Forwards to doSendExpectEmail, whose body in this class is empty.
            public void sendExpectEmail() {
                FunctionModule.this.doSendExpectEmail();
            }
        });
    }
}
