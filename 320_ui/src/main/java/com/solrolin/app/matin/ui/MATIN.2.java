package com.solrolin.app.matin.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Matiline;
import com.bririren.pst.entity.MatilineBatch;
import com.bririren.pst.entity.Matimas;
import com.solrolin.app.matin.internal.MatilineBatchRenderingConvertor;
import com.solrolin.app.matin.internal.MatilineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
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
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class MATIN extends JInternalFrame implements EpbApplication {

    private final Map<String,Object> parameterMap = new HashMap<String,Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final GeneralLovTextField stkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", applicationHomeVariable);
    private final GeneralLovTextField stkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", applicationHomeVariable);
    private final GeneralLovTextField stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", applicationHomeVariable);
    private final GeneralLovTextField stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", applicationHomeVariable);
    private final GeneralLovTextField stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", applicationHomeVariable);
    private final GeneralLovTextField optGeneralLovTextField = new GeneralLovTextField("WOOPT2", applicationHomeVariable);
    private String docdateSysSetting = "N";
    private final MatilineRenderingConvertor matilineRenderingConvertor = new MatilineRenderingConvertor();
    private final MatilineBatchRenderingConvertor matilineBatchRenderingConvertor = new MatilineBatchRenderingConvertor();
    private OnlineCascadingModule matilineOnlineCascadingModule;
    private OnlineCascadingModule matilineBatchOnlineCascadingModule;
    private OnlineCascadingModule matirefOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
    private InformationGetterThread informationGetterThread = null;
    public BatchFunctionMenu batchFunctionMenu;
    private Matimas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar matilineBatchEpbTableToolBar;
    public JTable matilineBatchTable;
    public EpbTableToolBar matilineEpbTableToolBar;
    public JTable matilineInfoTable;
    public JTable matilineTable;
    public EpbTableToolBar matirefEpbTableToolBar;
    public JTable matirefTable;
    private BindingGroup bindingGroup;

    private void postSetParameters() {
        try {
            // REC_KEY absent means no document to open; a null key later sends the screen into
            // new-document mode rather than view or edit.
            final BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal)parameterMap.get("REC_KEY");
            // A missing EDITABLE flag defaults to read-only, so a caller must pass true explicitly
            // to open straight into edit mode.
            final boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean)parameterMap.get("EDITABLE");
            // The list is used for record navigation; when no list is supplied a fresh one is
            // built so the add below never touches a caller's list.
            final List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>)parameterMap.get("REC_KEY_LIST");
            // With no navigation list the single REC_KEY becomes the only entry, which may be null
            // when a new document is being created.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            // The key list must be filled before doNew, checkAndSynch or doEdit so navigation
            // reflects the passed set from the first state change.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                // A key that cannot be synchronised is not opened; the user is told and the screen
                // falls back to a blank new document instead of showing stale data.
                final boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (!synched) {
                    // The literal "Synch failed" is the fallback text when MSG_ID_5 has no message
                    // configured for this charset and application.
                    final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MATIN.class.getSimpleName(), "MSG_ID_5", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                } else {
                    if (editable) {
                        onlineDocumentHeaderModule.doEdit();
                    } else {
                        onlineDocumentHeaderModule.doView();
                    }
                }
            }            
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    
    /**
     * Shows the posting, cancelling, purge and resequence actions and hides general input, cart
     * and account voucher, then caches the DOCDATE setting read by rollStateMachine.
     */
    private void customizeUI() {
        try {
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(false);
            headerRecordNavigationToolBar.getCartButton().setVisible(false);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            generalFunctionMenu.viewWipMenuItem.setVisible(true);
            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);
            batchFunctionMenu.batchAssignBatchIdMenuItem.setVisible(true);
            // DOCDATE is read once here; a change to the setting takes effect only when the screen
            // is opened again.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            // A null setting is treated as "N", so the equals check in rollStateMachine never sees
            // null.
            docdateSysSetting = docdateSysSetting == null?"N":docdateSysSetting;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    
    /**
     * Builds the three line-level modules first because the header module takes matiline and
     * matiref as its cascading children and the function modules wrap the header module.
     */
    private void setupModules() {
        try {
            // Each cascading module delegates query, new-row defaults, editable columns and column
            // updates back to this frame for its own table.
            matilineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)matilineTable.getModel(), matilineEpbTableToolBar, applicationHomeVariable, "MATILINE") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    MATIN.this.doFactualQueryForMatiline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return MATIN.this.doGetFactualNewColumnToValueMappingForMatiline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return MATIN.this.doGetFactualEditableColumnsForMatiline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    MATIN.this.doColumnUpdatedForMatiline(row, columnName, value, currentColumnToValueMapping);
                }
            };
            matilineBatchOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)matilineBatchTable.getModel(), matilineBatchEpbTableToolBar, applicationHomeVariable, "MATILINE_BATCH") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    MATIN.this.doFactualQueryForMatilineBatch(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return MATIN.this.doGetFactualNewColumnToValueMappingForMatilineBatch(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return MATIN.this.doGetFactualEditableColumnsForMatilineBatch(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    MATIN.this.doColumnUpdatedForMatilineBatch(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // MATIREF routes to the Grref handlers and overrides no columnUpdated, so edits in
            // this table run no custom per-column logic here.
            matirefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)matirefTable.getModel(), matirefEpbTableToolBar, applicationHomeVariable, "MATIREF") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    MATIN.this.doFactualQueryForGrref(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return MATIN.this.doGetFactualNewColumnToValueMappingForGrref(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return MATIN.this.doGetFactualEditableColumnsForGrref(referenceColumnToValueMapping);
                }
            };
            // Batch lines hang off the current material line, so the batch module listens to the
            // line module instead of being a direct child of the header.
            matilineOnlineCascadingModule.addAudience(matilineBatchOnlineCascadingModule);
            
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(
                    headerRecordNavigationToolBar,
                    new OnlineCascadingModule[] {matilineOnlineCascadingModule, matirefOnlineCascadingModule},
                    componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

                @Override
                public Object getFactualNewEntityInstance() {
                    return MATIN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                // Resources are released before dispose so convertors, table models and the
                // information thread are closed while the components still exist.
                @Override
                public void exitUI() {
                    MATIN.this.cleanUp();
                    MATIN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Matiline.class;
                }

                // Rebuilds Matiline entities from the rows currently in the line table, including
                // edits not yet saved.
                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    final EpbTableModel epbTableModel = (EpbTableModel)matilineTable.getModel();
                    final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    final Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    final List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Matiline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public OnlineDocumentHeaderModule.GeneralInputType getFactualGeneralInputType() {
                    return OnlineDocumentHeaderModule.GeneralInputType.INVENTORY;
                }

                // Always reports success; any failure inside doTransferWo is not seen by the
                // header module through this return value.
                @Override
                public boolean doTransfer() {
                    MATIN.this.doTransferWo();
                    return true;
                }
                
                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    // The base transition runs first so the adjustments below override the
                    // editability it sets.
                    super.rollStateMachine(state);
                    // an already numbered document keeps its date when DOCDATE is set
                    if (MATIN.this.docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        final String docId = MATIN.this.docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0)
                            MATIN.this.docDateDatePicker.setEditable(false);
                    }
                    // A document with a location switches the home location and window title to
                    // it; a null or empty location leaves the previous one in place.
                    if (MATIN.this.componentBindingSource.getLocId() != null && !"".equals(MATIN.this.componentBindingSource.getLocId())) {
                        MATIN.this.applicationHomeVariable.setHomeLocId(MATIN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(MATIN.this, MATIN.this.applicationHomeVariable);
                    }
                    try {
                        // Any running information fetch is interrupted and its table cleared
                        // before a new thread starts, so rows from the previous record are not
                        // mixed into the new one.
                        if (MATIN.this.informationGetterThread != null) {
                            MATIN.this.informationGetterThread.interrupt();
                        }
                        final InfoTableModel infoTableModel = (InfoTableModel)MATIN.this.matilineInfoTable.getModel();
                        infoTableModel.cleanUp();
                        MATIN.this.informationGetterThread = new InformationGetterThread();
                        MATIN.this.informationGetterThread.start();
                    } catch (Throwable th) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                        EpbExceptionMessenger.showExceptionMessage(th);
                    }
                }
            };
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
            // The initial empty list is passed in; batch targets come from
            // getFactualTargetEntityInstanceList instead.
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList<>()) {

                @Override
                public List getFactualTargetEntityInstanceList() {
                    try {
                        final EpbTableModel epbTableModel = (EpbTableModel)matilineTable.getModel();
                        final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        final Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        final List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Matiline.class, metaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable th) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                        EpbExceptionMessenger.showExceptionMessage(th);
                        return null;
                    }
                }

                @Override
                public Class getFactualDocumentSubLineEntityClass() {
                    return MatilineBatch.class;
                }
            };
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Registers the home charset, organisation, location, application and user as named query
     * parameters; values are read at call time, so a later home-location change is not reflected
     * until this runs again.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Same parameter set as the table-model overload, for the information table.
     */
    private void registerParameters(InfoTableModel infoTableModel) {
        try {
            infoTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            infoTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            infoTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            infoTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            infoTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void setupEditors() {
        try {
            final EpbTableModel lineEpbTableModel = (EpbTableModel)matilineTable.getModel();
            // UOM and UOM_ID share the same STKUOM lookup, and the batch table gets its own
            // instance since one editor component cannot serve two tables.
            lineEpbTableModel.registerEditorComponent("LINE_TYPE",  new GeneralSystemConstantComboBox("MATILINE", "LINE_TYPE", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("OPT_ID", optGeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASALL", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("UOM_ID", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            // The attribute editors are fields rather than locals so the same instances can be
            // reached after registration.
            lineEpbTableModel.registerEditorComponent("STKATTR1", stkattr1GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR2", stkattr2GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR3", stkattr3GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR4", stkattr4GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR5", stkattr5GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STORE_ID",new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            final EpbTableModel matilineBatchEpbTableModel = (EpbTableModel)matilineBatchTable.getModel();
            matilineBatchEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Convertors close before the table models; the information thread is interrupted before its
     * model is cleaned so it stops feeding a cleared model.
     */
    private void cleanUp() {
        try {
            matilineRenderingConvertor.close();
            matilineBatchRenderingConvertor.close();
            ((EpbTableModel)matirefTable.getModel()).cleanUp();
            ((EpbTableModel)matilineBatchTable.getModel()).cleanUp();
            ((EpbTableModel)matilineTable.getModel()).cleanUp();
            if (informationGetterThread != null) {
                informationGetterThread.interrupt();
            }
            ((InfoTableModel)matilineInfoTable.getModel()).cleanUp();
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Material line column changes go to the shared doColumnUpdated with the line table model, so
     * that handler knows which table the row index refers to.
     */
    private void doColumnUpdatedForMatiline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel)matilineTable.getModel());
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
}
