/*
 * Runs acknowledgement of the bound document by sending an ACTION of ACK (accept) or REJECT to a
 * document web service. The request is keyed by the record key and timestamp parsed from the
 * header module's binding source. The constructor registers a menu listener whose accept and
 * reject callbacks call doAccept and doReject. When the ACKEMP app setting is "Y", both actions
 * first open an employee picker and stop if nothing is picked. A null reply or a message ID other
 * than OK ends the action with a message; success shows a confirmation and closes the header UI.
 */
package com.solrolin.epbtls.module;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.internal.AcknowledgementMenu;
import com.solrolin.epbtls.internal.AcknowledgementMenuListener;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Reserved approve/reject logic module.
 */
public class AcknowledgementModule{
    /**
     * Menu that raises accept and reject; it is used only in the constructor, to attach the
     * listener, and may be null.
     */
    private final AcknowledgementMenu acknowledgementMenuMenu;
    /**
     * Supplies the home settings (charset, app code, user, location, org), the binding source that
     * yields the record key and timestamp, and exitUI, which is called after a successful action.
     */
    private final LegacyDataBindingHeaderModule legacyDataBindingHeaderModule;
    /**
     * Each text here is passed to EpbCommonQueryUtility.getMessage together with its constant's
     * name and this class's simple name under module EPBTLS. MSG_ID_2 is the message for a missing
     * copy target; MSG_ID_6 and MSG_ID_10 are for a null reply; MSG_ID_8 and MSG_ID_12 are for
     * success.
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
     * Handles the accept of uncrystallized factual data
     * It sends an "ACK" ACTION to web service
     */
    public void doAccept(){
        // Every failure, including exceptions from lookups or the web call, is caught below,
        // logged and shown to the user, so doAccept never throws to the menu listener.
        try{
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            // Accept goes on only when a copying target app code is returned; with null it shows
            // the MSG_ID_2 text and stops before any web call.
            if (this.getFactualCopyingTargetAppCode()==null){
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            String homeCharset = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset();
            String homeSiteNum = EpbSharedObjects.getSiteNum();
            // The record key and the timestamp both come from the same binding source, so they
            // describe the one document on screen.
            String originSrcRecKey = EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource());
            String originSrcTs = EpbBeansUtility.parseTimeStamp(legacyDataBindingHeaderModule.getComponentBindingSource());
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            String userId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId();
            String locId = EpbSharedObjects.getLocId();
            SimpleDateFormat ymdSDF = new SimpleDateFormat("yyyy-MM-dd");
            // ACKEMP is read from the app settings of the header's home; only the exact value "Y"
            // turns on the employee picker.
            String selectEmp = EpbCommonQueryUtility.getAppSetting(legacyDataBindingHeaderModule.getApplicationHomeVariable(), "ACKEMP");
            String selEmpId = null;
            if ("Y".equals(selectEmp)){
                selEmpId= doSelectEmp();
                // A cancelled or empty pick ends the accept silently, with no message and no web
                // call.
                if (selEmpId==null || selEmpId.length()==0){
                    return;
                }
            }
            
            ReturnValueManager rvm;
            EpbWebServiceConsumer wsc = new EpbWebServiceConsumer();
            // The filter is built by string concatenation because its first operand is a String,
            // so the chars are appended rather than added as numbers; for example, locId "L1"
            // gives "LOC_ID^=^L1".
            rvm = wsc.consumeDocumentLogic(
                    homeCharset, homeSiteNum, 
                    originSrcRecKey.toString(), originSrcTs,
                    userId, 
                    srcAppCode, 
                    "ACTION", "ACK", 
                    "LOC_ID" + '^' + '=' + '^' + locId,
                    null,
                    null); // first channel
            // A null reply is treated as a failed call and gets a fixed message, while a non-null
            // reply that is not OK is shown in full through the formatter so its own details reach
            // the user.
            if (rvm == null) {
                // ======================================================================================
                // first channel fails return immediately
                // ======================================================================================
                epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else if (!"OK".equals(rvm.getMsgID())) {
                // ======================================================================================
                // first channel partial/no success return immediately
                // ======================================================================================
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                return;
            }
            EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_8", MSG_ID_8, null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
            // The header UI closes only after the success message has been shown, so the document
            // stays open on every failure path.
            this.legacyDataBindingHeaderModule.exitUI();
        }catch (Throwable throwable){
            // Logs at the globally configured level with the full stack trace before showing the
            // exception dialog.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Handles the reject of uncrystallized factual data
     * It sends a "REJECT" ACTION to web service
     */
    public void doReject(){
        // Does the same steps as doAccept but sends REJECT and has no copy-target check. Its
        // failures are likewise caught, logged and shown.
        try{
            String locId = EpbSharedObjects.getLocId();
            // Uses the same ACKEMP rule as accept: only "Y" asks for an employee, and a cancelled
            // or empty pick returns without a message.
            String selectEmp = EpbCommonQueryUtility.getAppSetting(legacyDataBindingHeaderModule.getApplicationHomeVariable(), "ACKEMP");
            String selEmpId = null;
            if ("Y".equals(selectEmp)){
                selEmpId= doSelectEmp();
                if (selEmpId==null || selEmpId.length()==0){
                    return;
                }
            }
            EpbWebServiceConsumer wsc = new EpbWebServiceConsumer();
            // Each value is read inline from the header module and shared objects at call time;
            // the location filter has the same form, for example "LOC_ID^=^L1".
            ReturnValueManager rvm = wsc.consumeDocumentLogic(
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), 
                    EpbSharedObjects.getSiteNum(), 
                    EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource()),
                    EpbBeansUtility.parseTimeStamp(legacyDataBindingHeaderModule.getComponentBindingSource()),
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), 
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), 
                    "ACTION", "REJECT",

                    "LOC_ID" + '^' + '=' + '^' + locId,
                    null,
                    null); // first channel
            // Mirrors accept: a null reply shows the MSG_ID_10 text, and a non-OK reply shows the
            // formatted reply details.
            if (rvm == null) {
                // ======================================================================================
                // first channel fails return immediately
                // ======================================================================================
                EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_10", MSG_ID_10, null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
                return;
            } else if (!rvm.getMsgID().equals("OK")) {
                // ======================================================================================
                // first channel partial/no success return immediately
                // ======================================================================================
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                return;
            }
            EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_12", MSG_ID_12, null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
            // Reached only on an OK reply, after the MSG_ID_12 confirmation.
            this.legacyDataBindingHeaderModule.exitUI();
        }catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Opens a single-choice employee list-of-values dialog and returns the first selection as a
     * string, or null when the dialog returns null or an empty array.
     */
    private String doSelectEmp(){
        // Builds the dialog's value context from the header's home app code, charset, location,
        // organisation and user, so the employee list is scoped to that home.
        ApplicationHome applicationHome = new ApplicationHome(
                legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), 
                legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), 
                legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), 
                legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId(), 
                legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId());
        List<String> prevSelKeys = new ArrayList<String>();
        StringBuilder filterConditionStringBuilder = new StringBuilder();
        // Joins earlier selection keys with single spaces to form the dialog's starting filter;
        // for example, keys A and B give "A B".
        for (String key : prevSelKeys) {
            if (filterConditionStringBuilder.length() != 0) {
                filterConditionStringBuilder.append(" ");
            }
            filterConditionStringBuilder.append(key);
        }
        String initialFilterString = filterConditionStringBuilder.toString().trim();
        // The same keys are passed as selections to restore in the dialog.
        Object[] recoveringSelectionKeys = prevSelKeys.toArray();
        
       
        // The false argument, as this method uses it, asks for one pick; only selections[0] is
        // read.
        Object[] selections = LOVViewBuilder.showLOVDialog("", LOVBeanMarks.EMP(), new ValueContext[]{applicationHome}, false, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return null;
        } else {
            return selections.length > 0 ? selections[0].toString() : null;
        }
    }
    
    /**
     * Creates a new instance of AcknowledgementModule.
     * The modularization logic for approve/reject
     * @param acknowledgementMenu the menu with approve/reject API
     * @param documentHeaderModule the document header UI front end
     */
    public AcknowledgementModule(AcknowledgementMenu acknowledgementMenu, DocumentHeaderModule documentHeaderModule){
        // The cast requires the header module to be a LegacyDataBindingHeaderModule at run time,
        // or a ClassCastException is thrown before any field is set.
        this(acknowledgementMenu, (LegacyDataBindingHeaderModule) documentHeaderModule);
    }
    
    /**
     * Creates a new instance of AcknowledgementModule.
     * The modularization logic for approve/reject
     * @param acknowledgementMenu the menu with approve/reject API
     * @param legacyDataBindingHeaderModule the document header UI front end
     */
    public AcknowledgementModule(AcknowledgementMenu acknowledgementMenu, LegacyDataBindingHeaderModule legacyDataBindingHeaderModule) {
        this.acknowledgementMenuMenu = acknowledgementMenu;
        this.legacyDataBindingHeaderModule = legacyDataBindingHeaderModule;
        // With a null menu no listener is attached, and accept or reject run only when doAccept or
        // doReject is called directly.
        if (this.acknowledgementMenuMenu != null) {
            this.acknowledgementMenuMenu.addAcknowledgementMenuListener(new AcknowledgementMenuListener() {

                @Override
                public void accept() {
                    // The anonymous listener calls the enclosing instance, so the menu keeps this
                    // module reachable for as long as it holds the listener.
                    doAccept();
                }

                @Override
                public void reject() {
                    doReject();
                }
            });
        }
    }

    /**
     * Obtains the application code that factual copying target application.
     * Returns null if the factual copying is not supported.
     * @return the factual copying target application code
     */
    public String getFactualCopyingTargetAppCode(){
        // As shown, this returns null, so doAccept stops at its copy-target check unless a
        // subclass returns a code.
        return null;
    }   

    /**
     * The header entity class of the factual copying target application's documents, or null
     * if the factual copying is not supported.
     * @return the header entity class of the copying target
     */
    public Class getFactualCopyingTargetDocumentHeaderEntityClass() {
        // Returns null here; no method in this class calls it.
        return null;
    }
}
