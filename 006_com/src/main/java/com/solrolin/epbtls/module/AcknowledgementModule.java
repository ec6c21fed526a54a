/*
 * Handles the accept and reject actions of a document acknowledgement menu. Each action checks the
 * user's privilege, may ask for an employee, calls the document-logic web service and reports the
 * result. The constructor registers a listener so the menu's accept and reject callbacks run
 * doAccept and doReject. Both methods read user, app code, charset, record key and time stamp from
 * the shared header module. They stop at the first failed step, usually after showing a message;
 * only an "OK" reply shows success and calls exitUI, and any exception is logged and shown rather
 * than thrown back to the menu.
 */
package com.solrolin.epbtls.module;

import com.bririren.ap.ReturnValueManager;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.internal.AcknowledgementMenu;
import com.solrolin.epbtls.internal.AcknowledgementMenuListener;
import com.solrolin.epbtls.internal.SelectEmployeeDialog;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.text.SimpleDateFormat;
import java.util.logging.Logger;

public class AcknowledgementModule {

    /**
     * Each constant's field name is passed to getMessage as the message id, together with the
     * constant's text. Several texts repeat under different ids, so the id, not the text, tells
     * which step produced a message.
     */
    public static final String MSG_ID_1 = "You do not have privilege to accept this document";
    public static final String MSG_ID_2 = "Function not implemented";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_5 = "Can not find the copied document: ";
    public static final String MSG_ID_6 = "Error talking to web service";
    public static final String MSG_ID_7 = "Error talking to web service in channel-2";
    public static final String MSG_ID_8 = "Accept Success";
    public static final String MSG_ID_9 = "You do not have privilege to reject this document";
    public static final String MSG_ID_10 = "Error talking to web service";
    public static final String MSG_ID_11 = "Error talking to web service in channel-2";
    public static final String MSG_ID_12 = "Reject Success";
    /**
     * Source of the accept and reject events. It may be null, in which case no listener is
     * registered and both actions run only when called directly.
     */
    private final AcknowledgementMenu acknowledgementMenuMenu;
    /**
     * Supplies the application home variable (user, locations, app code, charset) and the binding
     * source from which the record key and time stamp are parsed. It is closed with exitUI after a
     * successful action.
     */
    private final LegacyDataBindingHeaderModule legacyDataBindingHeaderModule;

    public void doAccept() {
        try {
            EpMsg epMsg;
            // The privilege message is fetched before the check so it is ready if the "ACCEPT"
            // privilege is missing. The check uses the home user, home location and home app code.
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            if (!BusinessUtility.checkPrivilege(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "ACCEPT")) {
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } 
            // getFactualCopyingTargetAppCode returns null in this class, so accept stops here with
            // the MSG_ID_2 text unless a subclass overrides it to return a code.
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            if (getFactualCopyingTargetAppCode() == null) {
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } 

            String channel1LogicCharset = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset();
            String channel1LogicSiteNum = EpbSharedObjects.getSiteNum();
            String channel1LogicSrcRecKey = EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource());
            String channel1LogicTimeStamp = EpbBeansUtility.parseTimeStamp(legacyDataBindingHeaderModule.getComponentBindingSource());
            String channel1LogicSrcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            String channel1LogicUserId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId();
            // The location sent to the service comes from EpbSharedObjects, while the privilege
            // check above used the home location id.
            String locId = EpbSharedObjects.getLocId();
            String empId = null;
            SimpleDateFormat sdfTimeStamp = new SimpleDateFormat("yyyy-MM-dd");
            // When the "ACKEMP" app setting is exactly "Y", the user must pick an employee. A null
            // or empty id from the dialog ends the action silently, with no message and no service
            // call. Any other setting value, including null, skips the dialog.
            String isEmpSelectionNeeded = EpbCommonQueryUtility.getAppSetting(this.legacyDataBindingHeaderModule.getApplicationHomeVariable(), "ACKEMP");
            if ("Y".equals(isEmpSelectionNeeded)) {
                SelectEmployeeDialog selectEmployeeDialog = new SelectEmployeeDialog(this.legacyDataBindingHeaderModule.getApplicationHomeVariable());
                selectEmployeeDialog.setLocationRelativeTo(null);
                selectEmployeeDialog.setVisible(true);
                empId = selectEmployeeDialog.getEmpId();
                if (empId == null || empId.length() == 0) {
                    return;
                }
            }
            // Sends action "ACK" with one extra parameter built as "LOC_ID^=^" plus the location;
            // for location L01 the string is "LOC_ID^=^L01".
            ReturnValueManager channel1ReturnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(channel1LogicCharset, channel1LogicSiteNum, channel1LogicSrcRecKey.toString(), channel1LogicTimeStamp, channel1LogicUserId, channel1LogicSrcAppCode, "ACTION", "ACK", "LOC_ID^=^" + locId, null, null);
            if (channel1ReturnValueManager == null) {
                epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } 
            String channel1LogicReturnCode = channel1ReturnValueManager.getMsgID();
            
            // "OK".equals is null-tolerant, so a null message id is treated like any other
            // failure. The formatted reply details are shown and the window stays open.
            if (!"OK".equals(channel1LogicReturnCode)) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(channel1ReturnValueManager));
                return;
            } 

            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_8", MSG_ID_8, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            // exitUI is reached only on the success path, after the success message call.
            this.legacyDataBindingHeaderModule.exitUI();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } 
    }

    /**
     * Follows doAccept with the "REJECT" privilege and action. It has no target app code check,
     * and it fetches the privilege message only when the check fails.
     */
    public void doReject() {
        try {
            if (!BusinessUtility.checkPrivilege(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "REJECT")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_9", MSG_ID_9, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } 

            String locId = EpbSharedObjects.getLocId();
            String empId = null;
            // Same employee rule as accept: with "ACKEMP" set to "Y", an empty selection cancels
            // the reject without a message.
            String isEmpSelectionNeeded = EpbCommonQueryUtility.getAppSetting(this.legacyDataBindingHeaderModule.getApplicationHomeVariable(), "ACKEMP");
            if ("Y".equals(isEmpSelectionNeeded)) {
                SelectEmployeeDialog selectEmployeeDialog = new SelectEmployeeDialog(this.legacyDataBindingHeaderModule.getApplicationHomeVariable());
                selectEmployeeDialog.setLocationRelativeTo(null);
                selectEmployeeDialog.setVisible(true);
                empId = selectEmployeeDialog.getEmpId();
                if (empId == null || empId.length() == 0) {
                    return;
                }
            }
            // The arguments are built inline in the same order as in doAccept; only the action
            // value differs, "REJECT" instead of "ACK".
            ReturnValueManager channel1ReturnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), EpbSharedObjects.getSiteNum(), EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource()), EpbBeansUtility.parseTimeStamp(legacyDataBindingHeaderModule.getComponentBindingSource()), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "ACTION", "REJECT", "LOC_ID^=^" + locId, null, null);
            if (channel1ReturnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_10", MSG_ID_10, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } 
            // Any reply other than "OK" shows the formatted reply and keeps the window open.
            if (!channel1ReturnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(channel1ReturnValueManager));
                return;
            } 
            // The success text is shown before exitUI closes the header module's UI.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_12", MSG_ID_12, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            this.legacyDataBindingHeaderModule.exitUI();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } 
    }

    /**
     * The cast needs the passed object to be a LegacyDataBindingHeaderModule at run time;
     * otherwise it throws ClassCastException before any field is set.
     */
    public AcknowledgementModule(AcknowledgementMenu parameterAcknowledgementMenu, DocumentHeaderModule documentHeaderModule) {
        this(parameterAcknowledgementMenu, (LegacyDataBindingHeaderModule) documentHeaderModule);
    }




    public AcknowledgementModule(AcknowledgementMenu parameterAcknowledgementMenu, LegacyDataBindingHeaderModule parameterLegacyDataBindingHeaderModule) {
        this.acknowledgementMenuMenu = parameterAcknowledgementMenu;
        this.legacyDataBindingHeaderModule = parameterLegacyDataBindingHeaderModule;
        // The listener is an inner class, so each callback runs on this instance through
        // AcknowledgementModule.this.
        if (this.acknowledgementMenuMenu != null) {
            this.acknowledgementMenuMenu.addAcknowledgementMenuListener(new AcknowledgementMenuListener() {
                public void accept() {
                    AcknowledgementModule.this.doAccept();
                } 

                public void reject() {
                    AcknowledgementModule.this.doReject();
                } 
            });
        } 
    }

    /**
     * doAccept treats the null returned here as an unimplemented accept. A subclass must return a
     * non-null code for accept to reach the web service.
     */
    public String getFactualCopyingTargetAppCode() {
        return null;
    }
}
