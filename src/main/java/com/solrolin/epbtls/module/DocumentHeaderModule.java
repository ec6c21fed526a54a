/*
 * Manages one document header shown in a Swing form: a single entity object bound through a
 * BindingGroup is created, checked out for editing, saved over web-service calls, checked in or
 * restored, while a VIEWING or EDITING state locks or unlocks the bound components and child
 * cascading modules. Toolbar events call the do* methods, and doSave picks createDocument or
 * updateDocument by whether recKey is set. A modified flag, raised by binding changes and ORed
 * with the cascading modules' flags, makes new and exit offer a save and makes transfer refuse.
 * General input, back-to-back and cart turn lines from helper applications into persisted line
 * entities.
 */
package com.solrolin.epbtls.module;

import com.bririren.ap.ReturnValueManager;
import com.bririren.ap.TreeUploadData;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCart;
import com.bririren.pst.entity.EpMsg;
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
import com.solrolin.epbtls.internal.UiModifiedBindingListener;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.solrolin.epbwsc.util.UploadDataFormatter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.BindingListener;
import org.jdesktop.beansbinding.PropertyStateEvent;

/**
 * Abstract implementation of a HeaderModule for managing a standard document.
 *
 */
public abstract class DocumentHeaderModule implements LegacyDataBindingHeaderModule {

    /**
     * Message texts keyed MSG_ID_1 to MSG_ID_22. The do* methods pass the same key and text to
     * getMessage, together with the module code EPBTLS and the simple name of the runtime
     * subclass, and show the text of the EpMsg that comes back. Several keys carry the same text,
     * such as the web-service error under 3, 13 and 18 to 21, so each failure point keeps its own
     * key even when the wording is shared.
     */
    public static final String MSG_ID_1 = "You can not edit this document, since its status is not Active or Approving";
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

    /**
     * The two modes set by rollStateMachine. EDITING makes the bound components and cascading
     * modules editable, and VIEWING locks them. The constructor starts in VIEWING, doEdit and
     * doNew switch to EDITING, and doCancel, doView and the failure paths of doEdit return to
     * VIEWING.
     */
    public static enum State {
        EDITING, VIEWING
    }

    /**
     * Kind of lines a document holds. Its name is sent as INPUT_TYPE to the general input, enquiry
     * and cart applications. SALES and PURCHASE also select a customer or supplier stock lookup
     * that fills refStkId, while INVENTORY, WHIN and WHOUT are passed on with no extra lookup
     * here.
     */
    public static enum GeneralInputType {
        SALES, PURCHASE, INVENTORY, WHIN, WHOUT
    }

    /**
     * Chooses the path doTransfer takes. DOCUMENT_LINE, ASSET_LINE, BANKREC, WOMAT and PRICE_BOOK
     * hand only the header to the transfer application. ARAP also hands over a detail list and
     * class, and marks the document modified after a transfer. WO opens no application and runs a
     * server document check followed by the channel-2 transfer.
     */
    public static enum TransferType {
        DOCUMENT_LINE, ARAP, ASSET_LINE, BANKREC, WO, WOMAT, PRICE_BOOK
    }
    /**
     * Toolbar whose button events the constructor routes to the do* methods; after registration it
     * is kept only for the getter.
     */
    private final HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    /**
     * Child modules directly under this header. On every state roll each one is told whether
     * editing is allowed and is refreshed with the header entity. Each receives the header's
     * modified flag, adds its own flag to isDocumentModified, and is passed to the rec-key and
     * tree-upload helpers in updateDocument. The single-module constructor makes this a
     * one-element array.
     */
    private final CascadingModule[] topmostCascadingModules;
    /**
     * The one entity instance the form is bound to. The field is final, so loading, creating or
     * reloading a document never swaps the object. Instead copyContent overwrites its properties
     * and the binding targets are refreshed, which keeps every existing binding pointing at it.
     */
    private final Object componentBindingSource;
    /**
     * Bean whose editable property rollStateMachine sets to true in EDITING and false in VIEWING.
     * Its binding targets are refreshed right after, so the bound components follow the new value.
     */
    private final BooleanBean componentAvailabilityController;
    /**
     * Bindings between the form and componentBindingSource. Each binding present at construction
     * gets the modified listener, and verifierCheck walks the same list before a save.
     */
    private final BindingGroup bindingGroup;
    /**
     * Session values read throughout: user id, location id, organisation id, charset and app code.
     * The user id goes to every web-service call and privilege check. The location and
     * organisation ids are fallbacks when the header has none of its own.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Set true by the binding listener whenever a bound target changes. It is reset through
     * setDocumentModified, which rollStateMachine calls with false at the end of every roll.
     */
    private boolean documentHeaderModified = false;
    /**
     * Null only until the constructor's first rollStateMachine call sets VIEWING. Methods such as
     * refreshDocumentHeaderModule call equals on it directly.
     */
    private State currentState = null;

    /**
     * Custom injection point, to return a new entity instance and nothing
     * more. This is invoked by <tt>doNew()</tt> to fill
     * <tt>componentBindingSource</tt> with a brand new document.
     *
     * @return a brand new entity instance.
     */
    public abstract Object getFactualNewEntityInstance();

    /**
     * Custom injection point, to clean up leftover data. This is invoked on
     * construction and before restoring the document.
     */
    public abstract void cleanUpRubbishData();

    /**
     * Custom injection point, for cleaning up things and close parent
     * {@link EpbApplication} instance.
     */
    @Override
    public abstract void exitUI();

    /**
     * Custom injection point, for providing the entity instance list for
     * document line item. While this is <tt>null</tt>, general input, cart
     * and back-to-back report the function as not implemented.
     *
     * @return the entity list of document line.
     */
    public List getFactualDocumentLineItemEntityInstanceList() {
        // doCart appends the cart lines to the list returned here and renumbers the whole list, so
        // the returned list object itself is changed in place. General input passes it to the
        // helper application and then to removeEntityBeanWithRecKey before persisting the new set.
        return null;
    }

    /**
     * Custom injection point, for providing the entity class for document line
     * item. While this is <tt>null</tt>, general input, cart and back-to-back
     * report the function as not implemented.
     *
     * @return the entity class for document line.
     */
    public Class getFactualDocumentLineItemEntityClass() {
        return null;
    }

    /**
     * Custom injection point, for providing the input type for GINPUT-series
     * application. The default is <tt>null</tt>, in which case general input,
     * cart and back-to-back report the function as not implemented.
     *
     * @return the input type.
     */
    public GeneralInputType getFactualGeneralInputType() {
        // A null here makes general input, cart and back-to-back stop with the not-implemented
        // message before any other check, including the recKey check.
        return null;
    }

    /**
     * Custom injection point, for providing the application CODE. If not
     * provided, the default code is <tt>GINPUTX</tt>.
     *
     * @return the application code.
     */
    public String getFactualGeneralInputAppCode() {
        // Used only when general input runs outside VIEWING state. In VIEWING, doGeneralInput
        // always opens GENQUIRY instead.
        return "GINPUTX";
    }

    /**
     * Custom injection point, for providing the line item entity instance list
     * passed to the transfer application when the transfer type is
     * {@link TransferType#ARAP}.
     *
     * @return the entity list
     */
    public List getFactualTransferLineItemEntityInstanceList() {
        // The ARAP path of doTransfer calls this once for its null check and again when it builds
        // the outputs map.
        return null;
    }

    /**
     * Custom injection point, for providing the line item entity class passed
     * to the transfer application when the transfer type is
     * {@link TransferType#ARAP}.
     *
     * @return the entity class
     */
    public Class getFactualTransferLineItemEntityClass() {
        return null;
    }

    /**
     * Custom injection point, for providing the transfer type of the
     * application. If not provided, the default is
     * {@link TransferType#DOCUMENT_LINE}. Note that if
     * {@link TransferType#ARAP} is chosen here, implementation must also be
     * supplied for the methods
     * <tt>getFactualTransferLineItemEntityInstanceList</tt> and
     * <tt>getFactualTransferLineItemEntityClass</tt>.
     *
     * @return the transfer type.
     */
    public TransferType getFactualTransferType() {
        // With this default, doTransfer sends just APP_CODE and the header entity to the transfer
        // application, and returns true whatever the application reports.
        return TransferType.DOCUMENT_LINE;
    }

    /**
     * Custom injection point, for providing the application CODE. If not
     * provided, the default code is <tt>TRANSX</tt>.
     *
     * @return the application code.
     */
    public String getFactualTransferAppCode() {
        // Opened for every transfer type except WO, which uses the web-service document check and
        // the channel-2 transfer instead of an application.
        return "TRANSX";
    }

    /**
     * Custom injection point, for providing the entity class for document sub
     * line item. While this is <tt>null</tt>, back-to-back reports the
     * function as not implemented.
     *
     * @return the entity class
     */
    public Class getFactualDocumentSubLineItemEntityClass() {
        return null;
    }

    /**
     * Custom injection point, for providing the entity instance list for
     * document sub line item. While this is <tt>null</tt>, back-to-back
     * reports the function as not implemented.
     *
     * @return the entity list
     */
    public List getFactualDocumentSubLineItemEntityInstanceList() {
        return null;
    }

    /**
     * Custom injection point, for providing the existing mapping between
     * document line items and their sub line items. While this is
     * <tt>null</tt>, back-to-back reports the function as not implemented.
     *
     * @return the mapping between current custom line item instances and its
     * sub-item instances
     */
    @Override
    public Map<Object, List<Object>> getFactualExistingMapping() {
        // In back-to-back, every key and every listed value of this map is removed from storage
        // before the lines built from the helper's MAPPING are persisted.
        return null;
    }

    /**
     * Custom injection point, set the purchase header entity class used by
     * back-to-back.
     *
     * @return the entity class
     */
    public Class getFactualPurchaseHeaderEntityClass() {
        return null;
    }

    /**
     * Custom injection point, set the purchase item entity class used by
     * back-to-back.
     *
     * @return the entity class
     */
    public Class getFactualPurchaseItemEntityClass() {
        return null;
    }

    /**
     * Custom injection point, set the sales header entity class used by
     * back-to-back.
     *
     * @return the entity class
     */
    public Class getFactualSalesHeaderEntityClass() {
        return null;
    }

    /**
     * Custom injection point, set the sales item entity class used by
     * back-to-back.
     *
     * @return the entity class
     */
    public Class getFactualSalesItemEntityClass() {
        return null;
    }

    /**
     * Custom injection point, for providing the application CODE. If not
     * provided, the default code is <tt>GINPUTB</tt>.
     *
     * @return the application code.
     */
    public String getFactualBackToBackAppCode() {
        // Opened only outside VIEWING state; in VIEWING, back-to-back shows a message and returns
        // false.
        return "GINPUTB";
    }

    /**
     * Instantiates a <tt>DocumentHeaderModule</tt> with the supplied
     * <tt>HeaderRecordNavigationToolBar</tt>, a single
     * <tt>CascadingModule</tt>,
     * <tt>BooleanBean</tt> and <tt>BindingGroup</tt> instance.
     *
     * @param headerRecordNavigationToolBar
     * @param topmostCascadingModules
     * @param componentBindingSource
     * @param componentAvailabilityController
     * @param bindingGroup
     * @param applicationHomeVariable
     */
    public DocumentHeaderModule(HeaderRecordNavigationToolBar headerRecordNavigationToolBar, CascadingModule topmostCascadingModules, Object componentBindingSource, BooleanBean componentAvailabilityController, BindingGroup bindingGroup, ApplicationHomeVariable applicationHomeVariable) {
        // Wraps the single module in a one-element array and delegates, so both constructors end
        // in the same setup.
        this(headerRecordNavigationToolBar, new CascadingModule[]{topmostCascadingModules}, componentBindingSource, componentAvailabilityController, bindingGroup, applicationHomeVariable);
    }

    /**
     * Instantiates a <tt>DocumentHeaderModule</tt> with the supplied
     * <tt>HeaderRecordNavigationToolBar</tt>, <tt>CascadingModule[]</tt>,
     * <tt>BooleanBean</tt> and <tt>BindingGroup</tt> instance.
     *
     * @param headerRecordNavigationToolBar
     * @param topmostCascadingModules an array of the topmost cascading modules
     * linked with this header module, excluding itself.
     * @param componentBindingSource
     * @param componentAvailabilityController
     * @param bindingGroup
     * @param applicationHomeVariable
     */
    public DocumentHeaderModule(HeaderRecordNavigationToolBar headerRecordNavigationToolBar, CascadingModule[] topmostCascadingModules, Object componentBindingSource, BooleanBean componentAvailabilityController, BindingGroup bindingGroup, ApplicationHomeVariable applicationHomeVariable) {
        // Adjusts the number-to-string converters in the binding group before any listener is
        // attached and before the first state roll refreshes the targets.
        EpbApplicationUtility.adjustNumberToStringConvertorSourceType(bindingGroup);
        // Runs before any field of this class is assigned. Because Java runs superclass
        // constructors first, it also runs before the subclass's own field initializers, so an
        // override sees those fields still null or at their defaults.
        cleanUpRubbishData();
        this.headerRecordNavigationToolBar = headerRecordNavigationToolBar;
        this.topmostCascadingModules = topmostCascadingModules;
        this.componentBindingSource = componentBindingSource;
        this.componentAvailabilityController = componentAvailabilityController;
        this.bindingGroup = bindingGroup;
        this.applicationHomeVariable = applicationHomeVariable;
        // Each toolbar action calls the matching do* method. The boolean results are dropped here,
        // and the methods show their own messages.
        HeaderRecordNavigationToolBarListener headerRecordNavigationToolBarListener = new HeaderRecordNavigationToolBarAdapter() {

            @Override
            public void saveActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
                doSave();
            }

            @Override
            public void newActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
                doNew();
            }

            @Override
            public void editActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
                doEdit();
            }

            @Override
            public void printActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
                doPrint();
            }

            @Override
            public void cancelActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
                doCancel();
            }

            @Override
            public void exitActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
                doExit();
            }

            @Override
            public void transferActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
                doTransfer();
            }

            @Override
            public void generalInputActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
                doGeneralInput();
            }

            @Override
            public void backToBackActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
                doBackToBack();
            }

            @Override
            public void refreshActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
                doRefresh();
            }

            @Override
            public void cartActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
                doCart();
            }
        };
        this.headerRecordNavigationToolBar.addHeaderRecordNavigationToolBarListener(headerRecordNavigationToolBarListener);
        // Any change to a bound target marks the header modified. The listener is added only to
        // the bindings in the group at this moment, so bindings added later do not raise the flag.
        BindingListener bindingListener = new UiModifiedBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent pse) {
                documentHeaderModified = true;
            }
        };
        for (Binding binding : this.bindingGroup.getBindings()) {
            binding.addBindingListener(bindingListener);
        }
        // Starts in VIEWING: components are locked, cascading modules are refreshed with the
        // initial entity, and the modified flag is cleared, so updates pushed into the targets
        // during setup do not count as edits.
        rollStateMachine(State.VIEWING);
    }

    /**
     * Returns true only when the create or update path succeeds. Input verifiers run first and
     * stop the save at the first failing field. The form values are then written into the entity.
     * A null recKey means the document was never stored, so createDocument runs; otherwise
     * updateDocument runs. Any throwable is logged, shown and turned into false. doNew and doExit
     * use this result to decide whether to carry on.
     */
    @Override
    public boolean doSave() {
        try {
            // A failed verifier has already shown its message and focused the field, and nothing
            // is written to the entity.
            if (!verifierCheck()) {
                return false;
            }
            // Runs before recKey is read and before either upload path, so both paths see whatever
            // this step writes into the entity from the form.
            EpbApplicationUtility.saveBeansBindingSource(componentBindingSource, bindingGroup);
            Object recKey = EpbBeansUtility.parse(componentBindingSource, "recKey");
            if (recKey == null) {
                return createDocument();
            } else {
                return updateDocument();
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Switches to EDITING only after three gates pass: a status flag of 'A' or 'C', the UPDATE
     * privilege, and a server check-out of this record using its table, recKey and timeStamp. A
     * failed gate shows a message and rolls to VIEWING. The status and privilege gates then return
     * true, while the two check-out failures return false.
     */
    @Override
    public boolean doEdit() {
        Character statusFlg = (Character) EpbBeansUtility.parse(componentBindingSource, "statusFlg");
        // A null statusFlg fails both equals tests and is refused like any other status. For
        // example, 'X' and null both end in the MSG_ID_1 message.
        if (!new Character('A').equals(statusFlg) && !new Character('C').equals(statusFlg)) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", "You can not edit this document, since its status is not Active or Approving", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            doView();
            return true;
        } else if (!EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(),
                applicationHomeVariable.getHomeLocId(), getApplicationHomeVariable().getHomeAppCode(), "UPDATE")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", "You do not have privilege to update this document", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            doView();
            return true;
        }
        // The timeStamp read from the entity is sent with the check-out. A reply whose msgID is
        // not OK is shown in full through the formatter, and editing does not start.
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckOut(applicationHomeVariable.getHomeCharset(),
                EpbSharedObjects.getSiteNum(), applicationHomeVariable.getHomeUserId(),
                EpbBeansUtility.parseTableAnnotation(componentBindingSource), EpbBeansUtility.parseRecKey(componentBindingSource),
                (String) EpbBeansUtility.parse(componentBindingSource, "timeStamp"));
        if (returnValueManager == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_3", "Error talking to web service", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            doView();
            return false;
        } else if (!returnValueManager.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            doView();
            return false;
        } else {
            // Rolling to EDITING refreshes the cascading modules with the entity and clears the
            // modified flag, so editing begins with an unmodified document.
            rollStateMachine(State.EDITING);
            return true;
        }
    }

    /**
     * Replaces the current record with a blank one in EDITING state. Without the NEW privilege it
     * shows a message and, when the form holds no stored record, closes the UI; it still returns
     * true. With unsaved changes the user picks save, discard or cancel. Otherwise a record being
     * edited is checked in before it is replaced. Returns false only when the chosen save or
     * restore fails.
     */
    public boolean doNew() {
        if (!EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(),
                applicationHomeVariable.getHomeLocId(), getApplicationHomeVariable().getHomeAppCode(), "NEW")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_4", "You do not have privilege to create new document", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            // Only a form without a stored record is closed. A form showing a stored record stays
            // open in its current state.
            if (EpbBeansUtility.parse(componentBindingSource, "recKey", false) == null) {
                exitUI();
            }
            return true;
        }
        // The confirmation offers yes, no and cancel, and each answer leads to one of the three
        // branches below.
        if (isDocumentModified()) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_5", "Do you want to save the changes to the current record?", "New");
            int choice = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_CANCEL_OPTION);
            if (choice == JOptionPane.YES_OPTION) {
                if (!doSave()) {
                    return false;
                }
                // After a successful save, the record is checked in before the blank one takes its
                // place.
                checkin();

            } else if (choice == JOptionPane.NO_OPTION) {
                // Discarding changes on a stored record restores it on the server first. An
                // unsaved record has nothing to restore and is simply overwritten below.
                if (EpbBeansUtility.parse(componentBindingSource, "recKey") != null) {
                    if (!restore()) {
                        return false;
                    }

                }

            } else {
                // Any answer other than yes or no, such as cancel, leaves the current record and
                // state untouched.
                return true;
            }
        } else if (State.EDITING.equals(currentState)) {
            checkin();
        }
        Object newEntityInstance = getFactualNewEntityInstance();
        // The new instance's content is copied into the existing bound object instead of replacing
        // it, so all bindings keep working. The instance from getFactualNewEntityInstance itself
        // is not kept.
        EpbBeansUtility.copyContent(newEntityInstance, componentBindingSource);
        rollStateMachine(State.EDITING);
        // rollStateMachine has just refreshed each cascading module with the header entity.
        // Refreshing again with null afterwards leaves the modules empty for the blank document;
        // if these two steps were swapped, the roll would fill them again.
        for (CascadingModule cascadingModule : topmostCascadingModules) {
            cascadingModule.refreshCascadingModule(null);
        }
        return true;
    }

    /**
     * Opens the EPRPT application with a copy of the session variables whose app code is
     * shortened, plus a one-element list holding the current entity. Without the PRINT privilege
     * it only shows MSG_ID_6. Any failure is logged and shown instead of being thrown.
     */
    public void doPrint() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(),
                    applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "PRINT")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_6", "You do not have previlige to print this document", "New");
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            java.util.Map<String, Object> outputs = new HashMap<String, Object>();
            // The changes go to a separate ApplicationHomeVariable, so the session's own app code
            // stays as it was for later privilege checks and calls.
            ApplicationHomeVariable alteredApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, alteredApplicationHomeVariable);
            // Drops the last character of the app code; for example, ABCN becomes ABC. The code
            // must be at least one character long, or substring throws into the catch below.
            alteredApplicationHomeVariable.setHomeAppCode(alteredApplicationHomeVariable.getHomeAppCode().substring(0, alteredApplicationHomeVariable.getHomeAppCode().length() - 1));
            // Only the exact code PRNN is shortened twice, first to PRN and then to PR. The test
            // reads the original code, not the shortened copy.
            if ("PRNN".equals(applicationHomeVariable.getHomeAppCode())) {
                alteredApplicationHomeVariable.setHomeAppCode(alteredApplicationHomeVariable.getHomeAppCode().substring(0, alteredApplicationHomeVariable.getHomeAppCode().length() - 1));
            }
            // EPRPT receives the altered variables under HOME_VARIABLE, while the unaltered
            // session variables are passed as the calling context.
            outputs.put("HOME_VARIABLE", alteredApplicationHomeVariable);
            outputs.put("ENTITY_INSTANCE_LIST", Arrays.asList(componentBindingSource));
            EpbApplicationUtility.callEpbApplication("EPRPT", outputs, false, applicationHomeVariable);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Asks for confirmation, then abandons editing. An unsaved new record makes cancel behave like
     * exit. A stored record is restored on the server when it was modified, or only checked in
     * otherwise. It is then reloaded from local storage into the bound entity and shown in
     * VIEWING. Returns false only when the restore fails.
     */
    public boolean doCancel() {
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_7", "Do you want to cancel editing the record?", "Cancel");
        int choice = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
        if (choice == JOptionPane.YES_OPTION) {
            // With no recKey the record was never created, so there is nothing to reload. doExit
            // handles the close, including its own save prompt if the form is modified.
            if (EpbBeansUtility.parseRecKey(componentBindingSource) == null) {
                return doExit();
            }
            // A modified record needs restore, which cleans leftovers, refreshes the server copy
            // and runs the channel-2 transfer. An unmodified record only needs its check-out
            // released.
            if (isDocumentModified()) {
                if (!restore()) {
                    return false;
                }
            } else {
                checkin();
            }
            // Reloads by recKey from local storage and copies the stored values over the edited
            // ones, which discards the user's changes in the form.
            Object originalEntityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(componentBindingSource.getClass(), EpbBeansUtility.parse(componentBindingSource, "recKey"));
            EpbBeansUtility.copyContent(originalEntityInstance, componentBindingSource);
            rollStateMachine(State.VIEWING);
            return true;
        } else {
            // A no answer keeps editing as it was and still returns true.
            return true;
        }
    }

    /**
     * Closes the UI, first offering to save unsaved changes. Yes saves, checks in and exits, but a
     * failed save keeps the form open. No restores a stored record and exits even if the restore
     * fails, after a warning. Cancel keeps the form open. Without changes, VIEWING exits at once
     * and EDITING checks in first. Only in that last case can the result be false, when the
     * check-in fails, and the UI exits anyway.
     */
    public boolean doExit() {
        if (isDocumentModified()) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_9", "Do you want to save the changes before exit?", "Exit");
            int choice = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_CANCEL_OPTION);
            if (choice == JOptionPane.YES_OPTION) {
                // A failed save returns without exiting, so the user stays on the document. The
                // failure message was already shown by doSave or its helpers.
                if (!doSave()) {
                    return true;
                }
                checkin();
                exitUI();
                return true;
            } else if (choice == JOptionPane.NO_OPTION) {
                // Only a stored record has a server copy to restore; an unsaved new record is
                // simply dropped when the UI exits.
                if (EpbBeansUtility.parseRecKey(componentBindingSource) != null) {
                    if (!restore()) {
                        // The restore failure is only reported. The exit below still runs.
                        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_10", "Error restoring to the previous state, this document might not be synched with server", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    }
                }
                exitUI();
                return true;
            } else {
                return true;
            }
        } else {
            /**
             * View mode : checkin does nothing to the document<br>
             * Editing mode : checkin lets others to access the document, if
             * succeeds, otherwise does nothing
             */
            if (State.VIEWING.equals(currentState)) {
                exitUI();
                return true;
            } else {
                // The check-in result becomes the return value, but the UI exits either way; a
                // failure only adds the MSG_ID_8 warning.
                boolean checkinSuccess = checkin();
                if (!checkinSuccess) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_8", "Error checking in, this document might not be synched with server", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                exitUI();
                return checkinSuccess;
            }
        }
    }

    /**
     * Runs the configured transfer for a document with no unsaved changes; unsaved changes stop it
     * with MSG_ID_11. The transfer type decides whether an application is opened or the server
     * check and channel-2 transfer run. A successful transfer re-rolls the current state to
     * refresh the form. Any throwable is logged, shown and gives false.
     */
    public boolean doTransfer() {
        try {
            // Tests only the in-memory flags, so a never-saved record with no edits passes this
            // check.
            if (isDocumentModified()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_11", "Please save the document first", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else {
                // These five types share one path that passes only APP_CODE and the header entity
                // to the transfer application.
                if (TransferType.DOCUMENT_LINE.equals(getFactualTransferType())
                        || TransferType.ASSET_LINE.equals(getFactualTransferType())
                        || TransferType.BANKREC.equals(getFactualTransferType())
                        || TransferType.WOMAT.equals(getFactualTransferType())
                        || TransferType.PRICE_BOOK.equals(getFactualTransferType())) {
                    String transferMiddlewareAppCode = getFactualTransferAppCode();
                    java.util.Map<String, Object> outputs = new HashMap<String, Object>();
                    outputs.put("APP_CODE", getApplicationHomeVariable().getHomeAppCode());
                    outputs.put("ENTITY_INSTANCE", componentBindingSource);
                    // The returned application, if any, is inspected for a TRANSFERRED output, and
                    // a null application is treated like a missing output.
                    EpbApplication transferMiddlewareApplication = EpbApplicationUtility.callEpbApplication(transferMiddlewareAppCode, outputs, false, true, applicationHomeVariable);
                    // The empty branches test, in order, for a missing application, missing
                    // outputs, a missing TRANSFERRED entry and a non-Boolean value, so the cast
                    // below is reached only for a real Boolean. Only TRUE re-rolls the state, and
                    // every case returns true.
                    if (transferMiddlewareApplication == null) {
                    } else if (transferMiddlewareApplication.getOutputs() == null) {
                    } else if (transferMiddlewareApplication.getOutputs().get("TRANSFERRED") == null) {
                    } else if (!(transferMiddlewareApplication.getOutputs().get("TRANSFERRED") instanceof Boolean)) {
                    } else if ((Boolean) transferMiddlewareApplication.getOutputs().get("TRANSFERRED")) {
                        rollStateMachine(currentState);
                    }
                    return true;
                } else if (TransferType.ARAP.equals(getFactualTransferType())) {
                    // ARAP depends on both transfer-line hooks. If either is left at its null
                    // default, the function reports as not implemented and returns false.
                    if (getFactualTransferLineItemEntityInstanceList() == null || getFactualTransferLineItemEntityClass() == null) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_12", "Function not implemented", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        return false;
                    } else {
                        String transferMiddlewareAppCode = getFactualTransferAppCode();
                        java.util.Map<String, Object> outputs = new HashMap<String, Object>();
                        outputs.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
                        outputs.put("DETAIL_ENTITY_INSTANCE_LIST", getFactualTransferLineItemEntityInstanceList());
                        outputs.put("DETAIL_ENTITY_CLASS", getFactualTransferLineItemEntityClass());
                        EpbApplication transferMiddlewareApplication = EpbApplicationUtility.callEpbApplication(transferMiddlewareAppCode, outputs, false, true, applicationHomeVariable);
                        if (transferMiddlewareApplication == null) {
                            return false;
                        } else if (transferMiddlewareApplication.getOutputs() == null) {
                            return false;
                        } else if (transferMiddlewareApplication.getOutputs().get("TRANSFERRED") == null) {
                            return false;
                        } else if (!(transferMiddlewareApplication.getOutputs().get("TRANSFERRED") instanceof Boolean)) {
                            return false;
                        } else if ((Boolean) transferMiddlewareApplication.getOutputs().get("TRANSFERRED")) {
                            // The re-roll clears the modified flag, and the next line sets it
                            // again so the transferred detail lines count as unsaved changes. If
                            // the two calls were reversed, the document would look unmodified.
                            rollStateMachine(currentState);
                            setDocumentModified(true);
                            return true;
                        } else {
                            return false;
                        }
                    }
                } else if (TransferType.WO.equals(getFactualTransferType())) {
                    // WO opens no transfer application. The header's recKey and timestamp, with
                    // the charset, site, user and app code, go to the document check service.
                    String charset = applicationHomeVariable.getHomeCharset();
                    String siteId = EpbSharedObjects.getSiteNum();
                    String recKey = EpbBeansUtility.parseRecKey(componentBindingSource);
                    String timestamp = EpbBeansUtility.parseTimeStamp(componentBindingSource);
                    String userId = applicationHomeVariable.getHomeUserId();
                    String appCode = applicationHomeVariable.getHomeAppCode();
                    ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckDoc(charset, siteId, recKey, timestamp, userId, appCode);
                    if (returnValueManager == null) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_13", "Error talking to web service", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        return false;
                    } else if (!"OK".equals(returnValueManager.getMsgID())) {
                        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                        return false;
                    } else {
                        // Once the server check returns OK, the channel-2 transfer decides the
                        // result, and only its success re-rolls the state.
                        if (EpbApplicationUtility.runTransferServiceChannel2(userId)) {
                            rollStateMachine(currentState);
                            return true;
                        } else {
                            return false;
                        }
                    }
                } else if (TransferType.PRICE_BOOK.equals(getFactualTransferType())) {
                    String transferMiddlewareAppCode = getFactualTransferAppCode();
                    java.util.Map<String, Object> outputs = new HashMap<String, Object>();
                    outputs.put("APP_CODE", getApplicationHomeVariable().getHomeAppCode());
                    outputs.put("ENTITY_INSTANCE", componentBindingSource);
                    EpbApplication transferMiddlewareApplication = EpbApplicationUtility.callEpbApplication(transferMiddlewareAppCode, outputs, false, true, applicationHomeVariable);
                    if (transferMiddlewareApplication == null) {
                    } else if (transferMiddlewareApplication.getOutputs() == null) {
                    } else if (transferMiddlewareApplication.getOutputs().get("TRANSFERRED") == null) {
                    } else if (!(transferMiddlewareApplication.getOutputs().get("TRANSFERRED") instanceof Boolean)) {
                    } else if ((Boolean) transferMiddlewareApplication.getOutputs().get("TRANSFERRED")) {
                        rollStateMachine(currentState);
                    }
                    return true;
                } else {
                    // Reached only when getFactualTransferType returns null, because every enum
                    // constant is matched above. Nothing is done and true is returned.
                    return true;
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }

    }

    /**
     * Opens a line-entry application for a saved document. In VIEWING it opens GENQUIRY with the
     * current lines and returns false. Otherwise it opens the GINPUT-series application and turns
     * each line it returns into a line entity of the configured class. It then numbers the lines,
     * removes the old lines from storage, persists the new set and marks the document modified.
     * Returns true only on that last path.
     */
    public boolean doGeneralInput() {
        try {
            Class headerLineEntityClass = getFactualDocumentLineItemEntityClass();
            List headerLineEntityInstanceList = getFactualDocumentLineItemEntityInstanceList();
            GeneralInputType inputType = getFactualGeneralInputType();
            // All three hooks must be overridden. Any null result stops here with MSG_ID_14,
            // before the recKey is even read.
            if (headerLineEntityClass == null || headerLineEntityInstanceList == null || inputType == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_14", "Developer note: Function not implemented", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else {
                BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");
                // New lines need the header's recKey for masRecKey and mainRecKey, so an unsaved
                // header is refused.
                if (recKey == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_15", "Please save the document first", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                } else {
                    // Only VIEWING is tested; every other state, EDITING included, takes the
                    // editing path.
                    if (currentState == State.VIEWING) {
                        java.util.Map<String, Object> outputs = new HashMap<String, Object>();
                        outputs.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
                        outputs.put("ITEM_ENTITY_CLASS", headerLineEntityClass);
                        outputs.put("INPUT_TYPE", inputType.toString());
                        outputs.put("LINE_LIST", headerLineEntityInstanceList);
                        // The enquiry gets LINE_LIST, while the editing path below sends
                        // EXISTING_LIST. The method returns false here because no lines change.
                        EpbApplicationUtility.callEpbApplication("GENQUIRY", outputs, applicationHomeVariable);
                        return false;
                    } else {
                        java.util.Map<String, Object> outputs = new HashMap<String, Object>();
                        outputs.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
                        outputs.put("ITEM_ENTITY_CLASS", headerLineEntityClass);
                        outputs.put("INPUT_TYPE", inputType.toString());
                        outputs.put("EXISTING_LIST", headerLineEntityInstanceList);
                        String ginputSeriesAppCode = getFactualGeneralInputAppCode();
                        // The application's outputs are read straight after this call. A missing
                        // LINES_LIST ends the method with false and leaves the old lines
                        // untouched.
                        EpbApplication ginputSeriesApplication = EpbApplicationUtility.callEpbApplication(ginputSeriesAppCode, outputs, false, false, applicationHomeVariable);
                        java.util.Map<String, Object> applicationOutputs = ginputSeriesApplication.getOutputs();
                        List<Object> createdLineList = (List<Object>) applicationOutputs.get("LINES_LIST");
                        if (createdLineList == null) {
                            return false;
                        } else {
                            final List headerLines = new ArrayList();
                            // Counter added to the clock reading for each new line. With the clock
                            // at 5000 ms, two lines built in the same millisecond get -5000 and
                            // -5001; if the clock moves on by one between them, they get -5000 and
                            // -5002.
                            int tempRecKeyIntegerSupplement = 0;
                            for (Object createdLineItem : createdLineList) {
                                Object headerLineItem;
                                // A returned item that already has a non-null mainRecKey is kept
                                // as it is, object and keys included. Any other item is copied
                                // into a fresh instance of the line class and then given keys and
                                // defaults.
                                if (EpbBeansUtility.hasField(createdLineItem.getClass(), "mainRecKey") && EpbBeansUtility.parse(createdLineItem, "mainRecKey") != null) {
                                    headerLineItem = createdLineItem;
                                } else {
                                    headerLineItem = headerLineEntityClass.newInstance();
                                    EpbBeansUtility.tryToCopyContent(createdLineItem, headerLineItem);
                                    // temporary negative rec keys, unique within this batch
                                    EpbBeansUtility.inject(headerLineItem, "recKey", new java.math.BigDecimal(-1 * (System.currentTimeMillis() + tempRecKeyIntegerSupplement++)));
                                    // Both masRecKey and mainRecKey point to the header and are
                                    // built as BigInteger from the header's recKey string; for
                                    // example, a header recKey of 5001 gives 5001 in both.
                                    EpbBeansUtility.inject(headerLineItem, "masRecKey", new java.math.BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                                    EpbBeansUtility.inject(headerLineItem, "mainRecKey", new java.math.BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                                    // Location and organisation come from the header when it has
                                    // them and from the session otherwise. They feed the default
                                    // store, home currency, stock lookups and price lookup below.
                                    String locId = (String) EpbBeansUtility.parse(componentBindingSource, "locId", false);
                                    locId = locId == null ? applicationHomeVariable.getHomeLocId() : locId;
                                    String orgId = (String) EpbBeansUtility.parse(componentBindingSource, "orgId", false);
                                    orgId = orgId == null ? applicationHomeVariable.getHomeOrgId() : orgId;
                                    // Each default below is applied only when the field reads
                                    // null, so values the helper application supplied are kept.
                                    // The store default prefers the header's storeId over the
                                    // location's default store.
                                    if (EpbBeansUtility.parse(headerLineItem, "storeId", false) == null) {
                                        Object value = EpbBeansUtility.parse(componentBindingSource, "storeId", false);
                                        EpbBeansUtility.inject(headerLineItem, "storeId", value != null ? value : EpbCommonQueryUtility.getDefaultStoreId(locId), false);
                                    }
                                    // Purchase-side defaults follow: the organisation's home
                                    // currency at rate 1, quantity, ratio and stock quantity of 1,
                                    // prices and discount of 0 with a 0% discount text, and weight
                                    // 0 in Kg with volume 0.
                                    if (EpbBeansUtility.parse(headerLineItem, "purCurrId", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "purCurrId", EpbCommonQueryUtility.getHomeCurrId(orgId), false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "purCurrRate", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "purCurrRate", new java.math.BigDecimal("1"), false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "purUomQty", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "purUomQty", new java.math.BigDecimal("1"), false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "purUomRatio", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "purUomRatio", new java.math.BigDecimal("1"), false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "purPrice", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "purPrice", new java.math.BigDecimal("0"), false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "purNetPrice", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "purNetPrice", new java.math.BigDecimal("0"), false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "purDiscChr", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "purDiscChr", "0%", false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "purDiscNum", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "purDiscNum", new java.math.BigDecimal("0"), false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "purStkQty", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "purStkQty", new java.math.BigDecimal("1"), false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "unitWeight", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "unitWeight", new java.math.BigDecimal("0"), false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "unitWeightUom", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "unitWeightUom", "Kg", false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "volumn", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "volumn", new BigDecimal("0"), false);
                                    }
                                    // SALES takes refStkId from the matching customer stock row
                                    // with the highest REC_KEY, because the rows are ordered by
                                    // REC_KEY descending and the first is used. With no row,
                                    // refStkId is left alone.
                                    if (GeneralInputType.SALES == inputType) {
                                        String custId = (String) EpbBeansUtility.parse(componentBindingSource, "custId", false);
                                        String stkId = (String) EpbBeansUtility.parse(headerLineItem, "stkId", false);
                                        List<StkmasCust> stkmasCustList = EpbApplicationUtility.getEntityBeanResultList(StkmasCust.class, "SELECT * FROM STKMAS_CUST WHERE STK_ID = ? AND ORG_ID = ? AND CUST_ID = ? ORDER BY REC_KEY DESC", Arrays.asList(stkId, orgId, custId));
                                        if (stkmasCustList == null || stkmasCustList.size() == 0) {
                                        } else {
                                            StkmasCust stkmasCust = stkmasCustList.get(0);
                                            EpbBeansUtility.inject(headerLineItem, "refStkId", stkmasCust.getStkIdCust(), false);
                                        }
                                    } else if (GeneralInputType.PURCHASE == inputType) {
                                        // PURCHASE takes refStkId from the header supplier's stock
                                        // row with the lowest SORT_NUM; with no match, refStkId is
                                        // left unchanged.
                                        String suppId = (String) EpbBeansUtility.parse(componentBindingSource, "suppId", false);
                                        String stkId = (String) EpbBeansUtility.parse(headerLineItem, "stkId", false);
                                        List<StkmasSupp> stkmasSuppList = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY SORT_NUM", Arrays.asList(stkId, orgId, suppId));
                                        if (stkmasSuppList == null || stkmasSuppList.size() == 0) {

                                        } else {
                                            StkmasSupp stkmasSupp = stkmasSuppList.get(0);
                                            EpbBeansUtility.inject(headerLineItem, "refStkId", stkmasSupp.getStkIdSupp(), false);
                                        }
                                    }
                                    // For the QUOTN and SON app codes, a stock item with exactly
                                    // one supplier row gets its purchase fields overwritten from
                                    // that supplier, whether or not defaults were set above. Zero
                                    // or several supplier rows leave the defaults in place.
                                    if (applicationHomeVariable.getHomeAppCode().equals("QUOTN") || applicationHomeVariable.getHomeAppCode().equals("SON")) {
                                        String stkId = (String) EpbBeansUtility.parse(headerLineItem, "stkId", false);
                                        List<StkmasSupp> stkmasSuppList = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? ORDER BY REC_KEY DESC", Arrays.asList(stkId, orgId));
                                        if (stkmasSuppList == null || stkmasSuppList.size() != 1) {
                                        } else {
                                            StkmasSupp stkmasSupp = stkmasSuppList.get(0);
                                            EpbBeansUtility.inject(headerLineItem, "purAccId", stkmasSupp.getSuppId());
                                            EpbBeansUtility.inject(headerLineItem, "purCurrId", stkmasSupp.getCurrId());

                                            // The rate is looked up for today, while the price
                                            // lookup below uses the header's docDate when set and
                                            // today otherwise.
                                            BigDecimal purCurrRate = EpbCommonQueryUtility.getCurrRate(orgId, stkmasSupp.getCurrId(), new Date());
                                            EpbBeansUtility.inject(headerLineItem, "purCurrRate", purCurrRate);

                                            // The purchase quantity, unit and ratio fields copy
                                            // the line's own values one to one; for example,
                                            // uomQty 3 with uomRatio 12 gives purUomQty 3 and
                                            // purUomRatio 12.
                                            BigDecimal uomQty = (BigDecimal) EpbBeansUtility.parse(headerLineItem, "uomQty");
                                            EpbBeansUtility.inject(headerLineItem, "purUomQty", uomQty);

                                            BigDecimal stkQty = (BigDecimal) EpbBeansUtility.parse(headerLineItem, "stkQty");
                                            EpbBeansUtility.inject(headerLineItem, "purStkQty", stkQty);

                                            String uom = (String) EpbBeansUtility.parse(headerLineItem, "uom");
                                            EpbBeansUtility.inject(headerLineItem, "purUom", uom);

                                            String uomId = (String) EpbBeansUtility.parse(headerLineItem, "uomId");
                                            EpbBeansUtility.inject(headerLineItem, "purUomId", uomId);

                                            BigDecimal uomRatio = (BigDecimal) EpbBeansUtility.parse(headerLineItem, "uomRatio");
                                            EpbBeansUtility.inject(headerLineItem, "purUomRatio", uomRatio);

                                            Date docDate = (Date) EpbBeansUtility.parse(componentBindingSource, "docDate");

                                            // The supplier price lookup takes the quantities
                                            // copied above. Its discount text, discount number,
                                            // list price and net price replace the purchase price
                                            // defaults.
                                            PurchasePriceBean purPB = EpPurpbutl.getPurchasePrice(orgId, locId, stkmasSuppList.get(0).getSuppId(), docDate == null ? new Date() : docDate, stkmasSuppList.get(0).getCurrId(), "S", stkId, uomQty, uomRatio, stkQty);
                                            EpbBeansUtility.inject(headerLineItem, "purDiscChr", purPB.getDiscChar());
                                            EpbBeansUtility.inject(headerLineItem, "purDiscNum", purPB.getDiscNum());
                                            EpbBeansUtility.inject(headerLineItem, "purPrice", purPB.getListPrice());
                                            EpbBeansUtility.inject(headerLineItem, "purNetPrice", purPB.getNetPrice());
                                        }
                                    }
                                }
                                headerLines.add(headerLineItem);
                            }
                            // Line entities with a lineNo field are numbered by line number, the
                            // others by item number, over the new list only.
                            if (EpbBeansUtility.hasField(headerLineEntityClass, "lineNo")) {
                                EpbApplicationUtility.fillAndGetDocumentLineNo(headerLines);
                            } else {
                                EpbApplicationUtility.fillAndGetDocumentItemNo(headerLines);
                            }
                            // Every line that existed before is removed from storage first, and
                            // reused items come back through the persist step, so the stored set
                            // ends up equal to what the helper returned. For example, 3 old lines
                            // and a result of 2 kept lines plus 1 new line leave 3 stored lines,
                            // and the old line that was not returned is gone.
                            if (!EpbApplicationUtility.removeEntityBeanWithRecKey(headerLineEntityInstanceList)) {
                                return false;
                            } else {
                                // A failed persist returns false before the state roll and the
                                // modified flag.
                                if (!EpbApplicationUtility.persistEntityBeanWithRecKey(headerLines)) {
                                    return false;
                                }
                                rollStateMachine(currentState);
                                setDocumentModified(true);
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Works like general input but for a two-level structure. The back-to-back application gets
     * the header, the line and sub-line classes, the sales and purchase header and item classes,
     * and the existing line-to-sub-line mapping, and it returns a new MAPPING. Each key becomes a
     * line and each listed value a sub-line under it. All old lines and sub-lines are removed, the
     * new ones are persisted, and the document is marked modified.
     */
    public boolean doBackToBack() {
        try {
            GeneralInputType inputType = getFactualGeneralInputType();
            Class firstLineEntityClass = getFactualDocumentLineItemEntityClass();
            Class firstSubLineEntityClass = getFactualDocumentSubLineItemEntityClass();
            Class secondLineEntityClass = getFactualSalesHeaderEntityClass();
            Class secondSubLineEntityClass = getFactualSalesItemEntityClass();
            Class thirdLineEntityClass = getFactualPurchaseHeaderEntityClass();
            Class thirdSubLineEntityClass = getFactualPurchaseItemEntityClass();
            Map<Object, List<Object>> existingMapping = getFactualExistingMapping();
            List firstLineEntityInstanceList = getFactualDocumentLineItemEntityInstanceList();
            List firstSubLineEntityInstanceList = getFactualDocumentSubLineItemEntityInstanceList();
            // All ten hook results take part in this test, and any null ends with MSG_ID_14.
            if (inputType == null | firstLineEntityClass == null | firstSubLineEntityClass == null | secondLineEntityClass == null | secondSubLineEntityClass == null | thirdLineEntityClass == null | thirdSubLineEntityClass == null | existingMapping == null | firstLineEntityInstanceList == null | firstSubLineEntityInstanceList == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_14", "Developer note: Function not implemented", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else {
                BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");
                if (recKey == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_15", "Please save the document first", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                } else {
                    // In VIEWING the method shows a message and returns false without opening any
                    // application.
                    if (currentState == State.VIEWING) {
                        EpbSimpleMessenger.showSimpleMessage("TODO");
                        return false;
                    } else {
                        java.util.Map<String, Object> outputs = new HashMap<String, Object>();
                        outputs.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
                        outputs.put("ITEM_ENTITY_CLASS", firstLineEntityClass);
                        outputs.put("SUB_ITEM_ENTITY_CLASS", firstSubLineEntityClass);
                        outputs.put("SALES_HEADER_ENTITY_CLASS", secondLineEntityClass);
                        outputs.put("SALES_ITEM_ENTITY_CLASS", secondSubLineEntityClass);
                        outputs.put("PURCHASE_HEADER_ENTITY_CLASS", thirdLineEntityClass);
                        outputs.put("PURCHASE_ITEM_ENTITY_CLASS", thirdSubLineEntityClass);
                        outputs.put("EXISTING_MAPPING", existingMapping);
                        String ginputSeriesAppCode = getFactualBackToBackAppCode();
                        EpbApplication ginputSeriesApplication = EpbApplicationUtility.callEpbApplication(ginputSeriesAppCode, outputs, false, false, applicationHomeVariable);
                        // Unlike general input, a null application returns false here before its
                        // outputs are read.
                        if (ginputSeriesApplication == null) {
                            return false;
                        }
                        java.util.Map<String, Object> applicationOutputs = ginputSeriesApplication.getOutputs();
                        // MAPPING keys are line items and its values are their sub-items. A null
                        // map returns false with nothing removed.
                        Map<Object, List<Object>> createdMapping = (Map<Object, List<Object>>) applicationOutputs.get("MAPPING");
                        if (createdMapping == null) {
                            return false;
                        } else {
                            final List headerLines = new ArrayList();
                            final List subLines = new ArrayList();
                            int tempRecKeyIntegerSupplement = 0;
                            // Iteration follows the map's own key order, which sets the order of
                            // headerLines and so the numbering applied later.
                            for (Object key : createdMapping.keySet()) {
                                Object headerLineItem;
                                if (EpbBeansUtility.hasField(key.getClass(), "mainRecKey") && EpbBeansUtility.parse(key, "mainRecKey") != null) {
                                    headerLineItem = key;
                                } else {
                                    headerLineItem = firstLineEntityClass.newInstance();
                                    EpbBeansUtility.tryToCopyContent(key, headerLineItem);
                                    // temporary negative rec keys, unique within this batch
                                    EpbBeansUtility.inject(headerLineItem, "recKey", new java.math.BigDecimal(-1 * (System.currentTimeMillis() + tempRecKeyIntegerSupplement++)));
                                    EpbBeansUtility.inject(headerLineItem, "masRecKey", new java.math.BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                                    EpbBeansUtility.inject(headerLineItem, "mainRecKey", new java.math.BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                                    String locId = (String) EpbBeansUtility.parse(componentBindingSource, "locId", false);
                                    locId = locId == null ? applicationHomeVariable.getHomeLocId() : locId;
                                    String orgId = (String) EpbBeansUtility.parse(componentBindingSource, "orgId", false);
                                    orgId = orgId == null ? applicationHomeVariable.getHomeOrgId() : orgId;
                                    // The store default here always comes from the location's
                                    // default store; unlike general input, the header's storeId is
                                    // not consulted.
                                    if (EpbBeansUtility.parse(headerLineItem, "storeId", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "storeId", EpbCommonQueryUtility.getDefaultStoreId(locId), false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "purCurrId", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "purCurrId", EpbCommonQueryUtility.getHomeCurrId(orgId), false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "purCurrRate", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "purCurrRate", new java.math.BigDecimal("1"), false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "purUomQty", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "purUomQty", new java.math.BigDecimal("1"), false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "purUomRatio", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "purUomRatio", new java.math.BigDecimal("1"), false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "purPrice", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "purPrice", new java.math.BigDecimal("0"), false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "purNetPrice", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "purNetPrice", new java.math.BigDecimal("0"), false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "purDiscChr", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "purDiscChr", "0%", false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "purDiscNum", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "purDiscNum", new java.math.BigDecimal("0"), false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "purStkQty", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "purStkQty", new java.math.BigDecimal("1"), false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "unitWeight", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "unitWeight", new java.math.BigDecimal("0"), false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "unitWeightUom", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "unitWeightUom", "Kg", false);
                                    }
                                    if (EpbBeansUtility.parse(headerLineItem, "volumn", false) == null) {
                                        EpbBeansUtility.inject(headerLineItem, "volumn", new BigDecimal("0"), false);
                                    }
                                    if (GeneralInputType.SALES == inputType) {
                                        String custId = (String) EpbBeansUtility.parse(componentBindingSource, "custId", false);
                                        String stkId = (String) EpbBeansUtility.parse(headerLineItem, "stkId", false);
                                        List<StkmasCust> stkmasCustList = EpbApplicationUtility.getEntityBeanResultList(StkmasCust.class, "SELECT * FROM STKMAS_CUST WHERE STK_ID = ? AND ORG_ID= ? AND CUST_ID = ? ORDER BY REC_KEY DESC", Arrays.asList(stkId, orgId, custId));
                                        if (stkmasCustList == null || stkmasCustList.size() == 0) {

                                        } else {
                                            StkmasCust stkmasCust = stkmasCustList.get(0);
                                            EpbBeansUtility.inject(headerLineItem, "refStkId", stkmasCust.getStkIdCust(), false);
                                        }
                                    } else if (GeneralInputType.PURCHASE == inputType) {
                                        String suppId = (String) EpbBeansUtility.parse(componentBindingSource, "suppId", false);
                                        String stkId = (String) EpbBeansUtility.parse(headerLineItem, "stkId", false);
                                        List<StkmasSupp> stkmasSuppList = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY SORT_NUM", Arrays.asList(stkId, orgId, suppId));
                                        if (stkmasSuppList == null || stkmasSuppList.size() == 0) {

                                        } else {
                                            StkmasSupp stkmasSupp = stkmasSuppList.get(0);
                                            EpbBeansUtility.inject(headerLineItem, "refStkId", stkmasSupp.getStkIdSupp(), false);
                                        }
                                    }
                                    if (applicationHomeVariable.getHomeAppCode().equals("QUOTN") || applicationHomeVariable.getHomeAppCode().equals("SON")) {
                                        String stkId = (String) EpbBeansUtility.parse(headerLineItem, "stkId", false);
                                        List<StkmasSupp> stkmasSuppList = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? ORDER BY REC_KEY DESC", Arrays.asList(stkId, orgId));
                                        if (stkmasSuppList == null || stkmasSuppList.size() != 1) {
                                        } else {
                                            StkmasSupp stkmasSupp = stkmasSuppList.get(0);
                                            EpbBeansUtility.inject(headerLineItem, "purAccId", stkmasSupp.getSuppId());
                                            EpbBeansUtility.inject(headerLineItem, "purCurrId", stkmasSupp.getCurrId());

                                            BigDecimal purCurrRate = EpbCommonQueryUtility.getCurrRate(orgId, stkmasSupp.getCurrId(), new Date());
                                            EpbBeansUtility.inject(headerLineItem, "purCurrRate", purCurrRate);

                                            BigDecimal uomQty = (BigDecimal) EpbBeansUtility.parse(headerLineItem, "uomQty");
                                            EpbBeansUtility.inject(headerLineItem, "purUomQty", uomQty);

                                            BigDecimal stkQty = (BigDecimal) EpbBeansUtility.parse(headerLineItem, "stkQty");
                                            EpbBeansUtility.inject(headerLineItem, "purStkQty", stkQty);

                                            String uom = (String) EpbBeansUtility.parse(headerLineItem, "uom");
                                            EpbBeansUtility.inject(headerLineItem, "purUom", uom);

                                            String uomId = (String) EpbBeansUtility.parse(headerLineItem, "uomId");
                                            EpbBeansUtility.inject(headerLineItem, "purUomId", uomId);

                                            BigDecimal uomRatio = (BigDecimal) EpbBeansUtility.parse(headerLineItem, "uomRatio");
                                            EpbBeansUtility.inject(headerLineItem, "purUomRatio", uomRatio);

                                            Date docDate = (Date) EpbBeansUtility.parse(componentBindingSource, "docDate");
                                            PurchasePriceBean purPB = EpPurpbutl.getPurchasePrice(orgId, locId, stkmasSuppList.get(0).getSuppId(), docDate == null ? new Date() : docDate, stkmasSuppList.get(0).getCurrId(), "S", stkId, uomQty, uomRatio, stkQty);
                                            EpbBeansUtility.inject(headerLineItem, "purDiscChr", purPB.getDiscChar());
                                            EpbBeansUtility.inject(headerLineItem, "purDiscNum", purPB.getDiscNum());
                                            EpbBeansUtility.inject(headerLineItem, "purPrice", purPB.getListPrice());
                                            EpbBeansUtility.inject(headerLineItem, "purNetPrice", purPB.getNetPrice());
                                        }
                                    }
                                }
                                headerLines.add(headerLineItem);
                                // Sub-lines are built right after their line, so the line's
                                // recKey, original or temporary, is already set when they read it.
                                // A null list gives the line no sub-lines.
                                List<Object> value = createdMapping.get(key);
                                if (value != null) {
                                    for (Object subKey : value) {
                                        Object subLineItem;
                                        // A sub-item with a non-null mainRecKey is reused
                                        // unchanged. Other sub-items are copied into fresh
                                        // sub-line instances.
                                        if (EpbBeansUtility.hasField(subKey, "mainRecKey") && EpbBeansUtility.parse(subKey, "mainRecKey") != null) {
                                            subLineItem = subKey;
                                        } else {
                                            subLineItem = firstSubLineEntityClass.newInstance();
                                            EpbBeansUtility.tryToCopyContent(subKey, subLineItem);
                                            // The same counter runs across lines and sub-lines.
                                            // For example, a line built at clock 7000 gets -7000,
                                            // and its first sub-line in the same millisecond gets
                                            // -7001.
                                            EpbBeansUtility.inject(subLineItem, "recKey", new java.math.BigDecimal(-1 * (System.currentTimeMillis() + tempRecKeyIntegerSupplement++)));
                                            // masRecKey ties the sub-line to its line's recKey,
                                            // which for a new line is the negative temporary key
                                            // set above. mainRecKey ties it to the document
                                            // header.
                                            EpbBeansUtility.inject(subLineItem, "masRecKey", new java.math.BigInteger(EpbBeansUtility.parseRecKey(headerLineItem)));
                                            EpbBeansUtility.inject(subLineItem, "mainRecKey", new java.math.BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                                        }
                                        subLines.add(subLineItem);
                                    }
                                }
                            }
                            if (EpbBeansUtility.hasField(firstLineEntityClass, "lineNo")) {
                                EpbApplicationUtility.fillAndGetDocumentLineNo(headerLines);
                            } else {
                                EpbApplicationUtility.fillAndGetDocumentItemNo(headerLines);
                            }
                            // Old lines and all their sub-lines are gathered from the existing
                            // mapping and removed in one call. A failure returns false before
                            // anything new is persisted.
                            List toBeRemovedList = new ArrayList();
                            toBeRemovedList.addAll(existingMapping.keySet());
                            for (List value : existingMapping.values()) {
                                toBeRemovedList.addAll(value);
                            }
                            if (!EpbApplicationUtility.removeEntityBeanWithRecKey(toBeRemovedList)) {
                                return false;
                            }
                            // Lines come before sub-lines in the persist list, so each new line
                            // precedes the sub-lines that refer to its key.
                            List toBePersistedList = new ArrayList();
                            toBePersistedList.addAll(headerLines);
                            toBePersistedList.addAll(subLines);
                            if (!EpbApplicationUtility.persistEntityBeanWithRecKey(toBePersistedList)) {
                                return false;
                            }
                            rollStateMachine(currentState);
                            setDocumentModified(true);
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Re-downloads the stored document from the server and reloads it into the form, but only in
     * VIEWING state and only for a saved record. Every outcome except a thrown exception returns
     * true, including editing state, no recKey, a failed download or a missing local record; in
     * those cases the form is left as it was.
     */
    public boolean doRefresh() {
        try {
            // The reload below would overwrite values being edited, so any state other than
            // VIEWING skips it.
            if (!State.VIEWING.equals(currentState)) {
                return true;
            }
            BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");
            if (recKey == null) {
                return true;
            }
            Map<String, Object> fieldNameToFieldValueMapping = new HashMap<String, Object>();
            fieldNameToFieldValueMapping.put("REC_KEY", recKey);
            // The download gets the session variables and a single REC_KEY criterion. The local
            // store is then read again below.
            boolean synchronizationResult = EpbApplicationUtility.downloadDocument(applicationHomeVariable, "dual",
                    fieldNameToFieldValueMapping);
            if (!synchronizationResult) {
                return true;
            }
            // A null result leaves the form unchanged instead of copying from nothing.
            Object originalEntityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(componentBindingSource.getClass(), recKey);
            if (originalEntityInstance == null) {
                return true;
            }
            EpbBeansUtility.copyContent(originalEntityInstance, componentBindingSource);
            EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
            rollStateMachine(currentState);
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Opens the CART application for a saved document and turns each returned cart entry into a
     * new line entity, with defaults and customer or supplier details. The new lines are appended
     * to the existing line list, the whole list is renumbered, only the new lines are persisted,
     * and the document is marked modified. Unlike general input, nothing is removed, and it runs
     * in either state, telling the application through EDITING_STATE.
     */
    public boolean doCart() {
        try {
            Class headerLineEntityClass = getFactualDocumentLineItemEntityClass();
            List headerLineEntityInstanceList = getFactualDocumentLineItemEntityInstanceList();
            GeneralInputType inputType = getFactualGeneralInputType();
            if (headerLineEntityClass == null || headerLineEntityInstanceList == null || inputType == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_16", "Developer note: Function not implemented", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else {
                BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");
                if (recKey == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_17", "Please save the document first", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                } else {
                    java.util.Map<String, Object> outputs = new HashMap<String, Object>();
                    outputs.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
                    outputs.put("ITEM_ENTITY_CLASS", headerLineEntityClass);
                    outputs.put("INPUT_TYPE", inputType.toString());
                    outputs.put("LINE_LIST", headerLineEntityInstanceList);
                    // EDITING_STATE is a Boolean: true in EDITING, and false in VIEWING or any
                    // other state.
                    outputs.put("EDITING_STATE", State.EDITING.equals(currentState));
                    EpbApplication unfoldCartApplication = EpbApplicationUtility.callEpbApplication("CART", outputs, false, false, applicationHomeVariable);
                    java.util.Map<String, Object> applicationOutputs = unfoldCartApplication.getOutputs();
                    List<EpCart> epCartList = (List<EpCart>) applicationOutputs.get("EP_CART_LIST");
                    // A missing or empty EP_CART_LIST returns false and changes nothing.
                    if (epCartList == null || epCartList.size() == 0) {
                        return false;
                    } else {
                        final List headerLines = new ArrayList();
                        int tempRecKeyIntegerSupplement = 0;
                        for (EpCart epCart : epCartList) {
                            // Every cart entry becomes a fresh instance; unlike general input,
                            // there is no mainRecKey test for reusing an item.
                            Object headerLineItem = headerLineEntityClass.newInstance();
                            EpbBeansUtility.tryToCopyContent(epCart, headerLineItem);
                            // temporary negative rec keys, unique within this batch
                            EpbBeansUtility.inject(headerLineItem, "recKey", new java.math.BigDecimal(-1 * (System.currentTimeMillis() + tempRecKeyIntegerSupplement++)));
                            EpbBeansUtility.inject(headerLineItem, "masRecKey", new java.math.BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                            EpbBeansUtility.inject(headerLineItem, "mainRecKey", new java.math.BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                            String locId = (String) EpbBeansUtility.parse(componentBindingSource, "locId", false);
                            locId = locId == null ? applicationHomeVariable.getHomeLocId() : locId;
                            String orgId = (String) EpbBeansUtility.parse(componentBindingSource, "orgId", false);
                            orgId = orgId == null ? applicationHomeVariable.getHomeOrgId() : orgId;
                            // These defaults are injected without first reading the field, unlike
                            // the null-guarded defaults in general input. The store always comes
                            // from the location's default store.
                            EpbBeansUtility.inject(headerLineItem, "storeId", EpbCommonQueryUtility.getDefaultStoreId(locId), false);
                            EpbBeansUtility.inject(headerLineItem, "purCurrId", EpbCommonQueryUtility.getHomeCurrId(orgId), false);
                            EpbBeansUtility.inject(headerLineItem, "purCurrRate", new java.math.BigDecimal("1"), false);
                            EpbBeansUtility.inject(headerLineItem, "purUomQty", new java.math.BigDecimal("1"), false);
                            EpbBeansUtility.inject(headerLineItem, "purUomRatio", new java.math.BigDecimal("1"), false);
                            EpbBeansUtility.inject(headerLineItem, "purPrice", new java.math.BigDecimal("0"), false);
                            EpbBeansUtility.inject(headerLineItem, "purNetPrice", new java.math.BigDecimal("0"), false);
                            EpbBeansUtility.inject(headerLineItem, "purDiscChr", "0%", false);
                            EpbBeansUtility.inject(headerLineItem, "purDiscNum", new java.math.BigDecimal("0"), false);
                            EpbBeansUtility.inject(headerLineItem, "purStkQty", new java.math.BigDecimal("1"), false);
                            EpbBeansUtility.inject(headerLineItem, "unitWeight", new java.math.BigDecimal("0"), false);
                            EpbBeansUtility.inject(headerLineItem, "unitWeightUom", "Kg", false);
                            EpbBeansUtility.inject(headerLineItem, "volumn", new BigDecimal("0"), false);
                            // Lines with a currRate field get today's rate for their own currId. A
                            // null or empty currId leaves the rate as copied from the cart.
                            if (EpbBeansUtility.hasField(headerLineItem, "currRate")) {
                                String currId = (String) EpbBeansUtility.parse(headerLineItem, "currId");
                                if (currId == null || currId.length() == 0) {
                                } else {
                                    BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, new Date());
                                    EpbBeansUtility.inject(headerLineItem, "currRate", currRate);
                                }
                            }
                            if (GeneralInputType.SALES == inputType) {
                                String custId = (String) EpbBeansUtility.parse(componentBindingSource, "custId", false);
                                String stkId = (String) EpbBeansUtility.parse(headerLineItem, "stkId", false);
                                List<StkmasCust> stkmasCustList = EpbApplicationUtility.getEntityBeanResultList(StkmasCust.class, "SELECT * FROM STKMAS_CUST WHERE STK_ID = ? AND ORG_ID = ? AND CUST_ID = ? ORDER BY REC_KEY DESC", Arrays.asList(stkId, orgId, custId));
                                if (stkmasCustList == null || stkmasCustList.size() == 0) {

                                } else {
                                    StkmasCust stkmasCust = stkmasCustList.get(0);
                                    EpbBeansUtility.inject(headerLineItem, "refStkId", stkmasCust.getStkIdCust(), false);
                                }
                                // Lines with a custName field also get the name of the header's
                                // customer. If no customer record is found, the name is left
                                // unset.
                                if (EpbBeansUtility.hasField(headerLineItem, "custName")) {
                                    Customer cust = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE ORG_ID = ? AND CUST_ID = ? ", Arrays.asList(orgId, custId));
                                    if (cust != null) {
                                        EpbBeansUtility.inject(headerLineItem, "custName", cust.getName());
                                    }
                                }
                            } else if (GeneralInputType.PURCHASE == inputType) {
                                // PURCHASE fills supplier data only for lines that have a suppId
                                // field and a non-empty stkId. The supplier row with the lowest
                                // SORT_NUM for that stock item is chosen, and both netPrice and
                                // listPrice take that row's net price; for example, a net price of
                                // 8.50 sets both to 8.50.
                                if (EpbBeansUtility.hasField(headerLineItem, "suppId")) {
                                    String stkId = (String) EpbBeansUtility.parse(headerLineItem, "stkId", false);
                                    if (stkId != null && stkId.length() != 0) {
                                        List<StkmasSupp> stkmasSuppList = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE ORG_ID = ? AND STK_ID = ? ORDER BY SORT_NUM ", Arrays.asList(orgId, stkId));
                                        if (stkmasSuppList != null && stkmasSuppList.size() != 0) {
                                            EpbBeansUtility.inject(headerLineItem, "suppId", stkmasSuppList.get(0).getSuppId());
                                            EpbBeansUtility.inject(headerLineItem, "netPrice", stkmasSuppList.get(0).getNetPrice());
                                            EpbBeansUtility.inject(headerLineItem, "listPrice", stkmasSuppList.get(0).getNetPrice());
                                            String suppId = stkmasSuppList.get(0).getSuppId();
                                            // A second query narrows to the chosen supplier and
                                            // reads the first of its rows by SORT_NUM for the
                                            // supplier's stock code in refStkId.
                                            stkmasSuppList = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE ORG_ID = ? AND STK_ID = ? AND SUPP_ID = ? ORDER BY SORT_NUM ", Arrays.asList(orgId, stkId, suppId));
                                            if (stkmasSuppList == null || stkmasSuppList.size() == 0) {

                                            } else {
                                                StkmasSupp stkmasSupp = stkmasSuppList.get(0);
                                                EpbBeansUtility.inject(headerLineItem, "refStkId", stkmasSupp.getStkIdSupp(), false);
                                            }
                                            if (EpbBeansUtility.hasField(headerLineItem, "suppName")) {
                                                Supplier supp = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ? ", Arrays.asList(orgId, suppId));
                                                if (supp != null) {
                                                    EpbBeansUtility.inject(headerLineItem, "suppName", supp.getName());
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                            headerLines.add(headerLineItem);
                        }
                        // The new lines are appended to the hook's list object itself, and
                        // numbering then runs over the combined list; for example, 4 existing
                        // lines plus 2 cart lines are numbered as one list of 6.
                        headerLineEntityInstanceList.addAll(headerLines);
                        if (EpbBeansUtility.hasField(headerLineEntityClass, "lineNo")) {
                            EpbApplicationUtility.fillAndGetDocumentLineNo(headerLineEntityInstanceList);
                        } else {
                            EpbApplicationUtility.fillAndGetDocumentItemNo(headerLineEntityInstanceList);
                        }
                        // Only the new lines are persisted. The existing lines in the list are
                        // renumbered in memory only.
                        EpbApplicationUtility.persistEntityBeanWithRecKey(headerLines);
                        rollStateMachine(currentState);
                        setDocumentModified(true);
                        return true;
                    }
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Only rolls to VIEWING. Nothing is checked in, restored or reloaded.
     */
    public void doView() {
        rollStateMachine(State.VIEWING);
    }

    /**
     * Stores a new document. The server generates the header and document number from the doc
     * date, doc type, app code, interval, organisation, location and the entity's upload data. On
     * OK, the returned recKey, timestamp and document number, plus the user and creation time, are
     * written into the entity, which is then persisted locally. The channel-2 transfer then runs,
     * and the stored copy is reloaded into the form. Returns false at the first failing step.
     */
    public boolean createDocument() {
        try {
            // docDate must be set: it is formatted as year-month-day with a four-digit year, and a
            // null date makes format throw into the catch.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGenerateMasterHeaderCheckOut(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), applicationHomeVariable.getHomeUserId(), new SimpleDateFormat("yyyy-MM-dd").format(EpbBeansUtility.parse(componentBindingSource, "docDate")), getDocType(), applicationHomeVariable.getHomeAppCode(), getInterval(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), UploadDataFormatter.format(componentBindingSource));
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_18", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else {
                if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                } else {
                    /**
                     * Handle return value
                     */
                    EpbBeansUtility.injectRecKey(componentBindingSource, returnValueManager.getRecKey());
                    EpbBeansUtility.injectTimeStamp(componentBindingSource, returnValueManager.getTimestamp());
                    EpbBeansUtility.injectCreateUserId(componentBindingSource, applicationHomeVariable.getHomeUserId());
                    // The creation time from the reply also serves as the last-update time, and
                    // the current user is both creator and last updater.
                    EpbBeansUtility.injectCreateDate(componentBindingSource, ReturnValueManagerFormatter.getCreateDate(returnValueManager));
                    EpbBeansUtility.injectLastupdateUserId(componentBindingSource, applicationHomeVariable.getHomeUserId());
                    EpbBeansUtility.injectLastupdate(componentBindingSource, ReturnValueManagerFormatter.getCreateDate(returnValueManager));
                    // docId takes the master number the server generated.
                    EpbBeansUtility.inject(componentBindingSource, "docId", returnValueManager.getMasNo());
                    // Persisting comes after the server fields are injected, so the local copy
                    // carries the server's recKey and timestamp.
                    if (!EpbApplicationUtility.persistEntityBeanWithRecKey(Arrays.asList(componentBindingSource))) {
                        return false;
                    } else {
                        // If the channel-2 transfer fails, the entity keeps the injected values
                        // but the form is neither reloaded nor re-rolled.
                        if (!EpbApplicationUtility.runTransferServiceChannel2(applicationHomeVariable.getHomeUserId())) {
                            return false;
                        } else {
                            // Reloads by the new recKey and copies the stored values back into the
                            // bound entity. It then refreshes the targets and re-rolls the current
                            // state, which clears the modified flag.
                            Object newEntityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(componentBindingSource.getClass(), EpbBeansUtility.parse(componentBindingSource, "recKey"));
                            EpbBeansUtility.copyContent(newEntityInstance, componentBindingSource);
                            EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
                            rollStateMachine(currentState);
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Uploads changes to a stored document. Record keys are filled in across the cascading
     * modules, the header and module data are assembled into a tree, and the master-detail update
     * is sent with the header's recKey, timeStamp and table. On OK, the new timestamp and the
     * last-update user and time are set and the entity is merged locally. The channel-2 transfer
     * then runs and the stored copy is reloaded into the form. Returns false at the first failing
     * step.
     */
    public boolean updateDocument() {
        try {
            // A false result stops the update before anything is sent to the server.
            if (!EpbApplicationUtility.replenishRecKey(applicationHomeVariable.getHomeCharset(), topmostCascadingModules, componentBindingSource)) {
                return false;
            } else {
                List<TreeUploadData> treeUploadDataList = EpbApplicationUtility.assembleTreeUploadData(componentBindingSource, topmostCascadingModules, componentBindingSource);
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeUpdateMasterDetailCheckOut(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(),
                        applicationHomeVariable.getHomeUserId(), EpbBeansUtility.parseRecKey(componentBindingSource),
                        (String) EpbBeansUtility.parse(componentBindingSource, "timeStamp"),
                        EpbBeansUtility.parseTableAnnotation(componentBindingSource), treeUploadDataList);
                if (returnValueManager == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_19", "Error talking to web service", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                } else {
                    if (!returnValueManager.getMsgID().equals("OK")) {
                        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                        return false;
                    } else {
                        /**
                         * Handle return value
                         */
                        EpbBeansUtility.injectTimeStamp(componentBindingSource, returnValueManager.getTimestamp());
                        EpbBeansUtility.injectLastupdateUserId(componentBindingSource, applicationHomeVariable.getHomeUserId());
                        EpbBeansUtility.injectLastupdate(componentBindingSource, ReturnValueManagerFormatter.getLastupdate(returnValueManager));
                        // merge is used rather than the persist call of createDocument, matching a
                        // record that already carries a recKey.
                        if (!EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(componentBindingSource))) {
                            return false;
                        } else {
                            if (!EpbApplicationUtility.runTransferServiceChannel2(applicationHomeVariable.getHomeUserId())) {
                                return false;
                            } else {
                                Object newEntityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(componentBindingSource.getClass(), EpbBeansUtility.parse(componentBindingSource, "recKey"));
                                EpbBeansUtility.copyContent(newEntityInstance, componentBindingSource);
                                EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
                                rollStateMachine(currentState);
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Releases the server check-out of the current record. A record without recKey was never
     * stored, so nothing is sent and the result is true. Otherwise the table, recKey and timestamp
     * go to the check-in service, and a null reply or a msgID other than OK shows a message and
     * returns false.
     */
    public boolean checkin() {
        if (EpbBeansUtility.parseRecKey(componentBindingSource) == null) {
            return true;
        } else {
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckIn(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), applicationHomeVariable.getHomeUserId(), EpbBeansUtility.parseTableAnnotation(componentBindingSource), EpbBeansUtility.parseRecKey(componentBindingSource), EpbBeansUtility.parseTimeStamp(componentBindingSource));
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_20", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Entry point for callers that know the state only as an Object. The value must be a State, or
     * the cast throws.
     */
    @Override
    public void rollStateMachine(Object state) {
        rollStateMachine((State) state);
    }

    /**
     * Applies a state to the form. It records the state, sets the editable flag, and refreshes the
     * bound targets of the flag bean and of the entity. Each cascading module then gets its
     * editing permission and is refreshed with the entity, and finally the modified flag is
     * cleared everywhere. Rolling to the current state is how other methods refresh the form after
     * a reload or transfer. A null state is recorded, then the equals call throws and the error is
     * logged and shown.
     */
    public void rollStateMachine(State state) {
        try {
            // The state is stored first, so getCurrentState already returns the new value while
            // the refreshes run.
            currentState = state;
            if (state.equals(State.EDITING)) {
                componentAvailabilityController.setEditable(true);
                EpbApplicationUtility.refreshBeansBindingTarget(componentAvailabilityController, bindingGroup);
                EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
                for (CascadingModule cascadingModule : topmostCascadingModules) {
                    cascadingModule.setEditingAllowed(true);
                    cascadingModule.refreshCascadingModule(componentBindingSource);
                }
            } else if (state.equals(State.VIEWING)) {
                componentAvailabilityController.setEditable(false);
                EpbApplicationUtility.refreshBeansBindingTarget(componentAvailabilityController, bindingGroup);
                EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
                for (CascadingModule cascadingModule : topmostCascadingModules) {
                    cascadingModule.setEditingAllowed(false);
                    cascadingModule.refreshCascadingModule(componentBindingSource);
                }
            }
            // Runs last, after the refreshes, so changes those refreshes push into the targets do
            // not stay counted as edits. Callers that need the flag set call
            // setDocumentModified(true) after rolling.
            setDocumentModified(false);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Discards server-side changes for the current record. Leftover data is cleaned, and the
     * check-in-refresh service is called with the table, recKey and timestamp. On OK, the result
     * of the channel-2 transfer becomes the return value. The bound entity is not reloaded here:
     * doCancel reloads it afterwards, while doNew and doExit go on to replace it or close the
     * form.
     */
    public boolean restore() {
        // Cleanup runs before the server call, so subclass leftovers are cleared even if the call
        // then fails.
        cleanUpRubbishData();
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckinRefresh(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), applicationHomeVariable.getHomeUserId(), EpbBeansUtility.parseTableAnnotation(componentBindingSource), EpbBeansUtility.parseRecKey(componentBindingSource), (String) EpbBeansUtility.parse(componentBindingSource, "timeStamp"));
        if (returnValueManager == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_21", "Error talking to web service", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        } else if (!returnValueManager.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return false;
        } else {
            // A restore counts as successful only when the channel-2 transfer that follows also
            // succeeds.
            return EpbApplicationUtility.runTransferServiceChannel2(applicationHomeVariable.getHomeUserId());
        }
    }

    /**
     * Document type that createDocument sends to the header-generation service; subclasses may
     * override it.
     */
    public String getDocType() {
        return "2";
    }

    /**
     * Interval value that createDocument sends along with the doc type; subclasses may override
     * it.
     */
    public String getInterval() {
        return "1";
    }

    /**
     * Runs the input verifier of each bound component in binding order and stops at the first
     * failure; that component gets the focus after a MSG_ID_22 message, and false is returned. A
     * binding takes part only if it is bound, targets a JComponent with a verifier, has a source
     * whose class name contains one of the two entity package names, and has a source property
     * naming neither docId nor recKey.
     */
    public boolean verifierCheck() {
        Binding binding;
        for (Object obj : bindingGroup.getBindings()) {
            binding = (Binding) obj;
            // docId and recKey are left out because createDocument fills them from the server
            // reply, so they are still empty before the first save.
            if (binding.isBound() && (binding.getTargetObject() instanceof JComponent) && (binding.getSourceObject().getClass().getName().contains("com.solrolin.epbett.entity") || binding.getSourceObject().getClass().getName().contains("com.bririren.pst.entity")) && ((JComponent) binding.getTargetObject()).getInputVerifier() != null && !binding.getSourceProperty().toString().contains("docId") && !binding.getSourceProperty().toString().contains("recKey")) {
                JComponent component = ((JComponent) binding.getTargetObject());
                // The verifier of every checked component is cast to AllInOneInputVerifierWrapper.
                // A verifier of another type throws here, and the exception reaches doSave's
                // catch.
                AllInOneInputVerifierWrapper wrapper = (AllInOneInputVerifierWrapper) component.getInputVerifier();
                if (!wrapper.verify(component)) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_22", "Please fill in this field.", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    component.requestFocusInWindow();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Pulls server changes through the channel-2 transfer, reloads the entity by recKey from local
     * storage, and rolls the form. VIEWING stays VIEWING. From EDITING, the form stays editable
     * only while statusFlg is null or 'A', and otherwise drops to VIEWING. A failed transfer shows
     * a message and leaves the form untouched.
     */
    @Override
    public void refreshDocumentHeaderModule() {
        if (!EpbApplicationUtility.runTransferServiceChannel2(getApplicationHomeVariable().getHomeUserId())) {
            EpbSimpleMessenger.showSimpleMessage("Error talking to web service in channel-2");
            return;
        }
        Object newEntityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(componentBindingSource.getClass(), EpbBeansUtility.parse(componentBindingSource, "recKey"));
        EpbBeansUtility.copyContent(newEntityInstance, componentBindingSource);
        if (currentState.equals(State.VIEWING)) {
            rollStateMachine(State.VIEWING);
        } else {
            Character statusFlg = (Character) EpbBeansUtility.parse(componentBindingSource, "statusFlg");
            // For example, a reload that changes statusFlg from 'A' to 'C' takes an editing form
            // back to VIEWING, even though doEdit accepts 'C'.
            if (statusFlg == null || statusFlg.equals(new Character('A'))) {
                rollStateMachine(State.EDITING);
            } else {
                rollStateMachine(State.VIEWING);
            }
        }
    }

    /**
     * True when the header flag is set or any topmost cascading module reports its own content
     * modified. The loop stops at the first such module.
     */
    @Override
    public boolean isDocumentModified() {
        if (documentHeaderModified) {
            return true;
        } else {
            for (CascadingModule cascadingModule : topmostCascadingModules) {
                if (cascadingModule.isCascadingContentModified()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * @return the applicationHomeVariable
     */
    @Override
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * @return the bindingGroup
     */
    public BindingGroup getBindingGroup() {
        return bindingGroup;
    }

    /**
     * @return the componentAvailabilityController
     */
    public BooleanBean getComponentAvailabilityController() {
        return componentAvailabilityController;
    }

    /**
     * @return the componentBindingSource
     */
    @Override
    public Object getComponentBindingSource() {
        return componentBindingSource;
    }

    /**
     * @return the documentHeaderModified
     */
    public boolean isDocumentHeaderModified() {
        // The header flag alone; isDocumentModified also asks the cascading modules.
        return documentHeaderModified;
    }

    /**
     * @param documentHeaderModified the documentHeaderModified to set
     */
    @Override
    public void setDocumentModified(boolean documentHeaderModified) {
        // The same value is pushed to every topmost cascading module, so one call sets or clears
        // the flag on all of them together with the header.
        this.documentHeaderModified = documentHeaderModified;
        for (CascadingModule cascadingModule : topmostCascadingModules) {
            cascadingModule.setCascadingContentModified(documentHeaderModified);
        }
    }

    /**
     * @return the headerRecordNavigationToolBar
     */
    public HeaderRecordNavigationToolBar getHeaderRecordNavigationToolBar() {
        return headerRecordNavigationToolBar;
    }

    /**
     * @return the topmostCascadingModules
     */
    public CascadingModule[] getTopmostCascadingModules() {
        // The array itself is returned, so element changes made by a caller affect this module's
        // loops.
        return topmostCascadingModules;
    }

    /**
     * @return the currentState
     */
    @Override
    public State getCurrentState() {
        // VIEWING or EDITING after construction, unless null was passed to rollStateMachine.
        return currentState;
    }

}
