/*
 * Handles accepting or rejecting an acknowledgement document shown by a header module, driven by
 * the accept and reject actions of an AcknowledgementMenu. The constructor registers a listener
 * that routes those actions to doAccept and doReject. Both follow the same steps: check the user's
 * privilege, ask for an employee when the application setting ACKEMP is "Y", call web services
 * through EpbWebServiceConsumer, and on success show a message and close the UI through exitUI.
 * Accept copies the current record into another application's document and then posts the copy,
 * while reject cancels the current record. Each failing step shows a message and stops, and any
 * exception is logged and shown instead of thrown.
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
import com.solrolin.epbtls.internal.AcknowledgementMenu;
import com.solrolin.epbtls.internal.AcknowledgementMenuListener;
import com.solrolin.epbtls.internal.SelectEmployeeDialog;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

public class AcknowledgementModule {

//<editor-fold defaultstate="collapsed" desc="MessageID">
    //<editor-fold defaultstate="collapsed" desc="doAccept()">
    public static final String MSG_ID_1 = "You do not have privilege to accept this document";
    /**
     * Message constants are passed to EpbCommonQueryUtility.getMessage together with their key
     * name, such as "MSG_ID_2", under module EPBTLS and the runtime class's simple name.
     */
    public static final String MSG_ID_2 = "Function not implemented";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_5 = "Can not find the copied document: ";
    public static final String MSG_ID_6 = "Error talking to web service";
    public static final String MSG_ID_7 = "Error talking to web service in channel-2";
    public static final String MSG_ID_8 = "Accept Success";
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="doReject()">
    public static final String MSG_ID_9 = "You do not have privilege to reject this document";
    /**
     * Reject messages; doReject reads MSG_ID_9, MSG_ID_10 and MSG_ID_12.
     */
    public static final String MSG_ID_10 = "Error talking to web service";
    public static final String MSG_ID_11 = "Error talking to web service in channel-2";
    public static final String MSG_ID_12 = "Reject Success";
    //</editor-fold>

//</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="field > menu">
    private final AcknowledgementMenu acknowledgementMenuMenu;
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="field > header module">
    private final LegacyDataBindingHeaderModule legacyDataBindingHeaderModule;
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Constructor, AcknowledgementModule(AcknowledgementMenu, DocumentHeaderModule)">
    public AcknowledgementModule(AcknowledgementMenu acknowledgementMenu, DocumentHeaderModule documentHeaderModule) {
        // Casts the DocumentHeaderModule to LegacyDataBindingHeaderModule, so the object passed
        // must be one, or a ClassCastException is thrown before the menu listener is registered.
        this(acknowledgementMenu, (LegacyDataBindingHeaderModule) documentHeaderModule);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Constructor, AcknowledgementModule(AcknowledgementMenu, LegacyDataBindingHeaderModule)">
    public AcknowledgementModule(AcknowledgementMenu acknowledgementMenu, LegacyDataBindingHeaderModule legacyDataBindingHeaderModule) {
        acknowledgementMenuMenu = acknowledgementMenu;
        this.legacyDataBindingHeaderModule = legacyDataBindingHeaderModule;
        // Registering the listener here means each accept or reject action on the menu runs
        // doAccept or doReject on this instance.
        acknowledgementMenuMenu.addAcknowledgementMenuListener(new AcknowledgementMenuListener() {

            @Override
            public void accept() {
                doAccept();
            }

            @Override
            public void reject() {
                doReject();
            }
        });
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="This method returns the target of the factual copying when acknowledgement is accepted">
    /**
     * This method returns the target of the factual copying when
     * acknowledgement is accepted
     */
    public String getFactualCopyingTargetAppCode() {
        // Returning null here makes doAccept stop with MSG_ID_2. A subclass has to return the
        // target application code, which is sent to both the copy and the post services.
        return null;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="This method returns the target document header entity class">
    /**
     * This method returns the target document header entity class
     */
    public Class getFactualCopyingTargetDocumentHeaderEntityClass() {
        // Also null here, which doAccept treats like a missing target app code; the class value
        // itself is not passed to any service in doAccept.
        return null;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="method > doAccept()">
    public void doAccept() {
        try {
            // The denial message is looked up before the privilege check, so the lookup runs even
            // when the user has the right.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            // Privilege for the ACCEPT action is checked against the home user, location and
            // application of the header module.
            if (!EpbApplicationUtility.checkPrivilege(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "ACCEPT")) {
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            // Both copy targets must be non-null before any service call is made.
            if (getFactualCopyingTargetAppCode() == null || getFactualCopyingTargetDocumentHeaderEntityClass() == null) {
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            String charset = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            // srcRecKey identifies the record currently bound in the header module, which is the
            // source of the copy.
            String srcRecKey = EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource());
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();

            String userId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId();
            // The copy call uses the shared location id from EpbSharedObjects, not the header
            // module's home location used in the privilege check.
            String locId = EpbSharedObjects.getLocId();
            String appCode = getFactualCopyingTargetAppCode();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The new document is dated today, written as year-month-day text in the default time
            // zone.
            String docDateString = simpleDateFormat.format(new Date());
            getFactualCopyingTargetDocumentHeaderEntityClass();
            String empId = null;

            String setting = EpbCommonQueryUtility.getAppSetting(legacyDataBindingHeaderModule.getApplicationHomeVariable(), "ACKEMP");

            // With ACKEMP set to "Y", the user must pick an employee; closing the dialog without
            // one ends the accept silently, before any service call. Any other setting leaves
            // empId null.
            if ("Y".equals(setting)) {
                SelectEmployeeDialog selectEmployeeDialog = new SelectEmployeeDialog(legacyDataBindingHeaderModule.getApplicationHomeVariable());
                selectEmployeeDialog.setLocationRelativeTo(null);
                selectEmployeeDialog.setVisible(true);
                empId = selectEmployeeDialog.getEmpId();
                if (empId == null || empId.length() == 0) {
                    return;
                }
            }
           
                // The first service call creates the copy in the target application; its reply
                // carries the new record's key and timestamp, which the post call needs.
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCopyDoc(charset, siteNum, srcRecKey, srcAppCode, userId, locId, appCode, docDateString, empId);

                epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);

                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
                // A reply whose message id is not "OK" is shown in full through
                // ReturnValueManagerFormatter and stops the accept, so no post is attempted.
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }

                String recKey = returnValueManager.getRecKey();
                String timeStamp = returnValueManager.getTimestamp();
                
                // Posts the new copy, identified by the returned key and timestamp, under the
                // target application code.
                returnValueManager = new EpbWebServiceConsumer().consumePostDoc(charset, siteNum, recKey, timeStamp, userId, appCode);
                if (returnValueManager == null) {
                    epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_6", MSG_ID_6, null);

                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }

           
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_8", MSG_ID_8, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            // exitUI runs only after both the copy and the post report "OK".
            legacyDataBindingHeaderModule.exitUI();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="method > doReject()">
    public void doReject() {
        try {
            // Privilege for REJECT is checked the same way as for ACCEPT, but here the denial
            // message is looked up only when it is needed.
            if (!EpbApplicationUtility.checkPrivilege(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "REJECT")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_9", MSG_ID_9, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            String empId = null;

            String setting = EpbCommonQueryUtility.getAppSetting(legacyDataBindingHeaderModule.getApplicationHomeVariable(), "ACKEMP");

            // Same employee prompt as in doAccept; cancelling it stops before the cancel service
            // is called.
            if ("Y".equals(setting)) {
                SelectEmployeeDialog selectEmployeeDialog = new SelectEmployeeDialog(legacyDataBindingHeaderModule.getApplicationHomeVariable());
                selectEmployeeDialog.setLocationRelativeTo(null);
                selectEmployeeDialog.setVisible(true);
                empId = selectEmployeeDialog.getEmpId();
                if (empId == null || empId.length() == 0) {
                    return;
                }
            }
           
                // Cancels the current record, sending its key and timestamp parsed from the header
                // module's binding source, along with the home application code and the chosen
                // employee.
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCancelDoc(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(),
                        EpbSharedObjects.getSiteNum(),
                        EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource()),
                        EpbBeansUtility.parseTimeStamp(legacyDataBindingHeaderModule.getComponentBindingSource()),
                        legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(),
                        legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(),
                        empId);
                
                if (returnValueManager == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_10", MSG_ID_10, null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
                // Here the message id is called on directly, so a null id throws and ends up in
                // the catch block below rather than showing the formatted reply.
                if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }
           

            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_12", MSG_ID_12, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            // The UI closes only after the cancel reports "OK".
            legacyDataBindingHeaderModule.exitUI();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    //</editor-fold>
}
