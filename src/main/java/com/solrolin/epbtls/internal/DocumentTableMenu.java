/*
 * Builds a popup menu over a JXTable whose rows line up with a caller-owned list of entity beans,
 * and turns each choice into a server document action or the launch of another application. The
 * constructor looks up translated labels, copies the caller's home variable and appends "N" to its
 * app code, then nests two submenus and registers itself as the listener of every item.
 * actionPerformed lets TableMenu react first, then matches the source and calls one handler.
 * Handlers map the selected view row to a model index and read bean properties through
 * EpbBeansUtility. Several of them write a reloaded bean back into the shared list after a fully
 * successful server call.
 */
package com.solrolin.epbtls.internal;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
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
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.JXTable;

/**
 * Right-click menu for a table of document entities. It adds an "Action" submenu of server-side
 * document operations and a "Function" submenu of general tools. Each handler acts on the single
 * selected row. Every lookup of user-visible text goes through the EPBTLS message table, keyed by
 * this class's simple name, with the English text as fallback.
 */
public class DocumentTableMenu extends TableMenu implements ActionListener, Translatable{

    /**
     * MessageID: YOU DO NOT HAVE PRIVILEGE TO POST THIS DOCUMENT
     */
    public static final String MSG_ID_1 = "You do not have privilege to post this document";
    /**
     * The post handler asks for id "MSG_ID_2" with this same text written inline as its fallback.
     * It shows that text when consumeDocumentLogic returns null, that is, when no reply object
     * came back at all.
     */
    public static final String MSG_ID_2 = "Error talking to web service";
    /**
     * Shown by the post handler after the server has answered OK but runTransferServiceChannel2
     * returned false. In that case the list keeps the old bean, because the reload branch is only
     * reached when both steps succeed.
     */
    public static final String MSG_ID_3 = "Error talking to web service in channel-2";
    /**
     * MessageID: YOU DO NOT HAVE PRIVILEGE TO UNDO-POST THIS DOCUMENT
     */
    public static final String MSG_ID_4 = "You do not have privilege to undo-post this document";
    /**
     * Null-reply text for the UNDOPOST document-logic call. It is reached only after any reason
     * dialog has already been closed without cancelling.
     */
    public static final String MSG_ID_5 = "Error talking to web service";
    /**
     * Channel-2 failure text for the UNDOPOST call. The server had already answered OK, and the
     * row keeps its old bean.
     */
    public static final String MSG_ID_6 = "Error talking to web service in channel-2";
    /**
     * MessageID: YOU DO NOT HAVE PRIVILEGE TO CANCEL THIS DOCUMENT
     */
    public static final String MSG_ID_7 = "You do not have privilege to cancel this document";
    /**
     * Null-reply text for the CANCEL call. Nothing in the list changes in that case.
     */
    public static final String MSG_ID_8 = "Error talking to web service";
    /**
     * Channel-2 failure text for CANCEL. It is shown only after an OK reply, and the reload is
     * skipped.
     */
    public static final String MSG_ID_9 = "Error talking to web service in channel-2";
    /**
     * MessageID: YOU DO NOT HAVE PRIVILEGE TO UNDO-CANCEL THIS DOCUMENT
     */
    public static final String MSG_ID_10 = "You do not have privilege to undo-cancel this document";
    /**
     * Null-reply text for the UNDOCANCEL call, requested under "MSG_ID_11".
     */
    public static final String MSG_ID_11 = "Error talking to web service";
    /**
     * Channel-2 failure text for UNDOCANCEL. The reload is skipped when it appears.
     */
    public static final String MSG_ID_12 = "Error talking to web service in channel-2";
    /**
     * MessageID: YOU DO NOT HAVE PRIVILEGE TO PURGE THIS DOCUMENT
     */
    public static final String MSG_ID_13 = "You do not have privilege to purge this document";
    /**
     * Null-reply text for the PURGE call.
     */
    public static final String MSG_ID_14 = "Error talking to web service";
    /**
     * Channel-2 failure text for PURGE. When it appears, the list entry is not replaced.
     */
    public static final String MSG_ID_15 = "Error talking to web service in channel-2";
    /**
     * MessageID: YOU DO NOT HAVE PRIVILEGE TO RESEQUENCE THIS DOCUMENT
     */
    public static final String MSG_ID_16 = "You do not have privilege to resequence this document";
    /**
     * Null-reply text for the resequence handler, whose server action code is "RESEQ".
     */
    public static final String MSG_ID_17 = "Error talking to web service";
    /**
     * Channel-2 failure text for the RESEQ call.
     */
    public static final String MSG_ID_18 = "Error talking to web service in channel-2";
    /**
     * MessageID: YOU DO NOT HAVE PRIVILEGE TO COMPLETE THIS DOCUMENT
     */
    public static final String MSG_ID_19 = "You do not have privilege to complete this document";
    /**
     * MessageID: YOU DO NOT HAVE PRIVILEGE TO UNDO-COMPLETE THIS DOCUMENT
     */
    public static final String MSG_ID_20 = "You do not have privilege to undo-complete this document";
    /**
     * MessageID: YOU DO NOT HAVE PRIVILEGE TO CHANGE SETTING
     */
    public static final String MSG_ID_21 = "You do not have privilege to change setting";
    /**
     * Null-reply text for consumeGeneratWF in the generate-workflow handler. That handler calls a
     * different web-service method from the document actions.
     */
    public static final String MSG_ID_22 = "Error talking to web service";
    /**
     * Channel-2 failure text for the generate-workflow handler, requested under "MSG_ID_23".
     */
    public static final String MSG_ID_23 = "Error talking to web service in chanel-2";
    /**
     * MessageID: YOU DO NOT HAVE PRIVILEGE TO RESET NUMBER
     */
    public static final String MSG_ID_24 = "You do not have privilege to reset number";
    /**
     * MessageID: THIS DOCUMENT HAS NOT BEEN POSTED
     */
    public static final String MSG_ID_25 = "This document has not been posted";
    /**
     * MessageID: THIS DOCUMENT HAS NOT BEEN POSTED
     */
    public static final String MSG_ID_26 = "This document has not been posted";
    /**
     * Label of the submenu stored in functionMenu, which holds the ten document actions. The
     * constructor looks it up under "MSG_ID_27".
     */
    public static final String MSG_ID_27 = "Action";
    /**
     * The labels from here through "Undo Complete" name the document-action items, in the same
     * order the constructor adds them to functionMenu.
     */
    public static final String MSG_ID_28 = "Post";
    public static final String MSG_ID_29 = "Undo Post";
    public static final String MSG_ID_30 = "Cancel";
    public static final String MSG_ID_31 = "Undo Cancel";
    public static final String MSG_ID_32 = "Purge";
    public static final String MSG_ID_33 = "Resequence";
    public static final String MSG_ID_34 = "Complete";
    public static final String MSG_ID_35 = "Undo Complete";
    /**
     * Label of generalFunctionMenu. The submenu labelled "Action" is functionMenu.
     */
    public static final String MSG_ID_36 = "Function";
    /**
     * The labels from here through "View Account Voucher" name the general tools, in the order
     * they are added to generalFunctionMenu.
     */
    public static final String MSG_ID_37 = "Application Setting";
    public static final String MSG_ID_38 = "Email";
    public static final String MSG_ID_39 = "Event Viewer";
    public static final String MSG_ID_40 = "Generate Workflow";
    public static final String MSG_ID_41 = "Goto Attachment";
    public static final String MSG_ID_42 = "Goto Workflow";
    public static final String MSG_ID_43 = "Push to Dashboard";
    public static final String MSG_ID_44 = "Report Setting";
    public static final String MSG_ID_45 = "Reset Number";
    public static final String MSG_ID_46 = "Trace";
    public static final String MSG_ID_47 = "View Workflow";
    public static final String MSG_ID_48 = "View Stock Voucher";
    public static final String MSG_ID_49 = "View Account Voucher";
    /**
     * Label of the withdraw-approval item. It is numbered after the tool labels, but the
     * constructor places it in the Action submenu.
     */
    public static final String MSG_ID_50 = "Withdraw Approval";
    /**
     * Privilege-denied text for withdraw approval. That handler checks the "WITHDRAW" privilege,
     * not the "APPROVE" action it sends.
     */
    public static final String MSG_ID_51 = "You do not have privilege to withdraw this document";
    /**
     * Null-reply text for the withdraw-approval call.
     */
    public static final String MSG_ID_52 = "Error talking to web service";
    /**
     * Channel-2 failure text for withdraw approval. That handler never reloads the row, whether
     * this appears or not.
     */
    public static final String MSG_ID_53 = "Error talking to web service in channel-2";
    /**
     * Shown by withdraw approval when statusFlg is not 'E'.
     */
    public static final String MSG_ID_54 = "This document has not been posted";
    /**
     * Shown by complete when statusFlg is not 'E'. It has the same wording as MSG_ID_54 but a
     * separate id, so each can be translated on its own.
     */
    public static final String MSG_ID_55 = "This document has not been posted";
    /**
     * Null-reply text for the COMPLETE call.
     */
    public static final String MSG_ID_56 = "Error talking to web service";
    /**
     * Channel-2 failure text for the COMPLETE call.
     */
    public static final String MSG_ID_57 = "Error talking to web service in channel-2";
    /**
     * Shown by undo-complete when statusFlg is anything but 'F'.
     */
    public static final String MSG_ID_58 = "This document is not inactive";
    /**
     * Null-reply text for the UNDOCOMPLETE call.
     */
    public static final String MSG_ID_59 = "Error talking to web service";
    /**
     * Channel-2 failure text for the UNDOCOMPLETE call.
     */
    public static final String MSG_ID_60 = "Error talking to web service in channel-2";
    /**
     * Label of the withdraw-posting item, which is the last entry the constructor adds to the
     * Action submenu.
     */
    public static final String MSG_ID_61 = "Withdraw Posting";
    /**
     * MessageID: YOU DO NOT HAVE PRIVILEGE TO WITHDRAW POSTING THIS DOCUMENT
     */
    public static final String MSG_ID_62 = "You do not have privilege to withdraw posting this document";

    /**
     * The table is used only to read and convert the selected row.
     */
    private final JXTable table;
    /**
     * Raw list of entity beans, in model order, that is parallel to the table's rows.
     */
    private final List entityInstanceList;
    /**
     * Set once in the constructor to a new instance that copyContent fills from the caller's
     * variable. Every handler reads user id, location, organisation, charset and app code from
     * here, never from the caller's object.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    /**
     * This code is the application code used when the Translatable contract looks up messages for
     * this menu.
     */
    @Override
    public String getAppCode() {
        // Returns the same "EPBTLS" literal that every getMessage call in this class passes, so
        // the Translatable lookups and the inline lookups use one application code.
        return "EPBTLS";
    }

    /**
     * This is the single listener for all 23 items that the constructor registers. Each handler
     * runs synchronously inside this call, on the thread that delivered the event, which for Swing
     * menu items is the event dispatch thread. Server calls and launched applications therefore
     * finish or fail before this method returns.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The superclass handles its own items first. The chain below matches only this class's
        // items by reference, so unmatched sources are ignored.
        super.actionPerformed(e);
        // Each item is a final field built once per menu, so a given source can match at most one
        // branch. The document-action branches come first, in the same order as the items in
        // functionMenu.
        if (e.getSource() == postMenuItem) {
            this.postMenuItemActionPerformed();
        } else if (e.getSource() == undoPostMenuItem) {
            this.undoPostMenuItemActionPerformed();
        } else if (e.getSource() == cancelMenuItem) {
            this.cancelMenuItemActionPerformed();
        } else if (e.getSource() == undoCancelMenuItem) {
            this.undoCancelMenuItemActionPerformed();
        } else if (e.getSource() == purgeMenuItem) {
            this.purgeMenuItemActionPerformed();
        } else if (e.getSource() == resequenceMenuItem) {
            this.resequenceMenuItemActionPerformed();
        } else if (e.getSource() == completeMenuItem) {
            this.completeMenuItemActionPerformed();
        } else if (e.getSource() == undoCompleteMenuItem) {
            this.undoCompleteMenuItemActionPerformed();
        } else if (e.getSource() == withdrawApprovalMenuItem) {
            this.withdrawApprovalMenuItemActionPerformed();
        } else if (e.getSource() == withdrawPostingMenuItem) {
            this.withdrawPosingMenuItemActionPerformed();
        } else if (e.getSource() == applicationSettingMenuItem) {
            this.applicationSettingMenuItemActionPerformed();
        } else if (e.getSource() == emailMenuItem) {
            this.emailMenuItemActionPerformed();
        } else if (e.getSource() == eventViewerMenuItem) {
            this.eventViewerMenuItemActionPerformed();
        } else if (e.getSource() == generateWorkflowMenuItem) {
            this.generateWorkflowMenuItemActionPerformed();
        } else if (e.getSource() == gotoAttachmentMenuItem) {
            this.gotoAttachmentMenuItemActionPerformed();
        } else if (e.getSource() == gotoWorkflowMenuItem) {
            this.gotoWorkflowMenuItemActionPerformed();
        } else if (e.getSource() == pushToDashboardMenuItem) {
            this.pushToDashboardMenuItemActionPerformed();
        } else if (e.getSource() == reportSettingMenuItem) {
            this.reportSettingMenuItemActionPerformed();
        } else if (e.getSource() == resetNumberMenuItem) {
            this.resetNumberMenuItemActionPerformed();
        } else if (e.getSource() == traceMenuItem) {
            this.traceMenuItemActionPerformed();
        } else if (e.getSource() == viewWorkflowMenuItem) {
            this.viewWorkflowMenuItemActionPerformed();
        } else if (e.getSource() == viewStockVoucherMenuItem) {
            this.viewStockVoucherMenuItemActionPerformed();
        } else if (e.getSource() == viewAccountVoucherMenuItem) {
            this.viewAccountVoucherMenuItemActionPerformed();
        }
    }
    
    /**
     * Posts the selected document after checking the POST privilege and any items with a zero
     * price.
     */
    public void postMenuItemActionPerformed() {
        // Any Throwable, Errors included, is caught. A failed post is then logged and shown to the
        // user instead of leaving actionPerformed.
        try {
            // Writes a trace line to standard output. This is separate from the Logger used in the
            // catch block.
            System.out.println("postMenuItemActionPerformed");
            // The privilege check runs before the row is read. A user without POST therefore sees
            // the denial even when no row is selected.
            if (!EpbApplicationUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeAppCode(), "POST")) {
                // The lookup is keyed by charset, "EPBTLS", the runtime class's simple name and
                // the id. A subclass would therefore look up its messages under its own simple
                // name, not "DocumentTableMenu".
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", "You do not have privilege to post this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // The selection is a view index, and the table may be sorted or filtered, so it must
            // be converted before indexing the list. With no selection, getSelectedRow gives -1.
            // The conversion or the list lookup then throws, and the catch block below reports it.
            int modelIndex = this.table.convertRowIndexToModel(this.table.getSelectedRow());
            // Example: three rows are shown in reverse model order. Selecting the top row gives
            // view index 0 and model index 2, so the bean at list position 2 is used.
            Object entityInstance = this.entityInstanceList.get(modelIndex);
            // A false result stops the post before any web-service call is made, and this method
            // shows no message of its own.
            if(!EpbAppUtl.checkZorePriceItems(this.applicationHomeVariable.getHomeAppCode(), new BigDecimal(EpbBeansUtility.parseRecKey(entityInstance)), true)) {
                return;
            }
            // The row's rec key and its timeStamp as currently held in the list are both sent. A
            // stale bean therefore carries an old timeStamp to the server.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(entityInstance), (String) EpbBeansUtility.parse(entityInstance, "timeStamp"), this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeAppCode(), "POST", null, null, null, null);
            // Results are handled in a fixed order. A null result means no response. A non-OK
            // result shows the server's formatted details. Channel-2 transfer runs only after an
            // OK result. The row is reloaded only when both steps succeed.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                // The whole ReturnValueManager goes to the formatter. In this branch the dialog
                // text comes from the server's reply, not from the message table.
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            } else if (!EpbApplicationUtility.runTransferServiceChannel2(this.applicationHomeVariable.getHomeUserId())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_3", "Error talking to web service in channel-2", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            } else {
                // The rec key is read here as a BigDecimal, whereas the web-service call above
                // uses the string form from parseRecKey.
                BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey");
                // The bean's runtime class and its recKey decide what is reloaded. This lets the
                // same code serve any entity type held in the list.
                Object modifiedEntityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(entityInstance.getClass(), recKey);
                // The freshly loaded bean replaces the old one at the same model index. This keeps
                // the status and timeStamp current for the next action on this row.
                this.entityInstanceList.set(modelIndex, modifiedEntityInstance);
            }
        } catch (Throwable throwable) {
            // The logger is looked up by the runtime class name on each failure. The level comes
            // from EpbGlobalSetting, not from a fixed java.util.logging Level.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            // The user is shown the throwable, and the action ends. Nothing is retried, and the
            // list is untouched unless the set call had already run.
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reverses a posting. It checks the UNDOPOST privilege, may collect a reason, and sends
     * "UNDOPOST". After an OK reply and a successful channel-2 transfer, it reloads the row the
     * same way post does. There is no zero-price check on this path.
     */
    public void undoPostMenuItemActionPerformed() {
        try {
            System.out.println("undoPostMenuItemActionPerformed");
            if (!EpbApplicationUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeAppCode(), "UNDOPOST")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_4", "You do not have privilege to undo-post this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // The row is read before the reason dialog opens. The document acted on is therefore
            // the one selected when the menu item was chosen, even if the selection changes later.
            int modelIndex = this.table.convertRowIndexToModel(this.table.getSelectedRow());
            Object entityInstance = this.entityInstanceList.get(modelIndex);
            String undoPostReason;
            // A reason is asked for only when the system setting requires it; otherwise an empty
            // string is sent. Cancelling the dialog aborts the whole action with no call made.
            if (EpbCommonSysUtility.checkUndoPostReason()) {
                Map<String, Object> parametersMap = new HashMap<>();
                // The LOV_ID entry tells ReasonDialog which list of reasons to offer. Undo-post
                // and withdraw posting both use UNDOPOSTREASON.
                parametersMap.put("LOV_ID", "UNDOPOSTREASON");
                ReasonDialog dialog = new ReasonDialog(this.applicationHomeVariable, parametersMap);
                // Passing null to setLocationRelativeTo centres the dialog on the screen instead
                // of over a component.
                dialog.setLocationRelativeTo(null);
                // isCancelled and getReason are read as soon as this call returns, so the user's
                // choice must be final by then.
                dialog.setVisible(true);
                if (dialog.isCancelled()) {
                    return;
                }
                undoPostReason = dialog.getReason();
            } else {
                // An empty string, not null, is sent when no reason is required. The reason
                // argument is then never null on this path.
                undoPostReason = "";
            }
            // Same call as posting, but with the action "UNDOPOST" and the reason passed in the
            // first optional argument.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(entityInstance), (String) EpbBeansUtility.parse(entityInstance, "timeStamp"), this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeAppCode(), "UNDOPOST", undoPostReason, null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_5", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            } else if (!EpbApplicationUtility.runTransferServiceChannel2(this.applicationHomeVariable.getHomeUserId())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_6", "Error talking to web service in channel-2", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            } else {
                // The reload uses the same rec key, runtime class and model index as in post, so
                // the list position keeps referring to the same document.
                BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey");
                Object modifiedEntityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(entityInstance.getClass(), recKey);
                this.entityInstanceList.set(modelIndex, modifiedEntityInstance);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Cancel, undo-cancel, purge and resequence share one pattern: privilege check, document-logic
     * call with no reason, channel-2 transfer, then a reload of the row.
     */
    public void cancelMenuItemActionPerformed() {
        try {
            System.out.println("cancelMenuItemActionPerformed");
            // For cancel, the privilege name and the server action have the same spelling,
            // "CANCEL".
            if (!EpbApplicationUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeAppCode(), "CANCEL")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_7", "You do not have privilege to cancel this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            int modelIndex = this.table.convertRowIndexToModel(this.table.getSelectedRow());
            Object entityInstance = this.entityInstanceList.get(modelIndex);
            // The four trailing nulls leave the reason and the other optional arguments empty.
            // Unlike undo-post, cancel never asks for a reason.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(entityInstance), (String) EpbBeansUtility.parse(entityInstance, "timeStamp"), this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeAppCode(), "CANCEL", null, null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_8", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            } else if (!EpbApplicationUtility.runTransferServiceChannel2(this.applicationHomeVariable.getHomeUserId())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_9", "Error talking to web service in channel-2", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            } else {
                BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey");
                Object modifiedEntityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(entityInstance.getClass(), recKey);
                // Because the bean is replaced after a successful cancel, a later Undo Cancel on
                // this row sends the reloaded timeStamp instead of the pre-cancel one.
                this.entityInstanceList.set(modelIndex, modifiedEntityInstance);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Mirror of cancel, using the privilege and action "UNDOCANCEL" and message ids 10 to 12. On
     * full success the row is reloaded the same way.
     */
    public void undoCancelMenuItemActionPerformed() {
        try {
            System.out.println("undoCancelMenuItemActionPerformed");
            if (!EpbApplicationUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeAppCode(), "UNDOCANCEL")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_10", "You do not have privilege to undo-cancel this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            int modelIndex = this.table.convertRowIndexToModel(this.table.getSelectedRow());
            Object entityInstance = this.entityInstanceList.get(modelIndex);
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(entityInstance), (String) EpbBeansUtility.parse(entityInstance, "timeStamp"), this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeAppCode(), "UNDOCANCEL", null, null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_11", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            } else if (!EpbApplicationUtility.runTransferServiceChannel2(this.applicationHomeVariable.getHomeUserId())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_12", "Error talking to web service in channel-2", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            } else {
                BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey");
                Object modifiedEntityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(entityInstance.getClass(), recKey);
                this.entityInstanceList.set(modelIndex, modifiedEntityInstance);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Follows the cancel pattern under "PURGE" with message ids 13 to 15. On full success, the
     * list entry is replaced by whatever findEntityBeanWithRecKey returns for the old rec key, so
     * the list keeps its size.
     */
    public void purgeMenuItemActionPerformed() {
        try {
            System.out.println("purgeMenuItemActionPerformed");
            if (!EpbApplicationUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeAppCode(), "PURGE")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_13", "You do not have privilege to purge this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            int modelIndex = this.table.convertRowIndexToModel(this.table.getSelectedRow());
            Object entityInstance = this.entityInstanceList.get(modelIndex);
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(entityInstance), (String) EpbBeansUtility.parse(entityInstance, "timeStamp"), this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeAppCode(), "PURGE", null, null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_14", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            } else if (!EpbApplicationUtility.runTransferServiceChannel2(this.applicationHomeVariable.getHomeUserId())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_15", "Error talking to web service in channel-2", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            } else {
                BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey");
                Object modifiedEntityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(entityInstance.getClass(), recKey);
                this.entityInstanceList.set(modelIndex, modifiedEntityInstance);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Follows the cancel pattern with message ids 16 to 18. The privilege checked is "RESEQUENCE"
     * and the row is reloaded on full success.
     */
    public void resequenceMenuItemActionPerformed() {
        try {
            System.out.println("resequenceMenuItemActionPerformed");
            if (!EpbApplicationUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeAppCode(), "RESEQUENCE")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_16", "You do not have privilege to resequence this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            int modelIndex = this.table.convertRowIndexToModel(this.table.getSelectedRow());
            Object entityInstance = this.entityInstanceList.get(modelIndex);
            // The server action code is "RESEQ", not the privilege name "RESEQUENCE".
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(entityInstance), (String) EpbBeansUtility.parse(entityInstance, "timeStamp"), this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeAppCode(), "RESEQ", null, null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_17", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            } else if (!EpbApplicationUtility.runTransferServiceChannel2(this.applicationHomeVariable.getHomeUserId())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_18", "Error talking to web service in channel-2", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            } else {
                BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey");
                Object modifiedEntityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(entityInstance.getClass(), recKey);
                this.entityInstanceList.set(modelIndex, modifiedEntityInstance);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Marks a document complete. Besides the COMPLETE privilege, it requires statusFlg to be 'E'.
     * It may ask for a reason from the COMPLETEREASON list, which is sent in the same argument
     * slot that undo-post uses for its reason.
     */
    public void completeMenuItemActionPerformed() {
        try {
            System.out.println("undoCompleteMenuItemActionPerformed");
            if (!EpbApplicationUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeAppCode(), "COMPLETE")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_19", "You do not have privilege to complete this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            int modelIndex = this.table.convertRowIndexToModel(this.table.getSelectedRow());
            Object entityInstance = this.entityInstanceList.get(modelIndex);
            // Completion is allowed only when statusFlg is exactly 'E'. Any other value, including
            // null, shows the "not been posted" message and stops.
            if (!new Character('E').equals(EpbBeansUtility.parse(entityInstance, "statusFlg", false))) {
                // This handler uses MSG_ID_55. MSG_ID_54, with the same text, belongs to withdraw
                // approval.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_55", "This document has not been posted", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            String completeReason;
            // The same undo-post reason setting decides whether a completion reason is asked for,
            // but the list shown is COMPLETEREASON.
            if (EpbCommonSysUtility.checkUndoPostReason()) {
                Map<String, Object> parametersMap = new HashMap<>();
                // The lookup list differs from undo-post, but the cancel and empty-string rules
                // are the same. Cancelling the dialog returns before any server call.
                parametersMap.put("LOV_ID", "COMPLETEREASON");
                ReasonDialog dialog = new ReasonDialog(this.applicationHomeVariable, parametersMap);
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
                if (dialog.isCancelled()) {
                    return;
                }
                completeReason = dialog.getReason();
            } else {
                completeReason = "";
            }
            // Here the timeStamp comes from parseTimeStamp, not from the raw "timeStamp" property
            // used by the other actions.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(entityInstance), EpbBeansUtility.parseTimeStamp(entityInstance), this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeAppCode(), "COMPLETE", completeReason, null, null, null);
            // On success the row is not reloaded here, so the list keeps the bean as it was before
            // completion.
            if (returnValueManager == null) {
                // Ids 56 and 57 cover the null-reply and channel-2 cases for COMPLETE. A non-OK
                // reply shows the formatted server information instead.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_56", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            } else if (!EpbApplicationUtility.runTransferServiceChannel2(this.applicationHomeVariable.getHomeUserId())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_57", "Error talking to web service in channel-2", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reverses a completion. The row is not reloaded afterwards.
     */
    public void undoCompleteMenuItemActionPerformed() {
        try {
            System.out.println("undoCompleteMenuItemActionPerformed");
            // The UNDOCOMPLETE privilege is checked before the status. The "not inactive" message
            // therefore reaches only users who hold the privilege.
            if (!EpbApplicationUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeAppCode(), "UNDOCOMPLETE")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_20", "You do not have privilege to undo-complete this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            int modelIndex = this.table.convertRowIndexToModel(this.table.getSelectedRow());
            Object entityInstance = this.entityInstanceList.get(modelIndex);
            // Undo-complete is allowed only when statusFlg is exactly 'F'. Any other value,
            // including null, shows MSG_ID_58 and stops.
            if (!new Character('F').equals(EpbBeansUtility.parse(entityInstance, "statusFlg", false))) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_58", "This document is not inactive", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // No reason argument is sent, because undo-complete never opens a reason dialog. The
            // timeStamp comes from parseTimeStamp, as it does for complete.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(entityInstance), EpbBeansUtility.parseTimeStamp(entityInstance), this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeAppCode(), "UNDOCOMPLETE", null, null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_59", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            } else if (!EpbApplicationUtility.runTransferServiceChannel2(this.applicationHomeVariable.getHomeUserId())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_60", "Error talking to web service in channel-2", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Withdraws an approval on a document whose statusFlg is 'E'. It checks the WITHDRAW privilege
     * and makes one document-logic call. Like complete and undo-complete, it does not reload the
     * row, so the list keeps the bean as it was before the call.
     */
    public void withdrawApprovalMenuItemActionPerformed() {
        try {
            System.out.println("withdrawApprovalMenuItemActionPerformed");
            if (!EpbApplicationUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeAppCode(), "WITHDRAW")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_51", "You do not have privilege to withdraw this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            int modelIndex = this.table.convertRowIndexToModel(this.table.getSelectedRow());
            Object entityInstance = this.entityInstanceList.get(modelIndex);
            // Withdrawal requires statusFlg to be 'E', the same check that completion uses.
            if (!new Character('E').equals(EpbBeansUtility.parse(entityInstance, "statusFlg", false))) {
                // MSG_ID_54 is used here, while the complete handler uses MSG_ID_55 for the same
                // wording.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_54", "This document has not been posted", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // Withdrawal is sent as the "APPROVE" action, with the literal "Withdraw" in the
            // reason argument.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(entityInstance), EpbBeansUtility.parseTimeStamp(entityInstance), this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeAppCode(), "APPROVE", "Withdraw", null, null, null);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_52", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            } else if (!EpbApplicationUtility.runTransferServiceChannel2(this.applicationHomeVariable.getHomeUserId())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_53", "Error talking to web service in channel-2", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Withdraw posting checks the UNDOPOST privilege and sends the "UNDOPOST" action, so on the
     * server it behaves like undo-post. Only the privilege message differs.
     */
    public void withdrawPosingMenuItemActionPerformed() {
        try {
            System.out.println("withdrawPosingtMenuItemActionPerformed");
            if (!EpbApplicationUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeAppCode(), "UNDOPOST")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_62", "You do not have privilege to withdraw posting this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            int modelIndex = this.table.convertRowIndexToModel(this.table.getSelectedRow());
            Object entityInstance = this.entityInstanceList.get(modelIndex);
            String undoPostReason;
            // The reason handling copies undo-post: it uses the UNDOPOSTREASON list, an empty
            // string when no reason is required, and an early return when the dialog is cancelled.
            if (EpbCommonSysUtility.checkUndoPostReason()) {
                Map<String, Object> parametersMap = new HashMap<>();
                parametersMap.put("LOV_ID", "UNDOPOSTREASON");
                ReasonDialog dialog = new ReasonDialog(this.applicationHomeVariable, parametersMap);
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
                if (dialog.isCancelled()) {
                    return;
                }
                undoPostReason = dialog.getReason();
            } else {
                undoPostReason = "";
            }
            // The timeStamp is the raw "timeStamp" property cast to String, as in undo-post. It is
            // not taken from parseTimeStamp.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(this.applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(entityInstance), (String) EpbBeansUtility.parse(entityInstance, "timeStamp"), this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeAppCode(), "UNDOPOST", undoPostReason, null, null, null);
            if (returnValueManager == null) {
                // The message ids used here are shared with undo-post, so both actions show the
                // same translated errors.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_5", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            } else if (!EpbApplicationUtility.runTransferServiceChannel2(this.applicationHomeVariable.getHomeUserId())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_6", "Error talking to web service in channel-2", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            } else {
                // On full success the row is reloaded into the same model index, exactly as
                // undo-post does.
                BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey");
                Object modifiedEntityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(entityInstance.getClass(), recKey);
                this.entityInstanceList.set(modelIndex, modifiedEntityInstance);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the APPSET application with APP_CODE set. No table row is read, so this works with
     * nothing selected.
     */
    public void applicationSettingMenuItemActionPerformed() {
        try {
            System.out.println("applicationSettingMenuItemActionPerformed");
            // Only the privilege check guards this call. The application is opened for the
            // suffixed app code.
            if (!EpbApplicationUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeAppCode(), "SETTING")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_21", "You do not have privilege to change setting", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            Map<String, Object> parameters = new HashMap<>();
            String appCode = this.applicationHomeVariable.getHomeAppCode();
            parameters.put("APP_CODE", appCode);
            // This is the three-argument form of callEpbApplication. The event viewer and reset
            // number pass an extra false, and view workflow passes true.
            EpbApplicationUtility.callEpbApplication("APPSET", parameters, this.applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public void emailMenuItemActionPerformed() {
        System.out.println("emailMenuItemActionPerformed");
        EpbSimpleMessenger.showSimpleMessage("TODO");
    }

    /**
     * No privilege check guards the event viewer. Only a valid selection is needed.
     */
    public void eventViewerMenuItemActionPerformed() {
        try {
            System.out.println("eventViewerMenuItemActionPerformed");
            // The event viewer is keyed by the string rec key alone.
            int modelIndex = this.table.convertRowIndexToModel(this.table.getSelectedRow());
            Object entityInstance = this.entityInstanceList.get(modelIndex);
            // parseRecKey gives the string form of the key. The workflow and attachment launches
            // instead send a BigInteger SRC_REC_KEY.
            String recKey = EpbBeansUtility.parseRecKey(entityInstance);
            Map<String, Object> paramaters = new HashMap<>();
            paramaters.put("REC_KEY", recKey);
            // Passes false as the extra flag, as reset number does.
            EpbApplicationUtility.callEpbApplication("EVENTVIEWX", paramaters, false, this.applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Asks the server to generate a workflow for the selected document. Channel-2 runs after an OK
     * result.
     */
    public void generateWorkflowMenuItemActionPerformed() {
        try {
            System.out.println("generateWorkflowMenuItemActionPerformed");
            // No privilege check guards this action. The docId read below is cast to String, so a
            // non-String docId raises ClassCastException, which the catch block reports.
            int modelIndex = this.table.convertRowIndexToModel(this.table.getSelectedRow());
            Object entityInstance = this.entityInstanceList.get(modelIndex);
            String charset = this.applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            // The organisation and location come from the home variable, not from the row.
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String recKey = EpbBeansUtility.parseRecKey(entityInstance);
            String docId = (String) EpbBeansUtility.parse(entityInstance, "docId");
            String appCode = this.applicationHomeVariable.getHomeAppCode();
            String userId = this.applicationHomeVariable.getHomeUserId();
            // No workflow id is given, and "0" is passed as the final argument.
            String wfId = null;
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGeneratWF(charset, siteNum, orgId, locId, recKey, docId, appCode, userId, wfId, new String("0"));
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_22", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            } else if (!EpbApplicationUtility.runTransferServiceChannel2(userId)) {
                // The fallback text is spelled "chanel-2", matching MSG_ID_23 rather than the
                // other channel-2 messages.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_23", "Error talking to web service in chanel-2", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the attachment application for the selected document, identified by organisation,
     * location, app code, rec key and docId.
     */
    public void gotoAttachmentMenuItemActionPerformed() {
        try {
            System.out.println("gotoAttachmentMenuItemActionPerformed");
            int modelIndex = this.table.convertRowIndexToModel(this.table.getSelectedRow());
            Object entityInstance = this.entityInstanceList.get(modelIndex);
            // The map is created before validation, but nothing is put into it until both the rec
            // key and docId checks pass.
            Map<String, Object> parameters = new HashMap<>();
            String srcOrgId = this.applicationHomeVariable.getHomeOrgId();
            String srcLocId = this.applicationHomeVariable.getHomeLocId();
            String srcAppCode = this.applicationHomeVariable.getHomeAppCode();
            BigInteger srcRecKey = null;
            Object entityInstanceRecKey = EpbBeansUtility.parse(entityInstance, "recKey");
            // The instanceof test is already false for null. A missing or non-BigDecimal rec key
            // returns silently, with no message.
            if (entityInstanceRecKey == null || !(entityInstanceRecKey instanceof BigDecimal)) {
                return;
            }
            // toBigInteger drops any fractional part, so 12.7 would become 12. Rec keys are
            // expected to be whole numbers.
            srcRecKey = ((BigDecimal) entityInstanceRecKey).toBigInteger();
            String srcDocId = null;
            Object entityInstanceDocId = EpbBeansUtility.parse(entityInstance, "docId");
            // A missing or non-String docId also returns silently, before any parameters are set.
            if (entityInstanceDocId == null || !(entityInstanceDocId instanceof String)) {
                return;
            }
            srcDocId = (String) entityInstanceDocId;
            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_APP_CODE", srcAppCode);
            parameters.put("SRC_REC_KEY", srcRecKey);
            parameters.put("SRC_DOC_ID", srcDocId);
            // Launches ATTACHX with the five SRC_ keys through the three-argument
            // callEpbApplication.
            EpbApplicationUtility.callEpbApplication("ATTACHX", parameters, this.applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the workflow application for the selected document. It uses the same five SRC_
     * parameters as the attachment launch, and has no privilege check.
     */
    public void gotoWorkflowMenuItemActionPerformed() {
        try {
            System.out.println("gotoWorkflowMenuItemActionPerformed");
            int modelIndex = this.table.convertRowIndexToModel(this.table.getSelectedRow());
            Object entityInstance = this.entityInstanceList.get(modelIndex);
            Map<String, Object> parameters = new HashMap<>();
            String srcOrgId = this.applicationHomeVariable.getHomeOrgId();
            String srcLocId = this.applicationHomeVariable.getHomeLocId();
            String srcAppCode = this.applicationHomeVariable.getHomeAppCode();
            BigInteger srcRecKey = null;
            // Same rec key and docId validation as the attachment handler. Either failing ends the
            // action without a message.
            Object entityInstanceRecKey = EpbBeansUtility.parse(entityInstance, "recKey");
            if (entityInstanceRecKey == null || !(entityInstanceRecKey instanceof BigDecimal)) {
                return;
            }
            srcRecKey = ((BigDecimal) entityInstanceRecKey).toBigInteger();
            String srcDocId = null;
            Object entityInstanceDocId = EpbBeansUtility.parse(entityInstance, "docId");
            if (entityInstanceDocId == null || !(entityInstanceDocId instanceof String)) {
                return;
            }
            srcDocId = (String) entityInstanceDocId;
            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_APP_CODE", srcAppCode);
            parameters.put("SRC_REC_KEY", srcRecKey);
            parameters.put("SRC_DOC_ID", srcDocId);
            // Launches WFDMASX with the same parameter map that the attachment handler builds.
            EpbApplicationUtility.callEpbApplication("WFDMASX", parameters, this.applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Uses the same rec key and docId validation and the same SRC_ keys as the attachment launch.
     * It also adds REC_KEY and EDITABLE before opening DASHBOARD.
     */
    public void pushToDashboardMenuItemActionPerformed() {
        try {
            System.out.println("pushToDashboardMenuItemActionPerformed");
            int modelIndex = this.table.convertRowIndexToModel(this.table.getSelectedRow());
            Object entityInstance = this.entityInstanceList.get(modelIndex);
            Map<String, Object> parameters = new HashMap<>();
            String srcOrgId = this.applicationHomeVariable.getHomeOrgId();
            String srcLocId = this.applicationHomeVariable.getHomeLocId();
            String srcAppCode = this.applicationHomeVariable.getHomeAppCode();
            BigInteger srcRecKey = null;
            Object entityInstanceRecKey = EpbBeansUtility.parse(entityInstance, "recKey");
            if (entityInstanceRecKey == null || !(entityInstanceRecKey instanceof BigDecimal)) {
                return;
            }
            srcRecKey = ((BigDecimal) entityInstanceRecKey).toBigInteger();
            String srcDocId = null;
            Object entityInstanceDocId = EpbBeansUtility.parse(entityInstance, "docId");
            if (entityInstanceDocId == null || !(entityInstanceDocId instanceof String)) {
                return;
            }
            srcDocId = (String) entityInstanceDocId;
            // REC_KEY is put explicitly as null and EDITABLE as true. The source document is
            // identified only through the SRC_ keys.
            parameters.put("REC_KEY", null);
            parameters.put("EDITABLE", new Boolean(true));
            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_APP_CODE", srcAppCode);
            parameters.put("SRC_REC_KEY", srcRecKey);
            parameters.put("SRC_DOC_ID", srcDocId);
            // Launches DASHBOARD through the three-argument form. Either failed validation above
            // returns before this point, and no message is shown.
            EpbApplicationUtility.callEpbApplication("DASHBOARD", parameters, this.applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public void reportSettingMenuItemActionPerformed() {
        System.out.println("reportSettingMenuItemActionPerformed");
        EpbSimpleMessenger.showSimpleMessage("TODO");
    }

    /**
     * Guarded by the RESET privilege. No row selection is needed.
     */
    public void resetNumberMenuItemActionPerformed() {
        try {
            System.out.println("resetNumberMenuItemActionPerformed");
            if (!EpbApplicationUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeAppCode(), "RESET")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_24", "You do not have privilege to reset number", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            Map<String, Object> parameters = new HashMap<>();
            // The whole home variable is passed, including the suffixed app code.
            parameters.put("HOME_VARIABLE", this.applicationHomeVariable);
            // Passes false as the extra flag, as the event viewer does.
            EpbApplicationUtility.callEpbApplication("RESETNOX", parameters, false, this.applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens TRACEX for the selected row with APP_CODE set from the home variable. There is no
     * privilege check.
     */
    public void traceMenuItemActionPerformed() {
        try {
            System.out.println("traceMenuItemActionPerformed");
            int modelIndex = this.table.convertRowIndexToModel(this.table.getSelectedRow());
            Object entityInstance = this.entityInstanceList.get(modelIndex);
            Map<String, Object> paramaters = new HashMap<>();
            paramaters.put("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            // The entity bean itself is handed to the trace application, not just its key.
            paramaters.put("ENTITY_INSTANCE", entityInstance);
            // Trace receives whatever bean the list holds now. If an earlier action reloaded this
            // row, that is the newer bean.
            EpbApplicationUtility.callEpbApplication("TRACEX", paramaters, this.applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens WFVIEW for the selected row using only the app code and the BigInteger form of recKey.
     * A missing or non-BigDecimal key returns without a message.
     */
    public void viewWorkflowMenuItemActionPerformed() {
        try {
            System.out.println("viewWorkflowMenuItemActionPerformed");
            int modelIndex = this.table.convertRowIndexToModel(this.table.getSelectedRow());
            Object entityInstance = this.entityInstanceList.get(modelIndex);
            Map<String, Object> parameters = new HashMap<>();
            String srcAppCode = this.applicationHomeVariable.getHomeAppCode();
            // srcRecKey stays null until the type check passes. toBigInteger then drops any
            // fraction; for example, 55.0 becomes 55.
            BigInteger srcRecKey = null;
            Object entityInstanceRecKey = EpbBeansUtility.parse(entityInstance, "recKey");
            // Only the app code and rec key identify the workflow; the docId is not checked here.
            if (entityInstanceRecKey == null || !(entityInstanceRecKey instanceof BigDecimal)) {
                return;
            }
            srcRecKey = ((BigDecimal) entityInstanceRecKey).toBigInteger();
            parameters.put("SRC_APP_CODE", srcAppCode);
            parameters.put("SRC_REC_KEY", srcRecKey);
            // This is the only launch in this class that passes true as the extra flag.
            EpbApplicationUtility.callEpbApplication("WFVIEW", parameters, true, this.applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the stock voucher application INVPOSTN for the row's invPostKey. No privilege check is
     * made, and a null key shows MSG_ID_25 and stops.
     */
    public void viewStockVoucherMenuItemActionPerformed() {
        try {
            System.out.println("viewStockVoucherMenuItemActionPerformed");
            int modelIndex = this.table.convertRowIndexToModel(this.table.getSelectedRow());
            Object entityInstance = this.entityInstanceList.get(modelIndex);
            // The cast assumes invPostKey is a BigInteger. Another type raises ClassCastException,
            // which the catch block reports. A null key means the document has no stock posting
            // yet.
            BigInteger invPostKey = (BigInteger) EpbBeansUtility.parse(entityInstance, "invPostKey");
            if (invPostKey == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_25", "This document has not been posted", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // The voucher application expects a BigDecimal rec key, so the BigInteger is widened.
            // For example, 1001 becomes 1001 with scale 0.
            BigDecimal invpostmasRecKey = new BigDecimal(invPostKey);
            Map<String, Object> parameters = new HashMap<>();
            // The key is sent as REC_KEY, not as SRC_REC_KEY as in the workflow and attachment
            // launches.
            parameters.put("REC_KEY", invpostmasRecKey);
            EpbApplicationUtility.callEpbApplication("INVPOSTN", parameters, this.applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same flow as the stock voucher, using vouPostKey, MSG_ID_26 and the application VOUN.
     */
    public void viewAccountVoucherMenuItemActionPerformed() {
        try {
            System.out.println("viewAccountVoucherMenuItemActionPerformed");
            int modelIndex = this.table.convertRowIndexToModel(this.table.getSelectedRow());
            Object entityInstance = this.entityInstanceList.get(modelIndex);
            // Same rule as the stock voucher: the key must be a BigInteger, and a null key shows
            // "not been posted".
            BigInteger vouPostKey = (BigInteger) EpbBeansUtility.parse(entityInstance, "vouPostKey");
            if (vouPostKey == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_26", "This document has not been posted", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // Widened the same way as the stock key. For example, a vouPostKey of 2002 becomes
            // BigDecimal 2002 with scale 0.
            BigDecimal voumasRecKey = new BigDecimal(vouPostKey);
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("REC_KEY", voumasRecKey);
            EpbApplicationUtility.callEpbApplication("VOUN", parameters, this.applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * These final component fields are initialized right after super() returns and before the rest
     * of the constructor body runs. The label lookups there can therefore call setText on them.
     */
    private final JSeparator separator3 = new JSeparator(SwingConstants.HORIZONTAL);
    /**
     * functionMenu holds the document actions and gets the "Action" label. generalFunctionMenu
     * holds the tools and gets the "Function" label.
     */
    private final JMenu functionMenu = new JMenu();
    /**
     * This item and the nine below it are added to functionMenu by the constructor, in this order.
     */
    private final JMenuItem postMenuItem = new JMenuItem();
    private final JMenuItem undoPostMenuItem = new JMenuItem();
    private final JMenuItem cancelMenuItem = new JMenuItem();
    private final JMenuItem undoCancelMenuItem = new JMenuItem();
    private final JMenuItem purgeMenuItem = new JMenuItem();
    private final JMenuItem resequenceMenuItem = new JMenuItem();
    private final JMenuItem completeMenuItem = new JMenuItem();
    private final JMenuItem undoCompleteMenuItem = new JMenuItem();
    private final JMenuItem withdrawApprovalMenuItem = new JMenuItem();
    private final JMenuItem withdrawPostingMenuItem = new JMenuItem();
    private final JMenu generalFunctionMenu = new JMenu();
    /**
     * This item and the twelve below it are added to generalFunctionMenu by the constructor, in
     * this order.
     */
    private final JMenuItem applicationSettingMenuItem = new JMenuItem();
    private final JMenuItem emailMenuItem = new JMenuItem();
    private final JMenuItem eventViewerMenuItem = new JMenuItem();
    private final JMenuItem generateWorkflowMenuItem = new JMenuItem();
    private final JMenuItem gotoAttachmentMenuItem = new JMenuItem();
    private final JMenuItem gotoWorkflowMenuItem = new JMenuItem();
    private final JMenuItem pushToDashboardMenuItem = new JMenuItem();
    private final JMenuItem reportSettingMenuItem = new JMenuItem();
    private final JMenuItem resetNumberMenuItem = new JMenuItem();
    private final JMenuItem traceMenuItem = new JMenuItem();
    private final JMenuItem viewWorkflowMenuItem = new JMenuItem();
    private final JMenuItem viewStockVoucherMenuItem = new JMenuItem();
    private final JMenuItem viewAccountVoucherMenuItem = new JMenuItem();
    
    /**
     * The caller must keep entityInstanceList the same length and order as the table model. An
     * index past the end throws IndexOutOfBoundsException inside a handler, which that handler's
     * catch block reports.
     */
    public DocumentTableMenu(JXTable table, List<Object> entityInstanceList, ApplicationHomeVariable applicationHomeVariable) {
        // Every label is looked up before the fields are assigned, and only static lookups are
        // used. Each label falls back to its English text when no translation is found.
        super();
        {
            // Labels use the charset from EpbSharedObjects.getCharset, whereas the document-logic
            // calls send the home variable's charset. The two values are read from different
            // places.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_27", "Action", null);
            this.functionMenu.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_28", "Post", null);
            this.postMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_29", "Undo Post", null);
            this.undoPostMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_30", "Cancel", null);
            this.cancelMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_31", "Undo Cancel", null);
            this.undoCancelMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_32", "Purge", null);
            this.purgeMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_33", "Resequence", null);
            this.resequenceMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_34", "Complete", null);
            this.completeMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_35", "Undo Complete", null);
            this.undoCompleteMenuItem.setText(epMsg.getMsg());
            // The two withdraw items use ids 50 and 61, out of sequence with their neighbours, but
            // both labels are set before the submenus are assembled.
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_50", "Withdraw Approval", null);
            this.withdrawApprovalMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_61", "Withdraw Posting", null);
            this.withdrawPostingMenuItem.setText(epMsg.getMsg());
            // From here on, the labels belong to generalFunctionMenu and its items.
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_36", "Function", null);
            this.generalFunctionMenu.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_37", "Application Setting", null);
            this.applicationSettingMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_38", "Email", null);
            this.emailMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_39", "Event Viewer", null);
            this.eventViewerMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_40", "Generate Workflow", null);
            this.generateWorkflowMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_41", "Goto Attachment", null);
            this.gotoAttachmentMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_42", "Goto Workflow", null);
            this.gotoWorkflowMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_43", "Push to Dashboard", null);
            this.pushToDashboardMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_44", "Report Setting", null);
            this.reportSettingMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_45", "Reset Number", null);
            this.resetNumberMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_46", "Trace", null);
            this.traceMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_47", "View Workflow", null);
            this.viewWorkflowMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_48", "View Stock Voucher", null);
            this.viewStockVoucherMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_49", "View Account Voucher", null);
            this.viewAccountVoucherMenuItem.setText(epMsg.getMsg());
        }
        this.table = table;
        // A fresh instance is filled from the caller's variable so that the suffix applied below
        // changes only this menu's state.
        this.applicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
        // The list is kept by reference, not copied. The handlers replace entries in it in place,
        // so the owner of the table sees the reloaded beans.
        this.entityInstanceList = entityInstanceList;
        // Privilege checks, web-service calls and launched applications all receive this suffixed
        // code. For example, a home code of "PO" becomes "PON". Because the suffix is applied to
        // the private copy, the caller's ApplicationHomeVariable keeps its original code.
        this.applicationHomeVariable.setHomeAppCode(this.applicationHomeVariable.getHomeAppCode() + "N");
        // The separator goes after the items that TableMenu adds, so the two submenus appear below
        // them.
        this.add(this.separator3);
        // The order of these add calls sets the order in which the items appear in the Action
        // submenu.
        this.functionMenu.add(this.postMenuItem);
        this.functionMenu.add(this.undoPostMenuItem);
        this.functionMenu.add(this.cancelMenuItem);
        this.functionMenu.add(this.undoCancelMenuItem);
        this.functionMenu.add(this.purgeMenuItem);
        this.functionMenu.add(this.resequenceMenuItem);
        this.functionMenu.add(this.completeMenuItem);
        this.functionMenu.add(this.undoCompleteMenuItem);
        this.functionMenu.add(this.withdrawApprovalMenuItem);
        this.functionMenu.add(this.withdrawPostingMenuItem);
        // functionMenu is added before generalFunctionMenu, so Action appears above Function, and
        // both appear below the separator.
        this.add(this.functionMenu);
        this.generalFunctionMenu.add(this.applicationSettingMenuItem);
        this.generalFunctionMenu.add(this.emailMenuItem);
        this.generalFunctionMenu.add(this.eventViewerMenuItem);
        this.generalFunctionMenu.add(this.generateWorkflowMenuItem);
        this.generalFunctionMenu.add(this.gotoAttachmentMenuItem);
        this.generalFunctionMenu.add(this.gotoWorkflowMenuItem);
        this.generalFunctionMenu.add(this.pushToDashboardMenuItem);
        this.generalFunctionMenu.add(this.reportSettingMenuItem);
        this.generalFunctionMenu.add(this.resetNumberMenuItem);
        this.generalFunctionMenu.add(this.traceMenuItem);
        this.generalFunctionMenu.add(this.viewWorkflowMenuItem);
        this.generalFunctionMenu.add(this.viewStockVoucherMenuItem);
        this.generalFunctionMenu.add(this.viewAccountVoucherMenuItem);
        this.add(this.generalFunctionMenu);
        // The negative left inset shifts the submenu text left, into the space normally reserved
        // for icons or check marks.
        this.functionMenu.setMargin(new Insets(2, -30, 2, 0));
        // Both submenus get the same inset, which keeps their labels aligned.
        this.generalFunctionMenu.setMargin(new Insets(2, -30, 2, 0));
        // pack is called after all items are added so that the popup's size reflects the final
        // contents.
        this.pack();
        // Handlers are registered after layout. Each item's events are routed through
        // actionPerformed, which compares the source by identity.
        this.postMenuItem.addActionListener(this);
        this.undoPostMenuItem.addActionListener(this);
        this.cancelMenuItem.addActionListener(this);
        this.undoCancelMenuItem.addActionListener(this);
        this.purgeMenuItem.addActionListener(this);
        this.resequenceMenuItem.addActionListener(this);
        this.completeMenuItem.addActionListener(this);
        this.undoCompleteMenuItem.addActionListener(this);
        this.withdrawApprovalMenuItem.addActionListener(this);
        this.withdrawPostingMenuItem.addActionListener(this);
        this.applicationSettingMenuItem.addActionListener(this);
        this.emailMenuItem.addActionListener(this);
        this.eventViewerMenuItem.addActionListener(this);
        this.generateWorkflowMenuItem.addActionListener(this);
        this.gotoAttachmentMenuItem.addActionListener(this);
        this.gotoWorkflowMenuItem.addActionListener(this);
        this.pushToDashboardMenuItem.addActionListener(this);
        this.reportSettingMenuItem.addActionListener(this);
        this.resetNumberMenuItem.addActionListener(this);
        this.traceMenuItem.addActionListener(this);
        this.viewWorkflowMenuItem.addActionListener(this);
        this.viewStockVoucherMenuItem.addActionListener(this);
        this.viewAccountVoucherMenuItem.addActionListener(this);
    }

    /**
     * The getters hand out the live components, so a caller can hide, disable or relabel an item.
     * The listener added in the constructor stays registered unless the caller removes it.
     */
    public JMenuItem getApplicationSettingMenuItem() {
        return applicationSettingMenuItem;
    }

    public JMenuItem getCancelMenuItem() {
        return cancelMenuItem;
    }

    public JMenuItem getCompleteMenuItem() {
        return completeMenuItem;
    }

    public JMenuItem getWithdrawApprovalMenuItem() {
        return withdrawApprovalMenuItem;
    }

    /**
     * Returns the item whose handler checks UNDOPOST and sends the UNDOPOST action.
     */
    public JMenuItem getWithdrawPostingMenuItem() {
        return withdrawPostingMenuItem;
    }

    public JMenuItem getEmailMenuItem() {
        return emailMenuItem;
    }

    public JMenuItem getEventViewerMenuItem() {
        return eventViewerMenuItem;
    }

    /**
     * Returns the submenu labelled "Action", not the one labelled "Function".
     */
    public JMenu getFunctionMenu() {
        return functionMenu;
    }

    /**
     * Returns the submenu labelled "Function", which holds the thirteen tool items.
     */
    public JMenu getGeneralFunctionMenu() {
        return generalFunctionMenu;
    }

    public JMenuItem getGenerateWorkflowMenuItem() {
        return generateWorkflowMenuItem;
    }

    public JMenuItem getGotoAttachmentMenuItem() {
        return gotoAttachmentMenuItem;
    }

    public JMenuItem getGotoWorkflowMenuItem() {
        return gotoWorkflowMenuItem;
    }

    public JMenuItem getPostMenuItem() {
        return postMenuItem;
    }

    public JMenuItem getPurgeMenuItem() {
        return purgeMenuItem;
    }

    public JMenuItem getPushToDashboardMenuItem() {
        return pushToDashboardMenuItem;
    }

    public JMenuItem getReportSettingMenuItem() {
        return reportSettingMenuItem;
    }

    public JMenuItem getResequenceMenuItem() {
        return resequenceMenuItem;
    }

    public JMenuItem getResetNumberMenuItem() {
        return resetNumberMenuItem;
    }

    /**
     * Returns the separator that sits between the TableMenu items and the two submenus.
     */
    public JSeparator getSeparator3() {
        return separator3;
    }

    public JMenuItem getTraceMenuItem() {
        return traceMenuItem;
    }

    public JMenuItem getUndoCancelMenuItem() {
        return undoCancelMenuItem;
    }

    public JMenuItem getUndoCompleteMenuItem() {
        return undoCompleteMenuItem;
    }

    public JMenuItem getUndoPostMenuItem() {
        return undoPostMenuItem;
    }

    /**
     * Returns the item whose handler opens VOUN from the row's vouPostKey.
     */
    public JMenuItem getViewAccountVoucherMenuItem() {
        return viewAccountVoucherMenuItem;
    }

    /**
     * Returns the item whose handler opens INVPOSTN from the row's invPostKey.
     */
    public JMenuItem getViewStockVoucherMenuItem() {
        return viewStockVoucherMenuItem;
    }

    /**
     * Returns the item whose handler opens WFVIEW. That handler needs only a BigDecimal recKey and
     * does not check docId.
     */
    public JMenuItem getViewWorkflowMenuItem() {
        return viewWorkflowMenuItem;
    }
}
