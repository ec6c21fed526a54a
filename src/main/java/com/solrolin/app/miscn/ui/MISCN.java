/*
 * Shows and edits one Miscmas document at a time in an internal frame. Most record fields are
 * bound two-way to a single Miscmas bean, and several read-only name fields look up their text
 * from the typed ids. Construction fills a shared ApplicationHomeVariable and a whitelist of
 * parameter keys, builds and binds the components, then scopes the LOV buttons, attaches triggers,
 * reads the DOCDATE setting and creates the header module that creates, loads, edits and navigates
 * records. A caller then passes REC_KEY, REC_KEY_LIST and EDITABLE through setParameters, which
 * makes the module open a new document, a read-only record or an editable one. Triggers on the cs
 * type and the employee id keep dependent fields in step, and closing the frame goes through the
 * header module.
 */
package com.solrolin.app.miscn.ui;

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Miscmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;

/**
 * A host works with this frame through the EpbApplication methods: getAppCode,
 * overWriteApplicationHomeVariable, setParameters, getApplicationView and getOutputs. The setup
 * code, the triggers, the name converters and the header module all share three objects:
 * applicationHomeVariable, componentBindingSource and bindingGroup. A change to one of these is
 * seen by every part that holds it.
 */
public class MISCN extends javax.swing.JInternalFrame implements EpbApplication {
    /**
     * Expected to be a BigDecimal; any other type fails the cast in postSetParameters.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";

    /**
     * Expected to be a List of BigDecimal, used for record navigation.
     */
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";

    /**
     * Expected to be a Boolean; when absent, the record opens read-only.
     */
    public static final String PARAMETER_EDITABLE = "EDITABLE";

    /**
     * MSG_ID_6 holds the same text that postSetParameters passes as the default when it looks up
     * the message with id "MSG_ID_6". Each constant is public, so its text can also be read from
     * outside this class.
     */
    public static final String MSG_ID_1 = "No data found";

    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    
    public static final String MSG_ID_3 = "Error talking to web service";
    
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    
    public static final String MSG_ID_6 = "Synch failed";
    
    /**
     * The code returned here also becomes the home app code. preInit passes it when it initializes
     * a fresh home variable, and forces it onto a given one after copying, so the synch-failure
     * message in postSetParameters is looked up under "MISCN".
     */
    @Override
    public String getAppCode() {
        return "MISCN";
    }

    /**
     * The field is final, so this passes the frame's own applicationHomeVariable as the target
     * instead of replacing it. The header module and the status converter were given that same
     * instance during construction. The org filters in the name converters read it through
     * MISCN.this each time they run, so they also see the new values.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * A null map throws NullPointerException at keySet, because this loop sits outside any try
     * block. The catch in postSetParameters covers only the work after the keys are stored.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Only keys seeded in preInit are accepted; any other key is silently dropped. Values may
        // be null.
        for (String key : parameterMap.keySet()) {
            // containsKey is true for the seeded keys even though their values start as null,
            // which is why preInit puts null under each key instead of leaving it out. For
            // example, "REC_KEY" and "EDITABLE" are copied in, while a key such as "MODE" is
            // dropped.
            if (this.parameterMap.containsKey(key)) {
                // Values persist from one call to the next. A second call that passes only
                // EDITABLE still sees the REC_KEY from the first call, and a key is cleared only
                // by passing it again with a null value.
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // The parameters take effect at once: each call reloads or resets the document.
        this.postSetParameters();
    }

    /**
     * The frame itself is the view a host embeds. It is already a JInternalFrame with its own menu
     * bar and navigation toolbar.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * Runs before initComponents, so it touches only the home variable and the parameter map and
     * never a component. A failure here is logged and shown, and the constructor still goes on to
     * build the form with whatever state was reached.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {

            // With no caller context, org, location, charset and user come from the shared
            // session. A given context is copied, and its home app code is then forced to this
            // screen.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), this.getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
            }

            // These null entries are the whitelist that setParameters checks. A key not put here
            // can never be passed in.
            this.parameterMap.put(PARAMETER_REC_KEY, null);
            this.parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            this.parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable t) {
            // Each try block here that ends this way logs the throwable at the level from
            // EpbGlobalSetting, shows it to the user and then returns normally instead of
            // rethrowing. The caller therefore carries on as if the method had succeeded.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Every LOV button is scoped to the home charset, location and org before the modules are set
     * up, so lookups made in the first state already use that scope.
     */
    private void postInit() {
        // Runs after initComponents, so every component it touches already exists. Several steps
        // below have their own try, but setApplicationTitle, the script function,
        // setupInputVerifiers and applyUiProperties throw straight into this catch. When that
        // happens, every step after the failing one is skipped.
        try {
            
            this.csIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.csIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.csIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.cityIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.cityIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.cityIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.countryIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.countryIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.countryIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.empIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.empIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.empIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.deptIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.deptIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.deptIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.stateIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.stateIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.stateIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.empId2LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.empId2LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.empId2LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.zoneIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.zoneIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.zoneIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());

            // The combo box gets only the home charset. Unlike the LOV buttons above, no location
            // or org is set on it here.
            this.csTypeComboBox.setCharset(applicationHomeVariable.getHomeCharset());
            
            // Only components listed in componentEditable are switched between editable and
            // read-only by the header module. A field left out of this list keeps its own editable
            // setting in every state.
            this.componentEditable.addComponent(this.csIdLovButton);
            this.componentEditable.addComponent(this.csIdTextField);
            this.componentEditable.addComponent(this.csNameTextField);
            this.componentEditable.addComponent(this.csTypeComboBox);
            this.componentEditable.addComponent(this.address1TextField1);
            this.componentEditable.addComponent(this.address2TextField);
            this.componentEditable.addComponent(this.address3TextField);
            this.componentEditable.addComponent(this.address4TextField);
            this.componentEditable.addComponent(this.attnToTextField);
            this.componentEditable.addComponent(this.cityIdLovButton);
            this.componentEditable.addComponent(this.cityIdTextField);
            this.componentEditable.addComponent(this.countryIdLovButton);
            this.componentEditable.addComponent(this.countryIdTextField);
            this.componentEditable.addComponent(this.addrNameTextField);
            this.componentEditable.addComponent(this.empIdLovButton);
            this.componentEditable.addComponent(this.empIdTextField);
            this.componentEditable.addComponent(this.deptIdLovButton);
            this.componentEditable.addComponent(this.deptIdTextField);
            this.componentEditable.addComponent(this.dueDateDatePicker);
            this.componentEditable.addComponent(this.faxTextField);
            this.componentEditable.addComponent(this.descriptionTextField);
            this.componentEditable.addComponent(this.phoneTextField);
            this.componentEditable.addComponent(this.postalcodeTextField);
            this.componentEditable.addComponent(this.remark1TextArea);
            this.componentEditable.addComponent(this.remark2TextArea);
            this.componentEditable.addComponent(this.remark3TextArea);
            this.componentEditable.addComponent(this.remark4TextArea);
            this.componentEditable.addComponent(this.stateIdLovButton);
            this.componentEditable.addComponent(this.stateIdTextField);
            this.componentEditable.addComponent(this.empId2LovButton);
            this.componentEditable.addComponent(this.empId2TextField);
            this.componentEditable.addComponent(this.zoneIdLovButton);
            this.componentEditable.addComponent(this.zoneIdTextField);
            // docDateDatePicker is in this list, so the base state change can make it editable.
            // When DOCDATE is "Y", the rollStateMachine override in setupModules can then lock it
            // again in EDITING for a document that already has a doc id.
            this.componentEditable.addComponent(this.docDateDatePicker);
            this.componentEditable.addComponent(this.misctypeIdLovButton);
            this.componentEditable.addComponent(this.misctypeIdTextField);
            this.componentEditable.addComponent(this.attnToTextField);
            
            // The title is built from the home variable as it stands at this point.
            // rollStateMachine builds it again whenever a record with its own location is shown.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // It receives the binding group, which initComponents has already filled and bound, so
            // every binding the form uses is in it by now.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, this.bindingGroup);
            // Triggers are attached before setupModules, so they are already in place when the
            // module first loads or creates a record.
            this.setupTriggers();
            // customizeUI stores the DOCDATE setting in docdateSysSetting before setupModules
            // creates the module whose rollStateMachine compares against it. If this step
            // succeeds, the module never works from the "N" placeholder.
            this.customizeUI();
            // The modules need componentEditable fully populated and the navigation toolbar built,
            // so this runs after both.
            this.setupModules();
            // The list checks are added after the header module exists and before the stored UI
            // properties are applied. setupInputVerifiers has no try of its own, so a failure
            // there skips applyUiProperties.
            this.setupInputVerifiers();
            // The stored per-user UI properties are applied last, so they override the defaults
            // set above.
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Called only from setParameters, so it runs each time a caller passes parameters. It reads
     * all three values from the persisted map, not only the ones passed in the latest call.
     */
    private void postSetParameters() {
        try {
            // A missing REC_KEY means no record was requested, and the branch below opens a new
            // document instead.
            BigDecimal recKey = this.parameterMap.get(PARAMETER_REC_KEY) == null ? null : (BigDecimal) this.parameterMap.get(PARAMETER_REC_KEY);
            // EDITABLE defaults to false, so a record opened without this flag is shown read-only.
            boolean editable = this.parameterMap.get(PARAMETER_EDITABLE) == null ? false : ((Boolean) this.parameterMap.get(PARAMETER_EDITABLE)).booleanValue();
            // A missing list is replaced by a fresh one. A list the caller supplies is used as is,
            // so adding to it below changes the caller's own list object.
            List<BigDecimal> recKeyList = this.parameterMap.get(PARAMETER_REC_KEY_LIST) == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) this.parameterMap.get(PARAMETER_REC_KEY_LIST);
            
            // The header module always gets at least one entry, so navigation works with a single
            // key. That entry is null when neither a list nor REC_KEY was given.
            if(recKeyList.isEmpty()){
                recKeyList.add(recKey);
            }
            
            // The keys are handed over before any record is loaded, so navigation already knows
            // the full list when the first record appears. For example, REC_KEY 12345 with no list
            // gives [12345], and a list [7, 8, 9] with REC_KEY 8 is passed on unchanged.
            this.onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

            if (recKey == null) {
                // The module gets its blank entities from the getFactualNewEntityInstance override
                // in setupModules. That override returns the defaults built in
                // doGetFactualNewEntityInstanceForDocumentHeaderModule. doNew is also the fallback
                // used below when a synch fails.
                this.onlineDocumentHeaderModule.doNew();
            } else {
                // The key is passed as text. For example, a REC_KEY of 12345 is sent as "12345".
                boolean synched = this.onlineDocumentHeaderModule.checkAndSynch(recKey.toString());

                // If the synch fails, the user is told and the screen falls back to a blank new
                // document, so it never shows a record that failed to synch.
                if (!synched) {
                    // The message is read by its id. "Synch failed" is the text used when none is
                    // stored.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MISCN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    // Both the text and the title come from the EpMsg looked up above. The message
                    // is shown before doNew resets the screen, so the user learns why the
                    // requested record did not open.
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    this.onlineDocumentHeaderModule.doNew();
                    // Return here so that neither doEdit nor doView runs against the record that
                    // failed.
                    return;
                }

                // Only a record that synched reaches this choice. For example, REC_KEY 12345 with
                // EDITABLE true synchs and then calls doEdit. The same key with EDITABLE absent or
                // false calls doView.
                if (editable) {
                    this.onlineDocumentHeaderModule.doEdit();
                } else {
                    this.onlineDocumentHeaderModule.doView();
                }
            }
        } catch (Throwable t) {
            // A parameter of the wrong type, such as a String under REC_KEY or EDITABLE, fails its
            // cast at the top and lands here. The casts come before every module call, so none of
            // those calls runs and the screen keeps its previous state.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Called once from postInit before setupModules, so menu visibility and the DOCDATE setting
     * are settled before the modules are created.
     */
    private void customizeUI() {
        try {
            // These items are shown on this screen; the module may still enable or disable them by
            // status.
            this.functionMenu.postMenuItem.setVisible(true);
            this.functionMenu.undoPostMenuItem.setVisible(true);
            this.functionMenu.cancelMenuItem.setVisible(true);
            this.functionMenu.undoCancelMenuItem.setVisible(true);
            this.functionMenu.purgeMenuItem.setVisible(true);
            this.functionMenu.resequenceMenuItem.setVisible(true);
            this.functionMenu.completeMenuItem.setVisible(true);
            this.functionMenu.undoCompleteMenuItem.setVisible(true);
            this.functionMenu.withdrawApprovalMenuItem.setVisible(true);
            
            // The first, previous, next and last buttons and the position field are shown. They
            // let the user step through the keys that postSetParameters hands to fillRecKeyList.
            this.headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            this.headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            
            // These items are hidden because this screen has no transfer or voucher function.
            this.headerRecordNavigationToolBar.getTransferButton().setVisible(false);
            this.generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            this.generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            this.generalFunctionMenu.separator2.setVisible(false);
            // A missing DOCDATE setting counts as "N". This keeps docdateSysSetting non-null for
            // the equals check in rollStateMachine.
            this.docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            this.docdateSysSetting = this.docdateSysSetting == null ? "N" : this.docdateSysSetting;
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Called once from postInit, after componentEditable is filled and the toolbar exists. The
     * header module is given the toolbar, an empty cascade array, the binding source bean, the
     * editable bean, the binding group and the home variable. These are the same objects the
     * bindings in initComponents already use.
     */
    private void setupModules() {
        try {
            // No cascading modules are given, so this header module manages only the single
            // Miscmas record bound to componentBindingSource.
            this.onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(this.headerRecordNavigationToolBar, new OnlineCascadingModule[0], this.componentBindingSource, this.componentEditable, this.bindingGroup, this.applicationHomeVariable) {

                // The module gets its blank entity from this override. It returns a new Miscmas
                // with home-based defaults, so every new document starts from the current home
                // org, location and user.
                @Override
                public Object getFactualNewEntityInstance() {
                    return MISCN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                // Disposing here is what finally closes the frame. The default close operation
                // does nothing, and the closing handler only calls doExit.
                @Override
                public void exitUI() {
                    MISCN.this.dispose();
                }

                // Receives the module's new State. The override reads docdateSysSetting,
                // docIdTextField and componentBindingSource directly through MISCN.this, so those
                // fields must already be set whenever the module changes state.
                @Override
                public void rollStateMachine(State state) {
                    // The base state change runs first. The tweaks below then override the
                    // editable flags it has just set.
                    super.rollStateMachine(state);
                    // When DOCDATE is "Y", a document that already has a doc id keeps its document
                    // date fixed while being edited. A new document has no doc id yet, so its date
                    // stays editable.
                    if (MISCN.this.docdateSysSetting.equals("Y") && State.EDITING.equals(state)) {
                        // The doc id is read from the text field, which is bound to the record's
                        // docId. For example, "MC0001" is non-empty, so the date is locked; "   "
                        // trims to length 0, so the date stays editable, as does an empty field.
                        String docId = MISCN.this.docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            // Only the picker is locked here. The docDate value on the record is
                            // not changed.
                            MISCN.this.docDateDatePicker.setEditable(false);
                        }
                    }
                    // The record's own location takes over as the home location and refreshes the
                    // title. A null or empty locId leaves the current location unchanged.
                    if (MISCN.this.componentBindingSource.getLocId() != null && !"".equals(MISCN.this.componentBindingSource.getLocId())) {
                        // This also affects later new documents, because
                        // doGetFactualNewEntityInstanceForDocumentHeaderModule reads the home
                        // location. For example, after the user views a record with location L2
                        // while the home was L1, the next new document is created with location
                        // L2.
                        MISCN.this.applicationHomeVariable.setHomeLocId(MISCN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(MISCN.this, MISCN.this.applicationHomeVariable);
                    }
                }
            };
            // Both menus drive the header module, so it must be created before them.
            this.functionModule = new FunctionModule(this.functionMenu, this.onlineDocumentHeaderModule);
            // The general menu is wired to the same header module, so its items act on the record
            // the toolbar is showing.
            this.generalFunctionModule = new GeneralFunctionModule(this.generalFunctionMenu, this.onlineDocumentHeaderModule);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Called once from postInit, before setupModules. It adds an item listener to the cs type
     * combo box and a binding listener to the emp id field. Both then run for every later record
     * shown in this frame.
     */
    private void setupTriggers() {
        try {
            
            this.csTypeComboBox.addItemListener(new ItemListener() {
                // Runs for each item event from the combo box, whether the user picked the item or
                // the csType binding set it while a record was loading.
                public void itemStateChanged(java.awt.event.ItemEvent e) {
                    // Selecting a new item fires a DESELECTED event for the old one as well. Only
                    // SELECTED is handled, so the work runs once per change.
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        Binding binding = EpbApplicationUtility.findBinding(MISCN.this.csNameTextField, MISCN.this.bindingGroup);
                        // If no binding targets csNameTextField, the handler stops here, so
                        // neither the converter swap nor the clearing of the id and name takes
                        // place.
                        if (binding == null) {
                            return;
                        }
                        // The binding is unbound first because a Beans Binding converter cannot be
                        // replaced while the binding is bound.
                        binding.unbind();
                        // For values other than "S" and "C", the converter already on the binding
                        // is left unchanged.
                        if (((String) e.getItem()).equals("S")) {
                            //csType == Supplier
                            binding.setConverter(new PostQueryConverter("Supplier", "suppId", "name") {
                                @Override
                                public void refreshAdditionalWhereClauseColumnPairs() {
                                    // The name lookup is narrowed to the home org.
                                    this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                                    // As with the other org filters in this class, the home org is
                                    // read when this method runs, not when the converter is built.
                                    // A later change to the home variable is therefore used by the
                                    // next lookup.
                                    this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{MISCN.this.applicationHomeVariable.getHomeOrgId()});
                                }
                            });
                        } else if (((String) e.getItem()).equals("C")) {
                        //csType == Customer
                            binding.setConverter(new PostQueryConverter("Customer", "custId", "name") {
                                @Override
                                public void refreshAdditionalWhereClauseColumnPairs() {
                                    this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                                    this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{MISCN.this.applicationHomeVariable.getHomeOrgId()});
                                }
                            });
                        }                         
                        // Binding again makes Beans Binding sync the name field from the source
                        // through whichever converter is now set. The unbind and bind pair also
                        // runs when the item is neither "S" nor "C".
                        binding.bind();

                        // Trace: if the item is "S" while the record still holds 'C', "S" differs
                        // from "C", so the id and name are cleared. An item "C" against a record
                        // holding 'C' matches through toString, and the handler returns without
                        // clearing.
                        Object selectedAccType = e.getItem();
                        Object csTypeInEntity = MISCN.this.componentBindingSource.getCsType();
                        //if user not select new account type, no need execute following code
                        if ((selectedAccType == null && csTypeInEntity == null) || (selectedAccType != null && csTypeInEntity != null && selectedAccType.toString().equals(csTypeInEntity.toString()))) {
                            return;
                        } else {
                            // A real type change clears the id and name, because an id from the
                            // old type is not valid for the new one.
                            MISCN.this.csIdTextField.setText("");
                            MISCN.this.csNameTextField.setText("");
                        }
                    }
                }
            });   
            
            // This binding is found without a null check, so the empId binding created in
            // initComponents must exist.
            EpbApplicationUtility.findBinding(this.empIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Department data is filled in only when the typed emp id matches a row in the
                    // LOV's result list.
                    if (MISCN.this.empIdLovButton.getLov().validateFromResultList(MISCN.this.empIdTextField.getText())) {
                        // The id is read again from the field inside bringUpEmpInformation, not
                        // taken from the event.
                        MISCN.this.bringUpEmpInformation();
                    }
                }
            });
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Copies the employee's department into deptIdTextField, looking up the id in empIdTextField
     * within the home org. It is called from the emp id binding listener after the id passes the
     * LOV list check. Every exit path, including the early returns, goes through the finally
     * block.
     */
    private void bringUpEmpInformation() {
        // Declared outside the try so the finally block can see it. It stays null if
        // turnOffUiTriggers itself throws, and then nothing is switched back on.
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            
            // Triggers on empIdTextField are switched off while deptId is filled, so the change
            // cannot set off the same trigger again. The finally block always switches them back
            // on.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.empIdTextField);

            // The id comes from the field rather than the record, so it is the text the user just
            // typed or picked.
            String empId = this.empIdTextField.getText();
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            // An empty emp id ends here; the finally block still restores the triggers.
            if (empId == null || empId.length() == 0) {
                return;
            }

            // The employee is looked up by id within the home org only.
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));
            if (epEmp == null) {
                // An unknown employee ends the method here without touching deptId.
                return;
            }
            // A null or empty department on the employee leaves the current deptId as it is, so an
            // existing value is never blanked.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                // Setting the text writes deptId to the record through its READ_WRITE binding. It
                // also makes the department name field look its name up again through the EpDept
                // converter bound to this field.
                this.deptIdTextField.setText(epEmp.getDeptId());
            }

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * New document defaults: home org, location and user, status 'A', cs type 'C', and the
     * document date set to now.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {

        // Each call builds a separate instance, so values typed into one new document never carry
        // over into the next.
        Miscmas miscmas = new Miscmas();
        miscmas.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        // The home location may already have been replaced by a shown record's location in
        // rollStateMachine. It is therefore not always the location taken from the session at
        // start-up.
        miscmas.setLocId(this.applicationHomeVariable.getHomeLocId());
        // 'A' is the status every new document starts with here. The status field displays it
        // through the SOMAS STATUS_FLG constant converter.
        miscmas.setStatusFlg(new Character('A'));
        // 'C' is one of the types CsNameConverter handles, so name lookups through that converter
        // for a new document go to Customer.
        miscmas.setCsType(new Character('C'));
        miscmas.setUserId(this.applicationHomeVariable.getHomeUserId());
        // The date comes from the system clock when the entity is built, with the time of day
        // included rather than cut to midnight.
        miscmas.setDocDate(new java.util.Date(System.currentTimeMillis()));
        return miscmas;
    }

    /**
     * Each id field is checked against its LOV list, so ids not in the list are caught on input.
     */
    private void setupInputVerifiers() {

        EpbFunctionProvider.provideValidateFromListFunctionFor(this.empId2TextField, this.empId2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.cityIdTextField, this.cityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.stateIdTextField, this.stateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.countryIdTextField, this.countryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.zoneIdTextField, this.zoneIdLovButton);
        // The emp id is checked here against the EMP list. The trigger in setupTriggers also
        // requires a match in that list before the department is copied.
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.empIdTextField, this.empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.deptIdTextField, this.deptIdLovButton);
        // The csId check uses csIdLovButton, whose LOV id is bound to the selected cs type. The
        // list it checks against therefore changes whenever the type changes.
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.csIdTextField, this.csIdLovButton);
    }

    /**
     * Chooses the name lookup at run time from the record's csType instead of fixing one entity.
     * It holds three org-narrowed converters, one each for Accmas, Customer and Supplier, and
     * hands each forward conversion to one of them.
     */
    private final class CsNameConverter extends PostQueryConverter {

        /**
         * Each typed lookup is narrowed to the home org, so the same account id in another org
         * never supplies the name.
         */
        final PostQueryConverter accmasNamePostQueryConverter = new PostQueryConverter("Accmas", "accId", "accName") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{MISCN.this.applicationHomeVariable.getHomeOrgId()});
            }
        };
        /**
         * Each of the three converters is created once with its CsNameConverter and reused for
         * every conversion.
         */
        final PostQueryConverter customerNamePostQueryConverter = new PostQueryConverter("Customer", "custId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{MISCN.this.applicationHomeVariable.getHomeOrgId()});
            }
        };
        final PostQueryConverter supplierNamePostQueryConverter = new PostQueryConverter("Supplier", "suppId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{MISCN.this.applicationHomeVariable.getHomeOrgId()});
            }
        };

        /**
         * The superclass gets nulls because every conversion is handed to one of the three typed
         * converters above.
         */
        public CsNameConverter() {
            super(null, null, null);
        }

        @Override
        public String convertForward(String sourceValue) {
            try {
                // csType is read from componentBindingSource on every call, so the result follows
                // whichever record the bean holds at that moment.
                Character accType = MISCN.this.componentBindingSource.getCsType();
                // Example: with csType 'G' and a source of "A100", the Accmas converter returns
                // accName for accId "A100" in the home org. new Character(...).equals(null) is
                // false, so a null csType fails every test.
                if (new Character('G').equals(accType)) {
                    return this.accmasNamePostQueryConverter.convertForward(sourceValue);
                } else if (new Character('C').equals(accType)) {
                    return this.customerNamePostQueryConverter.convertForward(sourceValue);
                } else if (new Character('S').equals(accType)) {
                    // This converter picks its lookup by the record's csType at call time: 'G'
                    // reads from Accmas, 'C' from Customer, 'S' from Supplier, and any other
                    // value, including null, yields null.
                    return this.supplierNamePostQueryConverter.convertForward(sourceValue);
                } else {
                    return null;
                }
            } catch (Throwable t) {
                // A failed lookup is logged and shown, and null is returned, so the bound field
                // shows empty text and the exception does not escape the conversion.
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return null;
            }
        }
    }
    /**
     * Acts both as the whitelist of accepted keys and as the store of their values. Entries stay
     * for the life of the frame.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Changed in place by preInit, overWriteApplicationHomeVariable and rollStateMachine, and
     * never replaced, so every holder keeps seeing the current values.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * This converter is created with the frame and reads the current record's csType each time it
     * converts.
     */
    private final CsNameConverter csNameConverter = new CsNameConverter();
    /**
     * Starts as "N" so that rollStateMachine has a value to compare before customizeUI reads the
     * setting.
     */
    private String docdateSysSetting = "N";
    /**
     * Set once in setupModules. postSetParameters, formInternalFrameClosing and both function
     * modules work through it.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    /**
     * Both function modules are created in setupModules right after the header module, and each is
     * given that module.
     */
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;

    /**
     * Creates new form MISCN
     */
    public MISCN() {
        this(null);
    }

    /**
     * The order is required. preInit fills applicationHomeVariable and seeds the parameter keys
     * before initComponents builds converters that read it, and postInit needs the components that
     * initComponents creates.
     */
    public MISCN(ApplicationHomeVariable applicationHomeVariable) {
        this.preInit(applicationHomeVariable);
        this.initComponents();
        this.postInit();
    }

    /**
     * Returns the frame's own instance, not a copy. Changes made through it affect the title, the
     * org filters and the defaults of new documents.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The group is created first because every binding below is added to it. None of the
        // bindings is active until the group is bound at the end of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // componentEditable and componentBindingSource are created before any binding that refers
        // to them. This Miscmas is the one bean that every record field is bound to, and
        // setupModules hands this same object to the header module.
        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        componentBindingSource = new com.bririren.pst.entity.Miscmas();
        // The toolbar is created here and handed to the header module in setupModules. customizeUI
        // later sets which of its buttons are visible.
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        scrollPane1 = new javax.swing.JScrollPane();
        masPanel = new javax.swing.JPanel();
        basicInformationPanel = new javax.swing.JPanel();
        descriptionLabel = new javax.swing.JLabel();
        descriptionTextField = new javax.swing.JTextField();
        attnToLabel = new javax.swing.JLabel();
        attnToTextField = new javax.swing.JTextField();
        dueDateLabel = new javax.swing.JLabel();
        dueDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        empId2Label = new javax.swing.JLabel();
        empId2TextField = new javax.swing.JTextField();
        empName2TextField = new javax.swing.JTextField();
        empId2LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        statusFlgLabel = new javax.swing.JLabel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        docDateLabel = new javax.swing.JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        statusFlgTextField = new javax.swing.JTextField();
        userIdLabel = new javax.swing.JLabel();
        userIdTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        empIdLabel = new javax.swing.JLabel();
        empIdTextField = new javax.swing.JTextField();
        empNameTextField = new javax.swing.JTextField();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        deptIdLabel = new javax.swing.JLabel();
        deptIdTextField = new javax.swing.JTextField();
        deptNameTextField = new javax.swing.JTextField();
        deptIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        misctypeIdLabel = new javax.swing.JLabel();
        misctypeIdTextField = new javax.swing.JTextField();
        misctypeNameTextField = new javax.swing.JTextField();
        misctypeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        csTypeLabel = new javax.swing.JLabel();
        csTypeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        csIdLabel = new javax.swing.JLabel();
        csIdTextField = new javax.swing.JTextField();
        csNameTextField = new javax.swing.JTextField();
        csIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        addrInformationPanel = new javax.swing.JPanel();
        cityIdLabel = new javax.swing.JLabel();
        address1Label = new javax.swing.JLabel();
        address1TextField1 = new javax.swing.JTextField();
        stateIdLabel = new javax.swing.JLabel();
        address2Label = new javax.swing.JLabel();
        address2TextField = new javax.swing.JTextField();
        countryIdLabel = new javax.swing.JLabel();
        address3Label = new javax.swing.JLabel();
        address3TextField = new javax.swing.JTextField();
        zoneIdLabel = new javax.swing.JLabel();
        address4Label = new javax.swing.JLabel();
        postalcodeTextField = new javax.swing.JTextField();
        postalcodeLabel = new javax.swing.JLabel();
        address4TextField = new javax.swing.JTextField();
        faxLabel = new javax.swing.JLabel();
        faxTextField = new javax.swing.JTextField();
        phoneLabel = new javax.swing.JLabel();
        phoneTextField = new javax.swing.JTextField();
        cityNameTextField = new javax.swing.JTextField();
        cityIdTextField = new javax.swing.JTextField();
        cityIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stateIdTextField = new javax.swing.JTextField();
        stateNameTextField = new javax.swing.JTextField();
        stateIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        countryIdTextField = new javax.swing.JTextField();
        countryNameTextField = new javax.swing.JTextField();
        countryIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        zoneIdTextField = new javax.swing.JTextField();
        zoneNameTextField = new javax.swing.JTextField();
        zoneIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        addrNameLabel = new javax.swing.JLabel();
        addrNameTextField = new javax.swing.JTextField();
        referencePanel = new javax.swing.JPanel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remark1TextArea = new javax.swing.JTextArea();
        remark1Label = new javax.swing.JLabel();
        remarkScrollPane1 = new javax.swing.JScrollPane();
        remark3TextArea = new javax.swing.JTextArea();
        remarkLabel1 = new javax.swing.JLabel();
        remarkScrollPane2 = new javax.swing.JScrollPane();
        remark2TextArea = new javax.swing.JTextArea();
        remarkLabel2 = new javax.swing.JLabel();
        remarkScrollPane3 = new javax.swing.JScrollPane();
        remark4TextArea = new javax.swing.JTextArea();
        remarkLabel3 = new javax.swing.JLabel();
        logInformationPanel = new javax.swing.JPanel();
        createDateLabel = new javax.swing.JLabel();
        creasteDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        createUserIdLabel = new javax.swing.JLabel();
        createuserIdTextField = new javax.swing.JTextField();
        lastupdateLabel = new javax.swing.JLabel();
        lastupdateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        lastupdateUserIdLabel = new javax.swing.JLabel();
        lastupdateUserIdTextField = new javax.swing.JTextField();
        redKeyLabel = new javax.swing.JLabel();
        redKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();
        menuBar = new javax.swing.JMenuBar();
        functionMenu = new com.solrolin.epbtls.internal.FunctionMenu();
        generalFunctionMenu = new com.solrolin.epbtls.internal.GeneralFunctionMenu();

        // The frame can be closed, iconified, maximized and resized from its title bar. Closing
        // still goes through the listener below.
        setClosable(true);
        // Closing is left to formInternalFrameClosing, so the header module decides whether the
        // frame really closes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setName("JInternalFrame"); // NOI18N
        // Only internalFrameClosing acts. The other six callbacks are empty.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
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

        // The toolbar reads from componentEditable, so its buttons follow the editable state that
        // the header module sets.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // The toolbar and the function menu both follow the document status, so actions enabled
        // for one status are disabled for another.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        scrollPane1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane1.setName("scrollPane"); // NOI18N

        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N
        // With request-focus disabled, a click on the panel does not move the keyboard focus to
        // it.
        basicInformationPanel.setRequestFocusEnabled(false);

        // Font style 1 is bold and 0 is plain. The labels here use bold 12-point SansSerif and the
        // input fields plain 12-point, with labels fixed at 120 by 23 pixels.
        descriptionLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        descriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        descriptionLabel.setText("Description:");
        descriptionLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        descriptionLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        descriptionLabel.setName("descriptionLabel"); // NOI18N
        descriptionLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        descriptionLabel.setRequestFocusEnabled(false);

        descriptionTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        descriptionTextField.setName("descriptionTextField"); // NOI18N

        // READ_WRITE means typing in the field writes description back to the bean, and a
        // different record in the bean refreshes the field. Most record fields below follow the
        // same pattern.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${description}"), descriptionTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        attnToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        attnToLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        attnToLabel.setText("Attn To:");
        attnToLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        attnToLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        attnToLabel.setName("attnToLabel"); // NOI18N
        attnToLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        attnToTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        attnToTextField.setName("attnToTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${attnTo}"), attnToTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dueDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dueDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        dueDateLabel.setText("Due Date:");
        dueDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dueDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dueDateLabel.setName("sortNumLabel"); // NOI18N
        dueDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The due date picker starts out non-editable. Because it is in componentEditable, its
        // later editability is set by the header module's state changes.
        dueDateDatePicker.setEditable(false);
        dueDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        dueDateDatePicker.setName("creasteDateDatePicker"); // NOI18N
        dueDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        // The picker's date property is bound with no converter, so a picked day is written to the
        // record's dueDate as a Date.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dueDate}"), dueDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        empId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        empId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empId2Label.setText("Emp Id2:");
        empId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        empId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        empId2Label.setName("nameLabel"); // NOI18N
        empId2Label.setPreferredSize(new java.awt.Dimension(120, 23));
        empId2Label.setRequestFocusEnabled(false);

        empId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empId2TextField.setName("nameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId2}"), empId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empName2TextField.setEditable(false);
        empName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empName2TextField.setName("nameTextField"); // NOI18N

        // The name field is bound to the id text field, not to the entity, so the name is looked
        // up again on every edit of the id, within the home org.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, empId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The name comes from EpEmp for the typed empId. The filter below adds orgId equal to the
        // home org, so the same id in another org is not used.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs(){
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{MISCN.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        // The icon is loaded from the resources folder of this package on the class path. Every
        // LOV button on the form uses this same image.
        empId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/miscn/ui/resources/zoom.png"))); // NOI18N
        // A pick from the "EMP" list writes only the id, at position 1, into empId2TextField. The
        // field's bindings then update empId2 on the record and refresh the name.
        empId2LovButton.setSpecifiedLovId("EMP");
        empId2LovButton.setTextFieldForValueAtPosition1(empId2TextField);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        statusFlgLabel.setText("Status Flg:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("sortNumLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The doc id field is non-editable and is not in componentEditable, so it stays read-only
        // in every state and shows only what the docId binding puts there.
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // rollStateMachine reads this field's text, so the date lock depends on this binding
        // having already put the record's docId into the field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField"); // NOI18N

        // The status is bound read-only and shown through the STATUS_FLG constant of SOMAS, so
        // this field never writes back to the record.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("SOMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        // The user id field is read-only and outside componentEditable. Its value changes only
        // with the record, for example to the home user set on new documents.
        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField"); // NOI18N

        // The user name is looked up from the displayed user id by a converter built by
        // PostQueryFactory. This class adds no org filter to it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Emp Id:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("vslIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empIdTextField.setName("vslIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The record's empId follows this field in both directions. setupTriggers attaches its
        // listener to the binding that findBinding returns for this field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField"); // NOI18N

        // The employee name follows the typed id through EpEmp within the home org, the same way
        // as for the second employee field above.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs(){
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{MISCN.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/miscn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        // A pick from the "EMP" list writes the id into empIdTextField. The record's empId and the
        // name lookup then update from that field.
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel"); // NOI18N
        deptIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptIdTextField.setName("deptIdTextField"); // NOI18N

        // bringUpEmpInformation writes into this field, so a department copied from an employee
        // reaches the record through this binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptNameTextField.setName("deptNameTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The department name is looked up from the text of deptIdTextField in EpDept, limited to
        // the home org.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            @Override
                public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{MISCN.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/miscn/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        misctypeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        misctypeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        misctypeIdLabel.setText("Misctype Id:");
        misctypeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        misctypeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        misctypeIdLabel.setName("vslIdLabel"); // NOI18N
        misctypeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        misctypeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        misctypeIdTextField.setName("vslIdTextField"); // NOI18N
        misctypeIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${misctypeId}"), misctypeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        misctypeNameTextField.setEditable(false);
        misctypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        misctypeNameTextField.setName("misctypeNameTextField"); // NOI18N

        // The misctype name comes from a converter built by PostQueryFactory over the typed
        // misctype id.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, misctypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), misctypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Misctype_Name));
        bindingGroup.addBinding(binding);

        misctypeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/miscn/ui/resources/zoom.png"))); // NOI18N
        misctypeIdLovButton.setSpecifiedLovId("MISCTYPE");
        misctypeIdLovButton.setTextFieldForValueAtPosition1(misctypeIdTextField);

        csTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        csTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        csTypeLabel.setText("Cs Type:");
        csTypeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        csTypeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        csTypeLabel.setName("taxIdLabel"); // NOI18N
        csTypeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        csTypeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The combo box is configured with column CS_TYPE of table MISCMAS. postInit later gives
        // it the home charset.
        csTypeComboBox.setSpecifiedColName("CS_TYPE");
        csTypeComboBox.setSpecifiedTableName("MISCMAS");

        // The combo box is bound to csType, so loading a record changes the selection and fires
        // the item listener set up in setupTriggers.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${csType}"), csTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        csIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        csIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        csIdLabel.setText("Cs Id:");
        csIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        csIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        csIdLabel.setName("vslIdLabel"); // NOI18N
        csIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        csIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        csIdTextField.setName("deptIdTextField"); // NOI18N

        // csId follows this field in both directions. The cs type trigger clears it on a real
        // change of type, and its list check follows the selected type.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${csId}"), csIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        csNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        csNameTextField.setName("deptNameTextField"); // NOI18N
        csNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Unlike the other name fields, csNameTextField is editable, is in componentEditable and
        // is bound to the record's csName rather than to an id field. It is the only binding on
        // this field, so it is the one the cs type trigger unbinds and gives a new converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${csName}"), csNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        csIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/miscn/ui/resources/zoom.png"))); // NOI18N
        csIdLovButton.setTextFieldForValueAtPosition1(csIdTextField);
        // A pick from this LOV fills both the id and the name field.
        csIdLovButton.setTextFieldForValueAtPosition4(csNameTextField);

        // The LOV id follows the selected cs type, so the id lookup switches between lists along
        // with the type.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, csTypeComboBox, org.jdesktop.beansbinding.ELProperty.create("${selectedItem}"), csIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedLovId"));
        bindingGroup.addBinding(binding);

        // Labels are 120 pixels wide, id fields 80, name fields stretch, and each LOV button is 23
        // wide with a 2-pixel gap before it. The left half holds doc id, description, attn to,
        // misctype and the cs fields. The right half holds the employee, department, user, status,
        // doc date and second employee fields.
        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(attnToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(descriptionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(attnToTextField)
                            .addComponent(descriptionTextField)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(misctypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(misctypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(misctypeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(csTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(csIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(csIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(csNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(csTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE)))))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(misctypeIdLovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(csIdLovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(empId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(empName2TextField)
                        .addGap(2, 2, 2)
                        .addComponent(empId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(deptNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(userNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 92, Short.MAX_VALUE))
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(empNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 92, Short.MAX_VALUE)))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(dueDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dueDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // There are seven rows of 23 pixels with 2-pixel gaps, so 7 × 23 + 6 × 2 = 173 pixels
        // inside the border. The rows pair doc id with doc date, misctype with status, user with
        // description, employee with cs type, cs id with second employee, and department with attn
        // to; due date sits alone in the last row.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(misctypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(misctypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(misctypeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(misctypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(csTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(csTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(csIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(csNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(csIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(csIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(attnToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(attnToTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(dueDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dueDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // The address panel holds the address lines, phone and address name on the left, and city,
        // state, country, zone, postal code and fax on the right.
        addrInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        addrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

        cityIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cityIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cityIdLabel.setText("City Id:");
        cityIdLabel.setName("shipNameLabel"); // NOI18N

        address1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        address1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address1Label.setText("Address1:");
        address1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address1Label.setName("shipAddress1Label"); // NOI18N
        address1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        address1TextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        address1TextField1.setName("shipAddress1TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address1}"), address1TextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stateIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stateIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stateIdLabel.setText("State Id:");
        stateIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stateIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stateIdLabel.setName("shipAddress2Label"); // NOI18N
        stateIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        address2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        address2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address2Label.setText("Address2:");
        address2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address2Label.setName("shipAddress3Label"); // NOI18N
        address2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        address2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        address2TextField.setName("shipAddress3TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address2}"), address2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        countryIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        countryIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        countryIdLabel.setText("Country Id:");
        countryIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        countryIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        countryIdLabel.setName("shipAddress4Label"); // NOI18N
        countryIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        address3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        address3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address3Label.setText("Address3:");
        address3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address3Label.setName("shipCityIdLabel"); // NOI18N
        address3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        address3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        address3TextField.setName("shipCityIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address3}"), address3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        zoneIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        zoneIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        zoneIdLabel.setText("Zone Id:");
        zoneIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        zoneIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        zoneIdLabel.setName("shipStateIdLabel"); // NOI18N
        zoneIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        address4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        address4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address4Label.setText("Address4:");
        address4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address4Label.setName("shipCountryIdLabel"); // NOI18N
        address4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        postalcodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        postalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
        postalcodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${postalcode}"), postalcodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        postalcodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        postalcodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        postalcodeLabel.setText("Postal code:");
        postalcodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        postalcodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        postalcodeLabel.setName("shipPostalCodeLabel"); // NOI18N
        postalcodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        address4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        address4TextField.setName("shipPostalCodeTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address4}"), address4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        faxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        faxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        faxLabel.setText("Fax:");
        faxLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        faxLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        faxLabel.setName("shipPhoneLabel"); // NOI18N
        faxLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        faxTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        faxTextField.setName("shipPhoneTextField"); // NOI18N
        faxTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${fax}"), faxTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        phoneLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        phoneLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        phoneLabel.setText("Phone:");
        phoneLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        phoneLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        phoneLabel.setName("shipFaxLabel"); // NOI18N
        phoneLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        phoneTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        phoneTextField.setName("shipFaxTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${phone}"), phoneTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityNameTextField.setEditable(false);
        cityNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cityNameTextField.setName("deptNameTextField"); // NOI18N
        cityNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The city name follows the typed city id through a converter built by PostQueryFactory.
        // This binding is added before the city id binding, which does not matter, because no
        // binding is active until the group is bound at the end.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cityIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cityNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        cityIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cityIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${cityId}"), cityIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/miscn/ui/resources/zoom.png"))); // NOI18N
        cityIdLovButton.setSpecifiedLovId("CITY");
        cityIdLovButton.setTextFieldForValueAtPosition1(cityIdTextField);
        // A city pick also fills state and country from the same LOV row.
        cityIdLovButton.setTextFieldForValueAtPosition2(stateIdTextField);
        cityIdLovButton.setTextFieldForValueAtPosition3(countryIdTextField);

        stateIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stateIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stateId}"), stateIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stateNameTextField.setEditable(false);
        stateNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stateNameTextField.setName("deptNameTextField"); // NOI18N
        stateNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stateNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        stateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/miscn/ui/resources/zoom.png"))); // NOI18N
        stateIdLovButton.setSpecifiedLovId("STATE");
        stateIdLovButton.setTextFieldForValueAtPosition1(stateIdTextField);
        // A state pick also fills country.
        stateIdLovButton.setTextFieldForValueAtPosition2(countryIdTextField);

        countryIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        countryIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${countryId}"), countryIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        countryNameTextField.setEditable(false);
        countryNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        countryNameTextField.setName("deptNameTextField"); // NOI18N
        countryNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, countryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), countryNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        countryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/miscn/ui/resources/zoom.png"))); // NOI18N
        countryIdLovButton.setSpecifiedLovId("COUNTRY");
        countryIdLovButton.setTextFieldForValueAtPosition1(countryIdTextField);

        zoneIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        zoneIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${zoneId}"), zoneIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        zoneNameTextField.setEditable(false);
        zoneNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        zoneNameTextField.setName("deptNameTextField"); // NOI18N
        zoneNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, zoneIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), zoneNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        zoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/miscn/ui/resources/zoom.png"))); // NOI18N
        zoneIdLovButton.setSpecifiedLovId("ZONE");
        zoneIdLovButton.setTextFieldForValueAtPosition1(zoneIdTextField);

        addrNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        addrNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        addrNameLabel.setText("Addr Name:");
        addrNameLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        addrNameLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        addrNameLabel.setName("sortNumLabel"); // NOI18N
        addrNameLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        addrNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        addrNameTextField.setName("sortNumTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${addrName}"), addrNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout addrInformationPanelLayout = new javax.swing.GroupLayout(addrInformationPanel);
        addrInformationPanel.setLayout(addrInformationPanelLayout);
        // Left labels are 120 pixels wide and right labels 145. Id fields are a fixed 80 pixels,
        // and the name fields have a preferred width of 91 and stretch. The four LOV buttons, each
        // 23 pixels wide, form the last column.
        addrInformationPanelLayout.setHorizontalGroup(
            addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(addrInformationPanelLayout.createSequentialGroup()
                .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(addrInformationPanelLayout.createSequentialGroup()
                        .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(address1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(address2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(address3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(address4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(phoneLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(phoneTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 172, Short.MAX_VALUE)
                            .addComponent(address4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 172, Short.MAX_VALUE)
                            .addComponent(address3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 172, Short.MAX_VALUE)
                            .addComponent(address2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 172, Short.MAX_VALUE)
                            .addComponent(address1TextField1, javax.swing.GroupLayout.DEFAULT_SIZE, 172, Short.MAX_VALUE)))
                    .addGroup(addrInformationPanelLayout.createSequentialGroup()
                        .addComponent(addrNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(addrNameTextField)))
                .addGap(18, 18, 18)
                .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(faxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(faxTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 173, Short.MAX_VALUE)
                    .addGroup(addrInformationPanelLayout.createSequentialGroup()
                        .addComponent(zoneIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(zoneNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE))
                    .addGroup(addrInformationPanelLayout.createSequentialGroup()
                        .addComponent(countryIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(countryNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE))
                    .addComponent(postalcodeTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 173, Short.MAX_VALUE)
                    .addGroup(addrInformationPanelLayout.createSequentialGroup()
                        .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(stateIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cityIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(cityNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE)
                            .addComponent(stateNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE))))
                .addGap(2, 2, 2)
                .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(cityIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );
        // There are six rows of 23 pixels with 2-pixel gaps and no outer gaps, so 6 × 23 + 5 × 2 =
        // 148 pixels inside the border. Top to bottom, the rows pair city with address name, state
        // with address1, country with address2, zone with address3, postal code with address4, and
        // fax with phone.
        addrInformationPanelLayout.setVerticalGroup(
            addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(addrInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cityNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(addrNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(addrNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(stateIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address1TextField1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(countryIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(zoneIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(postalcodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(faxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(phoneLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(phoneTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        referencePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        referencePanel.setName("referencePanel"); // NOI18N

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        // Each remark area shows 3 rows of 20 columns inside its own scroll pane, so longer text
        // scrolls instead of making the panel taller.
        remark1TextArea.setColumns(20);
        remark1TextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remark1TextArea.setRows(3);
        remark1TextArea.setName("remark1TextArea"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark1}"), remark1TextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remark1TextArea);

        remark1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        remark1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remark1Label.setText("Remark1:");
        remark1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        remark1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        remark1Label.setName("remark1Label"); // NOI18N
        remark1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane1.setName("remarkScrollPane"); // NOI18N

        remark3TextArea.setColumns(20);
        remark3TextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remark3TextArea.setRows(3);
        remark3TextArea.setName("remarkTextArea"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark3}"), remark3TextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remarkScrollPane1.setViewportView(remark3TextArea);

        // remarkLabel1 carries the text "Remark3:", and the layout places it beside
        // remarkScrollPane1, which holds remark3TextArea.
        remarkLabel1.setFont(new java.awt.Font("SansSerif", 1, 12));
        remarkLabel1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel1.setText("Remark3:");
        remarkLabel1.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel1.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel1.setName("remarkLabel"); // NOI18N
        remarkLabel1.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane2.setName("remarkScrollPane"); // NOI18N

        remark2TextArea.setColumns(20);
        remark2TextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remark2TextArea.setRows(3);
        remark2TextArea.setName("remarkTextArea"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark2}"), remark2TextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remarkScrollPane2.setViewportView(remark2TextArea);

        remarkLabel2.setFont(new java.awt.Font("SansSerif", 1, 12));
        remarkLabel2.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel2.setText("Remark2:");
        remarkLabel2.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel2.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel2.setName("remarkLabel"); // NOI18N
        remarkLabel2.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane3.setName("remarkScrollPane"); // NOI18N

        remark4TextArea.setColumns(20);
        remark4TextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remark4TextArea.setRows(3);
        remark4TextArea.setName("remarkTextArea"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark4}"), remark4TextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remarkScrollPane3.setViewportView(remark4TextArea);

        remarkLabel3.setFont(new java.awt.Font("SansSerif", 1, 12));
        remarkLabel3.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel3.setText("Remark4:");
        remarkLabel3.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel3.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel3.setName("remarkLabel"); // NOI18N
        remarkLabel3.setPreferredSize(new java.awt.Dimension(120, 23));

        javax.swing.GroupLayout referencePanelLayout = new javax.swing.GroupLayout(referencePanel);
        referencePanel.setLayout(referencePanelLayout);
        // All four remark rows share one column layout: a 120-pixel label, then a scroll pane with
        // a preferred width of 512 that stretches, then a 25-pixel gap on the right.
        referencePanelLayout.setHorizontalGroup(
            referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referencePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(referencePanelLayout.createSequentialGroup()
                        .addComponent(remarkLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(remarkScrollPane3, javax.swing.GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE))
                    .addGroup(referencePanelLayout.createSequentialGroup()
                        .addComponent(remarkLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(remarkScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE))
                    .addGroup(referencePanelLayout.createSequentialGroup()
                        .addComponent(remarkLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(remarkScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, referencePanelLayout.createSequentialGroup()
                        .addComponent(remark1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        // Top to bottom, the rows are Remark1, Remark2, Remark3 and Remark4. Each is 69 pixels
        // high, the height of three 23-pixel rows, so 2 + 4 × 69 + 3 × 2 = 284 pixels.
        referencePanelLayout.setVerticalGroup(
            referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referencePanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remark1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane3, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // Every field in the log panel is non-editable and none is in componentEditable. The
        // creation, update, key and time stamp values therefore stay read-only in every state.
        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        createDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createDateLabel.setText("Create date:");
        createDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creasteDateDatePicker.setEditable(false);
        creasteDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        creasteDateDatePicker.setName("creasteDateDatePicker"); // NOI18N
        creasteDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creasteDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        createUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        createUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setToolTipText("Create User Id");
        createUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setName("createUserIdLabel"); // NOI18N
        createUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        createuserIdTextField.setEditable(false);
        createuserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        createuserIdTextField.setName("createuserIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), createuserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setToolTipText("Lastupdate User Id");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        redKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        redKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        redKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        redKeyLabel.setName("redKeyLabe"); // NOI18N
        redKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        redKeyTextField.setName("redKeyTextField"); // NOI18N
        redKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The record key is shown here as text. The field is not in componentEditable, so the key
        // cannot be typed over in any state.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), redKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        // Each row has two label-and-field pairs. The labels are 120 pixels wide on the left and
        // 145 on the right, the same widths as the address panel's labels.
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(redKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(redKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                    .addComponent(creasteDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
                    .addComponent(createuserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // There are three rows: key with time stamp, create date with creator, and last update
        // date with last update by. That gives 2 + 3 × 23 + 2 × 2 = 75 pixels.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(redKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(redKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creasteDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createuserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // The four panels are stacked at full width with no side gaps. The panel's preferred size
        // is 665 by 786 pixels.
        javax.swing.GroupLayout masPanelLayout = new javax.swing.GroupLayout(masPanel);
        masPanel.setLayout(masPanelLayout);
        masPanelLayout.setHorizontalGroup(
            masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 665, Short.MAX_VALUE)
            .addGroup(masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(masPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(referencePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(addrInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(basicInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        // Top to bottom, the panels are basic, address, remarks and log, each at its preferred
        // height with 2-pixel gaps between them.
        masPanelLayout.setVerticalGroup(
            masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 786, Short.MAX_VALUE)
            .addGroup(masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(masPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(addrInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referencePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        // The stacked panels sit inside the scroll pane, so a frame smaller than the form scrolls
        // instead of squeezing the panels.
        scrollPane1.setViewportView(masPanel);

        menuBar.setName("menuBar"); // NOI18N

        // The function menu takes the record's statusFlg as its source here, just as the toolbar
        // does in the binding near the top of this method.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        // The function menu is added first and the general function menu second, which is also
        // their left-to-right order on the bar.
        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        setJMenuBar(menuBar);

        // The toolbar takes its preferred height at the top, and the scroll pane fills the rest.
        // Both stretch to the frame's width.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(scrollPane1))
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(scrollPane1)
                .addGap(0, 0, 0))
        );

        // All bindings are bound together here, after every binding has been added to the group.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Called from the internalFrameClosing callback for each close request. If the module's doExit
     * does not reach exitUI, the frame stays open, because the default close operation does
     * nothing.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        // The header module handles exit. Its exitUI override is what disposes this frame.
        this.onlineDocumentHeaderModule.doExit();
    }//GEN-LAST:event_formInternalFrameClosing

    @Override
    public Map<String, Object> getOutputs() {
        // This screen returns no outputs, and any caller asking for them gets an exception.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JPanel addrInformationPanel;
    public javax.swing.JLabel addrNameLabel;
    public javax.swing.JTextField addrNameTextField;
    public javax.swing.JLabel address1Label;
    public javax.swing.JTextField address1TextField1;
    public javax.swing.JLabel address2Label;
    public javax.swing.JTextField address2TextField;
    public javax.swing.JLabel address3Label;
    public javax.swing.JTextField address3TextField;
    public javax.swing.JLabel address4Label;
    public javax.swing.JTextField address4TextField;
    public javax.swing.JLabel attnToLabel;
    public javax.swing.JTextField attnToTextField;
    public javax.swing.JPanel basicInformationPanel;
    public javax.swing.JLabel cityIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cityIdLovButton;
    public javax.swing.JTextField cityIdTextField;
    public javax.swing.JTextField cityNameTextField;
    /**
     * This bean is the binding source for all record fields. The header module puts the current
     * record's data into it.
     */
    private com.bririren.pst.entity.Miscmas componentBindingSource;
    /**
     * Its editable flag is driven by the header module and read by the toolbar and the listed
     * components.
     */
    private com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public javax.swing.JLabel countryIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton countryIdLovButton;
    public javax.swing.JTextField countryIdTextField;
    public javax.swing.JTextField countryNameTextField;
    public org.jdesktop.swingx.JXDatePicker creasteDateDatePicker;
    public javax.swing.JLabel createDateLabel;
    public javax.swing.JLabel createUserIdLabel;
    public javax.swing.JTextField createuserIdTextField;
    public javax.swing.JLabel csIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton csIdLovButton;
    public javax.swing.JTextField csIdTextField;
    /**
     * Its single binding is the one the cs type trigger rebinds with a Supplier or Customer
     * converter.
     */
    public javax.swing.JTextField csNameTextField;
    /**
     * Its selected item drives three things: the cs type trigger, the LOV id of csIdLovButton and
     * the record's csType.
     */
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox csTypeComboBox;
    public javax.swing.JLabel csTypeLabel;
    public javax.swing.JLabel deptIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    /**
     * Written by bringUpEmpInformation as well as by the user and by picks from the DEPT list.
     */
    public javax.swing.JTextField deptIdTextField;
    public javax.swing.JTextField deptNameTextField;
    public javax.swing.JLabel descriptionLabel;
    public javax.swing.JTextField descriptionTextField;
    /**
     * Its editability is set by the header module, and rollStateMachine may turn it off again when
     * DOCDATE is "Y".
     */
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    /**
     * Read by rollStateMachine to decide whether the document already has an id.
     */
    public javax.swing.JTextField docIdTextField;
    public org.jdesktop.swingx.JXDatePicker dueDateDatePicker;
    public javax.swing.JLabel dueDateLabel;
    public javax.swing.JLabel empId2Label;
    public com.solrolin.epblovext.ui.GeneralLovButton empId2LovButton;
    public javax.swing.JTextField empId2TextField;
    public javax.swing.JLabel empIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    /**
     * Carries the emp id trigger. Its text is the key for both the employee name lookup and
     * bringUpEmpInformation.
     */
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField empName2TextField;
    public javax.swing.JTextField empNameTextField;
    public javax.swing.JLabel faxLabel;
    public javax.swing.JTextField faxTextField;
    /**
     * Its items are made visible one by one in customizeUI, and FunctionModule drives it against
     * the header module.
     */
    public com.solrolin.epbtls.internal.FunctionMenu functionMenu;
    public com.solrolin.epbtls.internal.GeneralFunctionMenu generalFunctionMenu;
    /**
     * Shared with the header module. Bindings make its component availability follow
     * componentEditable and its document status follow the record's statusFlg.
     */
    public com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JPanel masPanel;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JLabel misctypeIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton misctypeIdLovButton;
    public javax.swing.JTextField misctypeIdTextField;
    public javax.swing.JTextField misctypeNameTextField;
    public javax.swing.JLabel phoneLabel;
    public javax.swing.JTextField phoneTextField;
    public javax.swing.JLabel postalcodeLabel;
    public javax.swing.JTextField postalcodeTextField;
    public javax.swing.JLabel redKeyLabel;
    public javax.swing.JTextField redKeyTextField;
    public javax.swing.JPanel referencePanel;
    public javax.swing.JLabel remark1Label;
    public javax.swing.JTextArea remark1TextArea;
    public javax.swing.JTextArea remark2TextArea;
    public javax.swing.JTextArea remark3TextArea;
    public javax.swing.JTextArea remark4TextArea;
    public javax.swing.JLabel remarkLabel1;
    public javax.swing.JLabel remarkLabel2;
    public javax.swing.JLabel remarkLabel3;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JScrollPane remarkScrollPane1;
    public javax.swing.JScrollPane remarkScrollPane2;
    public javax.swing.JScrollPane remarkScrollPane3;
    public javax.swing.JScrollPane scrollPane1;
    public javax.swing.JLabel stateIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton stateIdLovButton;
    public javax.swing.JTextField stateIdTextField;
    public javax.swing.JTextField stateNameTextField;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    public javax.swing.JLabel zoneIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton zoneIdLovButton;
    public javax.swing.JTextField zoneIdTextField;
    public javax.swing.JTextField zoneNameTextField;
    /**
     * Holds every binding made in initComponents. findBinding, the trigger switches in
     * bringUpEmpInformation and the header module all work from this group.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
