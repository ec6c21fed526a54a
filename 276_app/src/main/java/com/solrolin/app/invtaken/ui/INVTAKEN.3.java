package com.solrolin.app.invtaken.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Invtakeline;
import com.bririren.pst.entity.Invtakemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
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
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class INVTAKEN extends JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String plupriceSetId = "N",
            docdateSysSetting = "N";
    private OnlineCascadingModule 
            onlineInvtakelineCascadingModule, 
            invtakemasStoreOnlineCascadingModule,
            invtakelineStoreOnlineCascadingModule,
            invtakelineBinOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private InformationGetterThread informationGetterThread = null;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private Invtakemas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar invtakelineBinEpbTableToolBar;
    public JTable invtakelineBinTable;
    public EpbTableToolBar invtakelineEpbTableToolBar;
    public JTable invtakelineInfoTable;
    public JTable invtakelineStoreTable;
    public JTable invtakelineTable;
    public EpbTableToolBar invtakemasStoreEpbTableToolBar;
    public JTable invtakemasStoreTable;
    public EpbTableToolBar lineStoreEpbTableToolBar;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public GeneralSystemConstantComboBox takeMethodComboBox;
    private BindingGroup bindingGroup;

    private void postSetParameters() {
        BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
        boolean editable = parameterMap.get("EDITABLE") == null ? false : ((Boolean) parameterMap.get("EDITABLE"));
        List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List) parameterMap.get("REC_KEY_LIST");

        if (recKeyList.isEmpty()) {
            // With no REC_KEY_LIST, the navigation list holds just the single REC_KEY, which is
            // null for a new document. The list comes from the caller's map, so an empty list
            // passed in is filled in place.
            recKeyList.add(recKey);
        }
        onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

        // A missing REC_KEY opens a new document and skips the synch and the EDITABLE flag. A
        // missing EDITABLE opens an existing record read-only.
        if (recKey == null) {
            onlineDocumentHeaderModule.doNew();
            return;
        } else {
            
            // A record that fails to synch is never opened for view or edit. The user gets
            // MSG_ID_6 and the window falls back to a blank new document.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (!synched) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), INVTAKEN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            }
            else {
                onlineDocumentHeaderModule.doView();
            }
        }
    }

    private void customizeUI() {
        // The post, cancel, purge, resequence and lock actions, with their undo items, are shown
        // for this document type. The account voucher view is hidden.
        functionMenu.postMenuItem.setVisible(true);
        functionMenu.undoPostMenuItem.setVisible(true);
        functionMenu.cancelMenuItem.setVisible(true);
        functionMenu.undoCancelMenuItem.setVisible(true);
        //PURGE,RESEQUENCE,LOCK_TRANSACTION,UNLOCK_TRANSACTION
        functionMenu.purgeMenuItem.setVisible(true);
        functionMenu.resequenceMenuItem.setVisible(true);
        functionMenu.lockMenuItem.setVisible(true);
        functionMenu.undoLockMenuItem.setVisible(true);

        generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
        headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
        headerRecordNavigationToolBar.getCartButton().setVisible(true);
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
        // PLUPRICE is read as an STKMAS setting, so the lookup runs on a copy with that app code.
        // The shared applicationHomeVariable keeps this application's code for later queries and
        // parameters.
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS"); //needed by PLUPRICE

        plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
        // A missing PLUPRICE or DOCDATE setting becomes "N", so later equals calls never see null.
        plupriceSetId = plupriceSetId == null ? "N" : plupriceSetId;
        docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
        docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;

    }



    /**
     * Each table model gets the same five home values as query parameters. Any failure is logged
     * and shown to the user, not thrown.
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

    /**
     * This mirrors the EpbTableModel overload for the info table model, registering the same five
     * home parameters.
     */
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

    private void setupModules() {
        try {
            onlineInvtakelineCascadingModule = new OnlineCascadingModule((EpbTableModel) invtakelineTable.getModel(), invtakelineEpbTableToolBar, applicationHomeVariable, "INVTAKELINE") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    INVTAKEN.this.doFactualQueryForInvtakeline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTAKEN.this.doGetFactualNewColumnToValueMappingForInvtakeline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTAKEN.this.doGetFactualEditableColumnsForInvtakeline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualFullEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTAKEN.this.doGetFactualFullEditableColumnsForInvtakeline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    INVTAKEN.this.doColumnUpdatedForInvtakeline(row, columnName, value, currentColumnToValueMapping);
                }

                //以下为特别追加
                @Override
                public void rowAdded() {
                    // Line totals are recalculated whenever rows are added, deleted or imported,
                    // on top of column edits.
                    INVTAKEN.this.calculateTotals();
                }

                @Override
                public void rowDeleted() {
                    INVTAKEN.this.calculateTotals();
                }

                @Override
                public void rowsImported() {
                    INVTAKEN.this.calculateTotals();
                }
            };

            invtakemasStoreOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) invtakemasStoreTable.getModel(), invtakemasStoreEpbTableToolBar, applicationHomeVariable, "INVTAKEMAS_STORE") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    INVTAKEN.this.doFactualQueryForinvtakemasStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTAKEN.this.doGetFactualNewColumnToValueMappingForInvtakemasStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTAKEN.this.doGetFactualEditableColumnsForInvtakemasStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    INVTAKEN.this.doColumnUpdatedForInvtakemasStoreOnlineCascadingModule(row, columnName, value, currentColumnToValueMapping);
                }
            };

            invtakelineStoreOnlineCascadingModule = new OnlineCascadingModule(
                    (EpbTableModel) invtakelineStoreTable.getModel(),
                    lineStoreEpbTableToolBar,
                    applicationHomeVariable,
                    "INVTAKELINE_STORE"
                    ) {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    INVTAKEN.this.doFactualQueryForLineStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTAKEN.this.doGetFactualNewColumnToValueMappingForLineStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTAKEN.this.doGetFactualEditableColumnsForLineStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    INVTAKEN.this.doColumnUpdatedForLineStoreOnlineCascadingModule(row, columnName, value, currentColumnToValueMapping);
                }
            };

            invtakelineBinOnlineCascadingModule = new OnlineCascadingModule(
                    (EpbTableModel) invtakelineBinTable.getModel(),
                    invtakelineBinEpbTableToolBar,
                    applicationHomeVariable,
                    "INVTAKELINE_BIN"
                    ) {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    INVTAKEN.this.doFactualQueryForLineBinOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTAKEN.this.doGetFactualNewColumnToValueMappingForLineBinOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTAKEN.this.doGetFactualEditableColumnsForLineBinOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    INVTAKEN.this.doColumnUpdatedForLineBinOnlineCascadingModule(row, columnName, value, currentColumnToValueMapping);
                }
            };
            //onlineInvtakelineCascadingModule包含了下面几个cascading modules.
            onlineInvtakelineCascadingModule.addAudience(invtakelineStoreOnlineCascadingModule);
            onlineInvtakelineCascadingModule.addAudience(invtakelineBinOnlineCascadingModule);

            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar,
                    new OnlineCascadingModule[]{
                onlineInvtakelineCascadingModule,
                invtakemasStoreOnlineCascadingModule
            },
                    componentBindingSource,
                    componentEditable,
                    bindingGroup,
                    applicationHomeVariable) {
                @Override
                public Object getFactualNewEntityInstance() {
                    return INVTAKEN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    // Clean up runs before dispose so module resources are released while the
                    // frame's components still exist.
                    INVTAKEN.this.cleanUp();
                    INVTAKEN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Invtakeline.class;
                }

                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    // Line entities are built from the table model's current data vector, so
                    // unsaved edits in the line table are included.
                    EpbTableModel epbTableModel = (EpbTableModel) invtakelineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Invtakeline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.INVENTORY;
                }

                //以下为特别追加
                @Override
                public boolean doTransfer() {

                    INVTAKEN.this.doTransfer();

                    // This reports success whatever INVTAKEN.doTransfer does, so the header module
                    // never sees a failed transfer here.
                    return true;
                }

                //以下为特别追加
                @Override
                public boolean doGeneralInput() {
                    boolean isSuccess = INVTAKEN.this.doGeneralInput();
                    // aferGeneralInput runs even when general input fails, and the result of
                    // general input is still what is returned.
                    INVTAKEN.this.aferGeneralInput();
                    return isSuccess;
                }

                //以下为特别追加
                @Override
                public void refreshDocumentHeaderModule() {
                    // The super refresh runs first so these button and field states are applied
                    // last and are not reset by it.
                    super.refreshDocumentHeaderModule();
                    
                    // A status flag of 'L' hides line add and delete and locks the store and take
                    // method fields. Any other status, or none, only shows the line buttons again;
                    // the fields are not re-enabled here.
                    if (
                            componentBindingSource.getStatusFlg() != null &&
                            componentBindingSource.getStatusFlg().equals(new Character('L'))
                            ) {
                        onlineInvtakelineCascadingModule.getDeleteButton().setVisible(false);
                        onlineInvtakelineCascadingModule.getAddButton().setVisible(false);
                        storeIdTextField.setEditable(false);
                        storeIdLovButton.setEnabled(false);
                        takeMethodComboBox.setEnabled(false);
                    }
                    else {
                        onlineInvtakelineCascadingModule.getDeleteButton().setVisible(true);
                        onlineInvtakelineCascadingModule.getAddButton().setVisible(true);
                    }
                    
                }


                //以下为特别追加
                @Override
                public void rollStateMachine(State state) {
                    // The state machine is rolled first, so the edits below override whatever
                    // editability the base class just applied.
                    super.rollStateMachine(state);
                    
                    //若使用系统日期则锁定
                    if (docdateSysSetting.equals("Y")) {
                        if (OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                            String docId = docIdTextField.getText();
                            if (docId != null && docId.trim().length() > 0) {
                                docDateDatePicker.setEditable(false);
                            }
                        }
                    }
                    
                    
                    
                    // The document's own location replaces the home location, so the title and any
                    // later use of applicationHomeVariable follow the document being shown. A null
                    // or empty location leaves the previous value in place.
                    if (componentBindingSource.getLocId() != null && !"".equals(componentBindingSource.getLocId())) {
                        applicationHomeVariable.setHomeLocId(componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(INVTAKEN.this, applicationHomeVariable);
                        // The 'L' status check is repeated here only when the document has a
                        // location, and it applies the same rules as in
                        // refreshDocumentHeaderModule.
                        if (
                                componentBindingSource.getStatusFlg() != null &&
                                componentBindingSource.getStatusFlg().equals(new Character('L'))
                                ) {
                            onlineInvtakelineCascadingModule.getDeleteButton().setVisible(false);
                            onlineInvtakelineCascadingModule.getAddButton().setVisible(false);
                            
                            storeIdTextField.setEditable(false);
                            storeIdLovButton.setEnabled(false);
                            takeMethodComboBox.setEnabled(false);
                        }
                        else {
                            onlineInvtakelineCascadingModule.getDeleteButton().setVisible(true);
                            onlineInvtakelineCascadingModule.getAddButton().setVisible(true);
                        }
                    }



                    try {
                        // Any earlier info fetch is interrupted and the info table cleared before
                        // a new thread starts. This stops results from a previous record landing
                        // in the table after a state change.
                        if (informationGetterThread != null) {
                            informationGetterThread.interrupt();
                        }
                        InfoTableModel infoTableModel = (InfoTableModel) invtakelineInfoTable.getModel();
                        infoTableModel.cleanUp();
                        // A fresh thread is created on every state change because a Java thread
                        // cannot be started twice.
                        informationGetterThread = new InformationGetterThread();
                        informationGetterThread.start();
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            };


            // The function modules are built last because they need the finished header module. If
            // any earlier step throws, they stay null.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


}
