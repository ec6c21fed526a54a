package com.solrolin.epbtls.module;

import com.bririren.ap.ReturnValueManager;
import com.bririren.ap.TreeUploadData;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCart;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasCust;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.event.HeaderRecordNavigationToolBarAdapter;
import com.solrolin.epbrnt.event.HeaderRecordNavigationToolBarEvent;
import com.solrolin.epbrnt.event.HeaderRecordNavigationToolBarListener;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import com.solrolin.epbtls.internal.ProgressDialog2;
import com.solrolin.epbtls.internal.UiModifiedBindingListener;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.solrolin.epbwsc.util.UploadDataFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import javax.sql.RowSet;
import javax.swing.JComponent;
import javax.swing.JOptionPane;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.BindingListener;
import org.jdesktop.beansbinding.PropertyStateEvent;

/**
 * Shared mutable state is small: currentState, the header-modified flag, and the list of record
 * keys used for navigation. The bound entity in componentBindingSource is never replaced; every
 * load copies content into it, so bindings and cascading modules keep pointing at the same object.
 */
public abstract class OnlineDocumentHeaderModule implements LegacyDataBindingHeaderModule {

    /**
     * EDITING is entered after a successful checkout in doEdit, or directly in doNew for a fresh
     * record. VIEWING is the state the constructor starts in. currentState stays null until the
     * constructor's first rollStateMachine call.
     */
    public static enum State {
        EDITING,
        VIEWING
    }

    /**
     * doGeneralInput and doCart pass the constant's name to the called application as INPUT_TYPE.
     * SALES and PURCHASE also pick which reference stock table fills refStkId. In doTransfer,
     * PURCHASE, INVENTORY and SALES choose the built-in TRANSY, TRANSZ and TRANSX applications.
     */
    public static enum GeneralInputType {
        SALES,
        PURCHASE,
        INVENTORY,
        WHIN,
        WHOUT
    }

    /**
     * Picks the branch of doTransfer. ASSET_LINE, BANKREC and WOMAT take the same path as
     * DOCUMENT_LINE. Any constant without a branch falls through to a plain successful return.
     * getFactualTransferType returns DOCUMENT_LINE unless a subclass overrides it.
     */
    public static enum TransferType {
        DOCUMENT_LINE,
        ARAP,
        ASSET_LINE,
        BANKREC,
        WO,
        WOMAT,
        PRICE_BOOK,
        PKL, 
        DIRECTION_TRANSFER
    }

    /**
     * Returns false if a field fails its verifier, the web service refuses the write, or an
     * exception is caught. The bound UI values are written back into componentBindingSource before
     * recKey is tested, so createDocument and updateDocument send what the user typed rather than
     * stale entity values.
     */
    @Override
    public boolean doSave() {
        try {
            // Stop all cell editing, so that input verifier check is satisfied.
            if (!verifierCheck()) {
                // verifierCheck has already shown a message and focused the offending field, so
                // nothing is saved and the mode stays as it is.
                return false;
            }

            // Save data binding.
            EpbApplicationUtility.saveBeansBindingSource(componentBindingSource, bindingGroup);

            // Check record key of the document header.
            if (EpbBeansUtility.parse(componentBindingSource, "recKey") == null) {
                // Held by the current host, record key still null, create document
                // for the first time.
                return createDocument();
            } else {
                // Held by the current host, record key already obtained from
                // previous createDocument, now merge by using updateDocument.
                return updateDocument();
            }
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            // Each do-method ends with this pattern of logging, showing the exception to the user
            // and returning false. The toolbar listener therefore never sees an exception, and the
            // boolean result tells callers such as doNew and doExit whether to continue.
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Three gates must pass before the record is checked out: an allowed status flag, UPDATE
     * privilege, and a successful web-service checkout. Refusals at the first two gates return
     * true because nothing went wrong technically. Service failures return false. Every failure
     * path calls doView, which re-rolls to VIEWING and clears the modified flags.
     */
    @Override
    public boolean doEdit() {
        // statusFlg is read from the bound entity, so it reflects the last loaded or saved header
        // and not a server-side value.
        try {
            // Get status flag of the current document.
            Character statusFlg = (Character) EpbBeansUtility.parse(componentBindingSource, "statusFlg");

            // For document with master record other than Active, Approving or
            // Lock status, it cannot be edited.
            if (!new Character('A').equals(statusFlg) && !new Character('C').equals(statusFlg) && !new Character('L').equals(statusFlg)) {
                // A null statusFlg also fails all three equals tests, so a header with no status
                // cannot be edited.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_1", "You can not edit this document, since its status is not Active or Approving or Lock", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // Document cannot be edited, switch back to view mode.
                doView();
                // Edit button is silently pressed, no problem at all when
                // purely considering the logics.
                return true;
            }

            // Without UPDATE privilege, the document cannot be edited.
            if (!EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), getApplicationHomeVariable().getHomeAppCode(), "UPDATE")) {
                // The privilege check uses the home user, location and application code. The
                // message text comes from getMessage, which looks it up by module, class and id,
                // with the inline string as its default.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_2", "You do not have privilege to update this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // Edit button is silently pressed, no problem at all when
                // purely considering the logics.
                doView();
                // Returns true on refusal, as the status gate does, so the caller treats the
                // button press as handled.
                return true;
            }

            // Go through web service to initiate checking out procedure to
            // perform editing attempt on master record.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckOut(
                    applicationHomeVariable.getHomeCharset(),
                    EpbSharedObjects.getSiteNum(),
                    applicationHomeVariable.getHomeUserId(),
                    EpbBeansUtility.parseTableAnnotation(componentBindingSource),
                    EpbBeansUtility.parseRecKey(componentBindingSource),
                    (String) EpbBeansUtility.parse(componentBindingSource, "timeStamp"));

            // Condition handled: Web service is not operatable.
            if (returnValueManager == null) {
                // The checkout sends the table name, record key and the bound timeStamp. A null
                // manager means no usable reply came back, so the document is put back into view
                // mode.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_3", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                doView();
                // The method is exited with problem.
                return false;
            }

            // Condition handled: Web service fails to initiate checking out
            // procedure.
            if (!returnValueManager.getMsgID().equals("OK")) {
                // Any msgID other than OK is shown with the server's formatted details. The
                // document stays checked in, so switching to view mode keeps the UI consistent
                // with the server.
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                // Document cannot be checked out, switch back to view mode.
                doView();
                // The method is exited gracefully.
                return false;
            }

            // Swtich to edit mode normally, excellent!
            rollStateMachine(State.EDITING);

            // The method is exited gracefully.
            return true;
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * If the current record has unsaved changes, the user chooses to save, discard or abort.
     * Otherwise a held checkout is released. Then the subclass's blank entity is copied into the
     * bound source and the window enters EDITING with no server record yet. Returning true without
     * changes means the user aborted or lacked privilege. Returning false means a save or restore
     * failed.
     */
    public boolean doNew() {
        try {
            // Without NEW privilege, no document can be created.
            if (!EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), getApplicationHomeVariable().getHomeAppCode(), "NEW")) {
                // On refusal, a header whose recKey is still null is treated as opened only to
                // create a document, so the whole UI is closed instead of leaving an empty window.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_4", "You do not have privilege to create new document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());

                // For creating from dialog mode, should exit if having no privilege.
                if (EpbBeansUtility.parse(componentBindingSource, "recKey", false) == null) {
                    exitUI();
                }
                // Returns true even when exitUI ran, since the refusal itself is not an error.
                return true;
            }

            // Covers changes to the header fields and to any top-level cascading module.
            if (isDocumentModified()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_5", "Do you want to save the changes to the current record?", "New");
                // The three choices map to discard (NO), save (YES) and abort (anything else, such
                // as Cancel).
                int choice = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_CANCEL_OPTION);
                switch (choice) {
                    // Discarding only needs server work for a record that exists there; an unsaved
                    // blank record simply gets overwritten below.
                    case JOptionPane.NO_OPTION: {
                        // New document prompted, but user decline to forget
                        // every modification done to the current record.
                        if (EpbBeansUtility.parse(componentBindingSource, "recKey") != null) {
                            // restore checks the record in and re-pulls header and details, so the
                            // local store loses the edits. If it fails, the new record is not
                            // created.
                            if (!restore()) {
                                return false;
                            }
                        }
                        break;
                    }
                    // After a successful doSave the record is still checked out, so checkin
                    // releases it before the blank entity replaces it in the UI.
                    case JOptionPane.YES_OPTION: {
                        // New document prompted, and decide to save the current
                        // editing changes.
                        if (!doSave()) {
                            return false;
                        }
                        // The checkout is released after a successful save, before the blank record is loaded.
                        checkin();
                        break;
                    }
                    // Returning true here leaves the current record, its edits and its checkout
                    // untouched.
                    default: {
                        // New Document is considered terminated due to user
                        // not having confidence about the current editing
                        // changes and not wanting to forget as well.
                        return true;
                    }
                }
            } else if (State.EDITING.equals(currentState)) {
                // In edit mode, but user did not do modification. Come on,
                // check in shall do to free the lock.
                checkin();
            }
            // The new entity's values are copied into the existing bound object rather than
            // replacing it, because the bindings and cascading modules all hold that same
            // reference in the final field.
            Object entityInstance = getFactualNewEntityInstance();
            EpbBeansUtility.copyContent(entityInstance, componentBindingSource);
            // No checkout happens for a new record. The first doSave sees a null recKey and goes
            // through createDocument. The state roll also resets the modified flags and the
            // navigation toolbar; with four keys in the list, a blank record shows 5/5 with all
            // navigation buttons disabled.
            rollStateMachine(State.EDITING);
            // The method is exited gracefully.
            return true;

        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Used wherever a refused or failed action must return the UI to read-only. Because it goes
     * through rollStateMachine, it also clears every modified flag and reloads the cascading
     * modules.
     */
    public void doView() {
        rollStateMachine(State.VIEWING);
    }

    /**
     * Needs PRINT privilege and an approval from the beforePrint hook. Then it starts the EPRPT
     * application, passing an altered copy of the home variables and the bound header as a
     * one-element entity list.
     */
    public void doPrint() {
        try {
            // Unlike the other privilege checks, this one reads the app code straight from the
            // field rather than through the getter; both return the same object.
            if (!EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "PRINT")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_6", "You do not have previlige to print this document", "New");
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            
            // Subclasses override beforePrint to veto printing; returning false stops silently
            // here, so any message has to come from the override.
            boolean checkPass = beforePrint();
            if (!checkPass) {
                return;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();

            // Printing works on a copy so that trimming the app code below does not change the
            // home variables shared with the rest of the window.
            ApplicationHomeVariable alteredApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, alteredApplicationHomeVariable);
            // Drops the last character of the app code: "ABCN" becomes "ABC". An empty app code
            // makes substring throw, which ends in the handler.
            alteredApplicationHomeVariable.setHomeAppCode(alteredApplicationHomeVariable.getHomeAppCode().substring(0, alteredApplicationHomeVariable.getHomeAppCode().length() - 1));
            // For "PRNN" a second character is dropped: "PRNN" becomes "PRN" and then "PR". The
            // test reads the untouched original, not the already trimmed copy.
            if ("PRNN".equals(applicationHomeVariable.getHomeAppCode())) {
                alteredApplicationHomeVariable.setHomeAppCode(alteredApplicationHomeVariable.getHomeAppCode().substring(0, alteredApplicationHomeVariable.getHomeAppCode().length() - 1));
            }

            parameters.put("HOME_VARIABLE", alteredApplicationHomeVariable);
            // Arrays.asList with a single object gives a fixed-size list holding just the bound
            // header.
            parameters.put("ENTITY_INSTANCE_LIST", Arrays.asList(componentBindingSource));

            EpbApplicationUtility.callEpbApplication(
                    "EPRPT", // Default application code for EpbApplication.
                    parameters,
                    false,
                    applicationHomeVariable);
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Asks for confirmation, then either exits (unsaved blank record) or rolls the record back to
     * the server version. An unmodified record is simply checked in. In both cases the header is
     * reloaded from the local store and the window ends in VIEWING. Returns false only when
     * restoring or an exception fails.
     */
    public boolean doCancel() {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_7", "Do you want to cancel editing the record?", "Cancel");
            // A two-way prompt; anything but YES, including closing the dialog, keeps editing.
            int choice = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (choice == JOptionPane.YES_OPTION) {
                // User agrees to cancel current editing.
            } else {
                // Cancel what? User decides patiently to wait instead.
                return true;
            }
            // A record that never reached the server has nothing to restore or check in, so
            // cancelling it means leaving the window; doExit may still offer to save.
            if (EpbBeansUtility.parseRecKey(componentBindingSource) == null) {
                // New document prompted, and user wants to cancel a record
                // blank, which means also he wants to exit, so just ask.
                return doExit();
            }
            // Modified documents need restore because the local store may already hold edited
            // lines written by transfer or input actions; restore re-pulls the server copy over
            // them.
            if (isDocumentModified()) {
                if (!restore()) {
                    // Database modification failed, so once again hit cancel,
                    // don't cancel too hard, that's why this whacky return for
                    // a possible failed cancel.
                    return false;
                }
            } else {
                // Document was not modified, so it is safe to check in the
                // document directly.
                checkin();
            }
            // Fire for server data.
            Object entityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(componentBindingSource.getClass(), EpbBeansUtility.parse(componentBindingSource, "recKey"));
            // The header is re-read from the local store by its key, so values typed into the UI
            // but never saved are discarded; after restore, that store holds the server's version.
            EpbBeansUtility.copyContent(entityInstance, componentBindingSource);
            // Entering VIEWING also reloads the cascading modules from the refreshed header and
            // clears the modified flags.
            rollStateMachine(State.VIEWING);
            // The method is exited gracefully.
            return true;
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Returns true when the window closed or the user aborted, and false only when checkin failed
     * or an exception was caught. A modified document gets a save/discard/abort prompt. An
     * unmodified one closes straight away in view mode or after a checkin in edit mode.
     */
    public boolean doExit() {
        try {
            if (!isDocumentModified()) {
                // All good news when document is pure original without any
                // editing modification recorded at present.
            } else {
                // User probably did do something to the database
                // modification effect, so ask.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_9", "Do you want to save the changes before exit?", "Exit");
                int choice = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_CANCEL_OPTION);
                // On a failed save the window stays open and true is returned, so the user can
                // correct the data and try again.
                if (choice == JOptionPane.YES_OPTION) {
                    // User agrees to save current editing.
                    if (!doSave()) {
                        // Record changes cannot be saved up for some reasons.
                        return true;
                    }
                    // After a successful save the record is still checked out by doSave's update
                    // path; releasing it before closing leaves no lock behind.
                    checkin();
                    exitUI();
                    return true;

                } else if (choice == JOptionPane.NO_OPTION) {
                    // User disagrees to save current editing, restore the
                    // record if it has been created in database.
                    if (EpbBeansUtility.parseRecKey(componentBindingSource) != null) {
                        // restore checks the record in and resynchronizes it, so the discarded
                        // edits disappear from the local store too.
                        if (!restore()) {
                            // Restoring failed, warn the user before exiting.
                            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_10", "Error restoring to the previous state, this document might not be synched with server", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        }
                    } else {
                        // New document prompted, and user wants to cancel a
                        // record blank, which means also he wants to exit, so
                        // just ask.
                    }
                    // The window closes whether or not the restore succeeded; the user has only
                    // been warned.
                    exitUI();
                    return true;
                } else {
                    // Cancel what? User decides patiently to wait instead.
                    return true;
                }
            }

            // In view mode nothing was checked out by this window, so no service call is needed.
            if (State.VIEWING.equals(currentState)) {
                // Nothing checked out in view mode, just exit.
                exitUI();
                return true;
            }

            // The document is checked out in edit mode, so check it in.
            boolean checkinSuccess = checkin();
            // A failed checkin still closes the window below; the false return is the only signal
            // left to the caller.
            if (!checkinSuccess) {
                // Check in failed, warn the user.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_8", "Error checking in, this document might not be synched with server", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            }
            // exitUI is a subclass method that closes the window.
            exitUI();
            return checkinSuccess;
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Requires a saved, unmodified document. Then it runs the path chosen by
     * getFactualTransferType: calling a middleware application for document, ARAP or direction
     * transfers, a web-service check plus a server transfer channel for WO, or rebuilding line and
     * sub-line tables for PRICE_BOOK and PKL. Successful paths re-roll the current state so the
     * cascades reload. Most of them then set the modified flag, which makes later exit or new
     * prompts offer to save.
     */
    public boolean doTransfer() {
        try {
            // The called applications read the header and its lines from the local store, so
            // unsaved UI edits would not be seen by them.
            if (isDocumentModified()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_11", "Please save the document first", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // Document is not at all saved on entity level, so refresh
                // link cannot be established.
                return false;
            }
            // getFactualTransferType is called afresh for each comparison; an override should
            // return the same value every time.
            if (TransferType.DOCUMENT_LINE.equals(getFactualTransferType()) || TransferType.ASSET_LINE.equals(getFactualTransferType()) || TransferType.BANKREC.equals(getFactualTransferType()) || TransferType.WOMAT.equals(getFactualTransferType())) {
                Class documentLineItemEntityClass = getFactualDocumentLineItemEntityClass();
                GeneralInputType generalInputType = getFactualGeneralInputType();
                String transferMiddlewareAppCode = getFactualTransferAppCode();
                // The built-in applications are used only while the transfer app code is the
                // default "TRANS" or null. A subclass that returns its own code is always sent to
                // the generic branch below. Comparing toString with the constant name gives the
                // same result as comparing the enum values.
                if (generalInputType != null && generalInputType.toString().equals("PURCHASE") && (transferMiddlewareAppCode == null || "TRANS".equals(transferMiddlewareAppCode))) {
                    if (documentLineItemEntityClass == null) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_23", "Developer note: Function not implemented", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        // Process ends with problem.
                        return false;
                    }
                    Map<String, Object> parameters = new HashMap<String, Object>();
                    parameters.put("APP_CODE", getApplicationHomeVariable().getHomeAppCode());
                    parameters.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
                    parameters.put("ITEM_ENTITY_CLASS", documentLineItemEntityClass);
                    // The application receives the calling app code, the bound header and the line
                    // class, and reports back through the TRANSFERRED output.
                    EpbApplication ginputSeriesApplication = EpbApplicationUtility.callEpbApplication(
                            "TRANSY",
                            parameters,
                            false,
                            false,
                            applicationHomeVariable);
                    if (ginputSeriesApplication == null) {
                        // Sad news that the application call is failed.
                        return false;
                    }
                    Map<String, Object> outputs = ginputSeriesApplication.getOutputs();
                    // The output is unboxed directly, so a missing TRANSFERRED entry raises an
                    // exception that ends in the handler and returns false.
                    boolean transferred = (Boolean) outputs.get("TRANSFERRED");
                    if (transferred) {
                        // Document succcessfully transferred.
                        rollStateMachine(currentState);
                        // Must follow rollStateMachine, which clears every modified flag. Setting
                        // the flag afterwards makes the transferred lines count as unsaved changes
                        // for the save prompts.
                        setDocumentModified(true);
                        return true;
                    } else {
                        // Some problem met.
                        return false;
                    }
                } else if (generalInputType != null && generalInputType.toString().equals("INVENTORY") && (transferMiddlewareAppCode == null || "TRANS".equals(transferMiddlewareAppCode))) {
                    if (documentLineItemEntityClass == null) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_23", "Developer note: Function not implemented", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        // Process ends with problem.
                        return false;
                    }
                    // Same flow as the purchase branch, but inventory documents are handed to
                    // TRANSZ.
                    Map<String, Object> parameters = new HashMap<String, Object>();
                    parameters.put("APP_CODE", getApplicationHomeVariable().getHomeAppCode());
                    parameters.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
                    parameters.put("ITEM_ENTITY_CLASS", documentLineItemEntityClass);
                    EpbApplication ginputSeriesApplication = EpbApplicationUtility.callEpbApplication(
                            "TRANSZ",
                            parameters,
                            false,
                            false,
                            applicationHomeVariable);
                    if (ginputSeriesApplication == null) {
                        // Sad news that the application call is failed.
                        return false;
                    }
                    Map<String, Object> outputs = ginputSeriesApplication.getOutputs();
                    boolean transferred = (Boolean) outputs.get("TRANSFERRED");
                    if (transferred) {
                        // Document succcessfully transferred.
                        rollStateMachine(currentState);
                        setDocumentModified(true);
                        return true;
                    } else {
                        // Some problem met.
                        return false;
                    }
                } else if (generalInputType != null && generalInputType.toString().equals("SALES") && (transferMiddlewareAppCode == null || "TRANS".equals(transferMiddlewareAppCode))) {
                    if (documentLineItemEntityClass == null) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_23", "Developer note: Function not implemented", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        // Process ends with problem.
                        return false;
                    }
                    // Same flow again, with sales documents going to TRANSX.
                    Map<String, Object> parameters = new HashMap<String, Object>();
                    parameters.put("APP_CODE", getApplicationHomeVariable().getHomeAppCode());
                    parameters.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
                    parameters.put("ITEM_ENTITY_CLASS", documentLineItemEntityClass);
                    EpbApplication ginputSeriesApplication = EpbApplicationUtility.callEpbApplication(
                            "TRANSX",
                            parameters,
                            false,
                            false,
                            applicationHomeVariable);
                    if (ginputSeriesApplication == null) {
                        // Sad news that the application call is failed.
                        return false;
                    }
                    Map<String, Object> outputs = ginputSeriesApplication.getOutputs();
                    boolean transferred = (Boolean) outputs.get("TRANSFERRED");
                    if (transferred) {
                        // Document succcessfully transferred.
                        rollStateMachine(currentState);
                        setDocumentModified(true);
                        return true;
                    } else {
                        // Some problem met.
                        return false;
                    }
                } else {
                    // Covers a custom transfer app code, or a null or other input type. Only the
                    // header is passed here, under ENTITY_INSTANCE rather than
                    // HEADER_ENTITY_INSTANCE.
                    Map<String, Object> parameters = new HashMap<String, Object>();
                    parameters.put("APP_CODE", getApplicationHomeVariable().getHomeAppCode());
                    parameters.put("ENTITY_INSTANCE", componentBindingSource);
                    EpbApplication transferMiddlewareApplication = EpbApplicationUtility.callEpbApplication(
                            transferMiddlewareAppCode,
                            parameters,
                            false,
                            true,
                            applicationHomeVariable);
                    // The output is checked step by step, so a null application, a missing map or
                    // a non-Boolean value simply skips the refresh. This branch does not set the
                    // modified flag.
                    if (transferMiddlewareApplication != null
                            && transferMiddlewareApplication.getOutputs() != null
                            && transferMiddlewareApplication.getOutputs().get("TRANSFERRED") != null
                            && transferMiddlewareApplication.getOutputs().get("TRANSFERRED") instanceof Boolean
                            && (Boolean) transferMiddlewareApplication.getOutputs().get("TRANSFERRED") == true) {
                        rollStateMachine(currentState);
                    }
                    // Returns true whether or not anything was transferred; only the refresh
                    // depends on the TRANSFERRED flag.
                    return true;
                }
            } else if (TransferType.ARAP.equals(getFactualTransferType())) {
                // ARAP needs both hooks overridden: the list of existing detail entities and their
                // class, which are passed on as DETAIL_ENTITY_INSTANCE_LIST and
                // DETAIL_ENTITY_CLASS.
                if (getFactualTransferLineItemEntityInstanceList() == null
                        || getFactualTransferLineItemEntityClass() == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_12", "Function not implemented", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    // Process ends with problem.
                    return false;
                }
                // Unlike the document branch, the app code is used as-is; the default "TRANS" is
                // called directly here.
                String transferMiddlewareAppCode = getFactualTransferAppCode();
                Map<String, Object> parameters = new HashMap<String, Object>();
                parameters.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
                parameters.put("DETAIL_ENTITY_INSTANCE_LIST", getFactualTransferLineItemEntityInstanceList());
                parameters.put("DETAIL_ENTITY_CLASS", getFactualTransferLineItemEntityClass());
                EpbApplication transferMiddlewareApplication = EpbApplicationUtility.callEpbApplication(
                        transferMiddlewareAppCode,
                        parameters,
                        false,
                        true,
                        applicationHomeVariable);
                if (transferMiddlewareApplication != null
                        && transferMiddlewareApplication.getOutputs() != null
                        && transferMiddlewareApplication.getOutputs().get("TRANSFERRED") != null
                        && transferMiddlewareApplication.getOutputs().get("TRANSFERRED") instanceof Boolean
                        && (Boolean) transferMiddlewareApplication.getOutputs().get("TRANSFERRED") == true) {
                    rollStateMachine(currentState);
                    setDocumentModified(true);
                    return true;
                } else {
                    return false;
                }
            } else if (TransferType.WO.equals(getFactualTransferType())) {
                // WO uses no middleware application: the server is asked to check the document by
                // key and timestamp, and then the transfer runs through a server channel for the
                // home user.
                String charset = applicationHomeVariable.getHomeCharset();
                String siteNum = EpbSharedObjects.getSiteNum();
                String recKey = EpbBeansUtility.parseRecKey(componentBindingSource);
                String timeStamp = EpbBeansUtility.parseTimeStamp(componentBindingSource);
                String userId = applicationHomeVariable.getHomeUserId();
                String appCode = applicationHomeVariable.getHomeAppCode();

                // The argument order here (record key, then timestamp, user and app code) differs
                // from the checkout call; it must match consumeCheckDoc's signature.
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckDoc(
                        charset,
                        siteNum,
                        recKey,
                        timeStamp,
                        userId,
                        appCode);

                // Condition handled: Web service is not operatable.
                if (returnValueManager == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_13", "Error talking to web service", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    // The method is exited with problem.
                    return false;
                }

                // Condition handled: Web service fails to initiate doing
                // document procedure.
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    // A refusal is shown with the server's formatted details and nothing is
                    // refreshed.
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    // The method is exited with problem.
                    return false;
                }

                // Webservice is able to run channel 2 in web server successfully.
                if (EpbApplicationUtility.runTransferServiceChannel2(userId)) {
                    // The channel's work is on the server, so only a re-roll is done to reload the
                    // cascading modules; the modified flag is left as the roll sets it.
                    rollStateMachine(currentState);
                    return true;
                }

                return false;
            } else if (TransferType.PRICE_BOOK.equals(getFactualTransferType())) {
                // PRICE_BOOK rebuilds the whole line table. The application gets the current lines
                // as EXISTING_LIST and returns the complete new set as OUTPUT_DOCUMENT_LINE.
                String transferMiddlewareAppCode = getFactualTransferAppCode();
                Class documentLineItemEntityClass = getFactualDocumentLineItemEntityClass();
                List documentLineItemEntityInstanceList = getFactualDocumentLineItemEntityInstanceList();
                Map<String, Object> parameters = new HashMap<String, Object>();
                parameters.put("APP_CODE", getApplicationHomeVariable().getHomeAppCode());
                parameters.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
                parameters.put("ITEM_ENTITY_CLASS", documentLineItemEntityClass);
                parameters.put("EXISTING_LIST", documentLineItemEntityInstanceList);
                EpbApplication ginputSeriesApplication = EpbApplicationUtility.callEpbApplication(
                        transferMiddlewareAppCode,
                        parameters,
                        false,
                        false,
                        applicationHomeVariable);
                if (ginputSeriesApplication == null) {
                    // Sad news that the application call is failed.
                    return false;
                }

                Map<String, Object> outputs = ginputSeriesApplication.getOutputs();
                // A missing output list means the application was closed without a result, so
                // nothing is removed or written.
                List<Object> outputDocumentLine = (List) outputs.get("OUTPUT_DOCUMENT_LINE");
                if (outputDocumentLine == null) {
                    return false;
                }

                List documentLines = new ArrayList();
                int counter = 0;
                // Lines come back either as already stored entities, which are kept as-is, or as
                // other objects, which are copied into a new instance of the line class.
                for (Object line : outputDocumentLine) {
                    Object documentLine;

                    // A non-null mainRecKey marks a line that already belongs to a document, so it
                    // is reused without touching its keys.
                    if (EpbBeansUtility.hasField(line.getClass(), "mainRecKey") && EpbBeansUtility.parse(line, "mainRecKey") != null) {
                        documentLine = line;
                    } else {
                        // newInstance needs a public no-argument constructor on the line entity
                        // class; otherwise it throws into the handler.
                        documentLine = documentLineItemEntityClass.newInstance();

                        EpbBeansUtility.tryToCopyContent(line, documentLine);
                        // Temporary keys are the negated current time plus a running counter. If
                        // the clock reads 1000 for two lines, they get -1000 and -1001. Negative
                        // keys are what adjustNavigationRelatedComponents treats as not yet
                        // stored, and updateDocument later swaps them for server keys through
                        // replenishRecKey.
                        EpbBeansUtility.inject(documentLine, "recKey", new BigDecimal((System.currentTimeMillis() + counter++) * -1L));
                        // Both masRecKey and mainRecKey point at the header, since these are
                        // top-level lines.
                        EpbBeansUtility.inject(documentLine, "masRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                        EpbBeansUtility.inject(documentLine, "mainRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                        // Fill in supplied information as many as possible.
                        String locId = (String) EpbBeansUtility.parse(componentBindingSource, "locId", false);
                        locId = locId == null ? applicationHomeVariable.getHomeLocId() : locId;
                        String orgId = (String) EpbBeansUtility.parse(componentBindingSource, "orgId", false);
                        orgId = orgId == null ? applicationHomeVariable.getHomeOrgId() : orgId;
                    }
                    documentLines.add(documentLine);
                }

                // Fill line numbers.
                if (EpbBeansUtility.hasField(documentLineItemEntityClass, "lineNo")) {
                    // Numbering is done over the new list only, in the order the application
                    // returned the lines.
                    EpbApplicationUtility.fillAndGetDocumentLineNo(documentLines);
                } else {
                    EpbApplicationUtility.fillAndGetDocumentItemNo(documentLines);
                }

                // Database work - remove existing lines.
                if (!EpbApplicationUtility.removeEntityBeanWithRecKey(documentLineItemEntityInstanceList)) {
                    return false;
                }

                // Database work - persist element-to-add.
                List entitiesToPersist = new ArrayList();
                // Existing lines are removed first and the full new list, reused lines included,
                // is persisted after that, so the table ends up exactly matching the application's
                // output.
                entitiesToPersist.addAll(documentLines);
                if (!EpbApplicationUtility.persistEntityBeanWithRecKey(entitiesToPersist)) {
                    return false;
                }
                rollStateMachine(currentState);
                setDocumentModified(true);
                return true;
            }
            else if (TransferType.PKL.equals(getFactualTransferType())) {
                // PKL works on two levels. The application receives the existing line-to-sub-line
                // mapping and returns a new MAPPING whose keys are lines and whose values are each
                // line's sub-lines.
                String transferMiddlewareAppCode = getFactualTransferAppCode();
                Class documentLineItemEntityClass = getFactualDocumentLineItemEntityClass();
                Class documentSubLineItemEntityClass = getFactualDocumentSubLineItemEntityClass();
                Map<String, Object> parameters = new HashMap<String, Object>();
                Map<Object, List<Object>> existingMapping = getFactualExistingMapping();
                parameters.put("APP_CODE", getApplicationHomeVariable().getHomeAppCode());
                parameters.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
                parameters.put("ITEM_ENTITY_CLASS", documentLineItemEntityClass);
                parameters.put("SUB_ITEM_ENTITY_CLASS", documentSubLineItemEntityClass);
                parameters.put("EXISTING_MAPPING", existingMapping);
                EpbApplication ginputSeriesApplication = EpbApplicationUtility.callEpbApplication(
                        transferMiddlewareAppCode,
                        parameters,
                        false,
                        false,
                        applicationHomeVariable);
                if (ginputSeriesApplication == null) {
                    // Sad news that the application call is failed.
                    return false;
                }

                Map<String, Object> outputs = ginputSeriesApplication.getOutputs();
                // The raw Map cast is not checked, so an output of another type fails only when it
                // is iterated.
                Map<Object, List<Object>> mapping = (Map) outputs.get("MAPPING");
                if (mapping == null) {
                    return false;
                }

                List documentLines = new ArrayList();
                List documentSubLines = new ArrayList();
                int counter = 0;

                // Line numbers are assigned in this iteration order, which is whatever order the
                // returned map's key set gives.
                for (Object line : mapping.keySet()) {
                    Object documentLine;

                    if (EpbBeansUtility.hasField(line.getClass(), "mainRecKey") && EpbBeansUtility.parse(line, "mainRecKey") != null) {
                        documentLine = line;
                    } else {
                        documentLine = documentLineItemEntityClass.newInstance();

                        EpbBeansUtility.tryToCopyContent(line, documentLine);
                        EpbBeansUtility.inject(documentLine, "recKey", new BigDecimal((System.currentTimeMillis() + counter++) * -1L));
                        EpbBeansUtility.inject(documentLine, "masRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                        EpbBeansUtility.inject(documentLine, "mainRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                        // Fill in supplied information as many as possible.
                        String locId = (String) EpbBeansUtility.parse(componentBindingSource, "locId", false);
                        locId = locId == null ? applicationHomeVariable.getHomeLocId() : locId;
                        String orgId = (String) EpbBeansUtility.parse(componentBindingSource, "orgId", false);
                        orgId = orgId == null ? applicationHomeVariable.getHomeOrgId() : orgId;
                    }
                    documentLines.add(documentLine);

                    // A line with no entry or a null list simply has no sub-lines.
                    List<Object> sublines = mapping.get(line);
                    if (sublines != null) {
                        for (Object subline : sublines) {
                            Object documentSubLine;
                            if (EpbBeansUtility.hasField(subline, "mainRecKey") && EpbBeansUtility.parse(subline, "mainRecKey") != null) {
                                documentSubLine = subline;
                            } else {
                                documentSubLine = documentSubLineItemEntityClass.newInstance();
                                EpbBeansUtility.tryToCopyContent(subline, documentSubLine);
                                EpbBeansUtility.inject(documentSubLine, "recKey", new BigDecimal((System.currentTimeMillis() + counter++) * -1L));
                                // A new sub-line's masRecKey is its parent line's key, which may
                                // be the temporary negative key just assigned, while mainRecKey is
                                // always the header key.
                                EpbBeansUtility.inject(documentSubLine, "masRecKey", new BigInteger(EpbBeansUtility.parseRecKey(documentLine)));
                                EpbBeansUtility.inject(documentSubLine, "mainRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                            }
                            documentSubLines.add(documentSubLine);
                        }
                    }
                }

                // Fill line numbers.
                if (EpbBeansUtility.hasField(documentLineItemEntityClass, "lineNo")) {
                    EpbApplicationUtility.fillAndGetDocumentLineNo(documentLines);
                } else {
                    EpbApplicationUtility.fillAndGetDocumentItemNo(documentLines);
                }

                // Database work - remove existing lines.
                List entitiesToRemove = new ArrayList();
                // Everything in the existing mapping, lines and sub-lines alike, is removed before
                // the new set is written.
                entitiesToRemove.addAll(existingMapping.keySet());
                for (List list : existingMapping.values()) {
                    entitiesToRemove.addAll(list);
                }
                if (!EpbApplicationUtility.removeEntityBeanWithRecKey(entitiesToRemove)) {
                    return false;
                }

                // Database work - persist element-to-add.
                List entitiesToPersist = new ArrayList();
                // Lines are added ahead of sub-lines in the persist list, so parents come before
                // their children.
                entitiesToPersist.addAll(documentLines);
                entitiesToPersist.addAll(documentSubLines);
                if (!EpbApplicationUtility.persistEntityBeanWithRecKey(entitiesToPersist)) {
                    return false;
                }
                rollStateMachine(currentState);
                setDocumentModified(true);
                return true;
            }
            else if (TransferType.DIRECTION_TRANSFER.equals(getFactualTransferType())) {
                // Direction transfer passes only the app code and the header as
                // MASTER_ENTITY_INSTANCE; success depends on the same TRANSFERRED check as the
                // ARAP branch.
                String transferMiddlewareAppCode = getFactualTransferAppCode();
                Map<String, Object> parameters = new HashMap<String, Object>();
                parameters.put("APP_CODE", getApplicationHomeVariable().getHomeAppCode());
                parameters.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
                EpbApplication transferMiddlewareApplication = EpbApplicationUtility.callEpbApplication(
                        transferMiddlewareAppCode,
                        parameters,
                        false,
                        true,
                        applicationHomeVariable);
                // On success the document is refreshed and marked modified. Any other outcome
                // returns false without changes.
                if (transferMiddlewareApplication != null
                        && transferMiddlewareApplication.getOutputs() != null
                        && transferMiddlewareApplication.getOutputs().get("TRANSFERRED") != null
                        && transferMiddlewareApplication.getOutputs().get("TRANSFERRED") instanceof Boolean
                        && (Boolean) transferMiddlewareApplication.getOutputs().get("TRANSFERRED") == true) {
                    rollStateMachine(currentState);
                    setDocumentModified(true);
                    return true;
                } else {
                    return false;
                }
            }

            // Not implemented at this time.
            return true;
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    public boolean doGeneralInput() {
        try {
            // Collects matching lines from an input application and replaces the document's lines
            // with them. View mode only opens the GENQUIRY inquiry. In edit mode, new lines get
            // temporary keys and filled-in defaults, the existing lines are removed, and the full
            // list is persisted. Returns true only after that write succeeded.
            Class documentLineItemEntityClass = getFactualDocumentLineItemEntityClass();
            List documentLineItemEntityInstanceList = getFactualDocumentLineItemEntityInstanceList();
            GeneralInputType generalInputType = getFactualGeneralInputType();
            // The three hooks return null by default, so a subclass must override all of them to
            // enable general input.
            if (documentLineItemEntityClass == null
                    || documentLineItemEntityInstanceList == null
                    || generalInputType == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_14", "Developer note: Function not implemented", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // Process ends with problem.
                return false;
            }

            // A null key means the header was never created on the server, and the lines would
            // have no header key to point to.
            BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");
            if (recKey == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_15", "Please save the document first", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // Document is not at all saved on entity level, so lines
                // cannot be added.
                return false;
            }

            // Viewing opens the inquiry with the current lines under LINE_LIST and changes
            // nothing, so false is returned to signal no update.
            if (currentState == State.VIEWING) {
                Map<String, Object> parameters = new HashMap<String, Object>();
                parameters.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
                parameters.put("ITEM_ENTITY_CLASS", documentLineItemEntityClass);
                parameters.put("INPUT_TYPE", generalInputType.toString());
                parameters.put("LINE_LIST", documentLineItemEntityInstanceList);
                EpbApplicationUtility.callEpbApplication(
                        "GENQUIRY",
                        parameters,
                        applicationHomeVariable);
                return false;
            }

            // In edit mode the existing lines go in as EXISTING_LIST, and the application's
            // LINES_LIST output is taken as the complete new set.
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
            parameters.put("ITEM_ENTITY_CLASS", documentLineItemEntityClass);
            parameters.put("INPUT_TYPE", generalInputType.toString());
            parameters.put("EXISTING_LIST", documentLineItemEntityInstanceList);
            // Defaults to "GINPUTX"; subclasses can send input to another application.
            String appCode = getFactualGeneralInputAppCode();
            EpbApplication ginputSeriesApplication = EpbApplicationUtility.callEpbApplication(
                    appCode,
                    parameters,
                    false,
                    false,
                    applicationHomeVariable);

            // The outputs are read without a null check on the returned application.
            Map<String, Object> outputs = ginputSeriesApplication.getOutputs();
            List<Object> lineList = (List) outputs.get("LINES_LIST");
            if (lineList == null) {
                return false;
            }

            List documentLines = new ArrayList();
            int counter = 0;
            for (Object line : lineList) {
                Object documentLine;
                // Lines already stored for a document keep their keys and values; only new ones
                // are filled in below.
                if (EpbBeansUtility.hasField(line.getClass(), "mainRecKey") && EpbBeansUtility.parse(line, "mainRecKey") != null) {
                    documentLine = line;
                } else {
                    // New lines also get storeId, purchase defaults and, for sales or purchase, a
                    // reference stock code.
                    documentLine = documentLineItemEntityClass.newInstance();
                    EpbBeansUtility.tryToCopyContent(line, documentLine);
                    EpbBeansUtility.inject(documentLine, "recKey", new BigDecimal((System.currentTimeMillis() + counter++) * -1L));
                    EpbBeansUtility.inject(documentLine, "masRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                    EpbBeansUtility.inject(documentLine, "mainRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                    // Fill in supplied information as many as possible.
                    String locId = (String) EpbBeansUtility.parse(componentBindingSource, "locId", false);
                    locId = locId == null ? applicationHomeVariable.getHomeLocId() : locId;
                    String orgId = (String) EpbBeansUtility.parse(componentBindingSource, "orgId", false);
                    orgId = orgId == null ? applicationHomeVariable.getHomeOrgId() : orgId;
                    if (EpbBeansUtility.parse(documentLine, "storeId", false) == null) {
                        Object storeId;
                        // The store is taken from the header if it has one. Otherwise it is the
                        // stock item's default store, or the location's default store when the
                        // line has no stkId.
                        Object valueInHeader = EpbBeansUtility.parse(componentBindingSource, "storeId", false);
                        if (valueInHeader != null) {
                            storeId = valueInHeader;
                        } else {
                            String stkId = (String) EpbBeansUtility.parse(documentLine, "stkId", false);
                            if (stkId == null) {
                                storeId = EpbCommonQueryUtility.getDefaultStoreId(locId);
                            } else {
                                storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkId);
                            }
                        }
                        EpbBeansUtility.inject(documentLine, "storeId", storeId, false);
                    }
                    // Each purchase-side field gets a neutral value only while null: the
                    // organisation's home currency, rate 1, quantities and ratio 1, prices and
                    // discount 0 with "0%" as the discount text, weight 0 in "Kg", and volumn 0.
                    // Values copied from the application's output are kept.
                    if (EpbBeansUtility.parse(documentLine, "purCurrId", false) == null) {
                        EpbBeansUtility.inject(documentLine, "purCurrId", EpbCommonQueryUtility.getHomeCurrId(orgId), false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "purCurrRate", false) == null) {
                        EpbBeansUtility.inject(documentLine, "purCurrRate", new BigDecimal("1"), false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "purUomQty", false) == null) {
                        EpbBeansUtility.inject(documentLine, "purUomQty", new BigDecimal("1"), false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "purUomRatio", false) == null) {
                        EpbBeansUtility.inject(documentLine, "purUomRatio", new BigDecimal("1"), false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "purPrice", false) == null) {
                        EpbBeansUtility.inject(documentLine, "purPrice", new BigDecimal("0"), false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "purNetPrice", false) == null) {
                        EpbBeansUtility.inject(documentLine, "purNetPrice", new BigDecimal("0"), false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "purDiscChr", false) == null) {
                        EpbBeansUtility.inject(documentLine, "purDiscChr", "0%", false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "purDiscNum", false) == null) {
                        EpbBeansUtility.inject(documentLine, "purDiscNum", new BigDecimal("0"), false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "purStkQty", false) == null) {
                        EpbBeansUtility.inject(documentLine, "purStkQty", new BigDecimal("1"), false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "unitWeight", false) == null) {
                        EpbBeansUtility.inject(documentLine, "unitWeight", new BigDecimal("0"), false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "unitWeightUom", false) == null) {
                        EpbBeansUtility.inject(documentLine, "unitWeightUom", "Kg", false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "volumn", false) == null) {
                        EpbBeansUtility.inject(documentLine, "volumn", new BigDecimal("0"), false);
                    }

                    // For sales, the customer's own stock code becomes refStkId; the highest
                    // REC_KEY wins when several rows exist.
                    if (GeneralInputType.SALES == generalInputType) {
                        // refStkId
                        String custId = (String) EpbBeansUtility.parse(componentBindingSource, "custId", false);
                        String stkId = (String) EpbBeansUtility.parse(documentLine, "stkId", false);
                        List<StkmasCust> stkmasCusts = EpbApplicationUtility.getEntityBeanResultList(StkmasCust.class,
                                "SELECT * FROM STKMAS_CUST WHERE STK_ID = ? AND ORG_ID= ? AND CUST_ID = ? ORDER BY REC_KEY DESC",
                                Arrays.asList(new Object[]{stkId, orgId, custId}));
                        if (stkmasCusts != null && !stkmasCusts.isEmpty()) {
                            StkmasCust stkmasCust = stkmasCusts.get(0);
                            EpbBeansUtility.inject(documentLine, "refStkId", stkmasCust.getStkIdCust(), false);
                        }
                    } else if (GeneralInputType.PURCHASE == generalInputType) {
                        // refStkId
                        String suppId = (String) EpbBeansUtility.parse(componentBindingSource, "suppId", false);
                        String stkId = (String) EpbBeansUtility.parse(documentLine, "stkId", false);
                        // For purchase, the supplier's own stock code is taken from the first row
                        // by SORT_NUM.
                        List<StkmasSupp> stkmasSupps = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                                "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY SORT_NUM",
                                Arrays.asList(new Object[]{stkId, orgId, suppId}));
                        if (stkmasSupps != null && !stkmasSupps.isEmpty()) {
                            StkmasSupp stkmasSupp = stkmasSupps.get(0);
                            EpbBeansUtility.inject(documentLine, "refStkId", stkmasSupp.getStkIdSupp(), false);
                        }
                        
                        // Both flags default to 'N' only when the copied line left them null.
                        if (EpbBeansUtility.parse(documentLine, "homecurrFlg", false) == null) {
                            EpbBeansUtility.inject(documentLine, "homecurrFlg", new Character('N'), false);
                        }
                        if (EpbBeansUtility.parse(documentLine, "taxonlyFlg", false) == null) {
                            EpbBeansUtility.inject(documentLine, "taxonlyFlg", new Character('N'), false);
                        }
                    }

                    // For these two app codes, purchase data is filled only when exactly one
                    // supplier row exists for the stock item in the organisation; with none or
                    // several, the defaults above stay.
                    if (applicationHomeVariable.getHomeAppCode().equals("QUOTN") || applicationHomeVariable.getHomeAppCode().equals("SON")) {
                        String stkId = (String) EpbBeansUtility.parse(documentLine, "stkId", false);
                        List<StkmasSupp> stkmasSupps = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                                "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? ORDER BY REC_KEY DESC",
                                Arrays.asList(new Object[]{stkId, orgId}));
                        // The purchase quantities, unit and ratio are mirrored from the line's own
                        // sales-side values, and the exchange rate is taken for today.
                        if (stkmasSupps != null && stkmasSupps.size() == 1) {
                            StkmasSupp stkmasSupp = stkmasSupps.get(0);
                            EpbBeansUtility.inject(documentLine, "purAccId", stkmasSupp.getSuppId());
                            EpbBeansUtility.inject(documentLine, "purCurrId", stkmasSupp.getCurrId());
                            BigDecimal purCurrRate = EpbCommonQueryUtility.getCurrRate(orgId, stkmasSupp.getCurrId(), new Date());
                            EpbBeansUtility.inject(documentLine, "purCurrRate", purCurrRate);
                            BigDecimal uomQty = (BigDecimal) EpbBeansUtility.parse(documentLine, "uomQty");
                            EpbBeansUtility.inject(documentLine, "purUomQty", uomQty);
                            BigDecimal stkQty = (BigDecimal) EpbBeansUtility.parse(documentLine, "stkQty");
                            EpbBeansUtility.inject(documentLine, "purStkQty", stkQty);
                            String uom = (String) EpbBeansUtility.parse(documentLine, "uom");
                            EpbBeansUtility.inject(documentLine, "purUom", uom);
                            String uomId = (String) EpbBeansUtility.parse(documentLine, "uomId");
                            EpbBeansUtility.inject(documentLine, "purUomId", uomId);
                            BigDecimal uomRatio = (BigDecimal) EpbBeansUtility.parse(documentLine, "uomRatio");
                            EpbBeansUtility.inject(documentLine, "purUomRatio", uomRatio);

                            Date docDate = (Date) EpbBeansUtility.parse(componentBindingSource, "docDate");
                            // Prices come from EpPurpbutl for the single supplier and currency, on
                            // the header's docDate or today when it is null. The resulting
                            // discount text, discount amount, list price and net price overwrite
                            // the defaults.
                            PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, stkmasSupps.get(0).getSuppId(), docDate == null ? new Date() : docDate, stkmasSupps.get(0).getCurrId(), "S", stkId, uomQty, uomRatio, stkQty);
                            EpbBeansUtility.inject(documentLine, "purDiscChr", purchasePriceBean.getDiscChar());
                            EpbBeansUtility.inject(documentLine, "purDiscNum", purchasePriceBean.getDiscNum());
                            EpbBeansUtility.inject(documentLine, "purPrice", purchasePriceBean.getListPrice());
                            EpbBeansUtility.inject(documentLine, "purNetPrice", purchasePriceBean.getNetPrice());
                        }
                    } else if (applicationHomeVariable.getHomeAppCode().equals("INVTAKEN")) {
                        // Stock-take lines move the given quantities into the actual fields and
                        // zero the book ones. With uomQty 5 and stkQty 10 the line ends with
                        // uomQty 0, stkQty 0, actUomQty 5 and actStkQty 10; null quantities count
                        // as zero.
                        BigDecimal uomQty = EpbBeansUtility.parse(documentLine, "uomQty", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(documentLine, "uomQty", false);
                        BigDecimal stkQty = EpbBeansUtility.parse(documentLine, "stkQty", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(documentLine, "stkQty", false);
                        // This check is separate from the sales/purchase choice above, so it
                        // applies whatever input type is set.
                        EpbBeansUtility.inject(documentLine, "uomQty", BigDecimal.ZERO, false);
                        EpbBeansUtility.inject(documentLine, "stkQty", BigDecimal.ZERO, false);
                        EpbBeansUtility.inject(documentLine, "actUomQty", uomQty, false);
                        EpbBeansUtility.inject(documentLine, "actStkQty", stkQty, false);
                    }
                }
                documentLines.add(documentLine);
            }

            // Fill line numbers.
            if (EpbBeansUtility.hasField(documentLineItemEntityClass, "lineNo")) {
                // Unlike the transfer branches, a line class with neither lineNo nor itemNo gets
                // no numbering at all.
                EpbApplicationUtility.fillAndGetDocumentLineNo(documentLines);
            } else if (EpbBeansUtility.hasField(documentLineItemEntityClass, "itemNo")) {
                EpbApplicationUtility.fillAndGetDocumentItemNo(documentLines);
            }

            // Database work - remove existing lines.
            if (!EpbApplicationUtility.removeEntityBeanWithRecKey(documentLineItemEntityInstanceList)) {
                return false;
            }

            // Database work - persist element-to-add.
            if (!EpbApplicationUtility.persistEntityBeanWithRecKey(documentLines)) {
                return false;
            }

            // Re-rolling reloads the cascading modules from the rewritten table; the flag is set
            // afterwards because the roll clears it.
            rollStateMachine(currentState);
            setDocumentModified(true);
            return true;
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Works like the PKL transfer, but it also passes the sales and purchase header and item
     * classes, so the called application can link a document to both sides. The returned
     * line-to-sub-line mapping replaces all existing lines and sub-lines. New lines get the same
     * defaults as general input except for the stock-taking case.
     */
    public boolean doBackToBack() {
        try {
            // Eight hook values are gathered, and all of them must be overridden for back-to-back
            // input to run.
            GeneralInputType generalInputType = getFactualGeneralInputType();
            Class documentLineItemEntityClass = getFactualDocumentLineItemEntityClass();
            Class documentSubLineItemEntityClass = getFactualDocumentSubLineItemEntityClass();
            Class salesHeaderEntityClass = getFactualSalesHeaderEntityClass();
            Class salesItemEntityClass = getFactualSalesItemEntityClass();
            Class purchaseHeaderEntityClass = getFactualPurchaseHeaderEntityClass();
            Class purchaseItemEntityClass = getFactualPurchaseItemEntityClass();
            Map<Object, List<Object>> existingMapping= getFactualExistingMapping();
            List lineItemEntityInstanceList = getFactualDocumentLineItemEntityInstanceList();
            List subLineItemEntityInstanceList = getFactualDocumentSubLineItemEntityInstanceList();
            
            // The pairs are joined with a non-short-circuit or, so the guard fires if either class
            // of the sales pair or either class of the purchase pair is null.
            if (generalInputType == null
            ||  documentLineItemEntityClass == null
            ||  documentSubLineItemEntityClass == null
            || (salesHeaderEntityClass == null | purchaseHeaderEntityClass == null)
            || (salesItemEntityClass == null | purchaseItemEntityClass == null)
            ||  existingMapping == null
            ||  lineItemEntityInstanceList == null
            ||  subLineItemEntityInstanceList == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_14", "Developer note: Function not implemented", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // Process ends with problem.
                return false;
            }

            // As with general input, new lines need the header's server key, so the header must be
            // saved first.
            BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");
            if (recKey == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_15", "Please save the document first", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // Document is not at all saved on entity level, so lines
                // cannot be added.
                return false;
            }

            // In view mode a plain message is shown and nothing is called.
            if (currentState == State.VIEWING) {
                EpbSimpleMessenger.showSimpleMessage("TODO");
                return false;
            }

            // Unlike general input, no INPUT_TYPE or existing line list is passed; the mapping is
            // the only existing data the application sees.
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
            parameters.put("ITEM_ENTITY_CLASS", documentLineItemEntityClass);
            parameters.put("SUB_ITEM_ENTITY_CLASS", documentSubLineItemEntityClass);
            parameters.put("SALES_HEADER_ENTITY_CLASS", salesHeaderEntityClass);
            parameters.put("SALES_ITEM_ENTITY_CLASS", salesItemEntityClass);
            parameters.put("PURCHASE_HEADER_ENTITY_CLASS", purchaseHeaderEntityClass);
            parameters.put("PURCHASE_ITEM_ENTITY_CLASS", purchaseItemEntityClass);
            parameters.put("EXISTING_MAPPING", existingMapping);
            
            // Defaults to "GINPUTB"; subclasses may point to another application.
            String appCode = getFactualBackToBackAppCode();
            EpbApplication ginputSeriesApplication = EpbApplicationUtility.callEpbApplication(
                    appCode,
                    parameters,
                    false,
                    false,
                    applicationHomeVariable);
            if (ginputSeriesApplication == null) {
                return false;
            }

            Map<String, Object> outputs = ginputSeriesApplication.getOutputs();
            // The output must be a mapping from line objects to their sub-line lists; without it
            // nothing is removed.
            Map<Object, List<Object>> mapping = (Map<Object, List<Object>>) outputs.get("MAPPING");
            if (mapping == null) {
                return false;
            }

            List documentLines = new ArrayList();
            List documentSubLines = new ArrayList();
            int counter = 0;
            for (Object line : mapping.keySet()) {
                Object documentLine;
                // The same rule as in the transfer branches: objects that already carry a
                // mainRecKey are reused without changes.
                if (EpbBeansUtility.hasField(line.getClass(), "mainRecKey") && EpbBeansUtility.parse(line, "mainRecKey") != null) {
                    documentLine = line;
                } else {
                    documentLine = documentLineItemEntityClass.newInstance();
                    EpbBeansUtility.tryToCopyContent(line, documentLine);
                    EpbBeansUtility.inject(documentLine, "recKey", new BigDecimal((System.currentTimeMillis() + counter++) * -1L));
                    EpbBeansUtility.inject(documentLine, "masRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                    EpbBeansUtility.inject(documentLine, "mainRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                    // Fill in supplied information as many as possible.
                    String locId = (String) EpbBeansUtility.parse(componentBindingSource, "locId", false);
                    locId = locId == null ? applicationHomeVariable.getHomeLocId() : locId;
                    String orgId = (String) EpbBeansUtility.parse(componentBindingSource, "orgId", false);
                    orgId = orgId == null ? applicationHomeVariable.getHomeOrgId() : orgId;
                    // Unlike general input, the header's storeId is not consulted here; the store
                    // comes from the stock item or from the location.
                    if (EpbBeansUtility.parse(documentLine, "storeId", false) == null) {
                        String stkId = (String) EpbBeansUtility.parse(documentLine, "stkId", false);
                        String storeId;
                        if (stkId == null) {
                            storeId = EpbCommonQueryUtility.getDefaultStoreId(locId);
                        } else {
                            storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkId);
                        }
                        EpbBeansUtility.inject(documentLine, "storeId", storeId, false);
                    }

                    // The same null-only purchase defaults as in general input.
                    if (EpbBeansUtility.parse(documentLine, "purCurrId", false) == null) {
                        EpbBeansUtility.inject(documentLine, "purCurrId", EpbCommonQueryUtility.getHomeCurrId(orgId), false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "purCurrRate", false) == null) {
                        EpbBeansUtility.inject(documentLine, "purCurrRate", new BigDecimal("1"), false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "purUomQty", false) == null) {
                        EpbBeansUtility.inject(documentLine, "purUomQty", new BigDecimal("1"), false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "purUomRatio", false) == null) {
                        EpbBeansUtility.inject(documentLine, "purUomRatio", new BigDecimal("1"), false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "purPrice", false) == null) {
                        EpbBeansUtility.inject(documentLine, "purPrice", new BigDecimal("0"), false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "purNetPrice", false) == null) {
                        EpbBeansUtility.inject(documentLine, "purNetPrice", new BigDecimal("0"), false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "purDiscChr", false) == null) {
                        EpbBeansUtility.inject(documentLine, "purDiscChr", "0%", false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "purDiscNum", false) == null) {
                        EpbBeansUtility.inject(documentLine, "purDiscNum", new BigDecimal("0"), false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "purStkQty", false) == null) {
                        EpbBeansUtility.inject(documentLine, "purStkQty", new BigDecimal("1"), false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "unitWeight", false) == null) {
                        EpbBeansUtility.inject(documentLine, "unitWeight", new BigDecimal("0"), false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "unitWeightUom", false) == null) {
                        EpbBeansUtility.inject(documentLine, "unitWeightUom", "Kg", false);
                    }

                    if (EpbBeansUtility.parse(documentLine, "volumn", false) == null) {
                        EpbBeansUtility.inject(documentLine, "volumn", new BigDecimal("0"), false);
                    }

                    // The sales and purchase reference codes are filled as in general input. The
                    // purchase branch here leaves homecurrFlg and taxonlyFlg as copied.
                    if (GeneralInputType.SALES == generalInputType) {
                        // refStkId
                        String custId = (String) EpbBeansUtility.parse(componentBindingSource, "custId", false);
                        String stkId = (String) EpbBeansUtility.parse(documentLine, "stkId", false);
                        List<StkmasCust> stkmasCusts = EpbApplicationUtility.getEntityBeanResultList(StkmasCust.class,
                                "SELECT * FROM STKMAS_CUST WHERE STK_ID = ? AND ORG_ID= ? AND CUST_ID = ? ORDER BY REC_KEY DESC",
                                Arrays.asList(new Object[]{stkId, orgId, custId}));
                        if (stkmasCusts != null && !stkmasCusts.isEmpty()) {
                            StkmasCust stkmasCust = stkmasCusts.get(0);
                            EpbBeansUtility.inject(documentLine, "refStkId", stkmasCust.getStkIdCust(), false);
                        }
                    } else if (GeneralInputType.PURCHASE == generalInputType) {
                        // refStkId
                        String suppId = (String) EpbBeansUtility.parse(componentBindingSource, "suppId", false);
                        String stkId = (String) EpbBeansUtility.parse(documentLine, "stkId", false);
                        List<StkmasSupp> stkmasSupps = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                                "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY SORT_NUM",
                                Arrays.asList(new Object[]{stkId, orgId, suppId}));
                        if (stkmasSupps != null && !stkmasSupps.isEmpty()) {
                            StkmasSupp stkmasSupp = stkmasSupps.get(0);
                            EpbBeansUtility.inject(documentLine, "refStkId", stkmasSupp.getStkIdSupp(), false);
                        }
                    }

                    // The single-supplier purchase fill for these two app codes mirrors general
                    // input, including the price lookup on docDate or today.
                    if (applicationHomeVariable.getHomeAppCode().equals("QUOTN") || applicationHomeVariable.getHomeAppCode().equals("SON")) {
                        String stkId = (String) EpbBeansUtility.parse(documentLine, "stkId", false);
                        List<StkmasSupp> stkmasSupps = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                                "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? ORDER BY REC_KEY DESC",
                                Arrays.asList(new Object[]{stkId, orgId}));
                        if (stkmasSupps != null && stkmasSupps.size() == 1) {
                            StkmasSupp stkmasSupp = stkmasSupps.get(0);
                            EpbBeansUtility.inject(documentLine, "purAccId", stkmasSupp.getSuppId());
                            EpbBeansUtility.inject(documentLine, "purCurrId", stkmasSupp.getCurrId());
                            BigDecimal purCurrRate = EpbCommonQueryUtility.getCurrRate(orgId, stkmasSupp.getCurrId(), new Date());
                            EpbBeansUtility.inject(documentLine, "purCurrRate", purCurrRate);
                            BigDecimal uomQty = (BigDecimal) EpbBeansUtility.parse(documentLine, "uomQty");
                            EpbBeansUtility.inject(documentLine, "purUomQty", uomQty);
                            BigDecimal stkQty = (BigDecimal) EpbBeansUtility.parse(documentLine, "stkQty");
                            EpbBeansUtility.inject(documentLine, "purStkQty", stkQty);
                            String uom = (String) EpbBeansUtility.parse(documentLine, "uom");
                            EpbBeansUtility.inject(documentLine, "purUom", uom);
                            String uomId = (String) EpbBeansUtility.parse(documentLine, "uomId");
                            EpbBeansUtility.inject(documentLine, "purUomId", uomId);
                            BigDecimal uomRatio = (BigDecimal) EpbBeansUtility.parse(documentLine, "uomRatio");
                            EpbBeansUtility.inject(documentLine, "purUomRatio", uomRatio);

                            Date docDate = (Date) EpbBeansUtility.parse(componentBindingSource, "docDate");
                            PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, stkmasSupps.get(0).getSuppId(), docDate == null ? new Date() : docDate, stkmasSupps.get(0).getCurrId(), "S", stkId, uomQty, uomRatio, stkQty);
                            EpbBeansUtility.inject(documentLine, "purDiscChr", purchasePriceBean.getDiscChar());
                            EpbBeansUtility.inject(documentLine, "purDiscNum", purchasePriceBean.getDiscNum());
                            EpbBeansUtility.inject(documentLine, "purPrice", purchasePriceBean.getListPrice());
                            EpbBeansUtility.inject(documentLine, "purNetPrice", purchasePriceBean.getNetPrice());
                        }
                    }
                }
                
                documentLines.add(documentLine);
                
                // The counter keeps running across lines and sub-lines, so every temporary key in
                // one call gets a different offset.
                List<Object> sublines = mapping.get(line);
                if (sublines != null) {
                    for (Object subline : sublines) {
                        Object documentSubLine;
                        if (EpbBeansUtility.hasField(subline, "mainRecKey") && EpbBeansUtility.parse(subline, "mainRecKey") != null) {
                            documentSubLine = subline;
                        } else {
                            documentSubLine = documentSubLineItemEntityClass.newInstance();
                            EpbBeansUtility.tryToCopyContent(subline, documentSubLine);
                            EpbBeansUtility.inject(documentSubLine, "recKey", new BigDecimal((System.currentTimeMillis() + counter++) * -1L));
                            // Sub-lines hang off their parent line's key and the header's key, as
                            // in the PKL branch.
                            EpbBeansUtility.inject(documentSubLine, "masRecKey", new BigInteger(EpbBeansUtility.parseRecKey(documentLine)));
                            EpbBeansUtility.inject(documentSubLine, "mainRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                        }
                        documentSubLines.add(documentSubLine);
                    }
                }                
            }

            // Fill line numbers.
            if (EpbBeansUtility.hasField(documentLineItemEntityClass, "lineNo")) {
                EpbApplicationUtility.fillAndGetDocumentLineNo(documentLines);
            } else {
                EpbApplicationUtility.fillAndGetDocumentItemNo(documentLines);
            }

            // Database work - remove existing lines.
            List entitiesToRemove = new ArrayList();
            // Both the existing lines and all their sub-lines are removed before the new mapping
            // is persisted.
            entitiesToRemove.addAll(existingMapping.keySet());
            for (List list : existingMapping.values()) {
                entitiesToRemove.addAll(list);
            }
            if (!EpbApplicationUtility.removeEntityBeanWithRecKey(entitiesToRemove)) {
                return false;
            }

            // Database work - persist element-to-add.
            List entitiesToPersist = new ArrayList();
            // Parents go into the list ahead of children, as in the PKL branch.
            entitiesToPersist.addAll(documentLines);
            entitiesToPersist.addAll(documentSubLines);
            if (!EpbApplicationUtility.persistEntityBeanWithRecKey(entitiesToPersist)) {
                return false;
            }

            // The flag is set after the roll, which clears it, so the new lines show as unsaved
            // for later prompts.
            rollStateMachine(currentState);
            setDocumentModified(true);
            return true;
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Reloads the header in view mode only: in edit mode the user's unsaved values would be
     * overwritten. A record without a key has nothing on the server to compare with, so both cases
     * return true with no change.
     */
    public boolean doRefresh() {
        try {
            // Editing and a null state both count as "not viewing" here.
            if (!State.VIEWING.equals(currentState)) {
                // No change for document in other mode but view.
                return true;
            }
            BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");
            if (recKey == null) {
                // No change for document without record key.
                return true;
            }
            // checkAndSynch re-pulls details only when the server's timestamp differs from the
            // local one, and always reloads the header.
            boolean synched = checkAndSynch(recKey.toString());
            if (!synched) {
                return false;
            }
            rollStateMachine(currentState);
            return true;
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Adds cart entries as new lines, unlike general input, which replaces lines. Each cart row
     * becomes a line with a temporary key, store, purchase defaults, HS code, exchange rate and
     * sales or purchase reference data. The new lines are appended to the subclass's line list,
     * renumbered together with the existing ones, and persisted. Existing lines are neither
     * removed nor rewritten.
     */
    public boolean doCart() {
        try {
            Class documentLineItemEntityClass = getFactualDocumentLineItemEntityClass();
            List documentLineItemEntityInstanceList = getFactualDocumentLineItemEntityInstanceList();
            GeneralInputType generalInputType = getFactualGeneralInputType();
            // The same three hooks as general input must be overridden for the cart to run.
            if (documentLineItemEntityClass == null
                    || documentLineItemEntityInstanceList == null
                    || generalInputType == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_16", "Developer note: Function not implemented", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // Process ends with problem.
                return false;
            }

            BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");
            if (recKey == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_17", "Please save the document first", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // Document is not at all saved on entity level, so lines
                // cannot be added.
                return false;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
            parameters.put("ITEM_ENTITY_CLASS", documentLineItemEntityClass);
            parameters.put("INPUT_TYPE", generalInputType.toString());
            parameters.put("LINE_LIST", documentLineItemEntityInstanceList);
            // The cart is told whether the document is being edited, so it can open read-only in
            // view mode.
            parameters.put("EDITING_STATE", State.EDITING.equals(currentState));
            EpbApplication cart = EpbApplicationUtility.callEpbApplication(
                    "CART",
                    parameters,
                    false,
                    false,
                    applicationHomeVariable);
            // The returned application is used without a null check, so a failed call ends in the
            // exception handler.
            Map<String, Object> outputs = cart.getOutputs();
            List<EpCart> epCartList = (List) outputs.get("EP_CART_LIST");
            // An empty or missing cart list adds nothing and returns false.
            if (epCartList == null || epCartList.isEmpty()) {
                return false;
            }

            List documentLinesToAdd = new ArrayList();
            int counter = 0;
            for (EpCart epCart : epCartList) {
                // Every cart entry becomes a new line; cart rows are never reused as stored
                // entities.
                Object documentLine = documentLineItemEntityClass.newInstance();
                EpbBeansUtility.tryToCopyContent(epCart, documentLine);
                // The counter offsets keep keys unique when several cart rows are handled within
                // the same millisecond.
                EpbBeansUtility.inject(documentLine, "recKey", new BigDecimal((System.currentTimeMillis() + counter++) * -1L));
                EpbBeansUtility.inject(documentLine, "masRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                EpbBeansUtility.inject(documentLine, "mainRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                // Fill in supplied information as many as possible.
                String locId = (String) EpbBeansUtility.parse(componentBindingSource, "locId", false);
                locId = locId == null ? applicationHomeVariable.getHomeLocId() : locId;
                String orgId = (String) EpbBeansUtility.parse(componentBindingSource, "orgId", false);
                orgId = orgId == null ? applicationHomeVariable.getHomeOrgId() : orgId;
                String appCode = applicationHomeVariable.getHomeAppCode();
                // Warehouse-in and warehouse-out app codes get no default store; any store copied
                // from the cart row stays as it is.
                if ("INVINR".equals(appCode) || "INVINRN".equals(appCode)
                        || "INVIN".equals(appCode) || "INVINN".equals(appCode)
                        || "INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode)
                        || "INVOUT".equals(appCode) || "INVOUTN".equals(appCode)) {
                    // Do nothing.
                } else {
                    String stkId = (String) EpbBeansUtility.parse(documentLine, "stkId", false);
                    String storeId;
                    if (stkId == null) {
                        storeId = EpbCommonQueryUtility.getDefaultStoreId(locId);
                    } else {
                        storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkId);
                    }
                    EpbBeansUtility.inject(documentLine, "storeId", storeId, false);
                }
                // These purchase defaults are injected without the null checks used in general
                // input.
                EpbBeansUtility.inject(documentLine, "purCurrId", EpbCommonQueryUtility.getHomeCurrId(orgId), false);
                EpbBeansUtility.inject(documentLine, "purCurrRate", new BigDecimal("1"), false);
                EpbBeansUtility.inject(documentLine, "purUomQty", new BigDecimal("1"), false);
                EpbBeansUtility.inject(documentLine, "purUomRatio", new BigDecimal("1"), false);
                EpbBeansUtility.inject(documentLine, "purPrice", new BigDecimal("0"), false);
                EpbBeansUtility.inject(documentLine, "purNetPrice", new BigDecimal("0"), false);
                EpbBeansUtility.inject(documentLine, "purDiscChr", "0%", false);
                EpbBeansUtility.inject(documentLine, "purDiscNum", new BigDecimal("0"), false);
                EpbBeansUtility.inject(documentLine, "purStkQty", new BigDecimal("1"), false);
                EpbBeansUtility.inject(documentLine, "unitWeight", new BigDecimal("0"), false);
                EpbBeansUtility.inject(documentLine, "unitWeightUom", "Kg", false);
                EpbBeansUtility.inject(documentLine, "volumn", new BigDecimal("0"), false);
                // The exchange rate is looked up for today only when the line class has a currRate
                // field and a non-empty currId.
                if (EpbBeansUtility.hasField(documentLine, "currRate")) {
                    String currId = (String) EpbBeansUtility.parse(documentLine, "currId");
                    if (currId != null && currId.length() != 0) {
                        BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, new Date());
                        EpbBeansUtility.inject(documentLine, "currRate", currRate);
                    }
                }
                // The stock master matches an item stored with no organisation, with the home
                // organisation, or with the home organisation's master organisation, and it is
                // read once for both the HS code and the purchase flags.
                String stkId = (String) EpbBeansUtility.parse(documentLine, "stkId", false);
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                        "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                        Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));
                    if(stkmas != null){
                        EpbBeansUtility.inject(documentLine, "hsId", stkmas.getHsId(), false);
                    }    
                // For sales, refStkId first comes from the customer's stock code. It is
                // overwritten by the supplier's code further down when the line class has a suppId
                // field and a supplier is found.
                if (GeneralInputType.SALES == generalInputType) {
                    // refStkId
                    String custId = (String) EpbBeansUtility.parse(componentBindingSource, "custId", false);
                    List<StkmasCust> stkmasCusts = EpbApplicationUtility.getEntityBeanResultList(StkmasCust.class,
                            "SELECT * FROM STKMAS_CUST WHERE STK_ID = ? AND ORG_ID = ? AND CUST_ID = ? ORDER BY REC_KEY DESC",
                            Arrays.asList(new Object[]{stkId, orgId, custId}));
                    if (stkmasCusts != null && !stkmasCusts.isEmpty()) {
                        StkmasCust stkmasCust = stkmasCusts.get(0);
                        EpbBeansUtility.inject(documentLine, "refStkId", stkmasCust.getStkIdCust(), false);
                    }
                    //Get customer name
                    if (EpbBeansUtility.hasField(documentLine, "custName")) {
                        // The customer is looked up in the header's organisation, with the home
                        // organisation as fallback.
                        Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,"SELECT * FROM CUSTOMER WHERE ORG_ID = ? AND CUST_ID = ? ",Arrays.asList(new Object[]{orgId, custId}));
                        if (customer != null) {
                            EpbBeansUtility.inject(documentLine, "custName", customer.getName());
                        }
                    }
                    //Get supplier name
                    if (EpbBeansUtility.hasField(documentLine, "suppId")) {
                        // The first supplier by SORT_NUM provides suppId and the price fields. Its
                        // net price fills both netPrice and listPrice.
                        if (stkId != null && stkId.length() != 0){
                            //Get supplier ID
                            List<StkmasSupp> stkmasSupps = EpbApplicationUtility.getEntityBeanResultList(
                                    StkmasSupp.class,
                                    "SELECT * FROM STKMAS_SUPP WHERE ORG_ID = ? AND STK_ID = ? ORDER BY SORT_NUM ",
                                    Arrays.asList(new Object[]{orgId, stkId}));
                            if (stkmasSupps != null && !stkmasSupps.isEmpty()) {
                                EpbBeansUtility.inject(documentLine, "suppId", stkmasSupps.get(0).getSuppId());
                                EpbBeansUtility.inject(documentLine, "netPrice", stkmasSupps.get(0).getNetPrice());
                                EpbBeansUtility.inject(documentLine, "listPrice", stkmasSupps.get(0).getNetPrice());
                                //Get supplier name
                                String suppId = stkmasSupps.get(0).getSuppId();
                                // A second query with the chosen supplier id fetches that
                                // supplier's stock code for refStkId.
                                stkmasSupps = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                                        "SELECT * FROM STKMAS_SUPP WHERE ORG_ID = ? AND STK_ID = ? AND SUPP_ID = ? ORDER BY SORT_NUM", Arrays.asList(new Object[]{orgId, stkId, suppId})
                                );
                                if (stkmasSupps != null && !stkmasSupps.isEmpty()) {
                                    StkmasSupp stkmasSupp = stkmasSupps.get(0);
                                    EpbBeansUtility.inject(documentLine, "refStkId", stkmasSupp.getStkIdSupp(), false);
                                }
                                if (EpbBeansUtility.hasField(documentLine, "suppName")) {
                                    Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,"SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ? ",Arrays.asList(new Object[]{orgId, suppId}));
                                    if (supplier != null) {
                                        EpbBeansUtility.inject(documentLine, "suppName", supplier.getName());
                                    }
                                }
                            }
                        }
                    }
                    
                    
                } else if (GeneralInputType.PURCHASE == generalInputType) {
                    // refStkId
                    String suppId = (String) EpbBeansUtility.parse(componentBindingSource, "suppId", false);
                    // For purchase, the header supplier's stock code is taken from the row with
                    // the highest REC_KEY.
                    List<StkmasSupp> stkmasSupps = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                            "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY REC_KEY DESC",
                            Arrays.asList(new Object[]{stkId, orgId, suppId}));
                    if (stkmasSupps != null && !stkmasSupps.isEmpty()) {
                        StkmasSupp stkmasCust = stkmasSupps.get(0);
                        EpbBeansUtility.inject(documentLine, "refStkId", stkmasCust.getStkIdSupp(), false);
                    }
                    // Without a stock master row both flags default to 'N'. With one, the item's
                    // own flags are used, and a null or empty flag falls back to 'N'.
                    if(stkmas == null){
                        if (EpbBeansUtility.parse(documentLine, "homecurrFlg", false) == null) {
                            EpbBeansUtility.inject(documentLine, "homecurrFlg", new Character('N'), false);
                        }
                        if (EpbBeansUtility.parse(documentLine, "taxonlyFlg", false) == null) {
                            EpbBeansUtility.inject(documentLine, "taxonlyFlg", new Character('N'), false);
                        }
                    }else{
                        if (EpbBeansUtility.parse(documentLine, "homecurrFlg", false) == null) {
                            // This runs only while the line's flag is still null, so a flag copied
                            // from the cart wins.
                            Character homecurrFlg = (stkmas.getHomecurrFlg() == null || "".equals(stkmas.getHomecurrFlg().toString())) ? new Character('N') : stkmas.getHomecurrFlg();
                            EpbBeansUtility.inject(documentLine, "homecurrFlg", homecurrFlg, false);
                        }
                        if (EpbBeansUtility.parse(documentLine, "taxonlyFlg", false) == null) {
                            Character taxonlyFlg = (stkmas.getTaxonlyFlg() == null || "".equals(stkmas.getTaxonlyFlg().toString())) ? new Character('N') : stkmas.getTaxonlyFlg();
                            EpbBeansUtility.inject(documentLine, "taxonlyFlg", taxonlyFlg, false);
                        }
                    }

                    // For purchase return and its normal version, the business needs the system to translate parent supplier ID into child supplier ID automatically.
                    if ("PRNN".equals(appCode)) {
                        // For this app code the supplier id comes from the cart row. If no
                        // matching supplier exists in the home organisation, or the id is empty,
                        // both suppId and suppName are cleared.
                        String custsuppId = epCart.getCustsuppId();
                        if (custsuppId != null && !"".equals(custsuppId)) {
                            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(
                                    Supplier.class,
                                    "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ",
                                    Arrays.asList(new Object[]{custsuppId, applicationHomeVariable.getHomeOrgId()}));
                            // If inputted parent supplier does not exist any child supplier, then null it.
                            if (supplier == null) {
                                // A missing supplier record clears both fields rather than leaving
                                // a supplier id that cannot be resolved.
                                EpbBeansUtility.inject(documentLine, "suppName", null, false);
                                EpbBeansUtility.inject(documentLine, "suppId", null, false);
                            } else {
                                EpbBeansUtility.inject(documentLine, "suppId", custsuppId, false);
                                EpbBeansUtility.inject(documentLine, "suppName", supplier.getName(), false);
                            }
                        } else {
                            // An empty or null cart supplier id also clears the supplier fields.
                            EpbBeansUtility.inject(documentLine, "suppName", null, false);
                            EpbBeansUtility.inject(documentLine, "suppId", null, false);
                        }
                    }
                } else if (applicationHomeVariable.getHomeAppCode().equals("INVTAKEN")) {
                    // Stock-take handling here runs only when the input type is neither sales nor
                    // purchase, because it shares the else chain with them; quantities move into
                    // the act fields as in general input.
                    BigDecimal uomQty = EpbBeansUtility.parse(documentLine, "uomQty", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(documentLine, "uomQty", false);
                    BigDecimal stkQty = EpbBeansUtility.parse(documentLine, "stkQty", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(documentLine, "stkQty", false);
                    EpbBeansUtility.inject(documentLine, "uomQty", BigDecimal.ZERO, false);
                    EpbBeansUtility.inject(documentLine, "stkQty", BigDecimal.ZERO, false);
                    EpbBeansUtility.inject(documentLine, "actUomQty", uomQty, false);
                    EpbBeansUtility.inject(documentLine, "actStkQty", stkQty, false);
                }

                // Lines are collected first, so the list handed back by the hook is only extended
                // after all cart rows were converted.
                documentLinesToAdd.add(documentLine);
            }

            // Perform line number checking before insertion without database access, no matter what editing state.
            documentLineItemEntityInstanceList.addAll(documentLinesToAdd);
            if (EpbBeansUtility.hasField(documentLineItemEntityClass, "lineNo")) {
                // The subclass's line list is changed in place, so the hook must return a
                // modifiable list. Numbering runs over the existing and new lines together.
                EpbApplicationUtility.fillAndGetDocumentLineNo(documentLineItemEntityInstanceList);
            } else {
                EpbApplicationUtility.fillAndGetDocumentItemNo(documentLineItemEntityInstanceList);
            }

            // Persist the added lines.
            EpbApplicationUtility.persistEntityBeanWithRecKey(documentLinesToAdd);

            // Roll first, then mark modified, because the roll clears the flags.
            rollStateMachine(currentState);
            setDocumentModified(true);
            return true;
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    // Feature implementations.
    public boolean checkAndSynch(String recKeyString) {
        // Compares the header row's TIME_STAMP on the server with the local copy. A difference or
        // a missing value triggers a full header-and-details resync; equal stamps only reload the
        // header from the local store into the bound entity. Returns false when the server row,
        // the shared connection or the resync is missing, or on any exception.
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            // A null table name becomes an empty string, which leaves no table in the SQL; the
            // query then fails into the handler.
            String tableName = EpbBeansUtility.parseTableAnnotation(componentBindingSource);
            String smoothedTableName = (tableName == null ? "" : tableName.trim().toUpperCase());
            // The same SQL text is sent to the server and to the local database, so both stamps
            // come from the same table and key.
            String sql = "SELECT TIME_STAMP FROM " + smoothedTableName + " "
                    + "WHERE REC_KEY = " + recKeyString;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            if (rowSets == null || rowSets.size() == 0) {
                return false;
            }
            RowSet rowSet = rowSets.get(0);
            // No server row means the record is unknown there, so nothing local is touched.
            if (rowSet == null || !rowSet.next()) {
                return false;
            }

            String remoteTimeStamp = rowSet.getString("TIME_STAMP");

            // The shared connection belongs to the engine and is not closed here; only the
            // statement and result set are.
            Connection sharedConnection = Engine.getSharedConnection();
            if (sharedConnection == null) {
                return false;
            }
            statement = sharedConnection.createStatement();

            String localTimeStamp;
            // A missing local row gives a null stamp, which forces the full resync below.
            resultSet = statement.executeQuery(sql);
            if (resultSet != null && resultSet.next()) {
                localTimeStamp = resultSet.getString("TIME_STAMP");
            } else {
                localTimeStamp = null;
            }

            // For example, remote "T2" against local "T1" pulls everything, while "T1" against
            // "T1" only copies the stored header into the UI.
            if (remoteTimeStamp == null || localTimeStamp == null || !remoteTimeStamp.equals(localTimeStamp)) {
                // Synchronize header record along with detail records.
                boolean synched = synchAll(recKeyString);
                return synched;
            } else {
                // Synchronize header record only.
                Object entity = EpbApplicationUtility.findEntityBeanWithRecKey(componentBindingSource.getClass(), new BigDecimal(recKeyString));
                // The local store is the source here because the equal stamps show it already
                // matches the server.
                EpbBeansUtility.copyContent(entity, componentBindingSource);
                return true;
            }
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        } finally {
            // Close errors are only printed, so they can never replace the method's result.
            try {
                if (resultSet != null) {
                    resultSet.close();
                }
                if (statement != null) {
                    statement.close();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

    }

    /**
     * Creates the server record and checks it out in one call, using the header's document date,
     * document type, interval, organisation, location and the header's upload data. On success the
     * server's key, timestamp, create and update stamps and document number are put into the bound
     * entity, which is persisted locally and then refreshed from the server header. The current
     * state is kept.
     */
    public boolean createDocument() {
        try {
            // docDate is formatted as yyyy-MM-dd; a null date cannot be formatted and ends in the
            // handler.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGenerateMasterHeaderCheckOut(
                    applicationHomeVariable.getHomeCharset(),
                    EpbSharedObjects.getSiteNum(),
                    applicationHomeVariable.getHomeUserId(),
                    new SimpleDateFormat("yyyy-MM-dd").format((Object) EpbBeansUtility.parse(componentBindingSource, "docDate")),
                    getDocType(),
                    applicationHomeVariable.getHomeAppCode(),
                    getInterval(),
                    applicationHomeVariable.getHomeOrgId(),
                    applicationHomeVariable.getHomeLocId(),
                    UploadDataFormatter.format(componentBindingSource));

            // Condition handled: Web service is not operatable.
            if (returnValueManager == null) {
                // Without a reply nothing is stored locally, so the header keeps its null key and
                // the next save tries creation again.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_18", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // The method is exited with problem.
                return false;
            }

            // Condition handled: Web service fails to initiate document
            // generation procedure.
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                // Document cannot be generated; the mode is left unchanged so
                // that user can decide what to do next.
                return false;
            }

            // Condition handled: Web service responds with a positive signal.
            EpbBeansUtility.injectRecKey(componentBindingSource, returnValueManager.getRecKey());
            // The server timestamp must be stored, because later checkout, update and checkin
            // calls send it back.
            EpbBeansUtility.injectTimeStamp(componentBindingSource, returnValueManager.getTimestamp());
            // The creator and the last updater are both the home user, and the creation time from
            // the reply serves as both timestamps.
            EpbBeansUtility.injectCreateUserId(componentBindingSource, applicationHomeVariable.getHomeUserId());
            EpbBeansUtility.injectCreateDate(componentBindingSource, ReturnValueManagerFormatter.getCreateDate(returnValueManager));
            EpbBeansUtility.injectLastupdateUserId(componentBindingSource, applicationHomeVariable.getHomeUserId());
            EpbBeansUtility.injectLastupdate(componentBindingSource, ReturnValueManagerFormatter.getCreateDate(returnValueManager));
            // docId takes the document number generated on the server.
            EpbBeansUtility.inject(componentBindingSource, "docId", returnValueManager.getMasNo());
            // The header is inserted locally with the server key before synchHeader, which then
            // merges the server's full row over it.
            if (!EpbApplicationUtility.persistEntityBeanWithRecKey(Arrays.asList(componentBindingSource))) {
                return false;
            }
            // A failed header sync is only reported; the document already exists on the server, so
            // true is still returned.
            boolean result = synchHeader(returnValueManager.getRecKey());
            if (!result) {
                EpbSimpleMessenger.showSimpleMessage("Synch failed");
            }
            // Re-rolling keeps the mode but reloads the cascading modules against the new key and
            // clears the modified flags.
            rollStateMachine(currentState);

            // The method is exited gracefully.
            return true;
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * First swaps temporary line keys for server keys, then uploads header and detail tree with
     * the stored timestamp. On success it stores the new timestamp and updater, merges the header
     * locally, and re-pulls header and all details. A failed resync is only reported.
     */
    public boolean updateDocument() {
        try {
            // The upload must carry real keys, so lines created with temporary negative keys get
            // server keys first.
            if (!replenishRecKey()) {
                return false;
            }
            Map<String, Object> columnToValueMapping = EpbBeansUtility.toColumnToValueMapping(componentBindingSource);
            // The tree is built from the header's column values and the top-level cascading
            // modules, so details are sent together with the header.
            List<TreeUploadData> treeUploadDatas = EpbApplicationUtility.assembleTreeUploadData(componentBindingSource, topmostOnlineCascadingModules, columnToValueMapping);

            // The stored timeStamp goes with the update; it must be the one from the last create,
            // update or sync.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeUpdateMasterDetailCheckOut(
                    applicationHomeVariable.getHomeCharset(),
                    EpbSharedObjects.getSiteNum(),
                    applicationHomeVariable.getHomeUserId(),
                    EpbBeansUtility.parseRecKey(componentBindingSource),
                    (String) EpbBeansUtility.parse(componentBindingSource, "timeStamp"),
                    EpbBeansUtility.parseTableAnnotation(componentBindingSource),
                    treeUploadDatas);

            // Condition handled: Web service is not operatable.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_19", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // The method is exited with problem.
                return false;
            }

            // Condition handled: Web service fails to initiate update
            // procedure.
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                // Document cannot be updated; the mode is left unchanged so
                // that user can decide what to do next.
                return false;
            }

            // Condition handled: Web service responds with a positive signal.
            EpbBeansUtility.injectTimeStamp(componentBindingSource, returnValueManager.getTimestamp());
            // Only the update fields change here; the create stamps from createDocument stay.
            EpbBeansUtility.injectLastupdateUserId(componentBindingSource, applicationHomeVariable.getHomeUserId());
            EpbBeansUtility.injectLastupdate(componentBindingSource, ReturnValueManagerFormatter.getLastupdate(returnValueManager));

            // Merge rather than persist, since the header row already exists locally.
            if (!EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(componentBindingSource))) {
                return false;
            }
            // A full resync replaces the local detail tables with the server rows written by the
            // update.
            boolean result = synchAll(returnValueManager.getRecKey());
            if (!result) {
                EpbSimpleMessenger.showSimpleMessage("Synch failed");
            }
            rollStateMachine(currentState);

            // The method is exited gracefully.
            return true;
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Releases the server checkout for the bound header. A record without a key was never checked
     * out, so true is returned without a call. Service problems are shown and give false.
     * Exceptions are not caught here and reach the caller's handler.
     */
    public boolean checkin() {
        if (EpbBeansUtility.parseRecKey(componentBindingSource) == null) {
            // Without record in database, there is nothing to check in.
            return true;
        }
        // The checkin sends the same table name, key and timestamp as the checkout, so the
        // timestamp must be current.
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckIn(
                applicationHomeVariable.getHomeCharset(),
                EpbSharedObjects.getSiteNum(),
                applicationHomeVariable.getHomeUserId(),
                EpbBeansUtility.parseTableAnnotation(componentBindingSource),
                EpbBeansUtility.parseRecKey(componentBindingSource),
                EpbBeansUtility.parseTimeStamp(componentBindingSource));
        // Condition handled: Web service is not operatable.
        if (returnValueManager == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_20", "Error talking to web service", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            // The method is exited with problem.
            return false;
        }
        // Condition handled: Web service fails to initiate checking in
        // procedure.
        if (!returnValueManager.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            // The method is exited with problem.
            return false;
        }
        // Condition handled: Web service responds with a positive signal.
        return true;
    }

    /**
     * Casts to State; any other argument throws ClassCastException before the typed overload's
     * handler is reached.
     */
    @Override
    public void rollStateMachine(Object state) {
        rollStateMachine((State) state);
    }

    /**
     * Order matters: currentState is set first, because the cascade refresh and the navigation
     * update both read it. The modified flags are cleared near the end, after the bindings and
     * cascades were reloaded.
     */
    public void rollStateMachine(State state) {
        try {
            // Register mode right at the beginning place.
            currentState = state;
            // Give signal to beans-bindings components.
            componentAvailabilityController.setEditable(State.EDITING.equals(state));
            // Both the controller and the entity are refreshed, so editability and field values
            // reach the components.
            EpbApplicationUtility.refreshBeansBindingTarget(componentAvailabilityController, bindingGroup);
            EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
            // Each top-level cascading module drops its cached rows and reloads from the header's
            // current column values and the new state.
            for (OnlineCascadingModule onlineCascadingModule : topmostOnlineCascadingModules) {
                // Purge pure cache no matter what.
                onlineCascadingModule.purgeCache();
                // Rebuild header-detail relationship based on upper level data.
                Map<String, Object> columnToValueMapping = EpbBeansUtility.toColumnToValueMapping(componentBindingSource);
                onlineCascadingModule.refreshCascadingModule(columnToValueMapping, currentState);
            }
            // New state will definitely take modification off the current
            // document, facts follow.
            setDocumentModified(false);
            // Navigation buttons depend on the new state and on the current key, so they are
            // recomputed last.
            adjustNavigationRelatedComponents();
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Discards the local state of a checked-out document: the record is checked in on the server
     * and then header and all details are re-pulled over the local copies. Returns false if either
     * step fails.
     */
    public boolean restore() {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String userId = applicationHomeVariable.getHomeUserId();
            String tableName = EpbBeansUtility.parseTableAnnotation(componentBindingSource);
            String recKey = EpbBeansUtility.parseRecKey(componentBindingSource);
            String timeStamp = EpbBeansUtility.parseTimeStamp(componentBindingSource);
            // The same checkin call as checkin, but failures are caught here, and success is
            // followed by a resync.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckIn(
                    charset,
                    siteNum,
                    userId,
                    tableName,
                    recKey,
                    timeStamp);
            // Condition handled: Web service is not operatable.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_21", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // Method is exited with problem.
                return false;
            }

            // Condition handled: Web service fails to initiate checking in
            // procedure.
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                // Method is exited with problem.
                return false;
            }
            // Condition handled: Web service responds with a positive signal.
            boolean synched = synchAll(recKey);
            // The result of synchAll decides the return value, so a record checked in but not
            // resynced counts as a failed restore.
            return synched;
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * The header flag set by the binding listener is checked first, then each top-level cascading
     * module's own flag. An exception reads as unmodified.
     */
    @Override
    public boolean isDocumentModified() {
        try {
            // Document header was modified.
            if (documentHeaderModified) {
                return true;
            }
            // Document body was modified.
            for (OnlineCascadingModule onlineCascadingModule : topmostOnlineCascadingModules) {
                if (onlineCascadingModule.isCascadingContentModified()) {
                    return true;
                }
            }
            // Document was not modified.
            return false;
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Sets the same value on the header and on every top-level cascading module, so clearing it
     * here resets the whole document.
     */
    @Override
    public void setDocumentModified(boolean modified) {
        documentHeaderModified = modified;
        for (OnlineCascadingModule onlineCascadingModule : topmostOnlineCascadingModules) {
            onlineCascadingModule.setCascadingContentModified(modified);
        }
    }

    @Override
    public void refreshDocumentHeaderModule() {
        try {
            // Synchronize header record.
            String recKeyString = EpbBeansUtility.parseRecKey(componentBindingSource);
            // A null key string is passed on as-is; checkAndSynch then queries with it and fails
            // into its handler.
            boolean synched = checkAndSynch(recKeyString);
            if (!synched) {
                return;
            }

            // The header is read again from the local store after the sync, so the bound entity
            // reflects what was synchronized.
            Object entityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(componentBindingSource.getClass(), new BigDecimal(recKeyString));
            EpbBeansUtility.copyContent(entityInstance, componentBindingSource);
            // A viewed document stays viewed. An edited one stays in edit mode only while
            // statusFlg is null or 'A'; any other status, such as 'C', drops it to view mode.
            if (currentState.equals(State.VIEWING)) {
                rollStateMachine(State.VIEWING);
            } else {
                Character statusFlg = (Character) EpbBeansUtility.parse(componentBindingSource, "statusFlg");
                if (statusFlg != null && !statusFlg.equals(new Character('A'))) {
                    rollStateMachine(State.VIEWING);
                } else {
                    rollStateMachine(State.EDITING);
                }
            }

        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sent as the document type in createDocument; subclasses override it with the value their
     * application needs.
     */
    public String getDocType() {
        // The value should be configured according to real field in that
        // specific application.
        return "2";
    }

    /**
     * Sent as the interval in createDocument; overridable in the same way as getDocType.
     */
    public String getInterval() {
        // The value should be configured according to real business rule in
        // that specific application.
        return "1";
    }

    /**
     * First makes every cascading module stop editing, so pending cell values are committed. Then
     * each bound component carrying a verifier is checked, and the first failing field gets focus
     * and a message. Returns true only if every matching binding verifies.
     */
    public boolean verifierCheck() {
        try {
            // General OLC module check.
            for (OnlineCascadingModule onlineCascadingModule : topmostOnlineCascadingModules) {
                // Without this, a value still in a table cell editor would not be part of what is
                // saved.
                onlineCascadingModule.forceStopEditing();
            }
            // Targeted bindings check.
            for (Binding binding : bindingGroup.getBindings()) {
                // Only bound components whose source is an entity from the two entity packages are
                // checked. Fields named docId and recKey are skipped because they stay blank until
                // the server fills them on first save.
                if (binding.isBound() && binding.getTargetObject() instanceof JComponent
                        // Several checkings to restrict domain objects.
                        && ((binding.getSourceObject().getClass().getName().contains(("com.solrolin.epbett.entity")) || binding.getSourceObject().getClass().getName().contains(("com.bririren.pst.entity"))))
                        // Verifier has been placed upon the component.
                        && ((JComponent) binding.getTargetObject()).getInputVerifier() != null
                        // Field blacklist. DocId need to be blank to store.
                        && !binding.getSourceProperty().toString().contains("docId")
                        // Field blacklist. RecKey need to be blank to store.
                        && !binding.getSourceProperty().toString().contains("recKey")) {
                    JComponent component = (JComponent) binding.getTargetObject();
                    // The verifier must be an AllInOneInputVerifierWrapper; any other
                    // InputVerifier type fails the cast and lands in the handler, which returns
                    // false.
                    AllInOneInputVerifierWrapper verifier = (AllInOneInputVerifierWrapper) component.getInputVerifier();
                    // Checking stops at the first failure, so only one field is reported per save
                    // attempt.
                    if (!verifier.verify(component)) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_22", "Please fill in this field.", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        component.requestFocusInWindow();
                        return false;
                    }
                }
            }
            return true;
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    /**
     * Keys the navigation buttons step through, in the order added. Only fillRecKeyList adds to
     * it, and nothing in the class removes entries.
     */
    private final List<BigDecimal> recKeyList = new ArrayList<BigDecimal>();

    /**
     * Appends keys, so repeated calls extend the list; null or empty input is ignored.
     */
    public void fillRecKeyList(List<BigDecimal> recKeyList) {
        try {
            if (recKeyList == null || recKeyList.isEmpty()) {
                // Do nothing.
            } else {
                this.recKeyList.addAll(recKeyList);
            }
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Override point for doPrint: returning false cancels printing without any message from this
     * class.
     */
    public boolean beforePrint() {
        // Subclasses may override this to check before printing.
        return true;
    }

    // Record navigation actions.
    private void doFirst() {
        // Goes to the first key regardless of the current record.
        try {
            if (recKeyList.isEmpty()) {
                return;
            }
            doGoto(0);
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Goes to the last key; an empty list does nothing.
     */
    private void doLast() {
        try {
            if (recKeyList.isEmpty()) {
                return;
            }
            doGoto(recKeyList.size() - 1);
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Finds the current key in the list and moves one place forward. With keys [10, 20, 30] and
     * current 20, index 1 is found and doGoto(2) loads 30.
     */
    private void doNext() {
        try {
            if (recKeyList.isEmpty()) {
                return;
            }
            BigDecimal currentRecKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");
            // A null or negative key is a record not yet on the server, so there is no position to
            // move from.
            if (currentRecKey == null || new BigDecimal("0").compareTo(currentRecKey) > 0) {
                // No effect.
            } else {
                int index = -1;
                for (int i = 0; i < recKeyList.size(); i++) {
                    BigDecimal recKey = recKeyList.get(i);
                    if (currentRecKey.equals(recKey)) {
                        index = i;
                        break;
                    }
                }
                // A key not in the list, or the last one, leaves the record unchanged.
                if (index == -1 || index == recKeyList.size() - 1) {
                    // No effect.
                } else {
                    doGoto(index + 1);
                }
            }
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Mirror of doNext: with keys [10, 20, 30] and current 20, doGoto(0) loads 10.
     */
    private void doPrevious() {
        try {
            if (recKeyList.isEmpty()) {
                return;
            }
            BigDecimal currentRecKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");
            if (currentRecKey == null || new BigDecimal("0").compareTo(currentRecKey) > 0) {
                // No effect.
            } else {
                int index = -1;
                for (int i = 0; i < recKeyList.size(); i++) {
                    BigDecimal recKey = recKeyList.get(i);
                    if (currentRecKey.equals(recKey)) {
                        index = i;
                        break;
                    }
                }
                // A key not in the list, or the first one, leaves the record unchanged.
                if (index == -1 || index == 0) {
                    // No effect.
                } else {
                    doGoto(index - 1);
                }
            }
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads the record at the index through checkAndSynch, which copies it into the bound entity,
     * then switches to view mode so cascades, flags and buttons follow.
     */
    private void doGoto(int index) {
        try {
            // Out-of-range indexes are ignored rather than thrown.
            if (recKeyList.isEmpty() || (index < 0 || index >= recKeyList.size())) {
                return;
            }

            BigDecimal recKey = recKeyList.get(index);
            boolean synched = checkAndSynch(recKey.toString());
            if (synched) {
                // doView re-rolls the state, which reloads the cascading modules for the new
                // header key and updates the position text.
                doView();
            }
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // Other methods.
    private boolean replenishRecKey() {
        // Gives server keys to detail rows that need one before an update. The modules report how
        // many keys they need, that many keys are requested, and the modules take keys from the
        // shared list. Succeeds only if the list is used up exactly. For example, 3 new lines give
        // counts 3, and 3 returned keys all consumed give true; a leftover key gives false.
        try {
            Map<String, Object> columnToValueMapping = EpbBeansUtility.toColumnToValueMapping(componentBindingSource);
            int counts = 0;
            for (OnlineCascadingModule onlineCascadingModule : topmostOnlineCascadingModules) {
                // Counts are summed across all top-level modules, so one request covers the whole
                // tree.
                counts += onlineCascadingModule.getInvalidRecKeyCounts(columnToValueMapping);
            }

            // With nothing to replace, no service call is made.
            if (counts == 0) {
                return true;
            }

            // The count is sent as a decimal string.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(
                    getApplicationHomeVariable().getHomeCharset(),
                    Integer.toString(counts));

            // Condition handled: return value is null.
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return false;
            }

            // Condition handled: return value is not OK.
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }

            // Condition handled: return value is satisfactory.
            List<String> recKeyStrings = returnValueManager.getManyRecKey();
            List<BigDecimal> recKeys = new ArrayList<BigDecimal>();
            // Each key string must parse as a number; a bad string throws into the handler.
            for (String recKeyString : recKeyStrings) {
                BigDecimal recKey = new BigDecimal(recKeyString);
                recKeys.add(recKey);
            }

            // The header key serves as both main and master key for top-level rows.
            BigDecimal mainRecKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");
            BigDecimal masRecKey = mainRecKey;
            for (OnlineCascadingModule onlineCascadingModule : topmostOnlineCascadingModules) {
                // The modules take keys out of recKeys as they use them, which is what the
                // emptiness check below depends on.
                onlineCascadingModule.replaceRecKeys(columnToValueMapping, recKeys, mainRecKey, masRecKey);
            }

            // All obtained record keys should have been consumed.
            if (recKeys.isEmpty()) {
                // An empty list proves every fetched key was assigned to a row.
                return true;
            }

            return false;
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Sets the position text and enables the four navigation buttons. Movement is possible only in
     * view mode and only away from an end. A blank or negative-key record shows "n+1/n+1", an
     * empty list or an unlisted record shows "N/A", and otherwise the text is the one-based
     * position over the list size.
     */
    private void adjustNavigationRelatedComponents() {
        try {
            int currentPosition;
            int totalCounts;
            BigDecimal currentRecKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");
            // A new record counts as one past the list: with 4 keys it shows 5/5 and all buttons
            // are off.
            if (currentRecKey == null || new BigDecimal("0").compareTo(currentRecKey) > 0) {
                // This is blank record.
                currentPosition = recKeyList.size() + 1;
                totalCounts = currentPosition;
                headerRecordNavigationToolBar.getGotoFirstButton().setEnabled(false);
                headerRecordNavigationToolBar.getGotoLastButton().setEnabled(false);
                headerRecordNavigationToolBar.getGotoNextButton().setEnabled(false);
                headerRecordNavigationToolBar.getGotoPreviousButton().setEnabled(false);
            } else {
                // A stored record with no navigation list has no position to show, so -1 yields
                // "N/A".
                if (recKeyList.isEmpty()) {
                    currentPosition = -1;
                    totalCounts = -1;
                    headerRecordNavigationToolBar.getGotoFirstButton().setEnabled(false);
                    headerRecordNavigationToolBar.getGotoLastButton().setEnabled(false);
                    headerRecordNavigationToolBar.getGotoNextButton().setEnabled(false);
                    headerRecordNavigationToolBar.getGotoPreviousButton().setEnabled(false);
                } else {
                    // Positions are one-based; a key not found keeps -1, and the text becomes
                    // "N/A".
                    int position = -1;
                    for (int i = 0; i < recKeyList.size(); i++) {
                        BigDecimal recKey = recKeyList.get(i);
                        if (currentRecKey.equals(recKey)) {
                            position = i + 1;
                            break;
                        }
                    }
                    currentPosition = position;
                    totalCounts = recKeyList.size();
                    // A single record has nowhere to go, so all buttons are off.
                    if (totalCounts == 1) {
                        headerRecordNavigationToolBar.getGotoFirstButton().setEnabled(false);
                        headerRecordNavigationToolBar.getGotoLastButton().setEnabled(false);
                        headerRecordNavigationToolBar.getGotoNextButton().setEnabled(false);
                        headerRecordNavigationToolBar.getGotoPreviousButton().setEnabled(false);
                    } else {
                        // At either end, the buttons toward that end are disabled. With 3 records
                        // at position 1 in view mode, only next and last are enabled. In edit mode
                        // all four are off.
                        if (currentPosition == 1) {
                            headerRecordNavigationToolBar.getGotoFirstButton().setEnabled(false);
                            headerRecordNavigationToolBar.getGotoLastButton().setEnabled(currentState == State.VIEWING);
                            headerRecordNavigationToolBar.getGotoNextButton().setEnabled(currentState == State.VIEWING);
                            headerRecordNavigationToolBar.getGotoPreviousButton().setEnabled(false);
                        } else if (currentPosition == totalCounts) {
                            headerRecordNavigationToolBar.getGotoFirstButton().setEnabled(currentState == State.VIEWING);
                            headerRecordNavigationToolBar.getGotoLastButton().setEnabled(false);
                            headerRecordNavigationToolBar.getGotoNextButton().setEnabled(false);
                            headerRecordNavigationToolBar.getGotoPreviousButton().setEnabled(currentState == State.VIEWING);
                        } else {
                            headerRecordNavigationToolBar.getGotoFirstButton().setEnabled(currentState == State.VIEWING);
                            headerRecordNavigationToolBar.getGotoLastButton().setEnabled(currentState == State.VIEWING);
                            headerRecordNavigationToolBar.getGotoNextButton().setEnabled(currentState == State.VIEWING);
                            headerRecordNavigationToolBar.getGotoPreviousButton().setEnabled(currentState == State.VIEWING);
                        }
                    }
                }
            }
            // Either sentinel produces "N/A"; otherwise, for example, "2/3".
            String position = (currentPosition == -1 || totalCounts == -1 ? "N/A" : (Integer.toString(currentPosition) + "/" + Integer.toString(totalCounts)));
            headerRecordNavigationToolBar.getPositionTextField().setText(position);
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Pulls the header row for the key from the server, writes it into the local store, and copies
     * it into the bound entity. Detail tables are left alone. The work runs as a callable inside a
     * progress dialog, which the callable disposes when done, and the callable's Boolean is
     * returned.
     */
    private boolean synchHeader(final String recKeyString) {
        try {
            final ProgressDialog2<Boolean> progressDialog2 = new ProgressDialog2<Boolean>("Synchronizing");
            // Errors inside the callable are shown there and become false, so the outer handler
            // catches only dialog setup failures.
            progressDialog2.registerCallable(new Callable<Boolean>() {

                @Override
                public Boolean call() throws Exception {
                    try {

                        progressDialog2.getProgressBar().setIndeterminate(true);
                        progressDialog2.getLabel().setText("Synchronizing");

                        // 1) Get changed header data from server.
                        Class entityClass = componentBindingSource.getClass();
                        // A single-condition query: recKey equal to the given string.
                        String[] columnNames = {"recKey"};
                        String[] operators = {"="};
                        String[] columnValues = {recKeyString};
                        String sql = EpbApplicationUtility.getAssembledSqlForOracle(entityClass, columnNames, operators, columnValues);
                        List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                        if (rowSets == null || rowSets.size() == 0) {
                            return false;
                        }
                        // The metadata of the first row set describes every row set, since they
                        // come from one query.
                        ResultSetMetaData resultSetMetaData = rowSets.get(0).getMetaData();
                        Vector<Vector> dataVector = new Vector<Vector>();
                        for (RowSet rowSet : rowSets) {
                            // beforeFirst makes sure each row set is read from its first row.
                            rowSet.beforeFirst();
                            while (rowSet.next()) {
                                Vector lineVector = new Vector();
                                for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                    lineVector.add(rowSet.getObject(i + 1));
                                }
                                dataVector.add(lineVector);
                            }
                        }
                        // Rows become header entity instances by matching the metadata columns to
                        // the class.
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(entityClass, resultSetMetaData, dataVector);

                        // 2) Alter local header data.
                        EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entityInstanceList);

                        // 3) Wire up header data.
                        Object entity = entityInstanceList.get(0);
                        // The first entity is taken as the header; an empty result throws and the
                        // callable returns false.
                        EpbBeansUtility.copyContent(entity, componentBindingSource);
                        return true;
                    } catch (Throwable throwable) {
                        // Exception-catching for the grand method.
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return false;
                    } finally {
                        progressDialog2.dispose();
                    }
                }
            });
            // The result is read from the dialog right after it was shown.
            progressDialog2.setVisible(true);
            boolean result = progressDialog2.getReturnValue();
            return result;
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Replaces the local detail tables and the local header with the server's current rows. Detail
     * tables are synced first in a single local transaction that is rolled back on any failure.
     * The header is then pulled, stored and copied into the bound entity. Runs in a progress
     * dialog like synchHeader.
     */
    private boolean synchAll(final String recKeyString) {
        try {
            final ProgressDialog2<Boolean> progressDialog2 = new ProgressDialog2<Boolean>("Synchronizing");
            progressDialog2.registerCallable(new Callable<Boolean>() {

                @Override
                public Boolean call() throws Exception {
                    try {

                        progressDialog2.getProgressBar().setIndeterminate(true);
                        progressDialog2.getLabel().setText("Synchronizing");

                        // 0) Synchronize detail records on a separate connection.
                        Connection adHocConnection = null;
                        try {
                            // An ad hoc connection is used so the details' delete and insert work
                            // can be committed or rolled back as one unit.
                            adHocConnection = Engine.getAdHocConnection();
                            // Auto-commit is switched off so no partially synced table is visible
                            // before commit.
                            adHocConnection.setAutoCommit(false);
                            for (OnlineCascadingModule onlineCascadingModule : topmostOnlineCascadingModules) {
                                // Cascading modules are handled recursively.
                                boolean result = synchCascadingModule(onlineCascadingModule, recKeyString, adHocConnection);
                                if (!result) {
                                    adHocConnection.rollback();
                                    return false;
                                }
                            }
                            // Commit only after every module, including nested audiences,
                            // succeeded.
                            adHocConnection.commit();
                        } catch (Throwable throwable) {
                            // Exception-catching for the grand method.
                            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                            EpbExceptionMessenger.showExceptionMessage(throwable);
                            return false;
                        } finally {
                            // The connection is closed on every path.
                            release(adHocConnection);
                        }

                        // 1) Get changed header data from server.
                        String tableName = EpbBeansUtility.parseTableAnnotation(componentBindingSource);
                        // Concatenating with "" turns a null table name into "null", which becomes
                        // "NULL" after upper-casing.
                        String smoothedTableName = (tableName + "").trim().toUpperCase();
                        String sql = "SELECT * FROM " + smoothedTableName + " "
                                + "WHERE REC_KEY = " + recKeyString;
                        // The SQL is also echoed to standard output.
                        System.out.println("** SQL FOR ORACLE (SYNCH):");
                        System.out.println(sql);
                        List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                        if (rowSets == null || rowSets.size() == 0) {
                            return false;
                        }
                        ResultSetMetaData resultSetMetaData = rowSets.get(0).getMetaData();
                        Vector<Vector> dataVector = new Vector<Vector>();
                        for (RowSet rowSet : rowSets) {
                            rowSet.beforeFirst();
                            while (rowSet.next()) {
                                Vector lineVector = new Vector();
                                for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                    lineVector.add(rowSet.getObject(i + 1));
                                }
                                dataVector.add(lineVector);
                            }
                        }
                        Class entityClass = componentBindingSource.getClass();
                        // Built the same way as in synchHeader, from the first row set's metadata.
                        List entityList1 = EpbBeansUtility.buildEntityInstanceList(entityClass, resultSetMetaData, dataVector);

                        // 2) Alter local header data.
                        EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entityList1);

                        // 3) Wire up header data.
                        Object entity = entityList1.get(0);
                        // The first entity becomes the bound header, as in synchHeader.
                        EpbBeansUtility.copyContent(entity, componentBindingSource);

                        return true;
                    } catch (Throwable throwable) {
                        // Exception-catching for the grand method.
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return false;
                    } finally {
                        progressDialog2.dispose();
                    }
                }

                // Delete local detailed data and update with newly pulled data.
                private boolean synchCascadingModule(OnlineCascadingModule onlineCascadingModule, String mainRecKeyString, Connection argumentConnection) {
                    // Replaces one module's local rows for the main key with the server's rows,
                    // then recurses into the module's audiences. Deletes and inserts go through
                    // the caller's connection, so they are only committed when the caller commits.
                    // An empty server result deletes every local row for that key and inserts
                    // nothing.
                    try {
                        String tableName = onlineCascadingModule.getTableName();
                        String smoothedTableName = (tableName + "").trim().toUpperCase();
                        String querySql = "SELECT * FROM " + smoothedTableName + " "
                                + "WHERE MAIN_REC_KEY = " + mainRecKeyString;
                        System.out.println("** SQL FOR ORACLE (SYNCH):");
                        System.out.println(querySql);
                        List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(querySql);
                        // No row set at all counts as failure, unlike a row set with zero rows,
                        // which still leads to the delete.
                        if (rowSets == null || rowSets.size() == 0) {
                            return false;
                        }
                        ResultSetMetaData resultSetMetaData = rowSets.get(0).getMetaData();
                        Vector<Vector> dataVector = new Vector<Vector>();
                        for (RowSet rowSet : rowSets) {
                            rowSet.beforeFirst();
                            while (rowSet.next()) {
                                Vector lineVector = new Vector();
                                // JDBC column indexes start at 1, so values are collected from 1
                                // to the column count.
                                for (int i = 1; i <= resultSetMetaData.getColumnCount(); i++) {

                                    Object object = rowSet.getObject(i);
                                    lineVector.add(object);
                                }
                                dataVector.add(lineVector);
                            }
                        }

                        // Use direct JDBC to do the work.
                        Statement deleteStatement = null;
                        PreparedStatement preparedStatementForInsert = null;

                        try {
                            // The statement comes from the shared ad hoc connection, so it joins
                            // the caller's transaction.
                            deleteStatement = argumentConnection.createStatement();

                            // All local rows for the main key are removed first, so rows dropped
                            // on the server disappear locally too.
                            String deleteSql = "DELETE FROM " + smoothedTableName + " "
                                    + "WHERE MAIN_REC_KEY = " + mainRecKeyString;
                            deleteStatement.execute(deleteSql);

                            // With no rows there is nothing to insert, and the table is just
                            // emptied for this key.
                            if (!(dataVector.size() == 0)) {
                                StringBuilder insertSqlBuilder = new StringBuilder();
                                // Column names are trimmed and upper-cased. For columns REC_KEY
                                // and MAIN_REC_KEY this builds "INSERT INTO T (REC_KEY,
                                // MAIN_REC_KEY) VALUES (?, ?)".
                                for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                    String columnName = resultSetMetaData.getColumnName(i + 1);
                                    String smoothedColumnName = (columnName == null ? "" : columnName.trim().toUpperCase());
                                    insertSqlBuilder.append((insertSqlBuilder.length() == 0 ? smoothedColumnName : (", " + smoothedColumnName)));
                                }
                                // The table prefix is inserted at the front after the column list
                                // was built.
                                insertSqlBuilder.insert(0, "INSERT INTO " + smoothedTableName + " (");
                                insertSqlBuilder.append(") VALUES (");
                                for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                    // One placeholder per column.
                                    insertSqlBuilder.append((i == resultSetMetaData.getColumnCount() - 1 ? "?)" : "?, "));
                                }
                                String insertSql = insertSqlBuilder.toString();
                                // One prepared statement is reused for all rows, since every row
                                // has the same columns.
                                preparedStatementForInsert = argumentConnection.prepareStatement(insertSql);

                                for (Vector lineVector : dataVector) {
                                    // Values are bound in metadata order, so each placeholder gets
                                    // the value of the same column.
                                    for (int i = 0; i < lineVector.size(); i++) {
                                        Object object = lineVector.get(i);
                                        preparedStatementForInsert.setObject(i + 1, object);
                                    }
                                    // Rows are inserted one by one.
                                    preparedStatementForInsert.executeUpdate();
                                }
                            }
                        } catch (Throwable throwable) {
                            // Exception-catching for the grand method.
                            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                            EpbExceptionMessenger.showExceptionMessage(throwable);
                            // Follows the chain of linked exceptions and shows each one, so all
                            // failed statements are reported.
                            while (throwable instanceof BatchUpdateException) {
                                throwable = ((BatchUpdateException) throwable).getNextException();
                                EpbExceptionMessenger.showExceptionMessage(throwable);
                            }
                            // The caller rolls back, so the delete above is not committed alone.
                            return false;
                        } finally {
                            // Fail softly always.
                            release(deleteStatement);
                            // Both statements are closed whether or not the insert loop finished.
                            release(preparedStatementForInsert);
                        }

                        // Cascade downwards recursively.
                        for (OnlineCascadingModule audience : onlineCascadingModule.getAudiences()) {
                            // Audiences use the same main key and connection, so the whole tree
                            // shares one transaction.
                            boolean result = synchCascadingModule(audience, mainRecKeyString, argumentConnection);
                            if (!result) {
                                return false;
                            }
                        }

                    } catch (Throwable throwable) {
                        // Exception-catching for the grand method.
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return false;
                    }

                    return true;
                }

                // Closes result sets, statements and connections. null or other objects are
                // ignored, and close errors are shown but not rethrown.
                private void release(Object resource) {
                    try {
                        // Order does not matter here, since one object matches at most one of the
                        // three types it tests.
                        if (resource instanceof ResultSet) {
                            ((ResultSet) resource).close();
                        } else if (resource instanceof Statement) {
                            ((Statement) resource).close();
                        } else if (resource instanceof Connection) {
                            ((Connection) resource).close();
                        }
                    } catch (Throwable throwable) {
                        // Exception-catching for the grand method.
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
            // As in synchHeader, the dialog runs the callable and the result comes back through
            // getReturnValue.
            progressDialog2.setVisible(true);
            boolean result = progressDialog2.getReturnValue();
            return result;
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Create a header-standalone mode with a single topmost cascading module.
     * @param headerRecordNavigationToolBar the toolbar to sit upon the
     * header-standalone window.
     * @param topmostOnlineCascadingModule the cascading module which is a
     * child module of the current header.
     * @param componentBindingSource the entity instance bound to the header
     * components.
     * @param componentAvailabilityController the component controller to apply
     * editability to Beans-binding instances.
     * @param bindingGroup the core of most mapping logics concerned in Beans
     * Binding.
     * @param applicationHomeVariable the application home variables to
     * describe the environment for header record.
     */
    public OnlineDocumentHeaderModule(
            HeaderRecordNavigationToolBar headerRecordNavigationToolBar,
            OnlineCascadingModule topmostOnlineCascadingModule,
            Object componentBindingSource,
            BooleanBean componentAvailabilityController,
            BindingGroup bindingGroup,
            ApplicationHomeVariable applicationHomeVariable) {
        // Wraps the single module in a one-element array and delegates to the array constructor.
        this(
                headerRecordNavigationToolBar,
                new OnlineCascadingModule[]{topmostOnlineCascadingModule},
                componentBindingSource,
                componentAvailabilityController,
                bindingGroup,
                applicationHomeVariable);
    }

    /**
     * Create a header-standalone mode.
     * @param headerRecordNavigationToolBar the toolbar to sit upon the
     * header-standalone window.
     * @param topmostOnlineCascadingModules the sequence of cascading modules
     * which are children modules of the current header.
     * @param componentBindingSource the entity instance bound to the header
     * components.
     * @param componentAvailabilityController the component controller to apply
     * editability to Beans-binding instances.
     * @param bindingGroup the core of most mapping logics concerned in Beans
     * Binding.
     * @param applicationHomeVariable the application home variables to
     * describe the environment for header record.
     */
    public OnlineDocumentHeaderModule(
            HeaderRecordNavigationToolBar headerRecordNavigationToolBar,
            OnlineCascadingModule[] topmostOnlineCascadingModules,
            Object componentBindingSource,
            BooleanBean componentAvailabilityController,
            BindingGroup bindingGroup,
            ApplicationHomeVariable applicationHomeVariable) {
        // Fields are set first because the listener, the binding listener and rollStateMachine
        // below all read them.
        this.headerRecordNavigationToolBar = headerRecordNavigationToolBar;
        this.topmostOnlineCascadingModules = topmostOnlineCascadingModules;
        this.componentBindingSource = componentBindingSource;
        this.componentAvailabilityController = componentAvailabilityController;
        this.bindingGroup = bindingGroup;
        this.applicationHomeVariable = applicationHomeVariable;
        try {
            // Adjusts the number-to-string converters in the binding group before any binding is
            // refreshed.
            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(bindingGroup);
            // Maps each toolbar event to its do-method. Results are discarded, since each method
            // already showed its own messages.
            HeaderRecordNavigationToolBarListener headerRecordNavigationToolBarListener = new HeaderRecordNavigationToolBarAdapter() {

                public void saveActionPerformed(HeaderRecordNavigationToolBarEvent e) {
                    doSave();
                }

                public void newActionPerformed(HeaderRecordNavigationToolBarEvent e) {
                    doNew();
                }

                public void editActionPerformed(HeaderRecordNavigationToolBarEvent e) {
                    doEdit();
                }

                public void printActionPerformed(HeaderRecordNavigationToolBarEvent e) {
                    doPrint();
                }

                public void cancelActionPerformed(HeaderRecordNavigationToolBarEvent e) {
                    doCancel();
                }

                public void exitActionPerformed(HeaderRecordNavigationToolBarEvent e) {
                    doExit();
                }

                public void transferActionPerformed(HeaderRecordNavigationToolBarEvent e) {
                    doTransfer();
                }

                public void generalInputActionPerformed(HeaderRecordNavigationToolBarEvent e) {
                    doGeneralInput();
                }

                public void backToBackActionPerformed(HeaderRecordNavigationToolBarEvent e) {
                    doBackToBack();
                }

                public void refreshActionPerformed(HeaderRecordNavigationToolBarEvent e) {
                    doRefresh();
                }

                public void cartActionPerformed(HeaderRecordNavigationToolBarEvent e) {
                    doCart();
                }

                public void firstActionPerformed(HeaderRecordNavigationToolBarEvent e) {
                    doFirst();
                }

                public void lastActionPerformed(HeaderRecordNavigationToolBarEvent e) {
                    doLast();
                }

                public void nextActionPerformed(HeaderRecordNavigationToolBarEvent e) {
                    doNext();
                }

                public void previousActionPerformed(HeaderRecordNavigationToolBarEvent e) {
                    doPrevious();
                }
            };
            // Registered once, so each toolbar press reaches exactly this module.
            this.headerRecordNavigationToolBar.addHeaderRecordNavigationToolBarListener(headerRecordNavigationToolBarListener);
            // Any change to a bound UI target sets the header flag that isDocumentModified reads
            // first.
            BindingListener bindingListener = new UiModifiedBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    documentHeaderModified = true;
                }
            };
            // Only bindings present in the group now get the listener, so changes through later
            // bindings do not mark the header modified.
            for (Binding binding : this.bindingGroup.getBindings()) {
                binding.addBindingListener(bindingListener);
            }
            // Starts in view mode, which also sets currentState, clears the modified flags and
            // fills the navigation toolbar.
            rollStateMachine(State.VIEWING);
        } catch (Throwable throwable) {
            // Exception-catching for the grand method.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    //Message Constants
    public static final String MSG_ID_1 = "You can not edit this document, since its status is not Active or Approving or Lock";
    /**
     * These constants hold the same texts that are passed inline as defaults to getMessage under
     * the matching message ids.
     */
    public static final String MSG_ID_2 = "You do not have privilege to update this document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "You do not have privilege to create new document";
    public static final String MSG_ID_5 = "Do you want to save the changes to the current record?";
    public static final String MSG_ID_6 = "You do not have previlige to print this document";
    public static final String MSG_ID_7 = "Do you want to cancel editing the record?";
    public static final String MSG_ID_8 = "Error checking in, this document might not be synched with server";
    public static final String MSG_ID_9 = "Do you want to save the changes before exit?";
    public static final String MSG_ID_10 = "Error restoring to the previous state, this document might not be synched with server";
    public static final String MSG_ID_11 = "Please save the document first";
    public static final String MSG_ID_12 = "Function not implemented";
    public static final String MSG_ID_13 = "Error talking to web service";
    public static final String MSG_ID_14 = "Developer note: Function not implemented";
    public static final String MSG_ID_15 = "Please save the document first";
    public static final String MSG_ID_16 = "Developer note: Function not implemented";
    public static final String MSG_ID_17 = "Please save the document first";
    public static final String MSG_ID_18 = "Error talking to web service";
    public static final String MSG_ID_19 = "Error talking to web service";
    public static final String MSG_ID_20 = "Error talking to web service";
    public static final String MSG_ID_21 = "Error talking to web service";
    public static final String MSG_ID_22 = "Please fill in this field.";
    public static final String MSG_ID_23 = "Developer note: Function not implemented";

    // Wire-up upper level infrastructure
    private final HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    /**
     * Top-level cascading modules; every sync, refresh, key replacement and modified check loops
     * over this array in order.
     */
    private final OnlineCascadingModule[] topmostOnlineCascadingModules;
    /**
     * The single bound header entity. It is final and never reassigned, so every load copies
     * content into it instead.
     */
    private final Object componentBindingSource;
    /**
     * Editability flag read by the bindings; rollStateMachine sets it to true only for EDITING.
     */
    private final BooleanBean componentAvailabilityController;
    /**
     * Bindings between the header entity and the UI; verifierCheck, saves and refreshes all go
     * through this group.
     */
    private final BindingGroup bindingGroup;
    /**
     * Home user, location, organisation, app code and charset, read by privilege checks, service
     * calls and lookups.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Set by the binding listener on UI edits and cleared by setDocumentModified; covers only the
     * header, not the cascades.
     */
    private boolean documentHeaderModified = false;
    /**
     * null until the constructor's first roll; afterwards always one of the two states.
     */
    private State currentState = null;

    public HeaderRecordNavigationToolBar getHeaderRecordNavigationToolBar() {
        return headerRecordNavigationToolBar;
    }

    /**
     * Returns the same array held by the module, not a copy.
     */
    public OnlineCascadingModule[] getTopmostCascadingModules() {
        return topmostOnlineCascadingModules;
    }

    @Override
    public Object getComponentBindingSource() {
        return componentBindingSource;
    }

    public BooleanBean getComponentAvailabilityController() {
        return componentAvailabilityController;
    }

    public BindingGroup getBindingGroup() {
        return bindingGroup;
    }

    @Override
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Reports the header flag only, while isDocumentModified also asks the cascading modules.
     */
    public boolean isDocumentHeaderModified() {
        return documentHeaderModified;
    }

    /**
     * For dialog specific implementations. Closes the user interface.
     */
    @Override
    public abstract void exitUI();

    /**
     * For entity specific implementations. Template method pattern applies.
     * @return a new entity bean for the document header.
     */
    public abstract Object getFactualNewEntityInstance();

    /**
     * Returns null only before the constructor's first roll.
     */
    @Override
    public State getCurrentState() {
        return currentState;
    }

    /**
     * Needed, together with the other three sales and purchase class hooks, for back-to-back
     * input; a null here makes doBackToBack stop with the not-implemented message.
     */
    public Class getFactualSalesHeaderEntityClass() {
        return null;
    }

    public Class getFactualSalesItemEntityClass() {
        return null;
    }

    /**
     * Needed for back-to-back input together with its item counterpart.
     */
    public Class getFactualPurchaseHeaderEntityClass() {
        return null;
    }

    public Class getFactualPurchaseItemEntityClass() {
        return null;
    }

    /**
     * Current line entities. doCart appends new lines to this list in place, so an override must
     * return the module's live, modifiable list.
     */
    public List getFactualDocumentLineItemEntityInstanceList() {
        return null;
    }

    /**
     * Line entity class; new lines are created with its no-argument constructor, and its lineNo or
     * itemNo field picks the numbering method.
     */
    public Class getFactualDocumentLineItemEntityClass() {
        return null;
    }

    /**
     * A null type disables general input and the cart and sends transfers to the generic branch.
     */
    public GeneralInputType getFactualGeneralInputType() {
        return null;
    }

    /**
     * Application started by doGeneralInput in edit mode.
     */
    public String getFactualGeneralInputAppCode() {
        return "GINPUTX";
    }

    /**
     * Detail entities handed to the ARAP middleware; both this and the class hook must be
     * non-null.
     */
    public List getFactualTransferLineItemEntityInstanceList() {
        return null;
    }

    public Class getFactualTransferLineItemEntityClass() {
        return null;
    }

    /**
     * The default makes doTransfer take the document-line branch for any subclass that does not
     * override it.
     */
    public TransferType getFactualTransferType() {
        // The spots where not overridden will enable the transfer feature, default side effect.
        return TransferType.DOCUMENT_LINE;
    }

    /**
     * With "TRANS", purchase, inventory and sales documents use the built-in TRANSY, TRANSZ and
     * TRANSX applications; other branches call the returned code itself.
     */
    public String getFactualTransferAppCode() {
        return "TRANS";
    }

    /**
     * Class for sub-lines built in the PKL transfer and in back-to-back input.
     */
    public Class getFactualDocumentSubLineItemEntityClass() {
        return null;
    }

    /**
     * Read only by doBackToBack, where a null result stops the action.
     */
    public List getFactualDocumentSubLineItemEntityInstanceList() {
        return null;
    }

    /**
     * Existing lines mapped to their sub-lines; the PKL transfer and back-to-back input remove
     * every entry of this mapping before writing the new one.
     */
    @Override
    public Map<Object, List<Object>> getFactualExistingMapping() {
        return null;
    }
    
    /**
     * Application started by doBackToBack.
     */
    public String getFactualBackToBackAppCode() {
        return "GINPUTB";
    }
}
