/*
 * Runs an internal desktop frame that edits one header record and its lines: header fields are
 * bound through Beans Binding to one Mulorgbh instance, and lines sit in an EpbTableModel queried
 * by the header's REC_KEY. The constructor calls preInit, initComponents and postInit in that
 * order, and postInit wires the table, modules, triggers, editors and verifiers. The header and
 * cascading modules drive new, edit, view and line upkeep, calling back into the do* methods for
 * defaults, the line query, editable columns and cell edits. Currency, rate and amount edits
 * recompute home DR or CR, then the four totals.
 */
package com.solrolin.app.mulorgn.ui;

import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Mulorgbh;
import com.bririren.pst.entity.Mulorgline;
import com.solrolin.app.mulorgn.internal.MulorglineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbcvt.YesNoAndBoolean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.Container;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;

/**
 * Implements the EpbApplication contract on top of a JInternalFrame: the frame itself is the view
 * handed to the host, its code is the fixed string from getAppCode, and its inputs arrive through
 * setParameters. All working state is held in the instance fields declared after the methods, so
 * two open frames keep separate home variables, parameters, modules and line tables, even though
 * both read EpbSharedObjects when no home variable is supplied.
 */
public class MULORGN extends javax.swing.JInternalFrame implements EpbApplication {
    
    /*
     * Some public constants: Parameter keys, API specific message
     */
    public final static String PARAMETER_REC_KEY = "REC_KEY";
    /**
     * Key for a List of BigDecimal record keys; postSetParameters casts the value to that type and
     * passes the list to the header module, adding REC_KEY to it when the list is absent or empty.
     */
    public final static String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    /**
     * Key for a Boolean that chooses edit mode when true and view mode when false or absent,
     * applied only after the record named by REC_KEY has been synched.
     */
    public final static String PARAMETER_EDITABLE = "EDITABLE";
    public final static String MSG_ID_1 = "No data found";
    public final static String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public final static String MSG_ID_3 = "Error talking to web service";
    public final static String MSG_ID_4 = "Error talking to web service in channel-2";
    /**
     * Fallback text used when the message with id MSG_ID_6 is fetched after checkAndSynch reports
     * failure; the fetched message decides the text and title that are actually shown.
     */
    public final static String MSG_ID_6 = "Synch failed";
    
    /*
     * A required implementation of EpbApplication. This method returns the application code of this application.
     */
    @Override
    public String getAppCode() {
        // The same code becomes the home app code in preInit, and through getHomeAppCode it is
        // registered as the APP_CODE parameter of the line table model and used as the app code
        // when a message is looked up.
        return "MULORGN";
    }
    
    /*
     * A required implementation of EpbApplication. This method copies applicationHomeVariable argument to be
     * applicationHomeVariable of this instance.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // The applicationHomeVariable field is final and is already referenced by converters, LOV
        // buttons and modules built during construction, so the incoming values are written into
        // that existing object rather than swapping in a new one.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    
    /*
     * A required implementation of EpbApplication. This method copies the supported key/value pairs of
     * parameterMap argument into parameterMap of this instance, then calls postSetParameters().
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setParameters(Map<String, Object> parameterMap) {
        //Copy only those supported parameters
        for (final String key : parameterMap.keySet()) {
            // Only keys already present in this.parameterMap are taken; preInit seeds exactly
            // REC_KEY, REC_KEY_LIST and EDITABLE, so any other key in the argument is ignored
            // without notice.
            if (this.parameterMap.containsKey(key)) {
                // A key present with a null value still overwrites, and postSetParameters then
                // reads it as absent: no record, view mode, or an empty key list.
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        
        //Call post-setParameter logic
        postSetParameters();
    }
    
    /*
     * A required implementation of EpbApplication. This method returns the frame of this instance.
     */
    @Override
    public Container getApplicationView() {
        // The host embeds this frame directly; there is no separate view object.
        return this;
    }
    
    /*
     * A required implementation of EpbApplication.
     * This application has no outputs, so this method is not supported.
     */
    @Override
    public Map<String, Object> getOutputs() {
        // Any host that asks for outputs gets an UnsupportedOperationException, so callers must
        // not depend on this method for this application.
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    /*
     * Creates the application with home variables taken from EpbSharedObjects.
     */
    public MULORGN() {
        // Passing null makes preInit take org, location, charset and user from EpbSharedObjects.
        this(null);
    }
    
    /*
     * Main constructor of the application.
     * @param applicationHomeVariable a Home Variable for this application instance; when null, the home
     * variables are taken from EpbSharedObjects
     */
    public MULORGN(ApplicationHomeVariable applicationHomeVariable) {
        // preInit must come first because initComponents builds converters and components that
        // read applicationHomeVariable, and postInit must come last because it configures the
        // components and the table model that initComponents creates; reordering would leave
        // fields null or home values unset when they are first read.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
    
    /*
     * A required implementation of EpbApplication. This method returns the applicationHomeVariable of this instance
     */
    @Override
    public ApplicationHomeVariable getApplicationHomeVariable() {
        // Returns the field itself, so changes made later, such as the location switch in
        // rollStateMachine, are seen by whoever holds the returned object.
        return applicationHomeVariable;
    }
    
    /*
     * This method is called before initComponents but right after variable declaration
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            //Initialize applicationHomeVariable
            if (applicationHomeVariable == null) {
                // With no home variable supplied, org, location, charset and user come from
                // EpbSharedObjects and are paired with this application's code.
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                // A supplied home variable has its content copied into the field, and the app code
                // is then forced to this application's code, whatever the caller's object carried.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            
            //Initialize parameterMap
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
            
        } catch (final Throwable t) {
            // Errors are logged and shown but not rethrown, so the constructor carries on into
            // initComponents and postInit even when the home variable was only partly filled.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /*
     * This method is called after initComponents and right before returning the ctor
     */
    private void postInit() {
        try {
            //Set-up charset, orgId and locId for relevant fields
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            vouTypeLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vouTypeLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vouTypeLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            subOrgIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            subOrgIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            subOrgIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            //Register the header components whose editability follows componentEditable
            componentEditable.addComponent(deptIdLovButton);
            // Components registered with componentEditable have their editability switched
            // together when the header module changes state; the document id, status, user, name
            // and log fields are not registered and keep the non-editable setting made in
            // initComponents.
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(descriptionTextArea);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(vouTypeLovButton);
            componentEditable.addComponent(vouTypeTextField);
            componentEditable.addComponent(subOrgIdLovButton);
            componentEditable.addComponent(subOrgIdTextField);
            componentEditable.addComponent(typeComboBox);
            componentEditable.addComponent(omitDeptIdCheckBox);
            componentEditable.addComponent(omitProjIdCheckBox);
            
            //Fix table model
            EpbTableModel.intrudeTableWithOfflineDataModel(mulorglineTable);
            //Set up rendering convertors for relevant fields
            final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            final FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            final FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            final FormattingRenderingConvertor datetimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            final FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            final FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            //-- mulorgline
            final EpbTableModel epbTableModel = (EpbTableModel) mulorglineTable.getModel();
            // Home values are registered as parameters with the values they have at this moment; a
            // later change to applicationHomeVariable, such as the location switch in
            // rollStateMachine, does not alter what is registered here.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            // The name columns hold a raw id, because the line query selects ACC_ID AS ACC_NAME
            // and similar aliases and doColumnUpdatedForMulorgline copies a newly entered id into
            // its name column; the shared mulorglineRenderingConvertor decides how those ids are
            // displayed.
            epbTableModel.registerRenderingConvertor("ACC_NAME",mulorglineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_ACC_NAME",mulorglineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DEPT_NAME",mulorglineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PROJ_NAME",mulorglineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_PROJ_NAME",mulorglineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_DEPT_NAME",mulorglineRenderingConvertor);
            // Key columns, including REC_KEY, MAS_REC_KEY and MAIN_REC_KEY, are formatted with the
            // line number formatter rather than as amounts.
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            // Current and original debit and credit columns, both in line currency and as home
            // amounts, share the amount formatter; CURR_RATE and ORI_CURR_RATE use the currency
            // rate formatter instead.
            epbTableModel.registerRenderingConvertor("CURR_DR", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CURR_CR", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DR", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CR", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_CURR_DR", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_CURR_CR", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_DR", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_CR", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_CURR_RATE",currencyRateFormattingRenderingConvertor);
            //Set application's title
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            
            //Provide the script generation function
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            
            //Call customizeUI()
            customizeUI();
            
            //setupModules() and set up necessary Binding Property(ies)
            setupModules();
            
            //Call setupTriggers()
            setupTriggers();
            
            //Call setupEditors() which provides cell editors for mulorgline table
            setupEditors();
            
            //Call EpbApplicationUtility.applyUiProperties
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            
            //Call setupInputVerifiers() which provides various input verifiers
            setupInputVerifiers();
            
            //Call EpbApplicationUtility.customizeSplitPane
            EpbApplicationUtility.customizeSplitPane(mulorgbhSplitPane);
        } catch (final Throwable t) {
            // Only statements made directly in postInit end up here; customizeUI, setupModules,
            // setupTriggers, setupEditors and setupInputVerifiers catch their own errors, so a
            // failure inside one of them does not stop later steps, while a failure in the LOV
            // set-up or column registration skips everything after it.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /*
     * This method is called outside ctor body. This method is intended to be called by framework components
     * when parameters are supplied by API from host application. This method MAY NOT be called.
     */
    private void postSetParameters() {
        try {
            // A REC_KEY that is not a BigDecimal raises a ClassCastException, which the catch
            // below logs and shows, leaving the frame in whatever mode it was already in.
            final BigDecimal recKey = parameterMap.get(PARAMETER_REC_KEY) == null ? null : (BigDecimal) parameterMap.get(PARAMETER_REC_KEY);
            // An absent EDITABLE means view mode once the record is synched.
            final boolean editable = parameterMap.get(PARAMETER_EDITABLE) == null ? false : (Boolean) parameterMap.get(PARAMETER_EDITABLE);
            // A missing list becomes a new empty ArrayList, which the next step fills with
            // REC_KEY.
            final List<BigDecimal> recKeyList = parameterMap.get(PARAMETER_REC_KEY_LIST) == null ? new ArrayList<>() : (List<BigDecimal>) parameterMap.get(PARAMETER_REC_KEY_LIST);
            
            // With no list, the single REC_KEY becomes the list: REC_KEY 5 and no list gives [5];
            // with REC_KEY also absent the list is [null]. A non-empty list from the host is used
            // as it is.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            // The key list is handed over before any mode change, so it is in place whether the
            // code below goes to new, edit or view.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            // A missing REC_KEY opens a new document even when a non-empty key list was supplied.
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
                return;
            }
            
            // checkAndSynch receives the key as a string; when it returns false the record is not
            // opened, and the frame falls back to a new document after showing the synch failure
            // message.
            final boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (!synched) {
                
                // The message is looked up by charset, app code, this class's simple name and the
                // id MSG_ID_6, with the MSG_ID_6 constant passed as default text.
                final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MULORGN.class.getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            
            // Only a synched record reaches this point, and EDITABLE alone decides between edit
            // and view.
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            } else {
                onlineDocumentHeaderModule.doView();
            }
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /*
     * This method is called within postInit. This method is intended to customize general user interface, such as
     * field's visibility and some others which cannot be set up by VE
     */
    private void customizeUI() {
        try {
            // These menu items and navigation buttons are switched on explicitly and
            // viewStockVoucherMenuItem is hidden; every other item keeps the visibility set by its
            // menu class.
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            generalFunctionMenu.previewVouMenuItem.setVisible(true);
            
            // A missing DOCDATE setting counts as N, and if the lookup throws, the field keeps its
            // initial N. rollStateMachine reads this value, and only Y restricts the document
            // date.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = docdateSysSetting == null?"N":docdateSysSetting;
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /*
     * This method is called within postInit. This method is intended to setup required modules
     * of the parent form, such as FunctionModule, GeneralFunctionModule, OnlineDocumentHeaderModule and
     * the cascading module of the line table
     */
    private void setupModules() {
        try {
            // The cascading module is built first because the header module below takes it as an
            // argument; its four overrides forward to the do*ForMulorgline methods, which is how
            // line queries, new-line defaults, editable columns and column edits are supplied for
            // the MULORGLINE table.
            mulorglineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) mulorglineTable.getModel(), mulorglineEpbTableToolBar, applicationHomeVariable, "MULORGLINE") {
                
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    // Called with the header's column values; the REC_KEY entry selects which
                    // lines are loaded.
                    MULORGN.this.doFactualQueryForMulorgline(referenceColumnToValueMapping);
                }
                
                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return MULORGN.this.doGetFactualNewColumnToValueMappingForMulorgline(referenceColumnToValueMapping);
                }
                
                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return MULORGN.this.doGetFactualEditableColumnsForMulorgline(referenceColumnToValueMapping);
                }
                
                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    // Fires after a cell edit with the row's current values; the handler may
                    // rewrite the whole row and the totals.
                    MULORGN.this.doColumnUpdatedForMulorgline(row, columnName, value, currentColumnToValueMapping);
                }
            };
            
            // The header module shares componentBindingSource, componentEditable and bindingGroup
            // with the Swing components, so switching record or state through it changes what
            // every bound field shows and whether the registered fields are editable.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, mulorglineOnlineCascadingModule, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
                
                @Override
                public Object getFactualNewEntityInstance() {
                    // Supplies the defaults each time the module creates a new header.
                    return MULORGN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }
                
                @Override
                public void exitUI() {
                    // cleanUp runs before dispose so the rendering convertor and the table model
                    // are released while the frame still exists; this is the only path in this
                    // class that calls cleanUp.
                    MULORGN.this.cleanUp();
                    MULORGN.this.dispose();
                }
                
                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    // Builds a fresh list of Mulorgline entities from the table's metadata and
                    // current data vector on each call, so it reflects the rows as they stand in
                    // the table at that moment, including edited ones.
                    final EpbTableModel epbTableModel = (EpbTableModel) mulorglineTable.getModel();
                    final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    final Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    final List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Mulorgline.class, metaData, dataVector);
                    return entityInstanceList;
                }
                
                @Override
                public TransferType getFactualTransferType() {
                    // The transfer type is fixed to WO for this application.
                    return TransferType.WO;
                }
                
                @Override
                public Class getFactualTransferLineItemEntityClass() {
                    return Mulorgline.class;
                }
                
                // Built the same way as the document line list, from the table's current metadata
                // and rows.
                @Override
                public List getFactualTransferLineItemEntityInstanceList() {
                    final EpbTableModel epbTableModel = (EpbTableModel) mulorglineTable.getModel();
                    final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    final Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    final List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Mulorgline.class, metaData, dataVector);
                    return entityInstanceList;
                }
                
                @Override
                public void rollStateMachine(State state) {
                    // The base state change runs first, so the date restriction below overrides
                    // whatever editability the base handling set.
                    super.rollStateMachine(state);
                    
                    // Only a DOCDATE setting of exactly Y restricts the date; any other value
                    // leaves the picker as the base handling left it.
                    if(docdateSysSetting.equals("Y")){
                        if (State.EDITING.equals(state)) {
                            String docId = docIdTextField.getText();
                            //if docId is blank, it's for creating new document, docdate is always editable, otherwise docdate is restricted.
                            if (docId != null && docId.trim().length()>0) {
                                // The picker is only ever switched off here; whatever enables it
                                // again for the next record comes from the base state handling or
                                // the componentEditable registration.
                                docDateDatePicker.setEditable(false);
                            }
                        }
                    }
                    // After every state change, a document carrying a non-empty location id makes
                    // that location the home location and refreshes the title; the change stays in
                    // applicationHomeVariable, so a header created afterwards by
                    // doGetFactualNewEntityInstanceForDocumentHeaderModule takes that location.
                    if (componentBindingSource.getLocId() != null && !"".equals(componentBindingSource.getLocId())) {
                        applicationHomeVariable.setHomeLocId(componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(MULORGN.this, applicationHomeVariable);
                    }
                }
            };
            // Both menus act through the header module, so their actions follow its current record
            // and state.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /*
     * A method intendedly called by OnlineDocumentHeaderModule to get new entity instance
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        // Returns a new header filled with home org, location, user, employee and department, the
        // current time as document date, and the default voucher type for the home variable.
        final Mulorgbh mulorgbh = new Mulorgbh();
        mulorgbh.setOrgId(applicationHomeVariable.getHomeOrgId());
        mulorgbh.setLocId(applicationHomeVariable.getHomeLocId());
        // Status and type both start as A; the status value is what the bindings feed to the
        // navigation toolbar and the function menu.
        mulorgbh.setStatusFlg('A');
        mulorgbh.setUserId(applicationHomeVariable.getHomeUserId());
        mulorgbh.setDocDate(new Date(System.currentTimeMillis()));
        mulorgbh.setEmpId(applicationHomeVariable.getHomeEmpId());
        mulorgbh.setDeptId(applicationHomeVariable.getHomeDeptId());
        mulorgbh.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));
        mulorgbh.setType('A');
        // Y on both omit flags shows as checked boxes through the YesNoAndBoolean converter on
        // their bindings.
        mulorgbh.setOmitDeptId('Y');
        mulorgbh.setOmitProjId('Y');
        return mulorgbh;
    }
    
    /*
     * This method is called within postInit. This method provides validate-from-list input verifiers
     * for the header fields with a list of values
     */
    private void setupInputVerifiers() {
        // Each id field is checked against the list of its paired LOV button; the sub org id field
        // has a LOV button but gets no verifier here.
        try {
            //For deptIdTextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
            
            //For empIdTextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
            
            //For projIdTextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
            
            //For vouTypeTextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(vouTypeTextField, vouTypeLovButton);
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /*
     * This method is called within postInit.
     * This method is intended to provide various ui-triggers (BindingListener)
     */
    private void setupTriggers() {
        try {
            //For empIdTextField
            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent pse) {
                    // The LOV's result list decides whether the typed employee id is valid; only a
                    // valid id pulls in that employee's department, so an unmatched id leaves the
                    // department untouched.
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }
            });
            
            //For mulorgline
            //Recalculate the totals whenever the line data model finishes its work
            final EpbTableModel epbTableModel = (EpbTableModel) mulorglineTable.getModel();
            // Totals are recomputed whenever the data model reports finished work, in addition to
            // the explicit calculateTotals calls after queries and column edits.
            final DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {
                
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals();
                }
            });
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Copies the department of the employee typed in empIdTextField into deptIdTextField. The ui
     * triggers returned by turnOffUiTriggers for empIdTextField are off while this runs and are
     * restored in finally, including on the early returns.
     */
    private void bringUpEmpInformation() {
        
        // Stays null if turning the triggers off fails, which is why the finally block checks it
        // before restoring.
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        
        try {
            //Turn off ui triggers
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            
            final String empId = empIdTextField.getText();
            final String orgId = applicationHomeVariable.getHomeOrgId();
            
            // An empty or null id ends here; the finally block still restores the triggers.
            if (empId == null || empId.length() == 0) {
                return;
            }
            
            // The employee lookup is scoped to the home org, matching the org filter used by the
            // employee name converter.
            final EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));
            
            // An unknown employee leaves the department as it is.
            if (epEmp == null) {
                return;
            }
            
            // A null or empty department on the employee record does not clear an existing
            // department id.
            if (!(epEmp.getDeptId() == null || "".equals(epEmp.getDeptId()))) {
                // The department name field is bound to read from this field's text, so its
                // display follows the new id.
                deptIdTextField.setText(epEmp.getDeptId());
            }
            
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            //Turn on ui triggers
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
            
        }
    }
    
    /**
     * This method is called within postInit. It registers the cell editors of the mulorgline table
     */
    private void setupEditors() {
        // Editors are registered per column name; REF_ID and ACC_ID share the ACCMAS list, and
        // each of ANA_ID1 to ANA_ID10 gets an analysis LOV keyed GLANAID01 to GLANAID10. No ORI_
        // column gets an editor.
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) mulorglineTable.getModel();
            epbTableModel.registerEditorComponent("REF_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            epbTableModel.registerEditorComponent("EMP_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
            epbTableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * This method is to do clean up
     */
    private void cleanUp() {
        try {
            // The convertor is closed before the table model is cleaned up; exitUI calls this
            // before dispose.
            mulorglineRenderingConvertor.close();
            ((EpbTableModel) mulorglineTable.getModel()).cleanUp();
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /*
     * Keeps the dependent columns of a mulorgline row in line with the edited column
     */
    private void doColumnUpdatedForMulorgline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        // Works on a copy of the current row values and writes the whole row back with setRow, so
        // the mapping passed in is not modified. Column names not handled below cause no change at
        // all.
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) mulorglineTable.getModel();
            final Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);
            // Id columns copy the new id into their name column, which the name rendering
            // convertor registered in postInit then displays; for example, entering ACC_ID 1001
            // sets ACC_NAME to 1001.
            if ("ACC_ID".equals(columnName)) {
                columnToValueMapping.put("ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("REF_ID".equals(columnName)) {
                columnToValueMapping.put("REF_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_ID".equals(columnName)) {
                // A new currency fetches its rate for the document date and recomputes both sides
                // before the row is written and totals are summed. Example: CURR_DR 100 with a
                // fetched rate 7.8 gives DR 780, rounded for the home org. If the lookup fails,
                // CURR_RATE becomes null and DR and CR keep their previous values.
                final BigDecimal currRate = getCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                calculateCr(columnToValueMapping);
                calculateDr(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("CURR_RATE".equals(columnName)) {
                // A missing rate is treated as zero, so clearing the rate cell takes the clearing
                // branch below.
                final BigDecimal currRate = columnToValueMapping.get("CURR_RATE") == null ? new BigDecimal("0") : (BigDecimal) columnToValueMapping.get("CURR_RATE");
                //A zero rate clears all amounts of the line
                if (currRate.compareTo(new BigDecimal("0")) == 0) {
                    // Entering 0 as the rate wipes the line-currency amounts CURR_DR and CURR_CR
                    // as well, not only the home amounts, along with the open and clearing
                    // amounts.
                    columnToValueMapping.put("CURR_DR", null);
                    columnToValueMapping.put("CURR_CR", null);
                    columnToValueMapping.put("DR", null);
                    columnToValueMapping.put("CR", null);
                    columnToValueMapping.put("CURR_OPEN_DR", null);
                    columnToValueMapping.put("OPEN_CR", null);
                    columnToValueMapping.put("CLR_CURR_OPEN_DR", null);
                    columnToValueMapping.put("CLR_OPEN_CR", null);
                } else {
                    // A non-zero rate recalculates both sides: CURR_CR 50 at rate 2 gives CR 100,
                    // after home rounding.
                    calculateCr(columnToValueMapping);
                    calculateDr(columnToValueMapping);
                }
                // setRow comes before calculateTotals because the totals read the rows back from
                // the table model.
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("CURR_CR".equals(columnName)) {
                //A line is either debit or credit
                columnToValueMapping.put("CURR_DR", null);
                columnToValueMapping.put("DR", null);
                // Entering a credit amount clears the debit pair and then derives CR from CURR_CR
                // and CURR_RATE; for example, CURR_CR 40 at rate 1 gives CR 40 and leaves CURR_DR
                // and DR empty.
                calculateCr(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("CURR_DR".equals(columnName)) {
                // The debit case mirrors the credit case: the credit pair is cleared before DR is
                // derived from CURR_DR.
                columnToValueMapping.put("CURR_CR", null);
                columnToValueMapping.put("CR", null);
                calculateDr(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            }
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /*
     * Queries the mulorgline rows of the header with the given REC_KEY
     */
    private void doFactualQueryForMulorgline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // A null mapping or a REC_KEY that is not a BigDecimal ends the method before the
            // table is cleared, so the rows already loaded stay on screen.
            final BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            final EpbTableModel epbTableModel = (EpbTableModel) mulorglineTable.getModel();
            // Existing rows are cleared before the query; if SQL assembly then returns null, the
            // table is left empty.
            epbTableModel.cleanUp();
            // Selects the listed MULORGLINE columns where MAS_REC_KEY equals the header key,
            // ordered by LINE_NO then REC_KEY. Each id column is selected a second time under a
            // name alias, such as ACC_ID AS ACC_NAME, so the name rendering convertor receives the
            // id.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle("MULORGLINE",
                    new String[]{"LINE_NO", "ACC_ID", "ACC_ID AS ACC_NAME", "DESCRIPTION", "ITEM_REF", "CURR_ID",
                        "CURR_RATE", "CURR_DR", "CURR_CR", "DR", "CR", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID",
                        "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7",
                        "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "REMARK", "ORI_ACC_ID",
                        "ORI_ACC_ID AS ORI_ACC_NAME", "ORI_CURR_ID", "ORI_CURR_RATE", "ORI_CURR_DR", "ORI_CURR_CR",
                        "ORI_DR", "ORI_CR", "ORI_PROJ_ID", "ORI_PROJ_ID AS ORI_PROJ_NAME", "ORI_DEPT_ID",
                        "ORI_DEPT_ID AS ORI_DEPT_NAME", "ORI_ANA_ID1", "ORI_ANA_ID2", "ORI_ANA_ID3", "ORI_ANA_ID4",
                        "ORI_ANA_ID5", "ORI_ANA_ID6", "ORI_ANA_ID7", "ORI_ANA_ID8", "ORI_ANA_ID9", "ORI_ANA_ID10",
                        "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY"}, new String[]{"MAS_REC_KEY"}, new String[]{"="},
                    new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            // Totals are recalculated right after the query so the four total fields match the
            // loaded lines.
            epbTableModel.query(sql);
            System.out.println("mulorgline sql:" + sql);
            calculateTotals();
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private String[] doGetFactualEditableColumnsForMulorgline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Returns the same fixed list whatever header values are passed. Key columns, name
            // columns, home DR and CR, and every ORI_ column are left out, so home amounts change
            // only through calculateCr and calculateDr.
            return new String[]{"LINE_NO", "ACC_ID", "DESCRIPTION", "ITEM_REF", "CURR_ID", "CURR_RATE", "CURR_DR",
                "CURR_CR", "PROJ_ID", "DEPT_ID", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6",
                "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "REMARK"};
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // An empty array on failure makes no column editable.
            return new String[0];
        }
    }
    
    /*
     * Default values of a new mulorgline row
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForMulorgline(Map<String, Object> referenceColumnToValueMapping) {
        // Builds the values for a new line from the header's REC_KEY. If the header has no REC_KEY
        // yet, both key columns are null; a null reference map throws, and the catch returns an
        // empty map.
        try {
            final Map<String, Object> columnToValueMapping = new HashMap<>();
            // MAIN_REC_KEY and MAS_REC_KEY both take the header's REC_KEY, the value the line
            // query filters on.
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            //Negative time-based rec key for the new line
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            // The line number comes from the table's current LINE_NO values.
            final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(mulorglineTable, "LINE_NO");
            // A new line starts in the home currency at rate 1, so DR and CR equal the
            // line-currency amounts after home rounding until the currency or rate is changed.
            final String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            final BigDecimal currRate = new BigDecimal("1");
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            return columnToValueMapping;
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // An empty map on failure leaves the new row without keys, line number or currency.
            return new HashMap<>();
        }
    }
    
    /*
     * Currency rate of the line's currency at the document date
     */
    private BigDecimal getCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            // A CURR_ID that is not a String is passed to the lookup as null.
            final String currId = columnToValueMapping.get("CURR_ID") instanceof String ? (String) columnToValueMapping.get("CURR_ID") : null;
            final String orgId = applicationHomeVariable.getHomeOrgId();
            // The rate is taken for the date in the document date picker; changing the document
            // date later does not update existing lines, whose rates change only when CURR_ID is
            // edited again.
            final Date date = docDateDatePicker.getDate();
            final BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            return currRate;
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // Null on failure, which doColumnUpdatedForMulorgline then stores as CURR_RATE.
            return null;
        }
    }
    
    /*
     * CR = CURR_CR * CURR_RATE, rounded to the home currency
     */
    private void calculateCr(Map<String, Object> columnToValueMapping) {
        try {
            // Only BigDecimal values count; other types, such as a String, are treated as missing.
            // The value is rebuilt from its toString with commas removed; BigDecimal.toString may
            // use exponent form such as 1E+3, which the BigDecimal string constructor accepts.
            final BigDecimal currCr = columnToValueMapping.get("CURR_CR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_CR").toString().replaceAll(",", "")) : null;
            final BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            // If either value is missing, CR is left as it was rather than cleared. Example:
            // CURR_CR 250 at rate 0.128 gives 32.000, which is then rounded for the home org.
            if (currCr != null && currRate != null) {
                final BigDecimal cr = currCr.multiply(currRate);
                final BigDecimal crRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), cr);
                columnToValueMapping.put("CR", crRound);
            }
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /*
     * DR = CURR_DR * CURR_RATE, rounded to the home currency
     */
    private void calculateDr(Map<String, Object> columnToValueMapping) {
        try {
            // Same conversion as calculateCr: a non-BigDecimal debit or rate counts as missing,
            // and DR then stays unchanged.
            final BigDecimal currDr = columnToValueMapping.get("CURR_DR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_DR").toString().replaceAll(",", "")) : null;
            final BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            if (currDr != null && currRate != null) {
                // Example: CURR_DR 100 at rate 7.8 gives 780.0, which is then rounded for the home
                // org.
                final BigDecimal dr = currDr.multiply(currRate);
                final BigDecimal drRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), dr);
                columnToValueMapping.put("DR", drRound);
            }
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /*
     * Sums the amounts of all lines into the total fields
     */
    private void calculateTotals() {
        try {
            // Fields are cleared first, so an empty table, or an error part way through, leaves
            // them blank rather than showing stale sums.
            clearLineTotals();
            final EpbTableModel epbTableModel = (EpbTableModel) mulorglineTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                return;
            }
            BigDecimal totalDr = BigDecimal.ZERO;
            BigDecimal totalCr = BigDecimal.ZERO;
            BigDecimal totalCurrDr = BigDecimal.ZERO;
            BigDecimal totalCurrCr = BigDecimal.ZERO;
            // Each row's DR, CR, CURR_DR and CURR_CR are summed, with non-BigDecimal values
            // counted as zero. Example: one row with DR 100 and another with DR null give a total
            // DR of 100.
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                final Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                final BigDecimal dr = columnToValueMapping.get("DR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DR").toString().replaceAll(",", "")) : BigDecimal.ZERO;
                final BigDecimal cr = columnToValueMapping.get("CR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CR").toString().replaceAll(",", "")) : BigDecimal.ZERO;
                final BigDecimal currDr = columnToValueMapping.get("CURR_DR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_DR").toString().replaceAll(",", "")) : BigDecimal.ZERO;
                final BigDecimal currCr = columnToValueMapping.get("CURR_CR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_CR").toString().replaceAll(",", "")) : BigDecimal.ZERO;
                totalDr = totalDr.add(dr);
                totalCr = totalCr.add(cr);
                totalCurrDr = totalCurrDr.add(currDr);
                totalCurrCr = totalCurrCr.add(currCr);
            }
            final EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()}));
            //Round point of the home currency, 2 by default
            final int groundRound = epCurr == null ? 2 : (epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue());
            // The sums are formatted with the shared amount format before being shown; the fields
            // are not editable, so they change only through this method and clearLineTotals.
            final String totalCurrDrString = EpbSharedObjects.getAmountFormat().format(totalCurrDr);
            final String totalCurrCrString = EpbSharedObjects.getAmountFormat().format(totalCurrCr);
            final String totalDrString = EpbSharedObjects.getAmountFormat().format(totalDr);
            final String totalCrString = EpbSharedObjects.getAmountFormat().format(totalCr);
            totalCurrDrTextField.setText(totalCurrDrString);
            totalCurrCrTextField.setText(totalCurrCrString);
            totalDrTextField.setText(totalDrString);
            totalCrTextField.setText(totalCrString);
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Blanks all four total fields; calculateTotals calls it before summing.
     */
    private void clearLineTotals() {
        try {
            totalCurrDrTextField.setText(null);
            totalCurrCrTextField.setText(null);
            totalDrTextField.setText(null);
            totalCrTextField.setText(null);
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Holds only the keys seeded by preInit; setParameters writes into it and postSetParameters
     * reads from it.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * One instance for the lifetime of the frame: filled in preInit, overwritten in place by
     * overWriteApplicationHomeVariable, and its location may be replaced by rollStateMachine.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Shared by the six name columns of the line table and closed in cleanUp.
     */
    private final MulorglineRenderingConvertor mulorglineRenderingConvertor = new MulorglineRenderingConvertor();
    /**
     * Starts as N and is replaced by the DOCDATE setting in customizeUI.
     */
    private String docdateSysSetting = "N";
    /**
     * Assigned in setupModules; the header module holds a reference to it.
     */
    private OnlineCascadingModule mulorglineOnlineCascadingModule;
    /**
     * Assigned in setupModules and used by postSetParameters, the two menu modules and
     * formInternalFrameClosing; it stays null if setupModules fails before assigning it.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    public javax.swing.JPanel basicInformationPanel;
    /**
     * The single header entity that all header field bindings read from and write to, created in
     * initComponents and handed to the header module.
     */
    private com.bririren.pst.entity.Mulorgbh componentBindingSource;
    /**
     * Its editable property is bound to the navigation toolbar, and postInit registers the header
     * fields whose editability follows it.
     */
    private com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public org.jdesktop.swingx.JXDatePicker createDateDatePicker;
    public javax.swing.JLabel createDateLabel;
    public javax.swing.JLabel createUserIdLabel;
    public javax.swing.JTextField createUserIdTextField;
    public javax.swing.JLabel deptIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public javax.swing.JTextField deptNameTextField;
    public javax.swing.JLabel descriptionLabel;
    public javax.swing.JScrollPane descriptionScrollPane;
    public javax.swing.JTextArea descriptionTextArea;
    /**
     * Read by getCurrRate for the rate date and locked by rollStateMachine when DOCDATE is Y.
     */
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    /**
     * Its text, bound to docId, is how rollStateMachine tells an existing document from a new one.
     */
    public javax.swing.JTextField docIdTextField;
    public javax.swing.JLabel empIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField empNameTextField;
    public com.solrolin.epbtls.internal.FunctionMenu functionMenu;
    public com.solrolin.epbtls.internal.GeneralFunctionMenu generalFunctionMenu;
    public javax.swing.JPanel headerPanel;
    public com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public javax.swing.JTabbedPane itemJtabbed;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JSplitPane mulorgbhSplitPane;
    public com.solrolin.epbdtm.util.EpbTableToolBar mulorglineEpbTableToolBar;
    public javax.swing.JPanel mulorglinePanel;
    public javax.swing.JScrollPane mulorglineScrollPane;
    /**
     * Its model is replaced during postInit and cast to EpbTableModel by most methods of this
     * class.
     */
    public javax.swing.JTable mulorglineTable;
    public javax.swing.JCheckBox omitDeptIdCheckBox;
    public javax.swing.JLabel omitDeptIdLabel;
    public javax.swing.JCheckBox omitProjIdCheckBox;
    public javax.swing.JLabel omitProjIdLabel;
    public javax.swing.JLabel projIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton projIdLovButton;
    public javax.swing.JTextField projIdTextField;
    public javax.swing.JTextField projNameTextField;
    public javax.swing.JLabel recKeyLabel;
    public javax.swing.JTextField recKeyTextField;
    /**
     * Bound to the header's vouPostKey property, shown beside the Vou Post Key label.
     */
    public javax.swing.JTextField recKeyTextField1;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JTextArea remarkTextArea;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public javax.swing.JLabel subOrgIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton subOrgIdLovButton;
    public javax.swing.JTextField subOrgIdTextField;
    public javax.swing.JTextField subOrgNameTextField;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalCrLabel;
    /**
     * The four total fields are written only by calculateTotals and clearLineTotals.
     */
    public javax.swing.JTextField totalCrTextField;
    public javax.swing.JLabel totalCurrCrLabel;
    public javax.swing.JTextField totalCurrCrTextField;
    public javax.swing.JLabel totalCurrDrLabel;
    public javax.swing.JTextField totalCurrDrTextField;
    public javax.swing.JLabel totalDrLabel;
    public javax.swing.JTextField totalDrTextField;
    /**
     * Shows the header's type, with choices taken for table MULORGBH column TYPE.
     */
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox typeComboBox;
    public javax.swing.JLabel typeLabel;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    public javax.swing.JTextField vouNameTextField;
    public javax.swing.JLabel vouPostKeyLabel;
    public javax.swing.JLabel vouTypeLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton vouTypeLovButton;
    public javax.swing.JTextField vouTypeTextField;
    /**
     * Collects every binding made in initComponents; it is bound once at the end of initComponents
     * and shared with the header module and the script generation function.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    
    /**
     * Builds all components, ties each to componentBindingSource or to another component through
     * bindingGroup, lays out the header, log and line panels, and finally binds the group. It runs
     * after preInit, so the converters created here can read the filled applicationHomeVariable.
     */
    private void initComponents() {
        
        // Initialize components
        
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();
        // The binding sources are created here rather than in field initializers, so every binding
        // below points at these instances.
        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        componentBindingSource = new com.bririren.pst.entity.Mulorgbh();
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        mulorgbhSplitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        headerPanel = new javax.swing.JPanel();
        basicInformationPanel = new javax.swing.JPanel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        docDateLabel = new javax.swing.JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        vouTypeLabel = new javax.swing.JLabel();
        vouTypeTextField = new javax.swing.JTextField();
        statusFlgLabel = new javax.swing.JLabel();
        statusFlgTextField = new javax.swing.JTextField();
        descriptionLabel = new javax.swing.JLabel();
        descriptionScrollPane = new javax.swing.JScrollPane();
        descriptionTextArea = new javax.swing.JTextArea();
        userIdLabel = new javax.swing.JLabel();
        userIdTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        projIdLabel = new javax.swing.JLabel();
        projIdTextField = new javax.swing.JTextField();
        projNameTextField = new javax.swing.JTextField();
        projIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        deptIdLabel = new javax.swing.JLabel();
        deptIdTextField = new javax.swing.JTextField();
        deptNameTextField = new javax.swing.JTextField();
        deptIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        empIdLabel = new javax.swing.JLabel();
        empIdTextField = new javax.swing.JTextField();
        empNameTextField = new javax.swing.JTextField();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        remarkLabel = new javax.swing.JLabel();
        vouNameTextField = new javax.swing.JTextField();
        vouTypeLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        omitProjIdLabel = new javax.swing.JLabel();
        omitDeptIdLabel = new javax.swing.JLabel();
        subOrgIdLabel = new javax.swing.JLabel();
        subOrgIdTextField = new javax.swing.JTextField();
        subOrgNameTextField = new javax.swing.JTextField();
        subOrgIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        typeLabel = new javax.swing.JLabel();
        typeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        omitProjIdCheckBox = new javax.swing.JCheckBox();
        omitDeptIdCheckBox = new javax.swing.JCheckBox();
        logInformationPanel = new javax.swing.JPanel();
        createDateLabel = new javax.swing.JLabel();
        createDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        createUserIdLabel = new javax.swing.JLabel();
        createUserIdTextField = new javax.swing.JTextField();
        lastupdateLabel = new javax.swing.JLabel();
        lastupdateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        lastupdateUserIdLabel = new javax.swing.JLabel();
        lastupdateUserIdTextField = new javax.swing.JTextField();
        recKeyLabel = new javax.swing.JLabel();
        recKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();
        vouPostKeyLabel = new javax.swing.JLabel();
        recKeyTextField1 = new javax.swing.JTextField();
        itemJtabbed = new javax.swing.JTabbedPane();
        mulorglinePanel = new javax.swing.JPanel();
        mulorglineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        mulorglineScrollPane = new javax.swing.JScrollPane();
        mulorglineTable = new javax.swing.JTable();
        totalCrLabel = new javax.swing.JLabel();
        totalCurrCrLabel = new javax.swing.JLabel();
        totalCurrCrTextField = new javax.swing.JTextField();
        totalCrTextField = new javax.swing.JTextField();
        totalDrLabel = new javax.swing.JLabel();
        totalCurrDrLabel = new javax.swing.JLabel();
        totalDrTextField = new javax.swing.JTextField();
        totalCurrDrTextField = new javax.swing.JTextField();
        menuBar = new javax.swing.JMenuBar();
        functionMenu = new com.solrolin.epbtls.internal.FunctionMenu();
        generalFunctionMenu = new com.solrolin.epbtls.internal.GeneralFunctionMenu();
        
        // Close requests do nothing by themselves; the closing listener routes them through
        // formInternalFrameClosing to the header module's doExit, and dispose happens in exitUI
        // after cleanUp.
        setClosable(true);
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("MULORGN");
        setName("JInternalFrame"); // NOI18N
        // Only internalFrameClosing has a handler; the other frame events are ignored.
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
        
        // Links componentEditable's editable flag with the navigation toolbar's component
        // availability, READ_WRITE in both directions.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // The document status is fed to the toolbar here, and to the function menu further below,
        // so both follow the current status.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);
        
        mulorgbhSplitPane.setBorder(null);
        mulorgbhSplitPane.setDividerLocation(205);
        mulorgbhSplitPane.setDividerSize(4);
        mulorgbhSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        
        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new java.awt.Dimension(850, 400));
        
        headerPanel.setName("headerPanel"); // NOI18N
        
        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N
        basicInformationPanel.setPreferredSize(new java.awt.Dimension(747, 323));
        
        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        
        // The document id is display-only and is not registered with componentEditable.
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        
        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        
        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        // READ_WRITE binding on the picker's date; getCurrRate reads the picker directly rather
        // than the entity.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);
        
        vouTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        vouTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vouTypeLabel.setText("Vou Type:");
        vouTypeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        vouTypeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        vouTypeLabel.setName("vslIdLabel"); // NOI18N
        vouTypeLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        
        vouTypeTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        vouTypeTextField.setName("vslIdTextField"); // NOI18N
        vouTypeTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The voucher type text writes back to the header, and the voucher name and the
        // description background are both driven from this field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vouType}"), vouTypeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        
        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        
        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        statusFlgTextField.setName("userIdTextField"); // NOI18N
        // Read-only binding: the status is shown through a SystemConstantConverter for ENQDOC and
        // STATUS_FLG and is never written back to the header.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.SystemConstantConverter("ENQDOC", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);
        
        descriptionLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        descriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        descriptionLabel.setText("Description:");
        descriptionLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        descriptionLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        descriptionLabel.setName("descriptionLabel"); // NOI18N
        descriptionLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        
        descriptionScrollPane.setName("remarkScrollPane"); // NOI18N
        
        descriptionTextArea.setColumns(16);
        descriptionTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        descriptionTextArea.setRows(3);
        descriptionTextArea.setName("remarkTextArea"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${description}"), descriptionTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The description area takes its background from the voucher type field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, vouTypeTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), descriptionTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);
        
        descriptionScrollPane.setViewportView(descriptionTextArea);
        
        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel"); // NOI18N
        
        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userIdTextField.setName("userIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        
        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userNameTextField.setName("userNameTextField"); // NOI18N
        // The user name is derived from the user id text through the user-name post-query
        // converter, READ only.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);
        
        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        projIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        
        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        projIdTextField.setName("projIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The project id writes back to the header, and the project name below is derived from
        // this field's text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        
        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        projNameTextField.setName("projNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);
        
        // The LOV button writes the selected first value into projIdTextField, from which the
        // project name binding follows.
        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mulorgn/ui/resources/zoom.png"))); // NOI18N
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);
        
        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        deptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel"); // NOI18N
        deptIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        
        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deptIdTextField.setName("deptIdTextField"); // NOI18N
        // The department id is also written programmatically by bringUpEmpInformation when a valid
        // employee is entered.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        
        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deptNameTextField.setName("deptNameTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Looks up EpDept by deptId and shows its name; the override supplies orgId as an extra
        // where column with the current home org value each time it is called.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);
        
        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mulorgn/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);
        
        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("vslIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        
        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empIdTextField.setName("vslIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The employee id is bound to the header and also watched by the ui trigger added in
        // setupTriggers.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        
        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName("vslIdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Same pattern for employees: EpEmp by empId, name shown, filtered by the home org.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);
        
        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mulorgn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);
        
        remarkScrollPane.setName("remarkScrollPane"); // NOI18N
        
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        remarkTextArea.setPreferredSize(new java.awt.Dimension(220, 52));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area takes its background from the department id field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);
        
        remarkScrollPane.setViewportView(remarkTextArea);
        
        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        
        vouNameTextField.setEditable(false);
        vouNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        vouNameTextField.setName("vouNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, vouTypeTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), vouNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Voucher type name from Voutype by vouType, also filtered by the home org.
        binding.setConverter(new PostQueryConverter("Voutype", "vouType", "name") {
            
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);
        
        vouTypeLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mulorgn/ui/resources/zoom.png"))); // NOI18N
        // The voucher type LOV writes into vouTypeTextField, whose list also backs the input
        // verifier set in setupInputVerifiers.
        vouTypeLovButton.setSpecifiedLovId("VOUTYPE");
        vouTypeLovButton.setTextFieldForValueAtPosition1(vouTypeTextField);
        
        omitProjIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        omitProjIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        omitProjIdLabel.setText("Omit Project Id:");
        omitProjIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        omitProjIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        omitProjIdLabel.setName("projIdLabel"); // NOI18N
        omitProjIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        
        omitDeptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        omitDeptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        omitDeptIdLabel.setText("Omit Department Id:");
        omitDeptIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        omitDeptIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        omitDeptIdLabel.setName("vslIdLabel"); // NOI18N
        omitDeptIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        
        subOrgIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        subOrgIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        subOrgIdLabel.setText("Sub Org Id:");
        subOrgIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        subOrgIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        subOrgIdLabel.setName("vslIdLabel"); // NOI18N
        subOrgIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        
        subOrgIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        subOrgIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${subOrgId}"), subOrgIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        
        subOrgNameTextField.setEditable(false);
        subOrgNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        subOrgNameTextField.setName("deptNameTextField"); // NOI18N
        subOrgNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The sub org name is resolved from the sub org id text with the org-name post-query
        // converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, subOrgIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), subOrgNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpOrg_Name));
        bindingGroup.addBinding(binding);
        
        subOrgIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mulorgn/ui/resources/zoom.png"))); // NOI18N
        subOrgIdLovButton.setSpecifiedLovId("ORG");
        subOrgIdLovButton.setTextFieldForValueAtPosition1(subOrgIdTextField);
        
        typeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        typeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        typeLabel.setText("Type:");
        typeLabel.setName("statusFlgLabel"); // NOI18N
        
        typeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The combo box offers the system constants for table MULORGBH column TYPE, and its
        // selectedItem is bound to the header's type.
        typeComboBox.setSpecifiedColName("TYPE");
        typeComboBox.setSpecifiedTableName("MULORGBH");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${type}"), typeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        
        // The omit checkboxes start disabled; postInit registers them with componentEditable.
        omitProjIdCheckBox.setEnabled(false);
        omitProjIdCheckBox.setMaximumSize(new java.awt.Dimension(23, 23));
        omitProjIdCheckBox.setMinimumSize(new java.awt.Dimension(23, 23));
        omitProjIdCheckBox.setName("ctlAccFlgCheckBox"); // NOI18N
        omitProjIdCheckBox.setPreferredSize(new java.awt.Dimension(23, 23));
        // A null or unreadable omitProjId shows as unchecked, and YesNoAndBoolean converts between
        // the stored flag and the checkbox state.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${omitProjId}"), omitProjIdCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);
        
        omitDeptIdCheckBox.setEnabled(false);
        omitDeptIdCheckBox.setMaximumSize(new java.awt.Dimension(23, 23));
        omitDeptIdCheckBox.setMinimumSize(new java.awt.Dimension(23, 23));
        omitDeptIdCheckBox.setName("ctlAccFlgCheckBox"); // NOI18N
        omitDeptIdCheckBox.setPreferredSize(new java.awt.Dimension(23, 23));
        // Same handling as omitProjId, for the department flag.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${omitDeptId}"), omitDeptIdCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);
        
        // GroupLayout of the basic information panel: labels in a 120-pixel column, id fields of
        // about 80 pixels with name fields and LOV buttons beside them, in two column groups.
        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
                basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(vouTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(descriptionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(subOrgIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(typeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 625, Short.MAX_VALUE)
                .addGap(25, 25, 25))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(subOrgIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 81, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(subOrgNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(vouTypeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(vouNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(descriptionScrollPane, 0, 0, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addComponent(vouTypeLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(subOrgIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addComponent(typeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(projIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(omitDeptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(omitProjIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 81, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(deptNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addComponent(projNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                .addComponent(empNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                .addComponent(userNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(projIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(0, 0, 0))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(omitDeptIdCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(omitProjIdCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap()))))));
        // Rows are 23 pixels high with 2-pixel gaps; the description area spans several rows at 73
        // pixels and the remark area is 69 pixels high.
        basicInformationPanelLayout.setVerticalGroup(
                basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER, false)
                .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(vouTypeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(vouNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(vouTypeLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(vouTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(empNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addComponent(descriptionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(projIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(projIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(projNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(deptNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(subOrgIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(subOrgIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(subOrgNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(subOrgIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(omitProjIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(typeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(typeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(omitProjIdCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addComponent(descriptionScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 73, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(omitDeptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(omitDeptIdCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );
        
        // The log panel shows audit values and keys of the header, all non-editable.
        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N
        
        createDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        
        createDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // Creation and last-update dates are bound READ_WRITE but the pickers are not editable, so
        // the header module's records are their only source.
        createDateDatePicker.setEditable(false);
        createDateDatePicker.setName("createDateDatePicker"); // NOI18N
        createDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), createDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);
        
        createUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setName("createUserIdLabel"); // NOI18N
        createUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        
        createUserIdTextField.setEditable(false);
        createUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        createUserIdTextField.setName("createUserIdTextField"); // NOI18N
        createUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), createUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        
        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        
        lastupdateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);
        
        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        
        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        
        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N
        
        recKeyTextField.setEditable(false);
        recKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        // The record key and time stamp are shown as text and are not editable.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        
        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        
        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        
        vouPostKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        vouPostKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vouPostKeyLabel.setText("Vou Post Key:");
        vouPostKeyLabel.setName("recKeyLabel"); // NOI18N
        
        recKeyTextField1.setEditable(false);
        recKeyTextField1.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        recKeyTextField1.setName("recKeyTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vouPostKey}"), recKeyTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        
        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
                logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, logInformationPanelLayout.createSequentialGroup()
                .addComponent(vouPostKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(recKeyTextField1, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE))
                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                .addComponent(createDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                .addComponent(recKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE))))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(createUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(createUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
                logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(recKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(createDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(createUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(createUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(recKeyTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(vouPostKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );
        
        // The header panel stacks the basic information panel, 273 pixels high, above the log
        // panel; it sits in a scroll pane that forms the top of the split pane.
        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
                headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 778, Short.MAX_VALUE)
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(basicInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 778, Short.MAX_VALUE)
                .addComponent(logInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, 0)))
        );
        headerPanelLayout.setVerticalGroup(
                headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 402, Short.MAX_VALUE)
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(basicInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 273, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(logInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)))
              );
        
        scrollPane.setViewportView(headerPanel);
        
        mulorgbhSplitPane.setTopComponent(scrollPane);
        
        itemJtabbed.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        itemJtabbed.setName("Line2"); // NOI18N
        
        mulorglinePanel.setName("taxDetailPanel"); // NOI18N
        mulorglinePanel.setRequestFocusEnabled(false);
        
        // An empty placeholder model; postInit swaps it for the offline EpbTableModel before any
        // column set-up.
        mulorglineTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
            
        },
                new String [] {
            
        }
        ));
        mulorglineScrollPane.setViewportView(mulorglineTable);
        
        totalCrLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalCrLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalCrLabel.setText("Total Cr:");
        
        totalCurrCrLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalCurrCrLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalCurrCrLabel.setText("Total Curr Cr:");
        
        // The total fields are yellow, bold, right-aligned and read-only.
        totalCurrCrTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalCurrCrTextField.setEditable(false);
        totalCurrCrTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalCurrCrTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        
        totalCrTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalCrTextField.setEditable(false);
        totalCrTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalCrTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        
        totalDrLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDrLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalDrLabel.setText("Total Dr:");
        
        totalCurrDrLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalCurrDrLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalCurrDrLabel.setText("Total Curr Dr:");
        
        totalDrTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalDrTextField.setEditable(false);
        totalDrTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDrTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        
        totalCurrDrTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalCurrDrTextField.setEditable(false);
        totalCurrDrTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalCurrDrTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        
        // The line panel puts the table toolbar above the table and the four totals below it,
        // debit totals on the left and credit totals on the right.
        javax.swing.GroupLayout mulorglinePanelLayout = new javax.swing.GroupLayout(mulorglinePanel);
        mulorglinePanel.setLayout(mulorglinePanelLayout);
        mulorglinePanelLayout.setHorizontalGroup(
                mulorglinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(mulorglineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mulorglinePanelLayout.createSequentialGroup()
                .addGap(117, 117, 117)
                .addGroup(mulorglinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addGroup(mulorglinePanelLayout.createSequentialGroup()
                .addComponent(totalCurrDrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalCurrDrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(mulorglinePanelLayout.createSequentialGroup()
                .addComponent(totalDrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalDrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mulorglinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addGroup(mulorglinePanelLayout.createSequentialGroup()
                .addComponent(totalCurrCrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalCurrCrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(mulorglinePanelLayout.createSequentialGroup()
                .addComponent(totalCrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalCrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, 0))
                .addGroup(mulorglinePanelLayout.createSequentialGroup()
                .addComponent(mulorglineEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
                .addContainerGap())
        );
        mulorglinePanelLayout.setVerticalGroup(
                mulorglinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mulorglinePanelLayout.createSequentialGroup()
                .addComponent(mulorglineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(mulorglineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 357, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(mulorglinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addGroup(mulorglinePanelLayout.createSequentialGroup()
                .addGroup(mulorglinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(totalCurrCrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(totalCurrCrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mulorglinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(totalCrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(totalCrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGroup(mulorglinePanelLayout.createSequentialGroup()
                .addGroup(mulorglinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(totalCurrDrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(totalCurrDrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mulorglinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(totalDrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(totalDrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))))
        );
        
        itemJtabbed.addTab("Line", mulorglinePanel);
        
        // In a vertical split the right component is the bottom pane, so the line tab sits under
        // the header.
        mulorgbhSplitPane.setRightComponent(itemJtabbed);
        
        menuBar.setName("menuBar"); // NOI18N
        
        // The function menu also receives the document status through this binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);
        
        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);
        
        setJMenuBar(menuBar);
        
        // The content pane stacks the navigation toolbar above the split pane.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(mulorgbhSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(mulorgbhSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 672, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        
        // Binding the group last syncs every binding above between componentBindingSource or
        // componentEditable and its component; it must follow every addBinding call in this
        // method.
        bindingGroup.bind();
        
    }
    
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt){
        // Closing is delegated to the header module; exitUI, overridden in setupModules, runs
        // cleanUp and dispose when the module calls it.
        onlineDocumentHeaderModule.doExit();
    }
}
