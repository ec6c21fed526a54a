/*
 * Wires a back-to-back function menu to one document header module and runs the chosen action
 * against the current document. The constructor registers a menu listener whose six callbacks each
 * call the matching do* method, so every action reads the same two final fields. RFQ and PO
 * generation first pass basicCheckPassed, then open a dialog over the keys of the header's
 * line-to-sublines mapping, and on success offer to open the generation log. The two allocation
 * actions ask for confirmation, send the document's record key, timestamp, site, user and charset
 * to a web service, and refresh the header only when the reply's message ID is "OK". Each action
 * catches any Throwable, logs it at the global logging level and shows it, so no failure escapes
 * to the menu.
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
import com.solrolin.epbtls.internal.BackToBackFunctionMenu;
import com.solrolin.epbtls.internal.BackToBackFunctionMenuListener;
import com.solrolin.epbtls.internal.GeneratePoDialog;
import com.solrolin.epbtls.internal.GenerateRfqDialog;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;
import javax.swing.JOptionPane;

public class BackToBackFunctionModule {
    /**
     * Each MSG_ID_n constant holds the same English text that the methods pass, next to a key of
     * the same name, when they look up a message through EpbCommonQueryUtility.getMessage.
     */
    public static final String MSG_ID_1 = "This document is not active";

    public static final String MSG_ID_2 = "This document is not in view mode";

    public static final String MSG_ID_3 = "Please save the document first";

    public static final String MSG_ID_4 = "Function not applicable";

    public static final String MSG_ID_5 = "No items to operate on";

    public static final String MSG_ID_6 = "Would you like to view RFQ Generation Log?";

    public static final String MSG_ID_7 = "Would you like to view PO Generation Log?";

    public static final String MSG_ID_8 = "Do you want to allocate suppliers for this document?";

    public static final String MSG_ID_9 = "Error talking to web service";

    public static final String MSG_ID_10 = "Error talking to web service in channel-2";

    public static final String MSG_ID_11 = "Success";

    public static final String MSG_ID_12 = "No items to operate on";

    public static final String MSG_ID_14 = "Do you want to allocate suppliers for this document?";

    public static final String MSG_ID_15 = "Error talking to web service";

    public static final String MSG_ID_16 = "Error talking to web service in channel-2";

    public static final String MSG_ID_17 = "Success";

    /**
     * Menu whose listener list this module joins in the constructor; it is only used there.
     */
    private final BackToBackFunctionMenu backToBackFunctionMenu;
    /**
     * Source of everything the actions read: application code, charset, user, bound bean, editing
     * state, modified flag and the line-to-sublines mapping, plus the refresh hook used after
     * allocation.
     */
    private final LegacyDataBindingHeaderModule legacyDataBindingHeaderModule;

//===================================================THE CORE SECTION===================================================
    public boolean basicCheckPassed(boolean statusFlgControl) {
        // Checks run in a fixed order and stop at the first failure, which shows one message and
        // returns false. True means a QUOTN or SON document that is in view mode, unmodified, and
        // has a non-null mapping with at least one line.
        try {
            // Only the QUOTN and SON application codes are accepted; any other code, null
            // included, gets a message naming the code instead of a looked-up one.
            if (!"QUOTN".equals(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode()) && !"SON".equals(legacyDataBindingHeaderModule.getApplicationHomeVariable()
                    .getHomeAppCode())) {
                EpbSimpleMessenger.showSimpleMessage("Function not implemented for this application: " + legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode());
                return false;
            }

            // Callers pass true to also require an allowed status flag; both shown callers pass
            // true.
            if (statusFlgControl) {
                // The status flag is read by property name from the bound bean and cast to
                // Character.
                Character statusFlg = (Character) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "statusFlg", false);
                // Allowed flags are A, C, H, D and E. A null flag fails, because
                // Character.equals(null) is false for each of them; a flag of 'B' fails the same
                // way and shows MSG_ID_1.
                if (!new Character('A').equals(statusFlg) && !new Character('C').equals(statusFlg) && !new Character('H').equals(statusFlg) && !new Character('D').equals(
                        statusFlg) && !new Character(
                        'E').equals(statusFlg)) {
                    // Lookups in this method use the shared charset, while the action methods use
                    // the home charset.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_1", "This document is not active", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                }
            }

            // Because && binds tighter than ||, this fails when the state belongs to either header
            // module's State enum and is not that enum's VIEWING value. A state of any other type,
            // or null, passes this check.
            if (legacyDataBindingHeaderModule.getCurrentState() instanceof DocumentHeaderModule.State && !DocumentHeaderModule.State.VIEWING.equals((DocumentHeaderModule.State) legacyDataBindingHeaderModule
                    .getCurrentState()) || legacyDataBindingHeaderModule.getCurrentState() instanceof OnlineDocumentHeaderModule.State && !OnlineDocumentHeaderModule.State.VIEWING.equals(
                    (OnlineDocumentHeaderModule.State) legacyDataBindingHeaderModule.getCurrentState())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_2", "This document is not in view mode", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            // Unsaved edits block the action, so the server-side steps only ever see the saved
            // document.
            if (legacyDataBindingHeaderModule.isDocumentModified()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_3", "Please save the document first", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            // A null mapping is treated as a document this function does not apply to.
            if (legacyDataBindingHeaderModule.getFactualExistingMapping() == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_4", "Function not applicable", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            // Keys of the mapping are the lines; only the key set is used here and by the dialogs.
            Map<Object, List<Object>> lineToSublinesMapping = legacyDataBindingHeaderModule.getFactualExistingMapping();
            Set<Object> lines = lineToSublinesMapping.keySet();

            // An empty key set fails with MSG_ID_5.
            if (lines.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_5", "No items to operate on", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            return true;
        } catch (Throwable throwable) {
            // Any Throwable, including one thrown by a message lookup or by the cast of the status
            // flag, is logged and shown, and the check reports false.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Runs basicCheckPassed(true), opens the RFQ dialog, and asks about the log only if the dialog
     * reports that something was generated.
     */
    public void doGenerateRfq() {
        try {
            if (!basicCheckPassed(true)) {
                return;
            }

            // Rechecks that the mapping is empty, this time looking up MSG_ID_12 in the home
            // charset; when basicCheckPassed has passed, the key set is already non-empty.
            if (legacyDataBindingHeaderModule.getFactualExistingMapping().isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_12",
                        "No items to operate on", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // The dialog gets the application variables, the bound bean and the mapping's key set.
            // Centering it on the screen comes before showing it.
            GenerateRfqDialog generateRfqDialog = new GenerateRfqDialog(legacyDataBindingHeaderModule.getApplicationHomeVariable(), legacyDataBindingHeaderModule.getComponentBindingSource(),
                    legacyDataBindingHeaderModule.getFactualExistingMapping().keySet());
            generateRfqDialog.setLocationRelativeTo(null);
            generateRfqDialog.setVisible(true);

            // isGenerated is read as soon as setVisible returns; a false result ends the action
            // with no further message.
            if (!generateRfqDialog.isGenerated()) {
                return;
            }

            EpMsg epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_6",
                    "Would you like to view RFQ Generation Log?", null);
            // Only an explicit YES opens the log. NO or closing the dialog skips it.
            int decision = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION == decision) {
                doViewRfqGenerationLog();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the B2BLOG application with SRC_REC_KEY set to the current document's record key and
     * TO_SRC_CODE set to "RFQN".
     */
    public void doViewRfqGenerationLog() {
        try {
            Map<String, Object> parameters = new HashMap<>();

            String srcRecKey = EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource());
            String toSrcCode = "RFQN";
            parameters.put("SRC_REC_KEY", srcRecKey);
            parameters.put("TO_SRC_CODE", "RFQN");

            // The parameter map is built fresh on each call, so no values carry over between
            // calls.
            EpbApplicationUtility.callEpbApplication("B2BLOG", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Asks for confirmation, then calls the allocation service that matches the application code.
     * This action does not run basicCheckPassed, so status, view mode and unsaved edits are not
     * checked here.
     */
    public void doAllocate() {
        try {
            // The last argument gives "Confirm" for the lookup, where the other lookups pass null.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_8",
                    "Do you want to allocate suppliers for this document?", "Confirm");
            int decision = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }

            // These six values describe the document and session for the service call; the record
            // key and timestamp are both read from the bound bean.
            String charset = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKey = EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource());
            String timeStamp = EpbBeansUtility.parseTimeStamp(legacyDataBindingHeaderModule.getComponentBindingSource());
            String userId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId();
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();

            ReturnValueManager returnValueManager;
            // QUOTN and SON each have their own service method with the same arguments. Any other
            // code shows a message and makes no call.
            if("QUOTN".equals(srcAppCode)) {
                returnValueManager = new EpbWebServiceConsumer().consumeQuotAllocateSupp(charset, siteNum, recKey, timeStamp, userId);
            } else if("SON".equals(srcAppCode)) {
                returnValueManager = new EpbWebServiceConsumer().consumeSoAllocateSupp(charset, siteNum, recKey, timeStamp, userId);
            } else {
                EpbSimpleMessenger.showSimpleMessage("Function not implemented for this application: " + srcAppCode);
                return;
            }
            // A null reply is reported as a failure to reach the web service (MSG_ID_9).
            if (returnValueManager == null) {
                epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_9",
                        "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            // Any message ID other than "OK" shows the formatted contents of the reply and leaves
            // the header as it was.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }

            // The refresh comes before the success message, so the header already shows the
            // server's changes when "Success" appears.
            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();

            epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_11", "Success",
                    null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same flow as doGenerateRfq with the PO dialog and log. There is no second emptiness check
     * here, because basicCheckPassed already rejects a mapping with no lines.
     */
    public void doGeneratePo() {
        try {
            if (!basicCheckPassed(true)) {
                return;
            }

            // The PO dialog receives the same three inputs as the RFQ dialog.
            GeneratePoDialog generatePoDialog = new GeneratePoDialog(legacyDataBindingHeaderModule.getApplicationHomeVariable(), legacyDataBindingHeaderModule.getComponentBindingSource(),
                    legacyDataBindingHeaderModule.getFactualExistingMapping().keySet());
            generatePoDialog.setLocationRelativeTo(null);
            generatePoDialog.setVisible(true);

            if (!generatePoDialog.isGenerated()) {
                return;
            }

            EpMsg epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_7",
                    "Would you like to view PO Generation Log?", null);
            // YES opens the PO log. Any other answer ends the action.
            int decision = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION == decision) {
                doViewPoGenerationLog();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same as doViewRfqGenerationLog, but with TO_SRC_CODE set to "PON", so B2BLOG shows the PO
     * generation entries for this document.
     */
    public void doViewPoGenerationLog() {
        try {
            Map<String, Object> parameters = new HashMap<>();

            String srcRecKey = EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource());
            String toSrcCode = "PON";
            parameters.put("SRC_REC_KEY", srcRecKey);
            parameters.put("TO_SRC_CODE", "PON");

            EpbApplicationUtility.callEpbApplication("B2BLOG", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Follows doAllocate step for step, but uses MSG_ID_14, 15 and 17 and calls a single
     * default-supplier service. That service takes the application code as an argument, so there
     * is no QUOTN/SON branch here.
     */
    public void doAllocateDefSupplier() {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_14",
                    "Do you want to allocate suppliers for this document?", "Confirm");
            int decision = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }

            String charset = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKey = EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource());
            String timeStamp = EpbBeansUtility.parseTimeStamp(legacyDataBindingHeaderModule.getComponentBindingSource());
            String userId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId();
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            // The application code is sent between the site number and the record key, unlike the
            // two allocation calls in doAllocate.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeAllocateDefSupp(charset, siteNum, srcAppCode, recKey, timeStamp, userId);

            // A null reply shows MSG_ID_15. A non-OK reply below shows the formatted reply
            // instead.
            if (returnValueManager == null) {
                epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_15",
                        "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }

            // The header is refreshed only after an "OK" reply, just as in doAllocate.
            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();

            epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_17", "Success",
                    null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
//================================================THE CORE SECTION END==================================================

    public BackToBackFunctionModule(BackToBackFunctionMenu backToBackFunctionMenu, DocumentHeaderModule documentHeaderModule) {
        // Delegates to the legacy constructor; the cast throws ClassCastException unless the
        // DocumentHeaderModule passed in is also a LegacyDataBindingHeaderModule.
        this(backToBackFunctionMenu, (LegacyDataBindingHeaderModule) documentHeaderModule);
    }
    /**
     * Both fields are set before the listener is added, so any callback fired later already sees a
     * complete module.
     */
    public BackToBackFunctionModule(BackToBackFunctionMenu backToBackFunctionMenu, LegacyDataBindingHeaderModule legacyDataBindingHeaderModule) {
        this.backToBackFunctionMenu = backToBackFunctionMenu;
        this.legacyDataBindingHeaderModule = legacyDataBindingHeaderModule;
        // The anonymous listener holds this module and maps each menu event to one do* method.
        // Every do* method handles its own errors, so the callbacks need no try block.
        this.backToBackFunctionMenu.addBackToBackFunctionMenuListenerListener(new BackToBackFunctionMenuListener() {
            @Override
            public void generateRfq() {
                doGenerateRfq();
            }

            @Override
            public void viewRfqGenerationLog() {
                doViewRfqGenerationLog();
            }

            @Override
            public void allocate() {
                doAllocate();
            }

            @Override
            public void generatePo() {
                doGeneratePo();
            }

            @Override
            public void viewPoGenerationLog() {
                doViewPoGenerationLog();
            }

            @Override
            public void allocateDefSupplier() {
                doAllocateDefSupplier();
            }
        });
    }
}
