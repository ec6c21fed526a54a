/*
 * Runs a document header screen as a two-state machine, VIEWING and EDITING, driven by toolbar
 * buttons. Edits are saved through a web service that checks records out and back in, and the
 * local copy of the header and its cascading detail tables is kept in step with the remote
 * database. The constructor wires each toolbar event to a do* action. Each action guards
 * privileges and unsaved changes, then calls the web service or a helper application, and usually
 * ends in rollStateMachine, which refreshes bindings, reloads the cascading modules, clears the
 * modified flag and resets the navigation buttons. The bound header bean componentBindingSource is
 * the shared state: actions read it, and copyContent overwrites it in place so the bindings keep
 * pointing at the same instance. Subclasses must supply the new-record template and exit
 * behaviour, and can override the getFactual* hooks that feed the transfer, general-input,
 * back-to-back and cart flows.
 */
package com.solrolin.epbtls.module;

import com.bririren.ap.ReturnValueManager;
import com.bririren.ap.TreeUploadData;
import com.bririren.framework.ApplicationHome;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCart;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasCust;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.Supplier;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbett.util.GetSuppInfo;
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
import com.solrolin.epbtls.framework.OnlineReportView;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import com.solrolin.epbtls.internal.ProgressDialog2;
import com.solrolin.epbtls.internal.UiModifiedBindingListener;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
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

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.BindingListener;
import org.jdesktop.beansbinding.PropertyStateEvent;

/**
 * Abstract base for header screens. Only getFactualNewEntityInstance and exitUI are mandatory. The
 * other getFactual* hooks default to null or to fixed application codes, and a null hook makes the
 * flow that needs it stop with a developer message.
 */
public abstract class OnlineDocumentHeaderModule implements LegacyDataBindingHeaderModule {

    /**
     * VIEWING makes bound components read-only and EDITING makes them editable, through the
     * componentAvailabilityController flag that rollStateMachine sets. currentState stays null
     * until the constructor rolls to VIEWING.
     */
    public static enum State {

        EDITING, VIEWING;
    }

    /**
     * Picks the transfer application in doTransfer (SALES to TRANSX, PURCHASE to TRANSY, INVENTORY
     * to TRANSZ). It also decides how storeId and refStkId defaults are looked up for new lines.
     * WHIN and WHOUT get no branch of their own and fall through to the generic paths.
     */
    public static enum GeneralInputType {

        SALES, PURCHASE, INVENTORY, WHIN, WHOUT;
    }

    /**
     * Selects the branch taken by doTransfer. DOCUMENT_LINE, ASSET_LINE, BANKREC and WOMAT share
     * one branch, and getFactualTransferType returns DOCUMENT_LINE unless a subclass overrides it.
     */
    public static enum TransferType {

        DOCUMENT_LINE, ARAP, ASSET_LINE, BANKREC, WO, WOMAT, PRICE_BOOK, PKL, DIRECTION_TRANSFER;
    }


    /**
     * Fallback texts passed to EpbCommonQueryUtility.getMessage together with the key "MSG_ID_n".
     * Each call names its key as a string literal, so renaming a constant without changing that
     * literal breaks the link. Ids that repeat the same text are still looked up under separate
     * keys.
     */
    public static final String MSG_ID_1 = "You can not edit this document, since its status is not Active or Approving or Lock";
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

    /**
     * Verifies input, pushes the UI values into the bean, then chooses create or update by whether
     * the header has a recKey. Returns false on any verification, service or unexpected failure.
     */
    @Override
    public boolean doSave() {
        try {
            // verifierCheck has already shown "Please fill in this field." and focused the failing
            // component, so nothing more is reported here.
            if (!verifierCheck()) {
                return false;
            }
            // createDate is read before the binding targets are written back and re-injected
            // afterwards. Whatever a bound component pushes into createDate during the write-back
            // is therefore replaced by the value held before the save.
            Date createDate = EpbBeansUtility.parse(componentBindingSource, "createDate", false) == null ? null : (Date) EpbBeansUtility.parse(componentBindingSource, "createDate", false);
            // Copies every binding target value from the binding group into
            // componentBindingSource. The service calls below read the bean, not the components.
            EpbApplicationUtility.saveBeansBindingSource(componentBindingSource, bindingGroup);
            if (EpbBeansUtility.hasField(componentBindingSource, "createDate")) {
                EpbBeansUtility.inject(componentBindingSource, "createDate", createDate, false);
            }
            boolean success;
            // A null recKey marks a header never stored on the server. That routes to
            // createDocument, which in this class just returns true, so a subclass must override
            // it for new documents to be created. Otherwise updateDocument uploads the header and
            // its detail tree.
            if (EpbBeansUtility.parse(componentBindingSource, "recKey") == null) {
                success = createDocument();
            } else {
                success = updateDocument();
            }
            return success;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Enters EDITING only after three gates pass in order: an editable status, the UPDATE
     * privilege, and a successful server check-out. Status and privilege refusals return true
     * after showing a message, while service failures return false.
     */
    @Override
    public boolean doEdit() {
        try {
            // The APPROVINGEDIT setting only matters for status 'C'. Such documents become
            // editable only when it is exactly "Y".
            String approveingEditSetting = EpbCommonQueryUtility.getSetting("APPROVINGEDIT");

            Character statusFlg = (Character) EpbBeansUtility.parse(componentBindingSource, "statusFlg");

            // Editable when statusFlg is 'A', or 'L', or 'C' with APPROVINGEDIT "Y". Trace for 'C'
            // with setting "N": the first clause is true, the second is true because the setting
            // is not "Y", and the third is true, so editing is refused. A null statusFlg is also
            // refused.
            if ((!new Character('A').equals(statusFlg))
                    && ((!new Character('C').equals(statusFlg))
                    || (approveingEditSetting == null)
                    || (!"Y".equals(approveingEditSetting)))
                    && (!new Character('L').equals(statusFlg))) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // A refusal puts the screen back in VIEWING and returns true, so callers see it as
                // handled rather than as an error. The WO transfer branch returns this same value.
                doView();
                return true;
            }
            // The privilege is checked for the home user, location and application code, with the
            // action name "UPDATE".
            if (!EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(),
                    applicationHomeVariable.getHomeLocId(),
                    this.getApplicationHomeVariable().getHomeAppCode(),
                    "UPDATE")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                doView();
                return true;
            }
            // Locks the record on the server, identified by the bean's table annotation and
            // recKey, and sends the bean's current timeStamp along with the request.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckOut(applicationHomeVariable.getHomeCharset(),
                    EpbSharedObjects.getSiteNum(),
                    applicationHomeVariable.getHomeUserId(),
                    EpbBeansUtility.parseTableAnnotation(componentBindingSource),
                    EpbBeansUtility.parseRecKey(componentBindingSource),
                    (String) EpbBeansUtility.parse(componentBindingSource, "timeStamp"));
            // A null result means the service could not be reached. The user is told, the screen
            // drops to VIEWING, and the caller gets false.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                doView();
                return false;
            }
            // Any message id other than "OK" carries the server's reason, which the formatter
            // turns into the dialog text.
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                doView();
                return false;
            }
            // Reached only after a successful check-out. rollStateMachine makes the components
            // editable and clears the modified flags.
            rollStateMachine(State.EDITING);
            return true;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Replaces the bound header with a fresh template in EDITING. It first settles any pending
     * changes on the current record and releases its check-out. Returns false only when a save or
     * restore fails, or an exception occurs.
     */
    public boolean doNew() {
        try {
            boolean success = true;
            // Without the NEW privilege the action stops and returns true. If no record is loaded
            // (null recKey) the screen is closed, since nothing would remain to show.
            if (!EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(),
                    applicationHomeVariable.getHomeLocId(),
                    this.getApplicationHomeVariable().getHomeAppCode(),
                    "NEW")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                if (EpbBeansUtility.parse(componentBindingSource, "recKey", false) == null) {
                    exitUI();
                }
                return true;
            }
            // Confirmation choice 0 saves, 1 discards, and any other value aborts the new action
            // while leaving the current record untouched.
            if (isDocumentModified()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, "New");
                int confirmChoice = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), 1);
                if (confirmChoice == 0) {
                    success = doSave();
                    if (!success) {
                        return false;
                    }
                    // After a successful save the current record is checked in, so the server lock
                    // is released before the bean is overwritten.
                    checkin();
                } else if (confirmChoice == 1) {
                    // Discarding changes on a saved record goes through restore, which checks in
                    // and reloads from the server. A record that was never saved has nothing to
                    // restore.
                    if (EpbBeansUtility.parse(componentBindingSource, "recKey") != null) {
                        success = restore();
                        if (!success) {
                            return false;
                        }
                    }
                } else {
                    return true;
                }
            } else if (State.EDITING.equals(currentState)) {
                checkin();
            }
            // The template's content is copied into the existing bound bean instead of swapping
            // objects, so every binding keeps working. The new record carries whatever recKey the
            // template holds, normally none.
            Object newEntityInstance = this.getFactualNewEntityInstance();
            EpbBeansUtility.copyContent(newEntityInstance, componentBindingSource);
            // A new record goes straight to EDITING with no server check-out, because there is no
            // server row to lock yet.
            rollStateMachine(State.EDITING);
            return true;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    public void doView() {
        rollStateMachine(State.VIEWING);
    }

    /**
     * Opens the report dialog for the current header. Printing needs the PRINT privilege, no
     * unsaved changes, and a passing beforePrint hook. It reports by dialog only and returns
     * nothing.
     */
    public void doPrint() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(
                    applicationHomeVariable.getHomeUserId(),
                    applicationHomeVariable.getHomeLocId(),
                    this.applicationHomeVariable.getHomeAppCode(),
                    "PRINT")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_6", MSG_ID_6, "New");
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // Unsaved changes block printing, so the report is only built from a saved state.
            if (isDocumentModified()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_11", MSG_ID_11, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            boolean checkPass = beforePrint();
            if (!checkPass) {
                return;
            }
            // The report runs against a copy of the home variables, so shortening the application
            // code does not alter the module's own copy.
            final ApplicationHomeVariable alteredApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(this.applicationHomeVariable, alteredApplicationHomeVariable);
            // The report application code drops the last character of the home code, and for
            // "PRNN" a second character is dropped as well. Example: "PRNN" becomes "PRN" and then
            // "PR", while "SON" becomes "SO". An empty home code makes substring throw, which the
            // catch below reports.
            alteredApplicationHomeVariable.setHomeAppCode(alteredApplicationHomeVariable.getHomeAppCode().substring(0, alteredApplicationHomeVariable.getHomeAppCode().length() - 1));
            if ("PRNN".equals(applicationHomeVariable.getHomeAppCode())) {
                alteredApplicationHomeVariable.setHomeAppCode(alteredApplicationHomeVariable.getHomeAppCode().substring(0, alteredApplicationHomeVariable.getHomeAppCode().length() - 1));
            }
            // The print button's current label becomes the report dialog's title.
            String suggestedTitle = this.headerRecordNavigationToolBar.getPrintButton().getText();
            ApplicationHome applicationHome = new ApplicationHome(alteredApplicationHomeVariable.getHomeAppCode(), alteredApplicationHomeVariable.getHomeCharset(), alteredApplicationHomeVariable.getHomeLocId(), alteredApplicationHomeVariable.getHomeOrgId(), alteredApplicationHomeVariable.getHomeUserId());
            List<Object> clientDocumentBeans = new ArrayList<Object>();
            // A one-element list holding the live bound bean is passed as the report data,
            // together with the bean's class.
            clientDocumentBeans.add(componentBindingSource);
            OnlineReportView.showOnlineReportDialog(suggestedTitle, applicationHome, componentBindingSource.getClass(), clientDocumentBeans);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Abandons the current edit after a confirmation. A saved record is reloaded from the local
     * store and shown in VIEWING; a never-saved record closes the screen through doExit.
     */
    public boolean doCancel() {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_7", MSG_ID_7, "Cancel");
            // Any answer other than 0 keeps the edit going and returns true.
            int confirmChoice = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), 0);
            if (confirmChoice != 0) {
                return true;
            }
            boolean success = true;
            // A header without a recKey was never stored, so cancelling means leaving the screen.
            // doExit may ask again about unsaved changes.
            if (EpbBeansUtility.parseRecKey(componentBindingSource) == null) {
                return doExit();
            }
            // Modified records go through restore, which checks in and resyncs from the server.
            // Unmodified ones only need a check-in, because the local copy already matches.
            if (isDocumentModified()) {
                success = restore();
                if (!success) {
                    return false;
                }
            } else {
                checkin();
            }
            // Reloads the entity by recKey from the local store into the bound bean, discarding UI
            // edits before the screen returns to VIEWING.
            Object entityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(componentBindingSource.getClass(), EpbBeansUtility.parse(componentBindingSource, "recKey"));
            EpbBeansUtility.copyContent(entityInstance, componentBindingSource);
            rollStateMachine(State.VIEWING);
            return success;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Closes the screen, saving, discarding or checking in first as needed. exitUI is not called
     * when the user cancels or a save fails, so the screen stays open in those cases.
     */
    public boolean doExit() {
        try {
            boolean success = true;
            // With no changes, a VIEWING screen holds no lock and closes at once. An EDITING
            // screen is checked in first, and closes even when the check-in fails, after a
            // warning.
            if (!isDocumentModified()) {
                if (State.VIEWING.equals(currentState)) {
                    exitUI();
                    return true;
                }
                success = checkin();
                if (!success) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_8", MSG_ID_8, null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                exitUI();
                return success;
            }
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_9", MSG_ID_9, "Exit");
            // Choice 0 saves, 1 discards, and anything else cancels the exit.
            int confirmChoice = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), 1);
            if (confirmChoice == 0) {
                // A failed save returns true without calling exitUI. The screen stays open and
                // doSave has already shown the reason.
                success = doSave();
                if (success) {
                    checkin();
                    exitUI();
                    return true;
                }
                return true;
            }
            if (confirmChoice == 1) {
                // Only saved records are restored. A restore failure shows a warning, but the
                // screen still closes.
                if (EpbBeansUtility.parseRecKey(componentBindingSource) != null) {
                    success = restore();
                }
                if (!success) {
                    epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_10", MSG_ID_10, null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                exitUI();
                return true;
            }
            // Cancelled: the screen stays open with its changes intact.
            return true;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Launches a helper application that adds or changes detail lines, chosen by
     * getFactualTransferType. Unsaved changes must be saved first. On success most branches reload
     * the cascading modules and then mark the document modified, so exit and new will ask to save.
     */
    public boolean doTransfer() {
        try {
            if (isDocumentModified()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_11", MSG_ID_11, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            // The subclass's getFactualTransferType is called once per comparison, so an override
            // should return a stable value.
            if (TransferType.DOCUMENT_LINE.equals(getFactualTransferType())
                    || TransferType.ASSET_LINE.equals(getFactualTransferType())
                    || TransferType.BANKREC.equals(getFactualTransferType())
                    || TransferType.WOMAT.equals(getFactualTransferType())
                    ) {
                Class documentLineItemEntityClass = getFactualDocumentLineItemEntityClass();
                GeneralInputType generalInputType = getFactualGeneralInputType();
                String transferMiddlewareAppCode = getFactualTransferAppCode();
                // With the default middleware code "TRANS" (or null), the three input types go to
                // dedicated applications: PURCHASE to TRANSY, INVENTORY to TRANSZ, SALES to
                // TRANSX. Any other code, or input type, skips these and reaches the generic call
                // further down.
                if (generalInputType != null && generalInputType.toString().equals("PURCHASE") && (transferMiddlewareAppCode == null || "TRANS".equals(transferMiddlewareAppCode))) {
                    // Each dedicated application needs the line-item entity class; without it the
                    // developer-note message is shown.
                    if (documentLineItemEntityClass == null) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_23", MSG_ID_23, null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        return false;
                    }
                    Map<String, Object> parameters = new HashMap<String, Object>();
                    parameters.put("APP_CODE", getApplicationHomeVariable().getHomeAppCode());
                    parameters.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
                    parameters.put("ITEM_ENTITY_CLASS", documentLineItemEntityClass);
                    // The header bean and the item class are handed over as parameters, and the
                    // helper's results come back through getOutputs.
                    EpbApplication ginputSeriesApplication = EpbApplicationUtility.callEpbApplication("TRANSY", parameters, false, false, applicationHomeVariable);
                    if (ginputSeriesApplication == null) {
                        return false;
                    }
                    Map<String, Object> outputs = ginputSeriesApplication.getOutputs();
                    boolean transferred = (Boolean) outputs.get("TRANSFERRED");
                    if (transferred) {
                        // Re-entering the current state makes the cascading modules reload, so
                        // transferred lines appear. rollStateMachine clears the modified flags,
                        // which is why setDocumentModified(true) must come after it.
                        rollStateMachine(currentState);
                        this.setDocumentModified(true);
                        return true;
                    }
                    return false;
                }
                if (generalInputType != null && generalInputType.toString().equals("INVENTORY") && (transferMiddlewareAppCode == null || "TRANS".equals(transferMiddlewareAppCode))) {
                    if (documentLineItemEntityClass == null) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_23", MSG_ID_23, null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        return false;
                    }
                    Map<String, Object> parameters = new HashMap<String, Object>();
                    parameters.put("APP_CODE", getApplicationHomeVariable().getHomeAppCode());
                    parameters.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
                    parameters.put("ITEM_ENTITY_CLASS", documentLineItemEntityClass);
                    EpbApplication ginputSeriesApplication = EpbApplicationUtility.callEpbApplication("TRANSZ", parameters, false, false, applicationHomeVariable);
                    if (ginputSeriesApplication == null) {
                        return false;
                    }
                    Map<String, Object> outputs = ginputSeriesApplication.getOutputs();
                    boolean transferred = (Boolean) outputs.get("TRANSFERRED");
                    if (transferred) {
                        rollStateMachine(currentState);
                        this.setDocumentModified(true);
                        return true;
                    }
                    return false;
                }
                if (generalInputType != null && generalInputType.toString().equals("SALES") && (transferMiddlewareAppCode == null || "TRANS".equals(transferMiddlewareAppCode))) {
                    if (documentLineItemEntityClass == null) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_23", MSG_ID_23, null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        return false;
                    }
                    Map<String, Object> parameters = new HashMap<String, Object>();
                    parameters.put("APP_CODE", getApplicationHomeVariable().getHomeAppCode());
                    parameters.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
                    parameters.put("ITEM_ENTITY_CLASS", documentLineItemEntityClass);
                    EpbApplication ginputSeriesApplication = EpbApplicationUtility.callEpbApplication("TRANSX", parameters, false, false, applicationHomeVariable);
                    if (ginputSeriesApplication == null) {
                        return false;
                    }
                    Map<String, Object> outputs = ginputSeriesApplication.getOutputs();
                    boolean transferred = (Boolean) outputs.get("TRANSFERRED");
                    if (transferred) {
                        rollStateMachine(currentState);
                        this.setDocumentModified(true);
                        return true;
                    }
                    return false;
                }
                // Generic path: the middleware receives APP_CODE and ENTITY_INSTANCE. The modules
                // reload only when TRANSFERRED is a Boolean true, the document is not marked
                // modified, and the method returns true whatever the helper did.
                Map<String, Object> parameters = new HashMap<String, Object>();
                parameters.put("APP_CODE", getApplicationHomeVariable().getHomeAppCode());
                parameters.put("ENTITY_INSTANCE", componentBindingSource);
                EpbApplication transferMiddlewareApplication = EpbApplicationUtility.callEpbApplication(transferMiddlewareAppCode, parameters, false, true, applicationHomeVariable);
                if (transferMiddlewareApplication != null) {
                    if (transferMiddlewareApplication.getOutputs() != null) {
                        if (transferMiddlewareApplication.getOutputs().get("TRANSFERRED") != null) {
                            if (transferMiddlewareApplication.getOutputs().get("TRANSFERRED") instanceof Boolean) {
                                if ((boolean) transferMiddlewareApplication.getOutputs().get("TRANSFERRED")) {
                                    rollStateMachine(currentState);
                                }
                            }
                        }
                    }
                }
                return true;
            }
            // ARAP needs the transfer line list and class from the subclass. They are sent as
            // MASTER/DETAIL parameters, and true is returned only when the helper reports
            // TRANSFERRED as true.
            if (TransferType.ARAP.equals(getFactualTransferType())) {
                if (getFactualTransferLineItemEntityInstanceList() == null || getFactualTransferLineItemEntityClass() == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_12", MSG_ID_12, null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                }
                String transferMiddlewareAppCode = getFactualTransferAppCode();
                Map<String, Object> parameters = new HashMap<String, Object>();
                parameters.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
                parameters.put("DETAIL_ENTITY_INSTANCE_LIST", getFactualTransferLineItemEntityInstanceList());
                parameters.put("DETAIL_ENTITY_CLASS", getFactualTransferLineItemEntityClass());
                EpbApplication transferMiddlewareApplication = EpbApplicationUtility.callEpbApplication(transferMiddlewareAppCode, parameters, false, true, applicationHomeVariable);
                if (transferMiddlewareApplication != null) {
                    if (transferMiddlewareApplication.getOutputs() != null) {
                        if (transferMiddlewareApplication.getOutputs().get("TRANSFERRED") != null) {
                            if (transferMiddlewareApplication.getOutputs().get("TRANSFERRED") instanceof Boolean) {
                                if ((boolean) transferMiddlewareApplication.getOutputs().get("TRANSFERRED")) {
                                    rollStateMachine(currentState);
                                    this.setDocumentModified(true);
                                    return true;
                                }

                            }
                        }
                    }
                }
                return false;
            }
            // WO: checks in the record, drops to VIEWING, asks the server to run the "CHECK"
            // document logic, resynchronises the local copy, and finally re-enters editing through
            // doEdit, which checks the record out again.
            if (TransferType.WO.equals(getFactualTransferType())) {
                String charset = this.applicationHomeVariable.getHomeCharset();
                String siteNum = EpbSharedObjects.getSiteNum();
                String recKey = EpbBeansUtility.parseRecKey(componentBindingSource);
                String timeStamp = EpbBeansUtility.parseTimeStamp(componentBindingSource);
                String userId = applicationHomeVariable.getHomeUserId();
                String appCode = applicationHomeVariable.getHomeAppCode();
                String tableName = EpbBeansUtility.parseTableAnnotation(componentBindingSource);
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckIn(charset, siteNum, userId, tableName, recKey, timeStamp);
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                }
                // The check-in has released the lock, so the screen shows VIEWING while the server
                // logic runs. If any later step fails, it stays there.
                rollStateMachine(State.VIEWING);
                returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKey, timeStamp, userId, appCode, "CHECK", null, null, null, null);
                if (returnValueManager == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_13", MSG_ID_13, null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                }
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                }
                // checkAndSynch compares server and local timestamps and pulls fresh rows when
                // they differ, so results written by the server logic reach the screen before
                // editing resumes.
                boolean synched = checkAndSynch(recKey.toString());
                if (!synched) {
                    return false;
                }
                return doEdit();
            }
            // PRICE_BOOK: the helper receives the existing lines and returns OUTPUT_DOCUMENT_LINE,
            // the full set of lines to keep. That set replaces every existing line locally.
            if (TransferType.PRICE_BOOK.equals(getFactualTransferType())) {
                String transferMiddlewareAppCode = getFactualTransferAppCode();
                final Class documentLineItemEntityClass = getFactualDocumentLineItemEntityClass();
                List documentLineItemEntityInstanceList = getFactualDocumentLineItemEntityInstanceList();

                Map<String, Object> parameters = new HashMap<String, Object>();
                parameters.put("APP_CODE", getApplicationHomeVariable().getHomeAppCode());
                parameters.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
                parameters.put("ITEM_ENTITY_CLASS", documentLineItemEntityClass);
                parameters.put("EXISTING_LIST", documentLineItemEntityInstanceList);

                EpbApplication ginputSeriesApplication = EpbApplicationUtility.callEpbApplication(transferMiddlewareAppCode, parameters, false, false, applicationHomeVariable);
                if (ginputSeriesApplication == null) {
                    return false;
                }
                Map<String, Object> outputs = ginputSeriesApplication.getOutputs();
                List<Object> outputDocumentLine = (List<Object>) outputs.get("OUTPUT_DOCUMENT_LINE");
                if (outputDocumentLine == null) {
                    return false;
                }

                List documentLines = new ArrayList();
                int counter = 0;
                for (Object line : outputDocumentLine) {
                    Object documentLine = null;
                    // A line that already has mainRecKey is taken as it stands. Any other line is
                    // copied into a new instance of the line entity class and given keys.
                    if (EpbBeansUtility.hasField(line.getClass(), "mainRecKey") && EpbBeansUtility.parse(line, "mainRecKey") != null) {
                        documentLine = line;
                    } else {
                        documentLine = documentLineItemEntityClass.newInstance();
                        EpbBeansUtility.tryToCopyContent(line, documentLine);
                        // Temporary key: -(currentTimeMillis + counter). Example: if the clock
                        // reads 1000 for two lines, they get -1000 and -1001, so the counter keeps
                        // keys distinct when the clock does not move. Negative keys mark rows with
                        // no server key; the navigation code also treats a negative header key as
                        // unsaved.
                        EpbBeansUtility.inject(documentLine, "recKey", new BigDecimal((System.currentTimeMillis() + counter++) * -1l));
                        // First-level lines point at the header for both masRecKey and mainRecKey.
                        // The header's recKey string is converted to BigInteger for them.
                        EpbBeansUtility.inject(documentLine, "masRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                        EpbBeansUtility.inject(documentLine, "mainRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                    }
                    documentLines.add(documentLine);
                }

                // Lines are numbered through lineNo when the entity class has that field,
                // otherwise through itemNo.
                if (EpbBeansUtility.hasField(documentLineItemEntityClass, "lineNo")) {
                    EpbApplicationUtility.fillAndGetDocumentLineNo(documentLines);
                } else {
                    EpbApplicationUtility.fillAndGetDocumentItemNo(documentLines);
                }

                // Every existing line is removed from the local store before the new set is
                // persisted, including reused ones. If the removal fails, nothing is persisted.
                if (!EpbApplicationUtility.removeEntityBeanWithRecKey(documentLineItemEntityInstanceList)) {
                    return false;
                }

                List entitiesToPersist = new ArrayList();
                entitiesToPersist.addAll(documentLines);

                if (!EpbApplicationUtility.persistEntityBeanWithRecKey(entitiesToPersist)) {
                    return false;
                }
                rollStateMachine(currentState);
                this.setDocumentModified(true);
                return true;
            }
            // PKL works on two levels. The helper returns MAPPING, from each line to its
            // sub-lines, and the existing lines and sub-lines in that mapping are all replaced.
            if (TransferType.PKL.equals(getFactualTransferType())) {
                String transferMiddlewareAppCode = getFactualTransferAppCode();
                final Class documentLineItemEntityClass = getFactualDocumentLineItemEntityClass();
                final Class documentSubLineItemEntityClass = getFactualDocumentSubLineItemEntityClass();

                Map<String, Object> parameters = new HashMap<String, Object>();
                Map<Object, List<Object>> existingMapping = getFactualExistingMapping();

                parameters.put("APP_CODE", getApplicationHomeVariable().getHomeAppCode());
                parameters.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
                parameters.put("ITEM_ENTITY_CLASS", documentLineItemEntityClass);
                parameters.put("SUB_ITEM_ENTITY_CLASS", documentSubLineItemEntityClass);
                parameters.put("EXISTING_MAPPING", existingMapping);

                EpbApplication ginputSeriesApplication = EpbApplicationUtility.callEpbApplication(transferMiddlewareAppCode, parameters, false, false, applicationHomeVariable);

                if (ginputSeriesApplication == null) {
                    return false;
                }
                Map<String, Object> outputs = ginputSeriesApplication.getOutputs();
                Map<Object, List<Object>> mapping = (Map<Object, List<Object>>) outputs.get("MAPPING");
                if (mapping == null) {
                    return false;
                }

                List documentLines = new ArrayList();
                List documentSubLines = new ArrayList();
                int counter = 0;
                // New lines are numbered in the order the returned map iterates its keys, so the
                // line numbers depend on the map type the helper returns.
                for (Object line : mapping.keySet()) {
                    Object documentLine = null;
                    if (EpbBeansUtility.hasField(line.getClass(), "mainRecKey") && EpbBeansUtility.parse(line, "mainRecKey") != null) {
                        documentLine = line;

                    } else {
                        documentLine = documentLineItemEntityClass.newInstance();
                        EpbBeansUtility.tryToCopyContent(line, documentLine);
                        EpbBeansUtility.inject(documentLine, "recKey", new BigDecimal((System.currentTimeMillis() + counter++) * -1l));
                        EpbBeansUtility.inject(documentLine, "masRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                        EpbBeansUtility.inject(documentLine, "mainRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                    }
                    documentLines.add(documentLine);
                    List<Object> sublines = mapping.get(line);
                    if (sublines != null) {
                        for (Object subline : sublines) {
                            Object documentSubLine = null;
                            // A new sub-line's masRecKey is its parent line's recKey, which may be
                            // a temporary negative one, and its mainRecKey is the header key.
                            // Example: header 500 and new line -1000 give the sub-line masRecKey
                            // -1000 and mainRecKey 500.
                            if (EpbBeansUtility.hasField(subline, "mainRecKey") && EpbBeansUtility.parse(subline, "mainRecKey") != null) {
                                documentSubLine = subline;
                            } else {
                                documentSubLine = documentSubLineItemEntityClass.newInstance();
                                EpbBeansUtility.tryToCopyContent(subline, documentSubLine);
                                // The same counter serves lines and sub-lines, so temporary keys
                                // made within one call stay distinct across both levels.
                                EpbBeansUtility.inject(documentSubLine, "recKey", new BigDecimal((System.currentTimeMillis() + counter++) * -1l));
                                EpbBeansUtility.inject(documentSubLine, "masRecKey", new BigInteger(EpbBeansUtility.parseRecKey(documentLine)));
                                EpbBeansUtility.inject(documentSubLine, "mainRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                            }
                            documentSubLines.add(documentSubLine);
                        }
                    }
                }
                if (EpbBeansUtility.hasField(documentLineItemEntityClass, "lineNo")) {
                    EpbApplicationUtility.fillAndGetDocumentLineNo(documentLines);
                } else {
                    EpbApplicationUtility.fillAndGetDocumentItemNo(documentLines);
                }

                // The removal set is every key and every value of the existing mapping, i.e. all
                // current lines and all their sub-lines.
                List entitiesToRemove = new ArrayList();
                entitiesToRemove.addAll(existingMapping.keySet());
                for (List list : existingMapping.values()) {
                    entitiesToRemove.addAll(list);
                }
                if (!EpbApplicationUtility.removeEntityBeanWithRecKey(entitiesToRemove)) {
                    return false;
                }

                List entitiesToPersist = new ArrayList();
                entitiesToPersist.addAll(documentLines);
                entitiesToPersist.addAll(documentSubLines);
                if (!EpbApplicationUtility.persistEntityBeanWithRecKey(entitiesToPersist)) {
                    return false;
                }
                rollStateMachine(currentState);
                this.setDocumentModified(true);
                return true;
            }
            // DIRECTION_TRANSFER sends only the master entity. It returns true and marks the
            // document modified only when TRANSFERRED is a Boolean true.
            if (TransferType.DIRECTION_TRANSFER.equals(getFactualTransferType())) {
                String transferMiddlewareAppCode = getFactualTransferAppCode();
                Map<String, Object> parameters = new HashMap<String, Object>();
                parameters.put("APP_CODE", getApplicationHomeVariable().getHomeAppCode());
                parameters.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
                EpbApplication transferMiddlewareApplication = EpbApplicationUtility.callEpbApplication(transferMiddlewareAppCode, parameters, false, true, applicationHomeVariable);
                if ((transferMiddlewareApplication != null)
                        && (transferMiddlewareApplication.getOutputs() != null)
                        && (transferMiddlewareApplication.getOutputs().get("TRANSFERRED") != null)
                        && (transferMiddlewareApplication.getOutputs().get("TRANSFERRED") instanceof Boolean)
                        && (((Boolean) transferMiddlewareApplication.getOutputs().get("TRANSFERRED")).booleanValue())) {
                    rollStateMachine(currentState);
                    this.setDocumentModified(true);
                    return true;
                }
                return false;
            }
            // A transfer type matched by no branch does nothing and reports success.
            return true;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Runs the general-input application and replaces all current lines with the lines it returns,
     * filling defaults on the new ones. In VIEWING it opens the read-only GENQUIRY application
     * instead and returns false.
     */
    public boolean doGeneralInput() {
        try {
            final Class documentLineItemEntityClass = getFactualDocumentLineItemEntityClass();
            List documentLineItemEntityInstanceList = getFactualDocumentLineItemEntityInstanceList();
            GeneralInputType generalInputType = getFactualGeneralInputType();

            // The item class, the current line list and the input type must all come from subclass
            // hooks; if any is null the developer-note message is shown.
            if ((documentLineItemEntityClass == null) || (documentLineItemEntityInstanceList == null) || (generalInputType == null)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_14", MSG_ID_14, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            // The header must be saved, because new lines take their masRecKey and mainRecKey from
            // the header's recKey.
            BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");
            if (recKey == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_15", MSG_ID_15, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            // Viewing only inspects the lines: GENQUIRY gets LINE_LIST, nothing is persisted, and
            // false is returned because nothing changed.
            if (currentState == State.VIEWING) {
                Map<String, Object> parameters = new HashMap<String, Object>();
                parameters.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
                parameters.put("ITEM_ENTITY_CLASS", documentLineItemEntityClass);
                parameters.put("INPUT_TYPE", generalInputType.toString());
                parameters.put("LINE_LIST", documentLineItemEntityInstanceList);

                EpbApplicationUtility.callEpbApplication("GENQUIRY", parameters, applicationHomeVariable);

                return false;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
            parameters.put("ITEM_ENTITY_CLASS", documentLineItemEntityClass);
            parameters.put("INPUT_TYPE", generalInputType.toString());
            parameters.put("EXISTING_LIST", documentLineItemEntityInstanceList);
            // Defaults to GINPUTX. Its LINES_LIST output is treated as the complete replacement
            // set, and a null list aborts with nothing changed.
            String appCode = getFactualGeneralInputAppCode();
            EpbApplication ginputSeriesApplication = EpbApplicationUtility.callEpbApplication(appCode, parameters, false, false, applicationHomeVariable);
            Map<String, Object> outputs = ginputSeriesApplication.getOutputs();
            List<Object> lineList = (List<Object>) outputs.get("LINES_LIST");
            if (lineList == null) {
                return false;
            }

            List documentLines = new ArrayList();
            int counter = 0;
            for (Object line : lineList) {
                Object documentLine = null;
                // Lines already carrying mainRecKey keep their values; defaults are filled only
                // into newly created lines.
                if (EpbBeansUtility.hasField(line.getClass(), "mainRecKey") && EpbBeansUtility.parse(line, "mainRecKey") != null) {
                    documentLine = line;
                } else {
                    documentLine = documentLineItemEntityClass.newInstance();
                    EpbBeansUtility.tryToCopyContent(line, documentLine);
                    EpbBeansUtility.inject(documentLine, "recKey", new BigDecimal((System.currentTimeMillis() + counter++) * -1l));
                    EpbBeansUtility.inject(documentLine, "masRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                    EpbBeansUtility.inject(documentLine, "mainRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));

                    // Location and organisation come from the header when it has them, and
                    // otherwise from the home variables. They drive the store, currency and
                    // supplier lookups below.
                    final String locId = (String) (EpbBeansUtility.parse(componentBindingSource, "locId", false) == null ? applicationHomeVariable.getHomeLocId() : EpbBeansUtility.parse(componentBindingSource, "locId", false));
                    final String orgId = (String) (EpbBeansUtility.parse(componentBindingSource, "orgId", false) == null ? applicationHomeVariable.getHomeOrgId() : EpbBeansUtility.parse(componentBindingSource, "orgId", false));
                    // storeId precedence: the line's own value, then the header's storeId, then a
                    // per-stock default (which also considers the header's customer for SALES),
                    // and finally the location default when the line has no stkId.
                    if (EpbBeansUtility.parse(documentLine, "storeId", false) == null) {
                        Object valueInHeader = EpbBeansUtility.parse(componentBindingSource, "storeId", false);
                        Object storeId = null;
                        if (valueInHeader != null) {
                            storeId = valueInHeader;
                        } else {
                            String stkId = (String) (EpbBeansUtility.parse(documentLine, "stkId", false));
                            if (stkId == null) {
                                storeId = EpbCommonQueryUtility.getDefaultStoreId(locId);
                            } else {
                                if (GeneralInputType.SALES == generalInputType) {
                                    storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkId, EpbBeansUtility.parse(componentBindingSource, "custId", false) == null ? null : EpbBeansUtility.parse(componentBindingSource, "custId", false).toString());
                                } else {
                                    storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkId);
                                }
                            }
                        }
                        EpbBeansUtility.inject(documentLine, "storeId", storeId, false);
                    }
                    // Each purchase field is filled only when null: home currency, rate 1, UOM
                    // quantity and ratio 1, prices 0, discount "0%" and 0, stock quantity 1,
                    // weight 0 in "Kg", volumn 0.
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

                    // SALES takes refStkId from the STKMAS_CUST row with the highest REC_KEY for
                    // the stock, organisation and header customer.
                    if (GeneralInputType.SALES == generalInputType) {
                        String custId = (String) (EpbBeansUtility.parse(componentBindingSource, "custId", false));
                        String stkId = (String) (EpbBeansUtility.parse(documentLine, "stkId", false));
                        List<StkmasCust> stkmasCusts = EpbApplicationUtility.getEntityBeanResultList(
                                StkmasCust.class,
                                "SELECT * FROM STKMAS_CUST "
                                + "WHERE STK_ID = ? "
                                + "AND ORG_ID= ? "
                                + "AND CUST_ID = ? "
                                + "ORDER BY REC_KEY DESC",
                                Arrays.asList(new Object[]{stkId, orgId, custId}));
                        if ((stkmasCusts != null) && (!stkmasCusts.isEmpty())) {
                            StkmasCust stkmasCust = stkmasCusts.get(0);
                            EpbBeansUtility.inject(documentLine, "refStkId", stkmasCust.getStkIdCust(), false);

                        }
                    } else if (GeneralInputType.PURCHASE == generalInputType) {
                        String suppId = (String) EpbBeansUtility.parse(componentBindingSource, "suppId", false);
                        String stkId = (String) EpbBeansUtility.parse(documentLine, "stkId", false);
                        List<StkmasSupp> stkmasSupps = EpbCommonQueryUtility.getStkmasSupps(orgId, locId, stkId, suppId);
                        if ((stkmasSupps != null) && (!stkmasSupps.isEmpty())) {
                            StkmasSupp stkmasSupp = stkmasSupps.get(0);
                            EpbBeansUtility.inject(documentLine, "refStkId", stkmasSupp.getStkIdSupp(), false);
                        }
                        if (EpbBeansUtility.parse(documentLine, "homecurrFlg", false) == null) {
                            EpbBeansUtility.inject(documentLine, "homecurrFlg", new Character('N'), false);
                        }
                        if (EpbBeansUtility.parse(documentLine, "taxonlyFlg", false) == null) {
                            EpbBeansUtility.inject(documentLine, "taxonlyFlg", new Character('N'), false);
                        }
                    }


                    // QUOTN and SON replace the purchase defaults with supplier costing. INVTAKEN
                    // moves entered quantities into the actual-quantity fields. Other codes add
                    // nothing.
                    if (!"QUOTN".equals(applicationHomeVariable.getHomeAppCode()) && !"SON".equals(applicationHomeVariable.getHomeAppCode())) {
                        if (applicationHomeVariable.getHomeAppCode().equals("INVTAKEN")) {
                            // Example for INVTAKEN: uomQty 5 and stkQty 10 become uomQty 0 and
                            // stkQty 0, with actUomQty 5 and actStkQty 10. Null quantities are
                            // treated as zero.
                            BigDecimal uomQty = EpbBeansUtility.parse(documentLine, "uomQty", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(documentLine, "uomQty", false);
                            BigDecimal stkQty = EpbBeansUtility.parse(documentLine, "stkQty", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(documentLine, "stkQty", false);
                            EpbBeansUtility.inject(documentLine, "uomQty", BigDecimal.ZERO, false);
                            EpbBeansUtility.inject(documentLine, "stkQty", BigDecimal.ZERO, false);
                            EpbBeansUtility.inject(documentLine, "actUomQty", uomQty, false);
                            EpbBeansUtility.inject(documentLine, "actStkQty", stkQty, false);
                        }
                    } else {

                        Date docDate = (Date) EpbBeansUtility.parse(componentBindingSource, "docDate", false);
                        String stkId = (String) EpbBeansUtility.parse(documentLine, "stkId", false);

                        if ((stkId != null) && (stkId.length() != 0)) {
                            // Supplier info is looked up only when the line has a non-empty stkId.
                            // When a bean comes back, its supplier, currency, rate and prices
                            // overwrite the defaults set above.
                            SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(applicationHomeVariable.getHomeAppCode(), orgId, locId, docDate,
                                    stkId, null, null, null, null, null,
                                    BigDecimal.ONE,
                                    null,
                                    BigDecimal.ONE, BigDecimal.ONE, true);

                            if (suppInfoBean != null) {
                                String suppId = suppInfoBean.getSuppId();
                                String currId = suppInfoBean.getCurrId();
                                EpbBeansUtility.inject(documentLine, "purAccId", suppId, false);
                                // purAccName is the SUPPLIER name for the returned supplier id, or
                                // "" when there is no id or no matching row.
                                if ((suppInfoBean.getSuppId() != null) && (!"".equals(suppInfoBean.getSuppId()))) {
                                    Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(
                                            Supplier.class,
                                            "SELECT * FROM SUPPLIER WHERE ORG_ID = ? "
                                            + "AND SUPP_ID = ? ",
                                            Arrays.asList(new Object[]{orgId, suppInfoBean.getSuppId()}));
                                    EpbBeansUtility.inject(documentLine, "purAccName", supplier == null ? "" : supplier.getName(), false);
                                } else {
                                    EpbBeansUtility.inject(documentLine, "purAccName", "", false);
                                }
                                EpbBeansUtility.inject(documentLine, "purCurrId", currId, false);
                                // The purchase rate is looked up by organisation, the supplier's
                                // currency and the document date.
                                BigDecimal currRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, suppInfoBean.getCurrId(), docDate);
                                EpbBeansUtility.inject(documentLine, "purCurrRate", currRate, false);
                                EpbBeansUtility.inject(documentLine, "purPrice", suppInfoBean.getListPrice(), false);
                                EpbBeansUtility.inject(documentLine, "purDiscChr", suppInfoBean.getDiscChr(), false);
                                EpbBeansUtility.inject(documentLine, "purDiscNum", suppInfoBean.getDiscNum(), false);
                                EpbBeansUtility.inject(documentLine, "purNetPrice", suppInfoBean.getNetPrice(), false);
                            }
                        }

                    }
                }
                documentLines.add(documentLine);
            }

            // When the line class has neither lineNo nor itemNo, the lines are persisted without
            // renumbering.
            if (EpbBeansUtility.hasField(documentLineItemEntityClass, "lineNo")) {
                EpbApplicationUtility.fillAndGetDocumentLineNo(documentLines);
            } else {
                if (EpbBeansUtility.hasField(documentLineItemEntityClass, "itemNo")) {
                    EpbApplicationUtility.fillAndGetDocumentItemNo(documentLines);
                }
            }

            // Replace strategy: every existing line is removed locally, then the full new list is
            // persisted. A failed removal stops before anything is persisted.
            if (!EpbApplicationUtility.removeEntityBeanWithRecKey(documentLineItemEntityInstanceList)) {
                return false;
            }
            if (!EpbApplicationUtility.persistEntityBeanWithRecKey(documentLines)) {
                return false;
            }
            // The modules reload first and the document is marked modified afterwards, because
            // rollStateMachine clears the flag.
            rollStateMachine(currentState);
            this.setDocumentModified(true);
            return true;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return false;
    }

    /**
     * Back-to-back: a helper application maps each header line to its sub-lines and the related
     * sales and purchase entity classes. Each line's purchase fields are then taken from a
     * matching sub-line, and every existing line and sub-line is replaced. Failures are logged and
     * return false.
     */
    public boolean doBackToBack() {
        try {
            GeneralInputType generalInputType = getFactualGeneralInputType();
            final Class documentLineItemEntityClass = getFactualDocumentLineItemEntityClass();
            final Class documentSubLineItemEntityClass = getFactualDocumentSubLineItemEntityClass();
            final Class salesHeaderEntityClass = getFactualSalesHeaderEntityClass();
            final Class salesItemEntityClass = getFactualSalesItemEntityClass();
            final Class purchaseHeaderEntityClass = getFactualPurchaseHeaderEntityClass();
            final Class purchaseItemEntityClass = getFactualPurchaseItemEntityClass();
            Map<Object, List<Object>> existingMapping = getFactualExistingMapping();
            List lineItemEntityInstanceList = getFactualDocumentLineItemEntityInstanceList();
            List subLineItemEntityInstanceList = getFactualDocumentSubLineItemEntityInstanceList();

            // All ten subclass hooks must be non-null. A single missing one stops the flow with
            // the developer message.
            if ((generalInputType == null)
                    || (documentLineItemEntityClass == null)
                    || (documentSubLineItemEntityClass == null)
                    || (salesHeaderEntityClass == null)
                    || (salesItemEntityClass == null)
                    || (purchaseHeaderEntityClass == null)
                    || (purchaseItemEntityClass == null)
                    || (existingMapping == null)
                    || (lineItemEntityInstanceList == null)
                    || (subLineItemEntityInstanceList == null)) {

                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_14", MSG_ID_14, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");

            if (recKey == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_15", MSG_ID_15, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
            parameters.put("ITEM_ENTITY_CLASS", documentLineItemEntityClass);
            parameters.put("SUB_ITEM_ENTITY_CLASS", documentSubLineItemEntityClass);
            parameters.put("SALES_HEADER_ENTITY_CLASS", salesHeaderEntityClass);
            parameters.put("SALES_ITEM_ENTITY_CLASS", salesItemEntityClass);
            parameters.put("PURCHASE_HEADER_ENTITY_CLASS", purchaseHeaderEntityClass);
            parameters.put("PURCHASE_ITEM_ENTITY_CLASS", purchaseItemEntityClass);
            parameters.put("EXISTING_MAPPING", existingMapping);

            // EDITABLE tells the helper whether the header is in EDITING. Whatever mapping it
            // returns is persisted either way.
            parameters.put("EDITABLE", this.currentState != State.VIEWING);
            String appCode = getFactualBackToBackAppCode();
            EpbApplication ginputSeriesApplication = EpbApplicationUtility.callEpbApplication(appCode, parameters, false, false, applicationHomeVariable);
            if (ginputSeriesApplication == null) {
                return false;
            }
            Map<String, Object> outputs = ginputSeriesApplication.getOutputs();
            Map<Object, List<Object>> mapping = (Map<Object, List<Object>>) outputs.get("MAPPING");
            if (mapping == null) {
                return false;
            }

            List documentLines = new ArrayList();
            List documentSubLines = new ArrayList();
            int counter = 0;
            for (Object line : mapping.keySet()) {

                Object documentLine = null;
                // Lines are built the same way as in doGeneralInput, with two differences. The
                // store default ignores the header's storeId, and for SALES it uses the custId on
                // the line rather than the header's.
                if (EpbBeansUtility.hasField(line.getClass(), "mainRecKey") && EpbBeansUtility.parse(line, "mainRecKey") != null) {
                    documentLine = line;
                } else {
                    documentLine = documentLineItemEntityClass.newInstance();
                    EpbBeansUtility.tryToCopyContent(line, documentLine);
                    EpbBeansUtility.inject(documentLine, "recKey", new BigDecimal((System.currentTimeMillis() + counter++) * -1l));
                    EpbBeansUtility.inject(documentLine, "masRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                    EpbBeansUtility.inject(documentLine, "mainRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));

                    final String locId = (String) (EpbBeansUtility.parse(componentBindingSource, "locId", false) == null ? applicationHomeVariable.getHomeLocId() : EpbBeansUtility.parse(componentBindingSource, "locId", false));
                    final String orgId = (String) (EpbBeansUtility.parse(componentBindingSource, "orgId", false) == null ? applicationHomeVariable.getHomeOrgId() : EpbBeansUtility.parse(componentBindingSource, "orgId", false));
                    if (EpbBeansUtility.parse(documentLine, "storeId", false) == null) {
                        String stkId = (String) (EpbBeansUtility.parse(documentLine, "stkId", false));
                        String storeId = null;
                        if (stkId == null) {
                            storeId = EpbCommonQueryUtility.getDefaultStoreId(locId);
                        } else {
                            if (GeneralInputType.SALES == generalInputType) {
                                storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkId, EpbBeansUtility.parse(documentLine, "custId", false) == null ? null : EpbBeansUtility.parse(documentLine, "custId", false).toString());
                            } else {
                                storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkId);
                            }
                        }
                        EpbBeansUtility.inject(documentLine, "storeId", storeId, false);
                    }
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

                    if (GeneralInputType.SALES == generalInputType) {
                        String custId = (String) (EpbBeansUtility.parse(componentBindingSource, "custId", false));
                        String stkId = (String) (EpbBeansUtility.parse(documentLine, "stkId", false));
                        List<StkmasCust> stkmasCusts = EpbApplicationUtility.getEntityBeanResultList(
                                StkmasCust.class, "SELECT * FROM STKMAS_CUST "
                                + "WHERE STK_ID = ? "
                                + "AND ORG_ID= ? "
                                + "AND CUST_ID = ? "
                                + "ORDER BY REC_KEY DESC",
                                Arrays.asList(new Object[]{stkId, orgId, custId}));
                        if ((stkmasCusts != null) && (!stkmasCusts.isEmpty())) {
                            StkmasCust stkmasCust = stkmasCusts.get(0);
                            EpbBeansUtility.inject(documentLine, "refStkId", stkmasCust.getStkIdCust(), false);

                        }
                    } else if (GeneralInputType.PURCHASE == generalInputType) {
                        String suppId = (String) EpbBeansUtility.parse(componentBindingSource, "suppId", false);
                        String stkId = (String) EpbBeansUtility.parse(documentLine, "stkId", false);
                        List<StkmasSupp> stkmasSupps = EpbCommonQueryUtility.getStkmasSupps(orgId, locId, stkId, suppId);
                        if ((stkmasSupps != null) && (!stkmasSupps.isEmpty())) {
                            StkmasSupp stkmasSupp = stkmasSupps.get(0);
                            EpbBeansUtility.inject(documentLine, "refStkId", stkmasSupp.getStkIdSupp(), false);
                        }
                    }


                }
                // The line's own purAccId, read after the defaults, or "" when null. It decides
                // which sub-line supplies the purchase fields.
                String linePurAccId = EpbBeansUtility.parse(documentLine, "purAccId", false) == null ? "" : (String) EpbBeansUtility.parse(documentLine, "purAccId", false);
                List<Object> sublines = mapping.get(line);

                if (sublines != null) {
                    boolean isFind = false;
                    String firstSubPurAccId = null;

                    // Fallback purchase values start from home currency, zero amounts, ratio and
                    // rate one, and the system default discount. They are replaced by the first
                    // sub-line that has a non-blank purAccId.
                    String orgId = (String) (EpbBeansUtility.parse(componentBindingSource, "orgId", false) == null ? applicationHomeVariable.getHomeOrgId() : EpbBeansUtility.parse(componentBindingSource, "orgId", false));
                    String firstSubPurCurrId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                    String firstSubPurUom = null;
                    String firstSubPurUomId = null;
                    BigDecimal firstSubPurNetPrice = BigDecimal.ZERO;
                    BigDecimal firstSubPurPrice = BigDecimal.ZERO;
                    BigDecimal firstSubPurStkQty = BigDecimal.ZERO;
                    BigDecimal firstSubPurUomQty = BigDecimal.ZERO;
                    BigDecimal firstSubPurUomRatio = BigDecimal.ONE;
                    BigDecimal firstSubPurCurrRate = BigDecimal.ONE;
                    String firstSubPurDiscChr = EpbCommonSysUtility.getDefDiscChr();
                    BigDecimal firstSubPurDiscNum = EpbCommonSysUtility.getDefDiscNum();

                    for (Object subline : sublines) {

                        Object documentSubLine = null;
                        // Sub-lines reuse the rule for lines: kept when they already have
                        // mainRecKey, otherwise new instances keyed under their parent line and
                        // the header.
                        if (EpbBeansUtility.hasField(subline, "mainRecKey") && EpbBeansUtility.parse(subline, "mainRecKey") != null) {
                            documentSubLine = subline;
                        } else {
                            documentSubLine = documentSubLineItemEntityClass.newInstance();
                            EpbBeansUtility.tryToCopyContent(subline, documentSubLine);
                            EpbBeansUtility.inject(documentSubLine, "recKey", new BigDecimal((System.currentTimeMillis() + counter++) * -1l));
                            EpbBeansUtility.inject(documentSubLine, "masRecKey", new BigInteger(EpbBeansUtility.parseRecKey(documentLine)));
                            EpbBeansUtility.inject(documentSubLine, "mainRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                        }
                        documentSubLines.add(documentSubLine);
                        String subPurAccId = EpbBeansUtility.parse(documentSubLine, "purAccId", false) == null ? "" : (String) EpbBeansUtility.parse(documentSubLine, "purAccId", false);
                        String subPurCurrId = EpbBeansUtility.parse(documentSubLine, "purCurrId", false) == null ? "" : (String) EpbBeansUtility.parse(documentSubLine, "purCurrId", false);
                        String subPurUom = EpbBeansUtility.parse(documentSubLine, "purUom", false) == null ? "" : (String) EpbBeansUtility.parse(documentSubLine, "purUom", false);
                        String subPurUomId = EpbBeansUtility.parse(documentSubLine, "purUomId", false) == null ? "" : (String) EpbBeansUtility.parse(documentSubLine, "purUomId", false);
                        BigDecimal subPurNetPrice = EpbBeansUtility.parse(documentSubLine, "purNetPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(documentSubLine, "purNetPrice", false);
                        BigDecimal subPurPrice = EpbBeansUtility.parse(documentSubLine, "purPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(documentSubLine, "purPrice", false);
                        BigDecimal subPurStkQty = EpbBeansUtility.parse(documentSubLine, "purStkQty", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(documentSubLine, "purStkQty", false);
                        BigDecimal subPurUomQty = EpbBeansUtility.parse(documentSubLine, "purUomQty", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(documentSubLine, "purUomQty", false);
                        BigDecimal subPurUomRatio = EpbBeansUtility.parse(documentSubLine, "purUomRatio", false) == null ? BigDecimal.ONE : (BigDecimal) EpbBeansUtility.parse(documentSubLine, "purUomRatio", false);
                        BigDecimal subPurCurrRate = EpbBeansUtility.parse(documentSubLine, "purCurrRate", false) == null ? BigDecimal.ONE : (BigDecimal) EpbBeansUtility.parse(documentSubLine, "purCurrRate", false);
                        String subPurDiscChr = EpbBeansUtility.parse(documentSubLine, "purDiscChr", false) == null ? EpbCommonSysUtility.getDefDiscChr() : (String) EpbBeansUtility.parse(documentSubLine, "purDiscChr", false);
                        BigDecimal subPurDiscNum = EpbBeansUtility.parse(documentSubLine, "purDiscNum", false) == null ? EpbCommonSysUtility.getDefDiscNum() : (BigDecimal) EpbBeansUtility.parse(documentSubLine, "purDiscNum", false);

                        // Records the first sub-line with a non-blank purAccId as the fallback
                        // source of purchase values.
                        if ((firstSubPurAccId == null || "".equals(firstSubPurAccId.trim()))
                                && (subPurAccId != null && !"".equals(subPurAccId.trim()))) {
                            firstSubPurAccId = subPurAccId;
                            firstSubPurCurrId = subPurCurrId;
                            firstSubPurCurrRate = subPurCurrRate;
                            firstSubPurUomQty = subPurUomQty;
                            firstSubPurUomRatio = subPurUomRatio;
                            firstSubPurUom = subPurUom;
                            firstSubPurUomId = subPurUomId;
                            firstSubPurStkQty = subPurStkQty;
                            firstSubPurPrice = subPurPrice;
                            firstSubPurDiscChr = subPurDiscChr;
                            firstSubPurDiscNum = subPurDiscNum;
                            firstSubPurNetPrice = subPurNetPrice;
                        }

                        // When the line has its own purAccId, only sub-lines with that same id are
                        // copied. When it has none, every sub-line matches and each overwrites the
                        // last, so the final sub-line wins. Example: line "A" with sub-lines B
                        // then A copies A; line "" with S1 then S2 ends with S2.
                        if (linePurAccId != null && !"".equals(linePurAccId) && !linePurAccId.equals(subPurAccId)) {
                            continue;
                        }

                        isFind = true;
                        EpbBeansUtility.inject(documentLine, "purAccId", subPurAccId, false);
                        EpbBeansUtility.inject(documentLine, "purCurrId", subPurCurrId, false);
                        EpbBeansUtility.inject(documentLine, "purNetPrice", subPurNetPrice, false);
                        EpbBeansUtility.inject(documentLine, "purPrice", subPurPrice, false);
                        EpbBeansUtility.inject(documentLine, "purStkQty", subPurStkQty, false);
                        EpbBeansUtility.inject(documentLine, "purUom", subPurUom, false);
                        EpbBeansUtility.inject(documentLine, "purUomId", subPurUomId, false);
                        EpbBeansUtility.inject(documentLine, "purUomQty", subPurUomQty, false);
                        EpbBeansUtility.inject(documentLine, "purUomRatio", subPurUomRatio, false);
                        EpbBeansUtility.inject(documentLine, "purCurrRate", subPurCurrRate, false);
                        EpbBeansUtility.inject(documentLine, "purDiscChr", subPurDiscChr, false);
                        EpbBeansUtility.inject(documentLine, "purDiscNum", subPurDiscNum, false);
                    }
                    // With no match, the line takes the first non-blank sub-line's values.
                    // Example: line "A" with sub-lines B then C gets B's. If no sub-line has an
                    // account, the line keeps its own values.
                    if (isFind == false && firstSubPurAccId != null && !"".equals(firstSubPurAccId)) {
                        EpbBeansUtility.inject(documentLine, "purAccId", firstSubPurAccId, false);
                        EpbBeansUtility.inject(documentLine, "purCurrId", firstSubPurCurrId, false);
                        EpbBeansUtility.inject(documentLine, "purNetPrice", firstSubPurNetPrice, false);
                        EpbBeansUtility.inject(documentLine, "purPrice", firstSubPurPrice, false);
                        EpbBeansUtility.inject(documentLine, "purStkQty", firstSubPurStkQty, false);
                        EpbBeansUtility.inject(documentLine, "purUom", firstSubPurUom, false);
                        EpbBeansUtility.inject(documentLine, "purUomId", firstSubPurUomId, false);
                        EpbBeansUtility.inject(documentLine, "purUomQty", firstSubPurUomQty, false);
                        EpbBeansUtility.inject(documentLine, "purUomRatio", firstSubPurUomRatio, false);
                        EpbBeansUtility.inject(documentLine, "purCurrRate", firstSubPurCurrRate, false);
                        EpbBeansUtility.inject(documentLine, "purDiscChr", firstSubPurDiscChr, false);
                        EpbBeansUtility.inject(documentLine, "purDiscNum", firstSubPurDiscNum, false);
                    }
                }
                documentLines.add(documentLine);
            }

            if (EpbBeansUtility.hasField(documentLineItemEntityClass, "lineNo")) {
                EpbApplicationUtility.fillAndGetDocumentLineNo(documentLines);
            } else {
                EpbApplicationUtility.fillAndGetDocumentItemNo(documentLines);
            }

            // Every line and sub-line in the existing mapping is removed before the rebuilt set is
            // persisted.
            List entitiesToRemove = new ArrayList();
            entitiesToRemove.addAll(existingMapping.keySet());
            for (List list : existingMapping.values()) {
                entitiesToRemove.addAll(list);
            }
            if (!EpbApplicationUtility.removeEntityBeanWithRecKey(entitiesToRemove)) {
                return false;
            }
            List entitiesToPersist = new ArrayList();
            entitiesToPersist.addAll(documentLines);
            entitiesToPersist.addAll(documentSubLines);
            if (!EpbApplicationUtility.persistEntityBeanWithRecKey(entitiesToPersist)) {
                return false;
            }
            rollStateMachine(currentState);
            this.setDocumentModified(true);
            return true;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            // Unlike the other actions, a failure here is logged and printed to standard output
            // without showing a dialog.
            System.out.println("----b2b:" + t);
            return false;
        }

    }

    /**
     * Reloads the header from the server only in VIEWING with a saved header, so edits in progress
     * are never overwritten. An edited or never-saved header counts as success.
     */
    public boolean doRefresh() {
        try {
            if (!State.VIEWING.equals(this.currentState)) {
                return true;
            }
            BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");
            if (recKey == null) {
                return true;
            }
            boolean synched = checkAndSynch(recKey.toString());
            if (!synched) {
                return false;
            }
            // After the sync, re-entering the state makes the cascading modules reload from the
            // refreshed data.
            rollStateMachine(currentState);
            return true;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Turns cart entries into new document lines. Defaults, reference ids, supplier data and
     * retail price are filled for each. New lines are appended to the existing ones rather than
     * replacing them. An empty or missing cart returns false.
     */
    public boolean doCart() {
        try {
            final Class documentLineItemEntityClass = getFactualDocumentLineItemEntityClass();
            List documentLineItemEntityInstanceList = getFactualDocumentLineItemEntityInstanceList();
            GeneralInputType generalInputType = getFactualGeneralInputType();

            // The input type is optional here; when it is null, INPUT_TYPE is sent as "".
            if ((documentLineItemEntityClass == null)
                    || (documentLineItemEntityInstanceList == null)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_16", MSG_ID_16, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");
            if (recKey == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_17", MSG_ID_17, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
            parameters.put("ITEM_ENTITY_CLASS", documentLineItemEntityClass);
            parameters.put("INPUT_TYPE", generalInputType == null ? "" : generalInputType.toString());
            parameters.put("LINE_LIST", documentLineItemEntityInstanceList);
            parameters.put("EDITING_STATE", State.EDITING.equals(currentState));

            EpbApplication cart = EpbApplicationUtility.callEpbApplication("CART", parameters, false, false, applicationHomeVariable);
            Map<String, Object> outputs = cart.getOutputs();
            List<EpCart> epCartList = (List<EpCart>) outputs.get("EP_CART_LIST");
            if ((epCartList == null) || (epCartList.isEmpty())) {
                return false;
            }

            List documentLinesToAdd = new ArrayList();
            int counter = 0;
            // Every cart entry becomes a new line instance with a temporary negative key. Unlike
            // the other flows, no entry is reused as it stands.
            for (EpCart epCart : epCartList) {
                Object documentLine = documentLineItemEntityClass.newInstance();
                EpbBeansUtility.tryToCopyContent(epCart, documentLine);
                EpbBeansUtility.inject(documentLine, "recKey", new BigDecimal((System.currentTimeMillis() + counter++) * -1l));
                EpbBeansUtility.inject(documentLine, "masRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                EpbBeansUtility.inject(documentLine, "mainRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));

                final String locId = (String) (EpbBeansUtility.parse(componentBindingSource, "locId", false) == null ? applicationHomeVariable.getHomeLocId() : EpbBeansUtility.parse(componentBindingSource, "locId", false));
                final String orgId = (String) (EpbBeansUtility.parse(componentBindingSource, "orgId", false) == null ? applicationHomeVariable.getHomeOrgId() : EpbBeansUtility.parse(componentBindingSource, "orgId", false));
                final Date docDate = (Date) EpbBeansUtility.parse(componentBindingSource, "docDate", false);
                final String appCode = applicationHomeVariable.getHomeAppCode();
                // These inventory in/out codes keep the storeId copied from the cart. Every other
                // code overwrites storeId with the computed default.
                if ("INVINR".equals(appCode) || "INVINRN".equals(appCode) || "INVIN".equals(appCode) || "INVINN".equals(appCode)
                        || "INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUT".equals(appCode) || "INVOUTN".equals(appCode)) {
                    // do nothing
                } else {
                    String stkId = (String) (EpbBeansUtility.parse(documentLine, "stkId", false));
                    String storeId = null;
                    if (stkId == null) {
                        storeId = EpbCommonQueryUtility.getDefaultStoreId(locId);
                    } else {
                        if (GeneralInputType.SALES == generalInputType) {
                            storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkId, EpbBeansUtility.parse(documentLine, "custId", false) == null ? null : EpbBeansUtility.parse(documentLine, "custId", false).toString());
                        } else {
                            storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkId);
                        }
                    }
                    EpbBeansUtility.inject(documentLine, "storeId", storeId, false);
                }

                // These purchase fields are overwritten unconditionally, replacing anything copied
                // from the cart, unlike the null-only defaults in doGeneralInput.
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

                // When the line has a currRate field and a currency id, the rate is looked up for
                // today's date rather than the document date.
                if (EpbBeansUtility.hasField(documentLine, "currRate")) {
                    String currId = (String) EpbBeansUtility.parse(documentLine, "currId");
                    if ((currId == null) || (currId.length() == 0)) {
                        // do nothing
                    } else {
                        BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, new Date());
                        EpbBeansUtility.inject(documentLine, "currRate", currRate);
                    }
                }
                String stkId = (String) (EpbBeansUtility.parse(documentLine, "stkId", false));
                // The stock master row may belong to the home organisation, to no organisation
                // (null or empty ORG_ID), or to the home organisation's master organisation. It is
                // matched on the home organisation, not the header's. hsId is copied when a row is
                // found.
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                        "SELECT * FROM STKMAS WHERE STK_ID = ? "
                        + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? "
                        + "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                        Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));
                if (stkmas != null) {
                    EpbBeansUtility.inject(documentLine, "hsId", stkmas.getHsId(), false);
                }
                // For SALES the customer reference id and name come from the header's customer.
                // When the line has suppId, the first supplier for the stock fills suppId,
                // netPrice and listPrice (both from its net price), and that supplier's refStkId
                // then overwrites the customer one.
                if (GeneralInputType.SALES == generalInputType) {
                    String custId = (String) (EpbBeansUtility.parse(componentBindingSource, "custId", false));
                    List<StkmasCust> stkmasCusts = EpbApplicationUtility.getEntityBeanResultList(StkmasCust.class,
                            "SELECT * FROM STKMAS_CUST WHERE STK_ID = ? "
                            + "AND ORG_ID = ? "
                            + "AND CUST_ID = ? "
                            + "ORDER BY REC_KEY DESC",
                            Arrays.asList(new Object[]{stkId, orgId, custId}));
                    if ((stkmasCusts != null) && (!stkmasCusts.isEmpty())) {
                        StkmasCust stkmasCust = stkmasCusts.get(0);
                        EpbBeansUtility.inject(documentLine, "refStkId", stkmasCust.getStkIdCust(), false);
                    }
                    if (EpbBeansUtility.hasField(documentLine, "custName")) {
                        final Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                                "SELECT * FROM CUSTOMER WHERE ORG_ID = ? "
                                + "AND CUST_ID = ? ",
                                Arrays.asList(new Object[]{orgId, custId}));
                        if (customer != null) {
                            EpbBeansUtility.inject(documentLine, "custName", customer.getName());
                        }
                    }
                    if (EpbBeansUtility.hasField(documentLine, "suppId")) {
                        if ((stkId == null) || (stkId.length() == 0)) {
                            // do nothing
                        } else {
                            List<StkmasSupp> stkmasSupps = EpbCommonQueryUtility.getStkmasSupps(orgId, locId, stkId);
                            if ((stkmasSupps != null) && (!stkmasSupps.isEmpty())) {
                                EpbBeansUtility.inject(documentLine, "suppId", stkmasSupps.get(0).getSuppId());
                                EpbBeansUtility.inject(documentLine, "netPrice", stkmasSupps.get(0).getNetPrice());
                                EpbBeansUtility.inject(documentLine, "listPrice", stkmasSupps.get(0).getNetPrice());
                                String suppId = stkmasSupps.get(0).getSuppId();

                                stkmasSupps = EpbCommonQueryUtility.getStkmasSupps(orgId, locId, stkId, suppId);
                                if ((stkmasSupps != null) && (!stkmasSupps.isEmpty())) {
                                    StkmasSupp stkmasSupp = stkmasSupps.get(0);
                                    EpbBeansUtility.inject(documentLine, "refStkId", stkmasSupp.getStkIdSupp(), false);
                                }
                                if (EpbBeansUtility.hasField(documentLine, "suppName")) {
                                    final Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
                                            "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ? ",
                                            Arrays.asList(new Object[]{orgId, suppId}));
                                    if (supplier != null) {
                                        EpbBeansUtility.inject(documentLine, "suppName", supplier.getName());
                                    }
                                }
                            }
                        }
                    }
                } else if (GeneralInputType.PURCHASE == generalInputType) {

                    // For PURCHASE, refStkId comes from the header's supplier, and null
                    // homecurrFlg or taxonlyFlg take the stock master's values, or 'N' when there
                    // is no stock master row or its flag is null.
                    String suppId = (String) (EpbBeansUtility.parse(componentBindingSource, "suppId", false));
                    List<StkmasSupp> stkmasSupps = EpbCommonQueryUtility.getStkmasSupps(orgId, locId, stkId, suppId);
                    if ((stkmasSupps != null) && (!stkmasSupps.isEmpty())) {
                        StkmasSupp stkmasCust = stkmasSupps.get(0);
                        EpbBeansUtility.inject(documentLine, "refStkId", stkmasCust.getStkIdSupp(), false);
                    }
                    if (stkmas == null) {
                        if (EpbBeansUtility.parse(documentLine, "homecurrFlg", false) == null) {
                            EpbBeansUtility.inject(documentLine, "homecurrFlg", new Character('N'), false);
                        }
                        if (EpbBeansUtility.parse(documentLine, "taxonlyFlg", false) == null) {
                            EpbBeansUtility.inject(documentLine, "taxonlyFlg", new Character('N'), false);
                        }
                    } else {
                        if (EpbBeansUtility.parse(documentLine, "homecurrFlg", false) == null) {
                            Character homecurrFlg = stkmas.getHomecurrFlg() == null || "".equals(stkmas.getHomecurrFlg().toString()) ? new Character('N') : stkmas.getHomecurrFlg();
                            EpbBeansUtility.inject(documentLine, "homecurrFlg", homecurrFlg, false);
                        }
                        if (EpbBeansUtility.parse(documentLine, "taxonlyFlg", false) == null) {
                            Character taxonlyFlg = stkmas.getTaxonlyFlg() == null || "".equals(stkmas.getTaxonlyFlg().toString()) ? new Character('N') : stkmas.getTaxonlyFlg();
                            EpbBeansUtility.inject(documentLine, "taxonlyFlg", taxonlyFlg, false);
                        }
                    }

                    // For "PRNN" the line supplier comes from the cart entry's custsuppId, checked
                    // against SUPPLIER in the home organisation. An unknown or blank id clears
                    // both suppId and suppName.
                    if ("PRNN".equals(appCode)) {
                        String custsuppId = epCart.getCustsuppId();

                        if (custsuppId != null && !"".equals(custsuppId)) {

                            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
                                    "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ",
                                    Arrays.asList(new Object[]{custsuppId, applicationHomeVariable.getHomeOrgId()}));
                            if (supplier == null) {
                                EpbBeansUtility.inject(documentLine, "suppName", null, false);
                                EpbBeansUtility.inject(documentLine, "suppId", null, false);
                            } else {
                                EpbBeansUtility.inject(documentLine, "suppId", custsuppId, false);
                                EpbBeansUtility.inject(documentLine, "suppName", supplier.getName(), false);
                            }
                        } else {
                            EpbBeansUtility.inject(documentLine, "suppName", null, false);
                            EpbBeansUtility.inject(documentLine, "suppId", null, false);
                        }
                    }
                } else if (applicationHomeVariable.getHomeAppCode().equals("INVTAKEN")) {
                    BigDecimal uomQty = EpbBeansUtility.parse(documentLine, "uomQty", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(documentLine, "uomQty", false);
                    BigDecimal stkQty = EpbBeansUtility.parse(documentLine, "stkQty", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(documentLine, "stkQty", false);
                    EpbBeansUtility.inject(documentLine, "uomQty", BigDecimal.ZERO, false);
                    EpbBeansUtility.inject(documentLine, "stkQty", BigDecimal.ZERO, false);
                    EpbBeansUtility.inject(documentLine, "actUomQty", uomQty, false);
                    EpbBeansUtility.inject(documentLine, "actStkQty", stkQty, false);
                }

                if (EpbBeansUtility.hasField(documentLine, "retailNetPrice")) {

                    // Retail price lookup uses pluId when present, otherwise stkId, with blank
                    // attributes passed as "" and quantity one at the document date. A null net
                    // price is stored as zero.
                    SellingPriceBean retailSellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(this.applicationHomeVariable, null, null, EpbBeansUtility.parse(documentLine, "pluId", false) == null ? stkId : (String) EpbBeansUtility.parse(documentLine, "pluId", false), stkId,
                            EpbBeansUtility.parse(documentLine, "stkattr1", false) == null ? "" : (String) EpbBeansUtility.parse(documentLine, "stkattr1", false),
                            EpbBeansUtility.parse(documentLine, "stkattr2", false) == null ? "" : (String) EpbBeansUtility.parse(documentLine, "stkattr2", false),
                            EpbBeansUtility.parse(documentLine, "stkattr3", false) == null ? "" : (String) EpbBeansUtility.parse(documentLine, "stkattr3", false),
                            EpbBeansUtility.parse(documentLine, "stkattr4", false) == null ? "" : (String) EpbBeansUtility.parse(documentLine, "stkattr4", false),
                            EpbBeansUtility.parse(documentLine, "stkattr5", false) == null ? "" : (String) EpbBeansUtility.parse(documentLine, "stkattr5", false),
                            BigDecimal.ONE, docDate);

                    EpbBeansUtility.inject(documentLine, "retailNetPrice", retailSellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : retailSellingPriceBean.getNetPrice(), false);
                }

                documentLinesToAdd.add(documentLine);
            }
            // The subclass's line list is changed in place: new lines are appended and the whole
            // list is renumbered. Only the new lines are persisted.
            documentLineItemEntityInstanceList.addAll(documentLinesToAdd);
            
            if (EpbBeansUtility.hasField(documentLineItemEntityClass, "lineNo")) {
                EpbApplicationUtility.fillAndGetDocumentLineNo(documentLineItemEntityInstanceList);
            } else {
                EpbApplicationUtility.fillAndGetDocumentItemNo(documentLineItemEntityInstanceList);
            }
            
            EpbApplicationUtility.persistEntityBeanWithRecKey(documentLinesToAdd);
            rollStateMachine(currentState);
            this.setDocumentModified(true);
            return true;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Compares the TIME_STAMP of one header row on the server and locally. When they match, the
     * local entity is loaded into the bean; when either is missing or they differ, a full synchAll
     * runs. Returns false when the server has no row or on any error.
     */
    public boolean checkAndSynch(String recKeyString) {
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            String tableName = EpbBeansUtility.parseTableAnnotation(componentBindingSource);
            tableName = tableName == null ? "" : tableName.trim().toUpperCase();
            // recKeyString is joined into the SQL unquoted, so it has to be a numeric literal. The
            // same text runs remotely and on the local shared connection.
            String sql = "SELECT TIME_STAMP FROM " + tableName + " "
                    + "WHERE REC_KEY = " + recKeyString + "";

            List<RowSet> remoteRowSets = EPBRemoteFunctionCall.pullRowSet(sql);

            // No remote row sets, or an empty first set, means the record cannot be confirmed on
            // the server, so nothing is loaded.
            if ((remoteRowSets == null) || remoteRowSets.isEmpty()) {
                return false;
            }

            final RowSet remoteRowSet = remoteRowSets.get(0);

            if ((remoteRowSet == null) || (!remoteRowSet.next())) {
                return false;
            }

            final String remoteTimeStamp = remoteRowSet.getString("TIME_STAMP");
            // The shared connection belongs to Engine and is not closed here; only the statement
            // and result set are closed in finally.
            final Connection connection = Engine.getSharedConnection();
            if (connection == null) {
                return false;
            }

            statement = connection.createStatement();
            resultSet = statement.executeQuery(sql);
            final String localTimeStamp;

            if ((resultSet != null) && resultSet.next()) {
                localTimeStamp = resultSet.getString("TIME_STAMP");
            } else {
                localTimeStamp = null;
            }

            if ((remoteTimeStamp == null)
                    || (localTimeStamp == null)
                    || (!remoteTimeStamp.equals(localTimeStamp))) {
                boolean synched = synchAll(recKeyString);
                return synched;
            }
            // Timestamps match, so the local copy is current and is loaded into the bound bean
            // without a remote pull.
            Object entity = EpbApplicationUtility.findEntityBeanWithRecKey(componentBindingSource.getClass(), new BigDecimal(recKeyString));
            EpbBeansUtility.copyContent(entity, componentBindingSource);
            return true;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        } finally {
            try {
                if (resultSet != null) {
                    resultSet.close();
                }
                if (statement != null) {
                    statement.close();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Returns true without doing anything, so doSave reports success for a new header unless a
     * subclass overrides this.
     */
    @Deprecated
    public boolean createDocument() {
        return true;
    }

    /**
     * Saves an existing document. It swaps temporary detail keys for server keys, uploads the
     * header and detail tree, stores the returned timestamp, merges locally, resyncs, and
     * re-enters the current state.
     */
    public boolean updateDocument() {
        try {
            // Detail rows with temporary keys must receive server keys before the tree is
            // assembled, or the upload would carry the negative placeholders.
            if (!replenishRecKey()) {
                return false;
            }
            Map<String, Object> columnToValueMapping = EpbBeansUtility.toColumnToValueMapping(componentBindingSource);
            // The tree is built from the header's column values and the top-level cascading
            // modules, so it covers every cascading table in the upload.
            List<TreeUploadData> treeUploadDatas = EpbApplicationUtility.assembleTreeUploadData(componentBindingSource, this.topmostOnlineCascadingModules, columnToValueMapping);
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeUpdateMasterDetailCheckOut(
                    applicationHomeVariable.getHomeCharset(),
                    EpbSharedObjects.getSiteNum(),
                    applicationHomeVariable.getHomeUserId(),
                    EpbBeansUtility.parseRecKey(componentBindingSource),
                    (String) EpbBeansUtility.parse(componentBindingSource, "timeStamp"),
                    EpbBeansUtility.parseTableAnnotation(componentBindingSource),
                    treeUploadDatas);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_19", MSG_ID_19, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            // The server's new timestamp, update user and update time are written back, so the
            // next check-out or check-in sends the current version.
            EpbBeansUtility.injectTimeStamp(componentBindingSource, returnValueManager.getTimestamp());
            EpbBeansUtility.injectLastupdateUserId(componentBindingSource, this.applicationHomeVariable.getHomeUserId());
            EpbBeansUtility.injectLastupdate(componentBindingSource, ReturnValueManagerFormatter.getLastupdate(returnValueManager));
            if (!EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(componentBindingSource))) {
                return false;
            }
            // synchAll re-pulls all cascading tables and the header with the server's recKey. A
            // sync failure only shows "Synch failed"; the save is still reported as successful.
            boolean result = synchAll(returnValueManager.getRecKey());
            if (!result) {
                EpbSimpleMessenger.showSimpleMessage("Synch failed");
            }
            rollStateMachine(this.currentState);
            return true;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Releases the server lock on the current record. A record without a recKey was never checked
     * out, so it counts as success. Unlike the actions, exceptions are not caught here and reach
     * the caller's catch.
     */
    public boolean checkin() {
        if (EpbBeansUtility.parseRecKey(componentBindingSource) == null) {
            return true;
        }
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckIn(
                applicationHomeVariable.getHomeCharset(),
                EpbSharedObjects.getSiteNum(),
                applicationHomeVariable.getHomeUserId(),
                EpbBeansUtility.parseTableAnnotation(componentBindingSource),
                EpbBeansUtility.parseRecKey(componentBindingSource),
                EpbBeansUtility.parseTimeStamp(componentBindingSource));
        if (returnValueManager == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_20", MSG_ID_20, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }
        if (!returnValueManager.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return false;
        }
        return true;
    }

    /**
     * Interface entry point. The argument is cast to State, so any other type throws
     * ClassCastException to the caller.
     */
    @Override
    public void rollStateMachine(Object state) {
        rollStateMachine((OnlineDocumentHeaderModule.State) state);
    }

    /**
     * Order matters here: set the state, toggle editability, refresh the controller and bean
     * targets, purge and reload each top-level module, clear the modified flags, then adjust
     * navigation. Because the clear comes after the refreshes, any modification raised while they
     * run is reset.
     */
    public void rollStateMachine(State state) {
        try {
            this.currentState = state;
            this.componentAvailabilityController.setEditable(State.EDITING.equals(state));
            EpbApplicationUtility.refreshBeansBindingTarget(this.componentAvailabilityController, this.bindingGroup);
            EpbApplicationUtility.refreshBeansBindingTarget(this.componentBindingSource, this.bindingGroup);
            for (OnlineCascadingModule onlineCascadingModule : this.topmostOnlineCascadingModules) {
                onlineCascadingModule.purgeCache();
                // Each module reloads from the header's current column values, which carry the
                // keys its rows are fetched by.
                Map<String, Object> columnToValueMapping = EpbBeansUtility.toColumnToValueMapping(componentBindingSource);
                onlineCascadingModule.refreshCascadingModule(columnToValueMapping, this.currentState);
            }
            this.setDocumentModified(false);
            adjustNavigationRelatedComponents();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Discards local edits: checks the record in, then runs synchAll to overwrite the local rows
     * with the server's. Returns false when the check-in or the sync fails.
     */
    public boolean restore() {
        try {
            String charset = this.applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String tableName = EpbBeansUtility.parseTableAnnotation(componentBindingSource);
            String recKey = EpbBeansUtility.parseRecKey(componentBindingSource);
            String timeStamp = EpbBeansUtility.parseTimeStamp(componentBindingSource);
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckIn(
                    charset,
                    siteNum,
                    userId,
                    tableName,
                    recKey,
                    timeStamp);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_21", MSG_ID_21, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            boolean synched = synchAll(recKey);
            return synched;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Reloads the header from the server when the timestamps differ. In EDITING, the screen stays
     * editable only when statusFlg is null or 'A'; any other status drops it to VIEWING.
     */
    @Override
    public void refreshDocumentHeaderModule() {
        try {
            String recKeyString = EpbBeansUtility.parseRecKey(componentBindingSource);
            boolean synched = checkAndSynch(recKeyString);
            if (!synched) {
                return;
            }
            Object entityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(componentBindingSource.getClass(), new BigDecimal(recKeyString));
            EpbBeansUtility.copyContent(entityInstance, componentBindingSource);
            if (this.currentState.equals(State.VIEWING)) {
                rollStateMachine(OnlineDocumentHeaderModule.State.VIEWING);
            } else {
                Character statusFlg = (Character) EpbBeansUtility.parse(componentBindingSource, "statusFlg");
                if (statusFlg != null && !statusFlg.equals(new Character('A'))) {
                    rollStateMachine(OnlineDocumentHeaderModule.State.VIEWING);
                } else {
                    rollStateMachine(OnlineDocumentHeaderModule.State.EDITING);
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * True when the header flag is set or any top-level module reports modified content. An
     * exception while checking counts as unmodified.
     */
    @Override
    public boolean isDocumentModified() {
        try {
            if (this.documentHeaderModified) {
                return true;
            }
            for (OnlineCascadingModule onlineCascadingModule : this.topmostOnlineCascadingModules) {
                if (onlineCascadingModule.isCascadingContentModified()) {
                    return true;
                }
            }
            return false;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Returns a constant; nothing in this class reads it.
     */
    public String getDocType() {
        return "2";
    }

    /**
     * Returns a constant; nothing in this class reads it.
     */
    public String getInterval() {
        return "1";
    }

    /**
     * Stops cell editing in the cascading modules so pending values are committed, then runs each
     * qualifying binding's input verifier. It stops at the first failure, shows a message and
     * focuses that component.
     */
    public boolean verifierCheck() {
        try {
            for (OnlineCascadingModule onlineCascadingModule : this.topmostOnlineCascadingModules) {
                onlineCascadingModule.forceStopEditing();
            }
            for (Binding binding : this.bindingGroup.getBindings()) {
                // Qualifying bindings are bound, target a JComponent with an input verifier, have
                // a source whose class name contains "com.bririren.pst.entity", and do not bind
                // docId or recKey.
                if (binding.isBound()
                        && (binding.getTargetObject() instanceof JComponent)
                        && ((binding.getSourceObject().getClass().getName().contains("com.bririren.pst.entity")) || (binding.getSourceObject().getClass().getName().contains("com.bririren.pst.entity")))
                        && (((JComponent) binding.getTargetObject()).getInputVerifier() != null)
                        && !binding.getSourceProperty().toString().contains("docId")
                        && !binding.getSourceProperty().toString().contains("recKey")) {
                    //only manipulate the bindings with entity beans as their sources.
                    JComponent component = (JComponent) binding.getTargetObject();
                    // The verifier is cast to AllInOneInputVerifierWrapper. Any other verifier
                    // type throws ClassCastException, which the catch turns into false.
                    AllInOneInputVerifierWrapper verifier = (AllInOneInputVerifierWrapper) component.getInputVerifier();
                    if (verifier.verify(component) == false) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_22", MSG_ID_22, null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        component.requestFocusInWindow();
                        return false;
                    }
                }
            }
            return true;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Appends keys to the navigation list in the given order; duplicates are kept. A null or empty
     * list is ignored, and nothing in this class clears the list.
     */
    public void fillRecKeyList(List<BigDecimal> recKeyList) {
        try {
            if ((recKeyList == null) || (recKeyList.isEmpty())) {
                return;
            }
            this.recKeyList.addAll(recKeyList);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    public boolean beforePrint() {
        return true;
    }

    /**
     * Shows the first key in the navigation list. An empty list does nothing.
     */
    private void doFirst() {
        try {
            if (recKeyList.isEmpty()) {
                return;
            }
            doGoto(0);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Shows the last key in the navigation list. An empty list does nothing.
     */
    private void doLast() {
        try {

            if (recKeyList.isEmpty()) {
                return;
            }
            doGoto(recKeyList.size() - 1);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Moves to the key after the current one. It does nothing when the header is unsaved (null or
     * negative key), not in the list, or already last. Example: list [10, 20, 30] with current 20
     * goes to 30. BigDecimal.equals compares scale too, so 20 and 20.0 do not match.
     */
    private void doNext() {
        try {
            if (recKeyList.isEmpty()) {
                return;
            }
            BigDecimal currentRecKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");

            if (currentRecKey == null || new BigDecimal("0").compareTo(currentRecKey) > 0) {
                return;
            }

            int index = -1;
            for (int i = 0; i < recKeyList.size(); i++) {
                BigDecimal recKey = recKeyList.get(i);
                if (currentRecKey.equals(recKey)) {
                    index = i;
                    break;
                }
            }
            if (index == -1 || index == recKeyList.size() - 1) {
                return;
            }
            doGoto(index + 1);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Mirrors doNext, moving to the previous key. Current 20 in [10, 20, 30] goes to 10, and the
     * first key stays put.
     */
    private void doPrevious() {
        try {
            if (recKeyList.isEmpty()) {
                return;
            }
            BigDecimal currentRecKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");

            if (currentRecKey == null || new BigDecimal("0").compareTo(currentRecKey) > 0) {
                return;
            }

            int index = -1;
            for (int i = 0; i < recKeyList.size(); i++) {
                BigDecimal recKey = recKeyList.get(i);
                if (currentRecKey.equals(recKey)) {
                    index = i;
                    break;
                }
            }
            if (index == -1 || index == 0) {
                return;
            }
            doGoto(index - 1);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Bounds-checked jump. checkAndSynch loads the record into the bean, and doView refreshes the
     * UI. No unsaved-change prompt is shown; navigation buttons are enabled only in VIEWING.
     */
    private void doGoto(int index) {
        try {
            if (recKeyList.isEmpty() || index < 0 || index >= recKeyList.size()) {
                return;
            }
            BigDecimal recKey = recKeyList.get(index);
            boolean synched = checkAndSynch(recKey.toString());
            if (synched) {
                doView();
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Counts detail rows with invalid keys across the top-level modules and fetches that many
     * server keys. Each module's replaceRecKeys is called with the key list. Returns true only
     * when no keys were needed or the list is empty after those calls.
     */
    private boolean replenishRecKey() {
        try {
            Map<String, Object> columnToValueMapping = EpbBeansUtility.toColumnToValueMapping(componentBindingSource);
            int counts = 0;
            for (OnlineCascadingModule onlineCascadingModule : this.topmostOnlineCascadingModules) {
                counts = counts + onlineCascadingModule.getInvalidRecKeyCounts(columnToValueMapping);
            }
            if (counts == 0) {
                return true;
            }
            // The count goes to the service as a decimal string. Example: 3 invalid rows request
            // "3" keys.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(this.getApplicationHomeVariable().getHomeCharset(), Integer.toString(counts));
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }

            List<String> recKeyStrings = returnValueManager.getManyRecKey();
            List<BigDecimal> recKeys = new ArrayList<BigDecimal>();
            for (String recKeyString : recKeyStrings) {
                BigDecimal recKey = new BigDecimal(recKeyString);
                recKeys.add(recKey);
            }
            BigDecimal mainRecKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");
            // Top-level modules hang directly under the header, so masRecKey and mainRecKey are
            // both the header's recKey.
            BigDecimal masRecKey = mainRecKey;
            for (OnlineCascadingModule onlineCascadingModule : this.topmostOnlineCascadingModules) {
                onlineCascadingModule.replaceRecKeys(columnToValueMapping, recKeys, mainRecKey, masRecKey);
            }
            // Example: three keys fetched and all consumed leaves the list empty, so true. If only
            // two are consumed, one remains, so false and the save stops.
            if (recKeys.isEmpty()) {
                return true;
            }
            return false;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Updates the position text and enables the first, last, next and previous buttons based on
     * where the header's key sits in recKeyList and on the current state. A locked status also
     * disables general input, transfer and cart.
     */
    private void adjustNavigationRelatedComponents() {
        try {
            BigDecimal currentRecKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");
            final int currentPosition, totalCounts;

            // Unsaved header (null or negative key): the position reads one past the list, all of
            // one past. Example: 4 keys shows "5/5", with navigation disabled.
            if (currentRecKey == null || new BigDecimal("0").compareTo(currentRecKey) > 0) {
                currentPosition = recKeyList.size() + 1;
                totalCounts = currentPosition;
                headerRecordNavigationToolBar.getGotoFirstButton().setEnabled(false);
                headerRecordNavigationToolBar.getGotoLastButton().setEnabled(false);
                headerRecordNavigationToolBar.getGotoNextButton().setEnabled(false);
                headerRecordNavigationToolBar.getGotoPreviousButton().setEnabled(false);
            } else if (!recKeyList.isEmpty()) {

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
                if (totalCounts == 1) {
                    headerRecordNavigationToolBar.getGotoFirstButton().setEnabled(false);
                    headerRecordNavigationToolBar.getGotoLastButton().setEnabled(false);
                    headerRecordNavigationToolBar.getGotoNextButton().setEnabled(false);
                    headerRecordNavigationToolBar.getGotoPreviousButton().setEnabled(false);
                } else if (currentPosition == 1) {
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
            } else {
                currentPosition = -1;
                totalCounts = -1;
                headerRecordNavigationToolBar.getGotoFirstButton().setEnabled(false);
                headerRecordNavigationToolBar.getGotoLastButton().setEnabled(false);
                headerRecordNavigationToolBar.getGotoNextButton().setEnabled(false);
                headerRecordNavigationToolBar.getGotoPreviousButton().setEnabled(false);
            }
            final String position = currentPosition == -1 || totalCounts == -1 ? "N/A" : Integer.toString(currentPosition) + "/" + Integer.toString(totalCounts);
            headerRecordNavigationToolBar.getPositionTextField().setText(position);
            Character currentStatusFlg = EpbBeansUtility.parse(componentBindingSource, "statusFlg") == null ? null : (Character) EpbBeansUtility.parse(componentBindingSource, "statusFlg");
            // Status 'L' disables general input, transfer and cart. This method only ever disables
            // these three buttons and never enables them.
            if (currentStatusFlg != null && currentStatusFlg.equals(new Character('L'))) {
                headerRecordNavigationToolBar.getGeneralInputButton().setEnabled(false);
                headerRecordNavigationToolBar.getTransferButton().setEnabled(false);
                headerRecordNavigationToolBar.getCartButton().setEnabled(false);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Header-only sync. Inside a progress dialog it pulls the header row from the server, stores
     * it locally, and copies it into the bound bean. The result is read from the dialog after
     * setVisible returns.
     */
    private boolean synchHeader(final String recKeyString) {
        try {
            final ProgressDialog2<Boolean> progressDialog2 = new ProgressDialog2<Boolean>("Synchronizing");
            progressDialog2.registerCallable(new Callable<Boolean>() {

                @Override
                public Boolean call() throws Exception {
                    try {
                        progressDialog2.getProgressBar().setIndeterminate(true);
                        progressDialog2.getLabel().setText("Synchronizing");
                        final Class entityClass = componentBindingSource.getClass();
                        final String[] columnNames = {"recKey"};
                        final String[] operators = {"="};
                        final String[] columnValues = {recKeyString};
                        // The query selects the header entity by recKey with "=" through the
                        // shared SQL builder, instead of a hand-built string.
                        final String sql = EpbApplicationUtility.getAssembledSqlForOracle(entityClass, columnNames, operators, columnValues);
                        final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                        if ((rowSets == null) || rowSets.isEmpty()) {
                            return false;
                        }

                        // The first row set's metadata describes every set. Rows are gathered as
                        // vectors of column values, read with 1-based JDBC indexes.
                        ResultSetMetaData resultSetMetaData = rowSets.get(0).getMetaData();
                        Vector<Vector> dataVector = new Vector<Vector>();
                        for (RowSet rowSet : rowSets) {
                            rowSet.beforeFirst();
                            while (rowSet.next()) {
                                Vector lineVector = new Vector();
                                for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                    Object object = rowSet.getObject(i + 1);
                                    lineVector.add(object);
                                }
                                dataVector.add(lineVector);
                            }
                        }
                        // Rows become entity instances that are merged or persisted locally. The
                        // first one is copied into the bound bean, and an empty result makes
                        // get(0) throw into the catch, returning false.
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(entityClass, resultSetMetaData, dataVector);
                        EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entityInstanceList);
                        Object entity = entityInstanceList.get(0);
                        EpbBeansUtility.copyContent(entity, componentBindingSource);
                        return true;
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                        return false;
                    } finally {
                        // The dialog is disposed whatever the outcome, so it never stays open
                        // after the work ends.
                        progressDialog2.dispose();
                    }
                }
            });
            progressDialog2.setVisible(true);
            boolean result = progressDialog2.getReturnValue();
            return result;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Full sync. Inside one local transaction, each cascading table's rows for the header key are
     * replaced by the server's, recursing into audiences. After the commit, the header row is
     * pulled and merged the same way as in synchHeader.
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
                        Connection adHocConnection = null;
                        try {
                            adHocConnection = Engine.getAdHocConnection();
                            // Auto-commit is off so the deletes and inserts for every module
                            // commit together, or roll back when any module reports failure.
                            adHocConnection.setAutoCommit(false);
                            for (OnlineCascadingModule onlineCascadingModule : topmostOnlineCascadingModules) {
                                boolean result = synchCascadingModule(onlineCascadingModule, recKeyString, adHocConnection);
                                if (!result) {
                                    adHocConnection.rollback();
                                    return false;
                                }
                            }
                            adHocConnection.commit();
                        } catch (Throwable t) {
                            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                            EpbExceptionMessenger.showExceptionMessage(t);
                            return false;
                        } finally {
                            release(adHocConnection);
                        }
                        String tableName = EpbBeansUtility.parseTableAnnotation(componentBindingSource);
                        // Concatenating "" turns a null table name into the text "null" before
                        // trimming and upper-casing.
                        tableName = (tableName + "").trim().toUpperCase();
                        final String sql = "SELECT * FROM " + tableName + " "
                                + "WHERE REC_KEY = " + recKeyString + "";

                        System.out.println("** SQL FOR ORACLE (SYNCH):");
                        System.out.println(sql);
                        final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);

                        if ((rowSets == null) || rowSets.isEmpty()) {
                            return false;
                        }
                        ResultSetMetaData resultSetMetaData = rowSets.get(0).getMetaData();
                        Vector<Vector> dataVector = new Vector<Vector>();
                        for (RowSet rowSet : rowSets) {
                            rowSet.beforeFirst();
                            while (rowSet.next()) {
                                Vector lineVector = new Vector();
                                for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                    Object object = rowSet.getObject(i + 1);
                                    lineVector.add(object);
                                }
                                dataVector.add(lineVector);
                            }
                        }
                        final Class entityClass = componentBindingSource.getClass();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(entityClass, resultSetMetaData, dataVector);
                        EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entityInstanceList);
                        Object entity = entityInstanceList.get(0);
                        EpbBeansUtility.copyContent(entity, componentBindingSource);
                        return true;
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                        return false;
                    } finally {
                        progressDialog2.dispose();
                    }
                }

                // Replaces the local rows of one cascading table for the header key with the
                // server's rows, on the caller's connection. It then recurses into the module's
                // audiences, and the first failure propagates.
                private boolean synchCascadingModule(OnlineCascadingModule onlineCascadingModule, String mainRecKeyString, Connection argumentConnection) {
                    try {
                        String tableName = onlineCascadingModule.getTableName();
                        tableName = (tableName + "").trim().toUpperCase();
                        final String querySql = "SELECT * FROM " + tableName + " "
                                + "WHERE MAIN_REC_KEY = " + mainRecKeyString + "";

                        System.out.println("** SQL FOR ORACLE (SYNCH):");
                        System.out.println(querySql);

                        final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(querySql);
                        // No row sets at all counts as failure. A row set with no rows only
                        // deletes the local rows.
                        if ((rowSets == null) || rowSets.isEmpty()) {
                            return false;
                        }
                        ResultSetMetaData resultSetMetaData = rowSets.get(0).getMetaData();
                        Vector<Vector> dataVector = new Vector<Vector>();
                        for (RowSet rowSet : rowSets) {
                            rowSet.beforeFirst();
                            while (rowSet.next()) {
                                Vector lineVector = new Vector();
                                for (int i = 1; i <= resultSetMetaData.getColumnCount(); i++) {
                                    Object object = rowSet.getObject(i);
                                    lineVector.add(object);
                                }
                                dataVector.add(lineVector);
                            }
                        }
                        Statement statement = null;
                        PreparedStatement preparedStatement = null;
                        try {
                            statement = argumentConnection.createStatement();
                            String deleteSql = "DELETE FROM " + tableName + " "
                                    + "WHERE MAIN_REC_KEY = " + mainRecKeyString + "";
                            statement.execute(deleteSql);
                            if (!dataVector.isEmpty()) {
                                StringBuilder insertSqlBuilder = new StringBuilder();
                                // The INSERT lists the server's column names in order with one
                                // placeholder each. Example: REC_KEY, MAIN_REC_KEY, NAME gives
                                // "INSERT INTO T (REC_KEY, MAIN_REC_KEY, NAME) VALUES (?, ?, ?)".
                                for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                    String columnName = resultSetMetaData.getColumnName(i + 1);
                                    columnName = columnName == null ? "" : columnName.trim().toUpperCase();
                                    insertSqlBuilder.append(insertSqlBuilder.length() == 0 ? columnName : (", " + columnName));
                                }
                                insertSqlBuilder.insert(0, "INSERT INTO " + tableName + " (");
                                insertSqlBuilder.append(") VALUES (");
                                for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                    insertSqlBuilder.append(i == resultSetMetaData.getColumnCount() - 1 ? "?)" : "?, ");
                                }
                                String insertSql = insertSqlBuilder.toString();
                                preparedStatement = argumentConnection.prepareStatement(insertSql);
                                // Each row runs as its own executeUpdate, binding values by
                                // position in the same column order as the INSERT.
                                for (Vector lineVector : dataVector) {
                                    for (int i = 0; i < lineVector.size(); i++) {
                                        Object object = lineVector.get(i);
                                        preparedStatement.setObject(i + 1, object);
                                    }
                                    preparedStatement.executeUpdate();
                                }
                            }
                        } catch (Throwable t) {
                            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                            EpbExceptionMessenger.showExceptionMessage(t);
                            // For a BatchUpdateException the chained exceptions are shown one
                            // after another, until the next one is no longer a
                            // BatchUpdateException.
                            while (t instanceof BatchUpdateException) {
                                t = ((BatchUpdateException) t).getNextException();
                                EpbExceptionMessenger.showExceptionMessage(t);
                            }
                            return false;
                        } finally {
                            // Both statements are closed; a PreparedStatement falls into the
                            // Statement case in release.
                            release(statement);
                            release(preparedStatement);
                        }

                        // Child modules sync only after the parent's rows are written, on the same
                        // connection. A failing child makes this module fail, and that leads to a
                        // rollback at the top.
                        for (OnlineCascadingModule audience : onlineCascadingModule.getAudiences()) {
                            boolean result = synchCascadingModule(audience, mainRecKeyString, argumentConnection);
                            if (!result) {
                                return false;
                            }
                        }
                        return true;
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                        return false;
                    }
                }

                // Closes a result set, statement or connection. Null and other types are ignored,
                // and close errors are shown but not rethrown.
                private void release(Object resource) {
                    try {
                        if (resource instanceof ResultSet) {
                            ((ResultSet) resource).close();
                        } else if (resource instanceof Statement) {
                            ((Statement) resource).close();
                        } else if (resource instanceof Connection) {
                            ((Connection) resource).close();
                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
            progressDialog2.setVisible(true);
            boolean result = progressDialog2.getReturnValue();
            return result;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }
    /**
     * Home application code, user, location, organisation and charset, used for privileges,
     * service calls and default lookups.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private final HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    private final BindingGroup bindingGroup;
    /**
     * The single bound header entity. It is never reassigned, and its content is replaced in place
     * by copyContent.
     */
    private final Object componentBindingSource;
    /**
     * Its editable flag, set by rollStateMachine, drives whether the bound components accept
     * input.
     */
    private final BooleanBean componentAvailabilityController;
    /**
     * Roots of the detail tree. Each may have audiences reached during sync, and all take part in
     * modified checks and key replacement.
     */
    private final OnlineCascadingModule[] topmostOnlineCascadingModules;
    /**
     * Navigation order of header keys, filled by fillRecKeyList and read by the navigation actions
     * and button logic.
     */
    private final List<BigDecimal> recKeyList = new ArrayList<BigDecimal>();
    /**
     * Set by the binding listener on any target change, and cleared by rollStateMachine and
     * setDocumentModified(false).
     */
    private boolean documentHeaderModified = false;
    /**
     * Null until the constructor's first rollStateMachine call; it stays null if construction
     * fails before that call.
     */
    private State currentState = null;

    /**
     * Convenience constructor that wraps a single top-level module into a one-element array.
     */
    public OnlineDocumentHeaderModule(HeaderRecordNavigationToolBar headerRecordNavigationToolBar, OnlineCascadingModule topmostOnlineCascadingModule, Object componentBindingSource, BooleanBean componentAvailabilityController, BindingGroup bindingGroup, ApplicationHomeVariable applicationHomeVariable) {
        this(headerRecordNavigationToolBar, new OnlineCascadingModule[]{topmostOnlineCascadingModule}, componentBindingSource, componentAvailabilityController, bindingGroup, applicationHomeVariable);
    }

    /**
     * Stores the collaborators, adjusts the binding converters, and registers toolbar handlers. It
     * then attaches the modified listener to every binding and starts in VIEWING. The listener is
     * attached before that first roll, so any change it flags during the initial refresh is
     * cleared at the end of the roll.
     */
    public OnlineDocumentHeaderModule(HeaderRecordNavigationToolBar headerRecordNavigationToolBar, OnlineCascadingModule[] topmostOnlineCascadingModules, Object componentBindingSource, BooleanBean componentAvailabilityController, BindingGroup bindingGroup, ApplicationHomeVariable applicationHomeVariable) {
        this.headerRecordNavigationToolBar = headerRecordNavigationToolBar;
        this.topmostOnlineCascadingModules = topmostOnlineCascadingModules;
        this.componentBindingSource = componentBindingSource;
        this.componentAvailabilityController = componentAvailabilityController;
        this.bindingGroup = bindingGroup;
        this.applicationHomeVariable = applicationHomeVariable;
        try {
            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(bindingGroup);
            // Each toolbar event calls the matching action. Return values are dropped, because
            // every action reports problems through its own dialogs.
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
            this.headerRecordNavigationToolBar.addHeaderRecordNavigationToolBarListener(headerRecordNavigationToolBarListener);
            BindingListener bindingListener = new UiModifiedBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Any change on a binding target, such as user input, marks the header as
                    // modified.
                    documentHeaderModified = true;
                }
            };
            for (Binding binding : this.bindingGroup.getBindings()) {
                binding.addBindingListener(bindingListener);
            }
            rollStateMachine(State.VIEWING);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    @Override
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return this.applicationHomeVariable;
    }

    public BindingGroup getBindingGroup() {
        return this.bindingGroup;
    }

    public BooleanBean getComponentAvailabilityController() {
        return this.componentAvailabilityController;
    }

    @Override
    public Object getComponentBindingSource() {
        return this.componentBindingSource;
    }

    public boolean isDocumentHeaderModified() {
        return this.documentHeaderModified;
    }

    /**
     * Propagates the flag to every top-level module, so a single call sets or clears the whole
     * document.
     */
    @Override
    public void setDocumentModified(boolean modified) {
        this.documentHeaderModified = modified;
        for (OnlineCascadingModule onlineCascadingModule : this.topmostOnlineCascadingModules) {
            onlineCascadingModule.setCascadingContentModified(modified);
        }
    }

    public HeaderRecordNavigationToolBar getHeaderRecordNavigationToolBar() {
        return this.headerRecordNavigationToolBar;
    }

    public OnlineCascadingModule[] getTopmostCascadingModules() {
        return this.topmostOnlineCascadingModules;
    }

    @Override
    public State getCurrentState() {
        return this.currentState;
    }

    /**
     * Template whose content doNew copies into the bound bean to start a new document.
     */
    public abstract Object getFactualNewEntityInstance();

    /**
     * Closes the screen. Called by doExit, and by doNew when the user lacks the NEW privilege and
     * no record is loaded.
     */
    @Override
    public abstract void exitUI();

    /**
     * Current detail lines used by general input, price book, back-to-back and cart. The null
     * default stops the flows that need it.
     */
    public List getFactualDocumentLineItemEntityInstanceList() {
        return null;
    }

    public Class getFactualDocumentLineItemEntityClass() {
        return null;
    }

    public GeneralInputType getFactualGeneralInputType() {
        return null;
    }

    /**
     * Application code run by doGeneralInput in EDITING.
     */
    public String getFactualGeneralInputAppCode() {
        return "GINPUTX";
    }

    public List getFactualTransferLineItemEntityInstanceList() {
        return null;
    }

    public Class getFactualTransferLineItemEntityClass() {
        return null;
    }

    /**
     * Default transfer type, which routes doTransfer into the line-transfer branch.
     */
    public TransferType getFactualTransferType() {
        return TransferType.DOCUMENT_LINE;
    }

    /**
     * The default "TRANS" makes doTransfer pick TRANSX, TRANSY or TRANSZ by input type. Any other
     * code is called directly.
     */
    public String getFactualTransferAppCode() {
        return "TRANS";
    }

    public Class getFactualDocumentSubLineItemEntityClass() {
        return null;
    }

    public List getFactualDocumentSubLineItemEntityInstanceList() {
        return null;
    }

    /**
     * Existing line to sub-line mapping used by PKL and back-to-back. Everything it holds is
     * removed before the rebuilt set is persisted.
     */
    @Override
    public Map<Object, List<Object>> getFactualExistingMapping() {
        return null;
    }

    public Class getFactualPurchaseHeaderEntityClass() {
        return null;
    }

    public Class getFactualPurchaseItemEntityClass() {
        return null;
    }

    public Class getFactualSalesHeaderEntityClass() {
        return null;
    }

    public Class getFactualSalesItemEntityClass() {
        return null;
    }

    /**
     * Application code run by doBackToBack.
     */
    public String getFactualBackToBackAppCode() {
        return "GINPUTB";
    }
}
