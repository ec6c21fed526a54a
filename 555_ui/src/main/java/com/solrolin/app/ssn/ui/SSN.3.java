package com.solrolin.app.ssn.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Ssline;
import com.bririren.pst.entity.Ssmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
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
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class SSN extends javax.swing.JInternalFrame implements EpbApplication {
    
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private InformationGetterThread informationGetterThread = null;
    private String assortmentSetId = "Y";
    private String plupriceSetId = "N";
    private String docdateSysSetting = "N" ;


    private OnlineCascadingModule sslineOnlineCascadingModule;
    private OnlineCascadingModule sschgOnlineCascadingModule;
    private OnlineCascadingModule splineDistOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;

    public JPanel assortmentPanel;
    public BatchFunctionMenu batchFunctionMenu;
    private Ssmas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar splineEpbTableToolBar;
    public EpbTableToolBar sschgEpbTableToolBar;
    public JTable sschgTable;
    public EpbTableToolBar sslineDistEpbTableToolBar;
    public JTable sslineDistTable;
    public JTable sslineTable;
    public JTable stkInfoTable;
    public JTextField suppIdTextField;
    public JTabbedPane tabbedPane;
    private BindingGroup bindingGroup;

    /**
     * Reads REC_KEY, EDITABLE and REC_KEY_LIST from parameterMap and opens the header module as
     * new, edit or view; any failure is logged and shown rather than thrown.
     */
    private void postSetParameters() {
        try {
            BigDecimal recKey = parameterMap.get("REC_KEY") == null
                    ? null
                    : (BigDecimal) parameterMap.get("REC_KEY");
            boolean editable = parameterMap.get("EDITABLE") == null
                    ? false
                    : (Boolean) parameterMap.get("EDITABLE");
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null
                    ? new ArrayList<BigDecimal>()
                    : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            if (recKeyList.isEmpty()) {
                // An empty or missing REC_KEY_LIST becomes a one-element list holding recKey,
                // which may itself be null when a new document is opened, so navigation always has
                // at least one entry.
                recKeyList.add(recKey);
            }
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                // When the record cannot be synchronised, the user is told and the window falls
                // back to a new blank document instead of showing stale data;
                // afterHeaderInitFinish runs only when synchronisation succeeded.
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (!synched) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                            applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(),
                            SSN.class.getSimpleName(),
                            "MSG_ID_6",
                            "Synch failed",
                            null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                } else {
                    // EDITABLE defaults to false, so a caller that passes only REC_KEY opens the
                    // document read-only.
                    if (editable) {
                        onlineDocumentHeaderModule.doEdit();
                    } else {
                        onlineDocumentHeaderModule.doView();
                    }
                    afterHeaderInitFinish();
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Runs even after a failure, so the supplier field always takes focus with its text
            // selected when the window opens.
            suppIdTextField.requestFocus();
            suppIdTextField.selectAll();
        }
    }

    /**
     * Sets menu and toolbar visibility and loads the ASSORTMENT, PLUPRICE and DOCDATE settings; an
     * exception here stops the remaining steps, leaving the later settings at their field
     * defaults.
     */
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
            functionMenu.lockMenuItem.setVisible(true);
            functionMenu.undoLockMenuItem.setVisible(true);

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
            
            assortmentSetId = EpbCommonQueryUtility.getSetting("ASSORTMENT");
            // A missing ASSORTMENT setting counts as "N", which removes the assortment tab; the
            // field's initial "Y" only lasts until this line runs.
            assortmentSetId = assortmentSetId == null ? "N" : assortmentSetId;
            if ("N".equals(assortmentSetId)) {
                tabbedPane.remove(assortmentPanel);
            }
            // PLUPRICE is an application setting of STKMAS, so query it with a copy of the home variable
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            // The copy keeps the shared applicationHomeVariable's app code unchanged, because the
            // table models and title still depend on it.
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            plupriceSetId = EpbCommonQueryUtility.getAppSetting(
                    modifiedApplicationHomeVariable, 
                    "PLUPRICE");
            // PLUPRICE and DOCDATE also default to "N" when unset, so the later equals("Y") checks
            // never see null.
            plupriceSetId = plupriceSetId == null ? "N" : plupriceSetId;
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE") ;
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting ;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Creates the three cascading table modules, the document header module and the menu modules;
     * the header module must exist before the function modules, which receive it in their
     * constructors.
     */
    private void setupModules() {        
        try {
            sslineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)sslineTable.getModel(), splineEpbTableToolBar, applicationHomeVariable, "SSLINE") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SSN.this.doFactualQueryForSsline(referenceColumnToValueMapping);  
                }            

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SSN.this.doGetFactualNewColumnToValueMappingForSsline(referenceColumnToValueMapping);
                        
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SSN.this.doGetFactualEditableColumnsForSsline(referenceColumnToValueMapping);
                        
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SSN.this.doColumnUpdatedForSsline(row, columnName, value, currentColumnToValueMapping);
                }

                @Override
                public void rowAdded() {
                    // Totals are recalculated whenever the line set changes by add, delete or
                    // import, but not for charge or distribution rows.
                    SSN.this.calculateTotals();
                }

                @Override
                public void rowDeleted() {
                    SSN.this.calculateTotals();
                }

                @Override
                public void rowsImported() {
                    SSN.this.calculateTotals();
                }
            };  
            sschgOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)sschgTable.getModel(), sschgEpbTableToolBar, applicationHomeVariable, "SSCHG") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SSN.this.doFactualQueryForSschg(referenceColumnToValueMapping);
                }
                
                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SSN.this.doGetFactualNewColumnToValueMappingForSschg(referenceColumnToValueMapping);
                }
                
                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SSN.this.doGetFactualEditableColumnsForSschg(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SSN.this.doColumnUpdatedForSschg(row, columnName, value, currentColumnToValueMapping);
                }
            };            
            splineDistOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)sslineDistTable.getModel(), sslineDistEpbTableToolBar, applicationHomeVariable, "SSLINE_DIST") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SSN.this.doFactualQueryForSslineDist(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SSN.this.doGetFactualNewColumnToValueMappingForSslineDist(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SSN.this.doGetFactualEditableColumnsForSslinedist(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SSN.this.doColumnUpdatedForSslineDist(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // Registering the distribution module as an audience of the line module ties
            // distribution rows to the currently selected line.
            sslineOnlineCascadingModule.addAudience(splineDistOnlineCascadingModule);
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(
                    headerRecordNavigationToolBar, 
                    new OnlineCascadingModule[]{sslineOnlineCascadingModule, sschgOnlineCascadingModule}, 
                    componentBindingSource, 
                    componentEditable, 
                    bindingGroup, 
                    applicationHomeVariable) {
                @Override
                public Object getFactualNewEntityInstance() {
                    return SSN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                    
                }

                @Override
                public void exitUI() {
                    SSN.this.cleanUp();
                    SSN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Ssline.class;                    
                }

                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    // Builds Ssline entities from the current table rows, so unsaved grid edits
                    // are included in what the header module processes.
                    EpbTableModel epbTableModel = (EpbTableModel)sslineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Ssline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    return OnlineDocumentHeaderModule.GeneralInputType.PURCHASE;
                }
                
                @Override
                public void rollStateMachine(State state) {
                    // The base state change runs first, so the tweaks below override whatever
                    // editability it sets.
                    super.rollStateMachine(state);
                    // an existing document keeps its date while being edited
                    if(SSN.this.docdateSysSetting.equals("Y") && 
                       OnlineDocumentHeaderModule.State.EDITING.equals(state) ){
                        String docId = SSN.this.docIdTextField.getText();
                        if(docId != null && docId.trim().length()>0) {
                            SSN.this.docDateDatePicker.setEditable(false) ;
                        }
                    }
                    // A non-empty header location becomes the home location and is reflected in
                    // the window title, so later lookups use the document's location.
                    if (SSN.this.componentBindingSource.getLocId() != null && !"".equals(SSN.this.componentBindingSource.getLocId())) {
                        SSN.this.applicationHomeVariable.setHomeLocId(SSN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(SSN.this, SSN.this.applicationHomeVariable);
                    }                                
                    try {
                        // Any earlier info thread is interrupted and the stock info table cleared
                        // before a new thread starts, so results from an older state do not stay
                        // in the table; interrupt only signals and does not wait for the thread to
                        // end.
                        if (informationGetterThread != null) {
                            informationGetterThread.interrupt();
                        }
                        InfoTableModel infoTableModel = (InfoTableModel)stkInfoTable.getModel();
                        infoTableModel.cleanUp();
                        informationGetterThread = SSN.this.new InformationGetterThread();
                        informationGetterThread.start();
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }

                @Override
                public boolean beforePrint() {
                    // "R" and "P" pass the print and post cases to the same related-information
                    // routine; returning true lets the print go ahead.
                    SSN.this.bringUpRelatedInformationForDocumentHead("R") ;
                    return true;
                }
                
            };
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule) {
    
                public boolean beforePost () {
                    // Always returns true, so posting is never blocked here.
                    SSN.this.bringUpRelatedInformationForDocumentHead("P") ;
                    return true ;
                }
            } ;
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList<>()) {
                @Override
                public List getFactualTargetEntityInstanceList() {
                    try {
                        EpbTableModel epbTableModel = (EpbTableModel)sslineTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Ssline.class, metaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                    // Returns null rather than an empty list when the entities cannot be built;
                    // the error has already been shown to the user.
                    return null;
                }
            };
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Passes the current home charset, org, location, app code and user to a table model's
     * queries; the values are read at call time, so a later location change is not seen by a model
     * registered earlier.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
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

    private void registerParameters(InfoTableModel infoTableModel) {
        try {
            infoTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            infoTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            infoTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            infoTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            infoTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
