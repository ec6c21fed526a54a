/*
 * Shows one workflow node record (WfdNode) in an internal frame, lets the user edit it, and sends
 * acknowledge, assign-user and complete requests for it through a web service. The constructor
 * runs three phases. preInit fills the home variable and seeds the parameter keys. initComponents
 * builds the widgets and binds them through bindingGroup to two shared beans:
 * componentBindingSource holds the record's data and componentEditable holds the edit-mode flag.
 * postInit wires the action-log table, the toolbar listeners and the data-model trigger. Nothing
 * is loaded until the host calls setParameters, which reads the node by REC_KEY or starts a blank
 * record. Edits follow a snapshot pattern: backup is taken when editing starts and restored on
 * cancel, and save chooses insert or update by whether a rec key exists.
 */
package com.solrolin.app.wfdnoden.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.WfdNode;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbcvt.YesNoAndBoolean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrnt.event.HeaderRecordNavigationToolBarAdapter;
import com.solrolin.epbrnt.event.HeaderRecordNavigationToolBarEvent;
import com.solrolin.epbrnt.event.HeaderRecordNavigationToolBarListener;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.solrolin.epbwsc.util.UploadDataFormatter;

import java.awt.Container;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import com.solrolin.app.wfdnoden.AssignUserDialog;
import com.solrolin.app.wfdnoden.CompleteDialog;

/**
 * Implementing EpbApplication lets the host read this screen's code, view and outputs, and pass in
 * parameters and home settings through the overridden methods below. The frame itself is the
 * application view.
 */
public class WFDNODEN extends javax.swing.JInternalFrame implements EpbApplication{
    /**
     * Parameter keys accepted by setParameters. When present, REC_KEY must hold a BigDecimal,
     * because postSetParameters casts it without checking.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    /**
     * When present, EDITABLE must hold a Boolean; when absent it counts as false. A true value
     * asks postSetParameters to enter edit mode after the record loads.
     */
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * The SRC_* values are written into the matching src fields of a blank record by
     * doNewActionPerformed. They are used only when no REC_KEY is given.
     */
    public static final String PARAMETER_SRC_ORG_ID = "SRC_ORG_ID";
    public static final String PARAMETER_SRC_LOC_ID = "SRC_LOC_ID";
    public static final String PARAMETER_SRC_APP_CODE = "SRC_APP_CODE";
    /**
     * doSourceButtonActionPerformed reuses REC_KEY and EDITABLE when it builds the parameter map
     * for the source application it opens.
     */
    public static final String PARAMETER_SRC_REC_KEY = "SRC_REC_KEY";
    public static final String PARAMETER_SRC_DOC_ID = "SRC_DOC_ID";
    
    /**
     * Fallback English texts for the message keys MSG_ID_1 to MSG_ID_6. Each getMessage call below
     * receives the key and the same default text, which is used when no translated message is
     * found. This one is shown when a REC_KEY load does not return exactly one row.
     */
    public static final String MSG_ID_1 = "No data found";
    /**
     * Shown whenever a web-service call returns null instead of a ReturnValueManager.
     */
    public static final String MSG_ID_2 = "Error talking to web service";
    /**
     * Asked on exit while the form is editable. Its title comes from the "Save" fallback passed
     * with the lookup.
     */
    public static final String MSG_ID_3 = "Do you want to save the current record?";
    /**
     * Shown when a workflow button is pressed while the form is still in edit mode.
     */
    public static final String MSG_ID_4 = "Please save the record first";
    /**
     * Shown when the node lacks a source app code or source rec key.
     */
    public static final String MSG_ID_5 = "No source to trace";
    /**
     * Shown when the node has no source rec key to pass to the workflow viewer.
     */
    public static final String MSG_ID_6 = "No workflow to view";

    /**
     * The fixed code "WFDNODEN" is stamped into the home variable by preInit, sent as the app code
     * by insert, and used as the key for message lookups through getHomeAppCode.
     */
    @Override
    public String getAppCode(){
        return "WFDNODEN";
    }

    /**
     * The host calls this after construction. Until it does, the form shows the empty bean and no
     * record is loaded.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Parameters are copied into the frame's own map, and then the record is loaded or
        // created.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        // This runs only after the copy, so it sees the caller's values, or the nulls seeded in
        // preInit for keys the caller left out.
        postSetParameters();
    }

    /**
     * The values are copied into the existing final field instead of replacing it, so the bindings
     * and converters created in initComponents keep referring to the same object.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Returning the frame itself means the host places this JInternalFrame directly into its
     * desktop.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // This screen returns no outputs to its caller.
        return null;
    }
    /**
     * The frame's own org, location, charset, user and app code. Bindings read it through
     * getApplicationHomeVariable as "${applicationHomeVariable...}", and every web-service call
     * and message lookup takes its charset and user from it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Holds every known parameter key from preInit onward. setParameters overwrites entries and
     * postSetParameters reads them, so a key the caller did not send reads as null.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Snapshot that cancel restores. It is refreshed when a record loads, when editing or a new
     * record begins, and after a successful insert or update.
     */
    private final WfdNode backup = new WfdNode();
    /**
     * One-shot flag shared between postSetParameters, which sets it, and the data-model listener
     * in setupTriggers, which clears it before acting.
     */
    private boolean postSetParaInt = false;
    
    public WFDNODEN() {
        // Delegates with null, so the session defaults from EpbSharedObjects are used.
        this(null);
    }

    /**
     * The phases run in a fixed order: home settings, then widgets and bindings, then the table
     * model and listeners. The form stays empty until setParameters is called.
     */
    public WFDNODEN(ApplicationHomeVariable applicationHomeVariable) {
        // The home variable must be filled before initComponents, because bindings there read
        // applicationHomeVariable.homeCharset and homeOrgId.
        preInit(applicationHomeVariable);
        // Creates componentEditable, componentBindingSource, bindingGroup and every widget.
        // postInit relies on all of them.
        initComponents();
        // Runs after the widgets exist, because it replaces the log table's model and changes the
        // buttons initComponents built.
        postInit();
    }
    
    /**
     * Public so the EL bindings on this frame, such as "${applicationHomeVariable.homeCharset}",
     * can resolve the property through a bean getter.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
    
    /**
     * The values are copied field by field into the frame's own variable, so later changes to the
     * caller's object do not reach this frame.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable){
        // A null argument means the frame falls back to the session-wide org, location, charset
        // and user.
        if (applicationHomeVariable == null) {
            // Session-wide defaults from EpbSharedObjects. They are the same sources the
            // constructors of other applications use when they get no home variable.
            this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            // Only org, location, charset and user are taken from the caller. The app code is set
            // separately below.
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        // The app code is always this screen's own code, whatever the caller passed in.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
        
        // Every known parameter key exists from the start with a null value, so postSetParameters
        // can read any key without checking for it.
        parameterMap.put(PARAMETER_REC_KEY, null);
        parameterMap.put(PARAMETER_EDITABLE, null);
        parameterMap.put(PARAMETER_SRC_APP_CODE, null);
        parameterMap.put(PARAMETER_SRC_DOC_ID, null);
        parameterMap.put(PARAMETER_SRC_LOC_ID, null);
        parameterMap.put(PARAMETER_SRC_ORG_ID, null);
        parameterMap.put(PARAMETER_SRC_REC_KEY, null);
    }
    
    /**
     * Wires everything that needs the finished widgets: title, task panes, the log table model,
     * button availability, listeners and the first backup. Its statements run in the order below.
     */
    private void postInit(){
        // Created once and registered for the ACTION_DATE column of the log table below.
        FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);

        // Replaces the fixed "WFDNODEN" title set in initComponents with one built from the home
        // variable.
        EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
        EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
        // Pairs each collapsible task pane with its panel of fields. The history, reference and
        // log panes were created collapsed in initComponents, so only Basic opens expanded.
        EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(historyTaskPane, historyPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(systemReferenceTaskPane, systemReferencePanel);
        
        // The plain table model set up by initComponents is replaced with an online data model.
        // The cast on the next line depends on this call coming first.
        EpbTableModel.intrudeTableWithOnlineDataModel(epActionLogTable);
        // The table toolbar and the trigger in setupTriggers both work on this EpbTableModel, so
        // they see the same queries and rows.
        EpbTableModel epActionLogEpbTableModel = (EpbTableModel) epActionLogTable.getModel();
        // The table toolbar gets the same model as the table, so its actions apply to the rows
        // shown.
        epActionLogEpbTableToolBar.registerEpbTableModel(epActionLogEpbTableModel);
        // Home charset, org, location, app code and user are registered as parameters on the log
        // table model.
        registerParameters(epActionLogEpbTableModel);
        // ACTION_DATE is shown in date-time format.
        epActionLogEpbTableModel.registerRenderingConvertor("ACTION_DATE", dateTimeFormattingRenderingConvertor);
        
        // Must follow initComponents, because it hides buttons and enables or disables components
        // created there.
        customizeUI();
        // Connects the navigation toolbar's cancel, edit, exit, new, refresh and save events to
        // the do* methods.
        setupListeners();
        // Registers the listener on the EpbTableModel's data model installed above. It must come
        // after the model is replaced, or the cast inside setupTriggers would fail.
        setupTriggers();
        // The backup starts as a copy of the empty bean, so a cancel before any load still has
        // something to restore.
        EpbBeansUtility.copyContent(componentBindingSource, backup);
        // Applies the home user's saved UI properties to this frame after all components and
        // listeners exist.
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        // Called a second time with a null binding group after UI properties have been applied.
        EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
    }
    
    /**
     * Decides between showing an existing node and starting a new one. For a load, the order is
     * fixed: copy the data, refresh the widgets, optionally enter edit mode, query the log, and
     * arm the trigger.
     */
    private void postSetParameters(){
        // A missing REC_KEY parameter means a new record. A present value must be a BigDecimal, or
        // the cast throws ClassCastException.
        BigDecimal recKey = parameterMap.get(PARAMETER_REC_KEY) == null ? null : (BigDecimal) parameterMap.get(PARAMETER_REC_KEY);
        // EDITABLE defaults to false when absent; a present value must be a Boolean.
        boolean editable = parameterMap.get(PARAMETER_EDITABLE) == null ? false : (Boolean) parameterMap.get(PARAMETER_EDITABLE);
        // Without a rec key the form starts a blank record, pre-filled with the SRC_* parameters.
        if (recKey == null) {
            // On a freshly built frame the editable flag is false, so the new-record path always
            // runs here.
            doNewActionPerformed();
            // Returning skips the query, the log table and the trigger, so a new record never
            // opens its source automatically.
            return;
        }
        // The rec key is written into the SQL text through BigDecimal.toString. For example, a key
        // of 1001 gives "SELECT * FROM WFD_NODE WHERE REC_KEY= 1001".
        List<WfdNode> wfdNodes = EpbApplicationUtility.getOnlineEnquiryResultList("SELECT * FROM WFD_NODE WHERE REC_KEY= " + recKey, WfdNode.class);
        // Exactly one row must come back. Zero rows, several rows or a null list all show "No data
        // found" and leave the form as it was.
        if (wfdNodes != null && wfdNodes.size() == 1) {
            // Backup and form get the same loaded values, so a later cancel restores what was read
            // here.
            EpbBeansUtility.copyContent(wfdNodes.get(0), backup);
            // The row's values are copied into the bound bean rather than replacing it, because
            // every binding in bindingGroup holds a reference to componentBindingSource.
            EpbBeansUtility.copyContent(wfdNodes.get(0), componentBindingSource);
            // The binding targets are refreshed so the text fields, date pickers and lookup names
            // show the values copied in.
            EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
            // Edit mode is entered only after the record is shown, because doEditActionPerformed
            // checks out using the loaded rec key and time stamp.
            if (editable) {
                // doEditActionPerformed may decline if the server check-out fails. The record then
                // stays in view mode, but the log still loads below.
                doEditActionPerformed();
            }
            // Runs after the copy because its filter reads wfdMasRecKey and srcRecKey from the
            // bound bean.
            viewEventLog();
            // Arms the one-shot trigger in setupTriggers, which fires when the log query started
            // just above completes.
            postSetParaInt = true;
        } else {
            // The message is looked up by charset, app code, this class's simple name and key. The
            // last two text arguments are the fallback message and title.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "No data found", null);
            // The form keeps whatever it showed before, which on a new frame is the empty bean.
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
        }
    }
    
    /**
     * Hides toolbar buttons this screen does not use and disables acknowledge and complete for
     * users who lack the privileges.
     */
    private void customizeUI(){
        // Transfer, general input, cart and print are hidden together with the separator before
        // them.
        headerRecordNavigationToolBar.getTransferButton().setVisible(false);
        headerRecordNavigationToolBar.getGeneralInputButton().setVisible(false);
        headerRecordNavigationToolBar.getCartButton().setVisible(false);
        headerRecordNavigationToolBar.getPrintButton().setVisible(false);
        headerRecordNavigationToolBar.getSeparator4().setVisible(false);
        
        // Settings are read through a copy whose app code is WFDMAS, so this frame's own home
        // variable keeps WFDNODEN.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        // tryToCopyContent copies the org, location, charset and user into the copy, so the
        // setting lookup uses the frame's own context.
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
        modifiedApplicationHomeVariable.setHomeAppCode("WFDMAS");
        // PRICONT is read under the WFDMAS app code for the home org and location.
        String setId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PRICONT");
        // Privileges are checked only when PRICONT is "Y". Otherwise both buttons stay enabled for
        // every user.
        if (setId != null && "Y".equals(setId)) {
            // A user without ACKNODE under WFDMAS cannot acknowledge, and one without COMNODE
            // cannot complete.
            boolean acknodePri = EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), "WFDMAS", "ACKNODE");
            // The buttons stay visible but disabled. Their handlers do not repeat this check.
            if (!acknodePri) {
                acknowledgeButton.setEnabled(false);
            }
            boolean comnodePri = EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), "WFDMAS", "COMNODE");
            if (!comnodePri) {
                completeButton.setEnabled(false);
            }
        }
    }
    
    /**
     * Only six toolbar events are overridden. Any other event the toolbar raises falls to the
     * empty defaults of HeaderRecordNavigationToolBarAdapter.
     */
    private void setupListeners() {
        // One adapter instance handles every overridden event, and each one delegates straight to
        // the matching do* method.
        HeaderRecordNavigationToolBarListener headerRecordNavigationToolBarAdapter = new HeaderRecordNavigationToolBarAdapter() {
            @Override
            public void cancelActionPerformed(HeaderRecordNavigationToolBarEvent headerRecordNavigationToolBarEvent) {
                // Cancel may close the frame when the record was never saved.
                doCancelActionPerformed();
            }

            @Override
            public void editActionPerformed(HeaderRecordNavigationToolBarEvent headerRecordNavigationToolBarEvent) {
                doEditActionPerformed();
            }

            @Override
            public void exitActionPerformed(HeaderRecordNavigationToolBarEvent headerRecordNavigationToolBarEvent) {
                // Exit offers to save while editing and then disposes the frame.
                doExitActionPerformed();
            }

            @Override
            public void newActionPerformed(HeaderRecordNavigationToolBarEvent headerRecordNavigationToolBarEvent) {
                doNewActionPerformed();
            }

            @Override
            public void refreshActionPerformed(HeaderRecordNavigationToolBarEvent headerRecordNavigationToolBarEvent) {
                // Refresh is ignored in edit mode, so it never overwrites unsaved edits.
                doRefreshActionPerformed();
            }

            @Override
            public void saveActionPerformed(HeaderRecordNavigationToolBarEvent headerRecordNavigationToolBarEvent) {
                // Save is routed to insert or update by doSaveActionPerformed.
                doSaveActionPerformed();
            }
        };
        // Registered once during postInit.
        headerRecordNavigationToolBar.addHeaderRecordNavigationToolBarListener(headerRecordNavigationToolBarAdapter);
    }
    
     /**
      * Any failure while registering the listener, such as a cast failure, is logged and shown,
      * and the frame carries on without the automatic source opening.
      */
     private void setupTriggers() {
        try {
            // This is the EpbTableModel that postInit installed, so the cast holds.
            EpbTableModel epbTableModel = (EpbTableModel) epActionLogTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            // The listener stays registered for the frame's lifetime. It fires for every completed
            // log query, which is why the flag below limits it to one action.
            dataModel.addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // One-shot flag set in postSetParameters after a record loads. Only the first
                    // log query that finishes after that load may open the source document; later
                    // refreshes of the log table see false and do nothing.
                    if (postSetParaInt) {
                        // The flag is cleared before the setting lookup and the source call, so
                        // any later work-done event finds it false even if the lookup or the call
                        // fails.
                        postSetParaInt=false;
                        // The copy takes org, location, charset and user from the frame's home
                        // variable before its app code is changed.
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                        // Unlike customizeUI, which reads under WFDMAS, this setting is read under
                        // the WFMAS app code. It is read from a copy so the frame's own home
                        // variable keeps its app code.
                        modifiedApplicationHomeVariable.setHomeAppCode("WFMAS");
                        String setId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "AUTOSRCAPP");
                        // The source document opens automatically only when AUTOSRCAPP is exactly
                        // "Y". A null or any other value leaves the user to press the Source
                        // button.
                        if (setId != null && setId.equals("Y")) {
                            // If the form is in edit mode when the event arrives, for example
                            // after loading with EDITABLE true, this call shows the save-first
                            // message instead of opening the source.
                            doSourceButtonActionPerformed();
                        }
                    }
                }
            });
        } catch (Throwable throwable) {
            // The logging level comes from EpbGlobalSetting, and the same throwable is then shown
            // to the user.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * The parameters are named CHARSET, ORG_ID, LOC_ID, APP_CODE and USER_ID. Their values are
     * read from the home variable once, at registration.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            // Each value is taken from applicationHomeVariable as it stands during postInit.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Cancel either discards edits by restoring backup or, for a never-saved record, closes the
     * frame.
     */
    private void doCancelActionPerformed(){
        // A record that was never saved has nothing to restore to, so cancelling it closes the
        // frame through the exit path.
        if (componentBindingSource.getRecKey() == null) {
            // doExitActionPerformed disposes the frame, and the checks below still run on the
            // disposed frame's beans.
            doExitActionPerformed();
        }

        // Cancel only undoes edits. In view mode it does nothing further.
        if (!componentEditable.isEditable()) {
            return;
        }

        // Restores the snapshot taken when editing or a new record began, which discards every
        // field change made since.
        EpbBeansUtility.copyContent(backup, componentBindingSource);
        // The editable flag is cleared, and that change then reaches every field's editable or
        // enabled binding when the targets are refreshed.
        componentEditable.setEditable(false);
        
        // The editable flag is refreshed before the data so the bound fields are read-only by the
        // time the restored values appear.
        EpbApplicationUtility.refreshBeansBindingTarget(componentEditable, bindingGroup);
        // The restored values are shown by refreshing the bound bean's targets.
        EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
    }
    
    /**
     * Reloads the saved record into the form without touching backup. Edit mode takes a fresh
     * backup anyway when it starts.
     */
    private void doRefreshActionPerformed(){
        try {
            // A refresh while editing is ignored, so typed changes are not overwritten.
            if (componentEditable.isEditable()) {
                return;
            }
            // The key is read as a property through EpbBeansUtility.parse and cast to BigDecimal.
            BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");
            // A new, unsaved record has no key, so refresh does nothing.
            if (recKey == null) {
                return;
            }
            // The entity is looked up by the bound bean's class and rec key.
            Object entityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(componentBindingSource.getClass(), recKey);
            // If the row no longer exists, the form keeps its current values.
            if (entityInstance == null) {
                return;
            }
            // The fresh values are copied into the same bound bean, so the existing bindings pick
            // them up.
            EpbBeansUtility.copyContent(entityInstance, componentBindingSource);
            EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            // Any exception is logged at the global level and shown in the exception dialog; the
            // form keeps what it had.
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Editing an existing record: check out on the server, snapshot the values, then switch the
     * form to editable.
     */
    private void doEditActionPerformed(){
        // Pressing Edit again while already editing is ignored, so a second check-out is never
        // sent.
        if (componentEditable.isEditable()) {
            return;
        }
        // Editing needs a server-side check-out keyed by table, rec key and time stamp. A null
        // reply means the web service could not be reached, and any reply other than "OK" is shown
        // as returned; in both cases editing does not start. A record with no rec key would throw
        // here, but new records reach edit mode through doNewActionPerformed instead.
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckOut(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), applicationHomeVariable.getHomeUserId(), EpbBeansUtility.parseTableAnnotation(componentBindingSource), componentBindingSource.getRecKey().toString(), componentBindingSource.getTimeStamp());
        // The same null-reply branch and message handling are repeated for every web-service call
        // in this class.
        if (returnValueManager == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", "Error talking to web service", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return;
        }else if (!returnValueManager.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        }
        
        // The snapshot is taken only after a successful check-out, so cancel returns to the values
        // that were current when editing began.
        EpbBeansUtility.copyContent(componentBindingSource, backup);
        // Only the flag changes. The data binding is not refreshed, because the values on screen
        // are unchanged.
        componentEditable.setEditable(true);
        // Refreshing componentEditable's targets turns the editable bindings on for every field
        // bound to "${editable}".
        EpbApplicationUtility.refreshBeansBindingTarget(componentEditable, bindingGroup);
    }
    
    /**
     * Exit is also reached through cancel on an unsaved record and through the window's close
     * button via formInternalFrameClosing.
     */
    private void doExitActionPerformed(){
        // The message is fetched even in view mode, although it is only shown when the form is
        // editable.
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_3", "Do you want to save the current record?", "Save");
        // Saving is offered only while editing. A return of 0 is the Yes option of YES_NO_OPTION.
        // The frame is disposed whether or not the save succeeds.
        if (componentEditable.isEditable() && 0 == EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION)) {
            // The result of the save is not checked; a failed insert or update shows its own
            // message before the frame closes.
            doSaveActionPerformed();
        }
        // dispose closes the internal frame itself; the default close operation does nothing, so
        // this is what actually closes it.
        this.dispose();
    }
    
    /**
     * Starts a blank record in edit mode. Both the New toolbar button and postSetParameters
     * without a REC_KEY come here.
     */
    private void doNewActionPerformed(){
        // New is ignored while editing, so an open edit is never erased.
        if (componentEditable.isEditable()) {
            return;
        }
        // The current record is backed up before the form is erased, so cancelling a new record
        // restores what was shown before.
        EpbBeansUtility.copyContent(componentBindingSource, backup);
        // Every field of the bound bean is cleared, including recKey, which is what routes the
        // later save to insert.
        EpbBeansUtility.eraseContent(componentBindingSource);
        // A new node inherits its source org, location, app code, rec key and document ID from the
        // caller's parameters. Any of these may be null.
        EpbBeansUtility.inject(componentBindingSource, "srcOrgId", parameterMap.get(PARAMETER_SRC_ORG_ID));
        // The SRC_* values may all be null when New is pressed on the toolbar after a record was
        // loaded, because they are the same parameters the frame was opened with.
        EpbBeansUtility.inject(componentBindingSource, "srcLocId", parameterMap.get(PARAMETER_SRC_LOC_ID));
        EpbBeansUtility.inject(componentBindingSource, "srcAppCode", parameterMap.get(PARAMETER_SRC_APP_CODE));
        EpbBeansUtility.inject(componentBindingSource, "srcRecKey", parameterMap.get(PARAMETER_SRC_REC_KEY));
        EpbBeansUtility.inject(componentBindingSource, "srcDocId", parameterMap.get(PARAMETER_SRC_DOC_ID));
        // New records start in edit mode, and save later routes them to insert because their rec
        // key is null.
        componentEditable.setEditable(true);
        
        // Unlike cancel, the data is refreshed before the editable flag here.
        EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
        EpbApplicationUtility.refreshBeansBindingTarget(componentEditable, bindingGroup);
    }
    
    /**
     * Save sends the whole bean to the server and, on success, stores it locally and returns the
     * form to view mode.
     */
    private void doSaveActionPerformed(){
        // Save is ignored outside edit mode, so it cannot resend unchanged data.
        if (!componentEditable.isEditable()) {
            return;
        }
        // A null rec key marks a record that was never stored on the server.
        if (componentBindingSource.getRecKey() == null) {
            // For a new record the server assigns the key, time stamp and document number.
            insert();
        } else {
            // For an existing record the server checks it out again and then updates it under the
            // current time stamp.
            update();
        }
    }
    
    /**
     * A document date is required because it is part of the header request.
     */
    private void insert() {
        // The server generates the header, passing the document date as yyyy-MM-dd together with
        // this app code and the home org and location. For example, a document date of 5 March
        // 2021 is sent as "2021-03-05".
        if (componentBindingSource.getDocDate() == null) {
            // This message is a fixed English text, not a looked-up MSG_ID.
            EpbSimpleMessenger.showSimpleMessage("Please enter the document date");
            // The form stays in edit mode, so the user can enter the date and save again.
            return;
        }
        // UploadDataFormatter.format(componentBindingSource) formats the whole bound bean into the
        // final argument of the header request.
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGenerateMasterHeader(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), applicationHomeVariable.getHomeUserId(), new SimpleDateFormat("yyyy-MM-dd").format(componentBindingSource.getDocDate()), "1", getAppCode(), "1", applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), UploadDataFormatter.format(componentBindingSource));
        // On any failure below, the bean still has no rec key, so the next save tries insert
        // again.
        if (returnValueManager == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", "Error talking to web service", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return;
        } else if (!returnValueManager.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        }
        // The rec key, time stamp and master number come only from the server reply. The
        // last-update fields reuse the creation date from that same reply.
        EpbBeansUtility.injectRecKey(componentBindingSource, returnValueManager.getRecKey());
        // The time stamp from the reply is the one a later check-out or update must send.
        EpbBeansUtility.injectTimeStamp(componentBindingSource, returnValueManager.getTimestamp());
        // Creator and last updater are both the home user; the server supplies only the dates.
        EpbBeansUtility.injectCreateUserId(componentBindingSource, applicationHomeVariable.getHomeUserId());
        EpbBeansUtility.injectCreateDate(componentBindingSource, ReturnValueManagerFormatter.getCreateDate(returnValueManager));
        EpbBeansUtility.injectLastupdateUserId(componentBindingSource, applicationHomeVariable.getHomeUserId());
        EpbBeansUtility.injectLastupdate(componentBindingSource, ReturnValueManagerFormatter.getCreateDate(returnValueManager));
        // The document ID shown on screen is replaced by the master number the server returned.
        componentBindingSource.setDocId(returnValueManager.getMasNo());
        // If persisting locally fails the form stays in edit mode, so the user can retry the save.
        if (!EpbApplicationUtility.persistEntityBeanWithRecKey(Arrays.asList(componentBindingSource))) {
            // By this point the bean already has a rec key, so a retried save goes to update
            // rather than insert.
            return;
        }
        // After a successful store the saved values become the new cancel point.
        EpbBeansUtility.copyContent(componentBindingSource, backup);
        // View mode is restored only after both the server call and the local persist succeed.
        componentEditable.setEditable(false);
        // The bound bean is refreshed first so the new key, document ID and dates show up, then
        // the editable flag is applied.
        EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
        EpbApplicationUtility.refreshBeansBindingTarget(componentEditable, bindingGroup);
    }

    /**
     * Sends the edited bean to the server in two calls, check-out then update, and on success
     * stores it locally and returns to view mode.
     */
    private void update() {
        // Update checks the record out first with the current time stamp, and only then sends the
        // changed data under the same key and time stamp.
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckOut(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), applicationHomeVariable.getHomeUserId(), EpbBeansUtility.parseTableAnnotation(componentBindingSource), componentBindingSource.getRecKey().toString(), componentBindingSource.getTimeStamp());
        // If check-out fails, nothing is uploaded and the form stays in edit mode with the user's
        // changes.
        if (returnValueManager == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", "Error talking to web service", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return;
        } else if (!returnValueManager.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        }

        // The full bean is uploaded through UploadDataFormatter, not just the fields that changed.
        returnValueManager = new EpbWebServiceConsumer().consumeUpdate(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), applicationHomeVariable.getHomeUserId(), EpbBeansUtility.parseTableAnnotation(componentBindingSource), componentBindingSource.getRecKey().toString(), componentBindingSource.getTimeStamp(), UploadDataFormatter.format(componentBindingSource));
        // A failed update also leaves the form editable with its changes intact.
        if (returnValueManager == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", "Error talking to web service", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return;
        } else if (!returnValueManager.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        }
        // The reply's time stamp replaces the old one; the next check-out or update must carry
        // this new value.
        EpbBeansUtility.injectTimeStamp(componentBindingSource, returnValueManager.getTimestamp());
        // The last-update user is the home user, and the date comes from the reply through
        // getLastupdate.
        EpbBeansUtility.injectLastupdateUserId(componentBindingSource, applicationHomeVariable.getHomeUserId());
        EpbBeansUtility.injectLastupdate(componentBindingSource, ReturnValueManagerFormatter.getLastupdate(returnValueManager));
        // If the local merge fails the form stays editable and the backup is not replaced.
        if (!EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(componentBindingSource))) {
            // The local merge uses the same rec key the server update used.
            return;
        }
        // The merged values become the new cancel point.
        EpbBeansUtility.copyContent(componentBindingSource, backup);
        componentEditable.setEditable(false);
        EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
        EpbApplicationUtility.refreshBeansBindingTarget(componentEditable, bindingGroup);
    }

    /**
     * Acknowledges the node on the server and then re-reads it so the server's changes appear.
     */
    private void doAcknowledgeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Workflow actions run against the saved record on the server, so unsaved edits are
        // refused first.
        if (componentEditable.isEditable()) {
            // Message key MSG_ID_4 with its fallback text. The same check opens assign, complete,
            // source and view-workflow.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_4", "Please save the record first", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return;
        }
        // Acknowledge and complete send the session location from EpbSharedObjects, not the
        // frame's home location.
        String locId = EpbSharedObjects.getLocId();
        System.out.println("----locId:" + locId);
        // The call sends the charset, site number, the node's rec key, the acting home user and
        // the session location.
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeAcknowledgeNode(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), componentBindingSource.getRecKey().toString(), applicationHomeVariable.getHomeUserId(), locId);
        if (returnValueManager == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", "Error talking to web service", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return;
        } else if (!returnValueManager.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        }
        // The node is re-read after the server action so dates, users and flags set by the server
        // appear on screen. If nothing is found, an empty bean is bound instead.
        List<WfdNode> wfdNodes = EpbApplicationUtility.getOnlineEnquiryResultList("SELECT * FROM WFD_NODE WHERE REC_KEY = " + componentBindingSource.getRecKey(), WfdNode.class);
        // Only the first row is used; the query is by primary key, so more rows are not expected.
        if (wfdNodes != null && !wfdNodes.isEmpty()) {
            WfdNode wfdNode = wfdNodes.get(0);
            // tryToCopyContent copies the re-read node onto the bound bean field by field.
            EpbBeansUtility.tryToCopyContent(wfdNode, componentBindingSource);
            // The bound bean now holds the server's values, so no backup is taken; backup is only
            // used from edit mode.
            EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
        } else {
            EpbApplicationUtility.refreshBeansBindingTarget(new WfdNode(), bindingGroup);
        }
    }

    /**
     * Assigns a user to the node through a dialog, then re-reads the node.
     */
    private void doAssignUserButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (componentEditable.isEditable()) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_4", "Please save the record first", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return;
        }
        // The dialog gets the frame's home variable, so it works in the same charset, org and user
        // context.
        AssignUserDialog assignUserDialog = new AssignUserDialog(applicationHomeVariable);
        // The node's current remark is offered as the starting text in the dialog.
        assignUserDialog.setRemark(componentBindingSource.getRemark());
        // The result is read right after setVisible returns, so this code relies on the dialog
        // blocking until it is closed.
        assignUserDialog.setVisible(true);
        // Cancelling the dialog sends nothing to the server.
        if (!assignUserDialog.isOkButtonClicked()) {
            return;
        }
        // The dialog's user ID and remark go to the server together with the acting home user.
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeAssignUserToNode(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), componentBindingSource.getRecKey().toString(), applicationHomeVariable.getHomeUserId(), assignUserDialog.getUserId(), assignUserDialog.getRemark());
        if (returnValueManager == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", "Error talking to web service", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return;
        } else if (!returnValueManager.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        }
        // The re-read follows the same pattern as acknowledge, so the assigned user and related
        // fields appear.
        List<WfdNode> wfdNodes = EpbApplicationUtility.getOnlineEnquiryResultList("SELECT * FROM WFD_NODE WHERE REC_KEY = " + componentBindingSource.getRecKey(), WfdNode.class);
        if (wfdNodes != null && !wfdNodes.isEmpty()) {
            WfdNode wfdNode = wfdNodes.get(0);
            EpbBeansUtility.tryToCopyContent(wfdNode, componentBindingSource);
            EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
        } else {
            EpbApplicationUtility.refreshBeansBindingTarget(new WfdNode(), bindingGroup);
        }
    }

    /**
     * Completes the node through a dialog, re-reads it, and may close the frame depending on
     * AUTOCLOSE.
     */
    private void doCompleteButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (componentEditable.isEditable()) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_4", "Please save the record first", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return;
        }
        // The dialog is built with the frame's home variable and shows the node's current remark.
        CompleteDialog completeDialog = new CompleteDialog(applicationHomeVariable);
        completeDialog.setRemark(componentBindingSource.getRemark());
        completeDialog.setVisible(true);
        // Closing the dialog without OK leaves the node unchanged.
        if (!completeDialog.isOkButtonClicked()) {
            return;
        }
        // As with acknowledge, the session location is sent, not the frame's home location.
        String locId = EpbSharedObjects.getLocId();
        System.out.println("----locId:" + locId);
        // completeDialog.getComplete() carries the chosen completion value, and the dialog's
        // remark is sent along with it.
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCompleteNode(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), componentBindingSource.getRecKey().toString(), applicationHomeVariable.getHomeUserId(), completeDialog.getComplete(), completeDialog.getRemark(), locId);
        // A failed completion returns before the AUTOCLOSE check, so the frame stays open to show
        // the message.
        if (returnValueManager == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", "Error talking to web service", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return;
        } else if (!returnValueManager.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        }
        // Re-reading shows the completion date, user and flag the server set.
        List<WfdNode> wfdNodes = EpbApplicationUtility.getOnlineEnquiryResultList("SELECT * FROM WFD_NODE WHERE REC_KEY = " + componentBindingSource.getRecKey(), WfdNode.class);
        if (wfdNodes != null && !wfdNodes.isEmpty()) {
            WfdNode wfdNode = wfdNodes.get(0);
            EpbBeansUtility.tryToCopyContent(wfdNode, componentBindingSource);
            EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
        } else {
            EpbApplicationUtility.refreshBeansBindingTarget(new WfdNode(), bindingGroup);
        }
        // After completion the frame closes itself only when the WFMAS setting AUTOCLOSE is
        // exactly "Y".
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        // The copy keeps the frame's own app code unchanged while AUTOCLOSE is read under WFMAS.
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
        modifiedApplicationHomeVariable.setHomeAppCode("WFMAS");
        String autocloseSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "AUTOCLOSE");
        if (autocloseSetId != null && autocloseSetId.equals("Y")) {
            // dispose closes the frame without the save question of doExitActionPerformed; the
            // form is in view mode at this point anyway.
            dispose();
        }
    }

    /**
     * Opens the document this node came from, read-only, in the application named by srcAppCode.
     */
    private void doSourceButtonActionPerformed() {
        if (componentEditable.isEditable()) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_4", "Please save the record first", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return;
        }
        // srcAppCode names the application to launch, and srcRecKey identifies the record in it.
        String srcAppCode = componentBindingSource.getSrcAppCode();
        BigInteger srcRecKey = componentBindingSource.getSrcRecKey();
        // Both the app code and the source rec key are needed to open the source document.
        if (srcAppCode == null || srcRecKey == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_5", "No source to trace", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return;
        }
        // A fresh map is built for the target application; this frame's own parameters are not
        // passed on.
        Map<String, Object> parameters = new HashMap<String, Object>();
        // The target application's postSetParameters casts REC_KEY to BigDecimal, so the
        // BigInteger key is converted here. EDITABLE false opens the source read-only.
        parameters.put(PARAMETER_REC_KEY, new BigDecimal(srcRecKey));
        parameters.put(PARAMETER_EDITABLE, false);
        // Legacy parameters are filled as well, for applications that read their keys that way.
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcAppCode, srcRecKey.toString(), false);
        // The source application is launched with this frame's home variable, so it runs under the
        // same org, location, charset and user.
        EpbApplicationUtility.callEpbApplication(srcAppCode, parameters, applicationHomeVariable);
    }
    
    /**
     * Opens the WFVIEW application for this node's workflow.
     */
    private void doViewWorkflowButtonActionPerformed() {
        if (componentEditable.isEditable()) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_4", "Please save the record first", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return;
        }
        // Only the source rec key is required. The workflow master key may be null and is passed
        // to WFVIEW as it is.
        if (componentBindingSource.getSrcRecKey() == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_6", "No workflow to view", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return;
        }
        // The keys here are plain strings, SRC_REC_KEY and SRC_APP_CODE plus WFD_MAS_REC_KEY.
        // SRC_REC_KEY is passed as the BigInteger from the bean, not converted as in the source
        // button.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("SRC_REC_KEY", componentBindingSource.getSrcRecKey());
        parameters.put("SRC_APP_CODE", componentBindingSource.getSrcAppCode());
        parameters.put("WFD_MAS_REC_KEY",componentBindingSource.getWfdMasRecKey());
        // WFVIEW runs under this frame's home variable.
        EpbApplicationUtility.callEpbApplication("WFVIEW", parameters, applicationHomeVariable);
    }
    
    /**
     * Public, and also called by postSetParameters after a load. It fills the history table with
     * EP_ACTION_LOG rows for this node's workflow or source.
     */
    public void viewEventLog() {
        try {
            // The cast relies on postInit having replaced the table's model with an EpbTableModel.
            EpbTableModel epActionLogEpbTableModel = (EpbTableModel) epActionLogTable.getModel();
            // Old rows are cleared first, so a node with no log entries shows an empty table
            // rather than the previous node's rows.
            epActionLogEpbTableModel.cleanUp();
            // Exactly one of the three branches sets the clause, so it is always assigned before
            // use.
            String addClause;
            if (componentBindingSource.getWfdMasRecKey()!= null) {
                // The leading "\b" is kept as part of the clause text handed to
                // getAssembledSqlForOracle. The log is filtered by the workflow master key when
                // there is one, and otherwise by the source record key.
                addClause = "\bSRC_WFD_REC_KEY = "+  componentBindingSource.getWfdMasRecKey();
            } else if (componentBindingSource.getSrcRecKey() != null) {
                // Used only when there is no workflow master key. For example, a source rec key of
                // 42 gives the clause text "\bSRC_REC_KEY = 42".
                addClause = "\bSRC_REC_KEY = " + componentBindingSource.getSrcRecKey();
            } else {
                // With no key to filter by, "1=2" matches no rows, so the history table is cleared
                // rather than showing every log entry.
                addClause = "\b1=2";
            }
            // Selects four columns from EP_ACTION_LOG with one extra where clause and no bound
            // values, sorted on ACTION_DATE with the flag true.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("EP_ACTION_LOG", new String[] { "ACTION_DATE", "ACTION_USER_ID","ACTION_DESC", "REMARK"}, new String[] { addClause }, new String[] { null }, new Object[] { null }, null, null, new String[] { "ACTION_DATE"}, new boolean[] { true });
            // Running the query on the table model is what later fires dataModelWorkDone in the
            // listener from setupTriggers.
            epActionLogEpbTableModel.query(sql);
        } catch (Throwable throwable) {
            // A failure in building or running the query is logged and shown, and the history
            // table stays empty after cleanUp.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Created first, because every binding made below is added to this group, and the group is
        // bound once at the end.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // Holds the edit-mode flag. Every field bound to "${editable}" follows it, as does the
        // navigation toolbar.
        componentEditable = new BooleanBean();
        // The single bean all data bindings read and write. Other methods copy values into and out
        // of it but never replace it.
        componentBindingSource = new com.bririren.pst.entity.WfdNode();
        // The navigation toolbar is placed at the top of the content pane, above the workflow
        // button bar.
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        // Holds the five workflow buttons: assign user, acknowledge, complete, source and view
        // workflow.
        buttonToolBar = new javax.swing.JToolBar();
        assignUserButton = new javax.swing.JButton();
        acknowledgeButton = new javax.swing.JButton();
        completeButton = new javax.swing.JButton();
        sourceButton = new javax.swing.JButton();
        viewWorkflowButton = new javax.swing.JButton();
        scrollPane = new javax.swing.JScrollPane();
        taskPaneContainer = new org.jdesktop.swingx.JXTaskPaneContainer();
        basicInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        historyTaskPane = new org.jdesktop.swingx.JXTaskPane();
        systemReferenceTaskPane = new org.jdesktop.swingx.JXTaskPane();
        logInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        basicInformationPanel = new javax.swing.JPanel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        nodeIdLabel = new javax.swing.JLabel();
        nodeIdTextField = new javax.swing.JTextField();
        nameLabel = new javax.swing.JLabel();
        nameTextField = new javax.swing.JTextField();
        leadTimeLabel = new javax.swing.JLabel();
        leadTimeTextField = new javax.swing.JTextField();
        autoFlgLabel = new javax.swing.JLabel();
        autoFlgCheckBox = new javax.swing.JCheckBox();
        taskNumLabel = new javax.swing.JLabel();
        taskNumTextField = new javax.swing.JTextField();
        nodeAmt1Label = new javax.swing.JLabel();
        nodeAmt1TextField = new javax.swing.JTextField();
        nodeAmt2Label = new javax.swing.JLabel();
        nodeAmt2TextField = new javax.swing.JTextField();
        remarkLabel = new javax.swing.JLabel();
        nodeNameTextField = new javax.swing.JTextField();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        wfIdLabel = new javax.swing.JLabel();
        wfIdTextField = new javax.swing.JTextField();
        funcIdLabel = new javax.swing.JLabel();
        funcIdTextField = new javax.swing.JTextField();
        userIdLabel = new javax.swing.JLabel();
        userIdTextField = new javax.swing.JTextField();
        statusFlgLabel = new javax.swing.JLabel();
        userNameTextField = new javax.swing.JTextField();
        startDateLabel = new javax.swing.JLabel();
        startDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        funcNameTextField = new javax.swing.JTextField();
        dueDateLabel = new javax.swing.JLabel();
        dueDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        appointUserIdLabel = new javax.swing.JLabel();
        appointUserIdTextField = new javax.swing.JTextField();
        ackDateLabel = new javax.swing.JLabel();
        ackDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        ackUserIdLabel = new javax.swing.JLabel();
        ackUserIdTextField = new javax.swing.JTextField();
        completeDateLabel = new javax.swing.JLabel();
        completeDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        completeUserIdLabel = new javax.swing.JLabel();
        completeUserIdTextField = new javax.swing.JTextField();
        completeFlgLabel = new javax.swing.JLabel();
        appointUserNameTextField = new javax.swing.JTextField();
        wfNameTextField = new javax.swing.JTextField();
        docDateLabel = new javax.swing.JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        wfnodeLovButton = new com.solrolin.epblovext.ui.WfnodeLovButton();
        ackUserNameTextField = new javax.swing.JTextField();
        completeUserNameTextField = new javax.swing.JTextField();
        statusFlgTextField = new javax.swing.JTextField();
        generalSystemConstantComboBox1 = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        generalSystemConstantComboBox2 = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        generalLovButton1 = new com.solrolin.epblovext.ui.GeneralLovButton();
        generalLovButton2 = new com.solrolin.epblovext.ui.GeneralLovButton();
        nodeQty1Label = new javax.swing.JLabel();
        nodeQty1TextField = new javax.swing.JTextField();
        nodeQty2Label = new javax.swing.JLabel();
        nodeQty2TextField = new javax.swing.JTextField();
        historyPanel = new javax.swing.JPanel();
        epActionLogScrollPane = new javax.swing.JScrollPane();
        // Starts with a plain table model, which postInit replaces with an online data model.
        epActionLogTable = new javax.swing.JTable();
        epActionLogEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        systemReferencePanel = new javax.swing.JPanel();
        srcOrgIdLabel = new javax.swing.JLabel();
        srcOrgIdTextField = new javax.swing.JTextField();
        srcLocIdLabel = new javax.swing.JLabel();
        srcLocIdTextField = new javax.swing.JTextField();
        srcAppCodeLabel = new javax.swing.JLabel();
        srcAppCodeTextField = new javax.swing.JTextField();
        srcRecKeyLabel = new javax.swing.JLabel();
        srcRecKeyTextField = new javax.swing.JTextField();
        srcDocIdLabel = new javax.swing.JLabel();
        srcDocIdTextField = new javax.swing.JTextField();
        recKeyLabel = new javax.swing.JLabel();
        recKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();
        wfdMasRecKeyLabel = new javax.swing.JLabel();
        wfdMasRecKeyTextField = new javax.swing.JTextField();
        wfmasNodeRecKeyLabel = new javax.swing.JLabel();
        wfmasNodeRecKeyTextField = new javax.swing.JTextField();
        srcTypeLabel = new javax.swing.JLabel();
        srcTypeTextField = new javax.swing.JTextField();
        csIdLabel = new javax.swing.JLabel();
        csIdTextField = new javax.swing.JTextField();
        csNameTextField = new javax.swing.JTextField();
        storeId1Label = new javax.swing.JLabel();
        storeId1TextField = new javax.swing.JTextField();
        storeIdName1TextField = new javax.swing.JTextField();
        storeId2Label = new javax.swing.JLabel();
        storeId2TextField = new javax.swing.JTextField();
        storeIdName2TextField = new javax.swing.JTextField();
        srcTypeNameTextField = new javax.swing.JTextField();
        srcTypeNameLabel = new javax.swing.JLabel();
        totalQtyLabel = new javax.swing.JLabel();
        totalQtyTextField = new javax.swing.JTextField();
        totalAmtTextField = new javax.swing.JTextField();
        totalAmtLabel = new javax.swing.JLabel();
        logInformationPanel = new javax.swing.JPanel();
        creatDateLabel = new javax.swing.JLabel();
        creatDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        creatUserIdLabel = new javax.swing.JLabel();
        creatUserIdTextField = new javax.swing.JTextField();
        lastupdateLabel = new javax.swing.JLabel();
        lastupdateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        lastupdateUserIdLabel = new javax.swing.JLabel();
        lastupdateUserIdTextField = new javax.swing.JTextField();

        // The frame can be closed, iconified, maximized and resized; closing is routed through the
        // listener below.
        setClosable(true);
        // The close button does nothing by itself. Closing goes through formInternalFrameClosing,
        // which offers to save and then disposes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        // postInit replaces this fixed title by calling setApplicationTitle with the home
        // variable.
        setTitle("WFDNODEN");
        // Of the seven frame events, only closing has a handler; the others are left empty.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                // Closing the window runs the same exit path as the toolbar, including the save
                // question while editing.
                formInternalFrameClosing(evt);
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        // The navigation toolbar's available actions follow the editable flag.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        // With this binding, the toolbar's available actions change with the editable flag
        // whenever componentEditable is refreshed.
        bindingGroup.addBinding(binding);

        // The bar cannot be dragged off the frame, and it does not take keyboard focus.
        buttonToolBar.setFloatable(false);
        buttonToolBar.setRollover(true);
        buttonToolBar.setFocusable(false);
        buttonToolBar.setName("buttonToolBar"); // NOI18N

        assignUserButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        // Button captions are bracketed literals in the designer; the bar shows them with the text
        // centred above the bottom edge.
        assignUserButton.setText("[Assign User]");
        assignUserButton.setFocusable(false);
        assignUserButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        assignUserButton.setName("assignUserButton"); // NOI18N
        assignUserButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // Each button calls a private *ActionPerformed method near the end of the class, which in
        // turn calls the matching do* method.
        assignUserButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                assignUserButtonActionPerformed(evt);
            }
        });
        // Buttons are added in the order assign, acknowledge, complete, source, view workflow.
        buttonToolBar.add(assignUserButton);

        acknowledgeButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        acknowledgeButton.setText("[Acknowledge]");
        acknowledgeButton.setFocusable(false);
        acknowledgeButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        acknowledgeButton.setName("acknowledgeButton"); // NOI18N
        acknowledgeButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        acknowledgeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                acknowledgeButtonActionPerformed(evt);
            }
        });
        // customizeUI may disable this button after it is added, depending on PRICONT and the
        // ACKNODE privilege.
        buttonToolBar.add(acknowledgeButton);

        completeButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        completeButton.setText("[Complete]");
        completeButton.setFocusable(false);
        completeButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        completeButton.setName("completeButton"); // NOI18N
        completeButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        completeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                completeButtonActionPerformed(evt);
            }
        });
        // customizeUI may disable this button, depending on PRICONT and the COMNODE privilege.
        buttonToolBar.add(completeButton);

        sourceButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        sourceButton.setText("[Source]");
        sourceButton.setFocusable(false);
        sourceButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        sourceButton.setName("sourceButton"); // NOI18N
        sourceButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        sourceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The source handler is shared with the automatic source opening in setupTriggers.
                sourceButtonActionPerformed(evt);
            }
        });
        buttonToolBar.add(sourceButton);

        viewWorkflowButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        viewWorkflowButton.setText("[View WorkFlow]");
        viewWorkflowButton.setFocusable(false);
        viewWorkflowButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        viewWorkflowButton.setName("viewWorkflowButton"); // NOI18N
        viewWorkflowButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        viewWorkflowButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                viewWorkflowButtonActionPerformed(evt);
            }
        });
        buttonToolBar.add(viewWorkflowButton);

        // The scroll pane holds the task pane container, so long forms scroll as one.
        scrollPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane"); // NOI18N

        taskPaneContainer.setName("taskPaneContainer"); // NOI18N

        // Panes are added in the order Basic, History, System Reference, Log. The panels
        // themselves are added to the container later in initComponents.
        basicInformationTaskPane.setTitle("Basic");
        basicInformationTaskPane.setFocusable(false);
        basicInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        basicInformationTaskPane.setName("basicInformationTaskPane"); // NOI18N
        taskPaneContainer.add(basicInformationTaskPane);

        historyTaskPane.setTitle("History");
        // History starts collapsed; its log query still runs when a record loads.
        historyTaskPane.setCollapsed(true);
        historyTaskPane.setFocusable(false);
        historyTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        historyTaskPane.setName("systemReferenceTaskPane"); // NOI18N
        taskPaneContainer.add(historyTaskPane);

        systemReferenceTaskPane.setTitle("System Reference");
        systemReferenceTaskPane.setCollapsed(true);
        systemReferenceTaskPane.setFocusable(false);
        systemReferenceTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        systemReferenceTaskPane.setName("systemReferenceTaskPane"); // NOI18N
        taskPaneContainer.add(systemReferenceTaskPane);

        logInformationTaskPane.setTitle("Log");
        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        logInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document ID:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Each editable field gets two bindings: its value to a property of componentBindingSource
        // and its editable state to componentEditable. docId is overwritten by insert with the
        // master number the server returns.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // This editable binding follows the flag whenever componentEditable's targets are
        // refreshed, as in edit, new, cancel and save.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        nodeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        nodeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        nodeIdLabel.setText("Node ID:");
        nodeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        nodeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        nodeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        nodeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        nodeIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // nodeId's text also drives the node name lookup below, so typing or picking a node ID
        // changes the name shown.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${nodeId}"), nodeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), nodeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        nameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        nameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        nameLabel.setText("Name:");
        nameLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        nameLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        nameLabel.setName("nameLabel"); // NOI18N
        nameLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        nameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        nameTextField.setName("nameTextField"); // NOI18N
        nameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Name is an ordinary editable text value; nothing in this frame checks it before saving.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${name}"), nameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), nameTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        leadTimeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        leadTimeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        leadTimeLabel.setText("Lead Time:");
        leadTimeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        leadTimeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        leadTimeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        leadTimeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        leadTimeTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        leadTimeTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The lead time is bound as text, and the unit sits beside it in the LEAD_TIME_UOM combo
        // box.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${leadTime}"), leadTimeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // A null or unreadable lead time is shown as "0".
        binding.setSourceNullValue("0");
        // The same "0" is used when the property cannot be read, so the field is never left blank.
        binding.setSourceUnreadableValue("0");
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), leadTimeTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        autoFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        autoFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        autoFlgLabel.setText("Auto flag:");
        autoFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        autoFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        autoFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        autoFlgCheckBox.setOpaque(false);
        autoFlgCheckBox.setPreferredSize(new java.awt.Dimension(150, 23));
        autoFlgCheckBox.setRequestFocusEnabled(false);

        // The flag is shown as a check box. Its source null and unreadable values are false, so a
        // missing value shows as unchecked.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${autoFlg}"), autoFlgCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        // YesNoAndBoolean maps the stored flag to the check box state, and a null flag shows as
        // unchecked.
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);
        // A check box has no editable property, so enabled follows the flag instead.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), autoFlgCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        taskNumLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        taskNumLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taskNumLabel.setText("Task Num:");
        taskNumLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        taskNumLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        taskNumLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        taskNumTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        taskNumTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taskNumTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The task number field's background also drives the remark area's background.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taskNum}"), taskNumTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The task number is formatted as a line number; the amounts and quantities below use the
        // Amount and Quantity formats.
        binding.setConverter(new NumberToStringConvertor(taskNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), taskNumTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        nodeAmt1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        nodeAmt1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        nodeAmt1Label.setText("Node Amt1:");
        nodeAmt1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        nodeAmt1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        nodeAmt1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        nodeAmt1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        nodeAmt1TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        nodeAmt1TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Node amounts use the Amount format, while node quantities further below use Quantity.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${nodeAmt1}"), nodeAmt1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(nodeAmt1TextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), nodeAmt1TextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        nodeAmt2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        nodeAmt2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        nodeAmt2Label.setText("Node Amt2:");
        nodeAmt2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        nodeAmt2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        nodeAmt2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        nodeAmt2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        nodeAmt2TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        nodeAmt2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${nodeAmt2}"), nodeAmt2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(nodeAmt2TextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), nodeAmt2TextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        nodeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        nodeNameTextField.setName("nodeNameTextField"); // NOI18N

        // A READ-only binding: the node name is looked up from the node ID text and is never
        // written back to the bean.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, nodeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), nodeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter looks up the node name for the text in the node ID field, so the name
        // follows the field rather than the bean.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Wfnode_Name));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), nodeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);
        // The action handler at the end of the class is empty, so pressing Enter in this field
        // does nothing.
        nodeNameTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nodeNameTextFieldActionPerformed(evt);
            }
        });

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        // Three rows of twenty columns set the remark area's preferred size inside its scroll
        // pane.
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        // The remark is the node's own remark. The assign and complete dialogs start from it, and
        // they send their own remark text to the server.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area's background follows the task number field, so both change colour
        // together.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, taskNumTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        wfIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        wfIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        wfIdLabel.setText("Work flow:");
        wfIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        wfIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        wfIdLabel.setName("wfIdLabel"); // NOI18N
        wfIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        wfIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        wfIdTextField.setName("wfIdTextField"); // NOI18N

        // wfId is filled by typing or by generalLovButton1, which writes into this text field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${wfId}"), wfIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), wfIdTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        funcIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        funcIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        funcIdLabel.setText("Function ID:");
        funcIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        funcIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        funcIdLabel.setName("funcIdLabel"); // NOI18N
        funcIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        funcIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        funcIdTextField.setName("funcIdTextField"); // NOI18N
        funcIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // funcId can be set by typing, by generalLovButton2, or by wfnodeLovButton, which all
        // write into this field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${funcId}"), funcIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), funcIdTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User:");
        userIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        userIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        userIdLabel.setName("userIdLabel"); // NOI18N
        userIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The user ID field is made read-only here and has no editable binding, so it stays
        // read-only in edit mode too.
        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField"); // NOI18N
        userIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // Even read-write bindings cannot change the user ID from the screen, because the field is
        // never editable.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField"); // NOI18N
        userNameTextField.setPreferredSize(new java.awt.Dimension(59, 23));

        // The user name is looked up from the user ID text through the EpUser_Name post query.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The user name follows the user ID text through the EpUser_Name lookup.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        startDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        startDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        startDateLabel.setText("Start date:");
        startDateLabel.setName("startDateLabel"); // NOI18N
        startDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        startDateDatePicker.setName("startDateDatePicker"); // NOI18N
        startDateDatePicker.setPreferredSize(new java.awt.Dimension(110, 23));

        // Start and due dates are editable in edit mode through the date picker's editable
        // property.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${startDate}"), startDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), startDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        funcNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        funcNameTextField.setName("funcNameTextField"); // NOI18N

        // The function name is looked up from the function ID text through the Wffunc_Name post
        // query.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, funcIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), funcNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Wffunc_Name));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), funcNameTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        dueDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dueDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dueDateLabel.setText("Due Date:");
        dueDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dueDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dueDateLabel.setName("dueDateLabel"); // NOI18N
        dueDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        dueDateDatePicker.setName("dueDateDatePicker"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dueDate}"), dueDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), dueDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        appointUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        appointUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        appointUserIdLabel.setText("Appoint User:");
        appointUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        appointUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        appointUserIdLabel.setName("appointUserIdLabel"); // NOI18N
        appointUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        appointUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        appointUserIdTextField.setName("appointUserIdTextField"); // NOI18N

        // The appoint user ID is editable in edit mode; its name is looked up further below.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${appointUserId}"), appointUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), appointUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        ackDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        ackDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ackDateLabel.setText("Ack date:");
        ackDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        ackDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        ackDateLabel.setName("ackDateLabel"); // NOI18N
        ackDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The acknowledge date picker is read-only and has no editable binding. The date changes
        // only through the acknowledge action and the re-read that follows.
        ackDateDatePicker.setEditable(false);
        ackDateDatePicker.setName("ackDateDatePicker"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ackDate}"), ackDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        ackUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        ackUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ackUserIdLabel.setText("Ack User:");
        ackUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        ackUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        ackUserIdLabel.setName("ackUserIdLabel"); // NOI18N
        ackUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The acknowledge user is read-only and is filled by the re-read after acknowledge.
        ackUserIdTextField.setEditable(false);
        ackUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ackUserIdTextField.setName("ackUserIdTextField"); // NOI18N
        ackUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ackUserId}"), ackUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        completeDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        completeDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        completeDateLabel.setText("Complete date:");
        completeDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        completeDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        completeDateLabel.setName("completeDateLabel"); // NOI18N
        completeDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The completion date picker is created disabled, and its bindings below never set
        // enabled, so it stays disabled in edit mode as well.
        completeDateDatePicker.setEnabled(false);
        completeDateDatePicker.setName("completeDateDatePicker"); // NOI18N
        completeDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${completeDate}"), completeDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), completeDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        completeUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        completeUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        completeUserIdLabel.setText("Complete User:");
        completeUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        completeUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        completeUserIdLabel.setName("completeUserIdLabel"); // NOI18N
        completeUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The completing user is read-only and is filled by the re-read after completion.
        completeUserIdTextField.setEditable(false);
        completeUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        completeUserIdTextField.setName("completeUserIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${completeUserId}"), completeUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        completeFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        completeFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        completeFlgLabel.setText("Complete flag:");
        completeFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        completeFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        completeFlgLabel.setName("completeFlgLabel"); // NOI18N
        completeFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        appointUserNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        appointUserNameTextField.setName("appointUserNameTextField"); // NOI18N

        // The appoint user name is looked up from the appoint user ID text with the same
        // EpUser_Name query as the other user names.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, appointUserIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), appointUserNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), appointUserNameTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        wfNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        wfNameTextField.setName("wfNameTextField"); // NOI18N

        // The workflow name is looked up from the wfId text through the Wfmas_Name post query.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, wfIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), wfNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Wfmas_Name));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), wfNameTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document date:");
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        docDateDatePicker.setPreferredSize(new java.awt.Dimension(110, 23));

        // docDate is the only field insert checks before calling the server, and it is sent
        // formatted as yyyy-MM-dd.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        // getResource must find the icon on the classpath; a null URL would make the ImageIcon
        // constructor throw while the form is being built.
        wfnodeLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/wfdnoden/ui/resources/zoom.png"))); // NOI18N
        wfnodeLovButton.setMaximumSize(new java.awt.Dimension(23, 23));
        wfnodeLovButton.setMinimumSize(new java.awt.Dimension(23, 23));
        wfnodeLovButton.setName("wfnodeLovButton"); // NOI18N
        wfnodeLovButton.setPreferredSize(new java.awt.Dimension(23, 23));

        // The lookup button gets its charset from the frame's home variable through the getter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeCharset}"), wfnodeLovButton, org.jdesktop.beansbinding.BeanProperty.create("charset"));
        bindingGroup.addBinding(binding);

        // The lookup button is enabled only in edit mode.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), wfnodeLovButton, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // The lookup is given the home org ID as its orgId.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), wfnodeLovButton, org.jdesktop.beansbinding.BeanProperty.create("orgId"));
        bindingGroup.addBinding(binding);

        // The lookup button writes the picked function ID and node ID into these two text fields.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, funcIdTextField, org.jdesktop.beansbinding.ObjectProperty.create(), wfnodeLovButton, org.jdesktop.beansbinding.BeanProperty.create("textFieldForFuncId"));
        bindingGroup.addBinding(binding);

        // The lookup gets the node ID field itself, not its text, so it can write the chosen node
        // ID into it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, nodeIdTextField, org.jdesktop.beansbinding.ObjectProperty.create(), wfnodeLovButton, org.jdesktop.beansbinding.BeanProperty.create("textFieldForNodeId"));
        bindingGroup.addBinding(binding);

        ackUserNameTextField.setEditable(false);
        ackUserNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ackUserNameTextField.setName("ackUserNameTextField"); // NOI18N

        // The acknowledge user's name is looked up from its read-only ID field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, ackUserIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ackUserNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        completeUserNameTextField.setEditable(false);
        completeUserNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        completeUserNameTextField.setName("completeUserNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, completeUserIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), completeUserNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        // The status field is read-only, and its READ-only binding below never writes back to the
        // bean.
        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField"); // NOI18N
        statusFlgTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The status flag is shown as its system-constant text for WFD_NODE.STATUS_FLG, and the
        // binding is read-only.
        binding.setConverter(new SystemConstantConverter("WFD_NODE", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        generalSystemConstantComboBox1.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The unit combo lists the system constants for WFD_NODE.LEAD_TIME_UOM and is enabled only
        // in edit mode.
        generalSystemConstantComboBox1.setSpecifiedColName("LEAD_TIME_UOM");
        generalSystemConstantComboBox1.setSpecifiedTableName("WFD_NODE");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${leadTimeUom}"), generalSystemConstantComboBox1, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), generalSystemConstantComboBox1, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Complete flag is always disabled here; it changes only through the complete action.
        generalSystemConstantComboBox2.setEnabled(false);
        generalSystemConstantComboBox2.setFont(new java.awt.Font("SansSerif", 0, 12));
        generalSystemConstantComboBox2.setSpecifiedColName("COMPLETE_FLG");
        generalSystemConstantComboBox2.setSpecifiedTableName("WFD_NODE");

        // The binding is read-write, but the combo stays disabled, so the user never changes the
        // value here.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${completeFlg}"), generalSystemConstantComboBox2, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        // The combo gets the home charset, presumably so it can show constant texts in that
        // language.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeCharset}"), generalSystemConstantComboBox2, org.jdesktop.beansbinding.BeanProperty.create("charset"));
        bindingGroup.addBinding(binding);

        generalLovButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/wfdnoden/ui/resources/zoom.png"))); // NOI18N
        generalLovButton1.setFont(new java.awt.Font("SansSerif", 0, 12));
        // Lookup list WFMAS for workflows. The chosen value at position 1 goes into wfIdTextField
        // and from there into the bean's wfId.
        generalLovButton1.setSpecifiedLovId("WFMAS");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeCharset}"), generalLovButton1, org.jdesktop.beansbinding.BeanProperty.create("charset"));
        bindingGroup.addBinding(binding);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), generalLovButton1, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // The lookup is limited to the home org through specifiedOrgId.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), generalLovButton1, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, wfIdTextField, org.jdesktop.beansbinding.ObjectProperty.create(), generalLovButton1, org.jdesktop.beansbinding.BeanProperty.create("textFieldForValueAtPosition1"));
        bindingGroup.addBinding(binding);

        generalLovButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/wfdnoden/ui/resources/zoom.png"))); // NOI18N
        generalLovButton2.setFont(new java.awt.Font("SansSerif", 0, 12));
        // Lookup list WFFUNC for functions, wired the same way as the workflow lookup but writing
        // into funcIdTextField.
        generalLovButton2.setSpecifiedLovId("WFFUNC");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeCharset}"), generalLovButton2, org.jdesktop.beansbinding.BeanProperty.create("charset"));
        bindingGroup.addBinding(binding);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), generalLovButton2, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), generalLovButton2, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, funcIdTextField, org.jdesktop.beansbinding.ObjectProperty.create(), generalLovButton2, org.jdesktop.beansbinding.BeanProperty.create("textFieldForValueAtPosition1"));
        bindingGroup.addBinding(binding);

        nodeQty1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        nodeQty1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        nodeQty1Label.setText("Node Qty1:");
        nodeQty1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        nodeQty1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        nodeQty1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        nodeQty1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        nodeQty1TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        nodeQty1TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Quantities use the Quantity format; they are editable only in edit mode, like the
        // amounts.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${nodeQty1}"), nodeQty1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(nodeQty1TextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), nodeQty1TextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        nodeQty2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        nodeQty2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        nodeQty2Label.setText("Node Qty2:");
        nodeQty2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        nodeQty2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        nodeQty2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        nodeQty2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        nodeQty2TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        nodeQty2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${nodeQty2}"), nodeQty2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(nodeQty2TextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), nodeQty2TextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        // The Basic panel is laid out as two label-and-field columns, with lookup buttons at the
        // right edge and the remark area spanning the width below.
        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Labels use a fixed width of 120, ID fields 80 and name fields stretch. nodeQty1 sits in
        // a separate row group at the bottom of the horizontal layout.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(autoFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(leadTimeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taskNumLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nodeAmt1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(startDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ackDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(completeDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(completeFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(autoFlgCheckBox, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                                .addGap(4, 4, 4))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(leadTimeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(generalSystemConstantComboBox1, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(nameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                            .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(taskNumTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(nodeAmt1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(startDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ackDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(completeDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(generalSystemConstantComboBox2, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(funcIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(appointUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(nodeAmt2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(dueDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ackUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(completeUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(wfIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(nodeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(nodeQty2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(userNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                                    .addComponent(nodeAmt2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(ackUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(ackUserNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(completeUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(completeUserNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(funcIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(appointUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(appointUserNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE)
                                            .addComponent(funcNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE)))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(wfIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(nodeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(nodeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE)
                                            .addComponent(wfNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE)))
                                    .addComponent(dueDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(statusFlgTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(docDateDatePicker, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(wfnodeLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(generalLovButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(generalLovButton2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(nodeQty2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 613, Short.MAX_VALUE)
                        .addGap(25, 25, 25))))
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(nodeQty1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(nodeQty1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Rows are 23 pixels high with 2-pixel gaps. The vertical group pairs each left field with
        // a right field row by row.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(nameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(autoFlgCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(autoFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(funcIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(funcIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(leadTimeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(leadTimeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(funcNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(generalSystemConstantComboBox1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(generalLovButton2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(appointUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(appointUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taskNumLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taskNumTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(appointUserNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(nodeQty1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nodeQty1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nodeQty2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nodeQty2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(nodeAmt1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nodeAmt1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nodeAmt2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nodeAmt2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(dueDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dueDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(startDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(startDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ackUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ackUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ackDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ackDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ackUserNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(completeUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(completeUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(completeDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(completeDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(completeUserNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(completeFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wfIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wfIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wfNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(generalSystemConstantComboBox2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(generalLovButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(nodeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nodeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nodeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wfnodeLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        // The panels are added to the task pane container; postInit then pairs each pane with its
        // panel.
        taskPaneContainer.add(basicInformationPanel);

        historyPanel.setName("systemReferencePanel"); // NOI18N

        // An empty table model with no columns. postInit swaps it for an online data model before
        // any rows are shown.
        epActionLogTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        epActionLogScrollPane.setViewportView(epActionLogTable);

        // The table toolbar sits above the log table in the History panel.
        epActionLogEpbTableToolBar.setPreferredSize(new java.awt.Dimension(100, 23));

        javax.swing.GroupLayout historyPanelLayout = new javax.swing.GroupLayout(historyPanel);
        historyPanel.setLayout(historyPanelLayout);
        // Toolbar and table span the full width with no gaps.
        historyPanelLayout.setHorizontalGroup(
            historyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(historyPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(historyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(epActionLogEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 752, Short.MAX_VALUE)
                    .addComponent(epActionLogScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 751, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        historyPanelLayout.setVerticalGroup(
            historyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(historyPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(epActionLogEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(epActionLogScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE))
        );

        taskPaneContainer.add(historyPanel);

        systemReferencePanel.setName("systemReferencePanel"); // NOI18N

        srcOrgIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        srcOrgIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcOrgIdLabel.setText("Src Org Id:");
        srcOrgIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcOrgIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcOrgIdLabel.setName("srcOrgIdLabel"); // NOI18N
        srcOrgIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The source reference fields are read-only with no editable binding. They are filled by
        // doNewActionPerformed from parameters or by loading a record.
        srcOrgIdTextField.setEditable(false);
        srcOrgIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        srcOrgIdTextField.setName("srcOrgIdTextField"); // NOI18N
        srcOrgIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcOrgId}"), srcOrgIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcLocIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        srcLocIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcLocIdLabel.setText("Src Loc Id:");
        srcLocIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcLocIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcLocIdLabel.setName("srcLocIdLabel"); // NOI18N
        srcLocIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcLocIdTextField.setEditable(false);
        srcLocIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        srcLocIdTextField.setName("srcLocIdTextField"); // NOI18N
        srcLocIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcLocId}"), srcLocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcAppCodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        srcAppCodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcAppCodeLabel.setText("Src App Code:");
        srcAppCodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcAppCodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcAppCodeLabel.setName("srcAppCodeLabel"); // NOI18N
        srcAppCodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcAppCodeTextField.setEditable(false);
        srcAppCodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        srcAppCodeTextField.setName("srcAppCodeTextField"); // NOI18N
        srcAppCodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcAppCode}"), srcAppCodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        srcRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcRecKeyLabel.setText("Src Rec Key:");
        srcRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcRecKeyLabel.setName("srcRecKeyLabel"); // NOI18N
        srcRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcRecKeyTextField.setEditable(false);
        srcRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        srcRecKeyTextField.setName("srcRecKeyTextField"); // NOI18N
        srcRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // srcRecKey is what the source and view-workflow buttons check, and one of the two keys
        // that viewEventLog filters on.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcRecKey}"), srcRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcDocIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        srcDocIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcDocIdLabel.setText("Src Doc Id:");
        srcDocIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcDocIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcDocIdLabel.setName("srcDocIdLabel"); // NOI18N
        srcDocIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcDocIdTextField.setEditable(false);
        srcDocIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        srcDocIdTextField.setName("srcDocIdTextField"); // NOI18N
        srcDocIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcDocId}"), srcDocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        recKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        recKeyLabel.setName("recKeyLabel"); // NOI18N
        recKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        recKeyTextField.setEditable(false);
        recKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        recKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The rec key shown here is empty for new records until insert stores the server's key.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The time stamp shown is the one the next check-out or update will send.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        wfdMasRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        wfdMasRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        wfdMasRecKeyLabel.setText("Wfd Mas Rec Key:");
        wfdMasRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        wfdMasRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        wfdMasRecKeyLabel.setName("wfdMasRecKeyLabel"); // NOI18N
        wfdMasRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        wfdMasRecKeyTextField.setEditable(false);
        wfdMasRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        wfdMasRecKeyTextField.setName("wfdMasRecKeyTextField"); // NOI18N
        wfdMasRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // When set, wfdMasRecKey is what viewEventLog filters the log on, and it is passed to
        // WFVIEW as WFD_MAS_REC_KEY.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${wfdMasRecKey}"), wfdMasRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        wfmasNodeRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        wfmasNodeRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        wfmasNodeRecKeyLabel.setText("Wfmas Node Rec Key:");
        wfmasNodeRecKeyLabel.setToolTipText("");
        wfmasNodeRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        wfmasNodeRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        wfmasNodeRecKeyLabel.setName("wfmasNodeRecKeyLabel"); // NOI18N
        wfmasNodeRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        wfmasNodeRecKeyTextField.setEditable(false);
        wfmasNodeRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        wfmasNodeRecKeyTextField.setName("wfmasNodeRecKeyTextField"); // NOI18N
        wfmasNodeRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${wfmasNodeRecKey}"), wfmasNodeRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        srcTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcTypeLabel.setText("Src Type:");
        srcTypeLabel.setToolTipText("");
        srcTypeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcTypeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcTypeLabel.setName("wfmasNodeRecKeyLabel"); // NOI18N
        srcTypeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcTypeTextField.setEditable(false);
        srcTypeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        srcTypeTextField.setName("srcAppCodeTextField"); // NOI18N
        srcTypeTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcType}"), srcTypeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        csIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        csIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        csIdLabel.setText("Cs Id:");
        csIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        csIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        csIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        csIdTextField.setEditable(false);
        csIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        csIdTextField.setName("srcAppCodeTextField"); // NOI18N
        csIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${csId}"), csIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        csNameTextField.setEditable(false);
        csNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        csNameTextField.setName("srcAppCodeTextField"); // NOI18N
        csNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The customer name is looked up from the customer ID text through Csmas, mapping csId to
        // name.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, csIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), csNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The customer name lookup is also filtered on orgId equal to the home org.
        binding.setConverter(new PostQueryConverter("Csmas", "csId", "name", false) {

             // The home org is read from the field each time this method runs, so a value copied
             // in by overWriteApplicationHomeVariable is used for later lookups.
             public void refreshAdditionalWhereClauseColumnPairs() {
                 getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                 getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        storeId1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        storeId1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        storeId1Label.setText("Store Id1:");
        storeId1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        storeId1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        storeId1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        storeId1TextField.setEditable(false);
        storeId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        storeId1TextField.setName("srcAppCodeTextField"); // NOI18N
        storeId1TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId1}"), storeId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeIdName1TextField.setEditable(false);
        storeIdName1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        storeIdName1TextField.setName("srcAppCodeTextField"); // NOI18N
        storeIdName1TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The first store's name is looked up through Storemas, mapping storeId to name.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, storeId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeIdName1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Store names are looked up within the home org only. The same rule applies to the second
        // store below.
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {

             // Same org filter as the customer lookup, read at call time.
             public void refreshAdditionalWhereClauseColumnPairs() {
                 getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                 getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        storeId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        storeId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        storeId2Label.setText("Store Id2:");
        storeId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        storeId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        storeId2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        storeId2TextField.setEditable(false);
        storeId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        storeId2TextField.setName("srcAppCodeTextField"); // NOI18N
        storeId2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId2}"), storeId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeIdName2TextField.setEditable(false);
        storeIdName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        storeIdName2TextField.setName("srcAppCodeTextField"); // NOI18N
        storeIdName2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, storeId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeIdName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The second store uses its own converter instance with the same Storemas lookup and org
        // filter.
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {

             public void refreshAdditionalWhereClauseColumnPairs() {
                 getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                 getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        srcTypeNameTextField.setEditable(false);
        srcTypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        srcTypeNameTextField.setName("srcAppCodeTextField"); // NOI18N
        srcTypeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcTypeName}"), srcTypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcTypeNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        srcTypeNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcTypeNameLabel.setText("Src Type Name:");
        srcTypeNameLabel.setToolTipText("");
        srcTypeNameLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcTypeNameLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcTypeNameLabel.setName("wfmasNodeRecKeyLabel"); // NOI18N
        srcTypeNameLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        totalQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalQtyLabel.setText("Total Qty:");
        totalQtyLabel.setToolTipText("");
        totalQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        totalQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        totalQtyLabel.setName("wfmasNodeRecKeyLabel"); // NOI18N
        totalQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        totalQtyTextField.setEditable(false);
        totalQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalQtyTextField.setName("wfdMasRecKeyTextField"); // NOI18N
        totalQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The total quantity and total amount are read-only and use the same Quantity and Amount
        // formats as the node fields.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalQty}"), totalQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(totalQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        totalAmtTextField.setEditable(false);
        totalAmtTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalAmtTextField.setName("recKeyTextField"); // NOI18N
        totalAmtTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalAmt}"), totalAmtTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(totalAmtTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        totalAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Amt:");
        totalAmtLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        totalAmtLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        totalAmtLabel.setName("recKeyLabel"); // NOI18N
        totalAmtLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The System Reference panel has two label-and-field columns; ID fields with lookup names
        // split into an 80-pixel ID and a stretching name.
        javax.swing.GroupLayout systemReferencePanelLayout = new javax.swing.GroupLayout(systemReferencePanel);
        systemReferencePanel.setLayout(systemReferencePanelLayout);
        systemReferencePanelLayout.setHorizontalGroup(
            systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(srcTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wfdMasRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wfmasNodeRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcTypeNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcOrgIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcAppCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(srcOrgIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(srcAppCodeTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(srcRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(wfdMasRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(totalQtyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(wfmasNodeRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcTypeTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcTypeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGap(18, 18, 18)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(storeId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(csIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcLocIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(25, 25, 25))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcDocIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                        .addGap(26, 26, 26))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(recKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                                .addComponent(storeId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(storeIdName1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                            .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                                .addComponent(csIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(csNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                                .addComponent(storeId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(storeIdName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                            .addComponent(totalAmtTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(26, 26, 26))))
        );
        // Eight rows of 23 pixels with 2-pixel gaps, pairing source and key fields on the left
        // with IDs, stores and totals on the right.
        systemReferencePanelLayout.setVerticalGroup(
            systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(srcOrgIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcOrgIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLocIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(srcAppCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcAppCodeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(wfdMasRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wfdMasRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(wfmasNodeRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(csIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(csNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wfmasNodeRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(csIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(srcTypeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdName1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(srcTypeNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcTypeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        // The System Reference panel is the third panel added, matching its pane's position.
        taskPaneContainer.add(systemReferencePanel);

        logInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The create and last-update fields are read-only and are filled only by insert, update or
        // loading a record.
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        // createDate is set by insert from the reply's creation date.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        // lastupdate is set by insert from the creation date and by update from the reply's
        // last-update date.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The Log panel has two rows: create date and creator, then last-update date and last
        // updater.
        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(creatDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        // The Log panel is the last panel added, matching the Log pane's position.
        taskPaneContainer.add(logInformationPanel);

        // Everything below the two toolbars scrolls together inside scrollPane.
        scrollPane.setViewportView(taskPaneContainer);

        // The content pane stacks the navigation toolbar, the button bar and the scroll pane with
        // no gaps, and all three span the full width.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(buttonToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
            .addComponent(scrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
            .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
        );
        // Only the scroll pane grows vertically; the two toolbars keep their preferred height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(buttonToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 657, Short.MAX_VALUE))
        );

        // Binding starts only after every binding has been added to the group.
        bindingGroup.bind();

        // pack sizes the frame from the preferred sizes set above.
        pack();
    }

    private void nodeNameTextFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * The button wrappers exist because the designer generates these handler names; each one just
     * forwards to the real logic.
     */
    private void assignUserButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doAssignUserButtonActionPerformed(evt);
    }

    private void acknowledgeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doAcknowledgeButtonActionPerformed(evt);
    }

    private void completeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doCompleteButtonActionPerformed(evt);
    }

    /**
     * The source and view-workflow handlers take no event, so the event is dropped here.
     */
    private void sourceButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doSourceButtonActionPerformed();
    }

    private void viewWorkflowButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doViewWorkflowButtonActionPerformed();
    }

    /**
     * Closing the window goes through the same exit path as the toolbar's exit button.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
        doExitActionPerformed();
    }
    // </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private BooleanBean componentEditable;
    /**
     * Widgets are public fields, so other code can reach them directly, as EpbApplicationUtility's
     * pane assembly and UI property calls take them from this frame.
     */
    public org.jdesktop.swingx.JXTaskPane basicInformationTaskPane;
    public org.jdesktop.swingx.JXTaskPane historyTaskPane;
    public org.jdesktop.swingx.JXTaskPane systemReferenceTaskPane;
    public org.jdesktop.swingx.JXTaskPane logInformationTaskPane;
    public javax.swing.JPanel basicInformationPanel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JTextField docIdTextField;
    public javax.swing.JLabel nodeIdLabel;
    public javax.swing.JTextField nodeIdTextField;
    public javax.swing.JLabel nameLabel;
    public javax.swing.JTextField nameTextField;
    public javax.swing.JLabel taskNumLabel;
    public javax.swing.JTextField taskNumTextField;
    public javax.swing.JLabel nodeAmt1Label;
    public javax.swing.JTextField nodeAmt1TextField;
    public javax.swing.JLabel nodeAmt2Label;
    public javax.swing.JTextField nodeAmt2TextField;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JTextArea remarkTextArea;
    /**
     * The navigation toolbar whose availability is bound to componentEditable and whose events
     * setupListeners handles.
     */
    public com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public javax.swing.JPanel historyPanel;
    public javax.swing.JPanel systemReferencePanel;
    public javax.swing.JLabel srcOrgIdLabel;
    public javax.swing.JTextField srcOrgIdTextField;
    public javax.swing.JLabel srcLocIdLabel;
    public javax.swing.JTextField srcLocIdTextField;
    public javax.swing.JLabel srcAppCodeLabel;
    public javax.swing.JTextField srcAppCodeTextField;
    public javax.swing.JLabel srcRecKeyLabel;
    public javax.swing.JTextField srcRecKeyTextField;
    public javax.swing.JLabel srcDocIdLabel;
    public javax.swing.JTextField srcDocIdTextField;
    public javax.swing.JLabel recKeyLabel;
    public javax.swing.JTextField recKeyTextField;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel wfdMasRecKeyLabel;
    public javax.swing.JTextField wfdMasRecKeyTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JLabel creatDateLabel;
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;
    public javax.swing.JLabel creatUserIdLabel;
    public javax.swing.JTextField creatUserIdTextField;
    public javax.swing.JLabel lastupdateLabel;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar epActionLogEpbTableToolBar;
    /**
     * After postInit this table's model is the EpbTableModel that viewEventLog queries and
     * setupTriggers listens to.
     */
    public javax.swing.JTable epActionLogTable;
    public javax.swing.JScrollPane epActionLogScrollPane;
    public javax.swing.JCheckBox autoFlgCheckBox;
    public javax.swing.JLabel autoFlgLabel;
    public javax.swing.JLabel leadTimeLabel;
    public javax.swing.JTextField leadTimeTextField;
    public com.solrolin.epblovext.ui.WfnodeLovButton wfnodeLovButton;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JLabel wfIdLabel;
    public javax.swing.JTextField wfIdTextField;
    public javax.swing.JTextField funcIdTextField;
    public javax.swing.JLabel funcIdLabel;
    public javax.swing.JTextField userNameTextField;
    public javax.swing.JScrollPane remarkScrollPane;
    public org.jdesktop.swingx.JXDatePicker startDateDatePicker;
    public javax.swing.JLabel startDateLabel;
    public javax.swing.JTextField funcNameTextField;
    public javax.swing.JLabel srcTypeLabel;
    public javax.swing.JTextField srcTypeTextField;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public org.jdesktop.swingx.JXDatePicker dueDateDatePicker;
    public javax.swing.JLabel dueDateLabel;
    public javax.swing.JLabel appointUserIdLabel;
    public javax.swing.JTextField appointUserIdTextField;
    public org.jdesktop.swingx.JXDatePicker ackDateDatePicker;
    public javax.swing.JLabel ackDateLabel;
    public javax.swing.JLabel ackUserIdLabel;
    public javax.swing.JTextField ackUserIdTextField;
    public org.jdesktop.swingx.JXDatePicker completeDateDatePicker;
    public javax.swing.JLabel completeDateLabel;
    public javax.swing.JLabel completeUserIdLabel;
    public javax.swing.JTextField completeUserIdTextField;
    /**
     * These two buttons are the only ones customizeUI may disable.
     */
    public javax.swing.JButton acknowledgeButton;
    public javax.swing.JButton completeButton;
    public javax.swing.JLabel completeFlgLabel;
    public javax.swing.JTextField appointUserNameTextField;
    public javax.swing.JTextField wfNameTextField;
    public javax.swing.JLabel wfmasNodeRecKeyLabel;
    public javax.swing.JTextField wfmasNodeRecKeyTextField;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox generalSystemConstantComboBox1;
    public javax.swing.JButton viewWorkflowButton;
    public javax.swing.JTextField nodeNameTextField;
    public javax.swing.JButton assignUserButton;
    public javax.swing.JTextField ackUserNameTextField;
    public javax.swing.JTextField completeUserNameTextField;
    public javax.swing.JTextField nodeQty1TextField;
    public javax.swing.JLabel nodeQty1Label;
    public javax.swing.JTextField nodeQty2TextField;
    public javax.swing.JLabel nodeQty2Label;
    public com.solrolin.epblovext.ui.GeneralLovButton generalLovButton2;
    public javax.swing.JScrollPane scrollPane;
    public org.jdesktop.swingx.JXTaskPaneContainer taskPaneContainer;
    public javax.swing.JButton sourceButton;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox generalSystemConstantComboBox2;
    public com.solrolin.epblovext.ui.GeneralLovButton generalLovButton1;
    public javax.swing.JToolBar buttonToolBar;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JLabel docDateLabel;
    /**
     * Private so that only this class changes the record; other code sees the data only through
     * the widgets.
     */
    private com.bririren.pst.entity.WfdNode componentBindingSource;
    public javax.swing.JLabel storeId2Label;
    public javax.swing.JTextField storeId2TextField;
    public javax.swing.JTextField storeIdName2TextField;
    public javax.swing.JLabel storeId1Label;
    public javax.swing.JTextField storeId1TextField;
    public javax.swing.JTextField storeIdName1TextField;
    public javax.swing.JLabel csIdLabel;
    public javax.swing.JTextField csIdTextField;
    public javax.swing.JTextField csNameTextField;
    public javax.swing.JTextField srcTypeNameTextField;
    public javax.swing.JLabel srcTypeNameLabel;
    public JLabel totalQtyLabel;
    public javax.swing.JTextField totalQtyTextField;
    public javax.swing.JTextField totalAmtTextField;
    public javax.swing.JLabel totalAmtLabel;
    /**
     * Private group holding every binding made in initComponents. Refreshes go through
     * EpbApplicationUtility.refreshBeansBindingTarget with this group.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
    
}
