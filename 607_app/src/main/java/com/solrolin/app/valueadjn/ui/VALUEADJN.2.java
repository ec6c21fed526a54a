package com.solrolin.app.valueadjn.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Invvalueline;
import com.bririren.pst.entity.Invvaluemas;
import com.solrolin.app.valueadjn.internal.InvvaluelineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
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
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class VALUEADJN extends JInternalFrame implements EpbApplication {
    
    private final Map<String,Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final InvvaluelineRenderingConvertor invvaluelineRenderingConvertor = new InvvaluelineRenderingConvertor();
    private String docdateSysSetting = "N";
    private OnlineCascadingModule invvaluelineOnlineCascadingModule;
    private OnlineCascadingModule invvaluemasStoreOnlineCascadingModule;
    private OnlineCascadingModule valuelineStoreOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
    public BatchFunctionMenu batchFunctionMenu;
    private Invvaluemas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar invvaluelineEpbTableToolBar;
    public JTable invvaluelineStoreTable;
    public JTable invvaluelineTable;
    public EpbTableToolBar invvaluemasStoreEpbTableToolBar;
    public JTable invvaluemasStoreTable;
    public EpbTableToolBar storeEpbTableToolBar;
    private BindingGroup bindingGroup;

    private void postSetParameters() {
        try {
            // A missing REC_KEY leaves recKey null, and the null key is what later opens a blank
            // new document instead of loading one.
            final BigDecimal recKey = parameterMap.get("REC_KEY")==null?null:(BigDecimal)parameterMap.get("REC_KEY");
            // A missing EDITABLE flag means an existing document opens read-only through doView
            // rather than doEdit.
            final boolean editable = parameterMap.get("EDITABLE")==null?false:(Boolean)parameterMap.get("EDITABLE");
            // When REC_KEY_LIST is passed, this is the caller's list itself, so the add below can
            // change the caller's list.
            final List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST")==null?new ArrayList<BigDecimal>():(List<BigDecimal>)parameterMap.get("REC_KEY_LIST");
            
            // The navigation toolbar needs at least one key, so the single REC_KEY stands in for a
            // missing or empty list. When REC_KEY is also absent, the list holds one null entry.
            if (recKeyList.isEmpty()){
                recKeyList.add(recKey);
            }
            // The key list is filled before doNew, checkAndSynch, doEdit or doView, so navigation
            // positions are ready when the first record shows.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

            if (recKey==null){
                onlineDocumentHeaderModule.doNew();
            }else{
                // A false result means the key could not be brought in line with the header
                // module. The user is told, a new document is started instead, and the early
                // return skips the edit and view choice.
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (!synched){
                    final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VALUEADJN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                    return;
                }
                
                if (editable){
                    onlineDocumentHeaderModule.doEdit();
                }else{
                    onlineDocumentHeaderModule.doView();
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * This shows the document lifecycle menu items and the cart and navigation buttons, and hides
     * general input and transfer. It also reads the DOCDATE system setting used by
     * rollStateMachine.
     */
    private void customizeUI(){
        try {
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            functionMenu.lockMenuItem.setVisible(true);
            functionMenu.undoLockMenuItem.setVisible(true);
            
            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(false);
            headerRecordNavigationToolBar.getCartButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            headerRecordNavigationToolBar.getTransferButton().setVisible(false);
    
            batchFunctionMenu.batchAdjustValueMenuItem.setVisible(true);
            generalFunctionMenu.separator2.setVisible(false);
            // A null setting falls back to "N", the same as the field default. An exception before
            // this point also leaves "N", which turns off the doc-date lock.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = docdateSysSetting==null?"N":docdateSysSetting;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Builds the three line-table modules and the header module that owns two of them, then the
     * menu modules that act on the header.
     */
    private void setupModules(){
        try {
            // Each anonymous module only forwards its hooks to the matching do...ForX method of
            // this frame. Table behaviour is changed in those methods, not here.
            invvaluelineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)invvaluelineTable.getModel(), invvaluelineEpbTableToolBar, applicationHomeVariable, "INVVALUELINE") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    VALUEADJN.this.doFactualQueryForInvvalueline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return VALUEADJN.this.doGetFactualNewColumnToValueMappingForInvvalueline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return VALUEADJN.this.doGetFactualEditableColumnsForInvvalueline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualFullEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return VALUEADJN.this.doGetFactualFullEditableColumnsForInvvalueline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    VALUEADJN.this.doColumnUpdatedForInvvalueline(row, columnName, value, currentColumnToValueMapping);
                }
            };
            
            invvaluemasStoreOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)invvaluemasStoreTable.getModel(), invvaluemasStoreEpbTableToolBar, applicationHomeVariable, "INVVALUEMAS_STORE") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    VALUEADJN.this.doFactualQueryForInvvaluemasStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return VALUEADJN.this.doGetFactualNewColumnToValueMappingForInvvaluemasStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return VALUEADJN.this.doGetFactualEditableColumnsForInvvaluemasStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    VALUEADJN.this.doColumnUpdatedForInvvaluemasStoreOnlineCascadingModule(row, columnName, value, currentColumnToValueMapping);
                }
            };
            
            valuelineStoreOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)invvaluelineStoreTable.getModel(), storeEpbTableToolBar, applicationHomeVariable, "INVVALUELINE_STORE") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    VALUEADJN.this.doFactualQueryForStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return VALUEADJN.this.doGetFactualNewColumnToValueMappingForStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return VALUEADJN.this.doGetFactualEditableColumnsForStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    VALUEADJN.this.doColumnUpdatedForStoreOnlineCascadingModule(row, columnName, value, currentColumnToValueMapping);
                }
            };
            
            
            // The store-line module gets its updates from the line module, not from the header. So
            // it is left out of the header's module array below, and it only refreshes when the
            // selected line changes.
            invvaluelineOnlineCascadingModule.addAudience(valuelineStoreOnlineCascadingModule);
            
            // The header drives the line module and the header-level store module. Both are
            // requeried and saved together with componentBindingSource.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(
                headerRecordNavigationToolBar, new OnlineCascadingModule[]{
                    invvaluelineOnlineCascadingModule, invvaluemasStoreOnlineCascadingModule}, componentBindingSource, componentEditable, 
                    bindingGroup, applicationHomeVariable) {
                @Override
                public Object getFactualNewEntityInstance() {
                    return VALUEADJN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    // Table models and the convertor are released before dispose, while the tables
                    // still exist.
                    VALUEADJN.this.cleanUp();
                    VALUEADJN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Invvalueline.class;
                }

                // Line entities are rebuilt from the rows now in the table, so unsaved edits in
                // the grid are included.
                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    final EpbTableModel epbTableModel = (EpbTableModel)invvaluelineTable.getModel();
                    final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    final Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Invvalueline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    // This screen reports the PURCHASE general input type, although the general
                    // input button is hidden in customizeUI.
                    return GeneralInputType.PURCHASE;
                }

                // The cart transfer result is not checked. The header module is always told the
                // cart step finished.
                @Override
                public boolean doCart() {
                    boolean isFinish = true;
                    VALUEADJN.this.doCartTransfer();
                    return true;
                }

                // After the base refresh, the add and delete line buttons are set from the current
                // status. Only status 'L' hides them, and a null status shows them.
                @Override
                public void refreshDocumentHeaderModule() {
                    super.refreshDocumentHeaderModule();
                    // locked documents may not get lines added or removed
                    if(VALUEADJN.this.componentBindingSource.getStatusFlg() != null && VALUEADJN.this.componentBindingSource.getStatusFlg().equals(new Character('L'))) {
                        invvaluelineOnlineCascadingModule.getDeleteButton().setVisible(false);
                        invvaluelineOnlineCascadingModule.getAddButton().setVisible(false);
                    } else {
                        invvaluelineOnlineCascadingModule.getDeleteButton().setVisible(true);
                        invvaluelineOnlineCascadingModule.getAddButton().setVisible(true);
                    } 
                }

                // The base state change runs first, so the date picker lock below overrides
                // whatever editability the base class set.
                @Override
                public void rollStateMachine(State state) {
                    super.rollStateMachine(state);
                    // With DOCDATE set to "Y", the document date is frozen while editing once the
                    // document already has an id. A new document with a blank id keeps the date
                    // editable.
                    if (docdateSysSetting.equals("Y") && State.EDITING.equals(state)){
                        String docId = docIdTextField.getText();
                        if (docId != null && docId.trim().length()>0){
                            docDateDatePicker.setEditable(false);
                        }
                    }
                    // A non-empty location on the loaded document becomes the home location, and
                    // the frame title is rebuilt to show it. The lock check is repeated here
                    // because the state change may have reset the buttons. With no location, the
                    // buttons are left as they were.
                    if (VALUEADJN.this.componentBindingSource.getLocId() != null && !"".equals(VALUEADJN.this.componentBindingSource.getLocId())){
                    VALUEADJN.this.applicationHomeVariable.setHomeLocId(VALUEADJN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(VALUEADJN.this, VALUEADJN.this.applicationHomeVariable);
                        if(VALUEADJN.this.componentBindingSource.getStatusFlg() != null && VALUEADJN.this.componentBindingSource.getStatusFlg().equals(new Character('L'))) {
                            invvaluelineOnlineCascadingModule.getDeleteButton().setVisible(false);
                            invvaluelineOnlineCascadingModule.getAddButton().setVisible(false);
                        } else {
                            invvaluelineOnlineCascadingModule.getDeleteButton().setVisible(true);
                            invvaluelineOnlineCascadingModule.getAddButton().setVisible(true);
                        } 
                }
                }
         
            };
            
            // The function modules act on whichever document the header module holds, so they must
            // be built after it.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
            // The batch module starts with an empty key list, and its targets come from the line
            // table at call time.
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList<BigDecimal>()) {

                @Override
                public List getFactualTargetEntityInstanceList() {
                    // This rebuilds the targets from the current line grid in the same way as the
                    // header's line list.
                    try {
                        final EpbTableModel epbTableModel = (EpbTableModel)invvaluelineTable.getModel();
                        final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        final Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Invvalueline.class, metaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        // On failure the error is shown and null is returned instead of a list.
                        return null;
                    }
                }
            };
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * These values are copied from applicationHomeVariable when this runs. A later home location
     * change, as in rollStateMachine, reaches queries only if this is called again.
     */
    private void registerParameters(EpbTableModel epbTableModel){
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Each list-of-values editor is tied to a column name, so renaming a column in the table model
     * silently removes its picker. VALAREA_ID uses the same VALAREA lookup in both store tables.
     */
    private void setupEditors(){
        try {
            final EpbTableModel lineEpbTableModel = (EpbTableModel)invvaluelineTable.getModel();
            lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASINV", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASINVINPUT", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            final EpbTableModel storeEpbTableModel = (EpbTableModel)invvaluelineStoreTable.getModel();
            storeEpbTableModel.registerEditorComponent("VALAREA_ID", new GeneralLovTextField("VALAREA", applicationHomeVariable));
            final EpbTableModel masStoreEpbTableModel = (EpbTableModel)invvaluemasStoreTable.getModel();
            masStoreEpbTableModel.registerEditorComponent("VALAREA_ID", new GeneralLovTextField("VALAREA", applicationHomeVariable));
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Any exception here is logged and shown, and the caller still goes on to dispose the frame.
     */
    private void cleanUp(){
        try {
            // The rendering convertor is closed before the table models are cleaned up. A failure
            // in any step skips the steps after it.
            invvaluelineRenderingConvertor.close();
            ((EpbTableModel)invvaluelineTable.getModel()).cleanUp();
            ((EpbTableModel)invvaluelineStoreTable.getModel()).cleanUp();
            ((EpbTableModel)invvaluemasStoreTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
