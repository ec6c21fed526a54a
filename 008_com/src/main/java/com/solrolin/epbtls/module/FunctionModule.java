/*
 * Turns the workflow actions of a FunctionMenu into state changes on the document held by a
 * LegacyDataBindingHeaderModule, each carried out by a remote call through EpbWebServiceConsumer.
 * The constructor registers one listener whose callbacks forward to public do-methods, so a
 * subclass that overrides a do-method or a before-hook changes what the menu does. Most do-methods
 * follow one order: check the home user's privilege for an action code, save pending edits through
 * saveDocumentSuccess, send the record key and timestamp to the service, and refresh the header
 * module only when the reply's msg id is "OK". Every failure ends in a message to the user and a
 * normal return, so no exception escapes to the menu.
 */
package com.solrolin.epbtls.module;

import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenuListener;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.logging.Logger;

public class FunctionModule {

    /**
     * Each constant's name matches a key, and its text matches the fallback, that the do-methods
     * pass to EpbCommonQueryUtility.getMessage. The methods write both strings inline rather than
     * reading these fields, so editing a constant here does not change the text a method shows.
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
     * Only the constructor reads this field, to attach the listener; the menu is never consulted
     * while an action runs.
     */
    private final FunctionMenu functionMenu;
    /**
     * Supplies everything an action needs. The ApplicationHomeVariable gives the user id, location
     * id, app code and charset, and the bound component source gives the record key and timestamp.
     * It also holds the modified flag and save used by saveDocumentSuccess, and the refresh and
     * doEdit calls made after a successful reply.
     */
    private final LegacyDataBindingHeaderModule legacyDataBindingHeaderModule;

    /**
     * Delegates with a cast, so the argument must be a LegacyDataBindingHeaderModule at runtime or
     * a ClassCastException is thrown before any listener is registered. A null passes the cast and
     * is stored; the first action then fails inside its try block and is reported as an exception
     * message.
     */
    public FunctionModule(FunctionMenu functionMenu, DocumentHeaderModule documentHeaderModule){
        this(functionMenu, (LegacyDataBindingHeaderModule)documentHeaderModule);
    }

    /**
     * Stores both collaborators and registers one anonymous listener. Its callbacks make ordinary
     * virtual calls on this instance, so subclass overrides of the do-methods receive the menu
     * events even though registration happens inside this constructor.
     */
    public FunctionModule(FunctionMenu functionMenu, LegacyDataBindingHeaderModule legacyDataBindingHeaderModule) {
        this.functionMenu = functionMenu;
        this.legacyDataBindingHeaderModule = legacyDataBindingHeaderModule;
        this.functionMenu.addFunctionMenuListenerListener(new FunctionMenuListener() {

            @Override
            public void post() {
                doPost();
            }

            @Override
            public void undoPost() {
                doUndoPost();
            }

            @Override
            public void cancel() {
                doCancel();
            }

            @Override
            public void undoCancel() {
                doUndoCancel();
            }

            @Override
            public void purge() {
                doPurge();
            }

            @Override
            public void resequence() {
                doResequence();
            }

            @Override
            public void complete() {
                doComplete();
            }

            @Override
            public void undoComplete() {
                doUndoComplete();
            }

            @Override
            public void withdrawApproval() {
                doWithdrawApproval();
            }

            @Override
            public void check() {
                doCheck();
            }

            @Override
            public void undoCheck() {
                doUndoCheck();
            }

            @Override
            public void withdrawPosting() {
                // The menu's withdrawPosting event is routed to doWithdrawPosing, which runs the
                // undo-post service call under its own refusal message.
                doWithdrawPosing();
            }

            @Override
            public void lock() {
                doLock();
            }

            @Override
            public void undoLock() {
                doUndoLock();
            }

            @Override
            public void sendExpectEmail() {
                // sendExpectEmail reaches doSendExpectEmail, whose body is empty in this class, so
                // the event has no effect unless a subclass overrides that method.
                doSendExpectEmail();
            }
        });
    }

    /**
     * Veto hook that doPost consults after the privilege check and before any save. Returning
     * false ends the post with no message, no save and no service call. Here it always returns
     * true, and a subclass may override it to add document-specific checks.
     */
    public boolean beforePost() {
        return true;
    }

    /**
     * Posts the bound document. Example: with the privilege granted, beforePost true, unsaved
     * edits present and doSave returning true, the service is called; a reply with msg id "OK"
     * refreshes the header, while any other id, including "ok" in lower case, is formatted and
     * shown and the header is left as it was.
     */
    public void doPost() {
        try {
            // The action code "POST" is checked for the home user, location and app code. On
            // refusal the message is looked up under "EPBTLS", this object's runtime simple class
            // name and key MSG_ID_1, falling back to the English text. For a subclass the lookup
            // key therefore carries the subclass name while the fallback stays the same. The
            // method returns before anything is saved or sent.
            if (!EpbApplicationUtility.checkPrivilege(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "POST")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_1", "You do not have privilege to post this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // The hook runs after the privilege check, so a user without the privilege never
            // reaches subclass validation. It also runs before the save, so a veto leaves unsaved
            // edits unsaved.
            boolean checkPass = beforePost();
            if (!checkPass) {
                return;
            }
            
            // Saving first means pending edits are written before the server acts on the record
            // identified by the key and timestamp below. A save that returns false ends the post
            // here with no message from this method. If the save threw, saveDocumentSuccess has
            // already shown that exception.
            if (!saveDocumentSuccess()) {
                return;
            }
            // The record key comes from parseRecKey on the binding source. The "timeStamp"
            // property is cast to String, so a non-String value throws ClassCastException, which
            // the catch below logs and shows. The site number is read from EpbSharedObjects, not
            // from the header module.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumePostDoc(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), 
                    EpbSharedObjects.getSiteNum(),
                    EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource()),
                    (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"),
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), 
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode());
            // A null reply means there is no usable response and produces the MSG_ID_2 message. A
            // reply whose msg id is not exactly "OK" (case-sensitive equals) has its details
            // formatted and shown instead. A reply with a null msg id would throw
            // NullPointerException on equals, and the catch reports it.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_2", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }

            // Refresh runs only after an "OK" reply, so the header shows the server's new state.
            // Post does not call doEdit afterwards, unlike undo-post, undo-cancel, withdraw
            // posting, lock and undo-lock.
            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();

        } catch (Throwable ex) {
            // Catching Throwable covers Errors as well as exceptions from the privilege check,
            // message lookup, service call or refresh. Each is logged under the runtime class name
            // at the level from EpbGlobalSetting, then shown to the user. The method then returns
            // normally, so the listener never propagates a failure to the menu.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Veto hook for undo-post with the same contract as beforePost. It runs after the UNDOPOST
     * privilege check and before the save, and a false result ends the action silently.
     */
    public boolean beforeUndoPost() {
        return true;
    }

    /**
     * Undo-posts the bound document in the same order as doPost: privilege check with "UNDOPOST",
     * veto hook, save, service call, and refresh on "OK". After the refresh it also calls doEdit.
     */
    public void doUndoPost() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "UNDOPOST")) {
                // Key MSG_ID_4 with its undo-post fallback text; the method returns before the
                // hook, so a refused user's edits are not saved.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_4", "You do not have privilege to undo-post this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            boolean checkPass = beforeUndoPost();
            if (!checkPass) {
                return;
            }
            if (!saveDocumentSuccess()) {
                return;
            }

            // Same arguments as the post call, sent to the undo-post operation: charset, site
            // number, record key, String timestamp, user id and app code.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeUndoPostDoc(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), 
                    EpbSharedObjects.getSiteNum(),
                    EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource()),
                    (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"),
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), 
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode());
            // MSG_ID_5 covers a null reply. A non-"OK" reply is shown verbatim through the
            // formatter, and neither refresh nor doEdit runs in either case.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_5", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
            // doEdit follows the refresh and is reached only after an "OK" reply and a refresh
            // that did not throw. If the refresh throws, doEdit is skipped and the catch reports
            // the error.
            legacyDataBindingHeaderModule.doEdit();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Cancels the bound document. Unlike post and undo-post there is no veto hook: the privilege
     * check for "CANCEL" is followed directly by the save and the service call.
     */
    public void doCancel() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "CANCEL")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_7", "You do not have privilege to cancel this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!saveDocumentSuccess()) {
                return;
            }
            // consumeCancelDoc takes a seventh argument, which is passed as null here. The first
            // six are built the same way as in doPost.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCancelDoc(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(),
                    EpbSharedObjects.getSiteNum(), 
                    EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource()),
                    (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"),
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), 
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(),
                    null);
            // MSG_ID_8 covers a null reply; any non-"OK" msg id is formatted and shown, and the
            // header is not refreshed.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_8", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // Refresh only, with no doEdit afterwards, matching doPost rather than doUndoCancel.
            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Reverses a cancel with the "UNDOCANCEL" privilege, then saves and calls the service. On "OK"
     * it refreshes and calls doEdit, the same tail as doUndoPost.
     */
    public void doUndoCancel() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "UNDOCANCEL")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_10", "You do not have privilege to undo-cancel this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            if (!saveDocumentSuccess()) {
                return;
            }

            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeUndoCancelDoc(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(),
                    EpbSharedObjects.getSiteNum(), 
                    EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource()),
                    (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"),
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), 
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode());
            // MSG_ID_11 is used for a null reply; a non-"OK" reply skips both refresh and doEdit.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_11", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }

            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
            legacyDataBindingHeaderModule.doEdit();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Purges the bound document under the "PURGE" privilege. The save still runs first, so pending
     * edits are written to the record before the purge request is sent for it.
     */
    public void doPurge() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "PURGE")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_13", "You do not have privilege to purge this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            if (!saveDocumentSuccess()) {
                return;
            }

            // The record key and the String-cast timestamp are read after the save, so they
            // reflect whatever doSave left in the binding source.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumePurgeDoc(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(),
                    EpbSharedObjects.getSiteNum(), 
                    EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource()),
                    (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"),
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), 
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode());
            
            // MSG_ID_14 covers a null reply; on "OK" only a refresh follows.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_14", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Resequences the bound document under the "RESEQUENCE" privilege, in the privilege, save,
     * service, refresh order with no veto hook.
     */
    public void doResequence() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "RESEQUENCE")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_16", "You do not have privilege to resequence this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!saveDocumentSuccess()) {
                return;
            }

            // The service operation is consumeReseqDoc; its arguments match those of doPost.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeReseqDoc(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(),
                    EpbSharedObjects.getSiteNum(), 
                    EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource()),
                    (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"),
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), 
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode());
            // MSG_ID_17 covers a null reply; a non-"OK" reply is formatted and shown, and the
            // method returns without refreshing.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_17", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Completes the bound document under the "COMPLETE" privilege. This method does not call
     * saveDocumentSuccess, so unsaved edits are neither saved nor checked before the service call.
     */
    public void doComplete() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "COMPLETE")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_19", "You do not have privilege to complete this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // The timestamp here comes from EpbBeansUtility.parseTimeStamp instead of casting the
            // "timeStamp" property, and no save runs just before these values are read.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCompleteDoc(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(),
                    EpbSharedObjects.getSiteNum(), 
                    EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource()),
                    EpbBeansUtility.parseTimeStamp(legacyDataBindingHeaderModule.getComponentBindingSource()),
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), 
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode());
            // Key MSG_ID_24 covers a null reply; a non-"OK" reply is formatted and shown, and the
            // header is not refreshed.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_24", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }

            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Reverses completion under the "UNDOCOMPLETE" privilege. Like doComplete, it skips
     * saveDocumentSuccess and reads the timestamp with parseTimeStamp, and it refreshes without
     * calling doEdit.
     */
    public void doUndoComplete() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "UNDOCOMPLETE")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_20", "You do not have privilege to undo-complete this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeUndoCompleteDoc(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(),
                    EpbSharedObjects.getSiteNum(), 
                    EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource()),
                    EpbBeansUtility.parseTimeStamp(legacyDataBindingHeaderModule.getComponentBindingSource()),
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), 
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode());
            // Key MSG_ID_26 covers a null reply.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_26", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Withdraws approval under the "WITHDRAW" privilege, saving pending edits first, then calls
     * the approve operation.
     */
    public void doWithdrawApproval() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "WITHDRAW")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_21", "You do not have privilege to withdraw this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            if (!saveDocumentSuccess()) {
                return;
            }

            // consumeApproveDoc receives the literal "Withdraw" as its seventh argument; the other
            // six are built as in doPost.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeApproveDoc(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(),
                    EpbSharedObjects.getSiteNum(), 
                    EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource()),
                    (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"),
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), 
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(),
                    "Withdraw");
            // Key MSG_ID_22 covers a null reply; on "OK" only a refresh follows.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_22", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Withdraws posting. The privilege code checked is "UNDOPOST", the same code doUndoPost
     * checks, so any user allowed to undo-post passes here too.
     */
    public void doWithdrawPosing() {
try {
            if (!EpbApplicationUtility.checkPrivilege(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "UNDOPOST")) {
                // Only this refusal message, keyed MSG_ID_34, differs from doUndoPost; everything
                // after the privilege check repeats doUndoPost without the beforeUndoPost hook.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_34", "You do not have privilege to withdraw posting this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            if (!saveDocumentSuccess()) {
                return;
            }

            // Calls consumeUndoPostDoc with the same six arguments doUndoPost sends, so the server
            // receives the same request for both actions.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeUndoPostDoc(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), 
                    EpbSharedObjects.getSiteNum(),
                    EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource()),
                    (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"),
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), 
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode());
            if (returnValueManager == null) {
                // A null reply is looked up under key MSG_ID_5, the key doUndoPost uses, so both
                // actions show the same text for a failed call.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_5", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
            // On "OK" the header is refreshed and then doEdit is called, as after doUndoPost.
            legacyDataBindingHeaderModule.doEdit();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Checks the bound document under the "CHECK" privilege, saving first and refreshing after an
     * "OK" reply; doEdit is not called.
     */
    public void doCheck() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "CHECK")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_28", "You do not have privilege to check this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            if (!saveDocumentSuccess()) {
                return;
            }
            // The service operation is consumeCheckDoc; its arguments match those of doPost.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckDoc(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), 
                    EpbSharedObjects.getSiteNum(),
                    EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource()),
                    (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"),
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), 
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode());
            // Key MSG_ID_29 covers a null reply; a non-"OK" reply is formatted and shown, and the
            // method returns without refreshing.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_29", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Reverses a check under the "UNDOCHECK" privilege, with the same save-before-call order as
     * doCheck and a refresh without doEdit.
     */
    public void doUndoCheck() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "UNDOCHECK")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_31", "You do not have privilege to undo-check this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            if (!saveDocumentSuccess()) {
                return;
            }

            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeUndoCheckDoc(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), 
                    EpbSharedObjects.getSiteNum(),
                    EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource()),
                    (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"),
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), 
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode());
            
            // Key MSG_ID_32 covers a null reply.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_32", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }

            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Locks the bound document under the "LOCK" privilege, saving first. After an "OK" reply it
     * refreshes and then calls doEdit.
     */
    public void doLock() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "LOCK")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_35", "You do not have privilege to lock this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            if (!saveDocumentSuccess()) {
                return;
            }

            // The service operation is consumeLockDoc; its six arguments match those of doPost.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeLockDoc(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(),
                    EpbSharedObjects.getSiteNum(), 
                    EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource()),
                    (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"),
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), 
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode());
            
            // Key MSG_ID_36 covers a null reply; a non-"OK" reply skips both refresh and doEdit.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_36", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
            legacyDataBindingHeaderModule.doEdit();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Removes a lock under the "UNDOLOCK" privilege, mirroring doLock: save, service call, then
     * refresh and doEdit on "OK".
     */
    public void doUndoLock() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "UNDOLOCK")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_38", "You do not have privilege to undo-lock this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            if (!saveDocumentSuccess()) {
                return;
            }

            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeUndoLockDoc(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(),
                    EpbSharedObjects.getSiteNum(), 
                    EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource()),
                    (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp"),
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), 
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode());
            
            if (returnValueManager == null) {
                // Key MSG_ID_39 covers a null reply.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_39", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }

            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
            legacyDataBindingHeaderModule.doEdit();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * The body is empty, so the menu's sendExpectEmail event does nothing unless a subclass
     * overrides this method.
     */
    public void doSendExpectEmail() {
    }

    /**
     * Gate that the do-methods call before contacting the service. It returns true without saving
     * when nothing is modified, and otherwise returns doSave's result. Any Throwable from either
     * call is logged and shown here, and false is returned, so callers stop without showing a
     * second message.
     */
    public boolean saveDocumentSuccess() {
        try {
            // Example: a user opens a document and chooses Lock without editing.
            // isDocumentModified is false, true comes back at once, doSave is never called, and
            // the lock request goes out with the timestamp already in the binding source.
            if (!legacyDataBindingHeaderModule.isDocumentModified()) {
                return true;
            }

            // The result of doSave is passed through unchanged. A false result makes every calling
            // do-method return before its service call, without any message from this class.
            boolean saveSuccess = legacyDataBindingHeaderModule.doSave();
            return saveSuccess;

        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);

            // Returning false after reporting makes a save error abort the action in the same way
            // as a save that returns false.
            return false;
        }
    }
}
