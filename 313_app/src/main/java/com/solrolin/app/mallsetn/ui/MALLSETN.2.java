package com.solrolin.app.mallsetn.ui;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Mallsetline;
import com.bririren.pst.entity.Mallsetmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.OutputTaxComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;

public class MALLSETN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String docdateSysSetting = "N";
    private OnlineCascadingModule mallsetlineOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    private Mallsetmas componentBindingSource;
    private BooleanBean componentEditable;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public JTextField currRateTextField;
    public CurrencyComboBox currencyComboBox;
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar mallsetlineEpbTableToolBar;
    public JTable mallsetlineTable;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public GeneralLovButton shopIdLovButton;
    public JTextField shopIdTextField;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JCheckBox taxFlgCheckBox;
    public OutputTaxComboBox taxIdComboBox;
    public JTextField taxRateTextField;
    public GeneralLovButton termIdLovButton;
    public JTextField termIdTextField;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    private BindingGroup bindingGroup;

    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(currencyComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // UI triggers on this combo box are switched off while the rate field is
                    // rewritten, and are switched back on afterwards, so setting the rate text
                    // does not fire further binding listeners from inside this one.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currencyComboBox);

                    currRateTextField.setText(getCurrencyRate().toString());

                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);

                }
            });
            EpbApplicationUtility.findBinding(taxIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Same pattern as the currency trigger: listeners are muted while the tax rate
                    // is written and totals are recalculated, then restored in the same order they
                    // were captured.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxIdComboBox);
                    
                    taxRateTextField.setText(getTaxRate().toString());
                    // Totals are recalculated after the new tax rate is in the field, so the
                    // calculation sees the rate of the newly chosen tax code and not the previous
                    // one.
                    calculateTotals();
                    
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            EpbApplicationUtility.findBinding(taxFlgCheckBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // A change to the tax flag alters only the totals, not any rate field, so
                    // recalculation is the only step between muting and restoring triggers.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxFlgCheckBox);
                    calculateTotals();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            EpbApplicationUtility.findBinding(custIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
       
                    // Customer details are pulled only when the typed id is found in the list of
                    // values; an unknown or partly typed id leaves the other header fields
                    // untouched.
                    if (custIdLovButton.getLov().validateFromResultList(custIdTextField.getText())) {
                        bringUpCustomerInformation();
                        // Customer information is filled in first and the related header
                        // information second; this order is kept in case the second step reads
                        // what the first one set.
                        bringUpRelatedInformationForDocumentHead();
                    }
                
                }
            });
            EpbApplicationUtility.findBinding(shopIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {

                    // As with the customer, an id that fails list validation does nothing, so shop
                    // details never come from an invalid shop id.
                    if (shopIdLovButton.getLov().validateFromResultList(shopIdTextField.getText())) {
                        bringUpShopInformation();
                    }

                }
            });
            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {

                    // The employee lookup runs only for an id accepted by the list of values.
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }
            });
            EpbApplicationUtility.findBinding(docDateDatePicker, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    
                    // Unlike the other triggers, the date change is handed straight to setDate
                    // without muting triggers here.
                    setDate();
                    
                }
            });
            
            // recalculate totals whenever the line data changes
            EpbTableModel epbTableModel = (EpbTableModel) mallsetlineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                // Fires after every data model work unit on the line table, so the header totals
                // follow loads and edits of lines as well as row adds and deletes.
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals();
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(((Object) this).getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void bringUpEmpInformation() {
        // Starts as null so the finally block only turns triggers back on if turnOffUiTriggers
        // actually returned a mapping; an exception before that point leaves nothing to restore.
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            // An empty or null employee id ends the lookup at once; the finally block still
            // restores the triggers.
            if (empId == null || empId.length() == 0) {
                return;
            }

            // The employee is looked up within the home organisation only, so the same employee id
            // under another organisation is not matched.
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(
                    EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{empId, orgId}));
            // No matching employee means the department field keeps whatever value it had.
            if (epEmp == null) {
                return;
            }

            // The department is copied only when the employee has one; a blank department on the
            // employee never clears a department already entered.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                deptIdTextField.setText(epEmp.getDeptId());
            }

        } catch (Throwable t) {
            Logger.getLogger(((Object) this).getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Ties each id text field to its list of values button, so typed values are checked against
     * the same list the button offers.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId1TextField, anaId1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId2TextField, anaId2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId3TextField, anaId3LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId4TextField, anaId4LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId5TextField, anaId5LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId6TextField, anaId6LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId7TextField, anaId7LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId8TextField, anaId8LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId9TextField, anaId9LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId10TextField, anaId10LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(custIdTextField, custIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(shopIdTextField, shopIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(termIdTextField, termIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cityIdTextField, cityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stateIdTextField, stateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(countryIdTextField, countryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(zoneIdTextField, zoneIdLovButton);
    }

    private void customizeUI() {
        try {
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            functionMenu.completeMenuItem.setVisible(true);
            functionMenu.undoCompleteMenuItem.setVisible(true);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(true);
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            generalFunctionMenu.separator2.setVisible(true);
            generalFunctionMenu.previewVouMenuItem.setVisible(true);
            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
            headerRecordNavigationToolBar.getBackToBackButton().setVisible(true);
            headerRecordNavigationToolBar.getCartButton().setVisible(true);
            // The DOCDATE setting decides whether the document date of a saved document is locked
            // while editing; see rollStateMachine below.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            // A missing setting is treated as "N", which keeps the document date editable and lets
            // the later equals call run without a null check.
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
        } catch (Throwable t) {
            Logger.getLogger(((Object) this).getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupModules() {
        try {
            // The cascading module drives the line table under the "MALLSETLINE" name; each
            // override below forwards to a method of this class so that line behaviour is kept
            // outside the anonymous class.
            mallsetlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) mallsetlineTable.getModel(),
                    mallsetlineEpbTableToolBar, applicationHomeVariable, "MALLSETLINE") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForMallsetline(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForMallsetline(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForMallsetline(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value,
                        Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForMallsetline(row, columnName, value, currentColumnToValueMapping);
                }

                // Adding or deleting a row changes the sum of the lines, so the header totals are
                // recalculated after each.
                public void rowAdded() {
                    calculateTotals();
                }

                public void rowDeleted() {
                    calculateTotals();
                }
            };
            // The header module is given the line module in an array, so header actions such as
            // new, save or navigation also reach the lines.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar,
                    new OnlineCascadingModule[]{mallsetlineOnlineCascadingModule}, componentBindingSource,
                    componentEditable, bindingGroup, applicationHomeVariable) {

                public Object getFactualNewEntityInstance() {
                    return doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                // Resources are cleaned up before the frame is disposed.
                public void exitUI() {
                    cleanUp();
                    MALLSETN.this.dispose();
                }

                public Class getFactualDocumentLineItemEntityClass() {
                    return Mallsetline.class;
                }

                // The line entities are rebuilt from the current table data and column metadata
                // each time they are requested, so they reflect unsaved edits in the table.
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) mallsetlineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Mallsetline.class, metaData,
                            dataVector);
                    return entityInstanceList;
                }

                public OnlineDocumentHeaderModule.TransferType getFactualTransferType() {
                    return OnlineDocumentHeaderModule.TransferType.WO;
                }

                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    // The base state handling runs first; the date lock and location update below
                    // then adjust the result for this window.
                    super.rollStateMachine(state);
                    // lock the document date of an existing document when the setting asks for it
                    if (docdateSysSetting.equals("Y")
                            && OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        String docId = docIdTextField.getText();
                        // A document id is present only for a document that already exists; a new
                        // document without an id keeps an editable date even when the setting is
                        // "Y".
                        if (docId != null && docId.trim().length() > 0) {
                            docDateDatePicker.setEditable(false);
                        }
                    }
                    // When the bound document carries a location, it becomes the home location and
                    // the window title is refreshed to show it; a null or empty location leaves
                    // both as they were.
                    if (componentBindingSource.getLocId() != null
                            && !"".equals(componentBindingSource.getLocId())) {
                        applicationHomeVariable.setHomeLocId(componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(MALLSETN.this, applicationHomeVariable);
                    }
                }
            };
            // Both menu modules depend on the header module, so they must be built after it.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable t) {
            Logger.getLogger(((Object) this).getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Registers the home charset, organisation, location, application code and user as named
     * parameters of the given table model.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(((Object) this).getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupEditors() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) mallsetlineTable.getModel();
            // Each editor is registered against a column name of the line table; a name that does
            // not match a column would leave that column on its default editor.
            epbTableModel.registerEditorComponent("LINE_TYPE",
                    new GeneralSystemConstantComboBox("MALLSETLINE", "LINE_TYPE", applicationHomeVariable));
            // The line sign editor offers only "+" and "-".
            JComboBox lineSignJComboBox = new JComboBox<>();
            lineSignJComboBox.addItem("+");
            lineSignJComboBox.addItem("-");
            epbTableModel.registerEditorComponent("LINE_SIGN", lineSignJComboBox);
            JXDatePicker billDateJXDatePicker = new JXDatePicker();
            epbTableModel.registerEditorComponent("BILL_DATE", billDateJXDatePicker);
            epbTableModel.registerEditorComponent("MALLEXP_ID",
                    new GeneralLovTextField("MALLEXPMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("PM_ID", new GeneralLovTextField("POSPM", applicationHomeVariable));
            epbTableModel.registerEditorComponent("MALLGRP_ID",
                    new GeneralLovTextField("MALLCAMSTK", applicationHomeVariable));
        } catch (Throwable t) {
            Logger.getLogger(((Object) this).getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
