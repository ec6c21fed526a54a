package com.solrolin.app.invinrn.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Invinrline;
import com.bririren.pst.entity.Invinrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;

public class INVINRN extends JInternalFrame implements EpbApplication {

    private final Map<String,Object> parameterMap = new HashMap<String,Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private InformationGetterThread informationGetterThread = null;
    private String assortmentSetId = "Y";
    private String plupriceSetId = "N";
    private String docdateSysSetting = "N";
    private String stdcostAppSetting = "Y";
    private String supppbAppSetting = "Y";

    private OnlineCascadingModule invinrlineOnlineCascadingModule;
    private OnlineCascadingModule invinrrefOnlineCascadingModule;
    
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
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
    public JPanel assortmentPanel;
    public BatchFunctionMenu batchFunctionMenu;
    private Invinrmas componentBindingSource;
    private BooleanBean componentEditable;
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
    public EpbTableToolBar invinrlineEpbTableToolBar;
    public JTable invinrlineTable;
    public EpbTableToolBar invinrrefEpbTableToolBar;
    public JTable invinrrefTable;
    public GeneralLovButton invmoveIdLovButton;
    public JTextField invmoveIdTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTable stkInfoTable;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTabbedPane tabbedPane;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    private BindingGroup bindingGroup;

    private void postSetParameters() {
        try {
            BigDecimal recKey = parameterMap.get("REC_KEY")==null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            boolean editable = parameterMap.get("EDITABLE")==null ? false : ((Boolean) parameterMap.get("EDITABLE")).booleanValue();
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST")==null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            // When no key list is passed, the single key (possibly null) becomes the list so
            // navigation always has at least one entry; a caller's own list is used as-is rather
            // than replaced.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            // A null key means the frame was opened to create a document, so no synch or edit/view
            // choice is made.
            if (recKey==null) {
                onlineDocumentHeaderModule.doNew();
                return;
            } //if
            // A record that cannot be synched is not opened; the screen falls back to a blank new
            // document after showing the message.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (!synched) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), INVINRN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            // EDITABLE defaults to false, so a caller that omits it gets the record in view mode.
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            } else {
                onlineDocumentHeaderModule.doView();
            } //if
        } catch (Throwable throwable) {
            //handle exception
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            invmoveIdTextField.requestFocus();
            invmoveIdTextField.selectAll();
        }
    }

    private void customizeUI() {
        functionMenu.postMenuItem.setVisible(true);
        functionMenu.undoPostMenuItem.setVisible(true);
        functionMenu.cancelMenuItem.setVisible(true);
        functionMenu.undoCancelMenuItem.setVisible(true);
        functionMenu.purgeMenuItem.setVisible(true);
        functionMenu.resequenceMenuItem.setVisible(true);
        functionMenu.completeMenuItem.setVisible(true);
        functionMenu.undoCompleteMenuItem.setVisible(true);
        headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
        headerRecordNavigationToolBar.getCartButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
        headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
        headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
        generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
        generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
        generalFunctionMenu.separator2.setVisible(false);
        generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);
        batchFunctionMenu.batchChangeStoreIdsMenuItem.setVisible(true);
        batchFunctionMenu.batchApplyPriceBookMenuItem.setVisible(true);
        assortmentSetId = EpbCommonQueryUtility.getSetting("ASSORTMENT");
        // A missing ASSORTMENT setting counts as "N", which removes the assortment tab; only a
        // stored value other than "N" keeps it.
        assortmentSetId = assortmentSetId==null ? "N" : assortmentSetId;
        if ("N".equals(assortmentSetId)) {
            tabbedPane.remove(assortmentPanel);
        }
        // PLUPRICE is read under the STKMAS app code, so a copy of the home variable is changed
        // instead of the shared one, which the rest of this frame keeps using with its own app
        // code.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
        plupriceSetId = plupriceSetId==null ? "N" : plupriceSetId;
        docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
        docdateSysSetting = docdateSysSetting==null ? "N" : docdateSysSetting;
        stdcostAppSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "STDCOST");
        // STDCOST and SUPPPB default to "Y" when unset, unlike the other settings here, which
        // default to "N".
        stdcostAppSetting = stdcostAppSetting==null ? "Y" : stdcostAppSetting;
        supppbAppSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SUPPPB");
        supppbAppSetting = supppbAppSetting==null ? "Y" : supppbAppSetting;
    }

    private void setupModules() {
        try {
            invinrlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) invinrlineTable.getModel(), invinrlineEpbTableToolBar, applicationHomeVariable, "INVINRLINE") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    INVINRN.this.doFactualQueryForInvinrline(referenceColumnToValueMapping);
                }
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return INVINRN.this.doGetFactualNewColumnToValueMappingForInvinrline(referenceColumnToValueMapping);
                }
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return INVINRN.this.doGetFactualEditableColumnsForInvinrline(referenceColumnToValueMapping);
                }
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    INVINRN.this.doColumnUpdatedForInvinrline(row, columnName, value, currentColumnToValueMapping);
                }
                // Totals are recalculated whenever line rows are added, deleted or imported.
                public void rowAdded() {
                    INVINRN.this.calculateTotals();
                }
                public void rowDeleted() {
                    INVINRN.this.calculateTotals();
                }
                public void rowsImported() {
                    INVINRN.this.calculateTotals();
                }
            };
            invinrrefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) invinrrefTable.getModel(), invinrrefEpbTableToolBar, applicationHomeVariable, "INVINRREF") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    INVINRN.this.doFactualQueryForInvinrref(referenceColumnToValueMapping);
                }
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return INVINRN.this.doGetFactualNewColumnToValueMappingForInvinrref(referenceColumnToValueMapping);
                }
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return INVINRN.this.doGetFactualEditableColumnsForInvinrref(referenceColumnToValueMapping);
                }
            };
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(
                    headerRecordNavigationToolBar,
                    new OnlineCascadingModule[]{invinrlineOnlineCascadingModule, invinrrefOnlineCascadingModule},
                    componentBindingSource,
                    componentEditable,
                    bindingGroup,
                    applicationHomeVariable) {
                public Object getFactualNewEntityInstance() {
                    return INVINRN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }
                // Resources are released before the frame is disposed.
                public void exitUI() {
                    INVINRN.this.cleanUp();
                    INVINRN.this.dispose();
                }
                public Class getFactualDocumentLineItemEntityClass() {
                    return Invinrline.class;
                }
                // Line entities are built from the live table data, so unsaved edits in the grid
                // are included.
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) invinrlineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Invinrline.class, metaData, dataVector);
                    return entityInstanceList;
                }
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.INVENTORY;
                }
                // Runs the module's own state handling first, then adds this screen's rules on
                // every state change.
                public void rollStateMachine(State state) {
                    super.rollStateMachine(state);
                    // With the DOCDATE setting on, the document date is locked while editing once
                    // a document number exists, so a numbered document keeps its date.
                    if (docdateSysSetting.equals("Y")) {
                        if (State.EDITING.equals(state)) {
                            String docId = docIdTextField.getText();
                            if (docId!=null && docId.trim().length()>0) {
                                docDateDatePicker.setEditable(false);
                            }
                        }
                    }
                    // the frame's own binding source and home variable, not the module's
                    if (INVINRN.this.componentBindingSource.getLocId()!=null && !"".equals(INVINRN.this.componentBindingSource.getLocId())) {
                        INVINRN.this.applicationHomeVariable.setHomeLocId(INVINRN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(INVINRN.this, INVINRN.this.applicationHomeVariable);
                    }
                    try {
                        // Any earlier info fetch is interrupted and the stock info table is
                        // cleared before a new fetch starts, so results from the previous record
                        // do not mix into the current one.
                        if (informationGetterThread!=null) {
                            informationGetterThread.interrupt();
                        }
                        InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
                        infoTableModel.cleanUp();
                        informationGetterThread = new InformationGetterThread();
                        informationGetterThread.start();
                    } catch (Throwable throwable) {
                        //handle exception
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            };
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
            // Batch functions act on the line rows currently in the table, turned into Invinrline
            // entities; on failure the error is shown and null is returned.
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList<>()) {
                public List getFactualTargetEntityInstanceList() {
                    try {
                        EpbTableModel epbTableModel = (EpbTableModel) invinrlineTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Invinrline.class, metaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable throwable) {
                        //handle exception
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return null;
                    }
                }
            };
        } catch (Throwable throwable) {
            //handle exception
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Each text field is checked against the list behind its paired lookup button.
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
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(invmoveIdTextField, invmoveIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(vslIdTextField, vslIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(markingTextField, markingLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(custIdTextField, custIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
    }
    
    private void setupTriggers() {
        currencyComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // Only the SELECTED event is handled; each combo change also fires a DESELECTED
                // event for the old item.
                if (e.getStateChange()==ItemEvent.SELECTED) {
                    Object selectedCurrId = e.getItem();
                    Object currIdInEntity = componentBindingSource.getCurrId();
                    // When the selection matches the currency already on the document (both null,
                    // or equal as text), the rate is left alone so a loaded or manually entered
                    // rate is not overwritten.
                    if (selectedCurrId==null && currIdInEntity==null || (selectedCurrId!=null && currIdInEntity!=null && selectedCurrId.toString().equals(currIdInEntity.toString()))) {
                        return;
                    }
                    String orgId = applicationHomeVariable.getHomeOrgId();
                    String currId = (String) selectedCurrId;
                    java.util.Date date = componentBindingSource.getDocDate();
                    // The rate is looked up for the home organisation, the chosen currency and the
                    // document date, so changing the date afterwards does not refresh it here.
                    BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
                    currRateTextField.setText(currRate.toString());
                }
            }
        });
        EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Employee details are pulled only when the typed id matches an entry in the list
                // of values.
                if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                    bringUpEmpInformation();
                }
            }
        });
        EpbTableModel epbTableModel = (EpbTableModel) invinrlineTable.getModel();
        DataModel dataModel = epbTableModel.getDataModel();
        // Totals are recalculated after any work finishes on the line data model, in addition to
        // the row callbacks.
        dataModel.addDataModelListener(new DataModelAdapter() {
            public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                calculateTotals();
            }
        });
    }

    /**
     * A new document starts active ('A'), dated now, in the home currency at rate 1, with the home
     * org, location, user, employee and department, and the location's default store.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Invinrmas invinrmas = new Invinrmas();
        invinrmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        invinrmas.setLocId(applicationHomeVariable.getHomeLocId());
        invinrmas.setStatusFlg(new Character('A'));
        invinrmas.setUserId(applicationHomeVariable.getHomeUserId());
        invinrmas.setDocDate(new Date(System.currentTimeMillis()));
        invinrmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        invinrmas.setCurrRate(new BigDecimal("1"));
        invinrmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        invinrmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        invinrmas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        return invinrmas;
    }
}
